package com.melromex.phonemanager.parent.ui.activity.sport;

import android.os.Bundle;
import android.text.TextUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.MotionplanrecordsReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.DatePickerDialog;
import com.melromex.phonemanager.parent.ui.view.SpeedPickerDialog;
import com.melromex.phonemanager.parent.ui.view.SportSkipDeviceDialog;
import com.rxjava.rxlife.RxLife;

import app.ui.binding.SportCreateSkipTaskBinding;
import app.util.Logger;
import app.util.SpUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Creates a skipping task: the plan period, a daily average count, a single-session minimum and a
 * speed (skips per minute), sent with motionplanrecords (motion type 1). The first time it shows
 * the supported skipping devices.
 */
public class SportCreateSkipTaskActivity extends BaseActivity {
    private SportCreateSkipTaskBinding binding;
    private final MotionplanrecordsReq req = new MotionplanrecordsReq();
    private int days = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = SportCreateSkipTaskBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_rope_skip);
            setBackButton();
            req.motionType = 1;
            binding.timeLayout.setOnClickListener(v -> new DatePickerDialog(this)
                    .setOnClickListener((startText, endText, startTime, endTime, days) -> {
                        binding.taskTimeText.setText(startText + "-" + endText);
                        req.startTime = startTime + " 00:00:00";
                        req.endTime = endTime + " 23:59:59";
                        this.days = days;
                        binding.averageDayText.setText(String.valueOf(days));
                    }).show());
            binding.speedLayout.setOnClickListener(v -> new SpeedPickerDialog(this).setType(1)
                    .setOnClickListener(value -> {
                        req.speedDemand = value;
                        binding.taskSpeedText.setText(value + getString(R.string.str_item_per_minute));
                    }).show());
            binding.submitButton.setOnClickListener(v -> submit());
            if (!SpUtils.getBoolean("SportSkipTip", false)) {
                showDevices();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showDevices() {
        NetServer.getInstance().getMotionDevices(1)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    SportSkipDeviceDialog dialog = new SportSkipDeviceDialog(this);
                    dialog.initMotion(list);
                    dialog.show(0);
                }, error -> Logger.logDebug("SportCreateSkipTask", "" + error.getMessage()));
    }

    private void submit() {
        String average = binding.averagePerDayEdit.getText().toString();
        String singleMin = binding.singleMinEdit.getText().toString();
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
        binding.taskTotalEdit.setText(String.valueOf((int) req.overallObjective));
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
