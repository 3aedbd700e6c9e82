/*
 * Connects an ActivateDeviceActivity to the views in its inflated layout and routes their taps
 * back to it. The constructor looks up each required view by id, stores it in the activity's
 * fields, and attaches a debouncing click listener to six of them. Every listener forwards to the
 * single target.onClick. The View fields below keep the clickable views so unbind can later clear
 * the activity's fields and detach those listeners. A binding must be constructed once and unbound
 * at most once.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ActivateDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this as its flag for a second, illegal call.
   */
  public ActivateDeviceActivity target;

  /**
   * The views that have listeners are stored here, separately from the activity's fields, so
   * unbind can still reach them after it has nulled those fields.
   */
  public View tvTimeTypeView;

  public View tvAgentView;

  public View tvVIPTypeView;

  public View tvStatusView;

  public View tvSearchTimeView;

  public View ivSearchView;

  @UiThread
  public ActivateDeviceActivity_ViewBinding(ActivateDeviceActivity target, View source) {
    this.target = target;

    // The right-hand action text is only looked up as a field; no listener is attached to it.
    target.tvActionRight = Utils.findRequiredViewAsType(source, R.id.action_right_tv, "field 'tvActionRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvTimeType, "field 'tvTimeType' and method 'onClick'");
    target.tvTimeType = Utils.castView(view, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    tvTimeTypeView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled on
    // the main thread, so a double tap opens a picker or runs a search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor parameter, not this.target. All six
        // clickable views share this one callback, so onClick must branch on v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgent, "field 'tvAgent' and method 'onClick'");
    target.tvAgent = Utils.castView(view, R.id.tvAgent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVIPType, "field 'tvVIPType' and method 'onClick'");
    target.tvVIPType = Utils.castView(view, R.id.tvVIPType, "field 'tvVIPType'", TextView.class);
    tvVIPTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchTime, "field 'tvSearchTime' and method 'onClick'");
    target.tvSearchTime = Utils.castView(view, R.id.tvSearchTime, "field 'tvSearchTime'", TextView.class);
    tvSearchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone input is bound as a field only; the search runs from ivSearch's click, not from
    // typing.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be reset below.
    ActivateDeviceActivity target = this.target;
    // A second unbind call fails fast here instead of hitting null View fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionRight = null;
    target.tvTimeType = null;
    target.tvAgent = null;
    target.tvVIPType = null;
    target.tvStatus = null;
    target.tvSearchTime = null;
    target.etPhone = null;
    target.ivSearch = null;
    target.tvEmpty = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Each listener holds the activity through its captured reference. Removing the listeners
    // stops taps from reaching an activity whose fields are already null, and stops the views from
    // keeping that activity alive.
    tvTimeTypeView.setOnClickListener(null);
    tvTimeTypeView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvVIPTypeView.setOnClickListener(null);
    tvVIPTypeView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvSearchTimeView.setOnClickListener(null);
    tvSearchTimeView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
