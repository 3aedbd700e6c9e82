/*
 * Shows a fixed explanatory image sized to the screen width minus a side margin, keeping its
 * aspect ratio. Like the other report pages, it times the visit between onResume and onDestroy for
 * page-view tracking.
 */
package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.DailyReportExplainBinding;

import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

public class DailyReportExplainActivity extends BaseActivity {

    String url = "https://assets.example/parent/icon_daily_report_explain.png";
    private long pageViewTime = 0;
    private DailyReportExplainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);

            binding = DailyReportExplainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.label_data_instruction);
            setBackButton();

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

        EventTracker.trackPageView(this,"数据说明",  "今日使用数据",(System.currentTimeMillis() - pageViewTime) / 1000,getString(R.string.label_today_usage_data));

        // The binding is dropped after tracking so the destroyed view hierarchy is no longer
        // referenced.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime=System.currentTimeMillis();
    }

    private void initListener() {
    }

    private void getData() {
    }

    private void initView() {
        updateView();
    }

    private void updateView() {
        int screenWidth = DensityUtils.getScreenWidth(this);

        // Example: a 1080 px screen at density 3 loses 96 px, giving width 984, and height 984 *
        // 306 / 686 = 438 after integer division.
        int width = screenWidth - DensityUtils.dip2px(this, 32);

        // keep the image's 686:306 aspect ratio
        int height = width * 306 / 686;

        // override asks Glide to load the image at the computed width and height.
        Glide.with(this).load(url).override(width, height).into(binding.ivLabel);
    }
}
