/*
 * Binds PairWifiDebugFragment's views for ButterKnife. The constructor assigns tvNumber, etCode,
 * etIP and etPort into the fragment. It then attaches debouncing listeners on btSubmit,
 * tvScanPairCode, tvReturn and tvTokefu, which all forward to the fragment's single onClick that
 * switches on the view id. unbind nulls those fields, detaches the listeners and may run only
 * once.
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

public class PairWifiDebugFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; null means the bindings are already cleared.
   */
  public PairWifiDebugFragment target;

  /**
   * Clickable views are kept in fields so unbind can remove their listeners.
   */
  public View submitView;

  public View scanCodeView;

  public View returnView;

  public View tokefuView;

  @UiThread
  public PairWifiDebugFragment_ViewBinding(final PairWifiDebugFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has the wrong view type, so the
    // layout must contain all of them.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etIP = Utils.findRequiredViewAsType(source, R.id.etIP, "field 'etIP'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.etPort, "field 'etPort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    submitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on btSubmit does not
    // call pairAdb twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanPairCode, "method 'onClick'");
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
    PairWifiDebugFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.etCode = null;
    target.etIP = null;
    target.etPort = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    tokefuView.setOnClickListener(null);
    tokefuView = null;
  }
}
