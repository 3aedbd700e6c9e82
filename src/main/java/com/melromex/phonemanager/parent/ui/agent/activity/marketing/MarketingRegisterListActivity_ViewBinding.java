/*
 * Binds MarketingRegisterListActivity to its layout: ten views go into activity fields and seven
 * views get debounced click listeners, all forwarding to the one target.onClick, which tells them
 * apart only by the view passed in. Unbind nulls the ten fields, detaches the seven listeners and
 * clears the references kept here; it works once, since target is nulled first. Any missing id or
 * wrong view class makes the constructor throw IllegalStateException naming the quoted field.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MarketingRegisterListActivity_ViewBinding implements Unbinder {
  public MarketingRegisterListActivity target;

  /**
   * The seven View fields exist only so unbind can reach each clickable view and remove its
   * listener.
   */
  public View tvStartTimeView;

  public View tvEndTimeView;

  public View tvChoosePersonView;

  public View filtrateView;

  public View closeView;

  public View cancelView;

  public View submitView;

  @UiThread
  public MarketingRegisterListActivity_ViewBinding(final MarketingRegisterListActivity target,
      View source) {
    this.target = target;

    View view;
    target.llFiltrate = Utils.findRequiredViewAsType(source, R.id.llFiltrate, "field 'llFiltrate'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    // A single lookup serves both the typed tvStartTime field and its listener, so the view is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener drops a click arriving before the last one is re-enabled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoosePerson, "field 'tvChoosePerson' and method 'onClick'");
    target.tvChoosePerson = Utils.castView(view, R.id.tvChoosePerson, "field 'tvChoosePerson'", TextView.class);
    tvChoosePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the order list, this screen binds no pay-status or pay-date views, so this binding
    // never delivers them to onClick.
    target.llChoosePerson = Utils.findRequiredViewAsType(source, R.id.llChoosePerson, "field 'llChoosePerson'", LinearLayout.class);
    // These four views are display-only and get no listeners.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The views from here on get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tvFiltrate, "method 'onClick'");
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSumbit, "method 'onClick'");
    submitView = view;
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
    MarketingRegisterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind stops at the check above.
    this.target = null;

    // All ten fields are cleared so the activity no longer reaches the views after unbind.
    target.llFiltrate = null;
    target.etUserName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvChoosePerson = null;
    target.llChoosePerson = null;
    target.tvEmpty = null;
    target.tvTotal = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Each listener captures target, so it is removed before its reference is dropped; these
    // references must still be non-null here or the call throws NullPointerException.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvChoosePersonView.setOnClickListener(null);
    tvChoosePersonView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
