/*
 * Shows a parent one week's phone-usage report for a child and lets them step between weeks. The
 * intent supplies a starting index and two comma-separated lists, one of week labels and one of
 * query keys, read at the same index. `getData` fetches that week's details and `updateView` fills
 * every section from the shared `weeklyDetailsEntity`: the summary texts, the level meter, two app
 * lists, the per-day grid, the broken-promise pie and the hourly line chart. The adapters own
 * `mList` and `chartList` and are refreshed in place. The arrow listeners move `posi` and fetch
 * again, and `onResume`/`onDestroy` bracket a time measurement.
 */
package com.melromex.phonemanager.parent.ui.activity.WeeklyReport;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.WeeklyDetailsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.view.LineCharView;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AppProgressAdapter;
import app.adapter.ChartWeekAdapter;
import com.rxjava.rxlife.RxLife;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.VideoParser;

import rxhttp.wrapper.exception.ParseException;

/**
 * Holds all view references and the week data as fields, because the network callback, the arrow
 * listeners and the chart formatter all read and write them after `onCreate` returns.
 */
public class WeeklyReportDetailsActivity extends BaseActivity {

    private ImageView ivLeft, ivRight;
    private TextView tvDate, tvType, tvLikeType, tvTotalUse, tvMouseUseTime, tvDay, tvDayContinueUse;
    private TextView tvCount1, tvCount2, tvCount3, tvAppName1, tvAppName2, tvAppName3;
    private ImageView ivCount1, ivCount2, ivCount3;

    /**
     * Current week index. The same value picks the label in `dateArr` and the query key in
     * `dateAtArr`, so the two lists must have the same length and order.
     */
    private int posi;
    private String[] dateArr, dateAtArr;

    /**
     * Latest fetched week. It is replaced on each successful fetch and read by `updateView`,
     * `initChart` and the pie value formatter.
     */
    private WeeklyDetailsEntity weeklyDetailsEntity;
    private RecyclerView mRecyclerView, mRecyclerViewChart;
    /**
     * Backing list owned by `adapter`. `updateView` clears and refills this same instance, so only
     * `notifyDataSetChanged` is needed, not a new adapter.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    private AppProgressAdapter adapter;
    private LinearLayout llNotPromise;
    private PieChart pieChart;
    private PieChartRenderer customPieChartRenderer;
    /**
     * Slice colours, chosen by slice index in `updateView`.
     */
    private String[] colors = new String[]{"#B8E5FF", "#ffe2a7", "#ffcccc", "#c8deff", "#a1f2b9", "#d7cfff", "#ffcfb2", "#b8e5ff"};
    private TextView text1, text2;
    private TextView tvLv;
    /**
     * The eight segments of the usage-level meter. `updateTopView` recolours segments two to eight
     * and anchors `tvLv` under one of them; segment one is never recoloured.
     */
    private View vView1, vView2, vView3, vView4, vView5, vView6, vView7, vView8;
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;
    private LimitLine limitLine;
    /**
     * Per-day entries shared with `chartAdapter` and refilled in place by `updateView`.
     */
    private List<DailyEntity.Interval> chartList = new ArrayList<>();
    private ChartWeekAdapter chartAdapter;

    //页面开始显示的时间
    private long pageViewTime = 0;

    private LineCharView lineCharView;

    /**
     * Setup runs in a fixed order: the layout must be set before `initView` looks up views, and
     * `initPieChart` and `initListener` use views found there. The whole body sits in one try, so
     * an exception logs and leaves the later steps undone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);

            initMainBar(0, true);
            setContentView(R.layout.activity_weekly_report_details);

            setRootViewFitsSystemWindows(this);
            setBackButton();

            initView();
            initPieChart();
            initListener();

            // Passes the intent index directly. It is the same value `initView` has already stored
            // in `posi`, so the first fetch matches the label shown.
            getData(getIntent().getIntExtra("posi", 0));

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        tvDate = findViewById(R.id.tvDate);
        ivLeft = findViewById(R.id.ivLeft);
        ivRight = findViewById(R.id.ivRight);
        tvType = findViewById(R.id.tvType);
        tvLikeType = findViewById(R.id.tvLikeType);
        tvTotalUse = findViewById(R.id.tvTotalUse);
        tvMouseUseTime = findViewById(R.id.tvMouseUseTime);
        tvDay = findViewById(R.id.tvDay);
        tvDayContinueUse = findViewById(R.id.tvDayContinueUse);
        tvCount1 = findViewById(R.id.tvCount1);
        tvCount2 = findViewById(R.id.tvCount2);
        tvCount3 = findViewById(R.id.tvCount3);
        ivCount1 = findViewById(R.id.ivCount1);
        ivCount2 = findViewById(R.id.ivCount2);
        ivCount3 = findViewById(R.id.ivCount3);
        tvAppName1 = findViewById(R.id.tvAppName1);
        tvAppName2 = findViewById(R.id.tvAppName2);
        tvAppName3 = findViewById(R.id.tvAppName3);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llNotPromise = findViewById(R.id.llNotPromise);
        pieChart = findViewById(R.id.pieChart);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        tvLv = findViewById(R.id.tvLv);
        vView1 = findViewById(R.id.vView1);
        vView2 = findViewById(R.id.vView2);
        vView3 = findViewById(R.id.vView3);
        vView4 = findViewById(R.id.vView4);
        vView5 = findViewById(R.id.vView5);
        vView6 = findViewById(R.id.vView6);
        vView7 = findViewById(R.id.vView7);
        vView8 = findViewById(R.id.vView8);

        // The item callback is empty, so tapping an app row does nothing.
        adapter = new AppProgressAdapter(mList, entity -> {
        });
        // Vertical scrolling is switched off here, and nested scrolling just below, so the list
        // lays out all rows at full height and the enclosing screen does the scrolling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);

        posi = getIntent().getIntExtra("posi", 0);

        // If either extra is absent, `split` is called on null and throws. The catch in `onCreate`
        // then logs it, and the arrows, date and grid are not set up.
        dateArr = getIntent().getStringExtra("dateArr").split(",");
        dateAtArr = getIntent().getStringExtra("dateAtArr").split(",");

        Logger.logDebug("VVVVV", "posi:" + posi);
        Logger.logObject("VVVVV", dateArr);
        Logger.logObject("VVVVV", dateAtArr);

        // Sets the arrow images and enabled states. With one week both arrows are off. At the
        // first index only right is on. At the last index only left is on. Example: three weeks
        // and `posi` 2 gives a light, enabled left arrow and a dim, disabled right arrow.
        if (dateArr.length == 1) {
            ivLeft.setImageResource(R.mipmap.icon_weekly_report_left);
            ivRight.setImageResource(R.mipmap.icon_weekly_report_right);

            ivLeft.setEnabled(false);
            ivRight.setEnabled(false);
        } else {
            if (posi == 0) {
                ivLeft.setImageResource(R.mipmap.icon_weekly_report_left);
                ivRight.setImageResource(R.mipmap.icon_weekly_report_right_light);

                ivLeft.setEnabled(false);
                ivRight.setEnabled(true);
            } else if (posi == dateArr.length - 1) {
                ivLeft.setImageResource(R.mipmap.icon_weekly_report_left_light);
                ivRight.setImageResource(R.mipmap.icon_weekly_report_right);

                ivLeft.setEnabled(true);
                ivRight.setEnabled(false);
            }
        }
        // Throws `ArrayIndexOutOfBoundsException` if the intent index is outside `dateArr`, which
        // also stops the grid setup below.
        tvDate.setText(dateArr[posi]);

        mRecyclerViewChart = (RecyclerView) findViewById(R.id.mRecyclerViewChart);
        chartAdapter = new ChartWeekAdapter(this, chartList, new WeeklyReportDetailsCallback(this));
        // Seven columns, so a week's seven day entries in `chartList` fill exactly one row.
        mRecyclerViewChart.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerViewChart.setAdapter(chartAdapter);

        lineCharView = findViewById(R.id.lineCharView);
    }

    /**
     * Re-reads `dateAtArr` from the intent rather than the field and takes the key at `posi`.
     * `kidId` defaults to -1 when absent. Results are observed on the main thread because the
     * handlers touch views, and RxLife binds the subscription to this activity's lifecycle. A
     * fetch started while another is pending is not cancelled, so whichever arrives later wins.
     */
    private void getData(int posi) {
        try {
            String tempDateAt = getIntent().getStringExtra("dateAtArr");
            NetServer.getInstance()
                    .getWeeklyDetails(getIntent().getLongExtra("kidId", -1), tempDateAt.split(",")[posi])
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.<WeeklyDetailsEntity>to(this))
                    .subscribe(details -> {
                                // Must be stored before `updateView`, which reads only the field.
                                // The pie formatter also reads this field later, during drawing.
                                weeklyDetailsEntity = details;
                                updateView();
                            },
                            throwable -> {
                                try {
                                    // A `ParseException` carries a message to show as is. Any
                                    // other failure gets the generic network-retry tip.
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
     * Fills every section from `weeklyDetailsEntity` in order. Everything runs inside one try, so
     * an exception part way, for example `get(0)` on an empty list, logs and leaves the later
     * sections showing the previous week's values.
     */
    private void updateView() {
        try {
            tvType.setText(weeklyDetailsEntity.topCategory);
            tvLikeType.setText(weeklyDetailsEntity.topCategory);

            updateTopView(weeklyDetailsEntity.appsTotalUsingAt);

            // The band and the label are both driven by `appsTotalUsingAt`; this line shows the
            // same value as a formatted duration after the label.
            tvTotalUse.setText(getString(R.string.label_total_usage_duration) + DateUtils.formatDuration(weeklyDetailsEntity.appsTotalUsingAt));
            // `highlightText` gets character offsets into the combined string: from 5 to the end.
            // Which characters are coloured therefore depends on the length of the localised label
            // string.
            tvTotalUse.setText(VideoParser.highlightText(tvTotalUse.getText().toString(), getResources().getColor(R.color.app_color_strong), 5, tvTotalUse.getText().toString().length()));

            // Finds the busiest six-hour slot. The strict `>` keeps the first of equal maxima, and
            // if every value is zero `maPosi` stays 0. Example: values [10, 40, 40, 5] give
            // `maPosi` 1 and the morning label.
            int maPosi = 0;
            int maxTime = 0;
            for (int i = 0; i < weeklyDetailsEntity.intervalPerSixHour.size(); i++) {
                if (weeklyDetailsEntity.intervalPerSixHour.get(i).intervalValue > maxTime) {
                    maxTime = weeklyDetailsEntity.intervalPerSixHour.get(i).intervalValue;
                    maPosi = i;
                }
            }
            // Only slots 0 to 3 have a label. If the maximum is at a later index, the text is left
            // as it was and the highlight below is applied to it.
            if (maPosi == 0) {
                // `get(maPosi)` throws when the list is empty; the method's catch logs it.
                tvMouseUseTime.setText(getString(R.string.label_mainly_in_early_morning) + (weeklyDetailsEntity.intervalPerSixHour.get(maPosi).intervalKey) + getString(R.string.str_use));
            } else if (maPosi == 1) {
                tvMouseUseTime.setText(getString(R.string.label_mainly_in_morning) + (weeklyDetailsEntity.intervalPerSixHour.get(maPosi).intervalKey) + getString(R.string.str_use));
            } else if (maPosi == 2) {
                tvMouseUseTime.setText(getString(R.string.label_mainly_in_afternoon) + (weeklyDetailsEntity.intervalPerSixHour.get(maPosi).intervalKey) + getString(R.string.str_use));
            } else if (maPosi == 3) {
                tvMouseUseTime.setText(getString(R.string.label_mainly_in_evening) + (weeklyDetailsEntity.intervalPerSixHour.get(maPosi).intervalKey) + getString(R.string.str_use));
            }
            // Highlights from character 7 to the end of whichever sentence was set.
            tvMouseUseTime.setText(VideoParser.highlightText(tvMouseUseTime.getText().toString(), getResources().getColor(R.color.app_color_strong), 7, tvMouseUseTime.getText().toString().length()));

            // Same argmax over the days of the week: the first day with the largest value wins,
            // and day 0 is chosen when all are zero.
            int dayMax = 0;
            int dayPosi = 0;
            for (int i = 0; i < weeklyDetailsEntity.weekIntervalList.size(); i++) {
                if (weeklyDetailsEntity.weekIntervalList.get(i).intervalValue > dayMax) {
                    dayMax = weeklyDetailsEntity.weekIntervalList.get(i).intervalValue;
                    dayPosi = i;
                }
            }
            tvDay.setText(getString(R.string.label_this_week_at) + weeklyDetailsEntity.weekIntervalList.get(dayPosi).intervalKey);
            tvDay.setText(VideoParser.highlightText(tvDay.getText().toString(), getResources().getColor(R.color.app_color_strong), 3, tvDay.getText().toString().length()));

            // Shows the busiest day's `intervalValue` as the continuous-use figure. It is the same
            // value that chose `dayPosi`, not a separate maximum.
            tvDayContinueUse.setText(getString(R.string.label_max_continuous_usage) + DateUtils.formatDuration(weeklyDetailsEntity.weekIntervalList.get(dayPosi).intervalValue));
            tvDayContinueUse.setText(VideoParser.highlightText(tvDayContinueUse.getText().toString(), getResources().getColor(R.color.app_color_strong), 7, tvDayContinueUse.getText().toString().length()));

            // Rebuilds the app list from `oftenUseApps` while summing their times. Example: 30 and
            // 90 give a total of 120, handed to the adapter together with the two rows.
            mList.clear();
            int totalTime = 0;
            for (int i = 0; i < weeklyDetailsEntity.oftenUseApps.size(); i++) {
                totalTime = totalTime + weeklyDetailsEntity.oftenUseApps.get(i).appTotalUsingAt;

                PersonalAppEntity appEntity = new PersonalAppEntity();
                appEntity.setAppName(weeklyDetailsEntity.oftenUseApps.get(i).appName);
                appEntity.setIcon(weeklyDetailsEntity.oftenUseApps.get(i).appIcon);
                appEntity.setUseTime(weeklyDetailsEntity.oftenUseApps.get(i).appTotalUsingAt);
                mList.add(appEntity);
            }
            adapter.setTotalUseTime(totalTime);
            adapter.notifyDataSetChanged();

            // Sizes above 3 show the first three apps. Slots without an app are cleared.
            switch (Math.min(weeklyDetailsEntity.oftenOpenApps.size(), 3)) {
                case 3: {
                    tvAppName1.setText(weeklyDetailsEntity.oftenOpenApps.get(0).appName);
                    tvAppName2.setText(weeklyDetailsEntity.oftenOpenApps.get(1).appName);
                    tvAppName3.setText(weeklyDetailsEntity.oftenOpenApps.get(2).appName);

                    tvCount1.setText(weeklyDetailsEntity.oftenOpenApps.get(0).useCount + getString(R.string.str_times));
                    tvCount2.setText(weeklyDetailsEntity.oftenOpenApps.get(1).useCount + getString(R.string.str_times));
                    tvCount3.setText(weeklyDetailsEntity.oftenOpenApps.get(2).useCount + getString(R.string.str_times));

                    Glide.with(this).load(weeklyDetailsEntity.oftenOpenApps.get(0).appIcon).error(R.mipmap.icon_commom_app).into(ivCount1);
                    Glide.with(this).load(weeklyDetailsEntity.oftenOpenApps.get(1).appIcon).error(R.mipmap.icon_commom_app).into(ivCount2);
                    Glide.with(this).load(weeklyDetailsEntity.oftenOpenApps.get(2).appIcon).error(R.mipmap.icon_commom_app).into(ivCount3);
                }
                break;
                case 2: {
                    tvAppName1.setText(weeklyDetailsEntity.oftenOpenApps.get(0).appName);
                    tvAppName2.setText(weeklyDetailsEntity.oftenOpenApps.get(1).appName);
                    tvAppName3.setText("");

                    tvCount1.setText(weeklyDetailsEntity.oftenOpenApps.get(0).useCount + getString(R.string.str_times));
                    tvCount2.setText(weeklyDetailsEntity.oftenOpenApps.get(1).useCount + getString(R.string.str_times));
                    tvCount3.setText("");

                    Glide.with(this).load(weeklyDetailsEntity.oftenOpenApps.get(0).appIcon).error(R.mipmap.icon_commom_app).into(ivCount1);
                    Glide.with(this).load(weeklyDetailsEntity.oftenOpenApps.get(1).appIcon).error(R.mipmap.icon_commom_app).into(ivCount2);
                    Glide.with(this).clear(ivCount3);
                    ivCount3.setImageDrawable(null);
                }
                break;
                case 1: {
                    tvAppName1.setText(weeklyDetailsEntity.oftenOpenApps.get(0).appName);
                    tvAppName2.setText("");
                    tvAppName3.setText("");

                    tvCount1.setText(weeklyDetailsEntity.oftenOpenApps.get(0).useCount + getString(R.string.str_times));
                    tvCount2.setText("");
                    tvCount3.setText("");

                    Glide.with(this).load(weeklyDetailsEntity.oftenOpenApps.get(0).appIcon).error(R.mipmap.icon_commom_app).into(ivCount1);
                    Glide.with(this).clear(ivCount2);
                    ivCount2.setImageDrawable(null);
                    Glide.with(this).clear(ivCount3);
                    ivCount3.setImageDrawable(null);
                }
                break;
                case 0: {
                    tvAppName1.setText("");
                    tvAppName2.setText("");
                    tvAppName3.setText("");

                    tvCount1.setText("");
                    tvCount2.setText("");
                    tvCount3.setText("");

                    Glide.with(this).clear(ivCount1);
                    ivCount1.setImageDrawable(null);
                    Glide.with(this).clear(ivCount2);
                    ivCount2.setImageDrawable(null);
                    Glide.with(this).clear(ivCount3);
                    ivCount3.setImageDrawable(null);
                }
                break;
            }

            // Copies each week entry into a new `Interval` and tracks the largest value, which the
            // adapter receives as its scale. Example: [30, 90, 0] gives 90. With an empty list the
            // scale is 0.
            chartList.clear();
            int maxTimeAt = 0;
            for (int k = 0; k < weeklyDetailsEntity.weekIntervalList.size(); k++) {
                if (maxTimeAt < weeklyDetailsEntity.weekIntervalList.get(k).intervalValue) {
                    maxTimeAt = weeklyDetailsEntity.weekIntervalList.get(k).intervalValue;
                }
                DailyEntity.Interval interval = new DailyEntity.Interval();
                interval.intervalKey = weeklyDetailsEntity.weekIntervalList.get(k).intervalKey;
                interval.intervalValue = weeklyDetailsEntity.weekIntervalList.get(k).intervalValue;
                chartList.add(interval);
            }
            chartAdapter.setMaxValue(maxTimeAt);
            chartAdapter.notifyDataSetChanged();

            // A null or empty list shows the placeholder and hides the pie. Otherwise the pie is
            // shown and rebuilt.
            if (weeklyDetailsEntity.failPromiseList == null || weeklyDetailsEntity.failPromiseList.size() == 0) {
                llNotPromise.setVisibility(View.VISIBLE);
                pieChart.setVisibility(View.GONE);
            } else {
                llNotPromise.setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
                pieChart.setCenterText("");

                // Sum of `failCount`, used as the divisor for each slice's share.
                int totalNum = 0;
                for (int i = 0; i < weeklyDetailsEntity.failPromiseList.size(); i++) {
                    totalNum = totalNum + weeklyDetailsEntity.failPromiseList.get(i).failCount;
                }

                List<PieEntry> oriData = new ArrayList<>();
                for (int i = 0; i < weeklyDetailsEntity.failPromiseList.size(); i++) {
                    // The cast comes before the division, so 1 of 4 gives 0.25 rather than integer
                    // 0. If every count is 0, the float division 0/0 gives NaN.
                    float f = (float) weeklyDetailsEntity.failPromiseList.get(i).failCount / totalNum;
                    oriData.add(new PieEntry(f, ""));
                }

                List<Integer> colorList = new ArrayList<Integer>();
                for (int i = 0; i < oriData.size(); i++) {
                    // The colours are picked by slice index from a fixed list of eight, repeating
                    // from the start after the eighth slice.
                    colorList.add(Color.parseColor(colors[i % colors.length]));
                }

                PieDataSet dataSet = new PieDataSet(oriData, "");
                // 饼图Item之间的间隔
                dataSet.setSliceSpace(1f);
                dataSet.setColors(colorList);
                dataSet.setValueLineColor(getResources().getColor(R.color.text_color_3));
                dataSet.setValueTextSize(10);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                // A one-element array serves as a counter the anonymous formatter can change. The
                // formatter ignores `value` and uses the counter as the index of the promise to
                // label. It relies on the chart asking once per slice, in slice order, on each
                // draw. After the last slice it resets to 0, so three slices yield indices 0, 1, 2
                // and then start again at 0.
                final int[] position = {0};
                dataSet.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // The line separator puts the promise name and its breach count on two
                        // lines next to each slice.
                        String text = weeklyDetailsEntity.failPromiseList.get(position[0]).promiseName + System.getProperty("line.separator")
                                + getString(R.string.label_breach) + weeklyDetailsEntity.failPromiseList.get(position[0]).failCount + getString(R.string.str_times);
                        if (position[0] == weeklyDetailsEntity.failPromiseList.size() - 1) {
                            position[0] = 0;
                            return text;
                        } else {
                            position[0]++;
                            return text;
                        }
                    }
                });

                // `setData` replaces the previous week's data, and `invalidate` forces the redraw
                // with the new slices.
                PieData data = new PieData(dataSet);
                pieChart.setData(data);
                pieChart.invalidate();
            }

            // Runs last, after the entity is fully applied; it reads `intervalPerOneHour` and
            // `intervalPerSixHour` from the same entity.
            initChart();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Maps the total `at` onto eight bands using the limits 360, 1440, 3600, 7200, 14400, 21600
     * and 28800, checked in order with `<=`. A band fills segments two up to its own segment with
     * their colours, resets the rest to the common colour and sets a band label. It then anchors
     * `tvLv` under the last filled segment after layout. Example: `at` 5000 fails 3600 and passes
     * 7200, so segments two to four are coloured and the label sits under `vView4`.
     */
    private void updateTopView(long at) {
        if (at <= 360) {//0-6
            tvLv.setText(R.string.label_phone_insulator);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_common));

            // The label is moved after layout, because getLeft() is only valid once the bar has
            // been measured. The listener removes itself on its first call: setting the label's
            // params lays the tree out again, which would call it forever.
            vView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Posting defers the margin change until after the current layout pass has
                    // finished, rather than changing params while it runs.
                    vView1.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cast requires `tvLv`'s parent to be a `LinearLayout`. Left
                            // margin is the segment's left edge plus 24dp. Top margin is 6 raw
                            // pixels, not converted from dp.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            layoutParams.leftMargin = vView1.getLeft() + DensityUtils.dpToPx(WeeklyReportDetailsActivity.this, 24);
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else if (at <= 1440) {//7-24
            tvLv.setText(R.string.label_2g_boy);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_2));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            // Same deferred placement as the first band, anchored to `vView2`; each later branch
            // repeats it with its own segment.
            vView2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    vView2.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            layoutParams.leftMargin = vView2.getLeft() + DensityUtils.dpToPx(WeeklyReportDetailsActivity.this, 24);
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else if (at <= 3600) {//25-60
            tvLv.setText(R.string.str_self_discipline_expert);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_2));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_3));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    vView3.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            layoutParams.leftMargin = vView3.getLeft() + DensityUtils.dpToPx(WeeklyReportDetailsActivity.this, 24);
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else if (at <= 7200) {//61-120
            tvLv.setText(R.string.label_intermittent_player);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_2));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_3));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_4));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    vView4.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            layoutParams.leftMargin = vView4.getLeft() + DensityUtils.dpToPx(WeeklyReportDetailsActivity.this, 24);
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else if (at <= 14400) {//121-240
            tvLv.setText(R.string.label_walking_internet_cafe);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_2));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_3));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_4));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_5));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    vView5.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            layoutParams.leftMargin = vView5.getLeft() + DensityUtils.dpToPx(WeeklyReportDetailsActivity.this, 24);
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else if (at <= 21600) {//241-360
            tvLv.setText(R.string.label_severe_ocd_patient);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_2));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_3));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_4));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_5));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_6));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    vView6.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            layoutParams.leftMargin = vView6.getLeft() + DensityUtils.dpToPx(WeeklyReportDetailsActivity.this, 24);
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else if (at <= 28800) {//361-480
            tvLv.setText(R.string.label_call_me_night_beauty_quotes);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_2));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_3));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_4));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_5));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_6));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_7));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_common));
            vView7.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    vView7.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            layoutParams.leftMargin = vView7.getLeft() + DensityUtils.dpToPx(WeeklyReportDetailsActivity.this, 24);
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else {//大于480
            tvLv.setText(R.string.label_obsessed_style);
            vView2.setBackgroundColor(getResources().getColor(R.color.view_color_2));
            vView3.setBackgroundColor(getResources().getColor(R.color.view_color_3));
            vView4.setBackgroundColor(getResources().getColor(R.color.view_color_4));
            vView5.setBackgroundColor(getResources().getColor(R.color.view_color_5));
            vView6.setBackgroundColor(getResources().getColor(R.color.view_color_6));
            vView7.setBackgroundColor(getResources().getColor(R.color.view_color_7));
            vView8.setBackgroundColor(getResources().getColor(R.color.view_color_8));
            vView8.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vView8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    vView8.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLv.getLayoutParams();
                            // The top band aligns the label with the segment's left edge without
                            // the 24dp offset the other bands add.
                            layoutParams.leftMargin = vView8.getLeft();
                            layoutParams.topMargin = 6;
                            tvLv.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        }
    }

    /**
     * One-time pie styling: no description text, no rotation, no entry labels, no hole and no
     * legend. Per-week data is set later in `updateView`.
     */
    private void initPieChart() {
        setDescription();
        pieChart.setCenterTextSize(10);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setHoleRadius(70f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.getLegend().setEnabled(false);

        // Builds a renderer from the chart's own animator and viewport handler and installs it in
        // place of the chart's current renderer.
        customPieChartRenderer = new PieChartRenderer(pieChart, pieChart.getAnimator(), pieChart.getViewPortHandler());
        pieChart.setRenderer(customPieChartRenderer);

    }

    /**
     * 设置描述
     */
    private void setDescription() {
        // An empty description text keeps the chart from showing a description label.
        Description description = pieChart.getDescription();
        description.setText("");
    }

    /**
     * 设置图主标签样式
     */
    private void setLegend() {
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        // 设置图标排列方向为垂直排列
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 设置图标文字大小
        legend.setTextSize(12f);
        legend.setFormSize(12f);
        legend.setYEntrySpace(8f);
        legend.setTextColor(getResources().getColor(R.color.text_color_1));
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setDrawInside(false);
    }

    /**
     * Shows a black bubble with the given title and time above or beside `view`, with an arrow 40
     * wide and 20 long, moved 20 up. The inflated tip layout must contain `tvText` and `tvTime`.
     * Dismissing it sets the grid's selection to -1 and refreshes the grid.
     */
    public void showChartTip(String title, String time, View view, BubbleDialog.Position arrowDirection) {
        BubbleLayout bl = new BubbleLayout(this);

        bl.setBubbleColor(Color.BLACK);
        bl.setAlpha(1f);
        bl.setLookWidth(40);
        bl.setLookLength(20);
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_chart_tip1, null);

        TextView tvText = inflate.findViewById(R.id.tvText);
        tvText.setText(title);

        TextView tvTime = inflate.findViewById(R.id.tvTime);
        tvTime.setText(time);

        BubbleDialog dialog = new BubbleDialog(this)
                .addContentView(inflate)
                .setClickedView(view)
                .setTransParentBackground()
                .calBar(false)
                .setOffsetY(-20)
                .setPosition(arrowDirection)
                .setBubbleLayout(bl);
        dialog.show();
        // Set after `show()`; it still runs when the dialog is later dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                chartAdapter.setSelectedPosition(-1);
                chartAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Bars with a zero value get no tip. Otherwise the tip shows the day key and the formatted
     * duration above the tapped bar, and the grid is refreshed.
     */
    private void onBarClick(View v, DailyEntity.Interval data, int position) {
        if (data.intervalValue == 0) {
            return;
        }
        String duration = DateUtils.formatDuration(data.intervalValue);
        String key = data.intervalKey;
        showChartTip(key, duration, v, BubbleDialog.Position.TOP);

        chartAdapter.notifyDataSetChanged();
    }

    /**
     * Each arrow changes `posi` before indexing, updates the date at once and starts a new fetch;
     * the details arrive later. Going past either end is prevented only by disabling the arrow at
     * index 0 or at the last index. Example: with three weeks, pressing left at `posi` 1 moves to
     * 0, shows the dim left arrow and disables it.
     */
    private void initListener() {
        ivLeft.setOnClickListener(view -> {
            tvDate.setText(dateArr[--posi]);
            getData(posi);

            ivRight.setImageResource(R.mipmap.icon_weekly_report_right_light);
            if (posi == 0) {
                ivLeft.setImageResource(R.mipmap.icon_weekly_report_left);
                ivLeft.setEnabled(false);
            }
            ivRight.setEnabled(true);
        });

        // Mirror of the left arrow: increment first, and disable at the last index.
        ivRight.setOnClickListener(view -> {
            tvDate.setText(dateArr[++posi]);
            getData(posi);

            ivLeft.setImageResource(R.mipmap.icon_weekly_report_left_light);
            if (posi == dateArr.length - 1) {
                ivRight.setImageResource(R.mipmap.icon_weekly_report_right);
                ivRight.setEnabled(false);
            }

            ivLeft.setEnabled(true);
        });
    }

    /**
     * Reports the seconds from the last `onResume` to destruction. The long division truncates, so
     * 2999 ms counts as 2 seconds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventTracker.trackPage(WeeklyReportDetailsActivity.this, "周报详情", "周报",
                (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_weekly_report));
    }

    /**
     * Builds the hourly line chart from five hourly samples, at indices 0, 5, 11, 17 and 23, each
     * divided by 60 and given an empty label. A shorter list simply yields fewer points. `tempMax`
     * is the largest of those points and is passed as an int.
     */
    private void initChart() {
        ArrayList<Double> pieValues = new ArrayList<Double>();
        ArrayList<String> pieLabels = new ArrayList<String>();

        for (int i = 0; i < weeklyDetailsEntity.intervalPerOneHour.size(); i++) {
            if (i == 0 || i == 5 || i == 11 || i == 17 || i == 23) {
                pieLabels.add("");
                pieValues.add((double) weeklyDetailsEntity.intervalPerOneHour.get(i).intervalValue / 60);
            }
        }

        double tempMax = 0;
        for (int i = 0; i < pieValues.size(); i++) {
            if (pieValues.get(i) > tempMax) {
                tempMax = pieValues.get(i);
            }
        }

        int maxTime = 0;
        int tempAt = -1;
        // Index of the largest non-zero six-hour slot. It stays -1 when every slot is zero, and
        // the chart view receives that value as is.
        for (int i = 0; i < weeklyDetailsEntity.intervalPerSixHour.size(); i++) {
            if (weeklyDetailsEntity.intervalPerSixHour.get(i).intervalValue > maxTime && weeklyDetailsEntity.intervalPerSixHour.get(i).intervalValue != 0) {
                maxTime = weeklyDetailsEntity.intervalPerSixHour.get(i).intervalValue;
                tempAt = i;
            }
        }

        // `maxTime / 60` is integer division, done before the scaling. Example: 9000 gives 150,
        // then 150 × 0.8 = 120, /100 = 1.2, ceil gives 2, × 100 = 200, so the axis labels read 200
        // and 100. Zero gives 0 and 0.
        int maxText = (int) (Math.ceil(maxTime / 60 * 0.8 / 100) * 100);
        text1.setText(maxText + getString(R.string.str_min));
        text2.setText((maxText / 2) + getString(R.string.str_min));

        lineCharView.setMaxPosi(tempAt);
        lineCharView.setData(pieValues, pieLabels, (int) tempMax);
        lineCharView.invalidate();
    }

    /**
     * Handles clicks on `tvToUrl` by opening the web view screen with a title and a fixed URL;
     * other ids are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvToUrl: {
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", getString(R.string.label_phone_addiction_level));
                intent.putExtra("url", "https://www.parent-app.example/h5/level_test/index.html");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Resets on every resume, so the time reported in `onDestroy` covers only the span since the
     * most recent resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        //获取页面可见时间
        pageViewTime = System.currentTimeMillis();
    }
}
