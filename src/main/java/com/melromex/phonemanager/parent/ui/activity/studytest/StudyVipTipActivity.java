package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;

import app.ui.binding.StudyVipTipBinding;
import app.util.Logger;

/**
 * Shown to a non-member who opens a study module ("type": shootquestion, simulation, psychology,
 * dymaster), with the module's "icon" and "title". Submit goes to the membership centre; the
 * psychology (tree hole) module first needs its consent box ticked.
 */
public class StudyVipTipActivity extends BaseActivity {
    private StudyVipTipBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyVipTipBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            String title = getIntent().getStringExtra("title");
            String type = getIntent().getStringExtra("type");
            setToolbarTitle(title == null ? "" : title);
            setBackButton();
            binding.tvTitle.setText(title);
            binding.tvVipTip.setText(R.string.studyviptip_act_str_001);
            Glide.with(this).load(getIntent().getStringExtra("icon")).into(binding.ivIcon);
            binding.tvTipShootquestion.setVisibility("shootquestion".equals(type) ? View.VISIBLE : View.GONE);
            binding.llAiJt.setVisibility("shootquestion".equals(type) ? View.VISIBLE : View.GONE);
            binding.llShudong.setVisibility("psychology".equals(type) ? View.VISIBLE : View.GONE);
            binding.tvCal.setOnClickListener(v -> finish());
            binding.tvSubmit.setOnClickListener(v -> {
                if ("psychology".equals(type) && !binding.checkbox.isChecked()) {
                    showToast(R.string.msg_confirm_agree_use_tree_hole);
                    return;
                }
                startActivity(new Intent(this, VipCenterActivity.class));
                finish();
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
