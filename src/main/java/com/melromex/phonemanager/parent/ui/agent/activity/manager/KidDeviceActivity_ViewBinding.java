/*
 * Binds a KidDeviceActivity's empty-state LinearLayout and RecyclerView from its inflated layout
 * into the activity's fields, then nulls them on unbind, which may run only once per binding.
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

public class KidDeviceActivity_ViewBinding implements Unbinder {
  public KidDeviceActivity target;

  @UiThread
  public KidDeviceActivity_ViewBinding(KidDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or holds a view of another type.
    target.llNotData = Utils.findRequiredViewAsType(source, R.id.llNotData, "field 'llNotData'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotData = null;
    target.mRecyclerView = null;
  }
}
