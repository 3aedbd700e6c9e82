/*
 * Presents a risk warning page with three buttons: one closes it, one opens MineKefuActivity, and
 * one opens FeedbackWebviewActivity with a fixed address in its url extra. All three share one
 * debounce timestamp.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.FeedbackWebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;

import app.ui.binding.ActivityRiskForewarningBinding;

import app.util.Logger;

public class RiskForewarningActivity extends BaseActivity {
    private ActivityRiskForewarningBinding binding;

    // time of the last handled click, used to ignore taps repeated within a second
    long time = 0;


    /**
     * Because time is shared, a tap on any button blocks taps on all three for 1000ms. The first
     * tap always passes, since time starts at 0. time is updated before the action runs, so a
     * second tap during finish or the activity start is dropped.
     */
    private void initView() {
        binding.btSubmit.setOnClickListener(v -> {
            if (System.currentTimeMillis() - time < 1000) {
                return;
            }
            time = System.currentTimeMillis();
            finish();
        });
        binding.tvRiskWechat.setOnClickListener(v -> {
            if (System.currentTimeMillis() - time < 1000) {
                return;
            }
            time = System.currentTimeMillis();
            startActivity(new Intent(this, MineKefuActivity.class));
        });
        binding.tvRiskBlog.setOnClickListener(v -> {
            if (System.currentTimeMillis() - time < 1000) {
                return;
            }
            time = System.currentTimeMillis();
            startActivity(new Intent(this, FeedbackWebviewActivity.class).putExtra("url", "https://www.company.example/qiyewenhua/"));
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup errors are logged, and if initView did not run the screen stays open without click
        // handlers.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityRiskForewarningBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_risk_warning);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
