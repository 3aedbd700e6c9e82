/*
 * Shows a child's phone usage report for today or yesterday. It fetches a DailyEntity for the
 * selected kid and date, then fills four views from it: the total time, the per-app list, the
 * category grid and the 24-column interval chart. The day field (1 for today, 0 for yesterday) is
 * shared state that reloads and the hour, category and app detail screens read to choose their
 * date string. initView must run before getData, because getData reads kidInfoEntity, which
 * initView picks from the intent's kidId and selectKid later replaces. Most navigation taps log an
 * event with the seconds elapsed since the last onResume.
 */
package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidAddActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseKidDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.xujiaji.happybubble.BubbleLayout;

import app.adapter.AppManagerAdapter;
import app.adapter.DailyCategoryAdapter;
import app.adapter.ChartAdapter2;
import app.util.DensityUtils;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;
import com.xujiaji.happybubble.BubbleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class DailyReportActivity extends BaseActivity {
    private RoundImageView reHead;
    private TextView tvName;
    private LinearLayout llTop;
    private NestedScrollView scrollView;
    private TextView tvDay;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTotalTime;
    private TextView tvToExplain;
    private RecyclerView mRecyclerView;
    private LinearLayout llNotRecord;
    private RecyclerView mRecyclerViewCategory;
    /**
     * Last response received; null until the first load succeeds, and updateView dereferences it
     * without a null check.
     */
    private DailyEntity dailyEntity;

    private AppManagerAdapter appManagerAdapter;
    private TextView action_right_tv;
    private TextView tvMore;
    private DailyCategoryAdapter dailyCategoryAdapter;
    /**
     * updateView clears and refills this list and mList and chartList in place, then notifies the
     * adapter that was built over each of them.
     */
    private List<DailyEntity.CategoryDetail> categoryDetailList = new ArrayList<>();
    /**
     * 1 means today and 0 means yesterday; it starts at 1 to match the today request made in
     * onCreate, and no other value is ever assigned.
     */
    private int day = 1;
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Stays null if no kid in the application's list matches the intent's kidId; getData and
     * updateView then throw, and the exception is caught and logged.
     */
    private KidInfoEntity kidInfoEntity;
    private List<KidInfoEntity> kidInfoEntityList = new ArrayList<>();

    private List<DailyEntity.Interval> chartList = new ArrayList<>();
    private ChartAdapter2 chartAdapter;
    private RecyclerView mRecyclerViewChart;
    private BarChart barChart;
    /**
     * Set in onResume; each tracking event sends (now - pageViewTime) / 1000, the whole seconds
     * since the latest resume.
     */
    private long pageViewTime = 0;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An exception in any step is only logged, and the remaining steps are skipped, so the
        // screen can be left partly set up.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_daily_report);
            setRootViewFitsSystemWindows1(this);
            setBackButton();
            initView();
            initListener();
            getData(DateUtils.getTodayDate());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Integer division gives whole seconds, e.g. resumed at 10,000 ms and destroyed at 25,500
        // ms sends 15.
        EventTracker.trackEvent(this, "今日使用数据", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so time spent before a pause is not counted.
        pageViewTime = System.currentTimeMillis();
    }

    private void initView() {
        reHead = findViewById(R.id.reHead);
        tvName = findViewById(R.id.tvName);
        llTop = findViewById(R.id.llTop);
        scrollView = findViewById(R.id.scrollView);
        tvDay = findViewById(R.id.tvDay);
        ivLeft = findViewById(R.id.ivLeft);
        ivRight = findViewById(R.id.ivRight);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvToExplain = findViewById(R.id.tvToExplain);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llNotRecord = findViewById(R.id.llNotRecord);
        mRecyclerViewCategory = findViewById(R.id.mRecyclerViewCategory);
        action_right_tv = findViewById(R.id.action_right_tv);
        tvMore = findViewById(R.id.tvMore);
        llTop.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        ((ViewGroup.MarginLayoutParams) scrollView.getLayoutParams()).setMargins(0, DensityUtils.getStatusBarHeight(this) + DensityUtils.dp2px(this, 50) - DensityUtils.dp2px(this, 300), 0, 0);
        // Needed so the changed margin is applied on the next layout pass.
        scrollView.requestLayout();
        mRecyclerViewChart = findViewById(R.id.mRecyclerViewChart);
        chartAdapter = new ChartAdapter2(this, chartList, this::onIntervalClick);
        // 24 spans, each chart item taking one, so 24 intervals fit on one row.
        mRecyclerViewChart.setLayoutManager(new GridLayoutManager(this, 24));
        mRecyclerViewChart.setAdapter(chartAdapter);

        appManagerAdapter = new AppManagerAdapter(mList, this::openAppDetail);
        appManagerAdapter.setEditable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(appManagerAdapter);

        // category items are not clickable on this page
        dailyCategoryAdapter = new DailyCategoryAdapter(categoryDetailList, (position, name) -> {
        });
        mRecyclerViewCategory.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewCategory.setAdapter(dailyCategoryAdapter);

        // Snapshot of the application's kid list; ChooseKidDialog positions passed to selectKid
        // index into this copy.
        kidInfoEntityList.clear();
        kidInfoEntityList.addAll(MyApplication.getMyApplication().getKidInfoEntityList());
        for (int i = 0; i < kidInfoEntityList.size(); i++) {
            // A missing extra defaults to -1; if several entries match, the last one wins.
            if (kidInfoEntityList.get(i).kidId == getIntent().getLongExtra("kidId", -1)) {
                kidInfoEntity = kidInfoEntityList.get(i);
                tvName.setText(kidInfoEntity.name);
                if (kidInfoEntity.sex == 1) {

                    reHead.setImageResource(R.mipmap.icon_boy);
                } else {
                    reHead.setImageResource(R.mipmap.icon_girl);
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void updateView() {
        try {

            // Runs after each successful load and needs both dailyEntity and kidInfoEntity to be
            // non-null; any exception aborts the rest of the refresh and is logged.
            tvName.setText(kidInfoEntity.name);
            if (kidInfoEntity.sex == 1) {

                reHead.setBackground(getResources().getDrawable(R.mipmap.icon_boy, null));
            } else {
                reHead.setBackground(getResources().getDrawable(R.mipmap.icon_girl, null));
            }
            //时间
            if (dailyEntity.appsTotalUsingAt == 0) {
                tvTotalTime.setText(getSpannableStringBuilder("00小时00分"));
            } else {
                tvTotalTime.setText(getSpannableStringBuilder(DateUtils.formatHourMinute(dailyEntity.appsTotalUsingAt)));
            }

            // Cleared before the null check, so a null or empty app list in the response empties
            // the list view instead of keeping the previous kid's or day's apps.
            mList.clear();
            appManagerAdapter.notifyDataSetChanged();
            if (dailyEntity.appUsingList == null) {
                llNotRecord.setVisibility(View.VISIBLE);
            } else {
                if (dailyEntity.appUsingList.size() == 0) {
                    llNotRecord.setVisibility(View.VISIBLE);
                } else {
                    llNotRecord.setVisibility(View.GONE);
                    mList.clear();
                    for (int i = 0; i < dailyEntity.appUsingList.size(); i++) {
                        PersonalAppEntity personalAppEntity = new PersonalAppEntity();
                        personalAppEntity.setIcon(dailyEntity.appUsingList.get(i).appIcon);
                        personalAppEntity.setAppName(dailyEntity.appUsingList.get(i).appName);
                        personalAppEntity.setUseTime(dailyEntity.appUsingList.get(i).appTotalUsingAt);
                        personalAppEntity.setPackageName(dailyEntity.appUsingList.get(i).packageName);
                        // Each entry is stamped with the device id of the application-wide current
                        // kid, not with kidInfoEntity; openAppDetail compares against the same
                        // source.
                        personalAppEntity.setDeviceId(MyApplication.getMyApplication().getKidInfoEntity().deviceId);
                        mList.add(personalAppEntity);
                    }
                    appManagerAdapter.notifyDataSetChanged();
                }
            }

            categoryDetailList.clear();
            dailyCategoryAdapter.notifyDataSetChanged();
            if (dailyEntity.categoryDetailList == null) {
                // A null or empty category list hides the link to the category detail screen.
                tvMore.setVisibility(View.GONE);
            } else {
                if (dailyEntity.categoryDetailList.size() == 0) {
                    tvMore.setVisibility(View.GONE);
                } else {
                    tvMore.setVisibility(View.VISIBLE);
                    categoryDetailList.clear();
                    for (int i = 0; i < dailyEntity.categoryDetailList.size(); i++) {

                        // Only name, icon and usage time are copied into fresh CategoryDetail
                        // objects; other fields keep their defaults.
                        DailyEntity.CategoryDetail detail = new DailyEntity.CategoryDetail();
                        detail.categoryName = dailyEntity.categoryDetailList.get(i).categoryName;
                        detail.categoryIcon = dailyEntity.categoryDetailList.get(i).categoryIcon;
                        detail.appTotalUsingAt = dailyEntity.categoryDetailList.get(i).appTotalUsingAt;
                        categoryDetailList.add(detail);
                    }
                    dailyCategoryAdapter.notifyDataSetChanged();
                }

            }

            // Replaced wholesale; a null intervalList leaves the chart with no bars.
            chartList.clear();
            if (dailyEntity.intervalList != null) {
                chartList.addAll(dailyEntity.intervalList);
            }
            chartAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Shrinks characters 2–3 and 6 to 14dip so the unit characters are smaller than the digits,
     * e.g. in "05小时30分" indices 2–3 are "小时" and 6 is "分". A value shorter than 7 characters makes
     * setSpan throw, and updateView catches it.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String value) {

        SpannableStringBuilder style = new SpannableStringBuilder(value);
        style.setSpan(new AbsoluteSizeSpan(14, true), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//小字体
        style.setSpan(new AbsoluteSizeSpan(14, true), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//小字体
        return style;
    }

    private void initListener() {
        reHead.setOnClickListener(this::showKidDialog);
        ivLeft.setOnClickListener(this::showYesterday);
        ivRight.setOnClickListener(this::showToday);
        tvToExplain.setOnClickListener(this::openExplain);
        tvMore.setOnClickListener(this::openTypeDetail);
        action_right_tv.setOnClickListener(this::openWeeklyReport);
    }

    private void onIntervalClick(View view, DailyEntity.Interval interval, int position) {
        // Bars with a zero value open no tip.
        if (interval.intervalValue != 0) {
            showChartTip(interval.intervalKey, DateUtils.formatDuration(interval.intervalValue), view, BubbleDialog.Position.TOP, position);
            // Redraws the chart so the adapter's current selection shows.
            chartAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("WrongConstant")
    public void showChartTip(String title, String content, View view, BubbleDialog.Position position, int time) {

        BubbleLayout bubbleLayout = new BubbleLayout(this);
        bubbleLayout.setBubbleColor(Color.BLACK);
        bubbleLayout.setAlpha(1);
        bubbleLayout.setLookWidth(40);
        bubbleLayout.setLookLength(20);

        View tipView = LayoutInflater.from(this).inflate(R.layout.view_chart_tip, null);
        TextView tvText = tipView.findViewById(R.id.tvText);
        tvText.setText(title);
        TextView tvTime = tipView.findViewById(R.id.tvTime);
        tvTime.setText(content);
        tvTime.setOnClickListener(v -> {
            openHourDetail(title, content, time, v);
        });
        BubbleDialog tipDialog = new BubbleDialog(this);
        tipDialog.addContentView(tipView);
        tipDialog.setClickedView(view);
        tipDialog.setTransParentBackground();
        tipDialog.calBar(false);
        tipDialog.setPosition(position);
        tipDialog.setBubbleLayout(bubbleLayout);
        tipDialog.setOffsetY(-20);
        tipDialog.show();
        // Registered after show; on dismissal the bar selection is cleared.
        tipDialog.setOnDismissListener(this::onTipDismissed);
    }

    private void onTipDismissed(DialogInterface dialog) {
        // -1 leaves no bar selected.
        chartAdapter.setSelectedPosition(-1);
        chartAdapter.notifyDataSetChanged();
    }

    private void openHourDetail(String title, String content, int time, View view) {
        EventTracker.trackEvent(this, "今日使用数据", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "时段使用详情");
        Intent intent = new Intent(this, DailyReportHourUseActivity.class);
        intent.putExtra("kidId", kidInfoEntity.kidId);
        // Yesterday is now minus 1000*60*60*24 = 86,400,000 ms, which still fits in an int before
        // it is widened for the subtraction.
        if (day == 0) {
            intent.putExtra("date", DateUtils.formatDate(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
        } else {

            intent.putExtra("date", DateUtils.getTodayDate());
        }
        intent.putExtra("title", title);
        intent.putExtra("use", content);
        // Sent as a string holding the tapped bar's adapter position.
        intent.putExtra("time", String.valueOf(time));
        startActivity(intent);
    }

    private void openWeeklyReport(View view) {
        EventTracker.trackEvent(this, "今日使用数据", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "周报");
        Intent intent = new Intent(this, WeeklyReportActivity.class);
        intent.putExtra("kidId", kidInfoEntity.kidId);
        intent.putExtra("from", "今日使用数据");
        startActivity(intent);
    }

    private void openExplain(View view) {
        EventTracker.trackEvent(this, "今日使用数据", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "数据说明");
        Intent intent = new Intent(this, DailyReportExplainActivity.class);
        startActivity(intent);
    }

    private void openTypeDetail(View view) {
        EventTracker.trackEvent(this, "今日使用数据", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "类别时长详情");
        Intent intent = new Intent(this, DailyReportTypeUseActivity.class);
        // Uses the id of the kid currently shown, including one chosen in the dialog.
        intent.putExtra("kidId", kidInfoEntity.kidId);
        if (day == 0) {
            intent.putExtra("date", DateUtils.formatDate(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
        } else {

            intent.putExtra("date", DateUtils.getTodayDate());
        }
        // Reads deviceInfo without a null check; selectKid refuses kids whose deviceInfo is null,
        // but the kid picked in initView is not checked.
        intent.putExtra("isInstall", kidInfoEntity.deviceInfo.isInstalledControlApp);
        startActivity(intent);
    }

    private void showKidDialog(View view) {
        ChooseKidDialog dialog = new ChooseKidDialog(this);
        dialog.showM(kidInfoEntityList, -1);
        dialog.setOnClickListener(this::selectKid);
        dialog.setOnAddClickListener(this::openAddKid);
    }

    private void selectKid(int position) {
        // A kid without device info is refused with a toast, and the current kid and data stay as
        // they were.
        if (kidInfoEntityList.get(position).deviceInfo == null) {
            showToast("未绑定孩子");
        } else {
            kidInfoEntity = kidInfoEntityList.get(position);
            // Reloads the same day that is shown, now for the newly chosen kid.
            if (day == 0) {
                getData(DateUtils.formatDate(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
            } else {
                getData(DateUtils.getTodayDate());
            }
        }
    }

    private void openAddKid() {
        EventTracker.trackEvent(this, "今日使用数据", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "添加孩子");
        Intent intent = new Intent(this, KidAddActivity.class);
        intent.putExtra("from", "今日使用数据");
        startActivity(intent);
    }

    private void showYesterday(View view) {

        // Acts only when today is shown, so repeated taps are ignored; it swaps the arrow icons
        // and loads yesterday's data.
        if (day == 1) {
            day = 0;
            tvDay.setText("昨日使用数据");
            ivLeft.setImageResource(R.mipmap.icon_daily_report_left_dark);
            ivRight.setImageResource(R.mipmap.icon_daily_report_right_light);
            getData(DateUtils.formatDate(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
        }
    }

    private void showToday(View view) {

        // Mirror of showYesterday: acts only when yesterday is shown, then restores today's label,
        // icons and data.
        if (day == 0) {
            day = 1;
            tvDay.setText("今日使用数据");
            ivLeft.setImageResource(R.mipmap.icon_daily_report_left_light);
            ivRight.setImageResource(R.mipmap.icon_daily_report_right_dark);
            getData(DateUtils.getTodayDate());
        }
    }

    private void openAppDetail(PersonalAppEntity personalAppEntity) {
        // Opens the detail only while the entry's stamped device id still equals the
        // application-wide current kid's device id; otherwise it shows a toast.
        if (MyApplication.getMyApplication().getKidInfoEntity().deviceId != personalAppEntity.getDeviceId()) {
            showToast("孩子设备无该应用");
        } else {
            EventTracker.trackEvent(this, "今日使用数据", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "应用详情");
            Intent intent = new Intent(this, DailyReportAppUseDetailsActivity.class);
            intent.putExtra("kidId", kidInfoEntity.kidId);
            intent.putExtra("isInstall", kidInfoEntity.deviceInfo.isInstalledControlApp);
            if (day == 0) {
                intent.putExtra("date", DateUtils.formatDate(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
            } else {

                intent.putExtra("date", DateUtils.getTodayDate());
            }
            intent.putExtra("name", personalAppEntity.getAppName());
            intent.putExtra("packageName", personalAppEntity.getPackageName());
            Logger.logObject("AAAAAAAAA", personalAppEntity);
            startActivity(intent);
        }

    }

    @SuppressLint("CheckResult")
    private void getData(String date) {

        try {
            // RxLife ties the subscription to this activity's lifecycle; kidInfoEntity.kidId
            // throws here if no kid was matched, and the catch below logs it.
            NetServer.getInstance().getDailyData(kidInfoEntity.kidId, date)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::showDailyData, this::onLoadError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        try {
            // A ParseException's own message is shown; any other failure shows a fixed
            // network-error message.
            if (throwable instanceof ParseException) {
                showDialogBg(throwable.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showDailyData(DailyEntity dailyEntity) throws Throwable {
        // Hands the result to the main thread whichever thread delivers it, since onDataLoaded
        // touches views.
        runOnUiThread(() -> onDataLoaded(dailyEntity));
    }

    private void onDataLoaded(DailyEntity dailyEntity) {
        // Stored before updateView, which reads this field rather than a parameter.
        this.dailyEntity = dailyEntity;
        updateView();
    }
}
