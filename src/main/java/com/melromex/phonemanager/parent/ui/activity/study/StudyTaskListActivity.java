package com.melromex.phonemanager.parent.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyRecordAdapter;
import app.ui.binding.StudyTaskListBinding;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * A study plan's task dynamics (taskDynamics), 20 a page. The plan comes as "planId" or inside the
 * "dataJson" plan entity, which also says whether it is an AI plan.
 */
public class StudyTaskListActivity extends BaseActivity {
    private StudyTaskListBinding binding;
    private final List<Object> mList = new ArrayList<>();
    private StudyRecordAdapter adapter;
    private int pageNum = 1;
    private int planId;
    private int isAi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyTaskListBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            planId = getIntent().getIntExtra("planId", 0);
            String dataJson = getIntent().getStringExtra("dataJson");
            if (!TextUtils.isEmpty(dataJson)) {
                StudyingPlanEntity plan = new Gson().fromJson(dataJson, StudyingPlanEntity.class);
                if (plan != null) {
                    planId = plan.getPlanId();
                    isAi = plan.getIsAi();
                }
            }
            adapter = new StudyRecordAdapter(this, mList, (entity, index) -> {
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                getData();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageNum++;
                getData();
            });
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getData() {
        NetServer.getInstance().getStudyPlanList(pageNum, planId, isAi)
                .doFinally(() -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                    binding.noPlanLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    showDialogBg(error.getMessage());
                });
    }
}
