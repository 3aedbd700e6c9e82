/*
 * Wires a KidDeviceStatusActivity's empty-state LinearLayout and RecyclerView from the inflated
 * layout into its fields and releases them on unbind. Binding must follow inflation, and a binding
 * can be unbound once.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class KidDeviceStatusActivity_ViewBinding implements Unbinder {
  public KidDeviceStatusActivity target;

  @UiThread
  public KidDeviceStatusActivity_ViewBinding(KidDeviceStatusActivity target, View source) {
    this.target = target;

    target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidDeviceStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields are cleared, any later unbind on this object
    // fails fast at the check above.
    this.target = null;

    target.llNotData = null;
    target.mRecyclerView = null;
  }
}
