package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DayAdapter;
import app.adapter.FlexibleTimeAdapter;
import app.ui.binding.FlexibleGuideControlTimeBinding;
import app.util.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.FlexibleTimePickerDialog;
import com.melromex.phonemanager.parent.ui.view.SelectUseTimeDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

/**
 * Third step of the guide: sets the disabled periods of the chosen days (at most three) next to
 * the open duration from the previous step, then continues with the remaining days or the preview.
 */
public class FlexibleGuideControlTimeActivity extends BaseActivity {
    private FlexibleGuideControlTimeBinding binding;
    private FlexibleTimeAdapter flexibleTimeAdapter;
    private List<CarefulCheckTimeEntity.FamilyPlaytimePolicySegment> notPlayTime = new ArrayList<>();
    private List<DayEntity> weekChooses = new ArrayList<>();
    private CarefulCheckTimeEntity.WeekData weekData = new CarefulCheckTimeEntity.WeekData();
    List<CarefulCheckTimeEntity.WeekData> weekDataLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = FlexibleGuideControlTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        // A FinishEvent from the next step closes this screen as well.
        EventBus.getDefault().register(this);
        setToolbarTitle(R.string.label_novice_config_set_time);
        setBackButton();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void initView() {
        String dateweek = getIntent().getStringExtra("dateweek");
        if (!TextUtils.isEmpty(dateweek)) {
            weekChooses.addAll(new Gson().fromJson(dateweek, new TypeToken<List<DayEntity>>() {
            }.getType()));
        }
        String weekDataStr = getIntent().getStringExtra("weekData");
        if (!TextUtils.isEmpty(weekDataStr)) {
            weekData = new Gson().fromJson(weekDataStr, CarefulCheckTimeEntity.WeekData.class);
        }
        String weekDataListsData = getIntent().getStringExtra("weekDataLists");
        if (!TextUtils.isEmpty(weekDataListsData)) {
            weekDataLists.addAll(new Gson().fromJson(weekDataListsData, new TypeToken<List<CarefulCheckTimeEntity.WeekData>>() {
            }.getType()));
        }
        showUseTime();

        DayAdapter dayAdapter = new DayAdapter(weekChooses, (day, position) -> {
        });
        dayAdapter.setClickable(false);
        binding.mRecyclerViewDay2.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.mRecyclerViewDay2.setNestedScrollingEnabled(false);
        binding.mRecyclerViewDay2.setAdapter(dayAdapter);

        flexibleTimeAdapter = new FlexibleTimeAdapter(notPlayTime, (segment, position) -> {
            notPlayTime.remove(position);
            updateList();
        });
        binding.mRecyclerViewTime.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.mRecyclerViewTime.setNestedScrollingEnabled(false);
        binding.mRecyclerViewTime.setAdapter(flexibleTimeAdapter);
        updateList();
        initClickListeners();
    }

    /**
     * Same label as the open-duration step: hours, then minutes in ten-minute steps.
     */
    private void showUseTime() {
        String timeText = "";
        if (weekData.hourIndex > 0) {
            timeText = weekData.hourIndex + getString(R.string.selectusetime_dlg_str_001);
        }
        if (weekData.minIndex > 0) {
            timeText += weekData.minIndex * 10 + getString(R.string.str_minutes);
        }
        if (TextUtils.isEmpty(timeText)) {
            timeText = getString(R.string.label_0_mins);
        }
        binding.tvUsedTime.setText(timeText);
    }

    private void updateList() {
        flexibleTimeAdapter.notifyDataSetChanged();
        binding.tvTip3.setVisibility(notPlayTime.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void initClickListeners() {
        binding.llChooseUseTime.setOnClickListener(view -> {
            SelectUseTimeDialog selectUseTimeDialog = new SelectUseTimeDialog(this);
            selectUseTimeDialog.setOnClickListener((hIndex, mIndex) -> {
                weekData.hourIndex = hIndex;
                weekData.minIndex = mIndex;
                showUseTime();
            });
            selectUseTimeDialog.showM(this, binding.tvUsedTime.getText().toString());
        });

        binding.tvAddTime.setOnClickListener(view -> {
            if (notPlayTime.size() >= 3) {
                showDialogMain(R.string.tip_disable_period_max_3);
                return;
            }
            new FlexibleTimePickerDialog(this).setOnClickListener((name, startTime, endTime) -> {
                CarefulCheckTimeEntity.FamilyPlaytimePolicySegment segment =
                        new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(name, startTime, endTime);
                for (CarefulCheckTimeEntity.FamilyPlaytimePolicySegment other : notPlayTime) {
                    if (overlaps(segment, other)) {
                        showDialogMain(R.string.tip_time_period_overlap_please_reset);
                        return;
                    }
                }
                notPlayTime.add(segment);
                Collections.sort(notPlayTime, (a, b) -> (int) (DateUtils.parseTime(a.beginTime) - DateUtils.parseTime(b.beginTime)));
                updateList();
            }).show();
        });

        binding.tvCancel.setOnClickListener(view -> finish());

        binding.btnSubmit.setOnClickListener(view -> {
            // Every chosen day gets its own copy of the duration and the periods.
            for (DayEntity day : weekChooses) {
                CarefulCheckTimeEntity.WeekData data = new CarefulCheckTimeEntity.WeekData();
                data.hourIndex = weekData.hourIndex;
                data.minIndex = weekData.minIndex;
                data.playTime = weekData.hourIndex + ":" + weekData.minIndex * 10;
                data.week = day.week;
                data.familyPlaytimePolicySegmentList.addAll(notPlayTime);
                weekDataLists.add(data);
            }
            // Closes the earlier guide steps before the next screen opens.
            EventBus.getDefault().post(new FinishEvent("guide"));
            if (weekDataLists.size() < 7) {
                startActivity(new Intent(this, FlexibleGuideWeekActivity.class)
                        .putExtra("weekDataLists", new Gson().toJson(weekDataLists)));
            } else {
                startActivity(new Intent(this, FlexibleControlPreviewActivity.class)
                        .putExtra("weekDataLists", new Gson().toJson(weekDataLists)));
            }
            finish();
        });
    }

    /**
     * As FlexibleControlAddTimeActivity.overlaps: a period that ends before it starts (22:00-07:00)
     * runs into the next day.
     */
    private static boolean overlaps(CarefulCheckTimeEntity.FamilyPlaytimePolicySegment a, CarefulCheckTimeEntity.FamilyPlaytimePolicySegment b) {
        long aStart = DateUtils.parseTime(a.beginTime), aEnd = DateUtils.parseTime(a.endTime);
        long bStart = DateUtils.parseTime(b.beginTime), bEnd = DateUtils.parseTime(b.endTime);
        if (aStart > aEnd) {
            aEnd += 24 * 3600L;
        }
        if (bStart > bEnd) {
            bEnd += 24 * 3600L;
        }
        return aStart < bEnd && bStart < aEnd;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModel(FinishEvent event) {
        finish();
    }
}
