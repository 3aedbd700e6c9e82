/*
 * Shows a parent today's phone usage for the current kid: a total with a level rating, a
 * foreground and background split with a pie chart, a per-app list and grid, category totals, a
 * 24-column interval chart and an ad banner. onViewCreated builds every adapter over lists owned
 * by this fragment, then loadDailyData fetches a DailyEntity and onDailyDataLoaded hands it to
 * refreshDailyData. refreshDailyData refills allApps, categoryList and intervalList in place, so
 * the adapters only need notifying. refreshUsageTotals and filterApps then derive displayedApps
 * from allApps for the selected tab. Several click handlers check login, kid binding or VIP state
 * before opening detail screens, logging the seconds since onResume. Because onDestroyView clears
 * binding, posted layout callbacks test it for null first.
 */
package app.report;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.melromex.phonemanager.parent.ui.activity.share.EmptyShareListener;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import base.BaseFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DailyFragmentBinding;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.AppInstallUtil;
import app.util.SpUtils;

import app.adapter.AppManagerAdapter;
import app.adapter.DailyCategoryAdapter;
import app.adapter.AppListAdapter3;
import app.adapter.ChartAdapter2;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

/**
 * Calls showToast, showToastRes, dismissLoading, checkVipFeature and showTipPopup, none of which
 * are declared here, so they come from BaseFragment; isKidNotReady overrides its version.
 */
public class HomeFragment extends BaseFragment {

/**
 * Set in onCreateView and set to null in onDestroyView, so code that runs later, such as the
 * runnables posted in updateTimeLevel, must check it before touching a view.
 */
public app.ui.binding.DailyFragmentBinding binding;


/**
 * Vertical list over allApps rather than displayedApps, so it shows every app whichever tab is
 * selected; each row calls onAppClick.
 */
public app.adapter.AppManagerAdapter personalAppAdapter;
/**
 * Holds the DailyEntity.CategoryDetail copies made in refreshDailyData. categoryAdapter keeps this
 * same instance, so it is cleared and refilled, never reassigned.
 */
public List categoryList = new ArrayList<>();


public DailyCategoryAdapter categoryAdapter;

/**
 * The subset of allApps shown in the four-column grid. appListAdapter was built over this exact
 * list, so filterApps and refreshUsageTotals clear and refill it in place.
 */
public List<PersonalAppEntity> displayedApps = new ArrayList<>();
/**
 * One PersonalAppEntity per entry of the last response's appUsingList. It is the source for both
 * the personal list and displayedApps.
 */
public List<PersonalAppEntity> allApps = new ArrayList<>();
public AppListAdapter3 appListAdapter;

/**
 * DailyEntity.Interval items for the chart, copied from dailyData.intervalList on each refresh.
 */
public List intervalList = new ArrayList<>();
public app.adapter.ChartAdapter2 intervalAdapter;


/**
 * Rating from 1 to 8 chosen by updateTimeLevel from a usage total in seconds. initViews calls
 * updateTimeLevel(0) before data arrives, which sets it to 1.
 */
public int timeLevel = 8;
/**
 * Tab index 0 is foreground use and 1 is background use, the same positions that filterApps and
 * refreshUsageTotals test.
 */
public ArrayList tabList = new ArrayList<>();
/**
 * Created on first need in checkLoginTip and reused after that, so only one login prompt exists.
 */
public LoginTipDialog loginTipDialog;

/**
 * Wall-clock millis of the last onResume. Event logs send (now - resumeTime) / 1000, so a tap
 * 90,500 ms after resume logs 90 seconds.
 */
public long resumeTime = 0;
/**
 * Last successful response. refreshDailyData reads it without a null test; its catch block logs
 * any resulting exception.
 */
public DailyEntity dailyData;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned root view to the
    // container itself.
    binding = app.ui.binding.DailyFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    // initViews must run first: the listeners and the load callbacks use the binding views and the
    // adapters it creates. An exception at any step is logged and the later steps are skipped.
    try {
        initViews(view);
        bindClickListeners();
        loadDailyData();
        loadBanner();
    } catch (Exception e) {
        Logger.logException(e);
    }
}

/**
 * Sets the pie chart to the placeholder {100, 0}, which refreshUsageTotals also uses when both
 * totals are zero, so the chart shows one full segment instead of nothing. Then it wires each
 * RecyclerView to an adapter over the shared lists and shows level 1 until data arrives.
 */
private void initViews(View view) {
    // Pie chart initial data
    binding.pieChartView.setData(new float[]{100, 0});

    // Tab bar
    tabList = new ArrayList<>();
    // Each tab has a title only; both int arguments are 0.
    tabList.add(new TabEntity(getString(R.string.str_foreground_use), 0, 0));
    tabList.add(new TabEntity(getString(R.string.str_background_use), 0, 0));
    binding.slidingTabLayout.setTabData(tabList);
    binding.slidingTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Selecting a tab rebuilds the grid from the allApps already held, with no network
            // call.
            filterApps(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    });

    // app list
    binding.recyclerViewApp.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 4));
    // The adapter receives displayedApps itself, so refilling that list and notifying is enough to
    // redraw the grid.
    appListAdapter = new AppListAdapter3(displayedApps) {
    };
    // Add and delete controls are hidden; the grid here only displays apps.
    appListAdapter.setShowAdd(false);
    appListAdapter.setShowDelete(false);
    binding.recyclerViewApp.setAdapter(appListAdapter);

    // Top bar
    binding.tvTopTitle.setText(getString(R.string.daily_frag_str_001));

    // Interval (All-day usage ) Charts
    intervalAdapter = new app.adapter.ChartAdapter2(getContext(), intervalList, (v, interval, position) -> onIntervalClick(v, interval, position));
    // With 24 columns, up to 24 interval items fit on one row. Each item click goes to
    // onIntervalClick with the tapped cell view, which the bubble uses as its anchor.
    binding.layoutChart.recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 24));
    binding.layoutChart.recyclerView.setAdapter(intervalAdapter);

    //personal apps
    personalAppAdapter = new app.adapter.AppManagerAdapter(allApps, entity -> onAppClick(entity));
    // Limit mode is off and background time is shown, so each row has both foreground and
    // background figures.
    personalAppAdapter.setShowLimitMode(false);
    personalAppAdapter.setShowBackgroundTime(true);
    binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(personalAppAdapter);




    //column
    categoryAdapter = new DailyCategoryAdapter(categoryList, new EmptyShareListener());
    // Three-column grid of category totals over categoryList.
    binding.recyclerViewCategory.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 3));
    binding.recyclerViewCategory.setAdapter(categoryAdapter);

    // 0 seconds falls in the first bracket (<= 360), so the level bar starts at level 1.
    updateTimeLevel(0);
}

/**
 * Each listener passes the tapped view on. Only showDataTip uses it, as the tip's anchor.
 */
private void bindClickListeners() {
    binding.ivZhuyi.setOnClickListener(v -> showDataTip(v));
    binding.llToExplain.setOnClickListener(v -> openDataInstruction(v));
    binding.tvMore.setOnClickListener(v -> openCategoryDetail(v));
    binding.llToUrl.setOnClickListener(v -> openAddictionTest(v));
    binding.llToTaobao.setOnClickListener(v -> openTaobaoShop(v));
}

/**
 * Called from onViewCreated and each time the fragment is unhidden. It fetches today's data for
 * the kid currently held by MyApplication.
 */
public void loadDailyData() {
    try {
        // No kid yet: returns without a request, so the screen keeps whatever it last showed.
        if (MyApplication.getMyApplication().getKidInfoEntity() == null) {
            return;
        }

        // An empty "Token" preference also skips the request. Otherwise results arrive on the main
        // thread so the callbacks can touch views. doFinally calls onLoadFinished after both
        // success and error, and RxLife ties the subscription to this fragment's lifecycle.
        if (TextUtils.isEmpty(SpUtils.getString("Token"))) {
            return;
        }

        ((ObservableLife) NetServer.getInstance()
                .getDailyData(MyApplication.getMyApplication().getKidInfoEntity().kidId, DateUtils.getTodayDate())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadFinished())
                .to(RxLife.to(this)))
                .subscribe((Consumer<DailyEntity>) data -> onDailyDataLoaded(data), (Consumer<Throwable>) throwable -> onLoadError(throwable));
    } catch (Exception e) {
        // Only exceptions thrown while building or subscribing land here; request failures go to
        // onLoadError.
        Logger.logException(e);
    }
}

// --- Data loading helpers ---

public final void onLoadFinished() {
    // Runs through doFinally whether the request succeeded or failed.
    dismissLoading();
}

public final void onDailyDataLoaded(DailyEntity data) {
    // The stored response stays the source for refreshDailyData until the next successful load
    // replaces it.
    dailyData = data;
    refreshDailyData();
}

public final void onLoadError(Throwable throwable) {
    try {
        // A ParseException's message is shown as-is; any other failure shows the generic network
        // message.
        if (throwable instanceof rxhttp.wrapper.exception.ParseException) {
            showToast(throwable.getMessage());
        } else {
            showToast(getString(R.string.tip_network_abnormal_please_retry));
        }
    } catch (Exception exception) {
        // getString throws IllegalStateException once the fragment is detached; catching here
        // keeps a late error callback from crashing.
        Logger.logException(exception);
    }
}

/** Interval Chart Click Listener */
public final void onIntervalClick(View view, DailyEntity.Interval interval, int position) {
    // An interval with value 0 opens no bubble. Otherwise the bubble shows the key and the
    // formatted time, and the adapter is redrawn. The bubble's dismiss listener later resets the
    // selection to -1.
    if (interval.intervalValue != 0) {
        showBubble(interval.intervalKey, DateUtils.formatIntervalTime(interval.intervalValue), view, BubbleDialog.Position.TOP, position);
        intervalAdapter.notifyDataSetChanged();
    }
}

/** app  Click Listener */
public final void onAppClick(PersonalAppEntity entity) {

        // refreshDailyData stamps every list entry with the current kid's deviceId, so this check
        // rejects an entry whose id differs from the kid now held in MyApplication. The method
        // also stops when checkVipFeature returns false.
        if (MyApplication.getMyApplication().getKidInfoEntity().deviceId != entity.getDeviceId()) {
            showToastRes(R.string.tip_child_device_no_such_app);
            return;
        }

        // Check VIP status
        if (!checkVipFeature("1015",
                getString(R.string.tip_vip_expired_cannot_view_usage_data_records_invite_friends))) {
            return;
        }

        // Log the operation
        EventTracker.logEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, getString(R.string.label_app_details));
        // The detail screen gets the kid id, the install flag from deviceInfo, today's date, and
        // the app's name and package. The event log just before records seconds since resume.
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
 * Redraws every section from dailyData. Each list is cleared and its adapter notified before
 * refilling, so a section that is null or empty in the response leaves nothing stale on screen. An
 * exception, including one from a null dailyData, is logged and skips the remaining sections.
 */
private void refreshDailyData() {
    try {
        // Total usage duration  // 使用时长
        if (dailyData.appsTotalUsingAt == 0) {
            // A zero total uses the fixed zero-time string resource; any other total goes through
            // DateUtils.formatUsageTime. Both pass through buildTimeSpan, which sizes fixed
            // character positions.
            binding.tvTotalTime.setText(buildTimeSpan(getString(R.string.label_00_hours_00_mins_spaced)));
        } else {
            binding.tvTotalTime.setText(buildTimeSpan(DateUtils.formatUsageTime(dailyData.appsTotalUsingAt)));
        }
        // updateTimeLevel treats appsTotalUsingAt as seconds; for example 5400 gives level 4.
        updateTimeLevel(dailyData.appsTotalUsingAt);


        // Cleared and notified first so that a null or empty list below leaves the personal list
        // blank.
        allApps.clear();
        personalAppAdapter.notifyDataSetChanged();
        // Null and empty lists are handled the same way: both show the no-record view.
        if (dailyData.appUsingList == null) {
            binding.llNotRecord.setVisibility(android.view.View.VISIBLE);
        } else if (dailyData.appUsingList.size() == 0) {
            binding.llNotRecord.setVisibility(android.view.View.VISIBLE);
        } else {
            binding.llNotRecord.setVisibility(android.view.View.GONE);
            allApps.clear();
            // Builds one entry per usage item, in response order. The list is cleared again just
            // above, so repeated entries never pile up.
            for (int i = 0; i < dailyData.appUsingList.size(); i++) {
                // Copies icon, name, foreground time, package and background time, and sets the
                // current kid's device id, which onAppClick compares against.
                PersonalAppEntity childModel = new PersonalAppEntity();
                childModel.setDeviceId(MyApplication.getMyApplication().getKidInfoEntity().deviceId);
                childModel.setIcon(dailyData.appUsingList.get(i).appIcon);
                childModel.setAppName(dailyData.appUsingList.get(i).appName);
                childModel.setUseTime(dailyData.appUsingList.get(i).appTotalUsingAt);
                childModel.setPackageName(dailyData.appUsingList.get(i).packageName);
                childModel.setUsedTimeBg(dailyData.appUsingList.get(i).usedTimeBg);
                allApps.add(childModel);
            }
            personalAppAdapter.notifyDataSetChanged();
        }


        // Same clear-then-refill pattern as the app list. tvMore is hidden when there are no
        // categories to open.
        categoryList.clear();
        categoryAdapter.notifyDataSetChanged();

        if (dailyData.categoryDetailList == null) {
            binding.tvMore.setVisibility(android.view.View.GONE);
        } else if (dailyData.categoryDetailList.size() == 0) {
            binding.tvMore.setVisibility(android.view.View.GONE);
        } else {
            binding.tvMore.setVisibility(View.VISIBLE);
            categoryList.clear();
            for (int i = 0; i < dailyData.categoryDetailList.size(); i++) {
                // A new CategoryDetail takes only name, icon and total time; no other field is
                // copied into categoryList.
                DailyEntity.CategoryDetail detail = new DailyEntity.CategoryDetail();
                detail.categoryName = dailyData.categoryDetailList.get(i).categoryName;
                detail.categoryIcon = dailyData.categoryDetailList.get(i).categoryIcon;
                detail.appTotalUsingAt = dailyData.categoryDetailList.get(i).appTotalUsingAt;
                categoryList.add(detail);
            }
            categoryAdapter.notifyDataSetChanged();
        }

        // The chart list is replaced wholesale; a null intervalList leaves the chart empty.
        intervalList.clear();
        if (dailyData.intervalList != null) {
            intervalList.addAll(dailyData.intervalList);
        }
        intervalAdapter.notifyDataSetChanged();

        // Runs last because it reads the allApps that was just rebuilt above.
        refreshUsageTotals();
    } catch (Exception e) {
        Logger.logException(e);
    }
}


/**
 * Tab 0 keeps apps with foreground time above 0. Tab 1 keeps apps whose background time is over
 * 10, so an app with 8 background and 0 foreground appears in neither. Any other position leaves
 * the grid empty. llNotApps shows whenever the result is empty.
 */
public final void filterApps(int tabPosition) {
    displayedApps.clear();

    for (int i = 0; i < allApps.size(); i++) {
        PersonalAppEntity app = allApps.get(i);
        if (tabPosition == 0) {
            if (app.getUseTime() > 0) {
                displayedApps.add(app);
            }
        } else if (tabPosition == 1) {
            if (app.getUsedTimeBg() > 10) {
                displayedApps.add(app);
            }
        }
    }
    if (displayedApps.size() > 0) {
        binding.llNotApps.setVisibility(android.view.View.GONE);
    } else {
        binding.llNotApps.setVisibility(android.view.View.VISIBLE);
    }

    appListAdapter.notifyDataSetChanged();
}

/**
 * Applies the same per-tab filter as filterApps and sums both times in one pass. The foreground
 * sum counts every app, but the background sum counts only values over 10, the same threshold as
 * the background tab. So apps at 10 or below add nothing to the background total or the pie.
 */
public final void refreshUsageTotals() {
    displayedApps.clear();

    // Reads the tab actually selected, so a refresh keeps the grid in line with the tab the user
    // chose.
    int tabPosition = binding.slidingTabLayout.getCurrentTab();

    long foregroundTotal = 0, backgroundTotal = 0;

    for (int i = 0; i < allApps.size(); i++) {
        PersonalAppEntity app = allApps.get(i);
        foregroundTotal += app.getUseTime();
        if (app.getUsedTimeBg() > 10) {
            backgroundTotal += app.getUsedTimeBg();
        }
        if (tabPosition == 0) {
            if (app.getUseTime() > 0) {
                displayedApps.add(app);
            }
        } else if (tabPosition == 1) {
            if (app.getUsedTimeBg() > 10) {
                displayedApps.add(app);
            }
        }


    }
    if (displayedApps.size() > 0) {
        binding.llNotApps.setVisibility(android.view.View.GONE);
    } else {
        binding.llNotApps.setVisibility(android.view.View.VISIBLE);
    }
    appListAdapter.notifyDataSetChanged();

    // Splits the total in seconds, for example 3725: hours 3725/3600 = 1, minutes 3725/60 - 60 =
    // 62 - 60 = 2, seconds 3725 - 3600 - 120 = 5.
    long foregroundHours = foregroundTotal / 3600;
    long foregroundMinutes = (foregroundTotal / 60 - 60 * foregroundHours);
    long foregroundSeconds = foregroundTotal - 3600 * foregroundHours - 60 * foregroundMinutes;

    // Three shapes: hours and minutes, minutes and seconds, or seconds only. The digits get
    // AbsoluteSizeSpan(20, true), 20 dip. In the hours shape, a start of 3 for one-digit hours, or
    // 4 for two, treats the hour unit string as two characters. For example, 1 hour 2 minutes
    // enlarges [0,1) and [3,4).
    if (foregroundHours > 0) {
        SpannableStringBuilder builder = new SpannableStringBuilder(foregroundHours + getString(R.string.selectusetime_dlg_str_001) + foregroundMinutes + getString(R.string.str_min));
        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, foregroundHours < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(20, true), foregroundHours < 10 ? 3 : 4, (foregroundHours < 10 ? 3 : 4) + (foregroundMinutes < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvForUseTime.setText(builder);
    } else if (foregroundMinutes > 0) {
        SpannableStringBuilder builder = new SpannableStringBuilder(foregroundMinutes + getString(R.string.str_min) + foregroundSeconds + getString(R.string.todaydata_frag_cplx_str_001));
        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, foregroundMinutes < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(20, true), foregroundMinutes < 10 ? 2 : 3, foregroundSeconds < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvForUseTime.setText(builder);
    } else {
        SpannableStringBuilder builder = new SpannableStringBuilder(foregroundSeconds + getString(R.string.todaydata_frag_cplx_str_001));
        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, foregroundSeconds < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvForUseTime.setText(builder);
    }


    // Same split and span layout as the foreground block, applied to the filtered background sum.
    long backgroundHours = backgroundTotal / 3600;
    long backgroundMinutes = (backgroundTotal / 60 - 60 * backgroundHours);
    long backgroundSeconds = backgroundTotal - 3600 * backgroundHours - 60 * backgroundMinutes;
    if (backgroundHours > 0) {
        SpannableStringBuilder builder = new SpannableStringBuilder(backgroundHours + getString(R.string.selectusetime_dlg_str_001) + backgroundMinutes + getString(R.string.str_min));
        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, backgroundHours < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(20, true), backgroundHours < 10 ? 3 : 4, (backgroundHours < 10 ? 3 : 4) + (backgroundMinutes < 10 ? 1 : 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvBgTime.setText(builder);
    } else if (backgroundMinutes > 0) {
        SpannableStringBuilder builder = new SpannableStringBuilder(backgroundMinutes + getString(R.string.str_min) + backgroundSeconds + getString(R.string.todaydata_frag_cplx_str_001));
        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, backgroundMinutes < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(20, true), backgroundMinutes < 10 ? 2 : 3, backgroundSeconds < 10 ? 4 : 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvBgTime.setText(builder);
    } else {
        SpannableStringBuilder builder = new SpannableStringBuilder(backgroundSeconds + getString(R.string.todaydata_frag_cplx_str_001));
        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, backgroundSeconds < 10 ? 1 : 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvBgTime.setText(builder);
    }

    // With both totals zero the chart gets the placeholder. Otherwise the raw second counts are
    // its proportions, for example {3600, 1200} for a 3:1 split.
    if (foregroundTotal == 0 && backgroundTotal == 0) {
        binding.pieChartView.setData(new float[]{100, 0});
    } else {
        binding.pieChartView.setData(new float[]{foregroundTotal, backgroundTotal});
    }


}


/**
 * Opens WebviewActivity with a title and a fixed page URL; no login or kid check is made.
 */
private void openAddictionTest(View v) {
    Intent intent = new Intent(getContext(), WebviewActivity.class);
    intent.putExtra("title", getString(R.string.label_phone_addiction_level));
    intent.putExtra("url", "https://www.levels.example/h5/level_test/index.html");
    startActivity(intent);
}

/**
 * isKidNotReady already shows the login dialog or opens the binding screen when needed, so this
 * only returns.
 */
private void openCategoryDetail(View view) {
    if (isKidNotReady()) {
        return;
    }

    EventTracker.logEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, getString(R.string.label_category_duration_details));
    Intent intent = new Intent(getContext(), DailyReportTypeUseActivity.class);
    intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
    intent.putExtra("date", DateUtils.getTodayDate());
    intent.putExtra("isInstall", MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp);
    startActivity(intent);
}

/**
 * Logs and opens the explanation screen without any login or kid check.
 */
private void openDataInstruction(View view) {
    EventTracker.logEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, getString(R.string.label_data_instruction));
    startActivity(new Intent(getContext(), DailyReportExplainActivity.class));
}

/**
 * The tip text comes from a string resource and appears above the tapped icon.
 */
private void showDataTip(View v) {
    showTipPopup(getString(R.string.daily_frag_str_002), v, BubbleDialog.Position.TOP);
}

/**
 * 跳转到淘宝店铺
 */
private void openTaobaoShop(View v) {
    // When AppInstallUtil reports the package as not installed, a plain VIEW intent with the
    // app-scheme URI is fired and the method returns. When it is installed, that URI is first
    // aimed at an explicit activity class. If that throws, the URI is retried without the class,
    // and then the https page opens with FLAG_ACTIVITY_NEW_TASK. startActivity throws
    // ActivityNotFoundException when nothing handles the scheme, so the outer catch opens the same
    // https page in that case.
    try {
        //app走app
        // 还未安装
        if (!AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(android.net.Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001"));
            startActivity(intent);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(android.net.Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001"));
            intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(android.net.Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001"));
                startActivity(intent);
            } catch (Exception ex) {
                //h5走h5
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(android.net.Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1000000000001&shopId=100000001&inShopPageId=100000002&pathInfo=shop/index2"));
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    } catch (Exception e) {
        //h5走h5
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(android.net.Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1000000000001&shopId=100000001&inShopPageId=100000002&pathInfo=shop/index2"));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}


/**
 * 检测登陆信息
 */
private boolean checkLoginTip() {
    // Returns true while nobody is logged in, after making sure the tip dialog is showing; the
    // isShowing check keeps repeated taps from reopening it. Returns false once logged in.
    if (!MyApplication.getMyApplication().islogin()) {
        if (loginTipDialog == null) {
            loginTipDialog = new LoginTipDialog(getContext());
            // The dialog's button opens LoginActivity through openLogin.
            loginTipDialog.setOnClickListener(() -> openLogin());
        }
        if (!loginTipDialog.isShowing()) {
            loginTipDialog.showM();
        }
        return true;
    } else {
        return false;
    }
}

/**
 * A true result means the caller must stop. The checks run in order: not logged in (after showing
 * the login tip), no kid info, then a kid with no deviceInfo. In the last case KidBindCodeActivity
 * is opened with the kid's qr code and account details and isNewBind set to true.
 */
@Override
public boolean isKidNotReady() {
    if (checkLoginTip()) {
        return true;
    }

    KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
    if (kidInfoEntity == null) {
        return true;
    }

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
 * Used as the login tip dialog's button callback.
 */
public final void openLogin() {
    startActivity(new Intent(getContext(), LoginActivity.class));
}

class AdClickListener implements OnBannerListener {

    /**
     * The AdEntity list given by showAdBanner, in the same order as the banner's images.
     */
    private List<AdEntity> list;

    public AdClickListener(List<AdEntity> list) {
        this.list = list;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
    }
}

/**
 * Each time the fragment becomes visible again, today's data is fetched afresh. Hiding it starts
 * no request.
 */
@Override
public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
        loadDailyData();
    }
}

/**
 * Starts the clock that every event log in this class measures from.
 */
@Override
public void onResume() {
    super.onResume();
    resumeTime = System.currentTimeMillis();
}

/**
 * Logs the seconds since the last resume under the home label as the fragment goes away.
 */
@Override
public void onDestroy() {
    super.onDestroy();
    EventTracker.logEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, getString(R.string.str_home));
}

/**
 * Releases the view hierarchy. Any posted runnable that still runs afterwards sees null and
 * returns.
 */
@Override
public void onDestroyView() {
    super.onDestroyView();
    binding = null;
}

private void loadBanner() {
    // Fetches the ads for the placement key on the main thread, bound to this fragment's
    // lifecycle. The error consumer is empty, so a failed request leaves the banner as laid out in
    // XML.
    try {
        ((ObservableLife) NetServer.getInstance()
                .banner("DataBannerNewSize")
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe((Consumer<List>) data -> showAdBanner(data), (Consumer<Throwable>) throwable -> {
                });

    } catch (Exception e) {
        Logger.logException(e);
    }
}

/**
 * An empty list hides the banner. Otherwise it is sized from the first ad's aspect ratio and given
 * one image per ad.
 */
public final void showAdBanner(List<AdEntity> list) {
    try {
        if (list.size() == 0) {
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            // Banner width is the screen width minus 32dp, in pixels.
            int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32);
            // Multiplying before dividing keeps integer precision. For example, an ad of 750x300
            // with width 1000 gives 300 * 1000 / 750 = 400.
            int height = list.get(0).height * width / list.get(0).width;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 10);
            layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 10);
            layoutParams.bottomMargin = DensityUtils.dp2px(getActivity(), 16);
            layoutParams.topMargin = DensityUtils.dp2px(getActivity(), 16);
            binding.banner.setLayoutParams(layoutParams);

            // Image URLs follow the list order, so a banner position matches the same index in the
            // list given to AdClickListener.
            List<String> imgArray = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                imgArray.add(list.get(i).pictureUrl);
            }

            // Main ad banner
            binding.banner.setAdapter(new AdImageAdapter(imgArray))
                    .setIndicator(new com.youth.banner.indicator.CircleIndicator(getContext()), false)
                    .setLoopTime(3000)
                    .setOnBannerListener(new AdClickListener(list));

        }
    } catch (Exception e) {
        Logger.logException(e);
    }
}

/**
 * Loads each image URL into the holder's ImageView with Glide, using the item view's context.
 */
class AdImageAdapter extends BannerImageAdapter<String> {
    public AdImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        Glide.with(holder.itemView.getContext())
                .load(data)
                .into(holder.imageView);
    }
}

/**
 * Sets characters at indices 2 to 3 and at index 6 to 14 dip; the rest keep the view's text size.
 * The text needs at least 7 characters, or setSpan throws IndexOutOfBoundsException, which
 * refreshDailyData catches and logs.
 */
public final SpannableStringBuilder buildTimeSpan(String datetime) {
    SpannableStringBuilder builder = new SpannableStringBuilder(datetime);
    builder.setSpan(new AbsoluteSizeSpan(14, true), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(new AbsoluteSizeSpan(14, true), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
}

/**
 * Show the popup window
 */
public void showBubble(String title, String use, View view, BubbleDialog.Position bubblePosition, int position) {
    // The bubble is black and fully opaque, with a 40 px wide, 20 px long pointer.
    BubbleLayout bubbleLayout = new BubbleLayout(getContext());
    bubbleLayout.setBubbleColor(Color.BLACK);
    bubbleLayout.setAlpha(1f);
    bubbleLayout.setLookWidth(40);
    bubbleLayout.setLookLength(20);
    // Inflated with no parent because BubbleDialog takes the view as its content.
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_tip, null);
    TextView textView = contentView.findViewById(R.id.tvText);
    textView.setText(title);
    TextView timeView = contentView.findViewById(R.id.tvTime);
    timeView.setText(use);
    // Tapping the time text opens the period detail screen for today with this bubble's title and
    // usage text.
    timeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventTracker.logEvent(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - resumeTime) / 1000, getString(R.string.label_period_usage_details));
            Intent intent = new Intent(getContext(), DailyReportHourUseActivity.class);
            intent.putExtra("kidId", MyApplication.getMyApplication().getKidInfoEntity().kidId);
            intent.putExtra("date", DateUtils.getTodayDate());
            intent.putExtra("title", title);
            intent.putExtra("use", use);
            // The adapter position goes as a String extra, so the receiving screen must read it as
            // a string.
            intent.putExtra("time", String.valueOf(position));
            startActivity(intent);
        }
    });
    // The bubble appears on the given side of the tapped cell, moved 20 px up, with a transparent
    // background behind it.
    Dialog dialog = new BubbleDialog(getContext())
            .addContentView(contentView).setClickedView(view).setTransParentBackground().calBar(false).setPosition(bubblePosition).setBubbleLayout(bubbleLayout)
            .setOffsetY(-20);
    dialog.show();
    // The listener is added after show(); it still fires on the later dismissal.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // After the pop-up window is closed, select interval -1
            intervalAdapter.setSelectedPosition(-1);
            intervalAdapter.notifyDataSetChanged();
        }
    });
}

/**
 * Update the usage time level ranking.
 */

public final void updateTimeLevel(long seconds) {
    // Upper bounds are inclusive and in seconds: 360, 1440, 3600, 7200, 14400, 21600 and 28800
    // give levels 1 to 7, and anything above gives 8. For example, 3600 is level 3 and 3601 is
    // level 4.
    if (seconds <= 6 * 60) {
        timeLevel = 1;
        binding.tvDailyTime.setText(R.string.label_less_than_6_minutes);
    } else if (seconds <= 24 * 60) {
        timeLevel = 2;
        binding.tvDailyTime.setText(R.string.label_less_than_24_minutes);
    } else if (seconds <= 60 * 60) {
        timeLevel = 3;
        binding.tvDailyTime.setText(R.string.label_less_than_1_hour);
    } else if (seconds <= 120 * 60) {
        timeLevel = 4;
        binding.tvDailyTime.setText(R.string.label_less_than_2_hours);
    } else if (seconds <= 240 * 60) {
        binding.tvDailyTime.setText(R.string.label_less_than_4_hours);
        timeLevel = 5;
    } else if (seconds <= 360 * 60) {
        binding.tvDailyTime.setText(R.string.label_less_than_6_hours);
        timeLevel = 6;
    } else if (seconds <= 480 * 60) {
        timeLevel = 7;
        binding.tvDailyTime.setText(R.string.label_less_than_8_hours);
    } else {
        timeLevel = 8;
        binding.tvDailyTime.setText(R.string.label_over_8_hours);
    }
    // Level n colors bars vView2 to vViewn with their own colors and resets every higher bar to
    // the common color; vView1 is never recolored here. The label tvLv is then moved under bar n
    // once layout has run.
    switch (timeLevel) {
        case 1:
            binding.tvLv.setText(R.string.label_phone_insulator);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            // The margin depends on the bar's final left edge. It is set from a layout listener
            // and posted, so getLeft() is read after layout. The listener removes itself on its first
            // call: setting the label's params lays the tree out again, which would call it forever.
            binding.vView1.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView1.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The runnable can run after onDestroyView, when binding is
                                // already null.
                                if (binding == null) {
                                    return;
                                }
                                android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                                layoutParams.leftMargin = binding.vView1.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                // topMargin is a raw 6 pixels, while leftMargin adds 24dp
                                // converted with dp2px.
                                layoutParams.topMargin = 6;
                                binding.tvLv.setLayoutParams(layoutParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            break;
        case 2:
            binding.tvLv.setText(R.string.label_2g_boy_space);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            // Same deferred placement as level 1, anchored to vView2. Listeners added by earlier
            // calls remove themselves, so they do not stack up.
            binding.vView2.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView2.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (binding != null) {
                                    android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                                    layoutParams.leftMargin = binding.vView2.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    binding.tvLv.setLayoutParams(layoutParams);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            });
            break;
        case 3:
            binding.tvLv.setText(R.string.str_self_discipline_expert);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView3.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView3.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (binding != null) {
                                    android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                                    layoutParams.leftMargin = binding.vView3.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    binding.tvLv.setLayoutParams(layoutParams);
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            });
            break;
        case 4:
            binding.tvLv.setText(R.string.label_intermittent_player);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView4.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView4.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (binding != null) {
                                    android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                                    layoutParams.leftMargin = binding.vView4.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    binding.tvLv.setLayoutParams(layoutParams);
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            });
            break;
        case 5:
            binding.tvLv.setText(R.string.label_walking_internet_cafe);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView5.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView5.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (binding != null) {
                                    android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                                    layoutParams.leftMargin = binding.vView5.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    binding.tvLv.setLayoutParams(layoutParams);
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            });
            break;
        case 6:
            binding.tvLv.setText(R.string.label_severe_ocd_patient);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView6.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView6.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (binding != null) {
                                    android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                                    layoutParams.leftMargin = binding.vView6.getLeft() + DensityUtils.dp2px(getContext(), 24);
                                    layoutParams.topMargin = 6;
                                    binding.tvLv.setLayoutParams(layoutParams);
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                }
            });
            break;
        case 7:
            binding.tvLv.setText(R.string.label_call_me_night_beauty);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
            binding.vView7.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView7.post(new Runnable() {
                        @Override
                        public void run() {

                            if (binding == null) {
                                return;
                            }
                            android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                            layoutParams.leftMargin = binding.vView7.getLeft() + DensityUtils.dp2px(getContext(), 24);
                            layoutParams.topMargin = 6;
                            binding.tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
            break;
        case 8:
            binding.tvLv.setText(R.string.label_obsessed_style);
            binding.vView2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
            binding.vView3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
            binding.vView4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
            binding.vView5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
            binding.vView6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
            binding.vView7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
            binding.vView8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_8));
            binding.vView8.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vView8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.vView8.post(new Runnable() {
                        @Override
                        public void run() {

                            if (binding == null) {
                                return;
                            }
                            android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) binding.tvLv.getLayoutParams();
                            // Level 8 puts the label at the last bar's left edge with no 24dp
                            // offset.
                            layoutParams.leftMargin = binding.vView8.getLeft();
                            layoutParams.topMargin = 6;
                            binding.tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
            break;
    }
}
}
