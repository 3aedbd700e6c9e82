/*
 * Binds MineFragment's five views by id into its fields and fails if any is missing or has another
 * type; unbind nulls them again. unbind may run once, and a second call throws
 * IllegalStateException.
 */
package com.melromex.phonemanager.parent.ui.agent.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAgentCompany = Utils.findRequiredViewAsType(source, R.id.tvAgentCompany, "field 'tvAgentCompany'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which is what makes a repeat call fail at the check above.
    this.target = null;

    // Clearing the fields lets the old view tree be collected while the fragment stays alive.
    target.civHead = null;
    target.tvUserName = null;
    target.tvAgentCompany = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
