/*
 * Binds the refresh layout, list, empty-message text and event container of TorraVelTodyFragment
 * from its inflated root, and nulls them on unbind. The constructor runs on the UI thread and
 * needs the layout already inflated. unbind can be called only once, because it clears target and
 * a second call throws IllegalStateException.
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

public class TorraVelTodyFragment_ViewBinding implements Unbinder {
  public TorraVelTodyFragment target;

  @UiThread
  public TorraVelTodyFragment_ViewBinding(TorraVelTodyFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view class makes this throw, with the quoted field name in the
    // message, so a broken layout fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewData, "field 'mRecyclerViewData'", RecyclerView.class);
    target.tvNoEvent = Utils.findRequiredViewAsType(source, R.id.tvNoEvent, "field 'tvNoEvent'", TextView.class);
    target.llHasEvent = Utils.findRequiredViewAsType(source, R.id.llHasEvent, "field 'llHasEvent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TorraVelTodyFragment target = this.target;
    // target being null means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fragment fields throws NullPointerException until the
    // fragment is bound again.
    target.mRefreshLayout = null;
    target.mRecyclerViewData = null;
    target.tvNoEvent = null;
    target.llHasEvent = null;
  }
}
