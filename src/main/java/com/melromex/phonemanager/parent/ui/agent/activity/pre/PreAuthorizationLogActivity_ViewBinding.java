/*
 * Binds a PreAuthorizationLogActivity to its layout. It assigns the empty-state text, the action
 * text, the start-time and end-time labels, the phone input, the search text, a parent layout, the
 * refresh layout and the list to the activity. Five views get debouncing click listeners into
 * target.onClick. One of them, tvSearch2, has no activity field. The binding keeps all five
 * clickable views so unbind can detach their listeners.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.pre;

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

public class PreAuthorizationLogActivity_ViewBinding implements Unbinder {
  public PreAuthorizationLogActivity target;

  /**
   * Unlike the plain field lookups, the action text also carries a listener, so it is kept here
   * for unbind.
   */
  public View actionRightTvView;

  public View tvStartTimeView;

  public View tvEndTimeView;

  public View tvSearchView;

  /**
   * The second search control is bound only for its click; the activity never receives it.
   */
  public View tvSearch2View;

  @UiThread
  public PreAuthorizationLogActivity_ViewBinding(PreAuthorizationLogActivity target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_right_tv, "field 'action_right_tv' and method 'onClick'");
    target.action_right_tv = Utils.castView(view, R.id.action_right_tv, "field 'action_right_tv'", TextView.class);
    actionRightTvView = view;
    // The action text, both time labels, tvSearch and tvSearch2 all call the same onClick, so the
    // handler must switch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The phone input has no listener; its text is read by the click handling.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch2, "method 'onClick'");
    tvSearch2View = view;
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
    PreAuthorizationLogActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.action_right_tv = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etPhone = null;
    target.tvSearch = null;
    target.llParent = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are detached so the views stop holding the activity through the captured
    // reference.
    actionRightTvView.setOnClickListener(null);
    actionRightTvView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSearch2View.setOnClickListener(null);
    tvSearch2View = null;
  }
}
