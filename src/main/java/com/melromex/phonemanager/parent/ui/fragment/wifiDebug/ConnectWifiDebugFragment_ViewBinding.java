/*
 * Wires ConnectWifiDebugFragment's views for ButterKnife. The constructor looks up tvNumber, etIP
 * and etPort by id and assigns them into the fragment. It then routes clicks on btSubmit,
 * tvScanConnectCode, tvReturn and tvTokefu to the fragment's single onClick, which switches on the
 * view id. unbind undoes both steps and may run only once.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class ConnectWifiDebugFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; null means the bindings are already cleared.
   */
  public ConnectWifiDebugFragment target;

  /**
   * The clickable views are held in fields so unbind can remove their listeners.
   */
  public View btSubmitView;

  public View scanCodeView;

  public View returnView;

  public View tokefuView;

  @UiThread
  public ConnectWifiDebugFragment_ViewBinding(final ConnectWifiDebugFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if an id is missing from source, so every one of these ids
    // must be in the inflated layout.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.etIP = Utils.findRequiredViewAsType(source, R.id.etIP, "field 'etIP'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.etPort, "field 'etPort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanConnectCode, "method 'onClick'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturn, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTokefu, "method 'onClick'");
    tokefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectWifiDebugFragment target = this.target;
    // A second unbind fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.etIP = null;
    target.etPort = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // fragment.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    tokefuView.setOnClickListener(null);
    tokefuView = null;
  }
}
