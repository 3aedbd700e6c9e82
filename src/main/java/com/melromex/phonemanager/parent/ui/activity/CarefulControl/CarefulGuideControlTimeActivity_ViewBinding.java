/*
 * Looks up the views of CarefulGuideControlTimeActivity's layout by resource id and stores two
 * RecyclerViews and a TextView in the activity's fields. It also sends clicks on the add-time,
 * cancel and submit views to the activity's single onClick method. The constructor does every
 * lookup at once and throws if an id is missing, and unbind undoes each assignment and listener.
 * It must be built after the activity's layout is set, and unbind may run only once per instance.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class CarefulGuideControlTimeActivity_ViewBinding implements Unbinder {
  private CarefulGuideControlTimeActivity target;

  /**
   * Kept only here because the activity has no field for this view, yet unbind still needs it to
   * remove the click listener.
   */
  private View tvAddTimeView;

  private View tvCancelView;

  private View btnSubmitView;

  @UiThread
  public CarefulGuideControlTimeActivity_ViewBinding(CarefulGuideControlTimeActivity target) {
    // Searching from the window's decor view covers the whole content hierarchy, so this form
    // finds the views only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulGuideControlTimeActivity_ViewBinding(final CarefulGuideControlTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerViewDay2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay2, "field 'mRecyclerViewDay2'", RecyclerView.class);
    target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTime, "field 'mRecyclerViewTime'", RecyclerView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tvTip3, "field 'tvTip3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddTime, "method 'onClick'");
    tvAddTimeView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier bound click is
    // still pending in the same frame, so a quick double tap does not run onClick twice.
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
    CarefulGuideControlTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the null check above
    // instead of touching the activity again.
    this.target = null;

    target.mRecyclerViewDay2 = null;
    target.mRecyclerViewTime = null;
    target.tvTip3 = null;

    // Each listener captures the activity, so removing it keeps a view that outlives the activity
    // from holding it in memory.
    tvAddTimeView.setOnClickListener(null);
    tvAddTimeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
