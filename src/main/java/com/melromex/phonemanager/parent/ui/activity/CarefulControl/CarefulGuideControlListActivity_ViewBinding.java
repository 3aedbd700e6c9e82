/*
 * Binds CarefulGuideControlListActivity to its layout. A RecyclerView goes into the activity's
 * field, and three click-only views, add-mode, tvCal and next, each get a debounced listener that
 * forwards to the activity's single onClick. unbind clears the field, then removes the three
 * listeners, and may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class CarefulGuideControlListActivity_ViewBinding implements Unbinder {
  private CarefulGuideControlListActivity target;

  private View clickTvAddModel;

  private View clickTvCal;

  private View clickTvNext;

  @UiThread
  public CarefulGuideControlListActivity_ViewBinding(CarefulGuideControlListActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulGuideControlListActivity_ViewBinding(final CarefulGuideControlListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // None of the three click views has a field in the activity; the binding keeps them itself so
    // it can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tvAddModel, "method 'onClick'");
    clickTvAddModel = view;
    // The debounced listener ignores further clicks until a runnable it posts re-enables them, so
    // rapid taps reach onClick once.
    clickTvAddModel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCal, "method 'onClick'");
    clickTvCal = view;
    clickTvCal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    clickTvNext = view;
    clickTvNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefulGuideControlListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind sees target already null and throws.
    this.target = null;

    target.mRecyclerView = null;

    // The listeners capture the activity, so removing them keeps these views from holding it after
    // unbind.
    clickTvAddModel.setOnClickListener(null);
    clickTvAddModel = null;
    clickTvCal.setOnClickListener(null);
    clickTvCal = null;
    clickTvNext.setOnClickListener(null);
    clickTvNext = null;
  }
}
