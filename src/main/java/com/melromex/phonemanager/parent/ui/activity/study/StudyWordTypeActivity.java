package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.StudyWordTypeBinding;
import app.util.Logger;
import event.FinishEvent;

/**
 * Plan wizard step: whether words the child has already learned are left out of the plan. The
 * choice goes on as "isExcludeStudyWord" with the extras this screen received.
 */
public class StudyWordTypeActivity extends BaseActivity {
    private StudyWordTypeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyWordTypeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_study_plan);
            setBackButton();
            MyApplication.getMyApplication().addActivity(this);
            binding.background2Layout.setOnClickListener(v -> binding.agreementCheckBox.setChecked(!binding.agreementCheckBox.isChecked()));
            binding.submitButton.setOnClickListener(v -> startActivity(new Intent(getIntent())
                    .setClass(this, StudyAIWordActivity.class)
                    .putExtra("isExcludeStudyWord", binding.agreementCheckBox.isChecked())));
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
