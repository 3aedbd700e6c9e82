/*
 * Wires two clickable rows of a VersionActivity, the password row and the logout row, to the
 * activity's onClick through debouncing listeners. Neither row is stored on the activity. This
 * binding keeps both views so unbind can detach their listeners.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class VersionActivity_ViewBinding implements Unbinder {
  public VersionActivity target;

  public View llNotifyPwdView;

  public View llLogoutView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llNotifyPwd, "method 'onClick'");
    llNotifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both rows share this callback, so onClick distinguishes them by id. Debouncing keeps a
        // quick double tap on logout from running twice.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'onClick'");
    llLogoutView = view;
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
    VersionActivity target = this.target;
    // Only one unbind call is allowed; the null target marks a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llNotifyPwdView.setOnClickListener(null);
    llNotifyPwdView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
