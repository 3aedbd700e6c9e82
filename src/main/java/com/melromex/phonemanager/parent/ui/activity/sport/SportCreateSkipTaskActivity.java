package com.melromex.phonemanager.parent.ui.activity.sport;

import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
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
public class SportCreateSkipTaskActivity extends SportCreateTaskActivity {
    private SportCreateSkipTaskBinding binding;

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
            initPeriod(binding.timeLayout, binding.taskTimeText, binding.averageDayText);
            initSpeed(binding.speedLayout, 1, binding.taskSpeedText, R.string.str_item_per_minute);
            binding.submitButton.setOnClickListener(v -> submit(binding.averagePerDayEdit.getText().toString(),
                    binding.singleMinEdit.getText().toString(), binding.taskTotalEdit, total -> String.valueOf((int) total)));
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
}
