/*
 * Binds AppManagerActivity's views from its layout. One RecyclerView and four LinearLayouts are
 * looked up by id and written into the activity's fields, and unbind sets them back to null. No
 * click handlers are attached, so the only state the binding keeps is the target reference.
 */
package com.melromex.phonemanager.parent.ui.activity.AppManager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class AppManagerActivity_ViewBinding implements Unbinder {
  private AppManagerActivity target;

  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target) {
    // Uses the window decor view as the search root, so it must run after the content view is set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
    this.target = target;

    target.mSybRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSybRecyclerView, "field 'mSybRecyclerView'", RecyclerView.class);
    target.llSyb = Utils.findRequiredViewAsType(source, R.id.llSyb, "field 'llSyb'", LinearLayout.class);
    target.llDanger = Utils.findRequiredViewAsType(source, R.id.llDanger, "field 'llDanger'", LinearLayout.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.llLimit, "field 'llLimit'", LinearLayout.class);
    target.llDisable = Utils.findRequiredViewAsType(source, R.id.llDisable, "field 'llDisable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSybRecyclerView = null;
    target.llSyb = null;
    target.llDanger = null;
    target.llLimit = null;
    target.llDisable = null;
  }
}
