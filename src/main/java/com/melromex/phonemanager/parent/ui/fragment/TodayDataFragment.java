/*
 * Shows a parent the current day's phone-use report for the child held in the application object.
 * The report covers total time, a dependence level drawn as eight bars, app lists split into
 * foreground and background use, category totals, a chart of intervals, study progress and an ad
 * banner. onViewCreated binds views, wires clicks, then starts the daily-data, study-plan and
 * banner requests. Each response is moved onto the UI thread; the daily one is stored and drawn by
 * renderDailyData, which refills the lists the adapters read and then calls updateLevel and
 * refreshAppStats. Taps open detail screens, some gated by checkKidBound or a VIP check, and most
 * log an analytics event timed from startTime, which onResume resets.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * View fields are filled either by ButterKnife or by initViews during onViewCreated, so no method
 * that touches a view may run before that.
 */
public class TodayDataFragment extends BaseFragment {

    /**
     * Root of the inflated layout; initViews finds every view not bound by ButterKnife through
     * this field, so onCreateView must have set it first.
     */
    public View rootView;

    /**
     * Shows the summed foreground use of all apps, written by refreshAppStats with enlarged
     * digits.
     */
    public TextView useTimeText;

    /**
     * Shows the summed background use, counting only apps whose background time is over 10,
     * written by refreshAppStats.
     */
    public TextView bgTimeText;

    public TextView levelText;

    /**
     * Tapping it opens a bubble above the icon explaining the periodic refresh delay.
     */
    public ImageView warningIcon;

    /**
     * levelBar1 to levelBar8 form the level scale; updateLevel recolours bars 2 up to the current
     * level and resets the rest, while bar 1's colour is never changed here and keeps whatever the
     * layout gives it.
     */
    public View levelBar1;

    public View levelBar2;

    public View levelBar3;

    public View levelBar4;

    public View levelBar5;

    public View levelBar6;

    public View levelBar7;

    public View levelBar8;

    /**
     * Heading text, set once in initViews.
     */
    public TextView topTitle;

    /**
     * Bound by ButterKnife rather than initViews; a four-column grid that shows appsToShow through
     * appAdapter.
     */
    @BindView(R.id.mRecyclerViewApp)
    public RecyclerView mRecyclerViewApp;

    /**
     * Two tabs, index 0 for foreground use and 1 for background use; refreshAppStats reads the
     * current index and a tab change calls filterApps.
     */
    @BindView(R.id.mSlidingTabLayout)
    public CommonTabLayout mSlidingTabLayout;

    /**
     * Empty-state view, shown when the current tab's filter leaves no app in appsToShow.
     */
    @BindView(R.id.llNotApps)
    public LinearLayout llNotApps;

    /**
     * Holds the time-bucket label chosen by updateLevel, such as the under-one-hour text for level
     * 3.
     */
    public TextView dailyTimeText;

    /**
     * Total use time as sized text from buildSizedText.
     */
    public TextView totalTimeText;

    /**
     * Link to the category detail screen; renderDailyData hides it when there are no categories to
     * show.
     */
    public TextView moreText;

    public LinearLayout explainLayout;

    public LinearLayout urlLayout;

    /**
     * Created lazily by checkLogin on first need and then reused, so repeated taps show at most
     * one login prompt.
     */
    public LoginTipDialog loginTipDialog;

    public LinearLayout taobaoLayout;

    /**
     * Three-column grid over categoryDetails.
     */
    public DailyCategoryAdapter categoryAdapter;

    /**
     * Grid adapter over appsToShow, with add and delete controls turned off in initViews.
     */
    public AppListAdapter3 appAdapter;

    /**
     * Two-slice chart of foreground against background seconds; {100, 0} is the placeholder drawn
     * when there is no use at all.
     */
    public PieChartView pieChart;

    /**
     * Vertical list over personalApps with use time shown; a row tap goes to openAppDetail.
     */
    public AppListAdapter2 appListAdapter;

    /**
     * Copied entry by entry from the response in renderDailyData; cleared and refilled in place,
     * never reassigned, so the list given to categoryAdapter stays the one updated.
     */
    public List<DailyEntity.CategoryDetail> categoryDetails = new ArrayList<>();

    /**
     * Adapter for the interval chart over intervals; onTipDismissed resets its selection to -1.
     */
    public ChartAdapter2 chartAdapter;

    /**
     * Hidden when the banner list is empty, otherwise resized in showAds to the first ad's aspect
     * ratio.
     */
    public Banner adBanner;

    /**
     * Bound by ButterKnife; shows study time from the study-plan request, or "0" after a failed
     * request.
     */
    @BindView(R.id.tvStudyTime)
    public TextView tvStudyTime;

    @BindView(R.id.tvStudyWordCount)
    public TextView tvStudyWordCount;

    /**
     * Tab labels; initViews replaces this list with a new two-entry one before handing it to the
     * tab layout.
     */
    public ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();

    /**
     * Subset of personalApps matching the current tab, rebuilt by refreshAppStats and filterApps;
     * it is the only list appAdapter shows and is refilled in place.
     */
    public List<PersonalAppEntity> appsToShow = new ArrayList<>();

    /**
     * One entry per app in the response's appUsingList, each stamped with the current kid's
     * deviceId, which openAppDetail compares before opening details.
     */
    public List<PersonalAppEntity> personalApps = new ArrayList<>();

    public RecyclerView categoryRecyclerView;

    public RecyclerView appRecyclerView;

    public LinearLayout notRecordLayout;

    /**
     * Chart data copied from the response's intervalList; cleared and refilled in place for
     * chartAdapter.
     */
    public List<DailyEntity.Interval> intervals = new ArrayList<>();

    public RecyclerView chartRecyclerView;

    /**
     * Current dependence level, 1 to 8; the initial 8 is replaced by updateLevel(0) at the end of
     * initViews, which sets 1.
     */
    public int level = 8;

    /**
     * Milliseconds at the last onResume; events log (now - startTime) / 1000, so a tap 90,500 ms
     * after resuming logs 90 seconds.
     */
    public long startTime = 0;

    /**
     * Last daily response; renderDailyData reads only this field, so setDailyEntity assigns it
     * before rendering.
     */
    public DailyEntity dailyEntity;

    /**
     * Inflates without a parent, so layout parameters on the layout's root element are not
     * applied; the view is kept in rootView for initViews.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_daily, null);
        return rootView;
    }

    /**
     * Target of doFinally on the daily-data request, so the loading indicator closes after both
     * success and error; it declares Throwable to fit the RxJava Action signature.
     */
    private void finishLoading() throws Throwable {
        dismissLoading();
    }

    /**
     * A ParseException shows its own message, any other error a generic network-error toast; an
     * exception thrown while showing the toast is logged and not rethrown into the stream.
     */
    private void showRequestError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showErrorToast(t.getMessage());
            } else {
                showErrorToast("网络异常，请稍后再试");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }


    }

    /**
     * Runs when the chart bubble closes and clears the highlighted bar; the whole chart is
     * refreshed because the previously selected position is not kept here.
     */
    private void onTipDismissed(DialogInterface dialogInterface) {
        chartAdapter.setSelectedPosition(-1);
        chartAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters: ButterKnife must bind before initViews, which uses the tab layout and app
     * grid it binds; clicks are wired after initViews finds their views; requests start last so
     * their callbacks find the adapters. Any exception stops the remaining steps and is only
     * logged.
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
     * Tries up to three intents. The install check picks between a plain VIEW of the app-scheme
     * shop link and an explicit intent naming the shop app's activity; if the explicit one throws,
     * the plain VIEW is retried. Any exception escaping those, including no activity able to take
     * the scheme link, reaches the outer catch, which opens the https shop page instead.
     */
    private void openTaobaoShop(View v) {
        try {

            boolean taobaoInstalled = AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao");
            if (!taobaoInstalled) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001");
                intent.setData(content_url);
                startActivity(intent);
            } else {
                // The explicit component throws if that activity cannot be started, which sends
                // control to the catch below.
                try {
                    //跳转到淘宝
                    Intent action = new Intent();
                    action.setAction("android.intent.action.VIEW");
                    Uri url = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001");
                    action.setData(url);
                    action.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                    startActivity(action);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        } catch (Exception ex) {
            // Web fallback, started with FLAG_ACTIVITY_NEW_TASK; an exception here is not caught
            // in this method.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1000000000001&shopId=100000001&inShopPageId=100000002&pathInfo=shop/index2");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(content_url);
            startActivity(intent);
        }


    }

    /**
     * Must run after initViews, since every listener target is found there; if any is still null
     * the resulting exception is caught in onViewCreated and the data loads after it are skipped.
     */
    public final void bindClickListeners() {
        warningIcon.setOnClickListener(v -> showRefreshTip(v));
        explainLayout.setOnClickListener(v -> openDataExplain(v));
        moreText.setOnClickListener(v -> openCategoryDetail(v));
        urlLayout.setOnClickListener(v -> openLevelTest(v));
        taobaoLayout.setOnClickListener(v -> openTaobaoShop(v));
    }

    /**
     * Shows a bubble above the tapped icon saying data refreshes every 20 minutes and may lag
     * actual use by up to that long.
     */
    private void showRefreshTip(View view) {
        showTipPopup("每20分钟自动更新，可能与具体应用实际使用时长有<20分钟的更新延迟.", view, BubbleDialog.Position.TOP);
    }

    /**
     * Logs seconds spent on the page since the last resume, then opens the explanation screen; no
     * login or binding check is made.
     */
    private void openDataExplain(View v) {
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - startTime) / 1000, "数据说明");
        Intent intent = new Intent(getContext(), DailyReportExplainActivity.class);
        startActivity(intent);
    }

    /**
     * checkKidBound returning true means it has already shown the login prompt or opened the bind
     * screen, so this tap stops here; otherwise the kid id, today's date and the install flag are
     * passed on.
     */
    private void openCategoryDetail(View v) {
        if (checkKidBound()) return;
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - startTime) / 1000, "类别时长详情");
        Intent intent = new Intent(getContext(), DailyReportTypeUseActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("date", DateUtils.getTodayDate());
        intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
        startActivity(intent);
    }

    /**
     * Opens the web view with a fixed title and the level-test page address.
     */
    private void openLevelTest(View v) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("title", "手机沉迷等级");
        intent.putExtra("url", "https://www.app-site.example/h5/level_test/index.html");
        startActivity(intent);
    }

    /**
     * Intervals with a zero value get no bubble, so empty chart slots do nothing when tapped;
     * otherwise the key and its formatted duration are shown above the tapped cell, and the
     * position is kept for the hour-detail screen.
     */
    private void onIntervalClick(View v, DailyEntity.Interval interval, int position) {
        if (interval.intervalValue == 0L) return;
        showChartTip(interval.intervalKey, DateUtils.formatDuration(interval.intervalValue), v, BubbleDialog.Position.TOP, position);
        chartAdapter.notifyDataSetChanged();
    }

    /**
     * Three checks in order: the app must belong to the current kid's device, the device must be
     * VIP, and only then is the detail screen opened with kid id, date, app name and package.
     */
    private void openAppDetail(PersonalAppEntity personalAppEntity) {
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        // personalApps entries carry the device id from render time, so they differ from the
        // current one when the current kid's device changed after the list was built, and the tap
        // is refused with a toast.
        if (kidInfoEntity.deviceId != personalAppEntity.getDeviceId()) {
            showToast("孩子设备无该应用");
            return;
        }
        // isVip == 0 means no VIP: when the application holds an activation code the user goes to
        // the activation screen, otherwise an expiry dialog is shown, and both paths return
        // without opening details.
        if (kidInfoEntity.deviceInfo.isVip == 0) {
            final HomeActivity homeActivity = (HomeActivity) getActivity();
            if (MyApplication.getMyApplication().isHaveActivateCode) {
                startActivity(new Intent(getContext(), MineActivateActivity.class).putExtra("kidPosi", MyApplication.getMyApplication().getKidPosition()).putExtra("from", "首页"));
                return;
            }
            // showM receives the host cast to HomeActivity, so this path throws ClassCastException
            // if the fragment is hosted by any other activity.
            PushDialog pushDialog = new PushDialog(getActivity());
            PushMsgResp pushMsgResp = new PushMsgResp();
            pushMsgResp.setText("VIP会员已到期");
            pushMsgResp.setContent("邀请好友绑定就送VIP和收益分成");
            pushDialog.showM((HomeActivity) getActivity(), 0, MyApplication.getMyApplication().getKidPosition(), pushMsgResp);
            return;
        }
        // Reached only for a matching device with VIP; the event is logged before the screen
        // opens.
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - startTime) / 1000, "应用详情");
        Intent intent = new Intent(getContext(), DailyReportAppUseDetailsActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
        intent.putExtra("date", DateUtils.getTodayDate());
        intent.putExtra("name", personalAppEntity.getAppName());
        intent.putExtra("packageName", personalAppEntity.getPackageName());
        Logger.logObject("AAAAAAAAA", personalAppEntity);
        startActivity(intent);
    }


    /**
     * Called from a tap on the bubble's time text; the interval label, its formatted use and the
     * chart position as a string are passed to the hour-detail screen. The view argument is not
     * used.
     */
    private void openHourDetail(String period, String use, int position, View view) {
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - startTime) / 1000, "时段使用详情");
        Intent intent = new Intent(getContext(), DailyReportHourUseActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("date", DateUtils.getTodayDate());
        intent.putExtra("title", period);
        intent.putExtra("use", use);
        intent.putExtra("time", String.valueOf(position));
        startActivity(intent);
    }

    /**
     * Requests banners for a fixed slot key; results reach showAdsOnUi, and failures are caught
     * without any visible change, leaving the banner as it was. RxLife.to ties the subscription to
     * this fragment's lifecycle.
     */
    public final void loadBanner() {
        try {
            NetServer.getInstance().banner("DataBannerNewSize").subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        showAdsOnUi(list);
                    }, t -> {
                        try {
                            if (t instanceof ParseException) {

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
     * Moves rendering onto the UI thread through the host activity, which must still be attached
     * when the response arrives.
     */
    private void showAdsOnUi(List list) throws Throwable {
        getActivity().runOnUiThread(() -> showAds(list));
    }

    /**
     * Sizes the banner from the first ad only, fills it with every ad's picture URL and routes
     * taps by the tapped ad's redirect; any exception is logged and leaves the banner partly set
     * up.
     */
    private void showAds(List<AdEntity> adEntities) {
        try {
            if (adEntities.size() == 0) adBanner.setVisibility(View.GONE);
            else {
                adBanner.setVisibility(View.VISIBLE);
                // Available width is the screen width less 32 dp.
                int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 2 * 16);
                int height = adEntities.get(0).height;
                // Height keeps the first ad's ratio in integer maths: a 750 by 300 ad on a 1016 px
                // width gives 300 * 1016 / 750 = 406 px; a zero width in the ad throws and is
                // logged by the catch.
                height = height * width / adEntities.get(0).width;
                // Side margins are 10 dp each while the width leaves 16 dp per side, and top and
                // bottom margins are 16 dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = DensityUtils.dp2px(getActivity(), 10);
                params.rightMargin = DensityUtils.dp2px(getActivity(), 10);
                params.bottomMargin = DensityUtils.dp2px(getActivity(), 16);
                params.topMargin = DensityUtils.dp2px(getActivity(), 16);
                adBanner.setLayoutParams(params);
                List<String> urls = new ArrayList<>();

                for (int i = 0; i < adEntities.size(); i++) {
                    urls.add(adEntities.get(i).pictureUrl);
                }
                // Each page loads its URL through Glide with a 30 px rounded-corner transform;
                // pages rotate every 3000 ms with a circle indicator.
                adBanner.setAdapter(new BannerImageAdapter<String>(urls) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        //图片加载自己实现
                        Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(getContext()), false).setLoopTime(3000)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                try {
                                    // An ad with an empty redirect does nothing on tap; other ads
                                    // are handed to AdRouter with the whole entity.
                                    if (TextUtils.isEmpty(adEntities.get(position).redirect)) {
                                    } else {
                                        AdRouter.openRedirect(getContext(), adEntities.get(position));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // 点击事件
                            }
                        });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Called from onViewCreated and again whenever the fragment becomes visible; it starts two
     * independent requests, one for today's usage and one for study progress, each rendering on
     * its own.
     */
    public void loadDailyData() {
        try {
            // Without kid info or a bound device there is nothing to request, so the method
            // returns with no message.
            if (MyApplication.getMyApplication().getKidInfoEntity() == null || MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null)
                return;
            // No saved token means not logged in; the requests are skipped silently.
            if (TextUtils.isEmpty(SpUtils.getString("Token"))) return;
            // Daily data for the current kid and today; doFinally closes the loading indicator
            // whichever way the request ends, and errors are toasted by showRequestError.
            NetServer.getInstance().getDailyData(MyApplication.getMyApplication().getKidInfoEntity().kidId, DateUtils.getTodayDate())
                    .subscribeOn(AndroidSchedulers.mainThread()).doFinally(() -> finishLoading())
                    .to(RxLife.to(this))
                    .subscribe(dailyEntity -> {
                        showDailyDataOnUi(dailyEntity);
                    }, t -> {
                        showRequestError(t);
                    });

            // Study progress for the same kid; a failure resets both study counters to "0" instead
            // of showing a toast.
            NetServer.getInstance().getStudyPlanDetail(MyApplication.getMyApplication().getKidInfoEntity().kidId, 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(studyDateDetails -> {
                        showStudyDetailsOnUi(studyDateDetails);
                    }, t -> {
                        onStudyPlanError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }


    }

    /**
     * The field must be assigned before renderDailyData, which reads nothing else from the
     * response.
     */
    private void setDailyEntity(DailyEntity dailyEntity) {
        this.dailyEntity = dailyEntity;
        renderDailyData();
    }

    /**
     * Moves storing and rendering onto the UI thread; needs an attached activity.
     */
    private void showDailyDataOnUi(DailyEntity dailyEntity) throws Throwable {
        getActivity().runOnUiThread(() -> setDailyEntity(dailyEntity));
    }

    /**
     * Takes total use in seconds, as the bucket labels show, and picks the first level whose bound
     * it does not exceed: 360, 1440, 3600, 7200, 14400, 21600, 28800, or level 8 above that. For
     * 3000 seconds, 3000 > 1440 and 3000 <= 3600, so level 3 with the under-one-hour label.
     */
    public final void updateLevel(long appsTotalUsingAt) {

        if (appsTotalUsingAt <= 6 * 60) {
            level = 1;
            dailyTimeText.setText("少于6分钟");
        } else if (appsTotalUsingAt <= 24 * 60) {
            level = 2;
            dailyTimeText.setText("少于24分钟");
        } else if (appsTotalUsingAt <= 60 * 60) {
            level = 3;
            dailyTimeText.setText("少于1小时");
        } else if (appsTotalUsingAt <= 60 * 60 * 2) {
            level = 4;
            dailyTimeText.setText("少于2小时");
        } else if (appsTotalUsingAt <= 60 * 60 * 4) {
            dailyTimeText.setText("少于4小时");
            level = 5;
        } else if (appsTotalUsingAt <= 60 * 60 * 6) {
            dailyTimeText.setText("少于6小时");
            level = 6;
        } else if (appsTotalUsingAt <= 60 * 60 * 8) {
            level = 7;
            dailyTimeText.setText("少于8小时");
        } else {
            level = 8;
            dailyTimeText.setText("超8小时");
        }
        // Bars 2 up to the level get their own colour and the rest the common colour, then the
        // level name is moved to sit under that level's bar.
        switch (level) {
            case 1:
                levelText.setText("手机绝缘体");
                // At level 1 every bar from 2 up is reset, so a level drawn earlier does not stay
                // lit.
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                // The left edge of the bar is only known after layout, so the label is moved
                // inside a layout callback and then posted again. The listener removes itself on its
                // first call: moving the label lays the tree out again, which would call it forever.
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
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
                // The same layout-then-post step as level 1, anchored to bar 2; the label's left
                // margin becomes that bar's left edge plus 24 dp.
                levelBar2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        levelBar2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar2.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    // Errors while placing the label are swallowed here and in
                                    // cases 3 to 6, leaving the label where it was.
                                    layoutParams.leftMargin = levelBar2.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;

                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception ex) {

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
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar3.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);
                                } catch (Exception ex) {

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
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar4.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);

                                } catch (Exception ex) {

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
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar5.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);

                                } catch (Exception ex) {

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
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                    layoutParams.leftMargin = levelBar6.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    levelText.setLayoutParams(layoutParams);

                                } catch (Exception ex) {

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
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelText.getLayoutParams();
                                layoutParams.leftMargin = levelBar7.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                layoutParams.topMargin = 6;
                                levelText.setLayoutParams(layoutParams);

                            }
                        });
                    }
                });
                break;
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
                                // The highest level aligns the label to the bar's left edge with
                                // no 24 dp shift, unlike levels 1 to 7.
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
     * Restarts the page timer each time the fragment resumes, so event durations count from the
     * latest resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    /**
     * Logs the page stay, measured from the last resume, as the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - startTime) / 1000, "首页");
    }

    /**
     * Reloads today's data each time the fragment is shown again, so a switch back brings fresh
     * numbers.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) loadDailyData();
    }

    /**
     * Finds views, sets up the tabs and the three adapters, then calls updateLevel(0) so the level
     * scale starts at level 1; that call comes last because it needs the level views found above.
     */
    public final void initViews(View view) {
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);

        warningIcon = rootView.findViewById(R.id.ivZhuyi);

        useTimeText = rootView.findViewById(R.id.tvForUseTime);
        bgTimeText = rootView.findViewById(R.id.tvBgTime);

        pieChart = (PieChartView) rootView.findViewById(R.id.mPieChartView);
        // Placeholder slices so the chart draws before any data arrives.
        pieChart.setData(new float[]{100, 0});

        tabTitles = new ArrayList<>();
        tabTitles.add(new TabEntity("前台使用", 0, 0));
        tabTitles.add(new TabEntity("后台使用", 0, 0));

        mSlidingTabLayout.setTabData(tabTitles);
        // Switching tabs refilters the cached apps without a new request; reselecting a tab does
        // nothing.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                filterApps(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Four columns for the tab-filtered app grid; the adapter is built over appsToShow, so
        // later changes come through that list.
        mRecyclerViewApp.setLayoutManager(new GridLayoutManager(getContext(), 4));
        appAdapter = new AppListAdapter3(appsToShow) {
        };
        appAdapter.setShowAdd(false);
        appAdapter.setShowDelete(false);
        mRecyclerViewApp.setAdapter(appAdapter);


        dailyTimeText = rootView.findViewById(R.id.tvDailyTime);
        adBanner = rootView.findViewById(R.id.banner);
        totalTimeText = rootView.findViewById(R.id.tvTotalTime);
        explainLayout = rootView.findViewById(R.id.llToExplain);
        topTitle = rootView.findViewById(R.id.tvTopTitle);
        topTitle.setText("您孩子今天手机依赖程度");
        appRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        notRecordLayout = rootView.findViewById(R.id.llNotRecord);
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
        // Chart taps go to onIntervalClick with the tapped view, its interval and its position.
        chartAdapter = new ChartAdapter2(getContext(), intervals, (v, interval, position) -> {
            onIntervalClick(v, interval, position);
        });
        // 24 columns, so each row of the chart grid holds up to 24 interval cells.
        chartRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 24));
        chartRecyclerView.setAdapter(chartAdapter);

        // Detail screens for single apps open only through this list's row taps.
        appListAdapter = new AppListAdapter2(personalApps, appBean -> {
            openAppDetail(appBean);
        });
        appListAdapter.setEditMode(false);
        appListAdapter.setShowUseTime(true);
        appRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        appRecyclerView.setAdapter(appListAdapter);

        // Category tiles in three columns; taps go to a separate listener object.
        categoryAdapter = new DailyCategoryAdapter(categoryDetails, new CategoryAdapterListener());
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        categoryRecyclerView.setAdapter(categoryAdapter);
        // Draws the starting level before data arrives and sets level to 1.
        updateLevel(0);
    }

    /**
     * Bound by ButterKnife; the only id it serves opens the study log screen with timeTag 0.
     */
    @OnClick(R.id.tvToDataMore)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvToDataMore) {
            startActivity(new Intent(getContext(), StudyDateLogsActivity.class).putExtra("timeTag", 0));
        }
    }


    /**
     * Draws one response: total time and level, the app list, categories and chart, then the
     * tab-filtered totals; any exception is logged and the views keep whatever was drawn before
     * it.
     */
    public final void renderDailyData() {
        try {
            // Zero total shows the fixed "00小时00分" placeholder instead of calling the formatter.
            if (dailyEntity.appsTotalUsingAt == 0) {
                totalTimeText.setText(buildSizedText("00小时00分"));
            } else {
                totalTimeText.setText(buildSizedText(DateUtils.formatHourMinute(dailyEntity.appsTotalUsingAt)));
            }
            // Level follows the same total seconds shown in the text above.
            updateLevel(dailyEntity.appsTotalUsingAt);


            // The list is emptied and refreshed first, so a null or empty appUsingList leaves no
            // earlier rows and shows the not-recorded view instead.
            personalApps.clear();
            appListAdapter.notifyDataSetChanged();
            if (dailyEntity.appUsingList == null) notRecordLayout.setVisibility(View.VISIBLE);
            else if (dailyEntity.appUsingList.size() == 0)
                notRecordLayout.setVisibility(View.VISIBLE);
            else {
                notRecordLayout.setVisibility(View.GONE);
                personalApps.clear();
                for (int i = 0; i < dailyEntity.appUsingList.size(); i++) {
                    PersonalAppEntity personalAppEntity = new PersonalAppEntity();
                    personalAppEntity.setIcon(dailyEntity.appUsingList.get(i).appIcon);
                    personalAppEntity.setAppName(dailyEntity.appUsingList.get(i).appName);
                    personalAppEntity.setUseTime(dailyEntity.appUsingList.get(i).appTotalUsingAt);
                    personalAppEntity.setPackageName(dailyEntity.appUsingList.get(i).packageName);
                    personalAppEntity.setUsedTimeBg(dailyEntity.appUsingList.get(i).usedTimeBg);
                    // Stamps each entry with the kid's current device id, later compared in
                    // openAppDetail.
                    personalAppEntity.setDeviceId(MyApplication.getMyApplication().getKidInfoEntity().deviceId);
                    personalApps.add(personalAppEntity);
                }
                appListAdapter.notifyDataSetChanged();
            }
            // Same clear-then-refill for categories; with none, the details link is hidden.
            categoryDetails.clear();
            categoryAdapter.notifyDataSetChanged();
            if (dailyEntity.categoryDetailList == null) moreText.setVisibility(View.GONE);
            else if (dailyEntity.categoryDetailList.size() == 0)
                moreText.setVisibility(View.GONE);
            else {
                moreText.setVisibility(View.VISIBLE);
                categoryDetails.clear();
                for (int i = 0; i < dailyEntity.categoryDetailList.size(); i++) {
                    DailyEntity.CategoryDetail categoryDetail = new DailyEntity.CategoryDetail();
                    categoryDetail.categoryName = dailyEntity.categoryDetailList.get(i).categoryName;
                    categoryDetail.categoryIcon = dailyEntity.categoryDetailList.get(i).categoryIcon;
                    categoryDetail.appTotalUsingAt = dailyEntity.categoryDetailList.get(i).appTotalUsingAt;
                    categoryDetails.add(categoryDetail);
                }
                categoryAdapter.notifyDataSetChanged();
            }

            // Chart data is replaced entirely; a null list leaves the chart empty.
            intervals.clear();
            if (dailyEntity.intervalList != null) {
                intervals.addAll(dailyEntity.intervalList);
            }
            chartAdapter.notifyDataSetChanged();
            // Runs after personalApps is refilled, since the totals, pie chart and tab filter all
            // read it.
            refreshAppStats();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Moves study rendering onto the UI thread; needs an attached activity.
     */
    private void showStudyDetailsOnUi(StudyDateDetails studyDateDetails)
            throws Throwable {
        getActivity().runOnUiThread(() -> bindStudyDetails(studyDateDetails));
    }

    /**
     * Shows study time and word increase as plain numbers.
     */
    private void bindStudyDetails(StudyDateDetails details) {
        tvStudyTime.setText(String.valueOf(details.getStudyTime()));
        tvStudyWordCount.setText(String.valueOf(details.getWordIncr()));
    }

    /**
     * Errors of any kind end in resetting both study counters on the UI thread.
     */
    private void onStudyPlanError(Throwable t) throws Throwable {
        getActivity().runOnUiThread(() -> resetStudyText());
    }

    /**
     * Zeroes both study counters so a failed load does not leave numbers from an earlier one.
     */
    private void resetStudyText() {
        tvStudyTime.setText("0");
        tvStudyWordCount.setText("0");
    }

    /**
     * Shrinks characters 2 to 3 and character 6 to 14 sp, which in "00小时00分" are the two unit
     * words; the text must be at least 7 characters long, since setSpan throws for spans past the
     * end.
     */
    public final SpannableStringBuilder buildSizedText(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The spans count positions, so they line up with the units only when both numbers take
        // two digits.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * One pass over personalApps sums foreground and background seconds and rebuilds appsToShow
     * for the current tab, then writes both totals and the pie chart.
     */
    public final void refreshAppStats() {

        appsToShow.clear();

        // Read each time so a re-render keeps the tab the user picked.
        int tp = mSlidingTabLayout.getCurrentTab();
        long useTimes = 0;
        long useTimesBgs = 0;
        for (final PersonalAppEntity personalAppEntity : personalApps) {
            useTimes += personalAppEntity.getUseTime();
            // Background time of 10 seconds or less is left out of both the background total and
            // the background tab.
            if (personalAppEntity.getUsedTimeBg() > 10l) {
                useTimesBgs += personalAppEntity.getUsedTimeBg();
            }
            // Foreground tab keeps apps with any use; background tab keeps apps over the 10-second
            // bound; an app can appear in both.
            if (tp == 0 && personalAppEntity.getUseTime() > 0) {
                appsToShow.add(personalAppEntity);
            } else if (tp == 1 && personalAppEntity.getUsedTimeBg() > 10l) {
                appsToShow.add(personalAppEntity);
            }
        }



        // The empty view is shown only when the current filter keeps no app.
        if (appsToShow.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }
        appAdapter.notifyDataSetChanged();

        // Splits seconds into hours, minutes and seconds: 3725 gives h = 1, m = 62 - 60 = 2, s =
        // 3725 - 3600 - 120 = 5.
        long h = useTimes / 3600;
        long m = useTimes / 60 - h * 60;
        long s = useTimes - h * 3600 - m * 60;
        if (h > 0) {

            // Hours present: the seconds are dropped and the text reads hours and minutes, as
            // "1小时2分".
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((h + "小时" + m + "分"));
            // The digits are enlarged to 20 sp; for "1小时2分" the hour span is 0 to 1 and the minute
            // span starts at 3, after the one-digit hour and the two-character unit, and ends at
            // 4.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, h < 10 ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), h < 10 ? 3 : 4, (h < 10 ? 3 : 4) + (m < 10 ? 1 : 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(spannableStringBuilder);

        } else if (m > 0) {
            // Under an hour but at least a minute: minutes and seconds are shown, as "5分30秒".
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((m + "分" + s + "秒"));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, m < 10 ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For "5分30秒" the seconds span runs from 2 to 4, which covers "30"; both ends depend
            // on the digit counts of m and s.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), m < 10 ? 2 : 3, s < 10 ? 4 : 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((s + "秒"));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, s < 10 ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            useTimeText.setText(spannableStringBuilder);
        }

        // Same split and formatting for the background total.
        h = useTimesBgs / 3600;
        m = useTimesBgs / 60 - h * 60;
        s = useTimesBgs - h * 3600 - m * 60;
        if (h > 0) {

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((h + "小时" + m + "分"));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, h < 10 ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), h < 10 ? 3 : 4, (h < 10 ? 3 : 4) + (m < 10 ? 1 : 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bgTimeText.setText(spannableStringBuilder);

        } else if (m > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((m + "分" + s + "秒"));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, m < 10 ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), m < 10 ? 2 : 3, s < 10 ? 4 : 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bgTimeText.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((s + "秒"));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, s < 10 ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bgTimeText.setText(spannableStringBuilder);
        }

        // With no use of either kind the placeholder slices are drawn, since two zero slices give
        // nothing to show.
        if (useTimes == 0 && useTimesBgs == 0) {
            pieChart.setData(new float[]{100, 0});
        } else {
            pieChart.setData(new float[]{useTimes, useTimesBgs});
        }

    }

    /**
     * Rebuilds appsToShow from the cached personalApps for the given tab with the same rules as
     * refreshAppStats, but leaves totals and the pie chart as they are.
     */
    public final void filterApps(int position) {
        appsToShow.clear();

        for (PersonalAppEntity app : personalApps) {
            if (position == 0 && app.getUseTime() > 0) {
                appsToShow.add(app);
            } else if (position == 1 && app.getUsedTimeBg() > 10L) {
                appsToShow.add(app);
            }
        }


        if (appsToShow.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }
        appAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a black bubble with the interval label and its time, anchored above the tapped cell
     * and shifted up 20 px; tapping the time opens the hour detail for that index.
     */
    public void showChartTip(String period, String time, View anchor, BubbleDialog.Position position, int index) {
        BubbleLayout bl = new BubbleLayout(getContext());
        bl.setBubbleColor(Color.BLACK);
        bl.setAlpha(1.0f);
        bl.setLookWidth(40);
        bl.setLookLength(20);
        View tipView = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_tip, null);
        TextView text = tipView.findViewById(R.id.tvText);
        text.setText(period);
        TextView timeText = tipView.findViewById(R.id.tvTime);
        timeText.setText(time);
        // The time text, not the whole bubble, leads to the hour-detail screen.
        timeText.setOnClickListener(v -> {
            openHourDetail(period, time, index, v);
        });

        // calBar(false) and a transparent background are set before show so the first drawing uses
        // them.
        BubbleDialog tipPopup = new BubbleDialog(getContext());
        tipPopup.addContentView(tipView);
        tipPopup.setClickedView(anchor);
        tipPopup.setTransParentBackground();
        tipPopup.calBar(false);
        tipPopup.setPosition(position);
        tipPopup.setBubbleLayout(bl);
        tipPopup.setOffsetY(-20);
        tipPopup.show();
        // The dismiss listener clears the chart highlight; it is attached after show, so it covers
        // the user closing the bubble.
        tipPopup.setOnDismissListener(dialog -> {
            onTipDismissed(dialog);
        });
    }

    /**
     * Returns true when the caller must stop: not logged in (login prompt shown), no kid info, or
     * no bound device, in which case the bind-code screen opens with the kid's code and account
     * details as a new binding.
     */
    public final boolean checkKidBound() {
        // Login is checked first, so a logged-out user only sees the prompt and never the bind
        // screen.
        if (checkLogin()) return true;
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        if (kidInfoEntity == null) return true;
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
     * Returns true and shows the login prompt when the application reports no login; the dialog is
     * built on first need and shown only if not already on screen.
     */
    public final boolean checkLogin() {
        if (!MyApplication.getMyApplication().islogin()) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> {
                    goLogin();
                });
            }
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the login screen from the prompt's button; the dialog itself is left to its own
     * handling.
     */
    private void goLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

}
