/*
 * Binds OpenDebugTipFragment's views for ButterKnife. The constructor assigns ivOpenTip into the
 * fragment and attaches debouncing listeners on btSubmit, tvReturn and tvTokefu that all forward
 * to the fragment's single onClick. unbind nulls the image field, detaches the listeners and may
 * run only once.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class OpenDebugTipFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear ivOpenTip on the fragment; null means the bindings are already
   * cleared.
   */
  public OpenDebugTipFragment target;

  public View submitView;

  public View returnView;

  public View tokefuView;

  @UiThread
  public OpenDebugTipFragment_ViewBinding(final OpenDebugTipFragment target, View source) {
    this.target = target;

    View view;
    // Throws if ivOpenTip is missing from source or is not an ImageView.
    target.ivOpenTip = Utils.findRequiredViewAsType(source, R.id.ivOpenTip, "field 'ivOpenTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    submitView = view;
    // Debounced, so rapid repeat taps give one onClick, which tells the buttons apart by view id.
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
    OpenDebugTipFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenTip = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    tokefuView.setOnClickListener(null);
    tokefuView = null;
  }
}
