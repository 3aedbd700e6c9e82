/*
 * Lists the child's ended study plans and lets the parent view one or restart it. getData fetches
 * the ended plans for the kid id, replaces the shared list and switches between the empty-state
 * text and the RecyclerView; pull-to-refresh and load-more both call it. Tapping an item opens
 * StudyTaskListActivity with that plan as JSON. The restart action asks for confirmation and calls
 * restartHistoryPlan, which posts a FinishEvent with "update" and closes the screen on success.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.StudyPlanLogBinding;

import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import app.adapter.StudyPlanAdapter;

import event.FinishEvent;

import com.rxjava.rxlife.RxLife;

public class StudyPlanLogsActivity extends BaseActivity {
    private StudyPlanLogBinding binding;
    /**
     * The adapter is built around this list, so it is cleared and refilled in place rather than
     * replaced; a new list would not reach the adapter.
     */
    private List<StudyingPlanEntity> mList = new ArrayList<>();
    private StudyPlanAdapter adapter;
    private int page = 1, limit = 10;
    private boolean hasData;//是否进行过学习

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyPlanLogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_history_plan);
            setBackButton();
            initView();
            // initView must run first because the success callback calls notifyDataSetChanged on
            // the adapter it creates.
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        try {
            NetServer.getInstance().getEndStudyPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(bean -> {
                        // Both indicators are stopped, because the same method serves the refresh
                        // gesture and the load-more gesture.
                        binding.mRefreshLayout.finishRefresh();
                        binding.mRefreshLayout.finishLoadMore();
                        binding.mRefreshLayout.setEnableLoadMore(true);
                        // Each response replaces the whole list, so a load-more shows the returned
                        // set again rather than appending to it.
                        mList.clear();
                        mList.addAll(bean);
                        adapter.notifyDataSetChanged();
                        // mList is never null here, so the check comes down to whether the
                        // response was empty.
                        if (mList != null && mList.size() != 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            binding.mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.mRecyclerView.setVisibility(View.GONE);
                        }
                    }, throwable -> {
                        try {
                            // On failure the empty-state text is shown, but mList and the adapter
                            // keep their old items.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.mRecyclerView.setVisibility(View.GONE);
                            binding.mRefreshLayout.finishRefresh();
                            binding.mRefreshLayout.finishLoadMore();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        updateView();
    }

    /**
     * Restarts the plan by its id and its isAi value. Unlike getData, there is no try block around
     * the call chain.
     */
    private void restartHistoryPlan(StudyingPlanEntity entity) {
        NetServer.getInstance().restartHistoryPlan(entity.getPlanId(), entity.getIsAi())
                .doOnSubscribe(disposable -> {
                    showLoading(getString(R.string.tip_submitting));
                }).doFinally(() -> {
                    dismissLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Posted before finishing so that FinishEvent subscribers receive "update"
                        // and can react to the restarted plan.
                        EventBus.getDefault().post(new FinishEvent("update"));
                        showToastbg(R.string.status_restart_study_plan_success);
                        finish();
                    } else {
                        // A non-200 code shows the server's message and keeps this screen open.
                        showDialogBg(bean.getMsg());
                    }
                }, throwable -> {
                    showDialogBg(throwable.getMessage());
                });
    }

    private void updateView() {
        binding.mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Refresh resets page to 1 and turns load-more back on before reloading.
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            binding.mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        binding.mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getData();
        });

        // Read before the adapter is built because setHideButton below is given this value.
        hasData = getIntent().getBooleanExtra("hasData", false);
        (adapter = new StudyPlanAdapter(mList, new StudyPlanAdapter.StudyingPlanListener() {
            @Override
            public void onClick(int position, int value) {
                // The click value is not used; the task list always gets isRunning false and the
                // plan serialised under "dataJson".
                startActivity(new Intent(StudyPlanLogsActivity.this, StudyTaskListActivity.class)
                        .putExtra("isRunning", false)
                        .putExtra("dataJson", new Gson().toJson(mList.get(position))));
            }

            @Override
            public void onUpdateClick(StudyingPlanEntity data, int position) {
                // Confirms with the plan's name in the message, and only the confirm callback
                // calls restartHistoryPlan.
                new ContractSuccessDialog(StudyPlanLogsActivity.this).setData(
                        getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.action_confirm_re_execute) + data.getPlanName() + "?", "")
                        .setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                            @Override
                            public void click() {
                                restartHistoryPlan(data);
                            }
                        }).show();
            }
        })).setHideButton(hasData);
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(adapter);
    }
}
