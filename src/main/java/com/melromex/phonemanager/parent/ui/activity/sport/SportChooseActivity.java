package com.melromex.phonemanager.parent.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.SportChooseBinding;
import app.util.Logger;

/**
 * Picks the kind of sport task to create: skipping or running.
 */
public class SportChooseActivity extends BaseActivity {
    private SportChooseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = SportChooseBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.tip_select_exercise_gradually_increase);
            setBackButton();
            binding.llSkipBg.setOnClickListener(v -> {
                startActivity(new Intent(this, SportCreateSkipTaskActivity.class));
                finish();
            });
            binding.llRunBg.setOnClickListener(v -> {
                startActivity(new Intent(this, SportCreateRunTaskActivity.class));
                finish();
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
