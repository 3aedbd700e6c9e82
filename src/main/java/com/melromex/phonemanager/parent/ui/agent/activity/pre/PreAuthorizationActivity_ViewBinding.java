/*
 * Binds a PreAuthorizationActivity to its layout. It assigns the count and number labels, the
 * countdown labels, the code image, the action text, the refresh layout, the list and two layouts
 * to the activity. Three views get debouncing click listeners that call target.onClick. One of
 * them, llNumber, is also an activity field; the two count rows are reachable only through this
 * binding, which keeps all three so unbind can detach them.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import android.view.View;
import android.widget.ImageView;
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

public class PreAuthorizationActivity_ViewBinding implements Unbinder {
  public PreAuthorizationActivity target;

  /**
   * Stored so unbind can remove the listener attached to the number row.
   */
  public View llNumberView;

  /**
   * The not-activated and activated count rows exist here only to carry listeners; the activity
   * has no fields for them.
   */
  public View llNotActCountView;

  public View llActCountView;

  @UiThread
  public PreAuthorizationActivity_ViewBinding(PreAuthorizationActivity target, View source) {
    this.target = target;

    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
    target.tvNotActCount = Utils.findRequiredViewAsType(source, R.id.tvNotActCount, "field 'tvNotActCount'", TextView.class);
    target.tvActCount = Utils.findRequiredViewAsType(source, R.id.tvActCount, "field 'tvActCount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tvCodeNum, "field 'tvCodeNum'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.action_right_tv = Utils.findRequiredViewAsType(source, R.id.action_right_tv, "field 'action_right_tv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llNumber, "field 'llNumber' and method 'onClick'");
    target.llNumber = Utils.castView(view, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    llNumberView = view;
    // llNumber, llNotActCount and llActCount all forward to the same onClick, which must branch on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llDownTime is bound for display only; it has no listener.
    target.llDownTime = Utils.findRequiredViewAsType(source, R.id.llDownTime, "field 'llDownTime'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llNotActCount, "method 'onClick'");
    llNotActCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llActCount, "method 'onClick'");
    llActCountView = view;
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
    PreAuthorizationActivity target = this.target;
    // The null check turns a repeated unbind into an immediate IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCount = null;
    target.tvNotActCount = null;
    target.tvActCount = null;
    target.tvNum = null;
    target.tvCodeNum = null;
    target.tvDays = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.ivCode = null;
    target.action_right_tv = null;
    target.mRefreshLayout = null;
    target.llNumber = null;
    target.llDownTime = null;
    target.mRecyclerView = null;

    // Removing the three listeners drops their captured reference to the activity.
    llNumberView.setOnClickListener(null);
    llNumberView = null;
    llNotActCountView.setOnClickListener(null);
    llNotActCountView = null;
    llActCountView.setOnClickListener(null);
    llActCountView = null;
  }
}
