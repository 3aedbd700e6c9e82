/*
 * Finds WifiDebugActivity's ivOpenTip image view and stores it in the activity, then clears it on
 * unbind. The target is kept only so that unbind can null the field, and it is dropped afterwards.
 */
package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class WifiDebugActivity_ViewBinding implements Unbinder {
  private WifiDebugActivity target;

  @UiThread
  public WifiDebugActivity_ViewBinding(WifiDebugActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiDebugActivity_ViewBinding(WifiDebugActivity target, View source) {
    this.target = target;

    target.ivOpenTip = Utils.findRequiredViewAsType(source, R.id.ivOpenTip, "field 'ivOpenTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDebugActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenTip = null;
  }
}
