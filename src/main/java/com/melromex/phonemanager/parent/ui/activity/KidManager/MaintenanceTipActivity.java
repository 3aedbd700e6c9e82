/*
 * Shows a repair-guide image sized to the screen width, with a button that opens the device
 * activation tutorial. The view binding is created in onCreate and cleared in onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.ActivityMaintenanceTipBinding;

import app.util.Logger;
import app.util.DensityUtils;

public class MaintenanceTipActivity extends BaseActivity {
    private ActivityMaintenanceTipBinding binding;

    private String url = "https://cdn.example/parent/img_kid_maintenace.png";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityMaintenanceTipBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_repair_guide);
            setBackButton();
            initView();
        } catch (Exception e) {

            Logger.logException(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void initView() {
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dpToPx(this, 32);
        // Keeps the image's 1300:2035 proportions at the screen width minus 32dp. For example, a
        // 1080 px screen at density 3 gives 1080 − 96 = 984 px wide and 984 × 2035 / 1300 = 1540
        // px high, truncated by integer division.
        int height = (width * 2035) / 1300;
        Glide.with(this).load(url).override(width, height).into(binding.ivMaintenance);

        initClickListeners();
    }

    private void initClickListeners() {
        binding.btnActivationTutorial.setOnClickListener(v -> {
            startActivity(new Intent(this, DeviceActivationTutorialActivity.class));
        });
    }
}
