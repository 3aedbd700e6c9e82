/*
 * Shows a fixed agreement screen with a toolbar title and back button, and its submit button only
 * closes it.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.ui.binding.ActivityStudyAgreenBinding;

import app.util.Logger;

public class StudyAgreenActivity extends BaseActivity {
    private ActivityStudyAgreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityStudyAgreenBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_num_help_score_guarantee_user_agreement);
            setBackButton();
            binding.btSubmit.setOnClickListener(v -> {
                finish();
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
