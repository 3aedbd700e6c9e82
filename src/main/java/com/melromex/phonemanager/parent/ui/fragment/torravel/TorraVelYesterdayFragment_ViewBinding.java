/*
 * Connects the four views that the event fragment uses to its fields, looking each one up by
 * resource id in the source view, and clears those fields again on unbind.
 */
package com.melromex.phonemanager.parent.ui.fragment.torravel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TorraVelYesterdayFragment_ViewBinding implements Unbinder {
  public TorraVelYesterdayFragment target;

  @UiThread
  public TorraVelYesterdayFragment_ViewBinding(TorraVelYesterdayFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is not found in the source view or the view is not of the
    // expected class, so a layout without these views cannot be bound.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewData, "field 'mRecyclerViewData'", RecyclerView.class);
    target.tvNoEvent = Utils.findRequiredViewAsType(source, R.id.tvNoEvent, "field 'tvNoEvent'", TextView.class);
    target.llHasEvent = Utils.findRequiredViewAsType(source, R.id.llHasEvent, "field 'llHasEvent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind finds null
    // and does nothing.
    TorraVelYesterdayFragment target = this.target;
    this.target = null;
    if (target != null) {
      target.mRefreshLayout = null;
      target.mRecyclerViewData = null;
      target.tvNoEvent = null;
      target.llHasEvent = null;
    }
  }
}
