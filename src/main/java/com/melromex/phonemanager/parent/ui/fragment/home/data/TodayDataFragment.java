/*
 * Shows a parent a summary of the selected child's phone use for today, filled from two network
 * requests: one daily-usage record and a list of banner ads. The view setup in onViewCreated must
 * come first, because it creates the adapters that the later steps feed. A loaded DailyEntity is
 * stored and passed to bindDailyData, which fills several lists, refreshes their adapters and
 * recomputes the level bar, the pie chart and the time labels. The lists are refilled in place,
 * with clear and add, and never reassigned. Clicks on the chart, the app list and the links open
 * detail screens. Most of those first pass login, binding or VIP checks and record an analytics
 * event with the seconds spent since the fragment resumed.
 */
package com.melromex.phonemanager.parent.ui.fragment.home.data;

import android.app.Dialog;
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

public class TodayDataFragment extends BaseFragment {

    /**
     * Label for the usage level; updateLevel changes its text and, after layout, moves it under
     * the bar for the current level.
     */
    public TextView tvLevel;
    /**
     * Eight level bars in order; updateLevel only recolors bars two to eight, so the first bar
     * keeps the color set in the layout.
     */
    public View levelBar1;
    public View levelBar2;
    public View levelBar3;
    public View levelBar4;
    public View levelBar5;
    public View levelBar6;
    public View levelBar7;
    public View levelBar8;
    public LinearLayout llToTaobao;
    public NestedScrollView scrollView;
    public LinearLayout llToExplain;
    public Banner banner;
    public TextView tvTopTitle;
    public TextView tvTotalTime;
    public RecyclerView rvCategory;
    /**
     * Empty-state view for the tabbed app grid; it is shown whenever filteredApps ends up empty.
     */
    @BindView(R.id.llNotApps)
    LinearLayout llNotApps;
    @BindView(R.id.mRecyclerViewApp)
    RecyclerView mRecyclerViewApp;
    /**
     * Two tabs: index 0 filters apps with foreground use above zero, and index 1 filters apps with
     * background use above 10.
     */
    @BindView(R.id.mSlidingTabLayout)
    CommonTabLayout mSlidingTabLayout;
    public TextView tvMore;
    public TextView tvDailyTime;
    public TextView tvForUseTime;
    public TextView tvBgTime;
    public ImageView ivNotice;

    /**
     * Two-slice chart comparing total use with counted background use; it gets a 100/0 split
     * whenever both totals are zero.
     */
    public PieChartView pieChartView;
    public LinearLayout llNotRecord;
    /**
     * List adapter built on appList; its item clicks go to onAppClick.
     */
    public AppListAdapter2 appUsageAdapter;
    /**
     * Bar chart adapter built on intervalList; taps on bars call onChartBarClick.
     */
    public ChartAdapter2 chartAdapter;
    public LinearLayout llToUrl;

    /**
     * Holds a level from 1 to 8. It starts at 8, but initViews calls updateLevel(0), which sets it
     * to 1 before any data arrives.
     */
    public int levelIndex = 8;
    /**
     * Set to the current time in onResume; each tracked event reports (now - pageStartTime) / 1000
     * as whole seconds on the page.
     */
    public long pageStartTime = 0;

    /**
     * Created the first time checkLogin finds no logged-in user, then reused, so that repeated
     * checks show the same dialog.
     */
    public LoginTipDialog loginTipDialog;

    /**
     * Hides the banner when the ad list is empty. Otherwise it sizes the banner from the first
     * ad's aspect ratio and loads every ad's picture URL into it.
     */
    private void showBanner(List<AdEntity> entities) {
        try {
            if (entities.size() == 0) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);

                // Screen width minus 32dp of horizontal space; with 10dp margins set on each side
                // below, 12dp of that space is left unused.
                int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32);
                // Keeps the first ad's aspect ratio using integer math, for example width 984 with
                // an ad of 690 x 300 gives 984 * 300 / 690 = 427.
                int bannerHeight = width * entities.get(0).height / entities.get(0).width;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, bannerHeight);
                params.leftMargin = DensityUtils.dp2px(getActivity(), 10);
                params.rightMargin = DensityUtils.dp2px(getActivity(), 10);
                params.bottomMargin = DensityUtils.dp2px(getActivity(), 16);
                params.topMargin = DensityUtils.dp2px(getActivity(), 16);
                banner.setLayoutParams(params);

                // Picture URLs in the same order as the ads, so a click index reported by the
                // banner matches the entity list handed to the click listener.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    list.add(entities.get(i).pictureUrl);
                }

                // Pages change every 3000 ms; the click listener gets the full entity list so that
                // it can map a clicked page back to its ad.
                banner.setAdapter(new TodayBannerAdapter(this, list))
                        .setIndicator(new CircleIndicator(getContext()), false).setLoopTime(3000)
                        .setOnBannerListener(new TodayBannerClickListener(this, entities));
            }

        } catch (Exception e) {
            // Any failure while laying out the banner, such as an ad with zero width or a null
            // list, is logged and leaves the banner as it was.
            Logger.logException(e);
        }
    }

    /**
     * The request's success callback; the result is handed to the UI thread before any views are
     * touched.
     */
    private void onBannerLoaded(List<AdEntity> entities) throws Throwable {
        getActivity().runOnUiThread(() -> showBanner(entities));
    }

    public static void onBannerError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                ParseException e = (ParseException) throwable;

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Passed to doFinally in loadDailyData, so the loading indicator is hidden after both success
     * and error.
     */
    private void onDailyDataFinally() throws Throwable {
        hideLoading();
    }

    /**
     * The most recent daily record; bindDailyData reads every section from it.
     */
    public DailyEntity dailyEntity;

    /**
     * The field must be set before bindDailyData runs, because bindDailyData reads dailyEntity
     * rather than taking it as a parameter.
     */
    private void setDailyEntity(DailyEntity entity) {
        dailyEntity = entity;
        bindDailyData();
    }

    /**
     * Success callback of getDailyData; it moves to the UI thread before storing and binding.
     */
    private void onDailyDataLoaded(DailyEntity entity) throws Throwable {
        getActivity().runOnUiThread(() -> setDailyEntity(entity));
    }

    /**
     * A ParseException shows its own message as a toast; any other failure shows a generic
     * network-error toast.
     */
    private void onDailyDataError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                ParseException e = (ParseException) throwable;
                showToast(e.getMessage());
            } else {
                showToast("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Tries up to three shop intents in turn, each returning as soon as startActivity succeeds;
     * the web page at the end is opened only when an attempt throws and no later attempt succeeds.
     */
    private void openTaobaoShop(View view) {
        // 优先用淘宝客户端打开店铺，都失败时打开网页版店铺
        try {
            // When the package check returns false, a plain ACTION_VIEW on the shop scheme is
            // started, with no fallback if it throws except the web page at the end.
            if (!AppInstallUtil.isAppInstalled(getContext(), "com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String url = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=YOUR_SHOP_ID";
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
                return;
            }
            // When the package is present, the shop page activity is targeted by explicit class
            // name first.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String url = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=YOUR_SHOP_ID";
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                startActivity(intent);
                return;
            } catch (Exception e) {
                // If the explicit component cannot be started, the same scheme URI is retried
                // without a class name, so the system picks the handler.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String url = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=YOUR_SHOP_ID";
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                } catch (Exception ee) {
                }
            }
        } catch (Exception eeee) {
        }

        // Reached only when an earlier startActivity threw; the web address is opened in a new
        // task.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=YOUR_SELLER_ID&shopId=YOUR_SHOP_ID&inShopPageId=YOUR_PAGE_ID&pathInfo=shop/index2");
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shows an anchored bubble above the info icon explaining the 20-minute refresh interval.
     */
    private void showAutoRefreshTip(View view) {
        showBubbleTip("每20分钟自动更新，可能与具体应用实际使用时长有<20分钟的更新延迟.", view, com.xujiaji.happybubble.BubbleDialog.Position.TOP);
    }

    /**
     * Records the click with the seconds spent on the page, for example resumed 90,500 ms earlier
     * gives 90, then opens the explanation screen.
     */
    private void openDataExplain(View v) {
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - pageStartTime) / 1000, "数据说明");
        startActivity(new Intent(getContext(), DailyReportExplainActivity.class));
    }

    /**
     * Copies of the category entries from the last record; the category adapter is built on this
     * list.
     */
    public List<DailyEntity.CategoryDetail> categoryList = new ArrayList<>();
    public RecyclerView rvApps;
    public DailyCategoryAdapter categoryAdapter;

    /**
     * Opens the per-category usage screen only when checkLoginAndBind returns false, meaning a
     * user is logged in and the kid has device info.
     */
    private void openTypeUse(View view) {
        if (checkLoginAndBind()) {
            return;
        }
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - pageStartTime) / 1000, "类别时长详情");
        Intent intent = new Intent(getContext(), DailyReportTypeUseActivity.class);
        // The kid id, today's date and the install flag are read from the current application
        // state at click time, not from dailyEntity.
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("date", DateUtils.getTodayDate());
        intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
        startActivity(intent);
    }

    /**
     * Opens the level test page in the in-app web view with a fixed title and URL; it needs no
     * login.
     */
    private void openLevelTest(View view) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("title", "手机沉迷等级");
        intent.putExtra("url", "https://www.parentapp.example/h5/level_test/index.html");
        startActivity(intent);
    }

    /**
     * Bars with a zero value show nothing. Otherwise a bubble with the interval key and its
     * formatted duration is anchored to the tapped bar.
     */
    private void onChartBarClick(View view, DailyEntity.Interval interval, int position) {
        if (interval.intervalValue == 0) {
            return;
        }

        showChartTip(interval.intervalKey, DateUtils.formatDuration(interval.intervalValue), view, com.xujiaji.happybubble.BubbleDialog.Position.TOP, position);
        // Redraws the chart after the tip opens; onTipDismiss clears the selection again when the
        // bubble closes.
        chartAdapter.notifyDataSetChanged();
    }


    /**
     * Entities are stamped with the kid's deviceId when bindDailyData builds appList, so this
     * check fails only if the current kid's device changed after that.
     */
    private void onAppClick(PersonalAppEntity entity) {
        if (MyApplication.getMyApplication().getKidInfoEntity().deviceId != entity.getDeviceId()) {
            showMessage("孩子设备无该应用");
            return;
        }

        // Continues only when checkVip returns true; the code and message are passed to it
        // unchanged.
        if (!checkVip("1015", "您的VIP已过期，暂无法查看孩子使用数据记录，邀请好友绑定就送VIP和收益分成吧")) {
            return;
        }

        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - pageStartTime) / 1000, "应用详情");
        Intent intent = new Intent(getContext(), DailyReportAppUseDetailsActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
        intent.putExtra("date", DateUtils.getTodayDate());
        intent.putExtra("name", entity.getAppName());
        intent.putExtra("packageName", entity.getPackageName());
        Logger.logObject("AAAAAAAAA", entity);
        startActivity(intent);
    }

    /**
     * Listener target of the login tip dialog created in checkLogin.
     */
    private void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }


    /**
     * The time parameter holds the tapped bar's adapter position, and use holds the formatted
     * duration shown in the tip; the hour screen gets the position as a string extra.
     */
    private void openHourUse(String title, String use, int time, View view) {
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - pageStartTime) / 1000, "时段使用详情");
        Intent intent = new Intent(getContext(), DailyReportHourUseActivity.class);
        intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
        intent.putExtra("date", DateUtils.getTodayDate());
        intent.putExtra("title", title);
        intent.putExtra("use", use);
        intent.putExtra("time", String.valueOf(time));
        startActivity(intent);
    }

    /**
     * Selection -1 clears the highlighted bar once the bubble closes.
     */
    private void onTipDismiss(DialogInterface dialog) {
        chartAdapter.setSelectedPosition(-1);
        chartAdapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter built on filteredApps, the subset of appList chosen by the current tab.
     */
    public AppListAdapter3 personalAppAdapter;
    /**
     * Tab titles for the two-tab bar; initViews replaces this list before passing it to
     * setTabData.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Refilled by refreshAppStats and filterApps with clear and add, never reassigned.
     */
    public List<PersonalAppEntity> filteredApps = new ArrayList<>();
    /**
     * One entry per app in the last daily record; cleared and rebuilt by bindDailyData.
     */
    public List<PersonalAppEntity> appList = new ArrayList<>();


    /**
     * Totals foreground and background time across appList, refilters the grid for the selected
     * tab, writes both totals as text with enlarged digits and updates the pie chart.
     * bindDailyData calls it last, after appList is rebuilt.
     */
    public final void refreshAppStats() {
        filteredApps.clear();
        int currentIndex = mSlidingTabLayout.getCurrentTab();

        // allT adds every app's use time; bgT adds only background times above 10, the same
        // threshold the background tab uses.
        long allT = 0;
        long bgT = 0;
        for (PersonalAppEntity entity : appList) {
            allT += entity.getUseTime();
            if (entity.getUsedTimeBg() > 10) {
                bgT += entity.getUsedTimeBg();
            }

            // 根据Tab筛选应用
            if (currentIndex == 0 && entity.getUseTime() > 0) {
                filteredApps.add(entity);
            } else if (currentIndex == 1&& entity.getUsedTimeBg() > 10) {
                filteredApps.add(entity);
            }
        }

        // Empty-state toggle for the grid, using the same rule as in filterApps.
        if (filteredApps.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }

        // 更新适配器
        personalAppAdapter.notifyDataSetChanged();

        // Splits the total into hours, minutes and seconds, for example 3725 gives hour 1, minute
        // 2 and s 5.
        long hour = allT / 3600;
        long minute = allT / 60 - hour * 60;
        long s = allT - hour * 60 * 60 - minute * 60;

        if (hour > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hour + "小时" + minute + "分");
            // Enlarges the digits to 20sp: with 3725 the text is "1小时2分", and the spans cover
            // index 0 to 1 ("1") and 3 to 4 ("2"); the offsets assume at most two digits each.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, hour < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), hour < 10 ? 3 : 4, (hour < 10 ? 3 : 4) + (minute < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvForUseTime.setText(spannableStringBuilder);
        } else {
            if (minute > 0) {
                // Used below one hour: minutes and seconds; the first span covers the minute
                // digits.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(minute + "分" + s + "秒");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, minute < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), minute < 10 ? 2 : 3, s < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvForUseTime.setText(spannableStringBuilder);
            } else {
                // Used below one minute: only seconds are shown, and zero gives "0秒".
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s + "秒");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, s < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvForUseTime.setText(spannableStringBuilder);
            }
        }


        // The same split and formatting applied to the background total, written into the
        // background label.
        hour = bgT / 3600;
        minute = bgT / 60 - hour * 60;
        s = bgT - hour * 60 * 60 - minute * 60;

        if (hour > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hour + "小时" + minute + "分");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, hour < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), hour < 10 ? 3 : 4, (hour < 10 ? 3 : 4) + (minute < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBgTime.setText(spannableStringBuilder);
        } else {
            if (minute > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(minute + "分" + s + "秒");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, minute < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), minute < 10 ? 2 : 3, s < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBgTime.setText(spannableStringBuilder);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s + "秒");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, s < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBgTime.setText(spannableStringBuilder);
            }
        }
        // With both totals zero the chart gets a fixed 100/0 split instead of two zero slices.
        if (allT == 0 && bgT == 0) {
            pieChartView.setData(new float[]{100, 0});
        } else {
            pieChartView.setData(new float[]{allT, bgT});
        }



    }

    /**
     * Maps a usage value to one of eight levels using thresholds written as multiples of 60 and
     * 3600, so s is read as seconds. It sets the range text, the level title, the bar colors and
     * the label position.
     */
    public final void updateLevel(long s) {

        // Each bound is inclusive, for example 5400 is above 3600 and at most 7200, so it gets
        // level 4, and exactly 360 still gets level 1.
        if (s <= 6 * 60) {
            levelIndex = 1;
            tvDailyTime.setText("少于6分钟");
        } else if (s <= 24 * 60) {
            levelIndex = 2;
            tvDailyTime.setText("少于24分钟");
        } else if (s <= 60 * 60) {
            levelIndex = 3;
            tvDailyTime.setText("少于1小时");
        } else if (s <= 2 * 60 * 60) {
            levelIndex = 4;
            tvDailyTime.setText("少于2小时");
        } else if (s <= 4 * 60 * 60) {
            tvDailyTime.setText("少于4小时");
            levelIndex = 5;
        } else if (s <= 6 * 60 * 60) {
            tvDailyTime.setText("少于6小时");
            levelIndex = 6;
        } else if (s <= 8 * 60 * 60) {
            levelIndex = 7;
            tvDailyTime.setText("少于8小时");
        } else {
            levelIndex = 8;
            tvDailyTime.setText("超8小时");
        }

        // Bars two up to levelIndex get their own color resources and the rest get the common
        // color, so a drop from a higher level also resets the upper bars.
        switch (levelIndex) {
            case 1:
                tvLevel.setText("手机绝缘体");
                // At level 1 bars two to eight are all reset to the common color.
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                // The bar's position is only known after layout, so the label is moved from a
                // global layout listener. Each call to updateLevel adds a new one.
                levelBar1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on its first callback, so each listener moves the label once.
                        levelBar1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Posted to run after the current layout pass has finished, so that
                        // getLeft returns the final value.
                        levelBar1.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                    // The label's left margin is the bar's left edge in its parent
                                    // plus 24dp; topMargin is a raw 6 pixels, not dp.
                                    lp.leftMargin = levelBar1.getLeft()+ DensityUtils.dp2px(getContext(), 24);
                                    lp.topMargin = 6;
                                    tvLevel.setLayoutParams(lp);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });
                break;
            case 2:
                tvLevel.setText("2G少年");
                // From level 2 on, bar two takes its own color; each later case adds one more
                // colored bar in the same pattern.
                levelBar2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                levelBar3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                levelBar8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                // Same one-time layout hook as level 1, anchored to bar two.
                levelBar2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        levelBar2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        levelBar2.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                    lp.leftMargin = levelBar2.getLeft()+ DensityUtils.dp2px(getContext(), 24);
                                    lp.topMargin = 6;
                                    tvLevel.setLayoutParams(lp);
                                }catch (Exception e){

                                }
                            }
                        });
                    }
                });
                break;
            case 3:
                tvLevel.setText("自律达人");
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
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                    lp.leftMargin = levelBar3.getLeft()+ DensityUtils.dp2px(getContext(), 24);
                                    lp.topMargin = 6;
                                    tvLevel.setLayoutParams(lp);
                                }catch (Exception e){

                                }
                            }
                        });
                    }
                });
                break;
            case 4:
                tvLevel.setText("间歇性选手");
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
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                    lp.leftMargin = levelBar4.getLeft()+ DensityUtils.dp2px(getContext(), 24);
                                    lp.topMargin = 6;
                                    tvLevel.setLayoutParams(lp);
                                }catch (Exception e){

                                }
                            }
                        });
                    }
                });
                break;
            case 5:
                tvLevel.setText("行走的网吧");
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
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                    lp.leftMargin = levelBar5.getLeft()+ DensityUtils.dp2px(getContext(), 24);
                                    lp.topMargin = 6;
                                    tvLevel.setLayoutParams(lp);
                                }catch (Exception e){

                                }
                            }
                        });
                    }
                });
                break;
            case 6:
                tvLevel.setText("重度强迫患者");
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
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                    lp.leftMargin = levelBar6.getLeft()+ DensityUtils.dp2px(getContext(), 24);
                                    lp.topMargin = 6;
                                    tvLevel.setLayoutParams(lp);
                                }catch (Exception e){

                                }
                            }
                        });
                    }
                });
                break;
            case 7:
                tvLevel.setText("叫我“夜太美”");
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
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                lp.leftMargin = levelBar7.getLeft()+ DensityUtils.dp2px(getContext(), 24);
                                lp.topMargin = 6;
                                tvLevel.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;

            case 8:
                tvLevel.setText("走火入魔式");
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
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLevel.getLayoutParams();
                                // At level 8 the label is aligned to the last bar's left edge with
                                // no 24dp offset.
                                lp.leftMargin = levelBar8.getLeft();
                                lp.topMargin = 6;
                                tvLevel.setLayoutParams(lp);
                            }
                        });
                    }
                });
                break;
        }
    }


    /**
     * Fills the fragment's views from dailyEntity: the total time, the level, the app list, the
     * categories and the chart intervals, then refreshAppStats. A null dailyEntity throws at the
     * first read, and the exception is caught and logged with nothing else changed.
     */
    public final void bindDailyData() {
        try {
            // A zero total uses a fixed "00小时00分" text rather than the formatter's output.
            if (dailyEntity.appsTotalUsingAt == 0) {
                tvTotalTime.setText(buildTotalTimeText("00小时00分"));
            } else {
                tvTotalTime.setText(buildTotalTimeText(DateUtils.formatHourMinute(dailyEntity.appsTotalUsingAt)));
            }

            // The level is computed from the same total shown in the text above.
            updateLevel(dailyEntity.appsTotalUsingAt);

            // Cleared and the adapter notified first, so that an empty or null app list leaves no
            // stale rows.
            appList.clear();
            appUsageAdapter.notifyDataSetChanged();

            // A null list and an empty list are treated the same: the no-record view is shown and
            // appList stays empty.
            if (dailyEntity.appUsingList == null) {
                llNotRecord.setVisibility(View.VISIBLE);

            } else if (dailyEntity.appUsingList.size() == 0) {
                llNotRecord.setVisibility(View.VISIBLE);
            } else {
                llNotRecord.setVisibility(View.GONE);


                // Each server entry becomes a new PersonalAppEntity with icon, name, times and
                // package copied over.
                appList.clear();
                for (int i = 0; i < dailyEntity.appUsingList.size(); i++) {
                    PersonalAppEntity entity = new PersonalAppEntity();
                    entity.setIcon(dailyEntity.appUsingList.get(i).appIcon);
                    entity.setAppName(dailyEntity.appUsingList.get(i).appName);
                    entity.setUseTime(dailyEntity.appUsingList.get(i).appTotalUsingAt);
                    entity.setPackageName(dailyEntity.appUsingList.get(i).packageName);
                    entity.setUsedTimeBg(dailyEntity.appUsingList.get(i).usedTimeBg);
                    // The deviceId stamped here is the one onAppClick compares against on click.
                    entity.setDeviceId(MyApplication.getMyApplication().getKidInfoEntity().deviceId);
                    appList.add(entity);
                }
                appUsageAdapter.notifyDataSetChanged();
            }

            // The category list follows the same clear, notify and rebuild pattern, and the "more"
            // link is hidden when there is nothing to show.
            categoryList.clear();
            categoryAdapter.notifyDataSetChanged();

            if (dailyEntity.categoryDetailList == null) {
                tvMore.setVisibility(View.GONE);
            } else if (dailyEntity.categoryDetailList.size() == 0) {
                tvMore.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.VISIBLE);

                categoryList.clear();
                // Only the name, icon and total time of each category are copied into new beans.
                for (int i = 0; i < dailyEntity.categoryDetailList.size(); i++) {
                    DailyEntity.CategoryDetail bean = new DailyEntity.CategoryDetail();
                    bean.categoryName = dailyEntity.categoryDetailList.get(i).categoryName;
                    bean.categoryIcon = dailyEntity.categoryDetailList.get(i).categoryIcon;
                    bean.appTotalUsingAt = dailyEntity.categoryDetailList.get(i).appTotalUsingAt;
                    categoryList.add(bean);
                }
                categoryAdapter.notifyDataSetChanged();
            }

            // A null interval list leaves the chart empty instead of failing.
            intervalList.clear();
            if (dailyEntity.intervalList != null) {
                intervalList.addAll(dailyEntity.intervalList);
            }
            chartAdapter.notifyDataSetChanged();

            // Must run after appList is rebuilt, since it reads appList for the totals and the tab
            // filtering.
            refreshAppStats();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Requests the banner ads by fixed key; success goes through onBannerLoaded and failure to
     * onBannerError.
     */
    public final void loadBanner() {
        try {
            // RxLife.to(this) binds the subscription to this fragment's lifecycle.
            NetServer.getInstance().banner("DataBannerNewSize").subscribeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(entities -> onBannerLoaded(entities), throwable -> onBannerError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Requests today's record for the current kid. It returns without a request, and without
     * hiding the loading indicator, when there is no kid info or no stored token.
     */
    public void loadDailyData() {
        try {
            // No kid selected: nothing to load.
            if (MyApplication.getMyApplication().getKidInfoEntity() == null) {
                return;
            }

            // An empty or missing saved token is treated as logged out.
            if (TextUtils.isEmpty(SpUtils.getString("Token"))) {
                return;
            }


            // Success and error both arrive through the UI-thread callbacks below, and doFinally
            // hides the loading indicator in either case.
            NetServer.getInstance().getDailyData(MyApplication.getMyApplication().getKidInfoEntity().kidId, DateUtils.getTodayDate()).subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onDailyDataFinally()).to(RxLife.to(this)).subscribe(entity -> onDailyDataLoaded(entity), throwable -> onDailyDataError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    public RecyclerView rvChart;
    /**
     * Copied from the record's intervals on every bind; the chart adapter is built on this list.
     */
    public List<DailyEntity.Interval> intervalList = new ArrayList<>();

    /**
     * Shrinks the unit characters of a total-time string to 14sp, for example in "00小时00分" index 2
     * to 4 is "小时" and index 6 to 7 is "分"; the indexes fit text with two digits before each unit.
     */
    public final SpannableStringBuilder buildTotalTimeText(String text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        stringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Must run after initViews, since every view used here is assigned there.
     */
    public final void bindClicks() {
        ivNotice.setOnClickListener(view -> showAutoRefreshTip(view));
        llToExplain.setOnClickListener(view -> openDataExplain(view));
        tvMore.setOnClickListener(view -> openTypeUse(view));
        llToUrl.setOnClickListener(view -> openLevelTest(view));
        llToTaobao.setOnClickListener(view -> openTaobaoShop(view));
    }

    /**
     * Finds the views, sets up the tabs, the grid, the chart, the app list and the category
     * adapters, then shows level 1 before any data arrives. It depends on the ButterKnife fields
     * being bound already.
     */
    public final void initViews(View view) {
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);

        ivNotice = rootView.findViewById(R.id.ivZhuyi);
        tvForUseTime = rootView.findViewById(R.id.tvForUseTime);
        tvBgTime = rootView.findViewById(R.id.tvBgTime);

        pieChartView = rootView.findViewById(R.id.mPieChartView);
        // The pie starts at a 100/0 split until refreshAppStats sets real totals.
        pieChartView.setData(new float[]{100, 0});


        // Tab titles for foreground and background use; their order matches indexes 0 and 1 in
        // filterApps.
        tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("前台使用", 0, 0));
        tabEntities.add(new TabEntity("后台使用", 0, 0));

        // mSlidingTabLayout is a ButterKnife field, so this line throws if bind has not run; the
        // exception would be caught in onViewCreated.
        mSlidingTabLayout.setTabData(tabEntities);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                filterApps(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Four apps per row in the filtered grid.
        mRecyclerViewApp.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter is built on filteredApps, which is later refilled with clear and add and
        // never reassigned.
        personalAppAdapter = new AppListAdapter3(filteredApps) {

        };
        personalAppAdapter.setShowAdd(false);
        personalAppAdapter.setShowDelete(false);
        mRecyclerViewApp.setAdapter(personalAppAdapter);
        tvDailyTime = view.findViewById(R.id.tvDailyTime);
        banner = view.findViewById(R.id.banner);
        tvTotalTime = view.findViewById(R.id.tvTotalTime);
        llToExplain = view.findViewById(R.id.llToExplain);
        tvTopTitle = view.findViewById(R.id.tvTopTitle);
        tvTopTitle.setText("您孩子今天手机依赖程度");

        rvApps = view.findViewById(R.id.mRecyclerView);
        llNotRecord = view.findViewById(R.id.llNotRecord);
        rvCategory = view.findViewById(R.id.mRecyclerViewCategory);
        tvMore = view.findViewById(R.id.tvMore);
        tvLevel = view.findViewById(R.id.tvLv);
        llToUrl = view.findViewById(R.id.llToUrl);
        levelBar1 = view.findViewById(R.id.vView1);
        levelBar2 = view.findViewById(R.id.vView2);
        levelBar3 = view.findViewById(R.id.vView3);
        levelBar4 = view.findViewById(R.id.vView4);
        levelBar5 = view.findViewById(R.id.vView5);
        levelBar6 = view.findViewById(R.id.vView6);
        levelBar7 = view.findViewById(R.id.vView7);
        levelBar8 = view.findViewById(R.id.vView8);
        llToTaobao = view.findViewById(R.id.llToTaobao);


        rvChart = view.findViewById(R.id.mRecyclerViewChart);
        // A bar tap passes the bar view, its interval and its position to onChartBarClick.
        chartAdapter = new ChartAdapter2(getContext(), intervalList, (view1, interval, position) -> onChartBarClick(view1, interval, position));
        // The chart uses a grid with 24 spans per row.
        rvChart.setLayoutManager(new GridLayoutManager(getContext(), 24));
        rvChart.setAdapter(chartAdapter);

        // App rows call onAppClick with the tapped entity; checkboxes are off and use times are
        // shown.
        appUsageAdapter = new AppListAdapter2(appList, subs -> onAppClick(subs));
        appUsageAdapter.setShowCheckBox(false);
        appUsageAdapter.setShowUseTime(true);
        rvApps.setLayoutManager(new LinearLayoutManager(getContext()));
        rvApps.setAdapter(appUsageAdapter);


        // Three categories per row.
        categoryAdapter = new DailyCategoryAdapter(categoryList, new CategoryAdapterListener());
        rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCategory.setAdapter(categoryAdapter);

        // Sets level 1 and its label before the first response arrives.
        updateLevel(0);
    }

    /**
     * Returns true when the caller should stop: no login (the login tip is shown), no kid
     * selected, or a kid with no device info (the bind screen opens). It returns false only when
     * all three checks pass.
     */
    @Override
    public boolean checkLoginAndBind() {
        // The login check comes first, so a logged-out user never reaches the kid checks.
        if (checkLogin()) {
            return true;
        }

        KidInfoEntity kid = MyApplication.getMyApplication().getKidInfoEntity();
        // No kid selected: the caller is stopped with no screen or message.
        if (kid == null) {
            return true;
        }

        // A kid without device info is sent to the bind-code screen with its own QR code and
        // account details, marked as a new binding.
        if (kid.deviceInfo == null) {
            Intent intent = new Intent(getContext(), KidBindCodeActivity.class);
            Logger.logObject("CCCCCCCCC", kid.kidId);
            intent.putExtra("qrCode", kid.qrCode);
            intent.putExtra("account", kid.account);
            intent.putExtra("password", kid.password);
            intent.putExtra("isNewBind", true);
            startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * Returns true and shows the login tip when no user is logged in; the dialog's button opens
     * the login screen.
     */
    public final boolean checkLogin() {
        if (!MyApplication.getMyApplication().islogin()) {
            // The dialog and its listener are created once and reused on later checks.
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> openLogin());
            }
            // A dialog that is already showing is not shown again.
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return true;
        }

        return false;
    }


    /**
     * The inflated layout; initViews reads some views from it and others from the view passed in,
     * which is the same view.
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and returned as this fragment's view.
        rootView = inflater.inflate(R.layout.fragment_daily, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records the total seconds since the last onResume as a page-level event when the
        // fragment is destroyed.
        EventTracker.trackEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - pageStartTime) / 1000, "首页");
    }

    /**
     * Reloads today's data each time the fragment becomes visible again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadDailyData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the base time used by every tracked event's elapsed seconds.
        pageStartTime = System.currentTimeMillis();
    }

    /**
     * Order matters: bind fields, build views and adapters, attach clicks, then start both
     * requests. A failure at any step is logged and skips the steps after it.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        try {
            // Binds the annotated fields, such as the tab bar and the grid, that initViews uses.
            ButterKnife.bind(this, view);
            initViews(view);
            bindClicks();
            loadDailyData();
            loadBanner();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Builds a black bubble with the interval title and its duration and anchors it to the tapped
     * bar. Tapping the duration opens the hour detail screen for that bar.
     */
    public void showChartTip(String title, String time, View anchorView, com.xujiaji.happybubble.BubbleDialog.Position position, int pos) {
        BubbleLayout bl = new BubbleLayout(getContext());
        bl.setBubbleColor(Color.BLACK);
        bl.setAlpha(1.0f);
        bl.setLookWidth(40);
        bl.setLookLength(20);
        View tip = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_tip, null);
        TextView tvText = (TextView) tip.findViewById(R.id.tvText);
        tvText.setText(title);

        TextView tvTime = (TextView) tip.findViewById(R.id.tvTime);
        tvTime.setText(time);
        // The closure keeps this bar's title, formatted time and position for the detail screen.
        tvTime.setOnClickListener(view -> openHourUse(title, time, pos, view));

        // A negative Y offset moves the bubble 20 units closer to the bar; the layout's look width
        // and length size the pointer.
        Dialog bubbleDialog = new com.xujiaji.happybubble.BubbleDialog(getContext()).addContentView(tip).setClickedView(anchorView).setTransParentBackground().calBar(false).setPosition(position).setBubbleLayout(bl).setOffsetY(-20);
        bubbleDialog.show();
        // The dismiss listener is attached after show(), and it clears the chart selection when
        // the bubble closes.
        bubbleDialog.setOnDismissListener(dialog -> onTipDismiss(dialog));

    }

    /**
     * Refills filteredApps from appList for the chosen tab and updates the empty state; tab
     * selection calls it without recomputing totals.
     */
    public final void filterApps(int index) {
        filteredApps.clear();

        for (PersonalAppEntity entity : appList) {
            // Index 0 keeps apps with any foreground use; index 1 keeps apps with background use
            // above 10. Any other index leaves the list empty.
            if (index == 0 && entity.getUseTime() > 0) {
                filteredApps.add(entity);
            } else if (index == 1 && entity.getUsedTimeBg() > 10) {
                filteredApps.add(entity);
            }
        }


        // An empty result shows the no-apps view instead of an empty grid.
        if (filteredApps.size() > 0) {
            llNotApps.setVisibility(View.GONE);
        } else {
            llNotApps.setVisibility(View.VISIBLE);
        }

        personalAppAdapter.notifyDataSetChanged();
    }


}
