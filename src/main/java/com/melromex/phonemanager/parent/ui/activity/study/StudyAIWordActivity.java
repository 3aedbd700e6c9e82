/*
 * Shows a plan option screen: two shadowed cards, a tip image sized to the screen width, and a
 * checkbox cb2 that starts checked. When the launching intent sets isForce, cb2 is locked on.
 * Submit passes the incoming studyWordNumber, StudyControlReq and isExcludeStudyWord extras on to
 * StudyPlantPeriodActivity, along with isForce and the cb2 state as isAI. The activity is
 * registered with EventBus from onCreate to onDestroy, and a posted FinishEvent closes it.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.ui.binding.StudyAiWordBinding;

import app.util.DensityUtils;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

public class StudyAIWordActivity extends BaseActivity {
    /**
     * Loaded once in initListener and resized to the width and height computed there.
     */
    String img_url = "https://assets.example/parent/img_study_ai_tip.png";
    private StudyAiWordBinding binding;
    /**
     * Taken from the isForce intent extra (default false) and then read by the click handlers and
     * the submit intent.
     */
    private boolean isForce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyAiWordBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            // Must pair with the unregister in onDestroy, or successFinish never receives
            // FinishEvent.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_ai_empowerment);
            setBackButton();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        ShadowDrawable.setShadowDrawable(binding.llBg1, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg2, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);

        // The image spans the screen width minus 56dp, and its height keeps the 636:1240
        // width-to-height ratio; for a width of 1000 px, height = 1000 * 1240 / 636 = 1949 after
        // integer division.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 56.0F);
        int height = width * 1240 / 636;
        Glide.with(this).load(img_url).override(width, height).into(binding.ivAiImage);
        isForce = getIntent().getBooleanExtra("isForce", false);
        // In force mode cb2 stays checked twice over: setClickable(false) blocks taps on the box
        // itself, and the llBg2 handler re-checks it instead of toggling.
        binding.cb2.setChecked(true);
        if (isForce) {
            binding.cb2.setClickable(false);
        }
        // The intent extras are read again at click time, so their defaults (0, null, false) apply
        // when the caller omitted them.
        binding.btSubmit.setOnClickListener(v -> {
            startActivity(new Intent(StudyAIWordActivity.this, StudyPlantPeriodActivity.class)
                    .putExtra("studyWordNumber", getIntent().getIntExtra("studyWordNumber", 0))
                    .putExtra("StudyControlReq", getIntent().getStringExtra("StudyControlReq"))
                    .putExtra("isExcludeStudyWord", getIntent().getBooleanExtra("isExcludeStudyWord", false))
                    .putExtra("isForce", isForce)
                    .putExtra("isAI", binding.cb2.isChecked()));
        });

        // Outside force mode a tap on the card flips cb2. In force mode the tap only re-asserts
        // the checked state.
        binding.llBg2.setOnClickListener(v -> {
            if (isForce) {
                binding.cb2.setChecked(true);
            } else {
                binding.cb2.setChecked(!binding.cb2.isChecked());
            }
        });
    }

    /**
     * MAIN delivery lets finish() run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(FinishEvent event) {
        finish();
    }
}
