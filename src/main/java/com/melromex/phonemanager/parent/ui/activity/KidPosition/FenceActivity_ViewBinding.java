/*
 * Binds FenceActivity's layout views into its fields and routes clicks on four views to its
 * onClick, then undoes all of it in unbind. The constructor looks up each view by id under a root
 * view. It assigns the activity's fields first and then attaches debounced click listeners. Views
 * that only take clicks are kept here so unbind can detach them. unbind must come after
 * construction and may run only once, since a second call throws.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public class FenceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private FenceActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the activity has no field for it,
   * and the same holds for the three view fields below.
   */
  private View tvRegionView;

  private View tvSubmitView;

  private View ivDangerView;

  private View ivTraceView;

  @UiThread
  public FenceActivity_ViewBinding(FenceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceActivity_ViewBinding(final FenceActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, raises an exception whose
    // message includes the quoted description, so the layout must contain every id bound here.
    target.llIosTip = Utils.findRequiredViewAsType(source, R.id.llIosTip, "field 'llIosTip'", LinearLayout.class);
    target.nsvAgreenTip = Utils.findRequiredViewAsType(source, R.id.nsvAgreenTip, "field 'nsvAgreenTip'", NestedScrollView.class);
    // checkbox and checkBox are separate ids and separate fields, and the layout must contain
    // both.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
    // mView is bound as a plain View, so no type check is made.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
    target.tvKidName = Utils.findRequiredViewAsType(source, R.id.tvKidName, "field 'tvKidName'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tvRedPoint, "field 'tvRedPoint'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRegion, "method 'onClick'");
    tvRegionView = view;
    // The listener only forwards the clicked view to onClick, so one handler serves all four views
    // and must tell them apart by that view; the debouncing base class drops further clicks until
    // its posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDanger, "method 'onClick'");
    ivDangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTrace, "method 'onClick'");
    ivTraceView = view;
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
    // Copies and clears target before touching the fields, so a second call hits the null check
    // and throws instead of clearing twice.
    FenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views that belong to a layout
    // that is being torn down.
    target.llIosTip = null;
    target.nsvAgreenTip = null;
    target.checkbox = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.ivTip = null;
    target.mView = null;
    target.ivIcon = null;
    target.tvKidName = null;
    target.tvEmpty = null;
    target.tvRedPoint = null;
    target.checkBox = null;
    target.llData = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable; each held view is then released.
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDangerView.setOnClickListener(null);
    ivDangerView = null;
    ivTraceView.setOnClickListener(null);
    ivTraceView = null;
  }
}
