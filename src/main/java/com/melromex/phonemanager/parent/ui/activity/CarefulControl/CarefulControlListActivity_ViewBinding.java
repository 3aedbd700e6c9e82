/*
 * Binds CarefulControlListActivity to its layout: one RecyclerView goes into the activity's field,
 * and taps on the add-mode view are forwarded to the activity's onClick. unbind clears the field
 * and removes the listener, and may run only once.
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

public class CarefulControlListActivity_ViewBinding implements Unbinder {
  private CarefulControlListActivity target;

  private View clickTvAddModel;

  @UiThread
  public CarefulControlListActivity_ViewBinding(CarefulControlListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulControlListActivity_ViewBinding(final CarefulControlListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The add-mode view has no field in the activity, so this binding keeps it to remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.tvAddModel, "method 'onClick'");
    clickTvAddModel = view;
    clickTvAddModel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefulControlListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops the captured activity reference that the view would otherwise
    // keep.
    clickTvAddModel.setOnClickListener(null);
    clickTvAddModel = null;
  }
}
