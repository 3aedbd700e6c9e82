/*
 * Connects a ShareDailyDataActivity to its layout by assigning twenty-three views to its fields
 * and sending clicks on llShareTest and tvTest to its onClick. Every lookup is required, so a
 * layout missing any of these ids makes the constructor throw an exception that names the field.
 * Only the two clickable views are kept in this object. unbind nulls every activity field, then
 * detaches and drops those two listeners, and it may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public class ShareDailyDataActivity_ViewBinding implements Unbinder {
  private ShareDailyDataActivity target;

  /**
   * llShareTest's view, held only so unbind can clear its listener, because the activity has no
   * field for it.
   */
  private View view7f0a03c7;

  /**
   * tvTest's view, kept for the same reason as the listener field above.
   */
  private View view7f0a07e5;

  @UiThread
  public ShareDailyDataActivity_ViewBinding(ShareDailyDataActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDailyDataActivity_ViewBinding(final ShareDailyDataActivity target, View source) {
    this.target = target;

    View view;
    // A typed lookup both finds the view and checks its class. If the layout has a different
    // widget at this id, binding fails here, not later at a cast inside the activity.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvToExplain = Utils.findRequiredViewAsType(source, R.id.tvToExplain, "field 'tvToExplain'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    // The layout must declare the Banner widget from com.youth.banner, or a subclass of it, at
    // this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivZhuyi = Utils.findRequiredViewAsType(source, R.id.ivZhuyi, "field 'ivZhuyi'", ImageView.class);
    target.llNotRecord = Utils.findRequiredViewAsType(source, R.id.llNotRecord, "field 'llNotRecord'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewChart = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewChart, "field 'mRecyclerViewChart'", RecyclerView.class);
    target.llToUrl = Utils.findRequiredViewAsType(source, R.id.llToUrl, "field 'llToUrl'", LinearLayout.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'", TextView.class);
    // vView1 through vView8 are bound as plain View with no type check, so any widget at these ids
    // is accepted.
    target.vView1 = Utils.findRequiredView(source, R.id.vView1, "field 'vView1'");
    target.vView2 = Utils.findRequiredView(source, R.id.vView2, "field 'vView2'");
    target.vView3 = Utils.findRequiredView(source, R.id.vView3, "field 'vView3'");
    target.vView4 = Utils.findRequiredView(source, R.id.vView4, "field 'vView4'");
    target.vView5 = Utils.findRequiredView(source, R.id.vView5, "field 'vView5'");
    target.vView6 = Utils.findRequiredView(source, R.id.vView6, "field 'vView6'");
    target.vView7 = Utils.findRequiredView(source, R.id.vView7, "field 'vView7'");
    target.vView8 = Utils.findRequiredView(source, R.id.vView8, "field 'vView8'");
    // Every field assigned here is written from outside the activity, so none of them can be
    // private there.
    target.llToTaobao = Utils.findRequiredViewAsType(source, R.id.llToTaobao, "field 'llToTaobao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llShareTest, "method 'onClick'");
    view7f0a03c7 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's debounce is
    // reset on the main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both sources call the same onClick with the tapped view, so that view is the only thing
        // that tells llShareTest and tvTest apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTest, "method 'onClick'");
    view7f0a07e5 = view;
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
    ShareDailyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a reused binder fails at the check above on its
    // next unbind.
    this.target = null;

    target.scrollView = null;
    target.tvToExplain = null;
    target.llData = null;
    target.banner = null;
    target.tvTopTitle = null;
    target.tvTotalTime = null;
    target.mRecyclerViewCategory = null;
    target.tvMore = null;
    target.ivZhuyi = null;
    target.llNotRecord = null;
    target.mRecyclerView = null;
    target.mRecyclerViewChart = null;
    target.llToUrl = null;
    target.tvLv = null;
    target.vView1 = null;
    target.vView2 = null;
    target.vView3 = null;
    target.vView4 = null;
    target.vView5 = null;
    target.vView6 = null;
    target.vView7 = null;
    target.vView8 = null;
    target.llToTaobao = null;

    // Detaching listeners stops each view from holding the anonymous listener, which captures the
    // activity. Nulling the fields then releases the views themselves.
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a07e5.setOnClickListener(null);
    view7f0a07e5 = null;
  }
}
