package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.StudyCurrentLearnPathResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.StudyPlanPeriodBinding;
import app.util.Logger;
import event.FinishEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Plan wizard step: offers the learning paths the AI gateway computes for the chosen daily word
 * count (getCurrentLearnPath), one per card, and passes the chosen one on to plan creation as
 * "learnPathRespType" with every extra of the earlier steps.
 */
public class StudyPlantPeriodActivity extends BaseActivity {
    private StudyPlanPeriodBinding binding;
    private List<StudyCurrentLearnPathResp> paths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyPlanPeriodBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_study_plan);
            setBackButton();
            MyApplication.getMyApplication().addActivity(this);
            binding.llBg1.setOnClickListener(v -> choose(0));
            binding.cb1.setOnClickListener(v -> choose(0));
            binding.llBg2.setOnClickListener(v -> choose(1));
            binding.cb2.setOnClickListener(v -> choose(1));
            binding.btSubmit.setOnClickListener(v -> submit());
            getCurrentLearnPath();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getCurrentLearnPath() {
        NetServer.getInstance().getCurrentLearnPath(getIntent().getBooleanExtra("isExcludeStudyWord", false) ? 1 : 0,
                        getIntent().getIntExtra("studyWordNumber", 0), getIntent().getBooleanExtra("isAI", false) ? 1 : 0)
                .doOnSubscribe(d -> showLoading(getString(R.string.str_loading)))
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    paths = list;
                    binding.llBg1.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                    binding.llBg2.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
                    if (list.size() > 0) {
                        binding.tvStudyLine1.setText(list.get(0).getPath());
                        binding.tvStudyDays1.setText(list.get(0).getDay() + "");
                        binding.tvWordCount1.setText(list.get(0).getEveryDayWordNum() + "");
                    }
                    if (list.size() > 1) {
                        binding.tvStudyLine2.setText(list.get(1).getPath());
                        binding.tvStudyDays2.setText(list.get(1).getDay() + "");
                        binding.tvWordCount2.setText(list.get(1).getEveryDayWordNum() + "");
                    }
                    choose(0);
                }, error -> showDialogBg(error.getMessage()));
    }

    private void choose(int index) {
        binding.cb1.setChecked(index == 0);
        binding.cb2.setChecked(index == 1);
        if (paths.size() > index) {
            binding.tvStudyWordCount.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_001), paths.get(index).getWordNum()));
        }
    }

    private void submit() {
        int index = binding.cb2.isChecked() ? 1 : 0;
        if (paths.size() <= index) {
            showDialogMain(R.string.tip_no_study_data);
            return;
        }
        startActivity(new Intent(this, StudyPlanCreateActivity.class)
                .putExtra("studyWordNumber", getIntent().getIntExtra("studyWordNumber", 0))
                .putExtra("StudyControlReq", getIntent().getStringExtra("StudyControlReq"))
                .putExtra("isExcludeStudyWord", getIntent().getBooleanExtra("isExcludeStudyWord", false))
                .putExtra("isForce", getIntent().getBooleanExtra("isForce", false))
                .putExtra("isAI", getIntent().getBooleanExtra("isAI", false))
                .putExtra("learnPathRespType", new Gson().toJson(paths.get(index))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(FinishEvent event) {
        finish();
    }
}
