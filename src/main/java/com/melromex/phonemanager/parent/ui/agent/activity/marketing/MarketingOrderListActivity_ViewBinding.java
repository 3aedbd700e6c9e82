/*
 * Binds MarketingOrderListActivity to its inflated layout: fourteen views are written into
 * activity fields, and ten views get debounced click listeners that all call the one
 * target.onClick, which has only the passed view to tell them apart. The constructor must follow
 * inflation; unbind nulls the fourteen fields, detaches the ten listeners and drops the references
 * kept here. Unbind works once, and any missing id or wrong view class makes the constructor throw
 * IllegalStateException naming the quoted field.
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

public class MarketingOrderListActivity_ViewBinding implements Unbinder {
  public MarketingOrderListActivity target;

  /**
   * The ten View fields here exist only for unbind, which needs them to remove each click
   * listener.
   */
  public View tvStartTimeView;

  public View tvEndTimeView;

  public View tvChoosePersonView;

  public View tvPayStatusView;

  public View tvPayStartTimeView;

  public View tvPayEndTimeView;

  public View filtrateView;

  public View closeView;

  public View cancelView;

  public View submitView;

  @UiThread
  public MarketingOrderListActivity_ViewBinding(final MarketingOrderListActivity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable lookup, so each result is stored in its own field
    // before the next lookup.
    View view;
    target.llFiltrate = Utils.findRequiredViewAsType(source, R.id.llFiltrate, "field 'llFiltrate'", LinearLayout.class);
    // etUserName is bound as an EditText and gets no listener here.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    // The description names both the field and onClick because this one lookup feeds the typed
    // activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Debouncing drops a click that arrives before the previous one has been re-enabled, so a
    // double tap on a date field calls onClick once.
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
    // llChoosePerson and llChoosePayStatus are plain container fields with no click handling; the
    // tvChoosePerson and tvPayStatus text views carry the clicks instead.
    target.llChoosePerson = Utils.findRequiredViewAsType(source, R.id.llChoosePerson, "field 'llChoosePerson'", LinearLayout.class);
    target.llChoosePayStatus = Utils.findRequiredViewAsType(source, R.id.llChoosePayStatus, "field 'llChoosePayStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPayStatus, "field 'tvPayStatus' and method 'onClick'");
    target.tvPayStatus = Utils.castView(view, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    tvPayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayStartTime, "field 'tvPayStartTime' and method 'onClick'");
    target.tvPayStartTime = Utils.castView(view, R.id.tvPayStartTime, "field 'tvPayStartTime'", TextView.class);
    tvPayStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayEndTime, "field 'tvPayEndTime' and method 'onClick'");
    target.tvPayEndTime = Utils.castView(view, R.id.tvPayEndTime, "field 'tvPayEndTime'", TextView.class);
    tvPayEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The empty-state text, the total text, the refresh layout and the list are display-only and
    // get no listeners.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // From here on views get a listener but no activity field, so their only use to the activity
    // is the view handed to onClick.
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
    // The submit lookup uses the tvSumbit id; renaming the layout id without this line makes the
    // constructor throw.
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
    MarketingOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above rather
    // than null the fields twice.
    this.target = null;

    // All fourteen fields are nulled so the activity keeps no view after unbind.
    target.llFiltrate = null;
    target.etUserName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvChoosePerson = null;
    target.llChoosePerson = null;
    target.llChoosePayStatus = null;
    target.tvPayStatus = null;
    target.tvPayStartTime = null;
    target.tvPayEndTime = null;
    target.tvEmpty = null;
    target.tvTotal = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Each anonymous listener holds target, so it is detached before the reference is dropped;
    // these references must still be set, or the call throws NullPointerException.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvChoosePersonView.setOnClickListener(null);
    tvChoosePersonView = null;
    tvPayStatusView.setOnClickListener(null);
    tvPayStatusView = null;
    tvPayStartTimeView.setOnClickListener(null);
    tvPayStartTimeView = null;
    tvPayEndTimeView.setOnClickListener(null);
    tvPayEndTimeView = null;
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
