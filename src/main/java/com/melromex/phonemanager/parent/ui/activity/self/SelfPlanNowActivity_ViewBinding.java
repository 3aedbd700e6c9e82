/*
 * Wires a SelfPlanNowActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's fields. It also routes clicks on three views to the activity's single
 * onClick(View). unbind() later drops those references and listeners. The click views are kept in
 * private fields so unbind() can detach exactly the listeners it attached. Construction must come
 * after the activity's content view is set, and unbind() may be called at most once; a second call
 * throws.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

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

public class SelfPlanNowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as cleared.
   */
  private SelfPlanNowActivity target;

  private View stopPlanView;

  private View tvCalView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window hierarchy.
   */
  @UiThread
  public SelfPlanNowActivity_ViewBinding(SelfPlanNowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPlanNowActivity_ViewBinding(final SelfPlanNowActivity target, View source) {
    this.target = target;

    View view;
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both the stopPlan field and a click source, so it is fetched once untyped and
    // then cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.action_right_tv, "field 'stopPlan' and method 'onClick'");
    target.stopPlan = Utils.castView(view, R.id.action_right_tv, "field 'stopPlan'", TextView.class);
    stopPlanView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAchievedTime = Utils.findRequiredViewAsType(source, R.id.tvAchievedTime, "field 'tvAchievedTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCycleTime = Utils.findRequiredViewAsType(source, R.id.tvCycleTime, "field 'tvCycleTime'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvStopTip = Utils.findRequiredViewAsType(source, R.id.tvStopTip, "field 'tvStopTip'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCal, "method 'onClick'");
    tvCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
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
    SelfPlanNowActivity target = this.target;
    // Guards against unbinding twice: the first call nulls this.target, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBtn = null;
    target.llTop = null;
    target.mRecyclerView = null;
    target.stopPlan = null;
    target.tvAchievedTime = null;
    target.tvCount = null;
    target.tvCycleTime = null;
    target.tvPoints = null;
    target.tvStopTip = null;
    target.tvTopTitle = null;

    stopPlanView.setOnClickListener(null);
    stopPlanView = null;
    tvCalView.setOnClickListener(null);
    tvCalView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
