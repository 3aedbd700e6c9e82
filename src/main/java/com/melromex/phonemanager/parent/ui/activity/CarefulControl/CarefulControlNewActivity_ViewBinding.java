/*
 * Binds CarefulControlNewActivity's single app RecyclerView from its layout into the activity's
 * field and sets it back to null in unbind. The binding attaches no click handlers and allows only
 * one unbind call.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class CarefulControlNewActivity_ViewBinding implements Unbinder {
  private CarefulControlNewActivity target;

  @UiThread
  public CarefulControlNewActivity_ViewBinding(CarefulControlNewActivity target) {
    // Lookups start at the decor view, so this must follow setContentView or the required view is
    // not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarefulControlNewActivity_ViewBinding(CarefulControlNewActivity target, View source) {
    this.target = target;

    target.mAppRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAppRecyclerView, "field 'mAppRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefulControlNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppRecyclerView = null;
  }
}
