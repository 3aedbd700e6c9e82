/*
 * Binds a PreParentActivity's tab layout, number label and two phone inputs to the activity. It
 * also attaches a debouncing listener that forwards taps on the submit control to target.onClick.
 * The submit view is not an activity field, so it is kept here for unbind to detach.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

public class PreParentActivity_ViewBinding implements Unbinder {
  public PreParentActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  public View tvSumbitView;

  @UiThread
  public PreParentActivity_ViewBinding(PreParentActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhoneAgain = Utils.findRequiredViewAsType(source, R.id.etPhoneAgain, "field 'etPhoneAgain'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSumbit, "method 'onClick'");
    tvSumbitView = view;
    // Debouncing keeps a fast double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreParentActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.tvNum = null;
    target.etPhone = null;
    target.etPhoneAgain = null;

    tvSumbitView.setOnClickListener(null);
    tvSumbitView = null;
  }
}
