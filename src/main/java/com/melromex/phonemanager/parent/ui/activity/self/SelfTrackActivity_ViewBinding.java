/*
 * Binds a SelfTrackActivity to its layout. Five views, including a LineChart, are looked up by id
 * into the activity's fields. Clicks on the llTime and tvLogs views both go to the one
 * onClick(View), which must tell them apart by the view passed in. unbind() clears the fields,
 * detaches both listeners and leaves the binding unusable.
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

import com.github.mikephil.charting.charts.LineChart;
import com.melromex.phonemanager.parent.R;

public class SelfTrackActivity_ViewBinding implements Unbinder {
  private SelfTrackActivity target;

  private View llTimeView;

  private View tvLogsView;

  @UiThread
  public SelfTrackActivity_ViewBinding(SelfTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTrackActivity_ViewBinding(final SelfTrackActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id: lineChart is filled from R.id.mLineChart, so renaming
    // either side means changing this line too.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'lineChart'", LineChart.class);
    target.llLineChart = Utils.findRequiredViewAsType(source, R.id.llLineChart, "field 'llLineChart'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tvNoMsg, "field 'tvNoMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    llTimeView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has passed on,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogs, "method 'onClick'");
    tvLogsView = view;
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
    SelfTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is rejected by the check above.
    this.target = null;

    target.lineChart = null;
    target.llLineChart = null;
    target.mRecyclerView = null;
    target.tvNoMsg = null;
    target.tvTime = null;

    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvLogsView.setOnClickListener(null);
    tvLogsView = null;
  }
}
