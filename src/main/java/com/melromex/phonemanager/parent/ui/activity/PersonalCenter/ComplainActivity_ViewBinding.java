/*
 * Fills ComplainActivity's two EditText fields, etComplain and etMobile, from the window's views
 * by id. No click handlers are bound. unbind nulls both fields and throws if it has already run.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Needs the content view to be set first, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    target.etComplain = Utils.findRequiredViewAsType(source, R.id.etComplain, "field 'etComplain'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
  }

  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etComplain = null;
    target.etMobile = null;
  }
}
