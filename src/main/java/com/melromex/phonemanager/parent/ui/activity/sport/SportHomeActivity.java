package com.melromex.phonemanager.parent.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.MotionplanRecordsResp;
import com.melromex.phonemanager.parent.network.response.SportTodayResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.MySeekBar;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import android.widget.TextView;

import app.adapter.SportTodayAdapter;
import app.ui.binding.SportHomeBinding;
import app.util.DateUtils;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Sport home (care grid "sport"): running and skipping totals, the current run and skip tasks with
 * their progress, and today's sessions of each kind. Motion type 0 is running, 1 is skipping.
 */
public class SportHomeActivity extends BaseActivity {
    private SportHomeBinding binding;
    private final List<SportTodayResp> runList = new ArrayList<>();
    private final List<SportTodayResp> skipList = new ArrayList<>();
    private SportTodayAdapter runAdapter;
    private SportTodayAdapter skipAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = SportHomeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_today_exercise);
            setBackButton();
            runAdapter = new SportTodayAdapter(runList);
            skipAdapter = new SportTodayAdapter(skipList);
            binding.mRunRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.mRunRecyclerView.setAdapter(runAdapter);
            binding.mSkipRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.mSkipRecyclerView.setAdapter(skipAdapter);
            binding.btSubmit.setOnClickListener(v -> startActivity(new Intent(this, SportChooseActivity.class)));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getMotionplanRecords();
    }

    private void getMotionplanRecords() {
        NetServer.getInstance().getMotionplanRecords()
                .doOnSubscribe(d -> showLoading())
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::updateView, error -> showDialogBg(error.getMessage()));
    }

    private void updateView(MotionplanRecordsResp resp) {
        binding.tvRunTotal.setText(String.format("%.1f", resp.getRunMotionValue()));
        binding.tvSkipTotal.setText(String.valueOf((int) resp.getSkipMotionValue()));

        binding.llRunTask.setVisibility(View.GONE);
        binding.llSkipTask.setVisibility(View.GONE);
        boolean hasTask = false;
        if (resp.getMotionParentRunRespVoList() != null) {
            for (MotionplanRecordsResp.MotionParentRunResp task : resp.getMotionParentRunRespVoList()) {
                hasTask = true;
                if (task.getMotionType() == 1) {
                    binding.llSkipTask.setVisibility(View.VISIBLE);
                    showTask(task, binding.tvMotionSkipName, binding.tvSkipTaskProgress, binding.tvSkipTaskTotal,
                            binding.skipSeekbar, binding.tvSkipRemainingDay);
                } else {
                    binding.llRunTask.setVisibility(View.VISIBLE);
                    showTask(task, binding.tvMotionRunName, binding.tvRunTaskProgress, binding.tvRunTaskTotal,
                            binding.runSeekbar, binding.tvRunRemainingDay);
                }
            }
        }
        binding.llHasData.setVisibility(hasTask ? View.VISIBLE : View.GONE);

        runList.clear();
        skipList.clear();
        if (resp.getMotionTotayRespVoList() != null) {
            for (SportTodayResp today : resp.getMotionTotayRespVoList()) {
                (today.getMotionType() == 1 ? skipList : runList).add(today);
            }
        }
        showToday(runList, binding.tvTodayRunTotal, binding.tvTodayRunTime, binding.llRunHasData, false);
        showToday(skipList, binding.tvTodaySkipTotal, binding.tvTodaySkipTime, binding.llSkipHasData, true);
        runAdapter.notifyDataSetChanged();
        skipAdapter.notifyDataSetChanged();
    }

    private void showTask(MotionplanRecordsResp.MotionParentRunResp task, TextView name, TextView progress,
                          TextView total, MySeekBar seekBar, TextView remainingDay) {
        boolean skip = task.getMotionType() == 1;
        name.setText(skip ? R.string.str_rope_skip : R.string.str_running);
        progress.setText(skip ? String.valueOf((int) task.getTotalMotionValue()) : String.format("%.1f", task.getTotalMotionValue()));
        total.setText(skip ? String.valueOf((int) task.getOverallObjective()) : String.format("%.1f", task.getOverallObjective()));
        seekBar.setMax(100);
        seekBar.setProgress(task.getOverallObjective() > 0 ? (int) Math.min(100, task.getTotalMotionValue() * 100 / task.getOverallObjective()) : 0);
        remainingDay.setText(String.valueOf(task.getPlanEndDays()));
    }

    private void showToday(List<SportTodayResp> list, TextView total, TextView time, View hasData, boolean skip) {
        double value = 0;
        long useTime = 0;
        for (SportTodayResp today : list) {
            value += today.getMotionValue();
            useTime += today.getUseTime();
        }
        total.setText(skip ? String.valueOf((int) value) : String.format("%.1f", value));
        time.setText(DateUtils.formatUseTime(useTime));
        hasData.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
