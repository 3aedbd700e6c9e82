/*
 * Shows completion statistics for one study plan. onCreate first runs initView, which parses the
 * plan from the intent's JSON extra and fills the header. It then calls getData, which requests
 * that plan's statistics by plan id, and updateView writes them into text views. If the extra is
 * empty, initView finishes the activity; getData still runs, and the exception from the null plan
 * is caught and logged there.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ChildStudyPlanDataEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.StudyPlanLogDetailsBinding;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

//学习计划、学习任务的完成日志
public class StudyPlanLogDetailsActivity extends BaseActivity {
    private StudyPlanLogDetailsBinding binding;
    private boolean isRunning;//是否是进行中的学习计划
    private StudyingPlanEntity mStudyingPlanEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyPlanLogDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_done_tasks);
            setBackButton();
            initView();
            MyApplication.getMyApplication().addActivity(this);
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Defaults to false, so a caller that omits the extra gets the ended label.
        isRunning = getIntent().getBooleanExtra("isRunning", false);
        String dataJson = getIntent().getStringExtra("StudyingPlanEntity");
        // A missing or empty extra shows a toast and closes the screen before any field is filled.
        if (TextUtils.isEmpty(dataJson)) {
            showToastMain(R.string.status_data_abnormal);
            finish();
            return;
        }
        mStudyingPlanEntity = new Gson().fromJson(dataJson, StudyingPlanEntity.class);
        binding.tvKidName.setText(getString(R.string.promisecontract_act_str_001)
                + MyApplication.getMyApplication().getKidInfoEntity().name);
        if (isRunning) {
            binding.tvPlanTitle.setText(mStudyingPlanEntity.getPlanName() + getString(R.string.label_in_progress_bracket));
        } else {
            binding.tvPlanTitle.setText(mStudyingPlanEntity.getPlanName() + getString(R.string.label_ended_bracket));
        }
        // Study type 0 is shown as personalised customisation and any other value as fully
        // managed.
        binding.tvStudyType.setText(getString(mStudyingPlanEntity.getStudyType() == 0 ? R.string.label_personalized_customization : R.string.label_full_managed_mode));

        // The pie chart is given a fixed 100 to 0 split in two colours; the statistics response
        // does not change it.
        binding.mPieChartView.setData(new float[]{100.0F, 0.0F}, new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});
        binding.TvPlanDetails.setOnClickListener(v -> {
            startActivity(new Intent(this, StudyTaskListActivity.class)
                    .putExtra("planId", mStudyingPlanEntity.getPlanId()));
        });
    }

    private void getData() {
        try {
            // No loading dialog is shown here. A ParseException shows its own message, while every
            // other error shows a generic network tip.
            NetServer.getInstance().getChildStudyPlanData(mStudyingPlanEntity.getPlanId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(bean -> {
                        updateView(bean);
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateView(ChildStudyPlanDataEntity bean) {
        // String.valueOf is needed because setText with an int would be read as a resource id.
        binding.tvPercent.setText(String.valueOf(bean.getCompleteProgress()));
        binding.tvStudyWordCount.setText(String.valueOf(bean.getIncrWord()));
        binding.tvStudyTime.setText(String.valueOf(bean.getStudyTime()));
        binding.tvStudyAerageTime.setText(String.format(getString(R.string.studyplanlogdetails_act_cplx_fmt_001), bean.getAvgTrainTime()));
        binding.tvWordCount.setText(String.format(getString(R.string.studyplanlogdetails_act_cplx_fmt_002), bean.getTotalWord()));
        // The success rate is shown with a percent sign appended, for example 80 becomes "80%".
        binding.tvStudyDayParcent.setText(bean.getSuccessRate() + "%");
        binding.tvStudySuccessDays.setText(String.valueOf(bean.getSuccessDay()));
        binding.tvStudyFailDays.setText(String.valueOf(bean.getFailDay()));
    }
}
