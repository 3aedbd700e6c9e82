/*
 * Binds FlexibleGuideControlTimeActivity's day and time RecyclerViews and the tvTip3 and
 * tvUsedTime TextViews into the activity. It sends clicks on add-time, cancel and submit to the
 * activity's one onClick method. Lookups run in the constructor and throw on a missing id or wrong
 * type, and unbind nulls the four fields and removes the three listeners in its one allowed call.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class FlexibleGuideControlTimeActivity_ViewBinding implements Unbinder {
  private FlexibleGuideControlTimeActivity target;

  /**
   * The three clickable views have no activity fields, so the binding keeps them for unbind to
   * detach their listeners.
   */
  private View tvAddTimeView;

  private View tvCancelView;

  private View btnSubmitView;

  @UiThread
  public FlexibleGuideControlTimeActivity_ViewBinding(FlexibleGuideControlTimeActivity target) {
    // Works only after the activity's content view is set, because the views are searched under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlexibleGuideControlTimeActivity_ViewBinding(final FlexibleGuideControlTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerViewDay2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay2, "field 'mRecyclerViewDay2'", RecyclerView.class);
    target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTime, "field 'mRecyclerViewTime'", RecyclerView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tvTip3, "field 'tvTip3'", TextView.class);
    // tvUsedTime is a display-only field, with no listener attached by this binding.
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tvUsedTime, "field 'tvUsedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddTime, "method 'onClick'");
    tvAddTimeView = view;
    // The debouncing listener drops another bound click in the same frame, so fast taps on
    // add-time, cancel or submit reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexibleGuideControlTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the null check.
    this.target = null;

    target.mRecyclerViewDay2 = null;
    target.mRecyclerViewTime = null;
    target.tvTip3 = null;
    target.tvUsedTime = null;

    // Listeners capture the activity, so they are removed to stop the views from keeping it alive.
    tvAddTimeView.setOnClickListener(null);
    tvAddTimeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
