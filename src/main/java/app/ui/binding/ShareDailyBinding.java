/*
 * Binds the activity_share_daily layout to typed fields. The fields cover a Banner, a nested
 * ChartBinding for layout_chart, two RecyclerViews, a NestedScrollView, several LinearLayout
 * sections and text views, and eight plain Views vView1 to vView8. Both inflate overloads end in
 * bind, which resolves the 25 child ids in a fixed order and wraps the chart include in a
 * ChartBinding. Only when every id is found does bind build the instance. Otherwise it stops at
 * the first missing id and throws a NullPointerException with that id's resource name. llRoot and
 * rootView hold the same root object.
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

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public final class ShareDailyBinding implements ViewBinding {
  /**
   * Root returned by getRoot; llRoot refers to this same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView ivZhuyi;

  /**
   * Binding for the layout_chart include, produced by ChartBinding.bind during bind.
   */
  @NonNull
  public final ChartBinding layoutChart;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNotRecord;

  @NonNull
  public final LinearLayout llShareTest;

  @NonNull
  public final LinearLayout llToTaobao;

  @NonNull
  public final LinearLayout llToUrl;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerViewCategory;

  /**
   * NestedScrollView found by id scrollView beneath the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvToExplain;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * vView1 through vView8 are typed only as View, so any view class in the layout satisfies these
   * fields.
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
   * The 27 parameters include many of one type, such as several LinearLayouts, TextViews and eight
   * Views. Swapped arguments of the same type still compile, so their order must match the field
   * assignments.
   */
  public ShareDailyBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llRoot, @NonNull ImageView ivZhuyi, @NonNull ChartBinding layoutChart,
      @NonNull LinearLayout llData, @NonNull LinearLayout llNotRecord,
      @NonNull LinearLayout llShareTest, @NonNull LinearLayout llToTaobao,
      @NonNull LinearLayout llToUrl, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mRecyclerViewCategory, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvLv, @NonNull TextView tvMore, @NonNull TextView tvTest,
      @NonNull TextView tvToExplain, @NonNull TextView tvTopTitle, @NonNull TextView tvTotalTime,
      @NonNull View vView1, @NonNull View vView2, @NonNull View vView3, @NonNull View vView4,
      @NonNull View vView5, @NonNull View vView6, @NonNull View vView7, @NonNull View vView8) {
    this.rootView = rootView;
    this.banner = banner;
    this.llRoot = llRoot;
    this.ivZhuyi = ivZhuyi;
    this.layoutChart = layoutChart;
    this.llData = llData;
    this.llNotRecord = llNotRecord;
    this.llShareTest = llShareTest;
    this.llToTaobao = llToTaobao;
    this.llToUrl = llToUrl;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewCategory = mRecyclerViewCategory;
    this.scrollView = scrollView;
    this.tvLv = tvLv;
    this.tvMore = tvMore;
    this.tvTest = tvTest;
    this.tvToExplain = tvToExplain;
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
  public static ShareDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_* attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachment waits for the addView below, which
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, and the first absent id ends the search. The root
   * cast right after banner throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ShareDailyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it identifies the missing view. If
      // banner is absent, the message names banner before anything else is checked.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // llRoot comes from casting the root itself, so it needs no id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ivZhuyi;
      ImageView ivZhuyi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuyi == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      View layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }
      // layout_chart is verified as a plain View first, so a missing include reports layout_chart
      // before ChartBinding.bind runs.
      ChartBinding bindingLayoutChart = ChartBinding.bind(layoutChart);

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llNotRecord;
      LinearLayout llNotRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNotRecord == null) {
        break missingId;
      }

      id = R.id.llShareTest;
      LinearLayout llShareTest = ViewBindings.findChildViewById(rootView, id);
      if (llShareTest == null) {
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

      // Two separate RecyclerViews are looked up: mRecyclerView here and mRecyclerViewCategory
      // next.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewCategory;
      RecyclerView mRecyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvToExplain;
      TextView tvToExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvToExplain == null) {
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

      // The eight vView lookups run last. If several views are missing, an earlier id such as
      // tvTotalTime is reported before any of them.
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

      // Final lookup. If only vView8 is missing, all 24 earlier children were found, and the
      // message names vView8.
      id = R.id.vView8;
      View vView8 = ViewBindings.findChildViewById(rootView, id);
      if (vView8 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order exactly.
      return new ShareDailyBinding((LinearLayout) rootView, banner, llRoot, ivZhuyi,
          bindingLayoutChart, llData, llNotRecord, llShareTest, llToTaobao, llToUrl, mRecyclerView,
          mRecyclerViewCategory, scrollView, tvLv, tvMore, tvTest, tvToExplain, tvTopTitle,
          tvTotalTime, vView1, vView2, vView3, vView4, vView5, vView6, vView7, vView8);
    }
    // Reached only by break; getResourceName turns the numeric id into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
