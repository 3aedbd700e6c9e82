package com.melromex.phonemanager.parent.ui.activity.study;

import static com.melromex.phonemanager.parent.ui.activity.study.StudyUpdateControlActivity.getHour;
import static com.melromex.phonemanager.parent.ui.activity.study.StudyUpdateControlActivity.initTime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.req.StudyControlReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.StudyControlBinding;
import app.util.Logger;
import app.util.SpUtils;
import event.FinishEvent;

/**
 * Plan wizard step: whether study control runs with the plan (entertainment apps blocked until the
 * day's study is done), whether study may run across midnight, and up to three hours by which each
 * study task must be finished. The settings go on to the AI-mode step as "StudyControlReq" JSON.
 * In score guarantee mode ("isForce") study control can't be turned off.
 */
public class StudyControlActivity extends BaseActivity {
    private StudyControlBinding binding;
    private final StudyControlReq controlReq = new StudyControlReq();
    private boolean isForce = false;
    private boolean fromFlexible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyControlBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.studycontrol_act_str_001);
            setBackButton();
            MyApplication.getMyApplication().addActivity(this);
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        isForce = getIntent().getBooleanExtra("isForce", false);
        fromFlexible = (Boolean) SpUtils.get("fromFlexible", false);
        controlReq.setKidId(MyApplication.getMyApplication().getKidId());
        setStudyControl(getIntent().getBooleanExtra("isControl", false) && canControl());

        binding.llBg1.setOnClickListener(v -> setStudyControl(canControl()));
        binding.cbStudyControl.setOnClickListener(v -> setStudyControl(canControl()));
        binding.llBg2.setOnClickListener(v -> setStudyControl(isForce));
        binding.cbNotStudyControl.setOnClickListener(v -> setStudyControl(isForce));

        binding.llSleep.setOnClickListener(v -> binding.cbSleep.setChecked(!binding.cbSleep.isChecked()));
        initTime(this, binding.llTime1, binding.cbTime1, binding.tvCompleteStudyTime);
        initTime(this, binding.llTime2, binding.cbTime2, binding.tvCompleteStudyTime2);
        initTime(this, binding.llTime3, binding.cbTime3, binding.tvCompleteStudyTime3);

        binding.btSubmit.setOnClickListener(v -> {
            controlReq.setOpenType(binding.cbStudyControl.isChecked() ? 1 : 0);
            controlReq.setIsAcrossDayStudy(binding.cbSleep.isChecked() ? 1 : 0);
            controlReq.setCompleteStudyTime(getHour(binding.cbTime1, binding.tvCompleteStudyTime));
            controlReq.setComplete2StudyTime(getHour(binding.cbTime2, binding.tvCompleteStudyTime2));
            controlReq.setCompleteReviseTime(getHour(binding.cbTime3, binding.tvCompleteStudyTime3));
            startActivity(new Intent(this, StudyAIWordActivity.class)
                    .putExtra("studyWordNumber", getIntent().getIntExtra("studyWordNumber", 0))
                    .putExtra("StudyControlReq", new Gson().toJson(controlReq))
                    .putExtra("isForce", isForce));
        });
    }

    /**
     * Study control needs the control app on the child's phone, and flexible plans don't use it.
     */
    private boolean canControl() {
        if (fromFlexible) {
            showToastMain(getString(R.string.tip_flexible_control_task_no_need_open_study_control));
            return false;
        }
        KidInfoEntity.DeviceInfo deviceInfo = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo;
        if (deviceInfo == null || deviceInfo.isInstalledControlApp != 1) {
            showDialogMain(getString(R.string.tip_child_phone_not_activated_control_cannot_use_study_control_please_setup));
            return false;
        }
        return true;
    }

    private void setStudyControl(boolean open) {
        binding.cbStudyControl.setChecked(open);
        binding.cbNotStudyControl.setChecked(!open);
        binding.llControlTime.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(FinishEvent event) {
        finish();
    }
}
