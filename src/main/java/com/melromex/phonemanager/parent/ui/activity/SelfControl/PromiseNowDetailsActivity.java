/*
 * Shows one promise, read from the intent extra "entity", with a header, a month calendar and a
 * details panel that two tabs switch between. onCreate needs the layout set before initView, and
 * initView before initListener, because both work on the looked-up views. initView also builds
 * dateAdapter before initDate uses it, and reads the model before updateView fills the fixed
 * details. Unless dayOfStatus is 101, updateView asks the server for today's totals. Each server
 * reply replaces promiseTotalEntity, and updateTotalView then redraws the counts. The month arrows
 * rebuild the grid through initDate, which records the shown month in dateShow and whether it
 * holds today in isToday.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DateEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PromiseTotalEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.DateUtils2;
import app.util.Logger;

import app.adapter.DateAdapter;
import app.adapter.TabAdapter2;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

/**
 * 选中承诺详情
 */

public class PromiseNowDetailsActivity extends BaseActivity {

    private ImageView ivLeft, ivRight, ivStatus, ivIcon, ivIcon1;//按钮
    private RecyclerView mRecyclerViewTab, mRecyclerViewDate;//选项卡、内容
    private LinearLayout llDate, llPromiseDetails;//内容
    private TextView tvTitle, tvDate, tvWeek, tvText,tvTitle1;//提示、日期
    private TextView tvTotalDay, tvTotalPromise, tvStatus, tvUseTime, tvPoint;//数据
    private TextView tvSubTitle, tvTime, tvStartTime, tvEndTime;//详情

    private TabAdapter2 tabAdapter;//选项卡
    private DateAdapter dateAdapter;//日历
    /**
     * Holds the two tab labels. The order matters, because the tab callback treats position 0 as
     * the calendar and position 1 as the details.
     */
    private List<String> mTab = new ArrayList<>();//选项卡
    private List<DateEntity> mDateList = new ArrayList<>();//日期
    private PromiseEntity model;//承诺
    private PromiseTotalEntity promiseTotalEntity;//承诺统计
    /**
     * Is true while the shown month contains today; the next-month arrow checks it to stop the
     * calendar going past the current month.
     */
    private boolean isToday = false;//是否是今天
    /**
     * Holds the last "yyyy-MM-dd" string passed to initDate; the month arrows split it on "-" to
     * find the shown year and month.
     */
    private String dateShow = "";
    private String format = "yyyy-MM-dd HH:mm:ss";
    /**
     * Is set in onResume and read in onDestroy to work out the time spent on the page.
     */
    private long pageViewTime = 0;

    /**
     * 初始化
     */
    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        ivIcon = findViewById(R.id.ivIcon);
        mRecyclerViewTab = findViewById(R.id.mRecyclerViewTab);
        llDate = findViewById(R.id.llDate);
        llPromiseDetails = findViewById(R.id.llPromiseDetails);
        tvDate = findViewById(R.id.tvDate);
        ivLeft = findViewById(R.id.ivLeft);
        ivRight = findViewById(R.id.ivRight);
        ivStatus = findViewById(R.id.ivStatus);
        tvTotalDay = findViewById(R.id.tvTotalDay);
        tvTotalPromise = findViewById(R.id.tvTotalPromise);
        tvStatus = findViewById(R.id.tvStatus);
        tvUseTime = findViewById(R.id.tvUseTime);
        tvPoint = findViewById(R.id.tvPoint);
        tvTitle1 = findViewById(R.id.tvTitle1);
        tvWeek = findViewById(R.id.tvWeek);
        ivIcon1 = findViewById(R.id.ivIcon1);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        tvTime = findViewById(R.id.tvTime);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvText = findViewById(R.id.tvText);

        // The labels are added in the order the tab callback expects: calendar first, then
        // details.
        String[] strings = new String[]{getString(R.string.promisenowdetails_act_str_001),
                getString(R.string.label_promise_details)};
        //添加选项卡
        mTab.addAll(Arrays.asList(strings));
        // newState is the position of the tapped tab; a value other than 0 or 1 leaves both panels
        // as they are.
        tabAdapter = new TabAdapter2(mTab, newState -> {
            switch (newState) {
                //日历
                case 0:
                    llDate.setVisibility(View.VISIBLE);
                    llPromiseDetails.setVisibility(View.GONE);
                    break;
                //详情
                case 1:
                    llDate.setVisibility(View.GONE);
                    llPromiseDetails.setVisibility(View.VISIBLE);
                    break;
            }
        });
        mRecyclerViewTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewTab.setNestedScrollingEnabled(false);
        mRecyclerViewTab.setAdapter(tabAdapter);

        //获取日历
        dateAdapter = new DateAdapter(PromiseNowDetailsActivity.this, mDateList, entity -> {
            // For status 101 no totals are ever loaded, so a tap only redraws the selection. For
            // any other status the tapped cell's "yyyy-MM-dd" date is sent with " 00:00:00"
            // appended, and that request refreshes the counts.
            if (model.dayOfStatus == 101) {
                dateAdapter.notifyDataSetChanged();
            } else {
                getData(entity.getDate() + " 00:00:00");
                dateAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerViewDate = findViewById(R.id.mRecyclerViewDate);
        mRecyclerViewDate.setNestedScrollingEnabled(false);
        // Seven columns give one per weekday; the blank leading cells added in initDate line day 1
        // up under its weekday.
        mRecyclerViewDate.setLayoutManager(new GridLayoutManager(PromiseNowDetailsActivity.this, 7));
        mRecyclerViewDate.setAdapter(dateAdapter);

        //初始化日期
        initDate(DateUtils.getCurrentDate());
        //当前承诺信息
        model = (PromiseEntity) getIntent().getSerializableExtra("entity");
        // The model is read after initDate because initDate does not use it, but it must be set
        // before updateView and before any calendar tap.
        Logger.logObject("AAAAAAAAAA", model);
        //更新
        updateView();
    }


    /**
     * 初始化日历
     */
    private void initDate(String date) {
        // Rebuilds the whole month from a "yyyy-MM-dd" string; the month part must have two digits
        // because it is joined back into every cell date.
        mDateList.clear();
        dateShow = date;
        String year = date.split("-")[0];
        String month = date.split("-")[1];
        int totalDay = DateUtils2.getDaysInMonth(Integer.parseInt(year), Integer.parseInt(month));
        // replace("0", "") removes every zero, so "05" becomes "5" but "10" would become "1";
        // October is therefore kept as it is. The months "11" and "12" contain no zero and are
        // unaffected.
        if (month.equals("10")) {
            tvDate.setText(month + getString(R.string.str_month) + year);
        } else {
            tvDate.setText(month.replace("0", "") + getString(R.string.str_month) + year);
        }
        // The weekday value of the first of the month, minus one, gives the number of blank
        // padding cells, each with day " " and no date.
        int firstDay = DateUtils2.getWeekDay(year + "-" + month + "-01") - 1;
        for (int i = 0; i < firstDay; i++) {
            DateEntity model = new DateEntity();
            model.setDay(" ");
            mDateList.add(model);
        }
        // Each day cell gets a zero-padded date; for example, day 7 becomes year-month-07,
        // matching the form returned by getCurrentDate.
        for (int i = 1; i <= totalDay; i++) {
            String selectedDate = "";
            DateEntity model = new DateEntity();
            model.setDay(String.valueOf(i));
            if (i < 10) {
                selectedDate = year + "-" + month + "-0" + i;
                model.setDate(selectedDate);
            } else {
                selectedDate = year + "-" + month + "-" + i;
                model.setDate(selectedDate);
            }
            mDateList.add(model);
        }
        // Today's cell is found by comparing strings with DateUtils.getCurrentDate(), so both must
        // use the same "yyyy-MM-dd" form; padding cells are skipped because their date is null.
        int currentDateIndex = -1;
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getDate() != null) {
                if (DateUtils.getCurrentDate().equals(mDateList.get(i).getDate())) {
                    currentDateIndex = i;
                }
            }
        }
        // If today is in this month, it is selected and isToday becomes true. Otherwise the cell
        // at index firstDay, the first of the month, is selected, and todayPosition is left at -1.
        if (currentDateIndex != -1) {
            dateAdapter.setSelectedPosition(currentDateIndex);
            isToday = true;
        } else {
            dateAdapter.setSelectedPosition(firstDay);
            isToday = false;
        }
        dateAdapter.setTodayPosition(currentDateIndex);
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据
     */
    private void getData(String selectedDate) {
        // Fetches totals for this promise's id on the given "yyyy-MM-dd 00:00:00" day. Results are
        // handled on the main thread, and RxLife binds the subscription to this activity's
        // lifecycle.
        try {
            NetServer.getInstance().getPromiseTotal(model.id, selectedDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((Consumer<PromiseTotalEntity>) total -> {
                        // Only promiseTotalEntity is replaced here.
                        promiseTotalEntity = total;
                        // Redraws the counts using both the new totals and the unchanged model.
                        updateTotalView();
                    }, e -> {
                        // For a ParseException its message is shown as is; any other error shows
                        // the generic network-retry tip. Failures while showing the dialog are
                        // only logged.
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        //上一个月
        ivLeft.setOnClickListener(v -> {
            // Going back from January gives December of the year before; for example, month "01"
            // becomes 12 with the year minus one. Months below 10 are padded to two digits so that
            // initDate's parsing still works.
            String year = dateShow.split("-")[0];
            String month = dateShow.split("-")[1];
            int yearInt = Integer.parseInt(year);
            int monthInt = Integer.parseInt(month);
            if (monthInt == 1) {
                yearInt--;
                monthInt = 12;
            } else {
                monthInt--;
            }
            if (monthInt < 10) {
                initDate(yearInt + "-" + "0" + monthInt + "-" + "01");
            } else {
                initDate(yearInt + "-" + monthInt + "-" + "01");
            }
        });
        //下一个月，已是本月时不再往后
        ivRight.setOnClickListener(v -> {
            // This return is what stops the calendar moving past the month that contains today.
            if (isToday) {
                return;
            }
            String year = dateShow.split("-")[0];
            String month = dateShow.split("-")[1];
            int yearInt = Integer.parseInt(year);
            int monthInt = Integer.parseInt(month);
            // December wraps to January of the following year. As with the back arrow, changing
            // month only redraws the grid and sends no request.
            if (monthInt == 12) {
                yearInt++;
                monthInt = 1;
            } else {
                monthInt++;
            }
            if (monthInt < 10) {
                initDate(yearInt + "-" + "0" + monthInt + "-" + "01");
            } else {
                initDate(yearInt + "-" + monthInt + "-" + "01");
            }
        });
    }

    /**
     * 更新页面
     */
    private void updateTotalView() {
        Logger.logObject("AAAAAAAAAA", model.dayOfStatus);
        // The total-days text is worked out only for these statuses; for any other status,
        // tvTotalDay keeps its earlier text.
        if (model.dayOfStatus == -2 || model.dayOfStatus == -1 ||
                model.dayOfStatus == 0 || model.dayOfStatus == 1 ||
                model.dayOfStatus == 100) {
            //是否是永久承诺
            if (tvEndTime.getText().toString().equals(getString(R.string.label_always_running))) {
                tvTotalDay.setText(R.string.label_always_running);
            } else {
                //比较时间
                long ss = (DateUtils.parseDateTime(model.promiseEndTime, "yyyy-MM-dd HH:mm:ss") -
                        DateUtils.parseDateTime(model.promiseStartTime, "yyyy-MM-dd HH:mm:ss")) / 1000;
                Logger.logObject("AAAAAAAAAA", ss);
                // This splits ss into whole days, the hours left over and the minutes left over.
                // For example, 277200 s gives 3 days and 5 hours, and any remainder rounds up to
                // show 4 days. Exactly 172800 s shows 2 days, and a span under one minute shows
                // the one-day label.
                long day = ss / (24 * 60 * 60);
                long hour = ss / (60 * 60) - (day * 24);
                long min = ss / 60 - (day * 24 * 60) - (hour * 60);
                if (hour == 0 && min == 0) {
                    if (day == 0) {
                        //一天
                        tvTotalDay.setText(R.string.str_1_day);
                    } else {
                        //天数
                        tvTotalDay.setText(day + getString(R.string.str_day));
                    }
                } else {
                    tvTotalDay.setText((day + 1) + getString(R.string.str_day));
                }
            }
        }
        //已坚持多少天
        tvTotalPromise.setText((promiseTotalEntity.keepPromiseDay) + getString(R.string.str_times));
        // Status values other than -1, 0, 1 and -2 leave tvStatus unchanged.
        switch (promiseTotalEntity.status) {
            //违约
            case -1:
                tvStatus.setText(R.string.status_breached);
                break;
            //功控-1，计算中显示；功控-0，未打卡显示；
            case 0:
                //是否是功控关闭
                if (model.dayOfStatus == 100 || model.dayOfStatus == 101 || !(MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp == 1)) {
                    tvStatus.setText(R.string.status_not_punched);
                } else {
                    tvStatus.setText(R.string.status_calculating);
                }
                tvPoint.setText(R.string.str_none);
                break;
            //守约
            case 1:
                tvStatus.setText(R.string.status_promise_kept);
                break;
            //停用显示无
            case -2:
                tvStatus.setText(R.string.str_none);
                break;
        }
        //使用时长
        if (model.promiseName.equals(getString(R.string.label_sleep_no_phone))) {
            //没有记录显示无，其它显示上次使用时间
            if (promiseTotalEntity.lastUseTime == null) {
                tvUseTime.setText(R.string.str_none);
            } else {
                tvUseTime.setText(promiseTotalEntity.lastUseTime.split(" ")[1]);
            }
        } else {
            //为0显示无，其它显示占时时长
            if (promiseTotalEntity.useTime == 0) {
                tvUseTime.setText(R.string.str_none);
            } else {
                tvUseTime.setText(DateUtils.formatUseTime(promiseTotalEntity.useTime));
            }
        }

        // Only the points values 0, 1 and -1 are handled; they show as none, "+1" and "-1". Any
        // other value leaves tvPoint unchanged.
        if (promiseTotalEntity.points == 0) {
            tvPoint.setText(R.string.str_none);
        } else if (promiseTotalEntity.points == 1) {
            tvPoint.setText("+" + (int)promiseTotalEntity.points);
        } else if (promiseTotalEntity.points == -1) {
            tvPoint.setText(String.valueOf((int) promiseTotalEntity.points));
        }


    }

    /**
     * 更新页面
     */
    private void updateView() {
        //界面
        tvTitle.setText(model.promiseName);
        tvTitle1.setText(model.promiseName);
        Glide.with(this).load(model.icon).into(ivIcon);
        // Statuses -2 to 1 and status 100 set an icon and load today's totals. Status 101 sets its
        // icon but loads nothing, so the count fields are never filled. Other values do neither.
        switch (model.dayOfStatus) {
            case -2:
            case -1:
            case 0:
            case 1:
                ivStatus.setImageResource(R.mipmap.icon_promise_status_1);
                getData(DateUtils.getCurrentDate() + " 00:00:00");
                break;
            case 100:
                ivStatus.setImageResource(R.mipmap.icon_promise_status_3);
                getData(DateUtils.getCurrentDate() + " 00:00:00");
                break;
            case 101:
                ivStatus.setImageResource(R.mipmap.icon_promise_status_2);
                break;
        }

        //是智能时间段控还是功能控
        if (model.execType == 0) {
            tvSubTitle.setText(R.string.label_sleep_time);
            ivIcon1.setImageResource(R.mipmap.icon_promise_sleep);
            tvTime.setText("");
            // An end above 86400 is treated as past midnight, so a day is subtracted and the
            // tomorrow label is inserted; for example, 93600 is formatted as 7200.
            if (model.timeBetweenEnd > 86400) {
                tvTime.setText(DateUtils.formatTime(model.timeBetweenStart) + getString(R.string.label_minus_tomorrow) + DateUtils.formatTime(model.timeBetweenEnd - 86400));
            }else{
                tvTime.setText(DateUtils.formatTime(model.timeBetweenStart) + "-" + DateUtils.formatTime(model.timeBetweenEnd));
            }
            //星期标题
            if (model.execWeek.split(",").length == 7) {
                tvWeek.setText(R.string.label_monday_to_sunday);
            } else if (model.execWeek.split(",").length == 2) {
                tvWeek.setText(R.string.label_saturday_to_sunday);
            } else if (model.execWeek.split(",").length == 5) {
                tvWeek.setText(R.string.label_monday_to_friday);
            }
        } else {
            tvSubTitle.setText(R.string.label_daily_duration_not_exceed);
            ivIcon1.setImageResource(R.mipmap.icon_careful_control_time);
            //执行星期
            if (model.execWeek.split(",").length == 7) {
                tvWeek.setText(R.string.label_monday_to_sunday);
            } else if (model.execWeek.split(",").length == 2) {
                tvWeek.setText(R.string.label_saturday_to_sunday);
            } else if (model.execWeek.split(",").length == 5) {
                tvWeek.setText(R.string.label_monday_to_friday);
            }
            //时长格式
            tvTime.setText(DateUtils.formatTimeLimit(model.timeLimit));
        }
        //承诺开始时间
        if (!TextUtils.isEmpty(model.promiseStartTime)) {
            tvStartTime.setText(model.promiseStartTime.split(" ")[0]);
        }
        //承诺结束时间
        if (!TextUtils.isEmpty(model.promiseEndTime)) {
            tvEndTime.setText(model.promiseEndTime.split(" ")[0]);
        }
        //判断是否是不使用手机，显示上次使用，其它：占用时长
        if (model.promiseName.equals(getString(R.string.label_sleep_no_phone))) {
            tvText.setText(R.string.label_last_use_time);
        } else {
            tvText.setText(R.string.status_used2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged and not rethrown. setContentView must come before
        // initView, and initView before initListener, because each step uses views looked up by
        // the one before it.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_now_details);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("");
            setBackButton();
            //初始化
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the seconds from the most recent onResume to destruction, with the intent's
        // "from" extra given in two arguments.
        EventTracker.trackPageEnd(this, "承诺详情", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the start time is reset on every resume, the reported time counts from the most
        // recent resume.
        pageViewTime = System.currentTimeMillis();
    }

}
