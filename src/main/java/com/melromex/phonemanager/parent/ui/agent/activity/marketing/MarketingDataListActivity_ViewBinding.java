/*
 * Connects MarketingDataListActivity to its layout: twenty views are written into activity fields,
 * and nine views get debounced click listeners that all forward to the single target.onClick,
 * which must tell them apart by the view it receives. The constructor runs once after inflation;
 * unbind then nulls the twenty fields, detaches the nine listeners and clears the references kept
 * here, and a second unbind throws because target is already null. Every lookup is required, so a
 * missing id or a view of the wrong class fails the constructor with IllegalStateException naming
 * the quoted field.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.view.View;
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

public class MarketingDataListActivity_ViewBinding implements Unbinder {
  public MarketingDataListActivity target;

  /**
   * These nine View references exist only so unbind can find the clickable views again and remove
   * their listeners; the names follow the clicked id, not the activity field.
   */
  public View tvStartTimeView;

  public View tvEndTimeView;

  /**
   * Holds the action_right_tv view, which the activity sees as tvFiltrate.
   */
  public View rightActionView;

  public View tvPayStartDateView;

  public View tvPayEndDateView;

  public View closeView;

  /**
   * Holds the view with id tvFiltrate, a different view from the activity's tvFiltrate field.
   */
  public View filtrateView;

  public View cancelView;

  public View submitView;

  @UiThread
  public MarketingDataListActivity_ViewBinding(final MarketingDataListActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.llTotal, "field 'llTotal'", LinearLayout.class);
    target.llFiltrate = Utils.findRequiredViewAsType(source, R.id.llFiltrate, "field 'llFiltrate'", LinearLayout.class);
    target.llParentPhone = Utils.findRequiredViewAsType(source, R.id.llParentPhone, "field 'llParentPhone'", LinearLayout.class);
    // findRequiredView followed by castView finds the view once, stores the typed copy on the
    // activity and keeps the untyped one for the listener.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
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
    // The activity field tvFiltrate is bound to the action_right_tv view, while the id tvFiltrate
    // further down gets only a click listener, so code reading target.tvFiltrate touches the
    // action_right_tv view.
    view = Utils.findRequiredView(source, R.id.action_right_tv, "field 'tvFiltrate' and method 'onClick'");
    target.tvFiltrate = Utils.castView(view, R.id.action_right_tv, "field 'tvFiltrate'", TextView.class);
    rightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llPayDate is a plain field with no click handling, unlike the pay date text views after it.
    target.llPayDate = Utils.findRequiredViewAsType(source, R.id.llPayDate, "field 'llPayDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPayStartDate, "field 'tvPayStartDate' and method 'onClick'");
    target.tvPayStartDate = Utils.castView(view, R.id.tvPayStartDate, "field 'tvPayStartDate'", TextView.class);
    tvPayStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayEndDate, "field 'tvPayEndDate' and method 'onClick'");
    target.tvPayEndDate = Utils.castView(view, R.id.tvPayEndDate, "field 'tvPayEndDate'", TextView.class);
    tvPayEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // The count and money text views are display-only and get no listeners.
    target.tvRegisterCount = Utils.findRequiredViewAsType(source, R.id.tvRegisterCount, "field 'tvRegisterCount'", TextView.class);
    target.tvBindKidCount = Utils.findRequiredViewAsType(source, R.id.tvBindKidCount, "field 'tvBindKidCount'", TextView.class);
    target.tvDeviceAdminCount = Utils.findRequiredViewAsType(source, R.id.tvDeviceAdminCount, "field 'tvDeviceAdminCount'", TextView.class);
    target.tvUnbindKidCount = Utils.findRequiredViewAsType(source, R.id.tvUnbindKidCount, "field 'tvUnbindKidCount'", TextView.class);
    target.tvPayMoneyFirst = Utils.findRequiredViewAsType(source, R.id.tvPayMoneyFirst, "field 'tvPayMoneyFirst'", TextView.class);
    target.tvPayMoneySecond = Utils.findRequiredViewAsType(source, R.id.tvPayMoneySecond, "field 'tvPayMoneySecond'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // RefreshLayout is an interface, and the lookup casts the found view to it, so the layout's
    // view class must implement it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The views from here on get listeners but no activity field, so the activity can reach them
    // only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.vClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFiltrate, "method 'onClick'");
    filtrateView = view;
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
    MarketingDataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the clean-up, an exception part way through still leaves
    // this binding marked as cleared.
    this.target = null;

    // All twenty activity fields are cleared so the activity stops holding the views after unbind.
    target.llTotal = null;
    target.llFiltrate = null;
    target.llParentPhone = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFiltrate = null;
    target.llPayDate = null;
    target.tvPayStartDate = null;
    target.tvPayEndDate = null;
    target.llTop = null;
    target.tvRegisterCount = null;
    target.tvBindKidCount = null;
    target.tvDeviceAdminCount = null;
    target.tvUnbindKidCount = null;
    target.tvPayMoneyFirst = null;
    target.tvPayMoneySecond = null;
    target.tvEmpty = null;
    target.tvTotal = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Each listener captures target, so each is removed before its reference is dropped; the
    // reference must still be set here, or setOnClickListener would throw NullPointerException.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rightActionView.setOnClickListener(null);
    rightActionView = null;
    tvPayStartDateView.setOnClickListener(null);
    tvPayStartDateView = null;
    tvPayEndDateView.setOnClickListener(null);
    tvPayEndDateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
