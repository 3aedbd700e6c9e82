package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.StudyControlReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.SetClockTimeDialog;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.StudyUpdateControlBinding;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Edits the study control settings ("databean", StudyControlReq JSON). From plan creation
 * ("fromCreate") the edited settings go back on the EventBus; from a running plan they are saved
 * with studyOpenOrClose.
 */
public class StudyUpdateControlActivity extends BaseActivity {
    private StudyUpdateControlBinding binding;
    private StudyControlReq controlReq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyUpdateControlBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.studycontrol_act_str_001);
            setBackButton();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        controlReq = new Gson().fromJson(getIntent().getStringExtra("databean"), StudyControlReq.class);
        if (controlReq == null) {
            controlReq = new StudyControlReq();
            controlReq.setKidId(MyApplication.getMyApplication().getKidId());
        }
        setStudyControl(controlReq.getOpenType() == 1);
        binding.cbSleep.setChecked(controlReq.getIsAcrossDayStudy() == 1);
        showTime(binding.cbTime1, binding.tvCompleteStudyTime, controlReq.getCompleteStudyTime());
        showTime(binding.cbTime2, binding.tvCompleteStudyTime2, controlReq.getComplete2StudyTime());
        showTime(binding.cbTime3, binding.tvCompleteStudyTime3, controlReq.getCompleteReviseTime());

        binding.tvChoosed.setOnClickListener(v -> setStudyControl(true));
        binding.tvNotChoosed.setOnClickListener(v -> setStudyControl(false));
        binding.llSleep.setOnClickListener(v -> binding.cbSleep.setChecked(!binding.cbSleep.isChecked()));
        initTime(this, binding.llTime1, binding.cbTime1, binding.tvCompleteStudyTime);
        initTime(this, binding.llTime2, binding.cbTime2, binding.tvCompleteStudyTime2);
        initTime(this, binding.llTime3, binding.cbTime3, binding.tvCompleteStudyTime3);

        binding.btSubmit.setOnClickListener(v -> {
            controlReq.setOpenType(binding.tvChoosed.isSelected() ? 1 : 0);
            controlReq.setIsAcrossDayStudy(binding.cbSleep.isChecked() ? 1 : 0);
            controlReq.setCompleteStudyTime(getHour(binding.cbTime1, binding.tvCompleteStudyTime));
            controlReq.setComplete2StudyTime(getHour(binding.cbTime2, binding.tvCompleteStudyTime2));
            controlReq.setCompleteReviseTime(getHour(binding.cbTime3, binding.tvCompleteStudyTime3));
            if (getIntent().getBooleanExtra("fromCreate", false)) {
                EventBus.getDefault().post(controlReq);
                finish();
                return;
            }
            NetServer.getInstance().studyOpenOrClose(controlReq)
                    .doOnSubscribe(d -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        if (resp.getCode() == 200) {
                            showToast(R.string.str_save_success);
                            finish();
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, error -> showDialogBg(error.getMessage()));
        });
    }

    private void setStudyControl(boolean open) {
        binding.tvChoosed.setSelected(open);
        binding.tvNotChoosed.setSelected(!open);
        binding.llControlTime.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /**
     * A finish-by hour row, the same in plan creation (StudyControlActivity): checkBox ticked for a
     * set hour, shown in text and kept as its tag.
     */
    static void showTime(CheckBox checkBox, TextView text, Integer hour) {
        checkBox.setChecked(hour != null);
        if (hour != null) {
            text.setTag(hour);
            text.setText(String.format(text.getContext().getString(R.string.studyupdatecontrol_act_cplx_fmt_001), hour));
        }
    }

    static void initTime(Context context, View row, CheckBox checkBox, TextView text) {
        row.setOnClickListener(v -> {
            SetClockTimeDialog dialog = new SetClockTimeDialog(context);
            dialog.setOnClickListener((hour, min) -> showTime(checkBox, text, Integer.parseInt(hour)));
            dialog.showM();
        });
    }

    static Integer getHour(CheckBox checkBox, TextView text) {
        return checkBox.isChecked() && text.getTag() != null ? (Integer) text.getTag() : null;
    }
}
