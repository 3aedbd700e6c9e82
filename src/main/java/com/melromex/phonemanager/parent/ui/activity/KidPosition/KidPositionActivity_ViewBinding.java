/*
 * Binds KidPositionActivity's tab bar, danger-position panel, refreshable list and related views
 * into its fields and sends clicks on tvRegion and ivDanger to its onClick. Both clickable views
 * are also fields, so each is found once, cast into the field, and the same instance kept here for
 * unbinding. unbind clears the fields and detaches both listeners, and throws if called again.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KidPositionActivity_ViewBinding implements Unbinder {
  private KidPositionActivity target;

  private View tvRegionView;

  private View ivDangerView;

  @UiThread
  public KidPositionActivity_ViewBinding(KidPositionActivity target) {
    // The lookup root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KidPositionActivity_ViewBinding(final KidPositionActivity target, View source) {
    this.target = target;

    target.llIosTip = Utils.findRequiredViewAsType(source, R.id.llIosTip, "field 'llIosTip'", LinearLayout.class);
    // Third-party widgets such as CommonTabLayout and SmartRefreshLayout are bound like platform
    // views; the lookup fails if the view at that id is of another type.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
    target.llDangerPositon = Utils.findRequiredViewAsType(source, R.id.llDangerPositon, "field 'llDangerPositon'", LinearLayout.class);
    target.tvDangerTitle = Utils.findRequiredViewAsType(source, R.id.tvDangerTitle, "field 'tvDangerTitle'", TextView.class);
    target.tvDangerTime = Utils.findRequiredViewAsType(source, R.id.tvDangerTime, "field 'tvDangerTime'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing tvRegion is reported with
    // both uses in the exception.
    view = Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    // Forwards the clicked view to the onClick it shares with ivDanger, behind a debouncing
    // listener that drops repeat clicks until it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDangerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDangerRefreshLayout, "field 'mDangerRefreshLayout'", SmartRefreshLayout.class);
    target.mDangerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDangerRecyclerView, "field 'mDangerRecyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llDangerDetails = Utils.findRequiredViewAsType(source, R.id.llDangerDetails, "field 'llDangerDetails'", LinearLayout.class);
    // mView needs no cast and is stored as a plain View.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.ivDanger, "field 'ivDanger' and method 'onClick'");
    target.ivDanger = Utils.castView(view, R.id.ivDanger, "field 'ivDanger'", ImageView.class);
    ivDangerView = view;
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
    KidPositionActivity target = this.target;
    // Clearing target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity without references to the torn-down views.
    target.llIosTip = null;
    target.mSlidingTabLayout = null;
    target.llDangerPositon = null;
    target.tvDangerTitle = null;
    target.tvDangerTime = null;
    target.tvRegion = null;
    target.mDangerRefreshLayout = null;
    target.mDangerRecyclerView = null;
    target.checkBox = null;
    target.llDangerDetails = null;
    target.mView = null;
    target.ivDanger = null;

    // The listeners capture the activity, so they are removed through the held views, which are
    // then released.
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    ivDangerView.setOnClickListener(null);
    ivDangerView = null;
  }
}
