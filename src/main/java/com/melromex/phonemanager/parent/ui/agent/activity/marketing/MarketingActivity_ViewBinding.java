/*
 * Connects four rows of the MarketingActivity layout to the activity: each row's clicks go to
 * target.onClick, and only llAddParentAccount is also stored in a field. The row views are kept
 * here so unbind can detach their listeners and drop the one field; unbind is single-use.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;

public class MarketingActivity_ViewBinding implements Unbinder {
  public MarketingActivity target;

  /**
   * Held only so unbind can reach this view again; the activity keeps its own reference in
   * llAddParentAccount.
   */
  public View llAddParentAccountView;

  public View llDataView;

  public View llRegisterView;

  public View llOrderView;

  @UiThread
  public MarketingActivity_ViewBinding(final MarketingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.llAddParentAccount, "field 'llAddParentAccount' and method 'onClick'");
    target.llAddParentAccount = Utils.castView(view, R.id.llAddParentAccount, "field 'llAddParentAccount'", LinearLayout.class);
    llAddParentAccountView = view;
    // The debouncing listener drops a click that lands before the previous one is re-enabled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llData, "method 'onClick'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRegister, "method 'onClick'");
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "method 'onClick'");
    llOrderView = view;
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
    MarketingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddParentAccount = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // outliving the activity would keep it alive.
    llAddParentAccountView.setOnClickListener(null);
    llAddParentAccountView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
