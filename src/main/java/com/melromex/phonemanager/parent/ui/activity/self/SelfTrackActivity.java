/*
 * Shows a child's daily point totals as a line chart and lists the self-plans for one chosen day.
 * onCreate builds the views and chart, then getStatPoints requests the points for offsets -7
 * through -1 from DateUtils.getDateOffset and also calls getData for today. Both requests deliver
 * on the main thread and are tied to the activity's lifecycle through RxLife, and both turn
 * failures into a dialog. Picking a day in the date dialog stores it in date and calls getData
 * again, which replaces mList and refreshes the adapter.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PointsDataEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.SelfDateDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelfPlanDayAdapter;
import app.ui.binding.SelfTrackBinding;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class SelfTrackActivity extends BaseActivity {

    /**
     * View binding for the layout; set in onCreate before any view is used.
     */
    private SelfTrackBinding binding;

    /**
     * Backing list shared with mSelfPlanDayAdapter; getData clears and refills it in place so the
     * adapter keeps the same reference.
     */
    private List<LorreVexTemplatesResp> mList = new ArrayList<>();

    private SelfPlanDayAdapter mSelfPlanDayAdapter;

    /**
     * Currently selected day in milliseconds, passed to SelfDateDialog.show so the picker opens on
     * the last choice.
     */
    private long date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only logged, so the screen may stay partly initialised
        // instead of crashing.
        try {
            super.onCreate(savedInstanceState);

            initMainBar(0, true);
            binding = SelfTrackBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.str_growth_track);
            setBackButton();

            // initView must run before getStatPoints, because the response callbacks use the
            // adapter and chart that it and initLineChart prepare.
            initView();

            initLineChart();

            getStatPoints();

            // Set after the requests start; it is only read when the date dialog opens, so the
            // picker starts on today.
            date = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        // Gives the chart container a white background with a light grey shadow, converting the
        // 15dp and 5dp sizes to pixels for this device.
        ShadowDrawable.setShadowDrawable(binding.lineChartLayout, Color.parseColor("#FFFFFF"),
                DensityUtils.dpToPx(binding.lineChartLayout.getContext(), 15.0F), Color.parseColor("#F3F3F3"),
                DensityUtils.dpToPx(binding.lineChartLayout.getContext(), 5.0F), 0, 0);

        mSelfPlanDayAdapter = new SelfPlanDayAdapter(mList, (data, score) -> {
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets an enclosing scrolling parent handle scrolling, so the
        // list does not scroll on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(mSelfPlanDayAdapter);

        // Starts the label on today, matching the getData call for offset 0 made in getStatPoints.
        binding.timeText.setText(DateUtils.formatMillis(System.currentTimeMillis()));

        binding.timeLayout.setOnClickListener(view -> {
            new SelfDateDialog(this).setOnClickListener(new SelfDateDialog.OnClickListener() {
                @Override
                public void onClick(int year, int month, int date) {
                    // The picker's month is zero-based, so 1 is added for display; month index 0
                    // shows as 1.
                    binding.timeText.setText(year + getString(R.string.str_year) + (month + 1) + getString(R.string.str_month) + date + getString(R.string.str_day_cn));

                    // Builds an unpadded "year-month-day 00:00:00" string; month index 2 with day
                    // 5 gives "...-3-5 00:00:00". The same string is stored as millis and sent to
                    // getData.
                    SelfTrackActivity.this.date = DateUtils.parseDateTime(year + "-" + (month + 1) + "-" + date + " 00:00:00");
                    getData(year + "-" + (month + 1) + "-" + date + " 00:00:00");
                }
            }).show(date);
        });

        // Opens the plan log screen; no data is passed in the intent.
        binding.logsText.setOnClickListener(view -> {
            startActivity(new Intent(this, SelfPlanLogActivity.class));
        });
    }

    /**
     * Static chart settings only; axes and data are set later in updateStatPoints once points
     * arrive.
     */
    private void initLineChart() {

        // 配置基础样式
        binding.lineChart.getDescription().setEnabled(false);

        // 禁用所有交互
        binding.lineChart.setTouchEnabled(false);
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setDragYEnabled(false);

        // 不绘制网格背景
        binding.lineChart.setDrawGridBackground(false);

        // 背景色白色
        binding.lineChart.setBackgroundColor(getResources().getColor(android.R.color.white));

    }

    /**
     * 每日目标分数统计
     */
    private void getStatPoints() {
        try {
            // End of the range is offset -1, so the chart covers the seven entries before today
            // and excludes today.
            String endDate = DateUtils.getDateOffset(-1);
            String startDate = DateUtils.getDateOffset(-7);

            NetServer.getInstance().getStatPoints(MyApplication.getMyApplication().getKidId(), startDate, endDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(dates -> updateStatPoints(dates), e -> {
                        // A ParseException carries a message to show as is; any other error gets
                        // the generic network-retry text.
                        if (e instanceof ParseException) {
                            showDialogBg(e.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });

            // Loads today's plan list in parallel with the chart request, using the same date
            // format that the date dialog produces.
            getData(DateUtils.getDateOffset(0) + " 00:00:00");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the plans for reqDate and shows the noMsgText placeholder when the server returns an
     * empty list.
     */
    public void getData(String reqDate) {
        try {
            NetServer.getInstance().getStatSelfPlan(MyApplication.getMyApplication().getKidId(), reqDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(plans -> {
                        mList.clear();
                        mList.addAll(plans);
                        // A full refresh is used because the whole list is replaced.
                        mSelfPlanDayAdapter.notifyDataSetChanged();
                        if (mList.size() > 0) {
                            binding.noMsgText.setVisibility(View.GONE);
                        } else {
                            binding.noMsgText.setVisibility(View.VISIBLE);
                        }
                    }, e -> {
                        if (e instanceof ParseException) {
                            showDialogBg(e.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Turns each entity into a point at x = index with y = its sum, so the x-axis labels come from
     * chartDates by the same index.
     */
    public void updateStatPoints(List<PointsDataEntity> pointsDataEntityList) {
        // 更新数据集
        List<Entry> entries = new ArrayList<>();

        String[] chartDates = new String[pointsDataEntityList.size()];

        // The y-range starts at -20..20 and is widened to keep 5 units of margin around each
        // total. For example, totals 30 and -3 give max(20, 35) = 35 and min(-20, -8) = -20. An
        // empty list keeps -20..20.
        float maxValue = 20;
        float minValue = -20;

        // 转换数据
        for (int i = 0; i < pointsDataEntityList.size(); i++) {
            PointsDataEntity entity = pointsDataEntityList.get(i);
            float total = entity.getSumPoints();
            entries.add(new Entry(i, total));
            chartDates[i] = DateUtils.formatDate(entity.getPromiseDate());
            maxValue = Math.max(maxValue, total + 5);
            minValue = Math.min(minValue, total - 5);
        }

        // 配置X轴
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#B0B0B0"));
        xAxis.setDrawGridLines(false);
        // IndexAxisValueFormatter maps entry x values 0..n-1 to chartDates, so label order follows
        // the response order.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(chartDates));

        // 配置Y轴
        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#B0B0B0"));
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setAxisMaximum(maxValue);
        // Only the left axis carries the computed range; the right axis is hidden.
        binding.lineChart.getAxisRight().setEnabled(false);

        // 创建数据集
        LineDataSet dataSet = new LineDataSet(entries, getString(R.string.str_points));
        dataSet.setColor(Color.parseColor("#5BD980"));

        dataSet.setLineWidth(2f);
        // The alpha prefix makes the outer ring a translucent version of the line colour.
        dataSet.setCircleColor(Color.parseColor("#445BD980")); //外圈半透明
        dataSet.setCircleHoleColor(Color.parseColor("#5BD980")); //内圈

        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircles(true);

        dataSet.setDrawValues(true);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 平滑曲线

        // 关联数据集到LineData
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData lineData = new LineData(dataSets);

        // 绑定数据并刷新
        binding.lineChart.setData(lineData);
        // invalidate redraws the chart with the new data and axis settings.
        binding.lineChart.invalidate();
    }

}
