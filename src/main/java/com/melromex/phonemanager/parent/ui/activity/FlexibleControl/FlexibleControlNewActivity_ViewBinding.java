/*
 * Fills fourteen view fields of FlexibleControlNewActivity from its layout and attaches click
 * listeners to seven views, all forwarding to the activity's one onClick method. Six clickable
 * views are also fields, found once and cast so field and listener share the object, while llTag
 * is clickable but not stored in the activity. A missing id or wrong type throws while the
 * constructor runs. unbind nulls the fields, then removes every listener through the binding's
 * private references, and may be called only once.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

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

public class FlexibleControlNewActivity_ViewBinding implements Unbinder {
  private FlexibleControlNewActivity target;

  /**
   * These seven references exist for unbind, which needs them after the activity's own fields have
   * been set to null.
   */
  private View tvSwitchView;

  private View tvMotifyModelView;

  private View ivDeleteView;

  private View tvFinishView;

  private View llJinyongView;

  private View tvTaskView;

  /**
   * llTag has no activity field, so this is the only reference through which its listener can be
   * removed.
   */
  private View llTagView;

  @UiThread
  public FlexibleControlNewActivity_ViewBinding(FlexibleControlNewActivity target) {
    // Searching the decor view requires the activity's content view to have been set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlexibleControlNewActivity_ViewBinding(final FlexibleControlNewActivity target,
      View source) {
    this.target = target;

    View view;
    // tvFT and tvFF are bound as TextViews without listeners, and a missing or non-TextView match
    // throws IllegalStateException naming the field.
    target.tvFT = Utils.findRequiredViewAsType(source, R.id.tvFT, "field 'tvFT'", TextView.class);
    target.tvFF = Utils.findRequiredViewAsType(source, R.id.tvFF, "field 'tvFF'", TextView.class);
    // The description names both the field and the method, so an error message shows which binding
    // lacked its view.
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    // All bound clicks go through debouncing listeners, which drop a second click arriving in the
    // same frame across any of them, so onClick runs once per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMotifyModel, "field 'tvMotifyModel' and method 'onClick'");
    target.tvMotifyModel = Utils.castView(view, R.id.tvMotifyModel, "field 'tvMotifyModel'", TextView.class);
    tvMotifyModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llView1 and llView2 are plain LinearLayout fields with no click handling from this binding.
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.llView1, "field 'llView1'", LinearLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.llView2, "field 'llView2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llJinyong, "field 'llJinyong' and method 'onClick'");
    // castView throws if llJinyong is not a LinearLayout, even though the listener itself would
    // work on any View.
    target.llJinyong = Utils.castView(view, R.id.llJinyong, "field 'llJinyong'", LinearLayout.class);
    llJinyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RecyclerViews get no adapter or layout manager here, so the activity has to set
    // those up after binding.
    target.mAppRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAppRecyclerView, "field 'mAppRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTask, "field 'tvTask' and method 'onClick'");
    target.tvTask = Utils.castView(view, R.id.tvTask, "field 'tvTask'", TextView.class);
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNotTask, llHasTask and mTaskRecyclerView are fields only, with nothing attached by this
    // binding.
    target.tvNotTask = Utils.findRequiredViewAsType(source, R.id.tvNotTask, "field 'tvNotTask'", TextView.class);
    target.llHasTask = Utils.findRequiredViewAsType(source, R.id.llHasTask, "field 'llHasTask'", LinearLayout.class);
    target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTaskRecyclerView, "field 'mTaskRecyclerView'", RecyclerView.class);
    // Found with findRequiredView, so a layout without llTag fails construction although the
    // activity stores nothing for it.
    view = Utils.findRequiredView(source, R.id.llTag, "method 'onClick'");
    llTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexibleControlNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above.
    this.target = null;

    target.tvFT = null;
    target.tvFF = null;
    target.tvSwitch = null;
    target.tvMotifyModel = null;
    target.ivDelete = null;
    target.tvFinish = null;
    target.llView1 = null;
    target.llView2 = null;
    target.llJinyong = null;
    target.mAppRecyclerView = null;
    target.tvTask = null;
    target.tvNotTask = null;
    target.llHasTask = null;
    target.mTaskRecyclerView = null;

    // Removing each listener stops views that outlive the activity from keeping it reachable
    // through the captured target.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvMotifyModelView.setOnClickListener(null);
    tvMotifyModelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llJinyongView.setOnClickListener(null);
    llJinyongView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    llTagView.setOnClickListener(null);
    llTagView = null;
  }
}
