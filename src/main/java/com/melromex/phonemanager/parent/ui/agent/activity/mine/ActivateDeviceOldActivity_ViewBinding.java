/*
 * Connects an ActivateDeviceOldActivity to its layout. The constructor finds each required view by
 * id, assigns it to the activity, and gives five of them debouncing click listeners that all call
 * target.onClick. It keeps those five views in its own fields so unbind can detach the listeners
 * after clearing the activity's view fields. Construction must come before unbind, and unbind may
 * run only once.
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

public class ActivateDeviceOldActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a later unbind call throw.
   */
  public ActivateDeviceOldActivity target;

  /**
   * Held so the listener can be removed in unbind independently of the activity's own field.
   */
  public View tvTimeTypeView;

  public View tvAgentView;

  public View tvVIPTypeView;

  public View tvSearchTimeView;

  public View ivSearchView;

  @UiThread
  public ActivateDeviceOldActivity_ViewBinding(ActivateDeviceOldActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvTimeType, "field 'tvTimeType' and method 'onClick'");
    target.tvTimeType = Utils.castView(view, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    tvTimeTypeView = view;
    // The listener forwards through the captured constructor argument, so the activity stays
    // reachable from this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Time type, agent, VIP type, search time and the search icon all reach this same method,
        // so onClick tells them apart by the view's id.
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
    view = Utils.findRequiredView(source, R.id.tvSearchTime, "field 'tvSearchTime' and method 'onClick'");
    target.tvSearchTime = Utils.castView(view, R.id.tvSearchTime, "field 'tvSearchTime'", TextView.class);
    tvSearchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etPhone has no listener; its text is read when the search icon is tapped.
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
    ActivateDeviceOldActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already-nulled View
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeType = null;
    target.tvAgent = null;
    target.tvVIPType = null;
    target.tvSearchTime = null;
    target.etPhone = null;
    target.ivSearch = null;
    target.tvEmpty = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are detached after the activity's fields are cleared, and each stored view is
    // released as well.
    tvTimeTypeView.setOnClickListener(null);
    tvTimeTypeView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvVIPTypeView.setOnClickListener(null);
    tvVIPTypeView = null;
    tvSearchTimeView.setOnClickListener(null);
    tvSearchTimeView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
