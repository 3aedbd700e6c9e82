/*
 * Fills ApplyAgentActivity's three text input fields from the layout by id and nulls them again in
 * unbind; no click handlers are attached here.
 */
package com.melromex.phonemanager.parent.ui.agent.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class ApplyAgentActivity_ViewBinding implements Unbinder {
  public ApplyAgentActivity target;

  @UiThread
  public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing from source or names a view that is not an
    // EditText.
    target.etComplain = Utils.findRequiredViewAsType(source, R.id.etComplain, "field 'etComplain'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyAgentActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComplain = null;
    target.etMobile = null;
    target.etName = null;
  }
}
