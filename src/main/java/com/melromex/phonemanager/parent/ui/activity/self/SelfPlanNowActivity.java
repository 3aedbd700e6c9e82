package com.melromex.phonemanager.parent.ui.activity.self;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanNowResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelfPlanNowAdapter;
import app.ui.binding.SelfPlanNowBinding;
import app.util.DateUtils;
import app.util.Logger;

import com.rxjava.rxlife.RxLife;

/**
 * 当前执行中的自律计划：周期、已坚持天数、得分和各项约定的状态。家长可以申请终止计划，孩子申请终止时可以同意或拒绝。
 */
public class SelfPlanNowActivity extends BaseActivity {

    private SelfPlanNowBinding binding;
    private SelfPlanNowAdapter mAdapter;
    private List<LorreVexTemplatesResp> mList = new ArrayList<>();
    private SelfPlanNowResp selfData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = SelfPlanNowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_plan_details);
        setBackButton();
        initView();
        getData();
    }

    private void initView() {
        mAdapter = new SelfPlanNowAdapter(mList, null);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setAdapter(mAdapter);
        if (MyApplication.getMyApplication().getKidInfoEntity() != null) {
            binding.tvTopTitle.setText(MyApplication.getMyApplication().getKidInfoEntity().name + getString(R.string.label_self_discipline_plan_of));
        }
        binding.actionRightText.setText(R.string.str_stop_plan);

        // 家长申请终止，需孩子同意
        binding.actionRightText.setOnClickListener(v -> new CommonDialog(this).setTitle("")
                .setMessage(getString(R.string.msg_confirm_terminate_plan_send_to_child_negotiate))
                .setDoubleButton(getString(R.string.str_confirm_terminate), () -> changePlan(0),
                        getString(R.string.str_cancel), null)
                .show());
        // 拒绝孩子的终止申请
        binding.tvCal.setOnClickListener(v -> new CommonDialog(this).setTitle("")
                .setMessage(getString(R.string.msg_confirm_reject_terminate_plan))
                .setDoubleButton(getString(R.string.str_confirm_2), () -> changePlan(1),
                        getString(R.string.str_cancel), null)
                .show());
        // 同意孩子的终止申请
        binding.tvSubmit.setOnClickListener(v -> new CommonDialog(this).setTitle("")
                .setMessage(getString(R.string.msg_confirm_agree_terminate_plan))
                .setDoubleButton(getString(R.string.str_confirm_2), () -> changePlan(2),
                        getString(R.string.str_cancel), null)
                .show());
    }

    private void getData() {
        if (!isLogin()) {
            return;
        }
        try {
            NetServer.getInstance().getCurrplan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        if (resp.getData() == null) {
                            return;
                        }
                        selfData = resp.getData();
                        updateView();
                    }, throwable -> showDialogBg(throwable.getMessage()));

            NetServer.getInstance().getCurrRunSelfPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        int points = 0;
                        for (LorreVexTemplatesResp item : list) {
                            points += item.getCurrPoint();
                        }
                        binding.tvCount.setText(String.valueOf(list.size()));
                        binding.tvPoints.setText(String.valueOf(points));
                    }, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateView() {
        if (!TextUtils.isEmpty(selfData.getSignTime()) && !TextUtils.isEmpty(selfData.getEndTime())) {
            binding.tvCycleTime.setText(selfData.getSignTime().split(" ")[0] + " - " + selfData.getEndTime().split(" ")[0]);
            binding.tvAchievedTime.setText(String.valueOf(DateUtils.daysSince(selfData.getSignTime()) + 1));
        }
        // Status 4: someone asked to end the plan. The child's request waits for the parent's
        // answer, the parent's own request waits for the child.
        if (selfData.getStatus() == 4) {
            binding.actionRightText.setVisibility(View.GONE);
            binding.tvStopTip.setVisibility(View.VISIBLE);
            if (selfData.getApplicantEndType() == 1) {
                binding.tvStopTip.setText(R.string.msg_child_apply_terminate_plan);
                binding.llBtn.setVisibility(View.VISIBLE);
            } else {
                binding.tvStopTip.setText(R.string.status_wait_child_agree_terminate_plan);
                binding.llBtn.setVisibility(View.GONE);
            }
        } else {
            binding.actionRightText.setVisibility(selfData.getStatus() == 2 ? View.VISIBLE : View.GONE);
            binding.tvStopTip.setVisibility(View.GONE);
            binding.llBtn.setVisibility(View.GONE);
        }
    }

    /**
     * @param type 0 申请终止，1 拒绝孩子的终止申请，2 同意孩子的终止申请
     */
    private void changePlan(int type) {
        if (selfData == null) {
            return;
        }
        Observable<DataNullResp> observable = type == 0 ? NetServer.getInstance().stopPlan(selfData.getId())
                : type == 1 ? NetServer.getInstance().refuseStopPlan(selfData.getId())
                : NetServer.getInstance().applyStopPlan(selfData.getId());
        observable.doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    if (resp.getCode() == 200) {
                        if (type == 2) {
                            showToastMain(R.string.status_stop_plan_success);
                            finish();
                            return;
                        }
                        showToastMain(R.string.str_success);
                        getData();
                    } else {
                        showDialogMain(resp.getMsg());
                    }
                }, throwable -> showDialogBg(throwable.getMessage()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
