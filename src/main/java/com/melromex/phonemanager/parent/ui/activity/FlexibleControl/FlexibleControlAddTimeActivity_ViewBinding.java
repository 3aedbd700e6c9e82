/*
 * Binds FlexibleControlAddTimeActivity's week title TextView, submit Button and time RecyclerView
 * into the activity's fields. It sets no listeners, so the activity itself must handle clicks on
 * btnSubmit, and unbind only nulls the three fields, once.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class FlexibleControlAddTimeActivity_ViewBinding implements Unbinder {
  private FlexibleControlAddTimeActivity target;

  @UiThread
  public FlexibleControlAddTimeActivity_ViewBinding(FlexibleControlAddTimeActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlexibleControlAddTimeActivity_ViewBinding(FlexibleControlAddTimeActivity target,
      View source) {
    this.target = target;

    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekTitle, "field 'tvWeekTitle'", TextView.class);
    // Bound as a field only, so any click handling for btnSubmit has to be set up by the activity.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTime, "field 'mRecyclerViewTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexibleControlAddTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call fails at the null check.
    this.target = null;

    target.tvWeekTitle = null;
    target.btnSubmit = null;
    target.mRecyclerViewTime = null;
  }
}
