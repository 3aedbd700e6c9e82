/*
 * Binds InstallTipFragment's btSubmit for ButterKnife. The constructor attaches a debouncing
 * listener that forwards to onClick, and unbind detaches it; a second unbind throws.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class InstallTipFragment_ViewBinding implements Unbinder {
  public InstallTipFragment target;

  public View submitView;

  @UiThread
  public InstallTipFragment_ViewBinding(final InstallTipFragment target, View source) {
    this.target = target;

    View view;
    // Throws if btSubmit is not in source.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    submitView = view;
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
    InstallTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
