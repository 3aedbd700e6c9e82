/*
 * Binds the views of the fragment_weekly layout. These include a Banner, a PieChart, a
 * RecyclerView, and two included chart layouts wrapped in WeekChartBinding2 and LineCharBinding.
 * There are also three rows of icon, name and count views, and eight plain views, vView1 to
 * vView8. inflate() creates the tree detached, and bind() resolves each required child in a fixed
 * order, binding each included layout from its container view, then constructs the wrapper. The
 * first missing id aborts with a NullPointerException naming it. The constructor takes one
 * argument per distinct view but stores many of them under two field names, so each such pair of
 * fields refers to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

/**
 * ViewBinding wrapper for layout: fragment_weekly.xml
 * Every field is looked up once in bind().
 */
public final class FragmentWeeklyBinding implements ViewBinding {
    /**
     * Root of the layout; bind() casts the given view to LinearLayout after the banner lookup, so
     * a different root type fails with ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    // The root view, also exposed under its own id
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final TextView tvMouseUseTime;
    /**
     * Same TextView as tvMouseUseTime; writing text through either name changes one widget.
     */
    @NonNull
    public final TextView tvMainPeriod;
    @NonNull
    public final ImageView ivCount1;
    /**
     * Same ImageView as ivCount1. Indexes 2 and 3 pair the same way, ivOftenOpenN with ivCountN.
     */
    @NonNull
    public final ImageView ivOftenOpen1;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final TextView tvAppName1;
    /**
     * Same TextView as tvAppName1. tvOftenOpenName2 and tvOftenOpenName3 likewise point at
     * tvAppName2 and tvAppName3.
     */
    @NonNull
    public final TextView tvOftenOpenName1;
    @NonNull
    public final TextView tvTotalUse;
    /**
     * Same TextView as tvTotalUse.
     */
    @NonNull
    public final TextView tvTotalUsage;
    @NonNull
    public final ImageView ivCount2;
    @NonNull
    public final ImageView ivOftenOpen2;
    @NonNull
    public final TextView tvDay;
    /**
     * Same TextView as tvDay.
     */
    @NonNull
    public final TextView tvMaxDay;
    @NonNull
    public final TextView tvAppName2;
    @NonNull
    public final TextView tvOftenOpenName2;
    /**
     * tvTopTitle has no second name, unlike most TextViews in this class.
     */
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    public final TextView tvDayContinueUse;
    /**
     * Same TextView as tvDayContinueUse.
     */
    @NonNull
    public final TextView tvDailyMax;
    @NonNull
    public final TextView tvCount1;
    /**
     * Same TextView as tvCount1. tvOftenOpenCount2 and tvOftenOpenCount3 mirror tvCount2 and
     * tvCount3.
     */
    @NonNull
    public final TextView tvOftenOpenCount1;
    @NonNull
    public final ImageView ivCount3;
    @NonNull
    public final ImageView ivOftenOpen3;
    @NonNull
    public final TextView tvAppName3;
    @NonNull
    public final TextView tvOftenOpenName3;
    @NonNull
    public final TextView tvLikeType;
    /**
     * Same TextView as tvLikeType.
     */
    @NonNull
    public final TextView tvTopCategory;
    @NonNull
    public final TextView tvCount2;
    @NonNull
    public final TextView tvOftenOpenCount2;
    @NonNull
    public final TextView tvType;
    /**
     * Same TextView as tvType.
     */
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvLv;
    /**
     * Same TextView as tvLv.
     */
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvCount3;
    @NonNull
    public final TextView tvOftenOpenCount3;
    /**
     * Stored under one name only.
     */
    @NonNull
    public final TextView tvWeeklyType;

    /**
     * If the view under the banner id is not a Banner, the assignment in bind() throws
     * ClassCastException rather than reporting a missing view.
     */
    @NonNull
    public final Banner banner;

    /**
     * vView1 to vView8 are typed as plain View, so any widget under those ids is accepted. Each is
     * also exposed as viewLevelN with the same index; viewLevel1 is vView1, and so on up to
     * viewLevel8 and vView8.
     */
    @NonNull
    public final View vView1;
    @NonNull
    public final View viewLevel1;
    @NonNull
    public final View vView2;
    @NonNull
    public final View viewLevel2;
    @NonNull
    public final View vView3;
    @NonNull
    public final View viewLevel3;
    @NonNull
    public final View vView4;
    @NonNull
    public final View viewLevel4;
    @NonNull
    public final View vView5;
    @NonNull
    public final View viewLevel5;
    @NonNull
    public final View vView6;
    @NonNull
    public final View viewLevel6;
    @NonNull
    public final View vView7;
    @NonNull
    public final View viewLevel7;
    @NonNull
    public final View vView8;

    @NonNull
    public final View viewLevel8;

    // Sub-layouts
    @NonNull
    public final WeekChartBinding2 chartWeekBinding;
    /**
     * Same WeekChartBinding2 instance as chartWeekBinding, built from the container found under
     * layout_chart_week_new.
     */
    @NonNull
    public final WeekChartBinding2 weekChart;
    @NonNull
    public final LineCharBinding chartLineBinding;

    /**
     * Same LineCharBinding instance as chartLineBinding, built from the container found under
     * layout_line_chart.
     */
    @NonNull
    public final LineCharBinding intervalChart;

    /**
     * Stored under one name only.
     */
    @NonNull
    public final android.widget.LinearLayout llBg;
    @NonNull
    public final android.widget.LinearLayout llNotPromise;
    /**
     * Same LinearLayout as llNotPromise.
     */
    @NonNull
    public final android.widget.LinearLayout layoutNoBreach;
    /**
     * Also stored as btnShop; both names refer to one LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout llToTaobao;
    @NonNull
    public final android.widget.LinearLayout btnShop;
    @NonNull
    public final android.widget.LinearLayout llToUrl;
    /**
     * Same LinearLayout as llToUrl.
     */
    @NonNull
    public final android.widget.LinearLayout btnAddictionTest;
    /**
     * Stored under one name only.
     */
    @NonNull
    public final android.widget.LinearLayout llUse;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Same RecyclerView as mRecyclerView, so an adapter set through either name serves one list.
     */
    @NonNull
    public final RecyclerView rvApps;

    /**
     * Takes 38 arguments, one per distinct view, while the class has more fields, because the
     * alias fields are filled from these same arguments. Argument order differs from field order,
     * so a direct caller must match this list position by position. No argument is null-checked.
     */
    public FragmentWeeklyBinding(@NonNull android.widget.LinearLayout rootView,
                                 @NonNull Banner banner,
                                 @NonNull android.widget.LinearLayout rootLayout,
                                 @NonNull ImageView ivCount1,
                                 @NonNull ImageView ivCount2,
                                 @NonNull ImageView ivCount3,
                                 @NonNull WeekChartBinding2 chartWeekBinding,
                                 @NonNull LineCharBinding chartLineBinding,
                                 @NonNull android.widget.LinearLayout llBg,
                                 @NonNull android.widget.LinearLayout llNotPromise,
                                 @NonNull android.widget.LinearLayout llToTaobao,
                                 @NonNull android.widget.LinearLayout llToUrl,
                                 @NonNull android.widget.LinearLayout llUse,
                                 @NonNull RecyclerView mRecyclerView,
                                 @NonNull PieChart pieChart,
                                 @NonNull TextView tvAppName1,
                                 @NonNull TextView tvAppName2,
                                 @NonNull TextView tvAppName3,
                                 @NonNull TextView tvCount1,
                                 @NonNull TextView tvCount2,
                                 @NonNull TextView tvCount3,
                                 @NonNull TextView tvDay,
                                 @NonNull TextView tvDayContinueUse,
                                 @NonNull TextView tvLikeType,
                                 @NonNull TextView tvLv,
                                 @NonNull TextView tvMouseUseTime,
                                 @NonNull TextView tvTopTitle,
                                 @NonNull TextView tvTotalUse,
                                 @NonNull TextView tvType,
                                 @NonNull TextView tvWeeklyType,
                                 @NonNull View vView1,
                                 @NonNull View vView2,
                                 @NonNull View vView3,
                                 @NonNull View vView4,
                                 @NonNull View vView5,
                                 @NonNull View vView6,
                                 @NonNull View vView7,
                                 @NonNull View vView8) {
        this.rootView = rootView;
        this.banner = banner;
        this.rootLayout = rootLayout;
        this.chartWeekBinding = chartWeekBinding;
        // Each alias is assigned from the same argument as the field before it, so a pair can
        // never point at different views; any new alias must be set the same way to stay in step.
        this.weekChart = chartWeekBinding;
        this.chartLineBinding = chartLineBinding;
        this.intervalChart = chartLineBinding;
        this.llBg = llBg;
        this.llNotPromise = llNotPromise;
        this.layoutNoBreach = llNotPromise;
        this.llToTaobao = llToTaobao;
        this.btnShop = llToTaobao;
        this.llToUrl = llToUrl;
        this.btnAddictionTest = llToUrl;
        this.llUse = llUse;
        this.mRecyclerView = mRecyclerView;
        this.rvApps = mRecyclerView;
        this.pieChart = pieChart;
        this.tvAppName1 = tvAppName1;
        this.tvOftenOpenName1 = tvAppName1;
        this.tvAppName2 = tvAppName2;
        this.tvOftenOpenName2 = tvAppName2;
        this.tvAppName3 = tvAppName3;
        this.tvOftenOpenName3 = tvAppName3;
        this.tvDay = tvDay;
        this.tvMaxDay = tvDay;
        this.tvDayContinueUse = tvDayContinueUse;
        this.tvDailyMax = tvDayContinueUse;
        this.tvLikeType = tvLikeType;
        this.tvTopCategory = tvLikeType;
        this.tvLv = tvLv;
        this.tvLevel = tvLv;
        this.tvMouseUseTime = tvMouseUseTime;
        this.tvMainPeriod = tvMouseUseTime;
        this.tvTopTitle = tvTopTitle;
        this.tvTotalUse = tvTotalUse;
        this.tvTotalUsage = tvTotalUse;
        this.tvType = tvType;
        this.tvCategory = tvType;
        this.tvWeeklyType = tvWeeklyType;
        this.tvCount1 = tvCount1;
        this.tvOftenOpenCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvOftenOpenCount2 = tvCount2;
        this.tvCount3 = tvCount3;
        this.tvOftenOpenCount3 = tvCount3;
        this.ivCount1 = ivCount1;
        this.ivOftenOpen1 = ivCount1;
        this.ivCount2 = ivCount2;
        this.ivOftenOpen2 = ivCount2;
        this.ivCount3 = ivCount3;
        this.ivOftenOpen3 = ivCount3;
        this.vView1 = vView1;
        this.viewLevel1 = vView1;
        this.vView2 = vView2;
        this.viewLevel2 = vView2;
        this.vView3 = vView3;
        this.viewLevel3 = vView3;
        this.vView4 = vView4;
        this.viewLevel4 = vView4;
        this.vView5 = vView5;
        this.viewLevel5 = vView5;
        this.vView6 = vView6;
        this.viewLevel6 = vView6;
        this.vView7 = vView7;
        this.viewLevel7 = vView7;
        this.vView8 = vView8;
        this.viewLevel8 = vView8;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeeklyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToRoot) {
        // Inflated detached so the returned root is the layout's own LinearLayout, while parent
        // still supplies layout params. With attachToRoot true, parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_weekly, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentWeeklyBinding bind(@NonNull View view) {
        // id holds the id of the lookup in progress and survives the break out of the labeled
        // block, so the message can name the missing view.
        int id;
        missingId:
        {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(view, id);
            if (banner == null) {
                break missingId;
            }

            // The cast happens after the banner lookup, so a missing banner is reported before a
            // wrong root type would be.
            android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;

            id = R.id.ivCount1;
            ImageView ivCount1 = ViewBindings.findChildViewById(view, id);
            if (ivCount1 == null) {
                break missingId;
            }

            id = R.id.ivCount2;
            ImageView ivCount2 = ViewBindings.findChildViewById(view, id);
            if (ivCount2 == null) {
                break missingId;
            }

            id = R.id.ivCount3;
            ImageView ivCount3 = ViewBindings.findChildViewById(view, id);
            if (ivCount3 == null) {
                break missingId;
            }

            // The included weekly chart is found as a plain container View first. Only when it
            // exists is it passed to WeekChartBinding2.bind, so a missing container is reported
            // under layout_chart_week_new.
            id = R.id.layout_chart_week_new;
            View vChartWeek = ViewBindings.findChildViewById(view, id);
            if (vChartWeek == null) {
                break missingId;
            }
            WeekChartBinding2 chartWeekBinding = WeekChartBinding2.bind(vChartWeek);

            // Same pattern for the line chart: the container under layout_line_chart is looked up
            // and then wrapped by LineCharBinding.bind.
            id = R.id.layout_line_chart;
            View vChartLine = ViewBindings.findChildViewById(view, id);
            if (vChartLine == null) {
                break missingId;
            }
            LineCharBinding chartLineBinding = LineCharBinding.bind(vChartLine);

            id = R.id.llBg;
            android.widget.LinearLayout llBg = ViewBindings.findChildViewById(view, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.llNotPromise;
            android.widget.LinearLayout llNotPromise = ViewBindings.findChildViewById(view, id);
            if (llNotPromise == null) {
                break missingId;
            }

            // This container is later stored under two field names; the lookup runs once.
            id = R.id.llToTaobao;
            android.widget.LinearLayout llToTaobao = ViewBindings.findChildViewById(view, id);
            if (llToTaobao == null) {
                break missingId;
            }

            id = R.id.llToUrl;
            android.widget.LinearLayout llToUrl = ViewBindings.findChildViewById(view, id);
            if (llToUrl == null) {
                break missingId;
            }

            id = R.id.llUse;
            android.widget.LinearLayout llUse = ViewBindings.findChildViewById(view, id);
            if (llUse == null) {
                break missingId;
            }

            // The single lookup behind both mRecyclerView and rvApps.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(view, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // A view of another type under the pieChart id makes the assignment throw
            // ClassCastException.
            id = R.id.pieChart;
            PieChart pieChart = ViewBindings.findChildViewById(view, id);
            if (pieChart == null) {
                break missingId;
            }

            // The three app name lookups run in index order; a missing tvAppName2 is reported even
            // if tvAppName3 is also absent.
            id = R.id.tvAppName1;
            TextView tvAppName1 = ViewBindings.findChildViewById(view, id);
            if (tvAppName1 == null) {
                break missingId;
            }

            id = R.id.tvAppName2;
            TextView tvAppName2 = ViewBindings.findChildViewById(view, id);
            if (tvAppName2 == null) {
                break missingId;
            }

            id = R.id.tvAppName3;
            TextView tvAppName3 = ViewBindings.findChildViewById(view, id);
            if (tvAppName3 == null) {
                break missingId;
            }

            id = R.id.tvCount1;
            TextView tvCount1 = ViewBindings.findChildViewById(view, id);
            if (tvCount1 == null) {
                break missingId;
            }

            id = R.id.tvCount2;
            TextView tvCount2 = ViewBindings.findChildViewById(view, id);
            if (tvCount2 == null) {
                break missingId;
            }

            id = R.id.tvCount3;
            TextView tvCount3 = ViewBindings.findChildViewById(view, id);
            if (tvCount3 == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(view, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvDayContinueUse;
            TextView tvDayContinueUse = ViewBindings.findChildViewById(view, id);
            if (tvDayContinueUse == null) {
                break missingId;
            }

            id = R.id.tvLikeType;
            TextView tvLikeType = ViewBindings.findChildViewById(view, id);
            if (tvLikeType == null) {
                break missingId;
            }

            id = R.id.tvLv;
            TextView tvLv = ViewBindings.findChildViewById(view, id);
            if (tvLv == null) {
                break missingId;
            }

            id = R.id.tvMouseUseTime;
            TextView tvMouseUseTime = ViewBindings.findChildViewById(view, id);
            if (tvMouseUseTime == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(view, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalUse;
            TextView tvTotalUse = ViewBindings.findChildViewById(view, id);
            if (tvTotalUse == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(view, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvWeeklyType;
            TextView tvWeeklyType = ViewBindings.findChildViewById(view, id);
            if (tvWeeklyType == null) {
                break missingId;
            }

            // The eight vView lookups follow in index order and need only a View, so they never
            // fail on type, only on absence.
            id = R.id.vView1;
            View vView1 = ViewBindings.findChildViewById(view, id);
            if (vView1 == null) {
                break missingId;
            }

            id = R.id.vView2;
            View vView2 = ViewBindings.findChildViewById(view, id);
            if (vView2 == null) {
                break missingId;
            }

            id = R.id.vView3;
            View vView3 = ViewBindings.findChildViewById(view, id);
            if (vView3 == null) {
                break missingId;
            }

            id = R.id.vView4;
            View vView4 = ViewBindings.findChildViewById(view, id);
            if (vView4 == null) {
                break missingId;
            }

            id = R.id.vView5;
            View vView5 = ViewBindings.findChildViewById(view, id);
            if (vView5 == null) {
                break missingId;
            }

            id = R.id.vView6;
            View vView6 = ViewBindings.findChildViewById(view, id);
            if (vView6 == null) {
                break missingId;
            }

            id = R.id.vView7;
            View vView7 = ViewBindings.findChildViewById(view, id);
            if (vView7 == null) {
                break missingId;
            }

            id = R.id.vView8;
            View vView8 = ViewBindings.findChildViewById(view, id);
            if (vView8 == null) {
                break missingId;
            }

            // rootView is passed for both rootView and rootLayout. Each remaining argument fills
            // one field or an alias pair, as the constructor assigns.
            return new FragmentWeeklyBinding(
                    rootView,
                    banner,
                    rootView,
                    ivCount1,
                    ivCount2,
                    ivCount3,
                    chartWeekBinding,
                    chartLineBinding,
                    llBg,
                    llNotPromise,
                    llToTaobao,
                    llToUrl,
                    llUse,
                    mRecyclerView,
                    pieChart,
                    tvAppName1,
                    tvAppName2,
                    tvAppName3,
                    tvCount1,
                    tvCount2,
                    tvCount3,
                    tvDay,
                    tvDayContinueUse,
                    tvLikeType,
                    tvLv,
                    tvMouseUseTime,
                    tvTopTitle,
                    tvTotalUse,
                    tvType,
                    tvWeeklyType,
                    vView1,
                    vView2,
                    vView3,
                    vView4,
                    vView5,
                    vView6,
                    vView7,
                    vView8
            );
        }
        // Only reached through a break; getResourceName converts the missing id, for example that
        // of tvWeeklyType, into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
