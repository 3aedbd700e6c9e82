/*
 * Binds a weekly chart layout's row container and two RecyclerViews from an existing view tree.
 * Only bind is provided, so callers inflate or include the layout themselves. Each RecyclerView is
 * exposed under two names: rvChart and rvDate are the same objects as mRecyclerViewChart and
 * mRecyclerViewWeek.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * 周统计图 view binding
 */
public final class WeekChartBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout mLine;

  public final RecyclerView mRecyclerViewChart;

  public final RecyclerView rvChart;

  public final RecyclerView mRecyclerViewWeek;

  public final RecyclerView rvDate;

  public WeekChartBinding2(LinearLayout rootView, LinearLayout mLine,
      RecyclerView mRecyclerViewChart, RecyclerView mRecyclerViewWeek) {
    this.rootView = rootView;
    this.mLine = mLine;
    this.mRecyclerViewChart = mRecyclerViewChart;
    this.rvChart = mRecyclerViewChart;
    this.mRecyclerViewWeek = mRecyclerViewWeek;
    this.rvDate = mRecyclerViewWeek;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the three children in order and throws, naming the ID, on the first one missing.
   * rootView must be a LinearLayout for the cast in the return statement.
   */
  public static WeekChartBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mLine;
      LinearLayout mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewChart;
      RecyclerView mRecyclerViewChart = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewChart == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewWeek;
      RecyclerView mRecyclerViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewWeek == null) {
        break missingId;
      }

      return new WeekChartBinding2((LinearLayout) rootView, mLine, mRecyclerViewChart,
          mRecyclerViewWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
