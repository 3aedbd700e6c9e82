/*
 * Shows a parent a daily usage report for the kid held by MyApplication. The report has a total
 * time with an eight-bar dependency meter, foreground and background time with a pie chart and a
 * tabbed app grid, a full app list, category tiles, a 24-column interval chart, study counts and
 * an ad banner. onViewCreated binds the views and builds the adapters over the field lists, then
 * starts loadPageData and loadBanner; loadPageData runs again each time the fragment is shown.
 * Network results are posted to the UI thread, stored in dailyData and spread out by
 * refreshDailyViews, which clears and refills the lists handed to the adapters and then notifies
 * them. Taps open detail activities keyed by kidId and the date from DateUtils.dayOffset(-1), and
 * several taps also send an EventTracker report with the seconds since the last onResume.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.StudyDateDetails;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.push.PushMsgResp;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportAppUseDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportExplainActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportHourUseActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportTypeUseActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyDateLogsActivity;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.PieChartView;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.adapter.AppListAdapter3;
import app.adapter.AppListAdapter2;
import app.adapter.DailyCategoryAdapter;
import app.adapter.ChartAdapter2;
import base.BaseFragment;
import com.melromex.phonemanager.parent.ui.activity.share.CategoryAdapterListener;
import app.util.AdRouter;
import app.util.AppInstallUtil;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;
import app.util.DateUtils;
import com.rxjava.rxlife.RxLife;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleDialog.Position;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class YesterdayDataFragment extends BaseFragment {
    @BindView(R.id.tvStudyTime)
    public TextView tvStudyTime;
    @BindView(R.id.tvStudyWordCount)
    public TextView tvStudyWordCount;
    @BindView(R.id.llNotApps)
    public LinearLayout llNotApps;
    @BindView(R.id.mSlidingTabLayout)
    public CommonTabLayout mSlidingTabLayout;


    /**
     * Holds the view inflated in onCreateView. initViews finds every plain view field through it
     * rather than through its own parameter.
     */
    public View rootView;
    /**
     * Receives a two-value array of slice weights: foreground seconds and background seconds, or
     * the placeholder pair 100 and 0.
     */
    public PieChartView pieChart;
    public TextView useTimeText;
    public TextView bgTimeText;
    public ImageView noticeIcon;
    public TextView totalTimeText;
    public LinearLayout explainLayout;
    public TextView dailyTimeText;
    public Banner adBanner;

    public RecyclerView chartRecyclerView;
    public TextView topTitle;
    public LinearLayout noRecordLayout;
    public RecyclerView appRecycler;
    public RecyclerView categoryRecycler;
    public TextView moreText;
    /**
     * Handed to categoryAdapter in initViews. refreshDailyViews clears and refills this same list
     * and then notifies the adapter, so the field is never reassigned.
     */
    public List<DailyEntity.CategoryDetail> categoryDetails = new ArrayList<>();
    public ChartAdapter2 chartAdapter;
    public AppListAdapter2 appListAdapter;
    public DailyCategoryAdapter categoryAdapter;
    /**
     * Holds the last successful daily response, set only by applyDailyData and read by
     * refreshDailyViews. It stays null until the first response arrives, so refreshDailyViews must
     * not run before that.
     */
    public DailyEntity dailyData;
    public TextView levelText;
    public LinearLayout toUrlLayout;
    /**
     * These are the eight meter segments. updateLevel colors segments 2 up to the current level,
     * resets the higher ones to view_color_common, and places levelText under the current one.
     */
    public View levelBar1;
    public View levelBar2;
    public View levelBar3;
    public View levelBar4;
    public View levelBar5;
    public View levelBar6;
    public View levelBar7;
    public View levelBar8;
    public LinearLayout taobaoLayout;
    /**
     * The tab order is fixed: index 0 is foreground use and index 1 is background use.
     * filterAppsByTab and updateAppTimeSummary both test those two indices, so the order here and
     * there must match.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    @BindView(R.id.mRecyclerViewApp)
    public RecyclerView mRecyclerViewApp;
    /**
     * Built over filteredApps. The grid shows only the apps that pass the filter for the selected
     * tab.
     */
    public AppListAdapter3 appAdapter;
    /**
     * Holds the subset of allApps that passes the selected tab's filter. Both filter methods clear
     * it first and then refill it, so it never keeps entries from an earlier pass.
     */
    public List<PersonalAppEntity> filteredApps = new ArrayList<>();
    /**
     * Holds every app from the last daily response, in response order. It backs appListAdapter and
     * is the only source for filteredApps and for the time totals.
     */
    public List<PersonalAppEntity> allApps = new ArrayList<>();
    /**
     * Holds the chart cells for chartAdapter. Its content is replaced from dailyData.intervalList
     * on each refresh, and a null intervalList leaves it empty.
     */
    public List<DailyEntity.Interval> intervals = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container. The result is kept in rootView for initViews.
        rootView = inflater.inflate(R.layout.fragment_daily, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counts the whole seconds since the last onResume; integer division drops the
        // milliseconds, so 125900 ms reports 125. The figure is sent as the home-page usage report
        // when the fragment is destroyed.
        long timeLength = (System.currentTimeMillis() - resumeTime) / 1000;
        EventTracker.reportUsage(getContext(), "今日使用数据", "首页", timeLength, "首页");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the data each time the fragment becomes visible again through show and hide, so
        // switching back to it refreshes the report. Hiding it does nothing.
        if (!hidden) {
            loadPageData();
        }
    }

    /**
     * Holds the wall-clock milliseconds stamped on each onResume. Every elapsed-time report in
     * this class measures from this value.
     */
    public long resumeTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters here. ButterKnife must bind mSlidingTabLayout, mRecyclerViewApp and
        // llNotApps before initViews uses them, and initViews must find noticeIcon and the other
        // views before bindClickListeners attaches to them. The data loads come last because their
        // callbacks write into those views. Any exception skips the remaining steps and is only
        // logged.
        try {
            ButterKnife.bind(this, view);
            initViews(view);
            bindClickListeners();

            loadPageData();
            loadBanner();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Holds the meter level, from 1 to 8, as set by updateLevel. The initial 8 is overwritten by
     * the updateLevel(0) call at the end of initViews.
     */
    public int currentLevel = 8;

    /**
     * Uses rootView rather than its parameter. That is the same view, because onViewCreated
     * receives the view returned by onCreateView.
     */
    public final void initViews(View view) {
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);

        noticeIcon = rootView.findViewById(R.id.ivZhuyi);


        useTimeText = rootView.findViewById(R.id.tvForUseTime);
        bgTimeText = rootView.findViewById(R.id.tvBgTime);
        pieChart = rootView.findViewById(R.id.mPieChartView);
        // Draws a placeholder pie of 100 to 0 before any data arrives. updateAppTimeSummary falls
        // back to the same pair when both totals are zero.
        pieChart.setData(new float[]{100, 0});

        tabEntities = new ArrayList<>();
        // Index 0 is the foreground tab and index 1 is the background tab, matching the positions
        // tested in the filter code.
        tabEntities.add(new TabEntity("前台使用", 0, 0));
        tabEntities.add(new TabEntity("后台使用", 0, 0));
        mSlidingTabLayout.setTabData(tabEntities);
        // A tab switch only re-filters the apps already in allApps; no request is made.
        // Reselecting the current tab does nothing.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                filterAppsByTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        // Lays out the filtered app icons in four columns.
        mRecyclerViewApp.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Receives filteredApps, which the filter methods clear and refill before calling
        // notifyDataSetChanged. Add and delete controls are turned off for this grid.
        appAdapter = new AppListAdapter3(filteredApps) {
        };
        appAdapter.setShowAdd(false);
        appAdapter.setShowDelete(false);
        mRecyclerViewApp.setAdapter(appAdapter);

        dailyTimeText = rootView.findViewById(R.id.tvDailyTime);
        adBanner = rootView.findViewById(R.id.banner);
        totalTimeText = rootView.findViewById(R.id.tvTotalTime);
        explainLayout = rootView.findViewById(R.id.llToExplain);
        topTitle = rootView.findViewById(R.id.tvTopTitle);
        // The header text is fixed here rather than taken from the response.
        topTitle.setText("您孩子昨天手机依赖程度");
        appRecycler = rootView.findViewById(R.id.mRecyclerView);
        noRecordLayout = rootView.findViewById(R.id.llNotRecord);
        categoryRecycler = rootView.findViewById(R.id.mRecyclerViewCategory);
        moreText = rootView.findViewById(R.id.tvMore);
        levelText = rootView.findViewById(R.id.tvLv);
        toUrlLayout = rootView.findViewById(R.id.llToUrl);
        levelBar1 = rootView.findViewById(R.id.vView1);
        levelBar2 = rootView.findViewById(R.id.vView2);
        levelBar3 = rootView.findViewById(R.id.vView3);
        levelBar4 = rootView.findViewById(R.id.vView4);
        levelBar5 = rootView.findViewById(R.id.vView5);
        levelBar6 = rootView.findViewById(R.id.vView6);
        levelBar7 = rootView.findViewById(R.id.vView7);
        levelBar8 = rootView.findViewById(R.id.vView8);
        taobaoLayout = rootView.findViewById(R.id.llToTaobao);

        chartRecyclerView = rootView.findViewById(R.id.mRecyclerViewChart);
        // A tap on a chart cell reaches onIntervalClick with the cell view, its interval and its
        // adapter position. The 24 columns lay the interval list out in rows of 24 cells.
        chartAdapter = new ChartAdapter2(getContext(), intervals, (view1, entity, position) -> onIntervalClick(view1, entity, position));
        chartRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 24));
        chartRecyclerView.setAdapter(chartAdapter);

        // A tap on a list row is routed to openAppDetail. Checkboxes are hidden and each row's use
        // time is shown.
        appListAdapter = new AppListAdapter2(allApps, (entity) -> openAppDetail(entity));
        appListAdapter.setShowCheckBox(false);
        appListAdapter.setShowUseTime(true);
        appRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        appRecycler.setAdapter(appListAdapter);

        // Category tiles use three columns, with a fresh CategoryAdapterListener.
        categoryAdapter = new DailyCategoryAdapter(categoryDetails, new CategoryAdapterListener());
        categoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        categoryRecycler.setAdapter(categoryAdapter);
        // Seeding the meter with 0 seconds shows level 1 and the "少于6分钟" label until real totals
        // arrive.
        updateLevel(0);
    }

    public final void bindClickListeners() {

        // Each listener only forwards the tapped view to its handler. showAutoRefreshTip uses that
        // view as the bubble anchor; the other handlers ignore it.
        noticeIcon.setOnClickListener(noticeView -> showAutoRefreshTip(noticeView));
        explainLayout.setOnClickListener(explainView -> openDataExplain(explainView));
        moreText.setOnClickListener(moreView -> openCategoryDetail(moreView));
        toUrlLayout.setOnClickListener(urlView -> openLevelTest(urlView));
        taobaoLayout.setOnClickListener(taobaoView -> openTaobaoShop(taobaoView));
    }

    /**
     * Requests the report only when a kid is selected, that kid has deviceInfo, and a "Token"
     * string is stored; otherwise it returns without touching any view. The two requests that
     * follow do not depend on each other, and RxLife ties both subscriptions to this fragment's
     * lifecycle.
     */
    public void loadPageData() {
        try {
            if (MyApplication.getMyApplication().getKidInfoEntity() == null) {
                return;
            }
            if (MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(SpUtils.getString("Token"))) {
                return;
            }
            // Fetches the daily data for the kid's id and the formatted date from dayOffset(-1).
            // openAppDetail, openCategoryDetail and openHourDetail build the same date, so each
            // detail screen asks for the same day. doFinally runs onRequestFinished after either
            // success or error.
            NetServer.getInstance()
                    .getDailyData(MyApplication.getMyApplication().getKidInfoEntity().kidId, DateUtils.format(DateUtils.dayOffset(-1)))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::onRequestFinished)
                    .to(RxLife.to(this))
                    .subscribe(this::onDailyDataLoaded, this::onDailyDataError);


            // The second argument 1 matches the timeTag of 1 passed to StudyDateLogsActivity in
            // onClick. A failure resets both study counters to zero through onStudyDetailsError.
            NetServer.getInstance().getStudyPlanDetail(MyApplication.getMyApplication().getKidInfoEntity().kidId, 1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onStudyDetailsLoaded, this::onStudyDetailsError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Requests the ads for the "DataBannerNewSize" key. The list goes to onAdsLoaded and then to
     * showAds on the UI thread.
     */
    public final void loadBanner() {
        try {
            NetServer.getInstance()
                    .banner("DataBannerNewSize")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onAdsLoaded, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                            } else {
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * An empty list hides the banner. Otherwise the banner is resized from the first ad and loaded
     * with every ad's picture. A null list or a zero width throws, and the outer catch only logs
     * it.
     */
    private void showAds(List<AdEntity> ads) {
        try {
            if (ads.size() == 0) {
                adBanner.setVisibility(View.GONE);
            } else {
                adBanner.setVisibility(View.VISIBLE);
                int screenWidth = DensityUtils.getScreenWidth(getActivity());
                // Subtracts 32dp from the screen width, which leaves room for the 10dp side
                // margins set below.
                int imageWidth = screenWidth - DensityUtils.dp2px(getActivity(), 32);
                // Scales the first ad's height to the new width while keeping its aspect ratio,
                // and every slide uses that size. Multiplying before dividing keeps integer
                // precision: a 984px width with a 750x300 ad gives 300*984/750 = 393. A zero width
                // throws ArithmeticException.
                int imageHeight = ads.get(0).height * imageWidth / ads.get(0).width;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.bottomMargin = DensityUtils.dp2px(getActivity(), 16);
                layoutParams.topMargin = DensityUtils.dp2px(getActivity(), 16);
                adBanner.setLayoutParams(layoutParams);
                // URLs are collected in the same order as ads, so a slide position indexes
                // straight back into ads in the click handler.
                List<String> images = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    images.add(ads.get(i).pictureUrl);
                }
                adBanner.setAdapter(new BannerImageAdapter<String>(images) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // Glide loads each slide's URL into the holder's image view with
                        // RoundedCorners(30), a 30px corner radius.
                        Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);

                    }
                }).setIndicator(new CircleIndicator(getContext()), false)
                        .setLoopTime(3000L)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                try {
                                    // Ads without a redirect ignore taps. position is the slide
                                    // position within ads, which is the same list the image URLs
                                    // were built from.
                                    if (TextUtils.isEmpty(ads.get(position).redirect)) {
                                        return;
                                    }
                                    // Hands the whole ad entity to AdRouter, not just its redirect
                                    // string.
                                    AdRouter.openRedirect(getContext(), ads.get(position));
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
     * Tab 0 keeps apps whose useTime is above 0, and tab 1 keeps apps whose usedTimeBg is above
     * 10; any other position leaves the grid empty. updateAppTimeSummary repeats these two rules
     * inline, so both places must change together. For example, an app with useTime 0 and
     * usedTimeBg 30 appears only under tab 1, and one with usedTimeBg exactly 10 appears under
     * neither.
     */
    public final void filterAppsByTab(int position) {
        filteredApps.clear();
        for (PersonalAppEntity app : allApps) {
            if (position == 0 && app.getUseTime() > 0) {
                filteredApps.add(app);
            } else if (position == 1 && app.getUsedTimeBg() > 10) {
                filteredApps.add(app);
            }
        }
        // The "no apps" view appears only when the selected tab's filter kept nothing.
        if (filteredApps.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }
        appAdapter.notifyDataSetChanged();

    }


    /**
     * Checks in this order: the device match, then the VIP state, and only then opens the per-app
     * detail screen. The guards need a selected kid with deviceInfo, which loadPageData already
     * required before any list existed.
     */
    private void openAppDetail(PersonalAppEntity entity) {
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        // refreshDailyViews stamps every entity with the selected kid's deviceId. A mismatch
        // therefore means the list was built for a different kid entity than the one
        // getKidInfoEntity returns now.
        if (kidInfoEntity.deviceId != entity.getDeviceId()) {
            showToast("孩子设备无该应用");
            return;
        }
        // An isVip of 0 blocks the detail screen. With an activation code available, the
        // activation screen opens; otherwise an expiry dialog is shown.
        if (kidInfoEntity.deviceInfo.isVip == 0) {
            if (MyApplication.getMyApplication().isHaveActivateCode) {
                startActivity(new Intent(getContext(), MineActivateActivity.class).putExtra("kidPosi", MyApplication.getMyApplication().getKidPosition()).putExtra("from", "首页"));
            } else {
                PushDialog pushDialog = new PushDialog(getActivity());
                PushMsgResp pushMsgResp = new PushMsgResp();
                pushMsgResp.setText("VIP会员已到期");
                pushMsgResp.setContent("邀请好友绑定就送VIP和收益分成");
                // Casts the host to HomeActivity, so this path requires the fragment to be hosted
                // by HomeActivity.
                pushDialog.showM(((HomeActivity) getActivity()), 0, MyApplication.getMyApplication().getKidPosition(), pushMsgResp);
            }
        } else {
            // Only the member path reports usage, tagged as the app-detail action, before opening
            // the detail activity.
            long timeLength = (System.currentTimeMillis() - resumeTime) / 1000;
            EventTracker.reportUsage(getContext(), "今日使用数据", "首页", timeLength, "应用详情");
            Intent intent = new Intent(getContext(), DailyReportAppUseDetailsActivity.class);
            intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
            intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
            // Sends the same date as the daily request, so the detail screen shows the day this
            // list came from.
            intent.putExtra("date", DateUtils.format(DateUtils.dayOffset(-1)));
            intent.putExtra("name", entity.getAppName());
            intent.putExtra("packageName", entity.getPackageName());
            Logger.logObject("AAAAAAAAA", entity);
            startActivity(intent);
        }
    }

    private void onAdsLoaded(final List<AdEntity> ads) throws Throwable {

        // Posts the list to the UI thread before showAds touches the banner. getActivity() must
        // still be non-null when this callback runs.
        getActivity().runOnUiThread(()-> showAds(ads));
    }


    private void onDailyDataLoaded(DailyEntity result) throws Throwable {

        // Posts the result to the UI thread, where applyDailyData stores it and refreshes every
        // section.
        getActivity().runOnUiThread(()-> applyDailyData(result));
    }




    private void onDailyDataError(Throwable e) throws Throwable {
        try {
            // A ParseException's own message is shown to the user; any other failure shows the
            // generic network message.
            if (e instanceof ParseException) {
                showMessage(e.getMessage());
            } else {
                showMessage("网络异常，请稍后再试");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void onRequestFinished() throws Throwable {
        // Reached through doFinally, so the loading state is cleared after success and after error
        // alike.
        hideLoading();
    }

    /**
     * Sets dailyData before the refresh because refreshDailyViews reads only that field.
     */
    private void applyDailyData(DailyEntity result) {
        dailyData = result;
        refreshDailyViews();
    }

    /**
     * Updates the sections in this order: total time, meter, app list, categories, interval chart,
     * then the foreground and background summary. An exception partway stops the later sections,
     * and the sections already updated keep their new content.
     */
    public final void refreshDailyViews() {
        try {

            // A zero total uses the literal "00小时00分", which has the two-digit layout that
            // buildTimeSpan's fixed offsets expect.
            if (dailyData.appsTotalUsingAt == 0) {
                totalTimeText.setText(buildTimeSpan("00小时00分"));
            } else {
                totalTimeText.setText(buildTimeSpan(DateUtils.formatDuration(dailyData.appsTotalUsingAt)));
            }

            // The meter is driven by the same appsTotalUsingAt seconds value as the total text.
            updateLevel(dailyData.appsTotalUsingAt);
            // Clearing and notifying first means a null or empty appUsingList still leaves an
            // empty list on screen instead of the previous kid's apps.
            allApps.clear();
            appListAdapter.notifyDataSetChanged();
            if (dailyData.appUsingList == null) {
                noRecordLayout.setVisibility(View.VISIBLE);
            } else if (dailyData.appUsingList.size() == 0) {
                noRecordLayout.setVisibility(View.VISIBLE);
            } else {
                noRecordLayout.setVisibility(View.GONE);
                // Only the listed fields are copied into fresh entities. Device id is taken from
                // the selected kid, which the device check in openAppDetail relies on.
                allApps.clear();
                // Copies only the fields that the grid, the list and the filters read into fresh
                // PersonalAppEntity objects.
                for (int i = 0; i < dailyData.appUsingList.size(); i++) {
                    PersonalAppEntity personalAppEntity = new PersonalAppEntity();
                    personalAppEntity.setIcon(dailyData.appUsingList.get(i).appIcon);
                    personalAppEntity.setAppName(dailyData.appUsingList.get(i).appName);
                    personalAppEntity.setUseTime(dailyData.appUsingList.get(i).appTotalUsingAt);
                    personalAppEntity.setPackageName(dailyData.appUsingList.get(i).packageName);
                    personalAppEntity.setUsedTimeBg(dailyData.appUsingList.get(i).usedTimeBg);
                    personalAppEntity.setDeviceId(MyApplication.getMyApplication().getKidInfoEntity().deviceId);
                    allApps.add(personalAppEntity);
                }


                appListAdapter.notifyDataSetChanged();
            }
            // Uses the same clear-then-rebuild pattern as the apps. The "more" link is hidden
            // whenever there are no categories to open.
            categoryDetails.clear();
            categoryAdapter.notifyDataSetChanged();
            if (dailyData.categoryDetailList == null) {
                moreText.setVisibility(View.GONE);
            } else if (dailyData.categoryDetailList.size() == 0) {
                moreText.setVisibility(View.GONE);
            } else {
                moreText.setVisibility(View.VISIBLE);
                categoryDetails.clear();
                // Each category is copied with three fields: its name, its icon and its total
                // using time.
                for (int i = 0; i < dailyData.categoryDetailList.size(); i++) {
                    DailyEntity.CategoryDetail categoryDetail = new DailyEntity.CategoryDetail();
                    categoryDetail.categoryName = dailyData.categoryDetailList.get(i).categoryName;
                    categoryDetail.categoryIcon = dailyData.categoryDetailList.get(i).categoryIcon;
                    categoryDetail.appTotalUsingAt = dailyData.categoryDetailList.get(i).appTotalUsingAt;
                    categoryDetails.add(categoryDetail);
                }
                categoryAdapter.notifyDataSetChanged();
            }
            // A null intervalList leaves the chart with no cells.
            intervals.clear();
            if (dailyData.intervalList != null) {
                intervals.addAll(dailyData.intervalList);
            }
            chartAdapter.notifyDataSetChanged();


            // Runs last because it reads the allApps list rebuilt above and refills filteredApps
            // for the selected tab.
            updateAppTimeSummary();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * One pass over allApps sums the foreground and background seconds and refills filteredApps
     * for the selected tab. It then writes the two time texts and the pie. Background time counts
     * only apps whose usedTimeBg is above 10, the same cut the background tab uses.
     */
    public final void updateAppTimeSummary() {
        filteredApps.clear();
        // Reads the tab from the tab layout itself, so a refresh keeps whichever tab the user last
        // picked.
        int currentIndex = mSlidingTabLayout.getCurrentTab();
        long foregroundTime = 0;
        long backgroundTime = 0;
        for (PersonalAppEntity entity : allApps) {
            foregroundTime = foregroundTime + entity.getUseTime();
            if (entity.getUsedTimeBg() > 10) {
                backgroundTime = backgroundTime + entity.getUsedTimeBg();
            }
            if (currentIndex == 0 && entity.getUseTime() > 0) {
                filteredApps.add(entity);
            } else if (currentIndex == 1 && entity.getUsedTimeBg() > 10) {
                filteredApps.add(entity);
            }
        }
        if (filteredApps.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }
        appAdapter.notifyDataSetChanged();

        // Splits the seconds into whole units. For example, 11100 gives hours 3, minutes 185 - 180
        // = 5 and seconds 11100 - 10800 - 300 = 0, which is the "3小时5分" case. Under an hour, 125
        // seconds gives 0, 2 and 5.
        long hours = foregroundTime / 3600;
        long minutes = foregroundTime / 60 - hours * 60;
        long remainingSeconds = foregroundTime - hours * 3600 - minutes * 60;
        // Only the two largest non-zero units are shown. Spans enlarge the digits to 20sp. With
        // "3小时5分", the hour digit is 0..1 and the minute digits are 3..4. A two-digit hour or
        // minute shifts each bound by one.
        if (hours > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(hours + "小时" + minutes + "分");
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, hours < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), hours < 10 ? 3 : 4, (hours < 10 ? 3 : 4) + (minutes < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(spannableString);
        } else if (minutes > 0) {
            // Under an hour the text becomes, for example, "2分5秒". The minute digit span runs from
            // 0 to 1, and the seconds span starts at index 2, right after "分", or at 3 for
            // two-digit minutes.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(minutes + "分" + remainingSeconds + "秒");
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, minutes < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), minutes < 10 ? 2 : 3, remainingSeconds < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(spannableString);
        } else {
            // Under a minute only the seconds are shown, with their digits enlarged; for example,
            // 42 becomes "42秒". A zero total shows "0秒".
            SpannableStringBuilder spannableString = new SpannableStringBuilder(remainingSeconds + "秒");
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, remainingSeconds < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(spannableString);
        }
        // The background total is split and rendered with exactly the same three branches as the
        // foreground total.
        long hours1 = backgroundTime / 3600;
        long minutes1 = backgroundTime / 60 - hours1 * 60;
        long remainingSeconds1 = backgroundTime - hours1 * 3600 - minutes1 * 60;
        if (hours1 > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(hours1 + "小时" + minutes1 + "分");
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, hours1 < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), hours1 < 10 ? 3 : 4, (hours1 < 10 ? 3 : 4) + (minutes1 < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bgTimeText.setText(spannableString);
        } else if (minutes1 > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(minutes1 + "分" + remainingSeconds1 + "秒");
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, minutes1 < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), minutes1 < 10 ? 2 : 3, remainingSeconds1 < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bgTimeText.setText(spannableString);
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(remainingSeconds1 + "秒");
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, remainingSeconds1 < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bgTimeText.setText(spannableString);
        }
        // With no usage at all the pie falls back to the placeholder pair. Otherwise the raw
        // second totals are used as slice weights, converted from long to float.
        if (foregroundTime == 0 && backgroundTime == 0) {
            pieChart.setData(new float[]{100, 0});
        } else {
            pieChart.setData(new float[]{foregroundTime, backgroundTime});
        }
    }

    /**
     * Tries three ways to open a shop page. First an explicit activity in the shopping app, then
     * an implicit VIEW intent on the app-scheme URI, and finally the web shop page if anything in
     * the try block throws.
     */
    private void openTaobaoShop(View view) {
        Intent intent;
        Uri uri;
        try {
            // Checks whether the shopping app is installed by its package name.
            if (AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao")) {
                try {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    uri = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID");
                    intent.setData(uri);
                    // Names the app's shop activity explicitly. If that start fails, the inner
                    // catch retries with the same URI and no component.
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                    startActivity(intent);
                } catch (Exception e1) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    uri = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID");
                    intent.setData(uri);
                    startActivity(intent);
                }
            } else {
                // Without the app installed, an implicit VIEW intent on the app scheme is tried.
                // If no activity can handle it, startActivity throws ActivityNotFoundException and
                // the outer catch moves on to the web page.
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                uri = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=SHOP_ID");
                intent.setData(uri);
                startActivity(intent);
            }
            // Any successful start returns here, so the web fallback runs only after an exception.
            return;
        } catch (Exception e) {
            // the app could not be opened, fall back to the web shop page
        }
        intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        String url = "https://shop.m.taobao.com/shop/shop_index.htm?sellerId=SELLER_ID&shopId=SHOP_ID&inShopPageId=PAGE_ID&pathInfo=shop/index2";
        uri = Uri.parse(url);
        intent.setData(uri);
        // Only the web fallback adds FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Maps total seconds to a level using inclusive upper bounds of 360, 1440, 3600, 7200, 14400,
     * 21600 and 28800 seconds; above that is level 8. For example, 5000 seconds is above 3600 and
     * at most 7200, so it gives level 4 with "少于2小时". Zero and any negative value give level 1.
     */
    public final void updateLevel(long seconds) {
        double minutes = seconds;
        if (minutes <= 6 * 60) {
            currentLevel = 1;
            dailyTimeText.setText("少于6分钟");
        } else if (minutes <= 24 * 60) {
            currentLevel = 2;
            dailyTimeText.setText("少于24分钟");
        } else if (seconds <= 3600) {
            currentLevel = 3;
            dailyTimeText.setText("少于1小时");
        } else if (seconds <= 7200) {
            currentLevel = 4;
            dailyTimeText.setText("少于2小时");
        } else if (seconds <= 14400) {
            dailyTimeText.setText("少于4小时");
            currentLevel = 5;
        } else if (seconds <= 21600) {
            dailyTimeText.setText("少于6小时");
            currentLevel = 6;
        } else if (seconds <= 28800) {
            currentLevel = 7;
            dailyTimeText.setText("少于8小时");
        } else {
            currentLevel = 8;
            dailyTimeText.setText("超8小时");
        }
        // Each case sets the level title and colors bars 2 up to the level with their own colors,
        // from view_color_2 to view_color_8. Bars above the level go back to view_color_common,
        // and bar 1's color is not set here. The case then moves levelText under its bar.
        switch (currentLevel) {
            case 1:
                levelText.setText("手机绝缘体");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                // The listener removes itself on the first layout pass and then posts the move, so
                // getLeft() reads the laid-out position. levelText's left margin becomes the bar's
                // left edge plus 24dp, and its top margin becomes 6px. Every updateLevel call
                // registers a new one-shot listener on the bar for the chosen level.
                levelBar1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        levelBar1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar1.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar1.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                break;
            // Level 2 colors bar 2 and resets bars 3 to 8, then places the title under bar 2 with
            // the same deferred move.
            case 2:
                levelText.setText("2G少年");
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        levelBar2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar2.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar2.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                });
                break;
            // Level 3 colors bars 2 and 3, resets bars 4 to 8, and places the title under bar 3.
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
                    @Override
                    public void onGlobalLayout() {
                        levelBar3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar3.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar3.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                });
                break;
            // Level 4 colors bars 2 to 4, resets bars 5 to 8, and places the title under bar 4.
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
                    @Override
                    public void onGlobalLayout() {
                        levelBar4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar4.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar4.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                });
                break;
            // Level 5 colors bars 2 to 5, resets bars 6 to 8, and places the title under bar 5.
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
                    @Override
                    public void onGlobalLayout() {
                        levelBar5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar5.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar5.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                });
                break;
            // Level 6 colors bars 2 to 6, resets bars 7 and 8, and places the title under bar 6.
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
                    @Override
                    public void onGlobalLayout() {
                        levelBar6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar6.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar6.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                });
                break;
            // Level 7 colors bars 2 to 7, resets bar 8, and places the title under bar 7.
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
                    @Override
                    public void onGlobalLayout() {
                        levelBar7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar7.post(new Runnable() {
                            @Override
                            public void run() {

                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                layoutParams.leftMargin = levelBar7.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                layoutParams.topMargin = 6;
                                levelText.setLayoutParams(layoutParams);
                            }
                        });
                    }
                });
                break;
            // Level 8 colors bars 2 to 8, so no bar is reset.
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
                    @Override
                    public void onGlobalLayout() {
                        levelBar8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar8.post(new Runnable() {
                            @Override
                            public void run() {

                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                // The last bar uses its left edge with no 24dp offset, unlike the
                                // other levels.
                                layoutParams.leftMargin = levelBar8.getLeft();
                                layoutParams.topMargin = 6;
                                levelText.setLayoutParams(layoutParams);
                            }
                        });
                    }
                });
                break;

        }
    }

    /**
     * Shrinks the unit characters to 14sp while the digits keep their default size. For example,
     * in "00小时00分" the span from 2 to 4 covers "小时" and the span from 6 to 7 covers "分". The
     * offsets are fixed, so the text must have two digits, a two-character unit, two digits and a
     * one-character unit.
     */
    public final SpannableStringBuilder buildTimeSpan(String timeText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(timeText);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Shows a bubble above the info icon explaining the 20-minute refresh delay.
     */
    private void showAutoRefreshTip(View anchor) {
        showTip("每20分钟自动更新，可能与具体应用实际使用时长有<20分钟的更新延迟.", anchor, Position.TOP);
    }

    /**
     * Opens the data explanation screen with no login or binding check, after reporting the time
     * on the page.
     */
    private void openDataExplain(View view) {
        long timeLength = (System.currentTimeMillis() - resumeTime) / 1000;
        EventTracker.reportUsage(getContext(), "今日使用数据", "首页", timeLength, "数据说明");
        startActivity(new Intent(getContext(), DailyReportExplainActivity.class));
    }

    /**
     * Stops when checkKidBound says the user is logged out, has no kid, or was sent to bind a
     * device. Only after that does it read deviceInfo for the extras.
     */
    private void openCategoryDetail(View view) {
        if (checkKidBound()) {
            return;
        }
        long timeLength = (System.currentTimeMillis() - resumeTime) / 1000;
        EventTracker.reportUsage(getContext(), "今日使用数据", "首页", timeLength, "类别时长详情");
        Intent intent = new Intent(getContext(), DailyReportTypeUseActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("date", DateUtils.format(DateUtils.dayOffset(-1)));
        intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
        startActivity(intent);
    }

    /**
     * Opens the level test page in WebviewActivity, passing the page title and URL as extras.
     */
    private void openLevelTest(View view) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("title", "手机沉迷等级");
        intent.putExtra("url", "https://www.app.example/h5/level_test/index.html");
        startActivity(intent);

    }

    /**
     * Cells with a zero value ignore taps. A non-zero cell shows a bubble with its key and
     * formatted duration, then refreshes the chart so the cells redraw; onTipDismissed clears the
     * selection later.
     */
    private void onIntervalClick(View view, DailyEntity.Interval entity, int position) {
        if (entity.intervalValue == 0) {
        } else {
            showChartTip(entity.intervalKey, DateUtils.formatSeconds(entity.intervalValue), view, Position.TOP, position);
            chartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created on first need and reused afterwards, so repeated checks never build a second dialog.
     */
    public LoginTipDialog loginTipDialog;

    /**
     * Returns true when the user is not logged in, which tells the caller to stop. The isShowing
     * check keeps repeated taps from stacking the dialog. Tapping the dialog's action opens
     * LoginActivity.
     */
    public final boolean ensureLoggedIn() {
        if (!MyApplication.getMyApplication().islogin()) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> goToLogin());
            }
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return true;
        }
        return false;
    }

    private void goToLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * ButterKnife wires this method to tvToDataMore only, so the switch has just that one case. It
     * opens the study logs with timeTag 1.
     */
    @OnClick(R.id.tvToDataMore)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvToDataMore:
                startActivity(new Intent(getContext(), StudyDateLogsActivity.class).putExtra("timeTag", 1));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true whenever the caller must stop. That happens when the user is not logged in,
     * when no kid is selected, or when the kid has no device info, in which case the binding
     * screen is opened. It returns false only for a logged-in user whose selected kid has
     * deviceInfo.
     */
    public final boolean checkKidBound() {
        if (ensureLoggedIn()) {
            return true;
        }
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        if (kidInfoEntity == null) {
            return true;
        }

        // A kid without deviceInfo has no bound device yet. The binding screen gets the kid's QR
        // code, account and password, and isNewBind is set to true.
        if (kidInfoEntity.deviceInfo == null) {
            Intent intent = new Intent(getContext(), KidBindCodeActivity.class);
            Logger.logObject("CCCCCCCCC", kidInfoEntity.kidId);
            intent.putExtra("qrCode", kidInfoEntity.qrCode);
            intent.putExtra("account", kidInfoEntity.account);
            intent.putExtra("password", kidInfoEntity.password);
            intent.putExtra("isNewBind", true);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 显示使用间隔提示
     *
     * @param title       title显示数据
     * @param durationText 时长文本
     * @param anchorView  目标
     * @param popupRight  Position
     * @param intervalVal position
     */
    public void showChartTip(String title, String durationText, View anchorView, Position popupRight, int intervalVal) {
        // Builds a black bubble with an arrow 40 wide and 20 long. The dialog is placed at the
        // given position next to the tapped cell, and setOffsetY moves it 20 units in the negative
        // y direction.
        BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setBubbleColor(Color.BLACK);
        bubbleLayout.setAlpha(1);
        bubbleLayout.setLookWidth(40);
        bubbleLayout.setLookLength(20);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_tip, null);
        TextView tvText = contentView.findViewById(R.id.tvText);
        tvText.setText(title);
        TextView tvTime = contentView.findViewById(R.id.tvTime);
        tvTime.setText(durationText);
        // Tapping the duration text opens the hour detail screen. It passes the interval key, the
        // formatted duration and the cell position that came from onIntervalClick.
        tvTime.setOnClickListener(view -> openHourDetail(title, durationText, intervalVal, view));

        BubbleDialog tipPopup = new BubbleDialog(getContext());
        tipPopup.addContentView(contentView);
        tipPopup.setClickedView(anchorView);
        tipPopup.setTransParentBackground();
        tipPopup.calBar(false);
        tipPopup.setPosition(popupRight);
        tipPopup.setBubbleLayout(bubbleLayout);
        tipPopup.setOffsetY(-20);
        tipPopup.show();
        // The dismiss handler resets the chart selection, whether the bubble was closed by tapping
        // outside it or by leaving for the hour detail screen.
        tipPopup.setOnDismissListener(dialog -> {
            //恢复选中的间隔
            onTipDismissed(dialog);
        });
    }

    private void onTipDismissed(DialogInterface dialog) {
        // Passes -1, the value this class uses to clear the chart's selection, then redraws the
        // cells.
        chartAdapter.setSelectedPosition(-1);
        chartAdapter.notifyDataSetChanged();
    }

    /**
     * Reports the time on the page, then opens the hour detail screen for the same kid and date as
     * the daily request.
     */
    private void openHourDetail(String title, String durationText, int intervalVal, View view) {
        long timeLength = (System.currentTimeMillis() - resumeTime) / 1000;
        EventTracker.reportUsage(getContext(), "今日使用数据", "首页", timeLength, "时段使用详情");
        Intent intent = new Intent(getContext(), DailyReportHourUseActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("date", DateUtils.format(DateUtils.dayOffset(-1)));
        intent.putExtra("title", title);
        intent.putExtra("use", durationText);
        // Sends the cell's position as a string; for example, position 14 becomes "14".
        intent.putExtra("time", String.valueOf(intervalVal));
        startActivity(intent);
    }

    private void onStudyDetailsLoaded(StudyDateDetails data) throws Throwable {

        // Posts to the UI thread before showStudyDetails writes the two counters.
        getActivity().runOnUiThread(()-> showStudyDetails(data));
    }

    /**
     * Shows the study time and the new word count as plain numbers.
     */
    private void showStudyDetails(StudyDateDetails data) {
        tvStudyTime.setText(String.valueOf(data.getStudyTime()));
        tvStudyWordCount.setText(String.valueOf(data.getWordIncr()));
    }


    private void onStudyDetailsError(Throwable throwable) throws Throwable {

        // Posts to the UI thread, so a failed study request shows 0 for both counters instead of
        // keeping stale values.
        getActivity().runOnUiThread(()-> resetStudyStats());
    }

    /**
     * Sets both study counters to "0".
     */
    private void resetStudyStats() {
        tvStudyTime.setText("0");
        tvStudyWordCount.setText("0");
    }
}
