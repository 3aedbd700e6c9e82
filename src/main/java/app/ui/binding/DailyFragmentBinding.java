/*
 * Gives typed, final references to the views of the fragment_daily layout, including a nested
 * ChartBinding built from the view with id layout_chart. inflate inflates that layout, optionally
 * attaches it to the given parent and passes the root to bind; callers holding an already inflated
 * view call bind directly. bind checks the ids one after another in a fixed order, throws for the
 * first one not found, and otherwise passes every result to the constructor, which only stores
 * them. Since the fields are final, a binding keeps pointing at the views of the root it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.PieChartView;
import com.youth.banner.Banner;

public final class DailyFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Same object as rootView: bind stores the cast root here, not a child found by id, so no id
   * check guards it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivZhuyi;

  /**
   * Holds a binding built from the layout_chart view rather than that view itself, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final ChartBinding layoutChart;

  @NonNull
  public final LinearLayout llAppUsed;

  @NonNull
  public final LinearLayout llNotApps;

  @NonNull
  public final LinearLayout llNotRecord;

  @NonNull
  public final LinearLayout llToExplain;

  @NonNull
  public final LinearLayout llToTaobao;

  @NonNull
  public final LinearLayout llToUrl;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewApp;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final CommonTabLayout slidingTabLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBgTime;

  @NonNull
  public final TextView tvDailyTime;

  @NonNull
  public final TextView tvForUseTime;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The eight vView fields are typed as plain View, so bind checks only that a view with each id
   * exists, whatever its class, and callers get only View methods without a cast.
   */
  @NonNull
  public final View vView1;

  @NonNull
  public final View vView2;

  @NonNull
  public final View vView3;

  @NonNull
  public final View vView4;

  @NonNull
  public final View vView5;

  @NonNull
  public final View vView6;

  @NonNull
  public final View vView7;

  @NonNull
  public final View vView8;

  /**
   * Several runs of neighbouring parameters share a type: six LinearLayouts from llAppUsed to
   * llToUrl, three RecyclerViews, seven TextViews and eight Views. Swapping two arguments in such
   * a run still compiles but crosses the references, so call sites must keep this exact order.
   */
  public DailyFragmentBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout container, @NonNull ImageView ivZhuyi,
      @NonNull ChartBinding layoutChart, @NonNull LinearLayout llAppUsed,
      @NonNull LinearLayout llNotApps, @NonNull LinearLayout llNotRecord,
      @NonNull LinearLayout llToExplain, @NonNull LinearLayout llToTaobao,
      @NonNull LinearLayout llToUrl, @NonNull PieChartView pieChartView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewApp,
      @NonNull RecyclerView recyclerViewCategory, @NonNull CommonTabLayout slidingTabLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBgTime,
      @NonNull TextView tvDailyTime, @NonNull TextView tvForUseTime, @NonNull TextView tvLv,
      @NonNull TextView tvMore, @NonNull TextView tvTopTitle, @NonNull TextView tvTotalTime,
      @NonNull View vView1, @NonNull View vView2, @NonNull View vView3, @NonNull View vView4,
      @NonNull View vView5, @NonNull View vView6, @NonNull View vView7, @NonNull View vView8) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.ivZhuyi = ivZhuyi;
    this.layoutChart = layoutChart;
    this.llAppUsed = llAppUsed;
    this.llNotApps = llNotApps;
    this.llNotRecord = llNotRecord;
    this.llToExplain = llToExplain;
    this.llToTaobao = llToTaobao;
    this.llToUrl = llToUrl;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.recyclerViewApp = recyclerViewApp;
    this.recyclerViewCategory = recyclerViewCategory;
    this.slidingTabLayout = slidingTabLayout;
    this.scrollView = scrollView;
    this.tvBgTime = tvBgTime;
    this.tvDailyTime = tvDailyTime;
    this.tvForUseTime = tvForUseTime;
    this.tvLv = tvLv;
    this.tvMore = tvMore;
    this.tvTopTitle = tvTopTitle;
    this.tvTotalTime = tvTotalTime;
    this.vView1 = vView1;
    this.vView2 = vView2;
    this.vView3 = vView3;
    this.vView4 = vView4;
    this.vView5 = vView5;
    this.vView6 = vView6;
    this.vView7 = vView7;
    this.vView8 = vView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by addView below only when asked, while parent still lets
    // the inflater build the root's layout params from it. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the id that failed, since id
    // is reassigned just before every lookup. For example, if banner and ivZhuyi are found but
    // layout_chart is not, id is left at layout_chart's id and the exception names that resource.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. Because of its position, a missing banner is
      // reported before a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivZhuyi;
      ImageView ivZhuyi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuyi == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      // Kept as plain View, since it is only handed to ChartBinding.bind below and not stored
      // itself.
      View layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }
      // This call is not guarded by any missingId break, so anything ChartBinding.bind throws
      // reaches the caller unchanged instead of the message built at the end.
      ChartBinding binding_layoutChart = ChartBinding.bind(layoutChart);

      id = R.id.llAppUsed;
      LinearLayout llAppUsed = ViewBindings.findChildViewById(rootView, id);
      if (llAppUsed == null) {
        break missingId;
      }

      id = R.id.llNotApps;
      LinearLayout llNotApps = ViewBindings.findChildViewById(rootView, id);
      if (llNotApps == null) {
        break missingId;
      }

      id = R.id.llNotRecord;
      LinearLayout llNotRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNotRecord == null) {
        break missingId;
      }

      id = R.id.llToExplain;
      LinearLayout llToExplain = ViewBindings.findChildViewById(rootView, id);
      if (llToExplain == null) {
        break missingId;
      }

      id = R.id.llToTaobao;
      LinearLayout llToTaobao = ViewBindings.findChildViewById(rootView, id);
      if (llToTaobao == null) {
        break missingId;
      }

      id = R.id.llToUrl;
      LinearLayout llToUrl = ViewBindings.findChildViewById(rootView, id);
      if (llToUrl == null) {
        break missingId;
      }

      // The fields from here to the tab layout drop the m of their ids (mPieChartView,
      // mRecyclerView, mRecyclerViewApp, mRecyclerViewCategory, mSlidingTabLayout), so search the
      // layout by the id string, not the field name.
      id = R.id.mPieChartView;
      PieChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewApp;
      RecyclerView recyclerViewApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApp == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.mSlidingTabLayout;
      CommonTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBgTime;
      TextView tvBgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTime == null) {
        break missingId;
      }

      id = R.id.tvDailyTime;
      TextView tvDailyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTime == null) {
        break missingId;
      }

      id = R.id.tvForUseTime;
      TextView tvForUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvForUseTime == null) {
        break missingId;
      }

      id = R.id.tvLv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // All eight vView ids must exist even though their class is not checked; a missing one fails
      // the whole bind like any other view and is reported only if every earlier id was found.
      id = R.id.vView1;
      View vView1 = ViewBindings.findChildViewById(rootView, id);
      if (vView1 == null) {
        break missingId;
      }

      id = R.id.vView2;
      View vView2 = ViewBindings.findChildViewById(rootView, id);
      if (vView2 == null) {
        break missingId;
      }

      id = R.id.vView3;
      View vView3 = ViewBindings.findChildViewById(rootView, id);
      if (vView3 == null) {
        break missingId;
      }

      id = R.id.vView4;
      View vView4 = ViewBindings.findChildViewById(rootView, id);
      if (vView4 == null) {
        break missingId;
      }

      id = R.id.vView5;
      View vView5 = ViewBindings.findChildViewById(rootView, id);
      if (vView5 == null) {
        break missingId;
      }

      id = R.id.vView6;
      View vView6 = ViewBindings.findChildViewById(rootView, id);
      if (vView6 == null) {
        break missingId;
      }

      id = R.id.vView7;
      View vView7 = ViewBindings.findChildViewById(rootView, id);
      if (vView7 == null) {
        break missingId;
      }

      id = R.id.vView8;
      View vView8 = ViewBindings.findChildViewById(rootView, id);
      if (vView8 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and container end up
      // referring to the same object.
      return new DailyFragmentBinding((LinearLayout) rootView, banner, container, ivZhuyi,
          binding_layoutChart, llAppUsed, llNotApps, llNotRecord, llToExplain, llToTaobao,
          llToUrl, pieChartView, recyclerView, recyclerViewApp, recyclerViewCategory,
          slidingTabLayout, scrollView, tvBgTime, tvDailyTime, tvForUseTime, tvLv, tvMore,
          tvTopTitle, tvTotalTime, vView1, vView2, vView3, vView4, vView5, vView6, vView7,
          vView8);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing tvLv is
    // reported as the fixed prefix followed by the package name and ":id/tvLv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
