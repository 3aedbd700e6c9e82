package com.melromex.phonemanager.parent.ui.activity.self;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.SelfSportEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelfSportAdapter;
import app.ui.binding.SelfSportBinding;
import app.util.Logger;

import com.rxjava.rxlife.RxLife;

/**
 * 自律计划的每日运动设置：勾选运动项目并填写两个档次的目标
 */
public class SelfSportActivity extends BaseActivity {

    private SelfSportBinding binding;
    private SelfSportAdapter adapter;
    private List<SelfSportEntity> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = SelfSportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        initView();
        getData();
    }

    private void initView() {
        adapter = new SelfSportAdapter(mList);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setAdapter(adapter);
        binding.tvSubmit.setOnClickListener(v -> submit());
    }

    private void getData() {
        if (!isLogin()) {
            setDefaultList();
            return;
        }
        try {
            NetServer.getInstance().getSportPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        if (list.isEmpty()) {
                            setDefaultList();
                            return;
                        }
                        mList.clear();
                        mList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }, throwable -> {
                        setDefaultList();
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Nothing set yet: the six sports in the order of the adapter's icons.
     */
    private void setDefaultList() {
        long parentId = MyApplication.getMyApplication().getUserInfo() == null ? 0 : MyApplication.getMyApplication().getUserInfo().getParentId();
        long kidId = MyApplication.getMyApplication().getKidId();
        int[] names = {R.string.str_hiking, R.string.str_running, R.string.str_rope_skip,
                R.string.selfsport_act_str_001, R.string.selfsport_act_str_002, R.string.selfsport_act_str_003};
        mList.clear();
        for (int name : names) {
            mList.add(new SelfSportEntity(parentId, kidId, getString(name)));
        }
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        if (!isLoginDialog()) {
            return;
        }
        boolean hasCheck = false;
        for (SelfSportEntity entity : mList) {
            if (entity.getIsCheck() == 1) {
                hasCheck = true;
                // Both levels are needed for a chosen sport.
                if (entity.getGradeOne() <= 0 || entity.getGradeTwo() <= 0) {
                    showDialogMain(R.string.tip_enter_level_1_requirement);
                    return;
                }
            }
        }
        if (!hasCheck) {
            showDialogMain(R.string.tip_select_exercise_gradually_increase);
            return;
        }
        try {
            NetServer.getInstance().addSportPlan(mList)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        if (resp.getCode() == 200) {
                            showToast(R.string.str_save_success);
                            finish();
                        } else {
                            showDialogMain(resp.getMsg());
                        }
                    }, throwable -> showDialogBg(throwable.getMessage()));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
