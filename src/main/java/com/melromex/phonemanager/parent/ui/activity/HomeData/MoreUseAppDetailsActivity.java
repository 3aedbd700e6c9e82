/*
 * Shows usage figures for one frequently used app, passed in as JSON under the oftenUseApps intent
 * extra and parsed with Gson in initView. The submit button only opens an informational dialog
 * that names that app.
 */
package com.melromex.phonemanager.parent.ui.activity.HomeData;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.HomeDataEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.MoreUseAppDetailsBinding;

import app.util.DateUtils;
import app.util.Logger;

public class MoreUseAppDetailsActivity extends BaseActivity {
    private MoreUseAppDetailsBinding binding;

    HomeDataEntity.OftenUseApps mOftenUseApps;

    private void initView() {
        String datajson = getIntent().getStringExtra("oftenUseApps");
        // A missing extra makes Gson return null, so the first getter below throws and onCreate's
        // catch logs it, leaving the views unfilled.
        mOftenUseApps = new Gson().fromJson(datajson, HomeDataEntity.OftenUseApps.class);

        // The period label joins DateUtils offsets -6 and 0 with a hyphen.
        binding.timeText.setText(DateUtils.getDateOffset(-6) + "-" + DateUtils.getDateOffset(0));

        binding.useCountText.setText(mOftenUseApps.getUseCount() + "");
        // Usage time is shown divided by 60, and the ratio is turned into a whole percent by
        // truncation, e.g. 0.456 becomes 45%.
        binding.useTimeText.setText((mOftenUseApps.getUseTime() / 60) + "");
        binding.useScaleText.setText((int) (mOftenUseApps.getUseRatio() * 100) + "%");
        binding.appName.setText(mOftenUseApps.getAppName());
        Glide.with(this).load(mOftenUseApps.getAppIcon()).into(binding.appIcon);

        binding.submitButton.setOnClickListener(v -> {
            showDialogMain(getString(R.string.tip_system_not_online) + mOftenUseApps.getAppName() + getString(R.string.msg_addiction_training_plan_follow_update_notice));
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = MoreUseAppDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_app_addiction_warning);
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
