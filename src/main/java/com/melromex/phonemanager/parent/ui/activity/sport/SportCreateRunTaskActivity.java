package com.melromex.phonemanager.parent.ui.activity.sport;

import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.SportRunTipDialog;

import app.ui.binding.SportCreateRunTaskBinding;
import app.util.Logger;
import app.util.SpUtils;

/**
 * Creates a running task: the plan period, a daily average distance, a single-session minimum and
 * a pace, sent with motionplanrecords (motion type 0).
 */
public class SportCreateRunTaskActivity extends SportCreateTaskActivity {
    private SportCreateRunTaskBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = SportCreateRunTaskBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_running);
            setBackButton();
            req.motionType = 0;
            initPeriod(binding.timeLayout, binding.taskTimeText, binding.averageDayText);
            initSpeed(binding.speedLayout, 0, binding.taskSpeedText, R.string.label_minutes_per_km);
            binding.submitButton.setOnClickListener(v -> submit(binding.averagePerDayInput.getText().toString(),
                    binding.singleMinInput.getText().toString(), binding.taskTotalText, total -> String.format("%.1f", total)));
            if (!SpUtils.getBoolean("SportRunTip", false)) {
                new SportRunTipDialog(this).show();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
