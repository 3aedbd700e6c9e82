package com.melromex.phonemanager.parent.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import util.DateUtils;

/**
 * Runnable that fills the study fragment from the current plan, starts the statistics loads and
 * shows a pay tip when the kid's study VIP has ended.
 */
public class UpdatePlanTask implements Runnable {
    public final StudyFragment studyFragment;

    public final StudyingPlanEntity planEntity;

    public UpdatePlanTask(StudyFragment studyFragment, StudyingPlanEntity planEntity) {
        this.studyFragment = studyFragment;
        this.planEntity = planEntity;
    }

    /**
     * Handles the pay tip's submit button. With module code 1018 it opens activation for the
     * current kid; otherwise it opens the VIP center.
     */
    private void onPayTipClick(int id) {
        if (R.id.btSumbit == id) {
            UserInfoEntity entity = MyApplication.getMyApplication().getUserInfo();
            // Both isEmpty and contains are checked, so a null or empty code goes to the VIP
            // center.
            if (!TextUtils.isEmpty(entity.getVipControlledModuleCode()) && entity.getVipControlledModuleCode().contains("1018")) {
                studyFragment.startActivity(new Intent(studyFragment.getContext(), MineActivateActivity.class).putExtra("kidPosi", MyApplication.getMyApplication().getKidId()).putExtra("from", "首页"));
            } else {
                studyFragment.startActivity(new Intent(studyFragment.getContext(), VipCenterActivity.class));
            }
        }
    }

    @Override
    public void run() {
        // A plan id of zero or below means there is no plan, and the empty layout is shown.
        if (planEntity.getPlanId() > 0) {
            studyFragment.llNotData.setVisibility(View.GONE);
            studyFragment.llHasData.setVisibility(View.VISIBLE);
            studyFragment.tvPlanTitle.setText(planEntity.getPlanName());
            studyFragment.tvGradeTitle.setText(planEntity.getGradeName() + "英语");
            studyFragment.tvWordCount.setText(String.valueOf(planEntity.getEachStudyWordNumber()));
            // Read from the application each run, so it reflects the latest value stored by
            // SaveKidInfoTask.
            KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            // A temporaryStudyType of 0 shows "no"; any other value shows "yes".
            if (kidInfoEntity.temporaryStudyType == 0) {
                studyFragment.tvIsControl.setText("否");
                studyFragment.tvIsControl.setTextColor(Color.parseColor("#FF662C"));
            } else {
                studyFragment.tvIsControl.setText("是");
                studyFragment.tvIsControl.setTextColor(Color.parseColor("#1BAD53"));
            }
            if (planEntity.getIsAi() == 0) {
                studyFragment.tvIsAi.setText("否");
                studyFragment.tvIsAi.setTextColor(Color.parseColor("#FF662C"));
                studyFragment.tvWordCountT2.setText("个");
            } else {
                studyFragment.tvIsAi.setText("是");
                studyFragment.tvIsAi.setTextColor(Color.parseColor("#1BAD53"));
                studyFragment.tvWordCountT2.setText("个");
            }
            studyFragment.tvStudyingTitle.setText(planEntity.getStudyType() == 0 ? "正在执行：个性定制" : "正在执行：包提分模式");
            if (planEntity.getStudyType() == 0) {
                studyFragment.tvAgreen.setVisibility(View.GONE);
            } else {
                studyFragment.tvAgreen.setVisibility(View.VISIBLE);
            }
            // Both views are made visible first, so the source checks below only need to hide or
            // relabel them.
            studyFragment.tvStudyControlTip.setVisibility(View.VISIBLE);
            studyFragment.tvStopPlan.setVisibility(View.VISIBLE);
            if ("parent".equals(planEntity.getSource())) {
                studyFragment.tvStudyControlTip.setVisibility(View.GONE);
            } else if ("school".equals(planEntity.getSource())) {
                studyFragment.tvStudyControlTip.setText("由学校创建");
                studyFragment.tvStopPlan.setVisibility(View.GONE);
            } else {
                studyFragment.tvStudyControlTip.setText("由孩子创建");
            }
            // The statistics are loaded only when a plan exists.
            StudyFragment.invokeLoadWordStatistics(studyFragment);
            StudyFragment.invokeLoadStudyProgress(studyFragment);
            StudyFragment.invokeLoadTaskRate(studyFragment);
            StudyFragment.invokeLoadMemoryPool(studyFragment);
            // The empty check uses the application's kid info, while the remaining-time check
            // reads the fragment's own kidInfoEntity field.
            if (TextUtils.isEmpty(kidInfoEntity.studyVipEndTime) ||
                    DateUtils.getRemainingTime(studyFragment.kidInfoEntity.studyVipEndTime) <= 0) {
                UserInfoEntity entity = MyApplication.getMyApplication().getUserInfo();
                int tipType = 0;
                if (!TextUtils.isEmpty(entity.getVipControlledModuleCode()) && entity.getVipControlledModuleCode().contains("1018")) {
                    tipType = 1;
                }
                // The dialog is created once and reused, so the click listener is attached only
                // once.
                if (studyFragment.payTipDialog == null) {
                    studyFragment.payTipDialog = new PayTipDialog(studyFragment.getContext()).setOnClickListener(id -> onPayTipClick(id));
                }
                studyFragment.payTipDialog.show(tipType);
            }
        } else {
            studyFragment.llNotData.setVisibility(View.VISIBLE);
            studyFragment.llHasData.setVisibility(View.GONE);
        }
    }
}
