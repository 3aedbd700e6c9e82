/*
 * Binds the two phone-number EditTexts of MarketingAddParentActivity into its fields and routes
 * clicks on the tvSumbit view to target.onClick. Unbind nulls the fields, detaches that listener,
 * and throws if called twice.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class MarketingAddParentActivity_ViewBinding implements Unbinder {
  public MarketingAddParentActivity target;

  /**
   * Kept only for unbind; the activity itself holds no field for the submit view.
   */
  public View submitView;

  @UiThread
  public MarketingAddParentActivity_ViewBinding(final MarketingAddParentActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhoneAgain = Utils.findRequiredViewAsType(source, R.id.etPhoneAgain, "field 'etPhoneAgain'", EditText.class);
    // Found without a type check, since only its click is used.
    view = Utils.findRequiredView(source, R.id.tvSumbit, "method 'onClick'");
    submitView = view;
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
    MarketingAddParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPhoneAgain = null;

    // Detaching the listener releases the captured target, so the view cannot keep a finished
    // activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
