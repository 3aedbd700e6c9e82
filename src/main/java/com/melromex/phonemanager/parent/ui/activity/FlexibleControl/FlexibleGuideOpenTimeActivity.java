/*
 * Second step of a guided setup: shows the weekdays picked on the previous screen in a read-only
 * grid, lets the user choose a daily open duration, and forwards everything to
 * FlexibleGuideControlTimeActivity. The picked days arrive as JSON in the "dateweek" extra and the
 * already configured week entries arrive in "weekDataLists"; initView parses both, and submit
 * serializes them again. The duration dialog sets hourIndex and minIndex, and the submit button
 * reads them. The screen registers on EventBus in onCreate and closes whenever a FinishEvent is
 * delivered.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.DayAdapter;
import app.ui.binding.FlexibleGuideOpenTimeBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.SelectUseTimeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

public class FlexibleGuideOpenTimeActivity extends BaseActivity {
    private FlexibleGuideOpenTimeBinding binding;
    private DayAdapter dayAdapter2;
    /**
     * Days parsed from "dateweek"; dayAdapter2 displays them and submit sends them on as JSON.
     */
    private List<DayEntity> weekChooses = new ArrayList<>();
    /**
     * Indexes returned by the duration dialog; minIndex counts ten-minute steps, since the label
     * code multiplies it by 10.
     */
    private int hourIndex = 0;
    private int minIndex = 0;
    /**
     * Entries configured on earlier rounds, carried through unchanged to the next screen.
     */
    List<CarefulCheckTimeEntity.WeekData> weekDataLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = FlexibleGuideOpenTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with unregister in onDestroy; without registration updateModel never receives a
        // FinishEvent.
        EventBus.getDefault().register(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_novice_config_open_duration);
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
        // A missing or empty extra leaves weekChooses empty, so the grid shows no days.
        if (!TextUtils.isEmpty(dateweek)) {
            List<DayEntity> dayEntityList = new Gson().fromJson(dateweek, new TypeToken<List<DayEntity>>() {
            }.getType());
            weekChooses.addAll(dayEntityList);
        }

        String weekDataListsData = getIntent().getStringExtra("weekDataLists");
        if (!TextUtils.isEmpty(weekDataListsData)) {
            weekDataLists.addAll(new Gson().fromJson(weekDataListsData, new TypeToken<List<CarefulCheckTimeEntity.WeekData>>() {
            }.getType()));
        }

        // The empty listener together with setClickable(false) makes this grid display-only.
        dayAdapter2 = new DayAdapter(weekChooses, new DayAdapter.OnDayClickListener() {
            @Override
            public void onClick(String day, int position) {
            }
        });
        dayAdapter2.setClickable(false);

        // Four columns with vertical scrolling turned off, so the grid lays out at full height
        // inside the surrounding page.
        binding.recyclerViewDay.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerViewDay.setNestedScrollingEnabled(false);
        binding.recyclerViewDay.setAdapter(dayAdapter2);
        initClickListeners();
    }

    private void initClickListeners() {
        binding.tvCancel.setOnClickListener(view -> finish());
        binding.btnSubmit.setOnClickListener(view -> {
            // An empty duration label means nothing has been chosen yet, so submit stops with a
            // dialog.
            if (TextUtils.isEmpty(binding.tvUsedTime.getText().toString())) {
                showDialogMain(R.string.tip_you_have_unconfigured_open_duration);
                return;
            }
            // Only the two indexes go into this WeekData; the days and earlier entries travel as
            // separate extras.
            CarefulCheckTimeEntity.WeekData weekData = new CarefulCheckTimeEntity.WeekData();
            weekData.hourIndex = hourIndex;
            weekData.minIndex = minIndex;
            startActivity(new Intent(this, FlexibleGuideControlTimeActivity.class)
                    .putExtra("dateweek", new Gson().toJson(weekChooses))
                    .putExtra("weekData", new Gson().toJson(weekData))
                    .putExtra("weekDataLists", new Gson().toJson(weekDataLists))
            );
        });

        binding.llChooseUseTime.setOnClickListener(view -> {
            // 弹出使用时长选择框
            SelectUseTimeDialog selectUseTimeDialog = new SelectUseTimeDialog(this);
            // Builds the label from the indexes, e.g. hIndex 2 and mIndex 3 give "2" plus the hour
            // label and "30" plus the minutes label; both zero fall back to the zero-minutes
            // label.
            selectUseTimeDialog.setOnClickListener((hIndex, mIndex) -> {
                hourIndex = hIndex;
                minIndex = mIndex;
                String timeText = "";
                if (hourIndex > 0) {
                    timeText = hourIndex + getString(R.string.selectusetime_dlg_str_001);
                }
                if (minIndex > 0) {
                    timeText += minIndex * 10 + getString(R.string.str_minutes);
                }
                if (TextUtils.isEmpty(timeText)) {
                    timeText = getString(R.string.label_0_mins);
                }
                binding.tvUsedTime.setText(timeText);
            });
            // The current label text is handed to the dialog along with the activity.
            selectUseTimeDialog.showM(this, binding.tvUsedTime.getText().toString());
        });

        // Same dialog and label logic as the row above, so tapping either the row or the label
        // behaves the same way.
        binding.tvUsedTime.setOnClickListener(view -> {
            // 弹出使用时长选择框
            SelectUseTimeDialog selectUseTimeDialog = new SelectUseTimeDialog(this);
            selectUseTimeDialog.setOnClickListener((hIndex, mIndex) -> {
                hourIndex = hIndex;
                minIndex = mIndex;
                String timeText = "";
                if (hourIndex > 0) {
                    timeText = hourIndex + getString(R.string.selectusetime_dlg_str_001);
                }
                if (minIndex > 0) {
                    timeText += minIndex * 10 + getString(R.string.str_minutes);
                }
                if (TextUtils.isEmpty(timeText)) {
                    timeText = getString(R.string.label_0_mins);
                }
                binding.tvUsedTime.setText(timeText);
            });
            selectUseTimeDialog.showM(this, binding.tvUsedTime.getText().toString());
        });
    }

    /**
     * Delivered on the main thread because it finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModel(FinishEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and replaces the listeners set in initView with equivalent ones.
        initClickListeners();
    }
}
