/*
 * Shows one app's usage for a child's device on a given day, and lets the parent change that app's
 * limit. getData fetches the details using the intent extras and stores them in
 * dailyAppDetailsEntity. updateView then fills the header, the limit status and the interval
 * chart. Tapping llSelect opens AppManagerDialog, and the choice made there goes through editApp
 * to the server, followed by a fresh getData so the screen shows the saved state. onResume and
 * onDestroy together time the visit for page-view tracking.
 */
package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DailyAppDetailsEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.AppManagerDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.NotifyAppTimeTipDialog;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChartAdapter2;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class DailyReportAppUseDetailsActivity extends BaseActivity {

    private LinearLayout llSelect;
    private ImageView ivIcon;
    private ImageView ivZhuyi;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvHasUse;
    private TextView tvCanUse;
    private RecyclerView mRecyclerViewChart;
    private ChartAdapter2 chartAdapter;

    private List<DailyEntity.Interval> chartList = new ArrayList<>();

    private CommonDialog commonDialog;

    private long pushTime = 0;
    /**
     * Reset on every onResume and read in onDestroy, so the tracked duration covers only the last
     * resume-to-destroy span.
     */
    private long pageViewTime = 0;

    /**
     * Null until the first successful fetch, so the click handler must check it before use; each
     * later fetch replaces it.
     */
    private DailyAppDetailsEntity dailyAppDetailsEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Any exception during setup is logged here instead of reaching the framework.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_daily_report_app_use_details);
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.label_app_details);
            setBackButton();

            // initView must run first: listeners attach to the views it finds, and getData's
            // callback uses chartAdapter, which initView creates.
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Duration is sent in whole seconds, for example 95,400 ms since onResume becomes 95.
        EventTracker.trackPageView(this,"应用详情",  "今日使用数据",(System.currentTimeMillis() - pageViewTime) / 1000,getString(R.string.label_today_usage_data));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime=System.currentTimeMillis();
    }

    private void initListener() {
        llSelect.setOnClickListener(v -> {
            // Taps before the details arrive are ignored.
            if (dailyAppDetailsEntity==null) return;

            // When isAllowSet is 1, the app cannot be limited, so the dialog is never opened.
            if (dailyAppDetailsEntity.isAllowSet == 1) {
                showToast(R.string.tip_system_app_cannot_be_limited);
                return;
            }

            // Builds a PersonalAppEntity from the fetched details because AppManagerDialog works
            // with that type.
            PersonalAppEntity myApp = new PersonalAppEntity();
            myApp.setAppName(dailyAppDetailsEntity.appName);
            myApp.setIcon(dailyAppDetailsEntity.appIcon);
            myApp.setDisallow(dailyAppDetailsEntity.disAllow);
            myApp.setLimitTime(dailyAppDetailsEntity.limitTime);
            myApp.setUseTime(dailyAppDetailsEntity.useTime);

            AppManagerDialog dialog = new AppManagerDialog(this);

            dialog.showM(this, myApp,false);

            dialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void onUninstall(PersonalAppEntity mAppEntity) {

                }

                @Override
                public void onDisableInstall(PersonalAppEntity mAppEntity) {

                }

                @Override
                public void select(int type, String hh, String mm) {
                    // type 0 sets a time limit; type 1 sends disAllow 1 with no limit; any other
                    // type sends disAllow 0 with a null limit.
                    if (type == 0) {
                        // A null result means hours or minutes were empty or not numeric, so the
                        // user is asked to set a duration.
                        Integer limitTime = getLimitTime(hh, mm);
                        if (limitTime == null) {
                            showDialogBg(R.string.tip_please_set_available_duration);
                            return;
                        }

                        // The larger of the two usage figures goes to the confirmation dialog, and
                        // editApp runs only when the user confirms there.
                        int useTime = Math.max(dailyAppDetailsEntity.appTotalUsingAt,dailyAppDetailsEntity.useTime);

                        NotifyAppTimeTipDialog dialog1 = new NotifyAppTimeTipDialog(DailyReportAppUseDetailsActivity.this);
                        dialog1.setData(useTime,limitTime);
                        dialog1.setOnClickListener(() -> {
                            editApp(dailyAppDetailsEntity.myAppId, 0, limitTime);
                        });
                        dialog1.show();

                    } else if (type == 1) {
                        editApp(dailyAppDetailsEntity.myAppId, type, null);
                    } else {
                        editApp(dailyAppDetailsEntity.myAppId, 0, null);
                    }
                }
            });
        });

        ivZhuyi.setOnClickListener(v -> {
            showTip(getString(R.string.tip_auto_update_every_20_mins_may_have_delay), v, BubbleDialog.Position.TOP);
        });
    }

    /**
     * Wraps the single id in a list, sends it with the current kid device id, then shows a toast
     * and refetches so the screen reflects what the server stored. A ParseException shows its own
     * message; any other error shows a generic network dialog.
     */
    private void editApp(long appId, int disAllow, Integer limitTime) {

        try {
            List<Long> ids = new ArrayList<>();
            ids.add(appId);

            NetServer.getInstance()
                    .setAppUse(MyApplication.getMyApplication().getKidDeviceId(), ids, disAllow, limitTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(DailyReportAppUseDetailsActivity.this))
                    .subscribe(resp -> {
                        showToast(R.string.status_modify_success);
                        getData();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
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
     * Reads kidId (defaulting to -1 when missing), packageName and date from the intent. RxLife
     * ties the subscription to this activity's lifecycle.
     */
    private void getData() {
        try {
            NetServer.getInstance()
                    .getDailyAppUseDetails(getIntent().getLongExtra("kidId", -1), getIntent().getStringExtra("packageName"), getIntent().getStringExtra("date"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(DailyReportAppUseDetailsActivity.this))
                    .subscribe(resp -> {
                        // A response that arrives after destruction is dropped, so views are never
                        // touched then.
                        if (isDestroyed()) {
                            return;
                        }
                        dailyAppDetailsEntity = resp;
                        updateView();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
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
     * Converts hours and minutes to seconds: "1" and "30" give 3600 + 1800 = 5400. It returns null
     * for empty or non-numeric input.
     */
    private Integer getLimitTime(String hh, String mm) {
        if (TextUtils.isEmpty(hh) || TextUtils.isEmpty(mm)) {
            return null;
        }

        try {
            return Integer.parseInt(hh) * 3600 + Integer.parseInt(mm) * 60;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void initView() {
        llSelect = findViewById(R.id.llSelect);
        ivIcon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        ivZhuyi = findViewById(R.id.ivZhuyi);
        tvCanUse = findViewById(R.id.tvCanUse);
        tvHasUse = findViewById(R.id.tvHasUse);
        mRecyclerViewChart = findViewById(R.id.mRecyclerViewChart);

        chartAdapter = new ChartAdapter2(this, chartList, (view, data, position) -> {

            // Bars with a zero value show no tip. For other bars, the adapter is redrawn after the
            // bubble opens.
            if (data.intervalValue != 0) {
                showChartTip(data.intervalKey, DateUtils.formatHourMinute(data.intervalValue), view, BubbleDialog.Position.TOP);
                chartAdapter.notifyDataSetChanged();
            }
        });

        // Uses 24 spans, so 24 single-span intervals fill one row.
        mRecyclerViewChart.setLayoutManager(new GridLayoutManager(this, 24));
        mRecyclerViewChart.setAdapter(chartAdapter);
    }

    private void updateView() {
        Glide.with(this)
                .load(dailyAppDetailsEntity.appIcon)
                .error(R.mipmap.icon_commom_app)
                .into(ivIcon);

        tvName.setText(dailyAppDetailsEntity.appName);

        String timeText = DateUtils.formatDuration(dailyAppDetailsEntity.appTotalUsingAt);

        // Background time is appended only above 60 seconds. For example, useTimeBg 30 adds
        // nothing, while 120 adds the bracketed formatted duration.
        if (dailyAppDetailsEntity.useTimeBg > 0) {

            timeText = timeText + (dailyAppDetailsEntity.useTimeBg > 60 ? (getString(R.string.label_background_bracket) + DateUtils.formatDuration(dailyAppDetailsEntity.useTimeBg) + "）") : "");
        }

        tvTime.setText(timeText);

        // Three states: isAllowSet 1 means the app cannot be limited; disAllow 0 means the app is
        // allowed, with or without a limit; anything else means it is forbidden.
        if (dailyAppDetailsEntity.isAllowSet == 1) {
            tvCanUse.setVisibility(View.GONE);
            tvHasUse.setText(R.string.tip_system_app_cannot_be_limited);
        } else if (dailyAppDetailsEntity.disAllow == 0) {
            // A limit of 0 means no limit is set, so both the limit label and the usage text are
            // blanked.
            if (dailyAppDetailsEntity.limitTime == 0) {
                tvCanUse.setVisibility(View.GONE);
                tvHasUse.setText("");
            } else {
                tvCanUse.setVisibility(View.VISIBLE);
                tvCanUse.setText(getString(R.string.dailyreportappusedetails_act_cplx_str_001) + DateUtils.formatHourMinute(dailyAppDetailsEntity.limitTime) + " | ");
                // Usage equal to the limit counts as used up: limit 3600 with useTime 3600 shows
                // used up.
                if (dailyAppDetailsEntity.limitTime <= dailyAppDetailsEntity.useTime) {
                    tvHasUse.setText(R.string.status_used_up);
                } else {
                    if (dailyAppDetailsEntity.useTime == 0) {
                        tvHasUse.setText(R.string.status_not_used);
                    } else {
                        tvHasUse.setText(getString(R.string.status_used2) + DateUtils.formatDuration(dailyAppDetailsEntity.useTime));
                    }
                }
            }

        } else {
            tvCanUse.setVisibility(View.GONE);
            tvHasUse.setText(R.string.str_forbid_use);
        }


        // chartList is the same list instance the adapter holds, so it is cleared and refilled in
        // place rather than reassigned.
        chartList.clear();

        for (int i = 0; i < dailyAppDetailsEntity.intervalList.size(); i++) {
            // Copies each interval's key and value into a new Interval for the chart.
            DailyEntity.Interval data = new DailyEntity.Interval();
            data.intervalKey = dailyAppDetailsEntity.intervalList.get(i).intervalKey;
            data.intervalValue = dailyAppDetailsEntity.intervalList.get(i).intervalValue;

            chartList.add(data);
        }

        chartAdapter.notifyDataSetChanged();

        // The edit row shows only when isInstall is 1; a missing extra defaults to -1 and hides
        // it.
        if (getIntent().getIntExtra("isInstall", -1) == 1) {
            llSelect.setVisibility(View.VISIBLE);
        } else {
            llSelect.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a black bubble anchored to the tapped bar at the given position, with a Y offset of
     * -20.
     */
    public void showChartTip(String title, String content, View v, BubbleDialog.Position place) {
        BubbleLayout bubbleLayout = new BubbleLayout(this);
        bubbleLayout.setBubbleColor(Color.BLACK);
        bubbleLayout.setAlpha(1f);
        bubbleLayout.setLookWidth(40);
        bubbleLayout.setLookLength(20);

        View view = LayoutInflater.from(this).inflate(R.layout.view_chart_tip1, null);

        ((TextView) view.findViewById(R.id.tvText)).setText(title);
        ((TextView) view.findViewById(R.id.tvTime)).setText(content);

        Dialog dialog = new BubbleDialog(this)
                .addContentView(view)
                .setClickedView(v)
                .setTransParentBackground()
                .calBar(false)
                .setPosition(place)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY(-20);
        dialog.show();
        // On dismiss, the selection resets to -1 and the chart redraws, clearing the highlighted
        // bar.
        dialog.setOnDismissListener(dialogInterface -> {
            chartAdapter.setSelectedPosition(-1);
            chartAdapter.notifyDataSetChanged();
        });
    }
}
