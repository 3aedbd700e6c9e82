/*
 * Assigns a VipGitfActivity's RecyclerView from its layout and clears it again on unbind; it
 * attaches no listeners.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class VipGitfActivity_ViewBinding implements Unbinder {
  public VipGitfActivity target;

  @UiThread
  public VipGitfActivity_ViewBinding(VipGitfActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGitfActivity target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
