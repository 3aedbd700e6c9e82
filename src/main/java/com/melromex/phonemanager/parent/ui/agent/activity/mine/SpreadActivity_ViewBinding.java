/*
 * Binds a SpreadActivity to its layout. The constructor assigns the refresh layout, five summary
 * text views and the list to the activity. It also wires two debouncing click listeners, for the
 * download control and for the QR-code control, both to target.onClick. Those two views are kept
 * here so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SpreadActivity_ViewBinding implements Unbinder {
  public SpreadActivity target;

  /**
   * Kept so unbind can clear the listener attached to the download control.
   */
  public View downloadExlView;

  /**
   * The QR-code control has no field on the activity, so this is the only reference through which
   * its listener can be removed.
   */
  public View showQrcodeView;

  @UiThread
  public SpreadActivity_ViewBinding(SpreadActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvMonthTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvMonthTotalAmount, "field 'tvMonthTotalAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalRegisterNum = Utils.findRequiredViewAsType(source, R.id.tvTotalRegisterNum, "field 'tvTotalRegisterNum'", TextView.class);
    target.tvTotalPayNum = Utils.findRequiredViewAsType(source, R.id.tvTotalPayNum, "field 'tvTotalPayNum'", TextView.class);
    target.tvListTip = Utils.findRequiredViewAsType(source, R.id.tvListTip, "field 'tvListTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.downloadExl, "field 'downloadExl' and method 'onClick'");
    target.downloadExl = Utils.castView(view, R.id.downloadExl, "field 'downloadExl'", TextView.class);
    downloadExlView = view;
    // Taps on both controls go to the same onClick, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up only to attach the listener; the activity never receives this view.
    view = Utils.findRequiredView(source, R.id.showQrcode, "method 'onClick'");
    showQrcodeView = view;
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
    SpreadActivity target = this.target;
    // A second unbind call throws here rather than on the already-nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tvMonthTotalAmount = null;
    target.tvTotalAmount = null;
    target.tvTotalRegisterNum = null;
    target.tvTotalPayNum = null;
    target.tvListTip = null;
    target.downloadExl = null;
    target.mRecyclerView = null;

    // Detaching the listeners removes the views' path to the captured activity.
    downloadExlView.setOnClickListener(null);
    downloadExlView = null;
    showQrcodeView.setOnClickListener(null);
    showQrcodeView = null;
  }
}
