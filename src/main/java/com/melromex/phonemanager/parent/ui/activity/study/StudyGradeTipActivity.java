package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.StudyGradeTipBinding;
import app.util.Logger;
import event.FinishEvent;

/**
 * Plan wizard tip shown after the grade is picked; submit goes on to the score input, carrying the
 * "grade" extra.
 */
public class StudyGradeTipActivity extends BaseActivity {
    private StudyGradeTipBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyGradeTipBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_study_plan);
            setBackButton();
            MyApplication.getMyApplication().addActivity(this);
            binding.btSubmit.setOnClickListener(v -> startActivity(new Intent(this, StudyInputScoreActivity.class)
                    .putExtra("grade", getIntent().getIntExtra("grade", 6))));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(FinishEvent event) {
        finish();
    }
}
