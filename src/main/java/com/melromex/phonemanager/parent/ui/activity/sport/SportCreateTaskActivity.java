package com.melromex.phonemanager.parent.ui.activity.sport;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.MotionplanrecordsReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.DatePickerDialog;
import com.melromex.phonemanager.parent.ui.view.SpeedPickerDialog;
import com.rxjava.rxlife.RxLife;

import java.util.function.DoubleFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * What the running and skipping tasks share: the plan period, the speed, and the checks before the
 * task is sent with motionplanrecords.
 */
public abstract class SportCreateTaskActivity extends BaseActivity {
    final MotionplanrecordsReq req = new MotionplanrecordsReq();
    private int days = 0;

    /**
     * timeLayout picks the period, shown in taskTimeText and its days in averageDayText: the task
     * runs from the first day's start to the last day's end.
     */
    final void initPeriod(View timeLayout, TextView taskTimeText, TextView averageDayText) {
        timeLayout.setOnClickListener(v -> new DatePickerDialog(this)
                .setOnClickListener((startText, endText, startTime, endTime, days) -> {
                    taskTimeText.setText(startText + "-" + endText);
                    req.startTime = startTime + " 00:00:00";
                    req.endTime = endTime + " 23:59:59";
                    this.days = days;
                    averageDayText.setText(String.valueOf(days));
                }).show());
    }

    /**
     * speedLayout picks a speed of the picker's type, shown in taskSpeedText with unit.
     */
    final void initSpeed(View speedLayout, int type, TextView taskSpeedText, int unit) {
        speedLayout.setOnClickListener(v -> new SpeedPickerDialog(this).setType(type)
                .setOnClickListener(value -> {
                    req.speedDemand = value;
                    taskSpeedText.setText(value + getString(unit));
                }).show());
    }

    /**
     * Needs the period, a daily average and a single-session minimum. The total, the average times
     * the period's days, is shown in total as format writes it.
     */
    final void submit(String average, String singleMin, TextView total, DoubleFunction<String> format) {
        if (days <= 0) {
            showToast(R.string.tip_please_select_plan_cycle);
            return;
        }
        if (TextUtils.isEmpty(average)) {
            showToast(R.string.tip_please_enter_daily_avg_target);
            return;
        }
        if (TextUtils.isEmpty(singleMin)) {
            showToast(R.string.tip_please_enter_single_min);
            return;
        }
        req.overallObjective = Double.parseDouble(average) * days;
        req.singleMin = Double.parseDouble(singleMin);
        total.setText(format.apply(req.overallObjective));
        NetServer.getInstance().motionplanrecords(req)
                .doOnSubscribe(d -> showLoading())
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    if (resp.getCode() == 200) {
                        showToast(R.string.str_add_success);
                        finish();
                    } else {
                        showDialogBg(resp.getMsg());
                    }
                }, error -> showDialogBg(error.getMessage()));
    }
}
