/*
 * Shows a child's usage report for the previous day in a parent-facing screen: total and per-app
 * screen time, an addiction level scale, per-category totals, a per-interval bar chart, a
 * foreground/background split with a pie chart, and an ad banner. Loading starts in onViewCreated:
 * initViews wires the views and adapters, then loadDailyData and loadBanner request data and pass
 * their results to the UI thread. refreshContent copies the response into lists that the adapters
 * already hold, and then calls updateLevel and refreshAppUsage. The tab listener and
 * refreshAppUsage both filter appList into filteredApps by the same rules.
 */
package com.melromex.phonemanager.parent.ui.fragment.home.data;

import android.app.Dialog;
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

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportAppUseDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportExplainActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportHourUseActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportTypeUseActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.share.CategoryAdapterListener;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.PieChartView;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.AppInstallUtil;
import app.util.DensityUtils;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AppListAdapter2;
import app.adapter.DailyCategoryAdapter;
import app.adapter.AppListAdapter3;
import app.adapter.ChartAdapter2;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * The list fields below are handed to adapters in initViews, so they must only be changed in place
 * (clear/add) and then followed by a notify call. Assigning a new list would leave the adapter
 * showing the old one.
 */
public class YesterdayDataFragment extends BaseFragment {
    /**
     * Backing list of categoryAdapter; refreshContent fills it with copies that hold only name,
     * icon and total time.
     */
    public List<DailyEntity.CategoryDetail> categoryList = new ArrayList<>();

    public View rootView;
    public ImageView attentionIcon;
    public NestedScrollView scrollView;
    public TextView useTimeText;
    public PieChartView pieChartView;
    public TextView backgroundTimeText;
    /**
     * Labels for the two-tab foreground/background switch; position 0 means foreground and
     * position 1 means background in every filter below.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Backing list of appAdapter (the four-column grid); it holds a subset of appList chosen by
     * the selected tab.
     */
    public List<PersonalAppEntity> filteredApps = new ArrayList<>();
    public AppListAdapter3 appAdapter;
    public TextView dailyTimeText;
    public Banner banner;
    public TextView totalTimeText;
    public LinearLayout explainLayout;
    public TextView titleText;
    public RecyclerView appRecyclerView;
    public AppListAdapter2 appUsageAdapter;
    public LinearLayout noRecordLayout;
    public RecyclerView categoryRecyclerView;
    public TextView moreText;
    public DailyCategoryAdapter categoryAdapter;
    /**
     * Backing list of appUsageAdapter; it is rebuilt from the server response on every
     * refreshContent, and it is the source for both filtering methods.
     */
    public List<PersonalAppEntity> appList = new ArrayList<>();
    public TextView levelText;
    public LinearLayout urlLayout;
    public LinearLayout taobaoLayout;
    public View levelBar1;
    public View levelBar2;
    public View levelBar3;
    public View levelBar4;
    public View levelBar5;
    public View levelBar6;
    public View levelBar7;
    public View levelBar8;
    /**
     * Current level from 1 to 8, set by updateLevel; initViews calls updateLevel(0), so level 1 is
     * shown before any data arrives.
     */
    public int levelIndex = 8;
    public RecyclerView chartRecyclerView;
    public ChartAdapter2 chartAdapter;
    /**
     * Backing list of chartAdapter, copied unchanged from the response's intervalList.
     */
    public List<DailyEntity.Interval> intervalList = new ArrayList<>();
    /**
     * Created on first need and reused by checkLoginRequired, so repeated checks never stack
     * dialogs.
     */
    public LoginTipDialog loginTipDialog;
    /**
     * Last response from the daily data request; refreshContent reads it and assumes it is
     * non-null.
     */
    public DailyEntity dailyEntity;

    @BindView(R.id.llNotApps)
    LinearLayout llNotApps;
    @BindView(R.id.mSlidingTabLayout)
    CommonTabLayout mSlidingTabLayout;
    @BindView(R.id.mRecyclerViewApp)
    RecyclerView mRecyclerViewApp;

    /**
     * Returns true when the caller must stop: the user is not logged in (the login prompt is
     * shown), no kid is selected, or the kid has no device yet. In that last case it also opens
     * the binding screen with the kid's QR code and credentials. The login check runs first, so an
     * anonymous user never reaches the kid lookups.
     */
    @Override
    public boolean shouldBlockForKidBinding() {
        if (checkLoginRequired()) {
            return true;
        }
        KidInfoEntity entity = MyApplication.getMyApplication().getKidInfoEntity();
        if (entity == null) {
            return true;
        }
        if (entity.deviceInfo == null) {
            // A kid record without deviceInfo means the child's phone has not been bound, so the
            // binding screen is opened as a new bind.
            Intent intent = new Intent(getContext(), KidBindCodeActivity.class);
            Logger.logObject("CCCCCCCCC", entity.kidId);
            intent.putExtra("qrCode", entity.qrCode);
            intent.putExtra("account", entity.account);
            intent.putExtra("password", entity.password);
            intent.putExtra("isNewBind", true);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout's own layout params are not applied
        // against the container; the view is kept in rootView for initViews' lookups.
        rootView = inflater.inflate(R.layout.fragment_daily, null);
        return rootView;
    }

    /**
     * Order matters here. ButterKnife must bind the tab layout and app grid before initViews uses
     * them, and initViews must create every adapter before loadDailyData's result reaches
     * refreshContent. Any exception is logged, which can leave the screen partly set up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            initViews(view);
            bindClickListeners();
            loadDailyData();
            loadBanner();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Looks up views from rootView (not the view parameter), creates the four adapters over the
     * shared lists, and sets the level display to its zero state. It must run once before any data
     * is applied.
     */
    public final void initViews(View view) {
        scrollView = rootView.findViewById(R.id.scrollView);
        attentionIcon = rootView.findViewById(R.id.ivZhuyi);
        useTimeText = rootView.findViewById(R.id.tvForUseTime);
        backgroundTimeText = rootView.findViewById(R.id.tvBgTime);

        pieChartView = rootView.findViewById(R.id.mPieChartView);
        // Placeholder split of 100 to 0, the same one refreshAppUsage uses when both totals are
        // zero.
        pieChartView.setData(new float[]{100, 0});

        tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("前台使用", 0, 0));
        tabEntities.add(new TabEntity("后台使用", 0, 0));
        mSlidingTabLayout.setTabData(tabEntities);
        // Switching tabs only re-filters the existing appList; nothing is fetched again.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                filterApps(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // 初始化 RecyclerView
        mRecyclerViewApp.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Adapter settings for a display-only grid: the add and delete controls are turned off.
        appAdapter = new AppListAdapter3(filteredApps) {
        };
        appAdapter.setShowAdd(false);
        appAdapter.setShowDelete(false);
        mRecyclerViewApp.setAdapter(appAdapter);



        dailyTimeText = rootView.findViewById(R.id.tvDailyTime);
        banner = rootView.findViewById(R.id.banner);
        totalTimeText = rootView.findViewById(R.id.tvTotalTime);
        explainLayout = rootView.findViewById(R.id.llToExplain);
        titleText = rootView.findViewById(R.id.tvTopTitle);
        // The title is fixed to "how dependent your child was on the phone yesterday"; the layout
        // is shared, so the text is set here.
        titleText.setText("您孩子昨天手机依赖程度");
        appRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        noRecordLayout = rootView.findViewById(R.id.llNotRecord);
        categoryRecyclerView = rootView.findViewById(R.id.mRecyclerViewCategory);
        moreText = rootView.findViewById(R.id.tvMore);
        levelText = rootView.findViewById(R.id.tvLv);
        urlLayout = rootView.findViewById(R.id.llToUrl);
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
        // Tapping a bar shows a bubble only when its interval has a non-zero value; the full
        // notify redraws the bars so the selected one is highlighted, and the bubble's dismiss
        // listener clears that selection.
        chartAdapter = new ChartAdapter2(getContext(), intervalList, (chartView, interval, position) -> {
            if (interval.intervalValue != 0) {
                showBubbleTip(interval.intervalKey, DateUtils.formatDuration(interval.intervalValue), chartView, BubbleDialog.Position.TOP, position);
                chartAdapter.notifyDataSetChanged();
            }
        });
        // A span count of 24 lays out 24 interval cells per row.
        chartRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 24));
        chartRecyclerView.setAdapter(chartAdapter);
        // Tapping an app row opens yesterday's detail page for that package, but only after the
        // device check and the VIP check both pass.
        appUsageAdapter = new AppListAdapter2(appList, appEntity -> {
            // refreshContent stamps each entry with the selected kid's deviceId. A mismatch
            // therefore means the list was built for a different kid than the one now selected,
            // and the toast says the child's device lacks the app.
            if (MyApplication.getMyApplication().getKidInfoEntity().deviceId != appEntity.getDeviceId()) {
                showToast("孩子设备无该应用");
            } else {
                // checkVipPermission is given a feature code and an expiry message; the detail
                // page opens only when it returns true.
                if (checkVipPermission("1015",
                        "您的VIP已过期，暂无法查看孩子使用数据记录，邀请好友绑定就送VIP和收益分成吧")) {
                    EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, "应用详情");
                    Intent intent = new Intent(getContext(), DailyReportAppUseDetailsActivity.class);
                    intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
                    intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp
                    );
                    // Yesterday's date, the same date value that loadDailyData requests, so the
                    // detail page matches the summary.
                    intent.putExtra("date", DateUtils.formatDate(DateUtils.addDays(-1)));
                    intent.putExtra("name", appEntity.getAppName());
                    intent.putExtra("packageName", appEntity.getPackageName());
                    Logger.logObject("AAAAAAAAA", appEntity);
                    startActivity(intent);
                }
            }
        });
        // The list is read-only and shows usage times per app.
        appUsageAdapter.setEditMode(false);
        appUsageAdapter.setShowUsageTime(true);
        appRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        appRecyclerView.setAdapter(appUsageAdapter);
        // Category taps go to the listener; this screen passes a fresh listener with no state from
        // the fragment.
        categoryAdapter = new DailyCategoryAdapter(categoryList, new CategoryAdapterListener());
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        categoryRecyclerView.setAdapter(categoryAdapter);
        // With a total of 0 the first branch of updateLevel applies: level 1, "less than 6
        // minutes", and only the first bar left in its own color.
        updateLevel(0);
    }

    /**
     * Each handler is a method reference, so these views respond only after initViews has assigned
     * them; calling this earlier would throw on a null view.
     */
    public final void bindClickListeners() {
        attentionIcon.setOnClickListener(this::showUpdateTip);
        explainLayout.setOnClickListener(this::openExplainPage);
        moreText.setOnClickListener(this::openCategoryDetail);
        urlLayout.setOnClickListener(this::openLevelTest);
        taobaoLayout.setOnClickListener(this::openTaobaoShop);
    }


    /**
     * Opens the seller's store, trying in order: the named store activity inside the shopping app
     * if it is installed, then the app's custom URI scheme without a class name, then the https
     * store page in a browser. Each failed attempt falls through to the next; a successful start
     * returns at once.
     */
    private void openTaobaoShop(View view) {
        try {
            // The installed check picks the first attempt. If the app is missing, the scheme
            // intent is still tried first, since another handler may claim it.
            if (AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // An explicit component name; this throws if that activity is not present in
                    // the installed app version, which leads to the scheme-only retry.
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                    intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001"));
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    // Same URI without a component, so the system resolves any handler for the
                    // scheme; if this also throws, control falls out to the web fallback.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001"));
                        startActivity(intent);
                        return;
                    } catch (Exception e2) {
                    }
                }
            } else {
                // Reached when the app is not installed; if no handler exists, startActivity
                // throws and the outer catch passes control to the web fallback.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001"));
                startActivity(intent);
                return;
            }
        } catch (Exception e) {
        }
        // 淘宝无法打开时改用网页打开店铺
        Intent intent = new Intent();
        // The last resort, reached only when every earlier attempt threw. It uses a plain https
        // view intent, and the new-task flag is added only here.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=100000002&shopId=100000001&inShopPageId=100000003&pathInfo=shop/index2"));
        intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
        startActivity(intent);
    }


    /**
     * The bubble says data refreshes every 20 minutes, so per-app times may lag by up to that
     * much.
     */
    private void showUpdateTip(View view) {
        showBubbleMessage("每20分钟自动更新，可能与具体应用实际使用时长有<20分钟的更新延迟.", view, BubbleDialog.Position.TOP);
    }

    /**
     * Logs the seconds spent on the screen since the last onResume along with the "data
     * explanation" action, then opens the explanation page.
     */
    private void openExplainPage(View view) {
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, "数据说明");
        startActivity(new Intent(getContext(), DailyReportExplainActivity.class));
    }

    /**
     * Opens the category breakdown for yesterday. The binding guard runs first because the extras
     * below read the kid's deviceInfo, which is null for an unbound kid.
     */
    private void openCategoryDetail(View view) {
        if (shouldBlockForKidBinding()) return;
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, "类别时长详情");
        Intent intent = new Intent(getContext(), DailyReportTypeUseActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("date", DateUtils.formatDate(DateUtils.addDays(-1)));
        intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp
        );
        startActivity(intent);
    }

    /**
     * Opens the level-test web page in the app's web view screen, titled "phone addiction level";
     * no login or binding is required.
     */
    private void openLevelTest(View view) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("title", "手机沉迷等级");
        intent.putExtra("url", "https://www.app-site.example/h5/level_test/index.html");
        startActivity(intent);
    }

    /**
     * Builds a dark bubble anchored to a chart bar that shows the interval key and its formatted
     * duration. Tapping the duration opens the hourly detail page, which receives the same title,
     * duration text and bar index (as a string) along with yesterday's date.
     */
    public void showBubbleTip(String title, String time, View view, BubbleDialog.Position position, int index) {
        BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setBubbleColor(Color.BLACK);
        bubbleLayout.setAlpha(1f);
        // The pointer of the bubble measures 40 by 20 in the library's units; with the -20 Y
        // offset below, the bubble sits just above the bar.
        bubbleLayout.setLookWidth(40);
        bubbleLayout.setLookLength(20);
        View bubbleView = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_tip, null);
        TextView tvText = bubbleView.findViewById(R.id.tvText);
        tvText.setText(title);
        TextView tvTime = bubbleView.findViewById(R.id.tvTime);
        tvTime.setText(time);
        // title, time and index are captured by the lambda, so each bubble opens the detail page
        // for the bar it was shown for.
        tvTime.setOnClickListener(view1 -> {
            EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, "时段使用详情");
            Intent intent = new Intent(getContext(), DailyReportHourUseActivity.class);
            intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
            intent.putExtra("date", DateUtils.formatDate(DateUtils.addDays(-1)));
            intent.putExtra("title", title);
            intent.putExtra("use", time);
            intent.putExtra("time", String.valueOf(index));
            startActivity(intent);
        });
        // calBar(false) and the transparent background are settings of the bubble library; the
        // content view must be added before show().
        Dialog dialog = new BubbleDialog(getContext())
                .addContentView(bubbleView)
                .setClickedView(view)
                .setTransParentBackground()
                .calBar(false)
                .setPosition(position)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY(-20);
        dialog.show();
        // Clearing the selection on dismiss removes the bar highlight that the chart click
        // listener requested.
        dialog.setOnDismissListener(dialogInterface -> {
            chartAdapter.setSelectedPosition(-1);
            chartAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Used as the login dialog's button action; it only starts the login screen and does not close
     * the dialog.
     */
    private void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records the visit length as seconds since the last onResume; if the fragment was never
        // resumed, resumeTime is 0 and the value is the whole epoch time in seconds.
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, "首页");
    }

    /**
     * Fetches the ads for a fixed slot key. RxLife ties the subscription to this fragment's
     * lifecycle, and the success path moves to the UI thread through showBannerOnUi. The error
     * branch takes no action in either case, so a failed request leaves the banner in its layout
     * state.
     */
    public final void loadBanner() {
        try {
            NetServer.getInstance().banner("DataBannerNewSize")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::showBannerOnUi, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                            } else {
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Requests yesterday's report for the selected kid. It quietly does nothing when no bound kid
     * is selected or no token is stored, so callers may invoke it freely. It runs from
     * onViewCreated and again each time the fragment is shown.
     */
    public void loadDailyData() {
        try {
            // The same guards as shouldBlockForKidBinding, minus the prompts and navigation, since
            // this path is automatic.
            if (MyApplication.getMyApplication().getKidInfoEntity() == null
                    || MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null) {
                return;
            }
            // An empty stored token means the session cannot authenticate, so no request is sent.
            if (TextUtils.isEmpty(SpUtils.getString("Token"))) {
                return;
            }
            // doFinally dismisses the loading indicator after success and after error alike; the
            // success value goes to applyDailyDataOnUi and errors go to showDataError.
            NetServer.getInstance().getDailyData(MyApplication.getMyApplication().getKidInfoEntity().kidId,
                            DateUtils.formatDate(DateUtils.addDays(-1)))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onDataRequestFinished())
                    .to(RxLife.to(this))
                    .subscribe(this::applyDailyDataOnUi, throwable -> showDataError(throwable));
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Hides the banner for an empty list. Otherwise it sizes the banner to the screen width minus
     * 32dp, sets the height from the first ad's aspect ratio, and starts a looping image carousel
     * whose clicks go to the listener with the full ad list.
     */
    private void showBanner(List adList) {
        try {
        if (adList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32);
            // Integer math with the first ad's proportions applies to every slide. For example, a
            // 750x300 ad on a 1080px screen at density 3 gives width 1080-96=984 and height
            // 300*984/750=393.
            int height = ((AdEntity) adList.get(0)).height * width / ((AdEntity) adList.get(0)).width;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 10);
            layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 10);
            layoutParams.bottomMargin = DensityUtils.dp2px(getActivity(), 16);
            layoutParams.topMargin = DensityUtils.dp2px(getActivity(), 16);
            banner.setLayoutParams(layoutParams);
            // Only picture URLs reach the image adapter; the click listener gets the full ad
            // objects so it can act on the tapped one.
            List pictureList = new ArrayList();
            for (int i = 0; i < adList.size(); i++) {
                pictureList.add(((AdEntity) adList.get(i)).pictureUrl);
            }
            // A slide changes every 3000 ms; the indicator is attached outside the banner's own
            // layout (false).
            banner.setAdapter(new YesterdayBannerAdapter(this, pictureList))
                    .setIndicator(new CircleIndicator(getContext()), false)
                    .setLoopTime(3000)
                    .setOnBannerListener(new YesterdayBannerClickListener(this, adList));
        }
        }catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Hidden/shown switching (as with tab fragments) does not run onViewCreated again, so the
     * report is fetched again here each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadDailyData();
        }
    }

    /**
     * Returns true and shows the login prompt when the app reports no login; it returns false with
     * no side effects otherwise.
     */
    public final boolean checkLoginRequired() {
        if (!MyApplication.getMyApplication().islogin()) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(YesterdayDataFragment.this::openLogin);
            }
            // The isShowing check keeps a second call from showing a dialog that is already open.
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return true;
        }
        return false;
    }

    /**
     * Time of the last onResume in milliseconds; every tracking call takes the difference from it
     * and divides by 1000 for seconds.
     */
    public long resumeTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    /**
     * The Rx success callback; it moves banner setup to the UI thread and needs an attached
     * activity, because getActivity() is dereferenced.
     */
    private void showBannerOnUi(List adList) throws Throwable {
        getActivity().runOnUiThread(() -> showBanner(adList));
    }

    /**
     * A parse error shows the server's message; any other failure shows a generic "network error,
     * try again later" text.
     */
    private void showDataError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showError(throwable.getMessage());
            } else {
                showError("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The Rx success callback for the report; like the banner path, it needs the fragment to be
     * attached to an activity.
     */
    private void applyDailyDataOnUi(DailyEntity entity) throws Throwable {
        getActivity().runOnUiThread(() -> applyDailyData(entity));
    }

    /**
     * Stores the response first, because refreshContent reads the field rather than a parameter.
     */
    private void applyDailyData(DailyEntity entity) {
        dailyEntity = entity;
        refreshContent();
    }

    /**
     * Runs from doFinally, so the loading indicator is cleared on both success and failure.
     */
    private void onDataRequestFinished() throws Throwable {
        dismissLoading();
    }

    /**
     * Shrinks the unit characters to 14sp. The fixed indices 2-4 and 6-7 fit the layout of
     * "00小时00分": two digits, the two-character hour unit, two digits, then the one-character
     * minute unit. Text of any other shape has spans placed on other characters.
     */
    public final SpannableStringBuilder buildTimeSpan(String timeText) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(timeText);
        // On "00小时00分", indices 2-4 cover "小时", and the next span, 6-7, covers "分".
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Applies dailyEntity to every section in a fixed order: the total, the level, the app list,
     * the categories, the chart intervals, and finally the foreground/background summary. An
     * exception partway through is logged and leaves the later sections showing their previous
     * data.
     */
    public final void refreshContent() {
        try {
            // A zero total gets the literal zero string, whose layout matches the span indices in
            // buildTimeSpan.
            if (dailyEntity.appsTotalUsingAt == 0) {
                totalTimeText.setText(this.buildTimeSpan("00小时00分"));
            } else {
                totalTimeText.setText(this.buildTimeSpan(DateUtils.formatHourMinute(dailyEntity.appsTotalUsingAt)));
            }
            // The same total, in seconds, drives the level scale.
            updateLevel(dailyEntity.appsTotalUsingAt);

            // Clearing and notifying before the null/empty checks makes sure rows from a previous
            // report disappear when the new report has no apps.
            appList.clear();
            appUsageAdapter.notifyDataSetChanged();
            if (dailyEntity.appUsingList == null) {
                noRecordLayout.setVisibility(View.VISIBLE);
            } else if (dailyEntity.appUsingList.size() == 0) {
                noRecordLayout.setVisibility(View.VISIBLE);
            } else {
                noRecordLayout.setVisibility(View.GONE);
                appList.clear();
                for (int i = 0; i < dailyEntity.appUsingList.size(); i++) {
                    PersonalAppEntity entity = new PersonalAppEntity();
                    entity.setIcon(dailyEntity.appUsingList.get(i).appIcon);
                    entity.setAppName(dailyEntity.appUsingList.get(i).appName);
                    entity.setUseTime(dailyEntity.appUsingList.get(i).appTotalUsingAt);
                    entity.setPackageName(dailyEntity.appUsingList.get(i).packageName);
                    entity.setUsedTimeBg(dailyEntity.appUsingList.get(i).usedTimeBg);
                    // Every entry takes the currently selected kid's deviceId; the row click
                    // handler compares against this value.
                    entity.setDeviceId(MyApplication.getMyApplication().getKidInfoEntity().deviceId);
                    appList.add(entity);
                }
                appUsageAdapter.notifyDataSetChanged();
            }

            // Same clear-then-repopulate pattern as the app list. The "more" link is shown only
            // when there is at least one category.
            categoryList.clear();
            categoryAdapter.notifyDataSetChanged();
            if (dailyEntity.categoryDetailList == null) {
                moreText.setVisibility(View.GONE);
            } else if (dailyEntity.categoryDetailList.size() == 0) {
                moreText.setVisibility(View.GONE);
            } else {
                moreText.setVisibility(View.VISIBLE);
                categoryList.clear();
                for (int i = 0; i < dailyEntity.categoryDetailList.size(); i++) {
                    DailyEntity.CategoryDetail categoryDetail = new DailyEntity.CategoryDetail();
                    categoryDetail.categoryName = dailyEntity.categoryDetailList.get(i).categoryName;
                    categoryDetail.categoryIcon = dailyEntity.categoryDetailList.get(i).categoryIcon;
                    categoryDetail.appTotalUsingAt = dailyEntity.categoryDetailList.get(i).appTotalUsingAt;
                    categoryList.add(categoryDetail);
                }
                categoryAdapter.notifyDataSetChanged();
            }

            // Intervals are copied as-is; a null list leaves the chart empty.
            intervalList.clear();
            if (dailyEntity.intervalList != null) {
                intervalList.addAll(dailyEntity.intervalList);
            }
            chartAdapter.notifyDataSetChanged();
            // Runs last because it reads the appList just rebuilt above.
            refreshAppUsage();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Maps a total in seconds to one of eight levels through inclusive upper bounds of 360, 1440,
     * 3600, 7200, 14400, 21600 and 28800 seconds, matching labels from "under 6 minutes" to "over
     * 8 hours". For example, 5000 seconds is above 3600 and at most 7200, so the result is level
     * 4, "less than 2 hours".
     */
    public final void updateLevel(long appsTotalUsingAt) {
        if (appsTotalUsingAt <= 360) {
            levelIndex = 1;
            dailyTimeText.setText("少于6分钟");
        } else if (appsTotalUsingAt <= 1440) {
            levelIndex = 2;
            dailyTimeText.setText("少于24分钟");
        } else if (appsTotalUsingAt <= 3600) {
            levelIndex = 3;
            dailyTimeText.setText("少于1小时");
        } else if (appsTotalUsingAt <= 7200) {
            levelIndex = 4;
            dailyTimeText.setText("少于2小时");
        } else if (appsTotalUsingAt <= 14400) {
            dailyTimeText.setText("少于4小时");
            levelIndex = 5;
        } else if (appsTotalUsingAt <= 21600) {
            dailyTimeText.setText("少于6小时");
            levelIndex = 6;
        } else if (appsTotalUsingAt <= 28800) {
            levelIndex = 7;
            dailyTimeText.setText("少于8小时");
        } else {
            levelIndex = 8;
            dailyTimeText.setText("超8小时");
        }
        // For level N, bars 2 to N take their own color resources and the bars after N take the
        // common color; bar 1 is never recolored here. The level label is then moved under bar N.
        switch (levelIndex) {
            case 1:
                levelText.setText("手机绝缘体");
                // Resetting the higher bars is required because this runs again on each refresh,
                // and a lower level must undo the colors of an earlier, higher one.
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                // The bar's left position is known only after layout, so a one-time global layout
                // listener waits for it. The listener removes itself on the first callback, so
                // later layouts never move the label again.
                levelBar1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        levelBar1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Posting defers the margin change until after the current layout pass,
                        // since changing layout params inside the layout callback would request a
                        // new layout while one is running.
                        levelBar1.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams params;
                                    params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    // The label is placed 24dp to the right of the bar's left
                                    // edge. The margin is set against the label's parent, so this
                                    // assumes the bars and the label share the same horizontal
                                    // origin.
                                    params.leftMargin = levelBar1.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    params.topMargin = 6;
                                    levelText.setLayoutParams(params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                });

                break;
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
                                    LinearLayout.LayoutParams params;
                                    params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    params.leftMargin = levelBar2.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    params.topMargin = 6;
                                    levelText.setLayoutParams(params);
                                } catch (Exception e) {
                                }

                            }
                        });
                    }
                });
                break;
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
                                    LinearLayout.LayoutParams params;
                                    params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    params.leftMargin = levelBar3.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    params.topMargin = 6;
                                    levelText.setLayoutParams(params);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
                break;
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
                                    LinearLayout.LayoutParams params;
                                    params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    params.leftMargin = levelBar4.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    params.topMargin = 6;
                                    levelText.setLayoutParams(params);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
                break;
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
                                    LinearLayout.LayoutParams params;
                                    params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    params.leftMargin = levelBar5.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    params.topMargin = 6;
                                    levelText.setLayoutParams(params);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
                break;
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
                                    LinearLayout.LayoutParams params;
                                    params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    params.leftMargin = levelBar6.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    params.topMargin = 6;
                                    levelText.setLayoutParams(params);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
                break;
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
                                LinearLayout.LayoutParams params;
                                params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                params.leftMargin = levelBar7.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                params.topMargin = 6;
                                levelText.setLayoutParams(params);
                            }
                        });
                    }
                });
                break;
            // The top level uses the same coloring pattern but with every bar colored.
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
                                LinearLayout.LayoutParams params;
                                params = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                // For level 8 the label is aligned to the last bar's left edge
                                // with no 24dp offset.
                                params.leftMargin = levelBar8.getLeft();
                                params.topMargin = 6;
                                levelText.setLayoutParams(params);
                            }
                        });
                    }
                });
                break;

        }
    }

    /**
     * Sums foreground time over all apps and background time over apps above 10 seconds, and
     * re-filters filteredApps for the selected tab. It then writes both totals as enlarged-digit
     * text and feeds the pie chart. Values are in seconds.
     */
    public final void refreshAppUsage() {
        filteredApps.clear();
        // useTime counts every app's foreground time, whichever tab is selected; bgUseTimeBg
        // counts only background values over 10.
        long useTime = 0;
        long bgUseTimeBg = 0;
        // The current tab is read here, so a refresh keeps the user's selection rather than
        // resetting to foreground.
        int currentTabPosition = mSlidingTabLayout.getCurrentTab();
        for (PersonalAppEntity app : appList) {
            useTime += app.getUseTime();
            // Background values of 10 seconds or less are left out of both the background total
            // and the background tab.
            if (app.getUsedTimeBg() > 10) {
                bgUseTimeBg += app.getUsedTimeBg();
            }
            // The continue keeps an app from being added twice; since position 0 and position 1
            // exclude each other, it only skips a check that cannot match.
            if (currentTabPosition == 0 && app.getUseTime() > 0) {
                filteredApps.add(app);
                continue;
            }
            if (currentTabPosition == 1 && app.getUsedTimeBg() > 10) {
                filteredApps.add(app);
            }
        }
        // The "no apps" placeholder is shown exactly when the selected tab's filter matches
        // nothing.
        if (filteredApps.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }
        appAdapter.notifyDataSetChanged();

        // Splits seconds into parts. For example, 3725 gives hour 1, min 62-60=2 and sec
        // 3725-3600-120=5.
        long hour = useTime / 3600;
        long min = useTime / 60 - hour * 60;
        long sec = useTime - hour * 3600 - min * 60;

        // At least one hour shows hours and minutes; under an hour but at least a minute shows
        // minutes and seconds; otherwise only seconds are shown.
        if (hour > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(hour + "小时" + min + "分");
            // Span ends depend on digit counts: for "1小时2分" the first span covers index 0 ("1")
            // and the second starts after the two-character unit at 3 and covers one minute digit.
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, hour < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(20, true), hour < 10 ? 3 : 4, (hour < 10 ? 3 : 4) + (min < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(builder);
        } else if (min > 0) {
            // In the minutes branch, 12 min 15 s gives "12分15秒" with indices 0-2 ("12") and 3-5
            // ("15") enlarged.
            SpannableStringBuilder builder = new SpannableStringBuilder(min + "分" + sec + "秒");
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, min < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts after the minute digits and "分". Its end uses only the
            // seconds digit count: 4 when the seconds are below 10, 5 otherwise.
            builder.setSpan(new AbsoluteSizeSpan(20, true), min < 10 ? 2 : 3, sec < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(builder);
        } else {
            // Under a minute, including zero, only the seconds digits are enlarged, for example
            // "0秒" with index 0-1.
            SpannableStringBuilder builder = new SpannableStringBuilder(sec + "秒");
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, sec < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(builder);
        }

        // The same breakdown and formatting as above, applied to the filtered background total.
        hour = bgUseTimeBg / 3600;
        min = bgUseTimeBg / 60 - hour * 60;
        sec = bgUseTimeBg - hour * 3600 - min * 60;

        if (hour > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(hour + "小时" + min + "分");
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, hour < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(20, true), hour < 10 ? 3 : 4, (hour < 10 ? 3 : 4) + (min < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            backgroundTimeText.setText(builder);
        } else if (min > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(min + "分" + sec + "秒");
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, min < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(20, true), min < 10 ? 2 : 3, sec < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            backgroundTimeText.setText(builder);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(sec + "秒");
            builder.setSpan(new AbsoluteSizeSpan(20, true), 0, sec < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            backgroundTimeText.setText(builder);
        }

        // Both totals zero would give the chart nothing to draw, so the same 100-to-0 placeholder
        // as initViews is used.
        if (useTime == 0 && bgUseTimeBg == 0) {
            pieChartView.setData(new float[]{100, 0});
        } else {
            pieChartView.setData(new float[]{useTime, bgUseTimeBg});
        }
    }

    // 按前台/后台标签筛选应用列表
    public final void filterApps(int position) {
        // Runs on tab taps. It uses the same criteria as refreshAppUsage (foreground time above 0,
        // or background time above 10 seconds) and updates only the grid and the placeholder, not
        // the totals or the pie chart.
        filteredApps.clear();
        for (PersonalAppEntity app : appList) {
            if (position == 0 && app.getUseTime() > 0) {
                filteredApps.add(app);
            } else if (position == 1 && app.getUsedTimeBg() > 10) {
                filteredApps.add(app);
            }
        }
        if (filteredApps.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }
        appAdapter.notifyDataSetChanged();
    }
}
