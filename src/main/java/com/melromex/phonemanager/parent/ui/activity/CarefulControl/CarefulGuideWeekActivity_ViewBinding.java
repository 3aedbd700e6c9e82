/*
 * Binds CarefulGuideWeekActivity's two day RecyclerViews, the tvShowLog, tvTip1 and tvTip2
 * TextViews into the activity. It sends clicks on tvShowLog, cancel and submit to the activity's
 * one onClick method. All lookups happen in the constructor and throw on a missing id or wrong
 * view type, and unbind clears the same fields and listeners in a single allowed call.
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

public class CarefulGuideWeekActivity_ViewBinding implements Unbinder {
  private CarefulGuideWeekActivity target;

  /**
   * Needed even though the activity also holds tvShowLog, because unbind nulls the activity's
   * field before it removes the listeners.
   */
  private View tvShowLogView;

  private View tvCancelView;

  private View btnSubmitView;

  @UiThread
  public CarefulGuideWeekActivity_ViewBinding(CarefulGuideWeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulGuideWeekActivity_ViewBinding(final CarefulGuideWeekActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewDay = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay, "field 'mRecyclerViewDay'", RecyclerView.class);
    target.mRecyclerViewDay2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDay2, "field 'mRecyclerViewDay2'", RecyclerView.class);
    // One lookup serves both the field and the listener, and the description names both uses so an
    // error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.tvShowLog, "field 'tvShowLog' and method 'onClick'");
    // castView checks that the found view is a TextView and throws an IllegalStateException naming
    // the field, rather than failing later with a ClassCastException.
    target.tvShowLog = Utils.castView(view, R.id.tvShowLog, "field 'tvShowLog'", TextView.class);
    tvShowLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    // Cancel and submit get listeners but no activity field. Because every click goes to the same
    // onClick, the activity must tell the views apart by the View it receives.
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
    CarefulGuideWeekActivity target = this.target;
    // Calling unbind a second time lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewDay = null;
    target.mRecyclerViewDay2 = null;
    target.tvShowLog = null;
    target.tvTip1 = null;
    target.tvTip2 = null;

    // Listeners are removed last, after the fields, using the binding's own view references, which
    // stay valid even though the activity's fields are already null.
    tvShowLogView.setOnClickListener(null);
    tvShowLogView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
