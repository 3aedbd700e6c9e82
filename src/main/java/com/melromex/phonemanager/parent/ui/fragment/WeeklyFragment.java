/*
 * Shows a child's weekly phone-usage report: an ad carousel, a usage-level bar, the busiest time
 * slot and day, most-used and most-opened apps, a per-day grid, a pie chart of broken promises, a
 * line chart across time slots, and two study figures. onViewCreated finds the views, configures
 * the pie chart and click handlers, then starts the weekly, study and banner requests; loadData
 * runs again whenever the fragment is unhidden. Each response is posted to the UI thread, and the
 * weekly one is stored in weeklyDetails, which bindWeeklyData and then updateLineChart read to
 * fill every section. The lists handed to the adapters at construction are cleared and refilled in
 * place before each notifyDataSetChanged.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.StudyDateDetails;
import com.melromex.phonemanager.parent.entity.WeeklyDetailsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.view.LineCharView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.adapter.ChartWeekAdapter;
import app.adapter.AppProgressAdapter;
import app.adapter.WeekAdapter;
import com.phonemanager.parent.core.ui.base.ChartClickListener;
import base.BaseFragment;
import app.util.AppInstallUtil;
import app.util.DensityUtils;
import com.phonemanager.parent.core.util.SpanUtils;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.AdRouter;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * The request callbacks below use hideLoading and showToast, which this class calls without
 * defining them, so they come from BaseFragment.
 */
public class WeeklyFragment extends BaseFragment {

    /**
     * Found by id in initViews; scoreText and halfScoreText show the line chart's axis top and
     * half mark, and levelText names the usage level and is moved to sit over the active level
     * bar.
     */
    public TextView levelText, scoreText, halfScoreText, typeText, likeTypeText, useCount1, useCount2, useCount3, appName1,
            appName2, appName3, totalUseText, mouseUseText, dayText, continueUseText;
    /**
     * Bound by ButterKnife.bind in onViewCreated, unlike most views here, which initViews looks up
     * by hand.
     */
    @BindView(R.id.tv_study_time)
    public TextView tvStudyTime;
    @BindView(R.id.tv_study_word_count)
    public TextView tvStudyWordCount;
    /**
     * Eight bars of the level scale; applyLevelStyle colours bars 2 through the current level and
     * resets the rest to the common colour, and this class never sets levelBar1's colour.
     */
    public View levelBar1, levelBar2, levelBar3, levelBar4, levelBar5, levelBar6, levelBar7, levelBar8;
    public PieChart pieChart;
    public View rootView;
    public RecyclerView appRecyclerView, chartRecyclerView, weekRecyclerView;
    /**
     * Backing list of appAdapter; bindWeeklyData clears and refills it from oftenUseApps on every
     * weekly response.
     */
    public List<PersonalAppEntity> oftenUseAppList = new ArrayList<>();
    public AppProgressAdapter appAdapter;
    public LinearLayout noPromiseLayout, levelTestLayout, taobaoLayout;
    public ImageView appIcon1, appIcon2, appIcon3;
    public ChartWeekAdapter dayIntervalAdapter;
    public WeekAdapter weekDayAdapter;
    /**
     * Both lists get one entry per weekIntervalList item, in the same order, so a cell in the
     * chart grid and the label grid below it describe the same day.
     */
    public List<DailyEntity.Interval> dayIntervals = new ArrayList<>();
    public List<String> dayLabels = new ArrayList<>();
    /**
     * Created in initPieChart from the chart's own animator and viewport handler, then installed
     * as the chart's renderer.
     */
    public PieChartRenderer pieRenderer;
    /**
     * Eight slice colours as hex strings, parsed with Color.parseColor when the pie data is built.
     */
    public String[] pieColors = {"#B8E5FF", "#ffe2a7", "#ffcccc", "#c8deff", "#a1f2b9", "#d7cfff", "#ffcfb2", "#b8e5ff"};
    /**
     * Latest weekly response; null until the first one arrives, and replaced each time loadData
     * succeeds again.
     */
    public WeeklyDetailsEntity weeklyDetails;
    public Banner adBanner;//banner
    /**
     * Usage level from 1 to 8; starts at 8 and is overwritten by each applyLevelStyle call.
     */
    public int levelIndex = 8;

    /**
     * Wall-clock milliseconds of the most recent onResume; onDestroy measures the page time from
     * here.
     */
    public long resumeTime = 0;


    /**
     * Inflates fragment_weekly and keeps the root in rootView, which initViews searches for every
     * child view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the inflater does not attach the layout and does not apply the layout's
        // root layout attributes against container.
        this.rootView = inflater.inflate(R.layout.fragment_weekly, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The time sent is whole seconds since the last resume; resumed at 10 000 ms and destroyed
        // at 75 500 ms gives 65 500 / 1000 = 65, the half second dropped by long division.
        super.onDestroy();
        //周报详情页面埋点（周报）
        EventTracker.trackPageTime(this.getContext(), "周报详情", "周报", (System.currentTimeMillis() - resumeTime) / 1000L, "周报");
    }

    @SuppressLint("CheckResult")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each resume, so a pause and resume restarts the page-time count used in
        // onDestroy.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            initViews(view);
            initPieChart();
            bindClickListeners();
            loadData();
            loadAdBanner();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Fetches the ad list for the "DataBannerNewSize" placement and hands it to onAdsLoaded;
     * RxLife.to(this) ties the subscription to this fragment's lifecycle.
     */
    @SuppressLint("CheckResult")
    public final void loadAdBanner() {
        try {
            // No observeOn is applied, so the success callback may run off the main thread, which
            // is why onAdsLoaded posts its work with runOnUiThread.
            NetServer.getInstance().banner("DataBannerNewSize")
                    .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(rtnAdList -> onAdsLoaded(rtnAdList), e -> {
                        // Neither branch acts on the error, so a failed request leaves the banner
                        // as the layout declares it; only an exception raised inside this handler
                        // reaches the logger.
                        try {
                            if (e instanceof ParseException) {
                                // banner errors are not shown to the user
                            } else {
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }

                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The list is raw; setupAdBanner casts each element to AdEntity. getActivity() is used
     * directly, so the fragment must still be attached when the response arrives.
     */
    private void onAdsLoaded(List ads) throws Throwable {
        getActivity().runOnUiThread(() -> setupAdBanner(ads));
    }

    /**
     * Sizes the banner to the screen width less 32 dp, with a height that keeps the first ad's
     * aspect ratio for every slide. For a 1080 px screen at density 3, width = 1080 − 96 = 984; a
     * first ad of 750 × 300 gives 984 × 300 / 750 = 393 after integer division.
     */
    private void setupAdBanner(List ads) {
        try {
            // An empty list hides the banner entirely and sets up no adapter.
            if (ads.size() == 0) {
                adBanner.setVisibility(View.GONE);
            } else {
                adBanner.setVisibility(View.VISIBLE);
                int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32);
                AdEntity adEntityFirst = (AdEntity) ads.get(0);
                // Integer arithmetic multiplies before dividing, so the ratio is not lost to
                // truncation; the product stays within int for ordinary screen and image sizes.
                int height = width * adEntityFirst.height / adEntityFirst.width;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                // The margins are 10 dp left and right and 16 dp top and bottom, applied as
                // LinearLayout parameters, so the banner's parent must be a LinearLayout.
                params.leftMargin = DensityUtils.dp2px(getActivity(), 10);
                params.rightMargin = DensityUtils.dp2px(getActivity(), 10);
                params.bottomMargin = DensityUtils.dp2px(getActivity(), 16);
                params.topMargin = DensityUtils.dp2px(getActivity(), 16);
                adBanner.setLayoutParams(params);
                // URLs are collected in ads order, so a banner position indexes ads directly in
                // the click handler.
                List<String> imageUrlList = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    imageUrlList.add((((AdEntity) ads.get(i)).pictureUrl));
                }
                // Slides rotate every 3000 ms with a circle indicator; each image is loaded by
                // Glide with 30 px rounded corners.
                adBanner.setAdapter(new BannerImageAdapter<String>(imageUrlList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(getContext()), false).setLoopTime(3000).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        try {
                            // Ads whose redirect is empty or null are shown but ignore taps; any
                            // other ad is passed whole to AdRouter.openRedirect, which decides
                            // where it leads.
                            if (TextUtils.isEmpty(((AdEntity) ads.get(position)).redirect)) {
                                return;
                            }
                            AdRouter.openRedirect(WeeklyFragment.this.getContext(), (AdEntity) ads.get(position));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Looks up every view from rootView and wires the three RecyclerViews to their adapters and
     * backing lists; it must run after onCreateView has set rootView.
     */
    public final void initViews(View view) {
        this.typeText = (TextView) rootView.findViewById(R.id.tvType);
        this.likeTypeText = (TextView) rootView.findViewById(R.id.tvLikeType);
        this.adBanner = (Banner) rootView.findViewById(R.id.banner);
        this.totalUseText = (TextView) rootView.findViewById(R.id.tvTotalUse);
        this.mouseUseText = (TextView) rootView.findViewById(R.id.tvMouseUseTime);
        this.dayText = (TextView) rootView.findViewById(R.id.tvDay);
        this.continueUseText = (TextView) rootView.findViewById(R.id.tvDayContinueUse);
        this.useCount1 = (TextView) rootView.findViewById(R.id.tvCount1);
        this.useCount2 = (TextView) rootView.findViewById(R.id.tvCount2);
        this.useCount3 = (TextView) rootView.findViewById(R.id.tvCount3);
        this.appIcon1 = (ImageView) rootView.findViewById(R.id.ivCount1);
        this.appIcon2 = (ImageView) rootView.findViewById(R.id.ivCount2);
        this.appIcon3 = (ImageView) rootView.findViewById(R.id.ivCount3);
        this.appName1 = (TextView) rootView.findViewById(R.id.tvAppName1);
        this.appName2 = (TextView) rootView.findViewById(R.id.tvAppName2);
        this.appName3 = (TextView) rootView.findViewById(R.id.tvAppName3);
        this.appRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        this.noPromiseLayout = (LinearLayout) rootView.findViewById(R.id.llNotPromise);
        this.pieChart = (PieChart) rootView.findViewById(R.id.pieChart);
        this.scoreText = (TextView) rootView.findViewById(R.id.text1);
        this.halfScoreText = (TextView) rootView.findViewById(R.id.text2);
        this.levelText = (TextView) rootView.findViewById(R.id.tvLv);
        this.levelTestLayout = (LinearLayout) rootView.findViewById(R.id.llToUrl);
        this.levelBar1 = rootView.findViewById(R.id.vView1);
        this.levelBar2 = rootView.findViewById(R.id.vView2);
        this.levelBar3 = rootView.findViewById(R.id.vView3);
        this.levelBar4 = rootView.findViewById(R.id.vView4);
        this.levelBar5 = rootView.findViewById(R.id.vView5);
        this.levelBar6 = rootView.findViewById(R.id.vView6);
        this.levelBar7 = rootView.findViewById(R.id.vView7);
        this.levelBar8 = rootView.findViewById(R.id.vView8);
        this.taobaoLayout = (LinearLayout) rootView.findViewById(R.id.llToTaobao);
        // The item click callback is empty, so tapping an app row does nothing.
        this.appAdapter = new AppProgressAdapter(oftenUseAppList, personalAppEntity -> {
        });
        //禁止滑动
        appRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()) {
            // Returning false keeps the list from scrolling on its own, so it shows all rows and
            // moves with the page that contains it.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Without this, the list would still take part in nested scrolling with its scrolling
        // parent.
        appRecyclerView.setNestedScrollingEnabled(false);
        appRecyclerView.setAdapter(appAdapter);
        chartRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerViewChart);
        // Bars for each day come from dayIntervals; the adapter also receives the week's maximum
        // through setMaxValue in bindWeeklyData.
        dayIntervalAdapter = new ChartWeekAdapter(getContext(), dayIntervals, new ChartClickListener(this));
        // Seven columns put a seven-day week on one row; a longer list wraps onto further rows.
        chartRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        chartRecyclerView.setAdapter(dayIntervalAdapter);
        weekRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerViewWeek);
        // Day labels share the seven-column grid, so each label lines up with the chart cell of
        // the same index.
        weekDayAdapter = new WeekAdapter(getContext(), dayLabels);
        weekRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        weekRecyclerView.setAdapter(weekDayAdapter);
        lineChart = (LineCharView) rootView.findViewById(R.id.lineCharView);
    }

    /**
     * Custom line chart filled by updateLineChart with one point per time slot plus a leading zero
     * point.
     */
    public LineCharView lineChart;

    /**
     * 初始化饼图
     */
    public final void initPieChart() {
        //设置饼图的描述
        resetChartDescription();
        //设置饼图的中心文本大小
        pieChart.setCenterTextSize(10f);
        //设置饼图是否可以旋转
        pieChart.setRotationEnabled(false);
        //设置是否绘制标签
        pieChart.setDrawEntryLabels(false);
        //设置饼图的中心圆孔半径
        pieChart.setHoleRadius(70f);
        // With the hole turned off, slices run to the centre, so the hole radius and centre text
        // settings above have no hole to apply to.
        pieChart.setDrawHoleEnabled(false);
        // The legend is hidden; slice labels come from the value formatter set in bindWeeklyData
        // and are drawn outside the slices.
        pieChart.getLegend().setEnabled(false);
        // The renderer is built from the chart's own animator and viewport handler before being
        // installed, so it draws with the chart's current animation state and bounds.
        pieRenderer = new PieChartRenderer(pieChart, pieChart.getAnimator(), pieChart.getViewPortHandler());
        pieChart.setRenderer(pieRenderer);
    }


    /**
     * 加载数据
     */
    @SuppressLint("CheckResult")
    public void loadData() {
        try {
            // Without a selected kid or its device info there is nothing to query, so the method
            // returns before any request and leaves the views as they are.
            if (MyApplication.getMyApplication().getKidInfoEntity() == null || MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null) {
                return;
            }
            // Offsets 0 and −6 passed to DateUtils.getDateString give the end and start of a
            // seven-day span ending today, sent as one "start~end" string.
            String endTime = DateUtils.getDateString(0);
            String startTime = DateUtils.getDateString(-6);
            // doFinally calls onRequestFinished after success or error, so the loading indicator
            // is hidden either way; errors go to handleWeeklyError.
            NetServer.getInstance().getWeeklyDetails(MyApplication.getMyApplication().getKidInfoEntity().kidId, startTime + "~" + endTime)
                    .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(() -> onRequestFinished())
                    .to(RxLife.to(this))
                    .subscribe(result -> onWeeklyDetailsLoaded(result), e -> handleWeeklyError(e));
            // The study figures are a separate request whose failure does not affect the weekly
            // report; on error both figures are reset to "0".
            NetServer.getInstance().getStudyPlanDetail(MyApplication.getMyApplication().getKidInfoEntity().kidId, 2)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> onStudyStatsLoaded(result), e -> onStudyPlanError(e));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 更新折线图
     */
    public final void updateLineChart() {
        // Builds one y value per time slot in minutes, led by an extra 0 with a blank label so the
        // line starts from zero. Slots of 1800, 7200, 3600 and 0 give y = [0, 30, 120, 60, 0] and
        // five blank labels.
        ArrayList<Double> yValList = new ArrayList<Double>();
        ArrayList<String> xLabelList = new ArrayList<String>();
        xLabelList.add("");
        double maxY = 0.0;
        int maxPosi = -1;
        int maxMinute = 0, maxNum = 0;
        yValList.add(0.0);
        for (int i = 0; i < weeklyDetails.intervalPerSixHour.size(); i++) {
            xLabelList.add("");
            yValList.add(weeklyDetails.intervalPerSixHour.get(i).intervalValue / 60.0);
        }
        // maxY starts at 0 and includes the leading point, so it is never negative; it is passed
        // to setData truncated to int, so 120.5 becomes 120.
        for (int i = 0; i < yValList.size(); i++) {
            if (yValList.get(i) > maxY) {
                maxY = yValList.get(i);
            }
        }

        // The strict greater-than keeps the earliest slot on ties. maxPosi indexes
        // intervalPerSixHour, so in yValList the same slot sits one place later because of the
        // leading point.
        for (int i = 0; i < weeklyDetails.intervalPerSixHour.size(); i++) {
            // Only slots whose value is at least 60 can be marked as the peak. If none qualify,
            // maxPosi stays -1 and maxMinute is 0, giving a 0/0 scale.
            if (weeklyDetails.intervalPerSixHour.get(i).intervalValue > maxNum && weeklyDetails.intervalPerSixHour.get(i).intervalValue != 0 && weeklyDetails.intervalPerSixHour.get(i).intervalValue >= 60) {
                maxNum = weeklyDetails.intervalPerSixHour.get(i).intervalValue;
                maxPosi = i;
            }
        }
        // Integer division to whole minutes: 7200 becomes 120 and 119 becomes 1.
        maxMinute = maxNum / 60;
        if (maxMinute < 100) {
            // The axis top is 80% of the busiest slot in minutes, rounded up to a step of 10 below
            // 100 minutes, or 100 at 100 minutes and above. For example, 50 min gives ceil(4.0)·10
            // = 40, with a half mark of 20. 250 min gives ceil(2.0)·100 = 200, with a half mark of
            // 100.
            int score10 = (int) (Math.ceil(maxMinute * 0.8 / 100 * 10) * 10);
            scoreText.setText(score10 + "分");
            halfScoreText.setText(score10 / 2 + "分");
        } else {
            // At 120 minutes: ceil(120 × 0.8 / 100) = ceil(0.96) = 1, so the top reads 100 and the
            // half mark 50.
            int score100 = (int) (Math.ceil(maxMinute * 0.8 / 100) * 100);
            scoreText.setText(score100 + "分");
            halfScoreText.setText(score100 / 2 + "分");
        }
        // The peak index is set before setData, then invalidate asks the view to redraw with both.
        lineChart.setMaxPosi(maxPosi);
        lineChart.setData(yValList, xLabelList, (int) maxY);
        lineChart.invalidate();

    }

    /**
     * Posts to the UI thread because the response callback may run on another thread;
     * showStudyStats then writes the two figures.
     */
    private void onStudyStatsLoaded(StudyDateDetails data) throws Throwable {
        getActivity().runOnUiThread(() -> showStudyStats(data));
    }

    /**
     * Both figures are shown as their plain numeric string with no unit or formatting.
     */
    private void showStudyStats(StudyDateDetails studyDateDetails) {
        tvStudyTime.setText(String.valueOf(studyDateDetails.getStudyTime()));
        tvStudyWordCount.setText(String.valueOf(studyDateDetails.getWordIncr()));
    }

    /**
     * Any failure of the study request shows zeros rather than leaving old figures in place.
     */
    private void onStudyPlanError(Throwable error) throws Throwable {
        getActivity().runOnUiThread(() -> resetStudyStats());
    }

    private void resetStudyStats() {
        tvStudyTime.setText("0");
        tvStudyWordCount.setText("0");
    }

    /**
     * Runs through doFinally on the weekly request only; the study and banner requests never touch
     * the loading indicator.
     */
    private void onRequestFinished() throws Throwable {
        hideLoading();
    }

    /**
     * A ParseException shows its own message to the user; every other failure shows a fixed
     * network-error message. Any exception raised while showing the toast is only logged.
     */
    private void handleWeeklyError(Throwable error) throws Throwable {
        try {
            if (error instanceof ParseException) {
                showToast(error.getMessage());
            } else {
                showToast("网络异常，请稍后再试");
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Posts the binding to the UI thread, where the views can be changed.
     */
    private void onWeeklyDetailsLoaded(WeeklyDetailsEntity data) throws Throwable {
        getActivity().runOnUiThread(() -> showWeeklyDetails(data));
    }

    /**
     * The field is set before binding because bindWeeklyData, updateLineChart and the pie value
     * formatter all read weeklyDetails rather than a parameter.
     */
    private void showWeeklyDetails(WeeklyDetailsEntity data) {
        this.weeklyDetails = data;
        bindWeeklyData();
    }

    /**
     * 设置数据
     */
    public final void bindWeeklyData() {
        // One try block covers the whole binding, so an exception in any section, such as an empty
        // list read at index 0, stops the sections after it and is only logged.
        try {
            // An empty or null top category shows a placeholder here, while likeTypeText below
            // shows the raw value.
            typeText.setText(TextUtils.isEmpty(weeklyDetails.topCategory) ? "无" : weeklyDetails.topCategory);
            likeTypeText.setText(weeklyDetails.topCategory);
            totalUseText.setText("总使用时长" + DateUtils.formatDuration(weeklyDetails.appsTotalUsingAt));
            // The colour span starts at index 5, the length of the fixed five-character prefix, so
            // only the formatted duration is highlighted.
            totalUseText.setText(SpanUtils.getColoredText(totalUseText.getText().toString(), getResources().getColor(R.color.app_color_strong), 5, totalUseText.getText().toString().length()));

            // The level scale is set from the weekly total before the rest of the sections are
            // filled.
            applyLevelStyle(weeklyDetails.appsTotalUsingAt);

            // Finds the busiest time slot; ties keep the first, and if every slot is 0 the index
            // stays 0, so the first slot is named.
            int maxInterval = 0, maxValue = 0;
            for (int i = 0; i < weeklyDetails.intervalPerSixHour.size(); i++) {
                if (weeklyDetails.intervalPerSixHour.get(i).intervalValue > maxValue) {
                    maxValue = weeklyDetails.intervalPerSixHour.get(i).intervalValue;
                    maxInterval = i;
                }
            }
            // Indices 0 to 3 each choose a time-of-day word ahead of the slot's key; any higher
            // index matches no branch and leaves the text from the previous binding.
            if (maxInterval == 0) {
                mouseUseText.setText("主要集中在凌晨" + weeklyDetails.intervalPerSixHour.get(maxInterval).intervalKey + "使用");
            } else if (maxInterval == 1) {
                mouseUseText.setText("主要集中在早上" + weeklyDetails.intervalPerSixHour.get(maxInterval).intervalKey + "使用");
            } else if (maxInterval == 2) {
                mouseUseText.setText("主要集中在下午" + weeklyDetails.intervalPerSixHour.get(maxInterval).intervalKey + "使用");
            } else if (maxInterval == 3) {
                mouseUseText.setText("主要集中在晚上" + weeklyDetails.intervalPerSixHour.get(maxInterval).intervalKey + "使用");
            }
            // The span starts at 7, the length of the fixed prefix including the time-of-day word,
            // so the slot key and the trailing word are highlighted.
            mouseUseText.setText(SpanUtils.getColoredText(mouseUseText.getText().toString(), getResources().getColor(R.color.app_color_strong), 7, mouseUseText.getText().toString().length()));
            // Finds the busiest day the same way: the first day with the largest value, or day 0
            // if all are 0.
            int maxDay = 0, maxDayValue = 0;
            for (int i = 0; i < weeklyDetails.weekIntervalList.size(); i++) {
                if (weeklyDetails.weekIntervalList.get(i).intervalValue > maxDayValue) {
                    maxDayValue = weeklyDetails.weekIntervalList.get(i).intervalValue;
                    maxDay = i;
                }
            }

            dayText.setText("本周在" + weeklyDetails.weekIntervalList.get(maxDay).intervalKey);
            // The prefix is three characters, so the highlight starts at index 3 and covers the
            // day key.
            dayText.setText(SpanUtils.getColoredText(dayText.getText().toString(), getResources().getColor(R.color.app_color_strong), 3, dayText.getText().toString().length()));
            continueUseText.setText("日总使用最长为" + DateUtils.formatDuration(weeklyDetails.weekIntervalList.get(maxDay).intervalValue));
            // Again the highlight skips the seven-character prefix and covers the formatted
            // duration.
            continueUseText.setText(SpanUtils.getColoredText(continueUseText.getText().toString(), getResources().getColor(R.color.app_color_strong), 7, continueUseText.getText().toString().length()));
            oftenUseAppList.clear();
            // Sums appTotalUsingAt over all apps while rebuilding the list; three apps at 600, 300
            // and 100 give 1000, passed to setTotalTime before the adapter redraws.
            int appsTotalUsingAt = 0;
            for (int i = 0; i < weeklyDetails.oftenUseApps.size(); i++) {
                appsTotalUsingAt += weeklyDetails.oftenUseApps.get(i).appTotalUsingAt;
                PersonalAppEntity personalAppEntity = new PersonalAppEntity();
                personalAppEntity.setAppName(weeklyDetails.oftenUseApps.get(i).appName);
                personalAppEntity.setIcon(weeklyDetails.oftenUseApps.get(i).appIcon);
                personalAppEntity.setUseTime(weeklyDetails.oftenUseApps.get(i).appTotalUsingAt);
                oftenUseAppList.add(personalAppEntity);
            }
            appAdapter.setTotalTime(appsTotalUsingAt);
            appAdapter.notifyDataSetChanged();
            // Fills up to three fixed slots; the text of unused slots is blanked but no icon is
            // loaded for them. A size of 0, or above 3, matches no case and leaves all three slots
            // as they were.
            switch (weeklyDetails.oftenOpenApps.size()) {
                case 0:
                    break;
                case 1:
                    appName1.setText(weeklyDetails.oftenOpenApps.get(0).appName);
                    appName2.setText("");
                    appName3.setText("");
                    useCount1.setText(weeklyDetails.oftenOpenApps.get(0).useCount + "次");
                    useCount2.setText("");
                    useCount3.setText("");
                    // Glide shows the common app icon when the icon URL fails to load.
                    Glide.with(this)
                            .load(weeklyDetails.oftenOpenApps.get(0).appIcon)
                            .error(R.mipmap.icon_commom_app)
                            .into(appIcon1);
                    break;
                case 2:
                    appName1.setText(weeklyDetails.oftenOpenApps.get(0).appName);
                    appName2.setText(weeklyDetails.oftenOpenApps.get(1).appName);
                    appName3.setText("");
                    useCount1.setText(weeklyDetails.oftenOpenApps.get(0).useCount + "次");
                    useCount2.setText(weeklyDetails.oftenOpenApps.get(1).useCount + "次");
                    useCount3.setText("");
                    Glide.with(this)
                            .load(weeklyDetails.oftenOpenApps.get(0).appIcon)
                            .error(R.mipmap.icon_commom_app)
                            .into(appIcon1);
                    Glide.with(this)
                            .load(weeklyDetails.oftenOpenApps.get(1).appIcon)
                            .error(R.mipmap.icon_commom_app)
                            .into(appIcon2);
                    break;
                case 3:
                    appName1.setText(weeklyDetails.oftenOpenApps.get(0).appName);
                    appName2.setText(weeklyDetails.oftenOpenApps.get(1).appName);
                    appName3.setText(weeklyDetails.oftenOpenApps.get(2).appName);
                    useCount1.setText(weeklyDetails.oftenOpenApps.get(0).useCount + "次");
                    useCount2.setText(weeklyDetails.oftenOpenApps.get(1).useCount + "次");
                    useCount3.setText(weeklyDetails.oftenOpenApps.get(2).useCount + "次");
                    Glide.with(this)
                            .load(weeklyDetails.oftenOpenApps.get(0).appIcon)
                            .error(R.mipmap.icon_commom_app)
                            .into(appIcon1);
                    Glide.with(this)
                            .load(weeklyDetails.oftenOpenApps.get(1).appIcon)
                            .error(R.mipmap.icon_commom_app)
                            .into(appIcon2);
                    Glide.with(this)
                            .load(weeklyDetails.oftenOpenApps.get(2).appIcon)
                            .error(R.mipmap.icon_commom_app)
                            .into(appIcon3);
                    break;
            }
            // Rebuilds both grids from weekIntervalList while tracking the largest day value,
            // which the chart adapter receives through setMaxValue.
            dayIntervals.clear();
            dayLabels.clear();
            int maxIntervalValue = 0;
            for (int i = 0; i < weeklyDetails.weekIntervalList.size(); i++) {
                if (maxIntervalValue < weeklyDetails.weekIntervalList.get(i).intervalValue) {
                    maxIntervalValue = weeklyDetails.weekIntervalList.get(i).intervalValue;
                }
                DailyEntity.Interval interval = new DailyEntity.Interval();
                interval.intervalKey = (weeklyDetails.weekIntervalList.get(i).intervalKey);
                interval.intervalValue = (weeklyDetails.weekIntervalList.get(i).intervalValue);
                dayIntervals.add(interval);
                // The label is the third part of intervalDate split on "-", so a year-month-day
                // value yields its day plus the day suffix; a date without two dashes throws and
                // ends the binding.
                String[] dates = weeklyDetails.weekIntervalList.get(i).intervalDate.split("-");
                dayLabels.add(dates[2] + "日");
            }
            dayIntervalAdapter.setMaxValue(maxIntervalValue);
            dayIntervalAdapter.notifyDataSetChanged();
            weekDayAdapter.notifyDataSetChanged();

            // A null or empty list shows the placeholder layout and hides the chart; otherwise the
            // chart is rebuilt from scratch.
            if (weeklyDetails.failPromiseList == null || weeklyDetails.failPromiseList.size() == 0) {
                noPromiseLayout.setVisibility(View.VISIBLE);
                pieChart.setVisibility(View.GONE);
            } else {
                noPromiseLayout.setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
                //中心文字
                pieChart.setCenterText("");
                //违约总次数
                int count = 0;
                // Total breaches across all promises, used as the denominator for each slice.
                for (int i = 0; i < weeklyDetails.failPromiseList.size(); i++) {
                    count += weeklyDetails.failPromiseList.get(i).failCount;
                }
                List<PieEntry> entries = new ArrayList<>();
                for (int i = 0; i < weeklyDetails.failPromiseList.size(); i++) {
                    // Each slice is its share of the total as a float; counts 3 and 1 give 0.75
                    // and 0.25.
                    float percent = (float) weeklyDetails.failPromiseList.get(i).failCount / count;
                    entries.add(new PieEntry(percent, ""));
                }

                //饼图颜色
                List<Integer> colors = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) {
                    // Colours are taken by slice index from pieColors, which holds eight entries,
                    // and repeat from the first after the eighth slice.
                    colors.add(Color.parseColor(pieColors[i % pieColors.length]));
                }
                //饼图数据集
                PieDataSet dataSet = new PieDataSet(entries, "");
                //饼块之间的间隙
                dataSet.setSliceSpace(1f);
                //饼图颜色
                dataSet.setColors(colors);
                //线条颜色
                dataSet.setValueLineColor(getResources().getColor(R.color.text_color_3));
                //文字大小
                dataSet.setValueTextSize(10);
                //数值显示在饼块外
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                // A one-element array lets the anonymous formatter change its counter, since
                // captured locals must be effectively final.
                final int[] index = {0};

                // The label ignores value and instead reads failPromiseList at index[0], which
                // advances on each call and returns to 0 after the last entry, so labels follow
                // list order when slices are formatted in order.
                dataSet.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // The label is the promise name, a line break from the system line
                        // separator, and the breach count.
                        String content = weeklyDetails.failPromiseList.get(index[0]).promiseName + System.getProperty("line.separator") + "违约" + weeklyDetails.failPromiseList.get(index[0]).failCount + "次";
                        if (index[0] == weeklyDetails.failPromiseList.size() - 1) {
                            index[0] = 0;
                        } else {
                            index[0]++;
                        }
                        return content;
                    }
                });
                //饼图数据
                PieData data = new PieData(dataSet);
                // Setting new data replaces the previous week's slices, and invalidate redraws the
                // chart.
                pieChart.setData(data);
                pieChart.invalidate();
            }
            // Runs last and only if the sections above bound without an exception.
            updateLineChart();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 使用等级
     */
    public final void applyLevelStyle(long appsTotalUsingAt) {
        // Daily average by long division, compared against inclusive thresholds in the same unit
        // as appsTotalUsingAt. A total of 50 400 gives 7200 per day, which fails 60 × 60 = 3600
        // but passes 120 × 60 = 7200, so the level is 4.
        long dayAppTime = appsTotalUsingAt / 7;
        if (dayAppTime <= 6 * 60) {
            levelIndex = 1;
        } else if (dayAppTime <= 24 * 60) {
            levelIndex = 2;
        } else if (dayAppTime <= 60 * 60) {
            levelIndex = 3;
        } else if (dayAppTime <= 120 * 60) {
            levelIndex = 4;
        } else if (dayAppTime <= 240 * 60) {
            levelIndex = 5;
        } else if (dayAppTime <= 360 * 60) {
            levelIndex = 6;
        } else if (dayAppTime <= 480 * 60) {
            levelIndex = 7;
        } else {
            levelIndex = 8;
        }

        // Each case sets the level name, gives bars 2 through the level their own colours and the
        // rest the common colour, then moves levelText over that level's bar once the layout is
        // known.
        switch (levelIndex) {
            case 1:
                levelText.setText("手机绝缘体");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                // A bar's position is only known after layout, so the listener waits for the next
                // global layout and removes itself at once to run a single time per call.
                levelBar1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Posting defers reading getLeft until after the current layout pass, when
                        // the bar's final position is set.
                        levelBar1.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    // The text starts 24 dp to the right of the bar's left edge;
                                    // the top margin of 6 is in raw pixels.
                                    lp.leftMargin = levelBar1.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    lp.topMargin = 6;
                                    levelText.setLayoutParams(lp);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                break;
            // Reached when the daily average is above 6 × 60 and at most 24 × 60.
            case 2:
                levelText.setText("2G少年");
                // Only bar 2 takes its level colour; bars 3 to 8 go back to the common colour, so
                // a lower level after a higher one clears the extra bars.
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar2.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                lp.leftMargin = levelBar2.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                lp.topMargin = 6;
                                levelText.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
            // Reached when the daily average is above 24 × 60 and at most 60 × 60; bars 2 and 3
            // take their colours.
            case 3:
                levelText.setText("自律达人");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar3.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                lp.leftMargin = levelBar3.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                lp.topMargin = 6;
                                levelText.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
            // Reached when the daily average is above 60 × 60 and at most 120 × 60; bars 2 to 4
            // take their colours.
            case 4:
                levelText.setText("间歇性选手");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar4.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                lp.leftMargin = levelBar4.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                lp.topMargin = 6;
                                levelText.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
            // Reached when the daily average is above 120 × 60 and at most 240 × 60; bars 2 to 5
            // take their colours.
            case 5:
                levelText.setText("行走的网吧");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar5.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                lp.leftMargin = levelBar5.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                lp.topMargin = 6;
                                levelText.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
            // Reached when the daily average is above 240 × 60 and at most 360 × 60; bars 2 to 6
            // take their colours.
            case 6:
                levelText.setText("重度强迫患者");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar6.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                lp.leftMargin = levelBar6.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                lp.topMargin = 6;
                                levelText.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
            // Reached when the daily average is above 360 × 60 and at most 480 × 60; bars 2 to 7
            // take their colours.
            case 7:
                levelText.setText("叫我“夜太美”");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar7.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                lp.leftMargin = levelBar7.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                lp.topMargin = 6;
                                levelText.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
            // Reached when the daily average is above 480 × 60; every bar from 2 to 8 takes its
            // own colour.
            case 8:
                levelText.setText("走火入魔式");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_8));
                levelBar8.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 在layout()之后回调
                    @Override
                    public void onGlobalLayout() {
                        levelBar8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar8.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                // Unlike the other levels, the text is aligned to the last bar's
                                // left edge with no 24 dp offset.
                                lp.leftMargin = levelBar8.getLeft();
                                lp.topMargin = 6;
                                levelText.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
            // levelIndex is always set to 1–8 above, so this branch is not reached.
            default:
                break;
        }
    }


    /**
     * 清空饼图的描述文本
     */
    public final void resetChartDescription() {
        // An empty description text stops the chart from drawing its default description label.
        pieChart.getDescription().setText("");
    }

    /**
     * 设置点击事件
     */
    public final void bindClickListeners() {
        // Wires the level-test and shop entries; both layouts must already be found by initViews.
        levelTestLayout.setOnClickListener((view) -> openLevelTest(view));
        taobaoLayout.setOnClickListener((view) -> openTaobaoShop(view));
    }


    /**
     * Opens the in-app web view with a fixed title and level-test page passed as the "title" and
     * "url" extras.
     */
    private void openLevelTest(View view) {
        Intent intent = new Intent(this.getContext(), WebviewActivity.class);
        intent.putExtra("title", "手机沉迷等级");
        intent.putExtra("url", "https://www.levelsite.example/h5/level_test/index.html");
        startActivity(intent);
    }

    /**
     * Tries to open the shop in the app whose package is held in tb_taobao, then falls back to the
     * shop's web page. If the app is installed, it first targets that package's shop activity by
     * class name, then retries with a plain VIEW of the app link; if not installed, it tries the
     * plain app link once.
     */
    private void openTaobaoShop(View view) {
        String tb_taobao = "com.taobao.taobao";
        try {
            // Any exception from this check, or from the not-installed branch's startActivity,
            // goes to the outer catch and then to the web page.
            boolean result = AppInstallUtil.isInstalled(getContext(), tb_taobao);
            if (result) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID"));
                    // Naming the exact activity skips the system chooser; if that activity cannot
                    // be started, the catch retries without a class name.
                    intent.setClassName(tb_taobao, "com.taobao.android.shop.activity.ShopHomePageActivity");
                    startActivity(intent);
                    return;
                } catch (Exception e) {

                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID"));
                        // Lets the system resolve the app link; if this also fails, the empty
                        // catch lets control fall through to the web page.
                        startActivity(intent);
                        return;
                    } catch (Exception tex) {
                    }
                }

            } else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Tried even when the package is not found, so any app that handles the link can
                // still open it.
                intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID"));
                startActivity(intent);
                return;
            }
        } catch (Exception e) {
        }
        // fall back to the shop's web page
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=SELLER_ID&shopId=SHOP_ID&inShopPageId=SHOP_PAGE_ID&pathInfo=shop/index2"));
        // NEW_TASK lets the web link open in the handling app's own task rather than this
        // activity's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
