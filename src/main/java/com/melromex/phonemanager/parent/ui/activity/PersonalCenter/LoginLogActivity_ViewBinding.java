/*
 * Fills LoginLogActivity's refresh layout and recycler view fields by id, and binds no click
 * handlers. unbind clears both fields and may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoginLogActivity_ViewBinding implements Unbinder {
  private LoginLogActivity target;

  @UiThread
  public LoginLogActivity_ViewBinding(LoginLogActivity target) {
    // Must be called after the content view exists; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginLogActivity_ViewBinding(LoginLogActivity target, View source) {
    this.target = target;

    // Throws if mRefreshLayout is missing or is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  public void unbind() {
    LoginLogActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // A second unbind finds target null and throws instead of silently passing.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
