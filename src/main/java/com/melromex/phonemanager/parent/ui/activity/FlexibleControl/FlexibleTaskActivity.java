package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.FlexibleTaskBinding;
import app.util.DateUtils;
import app.util.Logger;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FleTaskAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.ElasticTaskConfReq;
import com.melromex.phonemanager.parent.network.response.ElasticTaskConfResp;
import com.melromex.phonemanager.parent.network.response.ElasticTaskResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.sport.SportHomeActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyEnglishActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.SelectUseTimeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * Flexible-control tasks: for school study, AI words, running and rope skipping the parent turns
 * the task on and sets the open time its completion earns. Task types are those of
 * FlexibleTaskAdapter (0 AI words, 2 running, 3 rope skipping, 4 school study).
 */
public class FlexibleTaskActivity extends BaseActivity {
    private static final int[] TYPES = {4, 0, 2, 3};

    private FlexibleTaskBinding binding;
    private List<ElasticTaskConfResp> confList = new ArrayList<>();
    private List<FleTaskAppEntity> taskList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = FlexibleTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_task_details);
        setBackButton();
        initListener();
        showDemoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on resume, so a task set up on the study or sport screens shows as set up.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void initListener() {
        binding.tvSchoolStudyTime.setOnClickListener(v -> chooseTime(4, binding.tvSchoolStudyTime));
        binding.tvAiWordStudyTime.setOnClickListener(v -> chooseTime(0, binding.tvAiWordStudyTime));
        binding.tvRunTime.setOnClickListener(v -> chooseTime(2, binding.tvRunTime));
        binding.tvSkippingRopeTime.setOnClickListener(v -> chooseTime(3, binding.tvSkippingRopeTime));

        // A task that is not set up yet, or its numbers, lead to the screen where it is set up.
        binding.tvNotAiWordStudy.setOnClickListener(v -> startActivity(new Intent(this, StudyEnglishActivity.class)));
        binding.tvAiWordStudyCount.setOnClickListener(v -> startActivity(new Intent(this, StudyEnglishActivity.class)));
        binding.tvNotRun.setOnClickListener(v -> startActivity(new Intent(this, SportHomeActivity.class)));
        binding.tvRunCount.setOnClickListener(v -> startActivity(new Intent(this, SportHomeActivity.class)));
        binding.tvNotSkippingRope.setOnClickListener(v -> startActivity(new Intent(this, SportHomeActivity.class)));
        binding.tvSkippingRopeCount.setOnClickListener(v -> startActivity(new Intent(this, SportHomeActivity.class)));

        binding.btStart.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            new CommonDialog(this).setTitle("")
                    .setMessage(getString(R.string.msg_confirm_save_current_task_config))
                    .setDoubleButton(getString(R.string.str_confirm_2), () -> updateElasticTask(), getString(R.string.str_cancel), null)
                    .show();
        });
    }

    private void getData() {
        if (!isLogin()) {
            return;
        }
        NetServer.getInstance().getElasticTask()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> updateView(resp), throwable -> {
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }

    private void updateView(ElasticTaskResp resp) {
        confList.clear();
        if (resp.getElasticTaskConfList() != null) {
            confList.addAll(resp.getElasticTaskConfList());
        }
        taskList.clear();
        if (resp.getElasticTaskRespVos() != null) {
            taskList.addAll(resp.getElasticTaskRespVos());
        }
        // A type without a config yet gets one that is off and earns nothing.
        for (int type : TYPES) {
            if (getConf(type) == null) {
                ElasticTaskConfResp conf = new ElasticTaskConfResp();
                conf.setKidId(MyApplication.getMyApplication().getKidId());
                conf.setTaskType(type);
                confList.add(conf);
            }
        }
        showRow(4, binding.cbSchoolStudy, binding.tvSchoolStudyTime, binding.tvNotSchoolStudy, binding.llSchoolStudyCount, binding.tvSchoolStudyCount);
        showRow(0, binding.cbAiWordStudy, binding.tvAiWordStudyTime, binding.tvNotAiWordStudy, binding.llAiWordStudyCount, binding.tvAiWordStudyCount);
        showRow(2, binding.cbRun, binding.tvRunTime, binding.tvNotRun, binding.llRunCount, binding.tvRunCount);
        showRow(3, binding.cbSkippingRope, binding.tvSkippingRopeTime, binding.tvNotSkippingRope, binding.llSkippingRopeCount, binding.tvSkippingRopeCount);
    }

    private void showRow(int type, CheckBox checkBox, TextView timeView, TextView notView, LinearLayout countLayout, TextView countView) {
        ElasticTaskConfResp conf = getConf(type);
        checkBox.setChecked(conf.getIsOpen() == 1);
        showTime(conf, timeView);
        FleTaskAppEntity task = null;
        for (FleTaskAppEntity entity : taskList) {
            if (entity.getType() == type) {
                task = entity;
                break;
            }
        }
        if (task == null) {
            notView.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.GONE);
        } else {
            notView.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(task.getAveragePerDayValue()));
        }
    }

    private void showTime(ElasticTaskConfResp conf, TextView timeView) {
        if (conf.getRewardDuration() > 0) {
            timeView.setText(DateUtils.formatDuration(conf.getRewardDuration()));
        } else {
            timeView.setText(R.string.tip_please_select_duration);
        }
    }

    private ElasticTaskConfResp getConf(long type) {
        for (ElasticTaskConfResp conf : confList) {
            if (conf.getTaskType() == type) {
                return conf;
            }
        }
        return null;
    }

    /**
     * The reward is picked as hours and ten-minute steps and kept in seconds.
     */
    private void chooseTime(int type, TextView timeView) {
        ElasticTaskConfResp conf = getConf(type);
        if (conf == null) {
            return;
        }
        SelectUseTimeDialog dialog = new SelectUseTimeDialog(this);
        dialog.setOnClickListener((hourIndex, minIndex) -> {
            conf.setRewardDuration(hourIndex * 3600L + minIndex * 600L);
            showTime(conf, timeView);
        });
        String time = timeView.getText().toString();
        dialog.showM(this, conf.getRewardDuration() > 0 ? time : "");
    }

    private void updateElasticTask() {
        try {
            getConf(4).setIsOpen(binding.cbSchoolStudy.isChecked() ? 1 : 0);
            getConf(0).setIsOpen(binding.cbAiWordStudy.isChecked() ? 1 : 0);
            getConf(2).setIsOpen(binding.cbRun.isChecked() ? 1 : 0);
            getConf(3).setIsOpen(binding.cbSkippingRope.isChecked() ? 1 : 0);
            // An open task must earn some time.
            for (ElasticTaskConfResp conf : confList) {
                if (conf.getIsOpen() == 1 && conf.getRewardDuration() <= 0) {
                    showDialogMain(R.string.tip_select_task_unlock_entertainment_duration);
                    return;
                }
            }
            ElasticTaskConfReq req = new ElasticTaskConfReq();
            req.setElasticTaskConfList(confList);
            NetServer.getInstance().updateElasticTask(req)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(ret -> {
                        if (ret.getCode() == 200) {
                            showToast(R.string.str_save_success);
                            finish();
                        } else if (!TextUtils.isEmpty(ret.getMsg())) {
                            showDialogMain(ret.getMsg());
                        }
                    }, throwable -> {
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
