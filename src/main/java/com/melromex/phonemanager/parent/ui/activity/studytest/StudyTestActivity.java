package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.content.Intent;
import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeActivity;

import app.ui.binding.StudySelfListBinding;
import app.util.Logger;

/**
 * English trial page: pictures of what the child's English study offers. The teaching-video
 * picture opens the Douyin teacher trial, the test picture the AI photo-question trial.
 */
public class StudyTestActivity extends BaseActivity {
    private StudySelfListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudySelfListBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_experience_english_for_child);
            setBackButton();
            binding.ivVideoStudy.setOnClickListener(v -> startActivity(new Intent(this, DyMasterHomeActivity.class)));
            binding.ivStudyTest.setOnClickListener(v -> startActivity(new Intent(this, AITestActivity.class)));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
