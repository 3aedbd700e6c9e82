/*
 * Attaches ActivateLogoutByCodeActivity to its layout by assigning one edit field and four text
 * views. Taps on both the submit view and the scan view are sent to the same onClick method, which
 * must tell them apart by the view it receives. unbind nulls the fields, detaches both listeners,
 * and may run only once.
 */
package com.melromex.phonemanager.parent.ui.agent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class ActivateLogoutByCodeActivity_ViewBinding implements Unbinder {
  public ActivateLogoutByCodeActivity target;

  /**
   * submitView and scanView are kept only so that unbind can remove their listeners.
   */
  public View submitView;

  public View scanView;

  @UiThread
  public ActivateLogoutByCodeActivity_ViewBinding(final ActivateLogoutByCodeActivity target, View source) {
    this.target = target;

    // view is reused: it holds the submit view first and then the scan view, and each is copied
    // into its own field before the next lookup replaces it.
    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSumbit, "method 'onClick'");
    submitView = view;
    // Each tap passes the tapped view through, so onClick receives either the submit view or the
    // scan view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateLogoutByCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCode = null;
    target.tvYear = null;
    target.tvPhone = null;
    target.tvCreateTime = null;

    // Both listeners capture the activity, so each listener is removed before its field is nulled.
    submitView.setOnClickListener(null);
    submitView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
