/*
 * Binds the sport home screen of a SportHomeActivity. Twenty-five views, including two MySeekBar
 * progress bars and two RecyclerViews, are assigned to activity fields. Clicks on btSubmit,
 * llRunDetails, llSkipDetails and tvMySport all go to one onClick. btSubmit is the only view that
 * is both a field and a click source. The other three clickable views live only in this object.
 * unbind clears all twenty-five fields, then detaches the four listeners, and a repeated call
 * throws.
 */
package com.melromex.phonemanager.parent.ui.activity.sport;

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
import com.melromex.phonemanager.parent.ui.view.MySeekBar;

public class SportHomeActivity_ViewBinding implements Unbinder {
  private SportHomeActivity target;

  /**
   * btSubmit's view is held here as well as in target.btSubmit, because unbind nulls that field
   * before it detaches this listener.
   */
  private View view7f0a00c0;

  /**
   * llRunDetails is bound only for clicks, so this field is its only reference here.
   */
  private View view7f0a03b4;

  /**
   * llSkipDetails, kept only so its listener can be removed.
   */
  private View view7f0a03cd;

  /**
   * tvMySport, kept only so its listener can be removed.
   */
  private View view7f0a070c;

  @UiThread
  public SportHomeActivity_ViewBinding(SportHomeActivity target) {
    // Uses the decor view as root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportHomeActivity_ViewBinding(final SportHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvRunTotal = Utils.findRequiredViewAsType(source, R.id.tvRunTotal, "field 'tvRunTotal'", TextView.class);
    target.tvSkipTotal = Utils.findRequiredViewAsType(source, R.id.tvSkipTotal, "field 'tvSkipTotal'", TextView.class);
    // One required lookup serves both the field and the listener, and the error text names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClick'");
    // castView accepts a TextView or any subclass, such as a Button, and throws otherwise.
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", TextView.class);
    view7f0a00c0 = view;
    // The debouncing listener ignores a tap that arrives before the main thread resets the
    // debounce, so a double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click sources reach one onClick with the tapped view as their only distinction.
        target.onClick(v);
      }
    });
    // The remaining lookups run after btSubmit's listener is set. Any missing id still aborts the
    // whole constructor with an exception naming the field.
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.llHasData, "field 'llHasData'", LinearLayout.class);
    target.llRunTask = Utils.findRequiredViewAsType(source, R.id.llRunTask, "field 'llRunTask'", LinearLayout.class);
    target.llSkipTask = Utils.findRequiredViewAsType(source, R.id.llSkipTask, "field 'llSkipTask'", LinearLayout.class);
    target.tvMotionRunName = Utils.findRequiredViewAsType(source, R.id.tvMotionRunName, "field 'tvMotionRunName'", TextView.class);
    target.tvRunTaskProgress = Utils.findRequiredViewAsType(source, R.id.tvRunTaskProgress, "field 'tvRunTaskProgress'", TextView.class);
    target.tvRunTaskTotal = Utils.findRequiredViewAsType(source, R.id.tvRunTaskTotal, "field 'tvRunTaskTotal'", TextView.class);
    // The layout must declare MySeekBar, or a subclass of it, at this id, or the typed lookup
    // throws.
    target.runSeekbar = Utils.findRequiredViewAsType(source, R.id.runSeekbar, "field 'runSeekbar'", MySeekBar.class);
    target.tvRunRemainingDay = Utils.findRequiredViewAsType(source, R.id.tvRunRemainingDay, "field 'tvRunRemainingDay'", TextView.class);
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvTotalLabel, "field 'tvTotalLabel'", TextView.class);
    target.tvMotionSkipName = Utils.findRequiredViewAsType(source, R.id.tvMotionSkipName, "field 'tvMotionSkipName'", TextView.class);
    target.tvSkipTaskProgress = Utils.findRequiredViewAsType(source, R.id.tvSkipTaskProgress, "field 'tvSkipTaskProgress'", TextView.class);
    target.tvSkipTaskTotal = Utils.findRequiredViewAsType(source, R.id.tvSkipTaskTotal, "field 'tvSkipTaskTotal'", TextView.class);
    target.skipSeekbar = Utils.findRequiredViewAsType(source, R.id.skipSeekbar, "field 'skipSeekbar'", MySeekBar.class);
    target.tvSkipRemainingDay = Utils.findRequiredViewAsType(source, R.id.tvSkipRemainingDay, "field 'tvSkipRemainingDay'", TextView.class);
    target.tvTodayRunTotal = Utils.findRequiredViewAsType(source, R.id.tvTodayRunTotal, "field 'tvTodayRunTotal'", TextView.class);
    target.tvTodayRunTime = Utils.findRequiredViewAsType(source, R.id.tvTodayRunTime, "field 'tvTodayRunTime'", TextView.class);
    target.llRunHasData = Utils.findRequiredViewAsType(source, R.id.llRunHasData, "field 'llRunHasData'", LinearLayout.class);
    // The run list must be a RecyclerView. Its adapter is not set here.
    target.mRunRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRunRecyclerView, "field 'mRunRecyclerView'", RecyclerView.class);
    target.tvTodaySkipTotal = Utils.findRequiredViewAsType(source, R.id.tvTodaySkipTotal, "field 'tvTodaySkipTotal'", TextView.class);
    target.tvTodaySkipTime = Utils.findRequiredViewAsType(source, R.id.tvTodaySkipTime, "field 'tvTodaySkipTime'", TextView.class);
    target.llSkipHasData = Utils.findRequiredViewAsType(source, R.id.llSkipHasData, "field 'llSkipHasData'", LinearLayout.class);
    // The skip list is the last field bound. The click-only views follow.
    target.mSkipRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSkipRecyclerView, "field 'mSkipRecyclerView'", RecyclerView.class);
    // No cast is applied, so any widget at llRunDetails can act as this click source.
    view = Utils.findRequiredView(source, R.id.llRunDetails, "method 'onClick'");
    view7f0a03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSkipDetails, "method 'onClick'");
    view7f0a03cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvMySport is also click-only, although its name suggests a text view. The binding does not
    // check its type.
    view = Utils.findRequiredView(source, R.id.tvMySport, "method 'onClick'");
    view7f0a070c = view;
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
    SportHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the null check.
    this.target = null;

    target.tvRunTotal = null;
    target.tvSkipTotal = null;
    target.btSubmit = null;
    target.llHasData = null;
    target.llRunTask = null;
    target.llSkipTask = null;
    target.tvMotionRunName = null;
    target.tvRunTaskProgress = null;
    target.tvRunTaskTotal = null;
    target.runSeekbar = null;
    target.tvRunRemainingDay = null;
    target.tvTotalLabel = null;
    target.tvMotionSkipName = null;
    target.tvSkipTaskProgress = null;
    target.tvSkipTaskTotal = null;
    target.skipSeekbar = null;
    target.tvSkipRemainingDay = null;
    target.tvTodayRunTotal = null;
    target.tvTodayRunTime = null;
    target.llRunHasData = null;
    target.mRunRecyclerView = null;
    target.tvTodaySkipTotal = null;
    target.tvTodaySkipTime = null;
    target.llSkipHasData = null;
    target.mSkipRecyclerView = null;

    // Detaching follows field clearing. Each view is still reachable through the fields held in
    // this object.
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a03b4.setOnClickListener(null);
    view7f0a03b4 = null;
    view7f0a03cd.setOnClickListener(null);
    view7f0a03cd = null;
    // After this the activity and its views have no remaining links through this object.
    view7f0a070c.setOnClickListener(null);
    view7f0a070c = null;
  }
}
