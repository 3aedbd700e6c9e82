/*
 * First step of a guided setup: shows the weekdays not yet configured as a selectable grid and the
 * already configured days in a second, read-only grid. Configured entries arrive as JSON in
 * "weekDataLists", and their week numbers decide which grid each of the seven days goes into.
 * Submit sends the checked free days as "dateweek", together with the configured entries, to
 * FlexibleGuideOpenTimeActivity. The log link opens FlexibleControlPreviewActivity with those
 * entries. Registering on EventBus in onCreate lets a FinishEvent close the screen.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.DayAdapter;
import app.ui.binding.FlexibleGuideWeekBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

public class FlexibleGuideWeekActivity extends BaseActivity {
    private FlexibleGuideWeekBinding binding;
    private DayAdapter dayAdapter;
    private DayAdapter dayAdapter2;
    /**
     * weekNotChooses holds the selectable days whose check flag taps toggle; weekChooses holds the
     * locked, already configured days.
     */
    private List<DayEntity> weekNotChooses = new ArrayList<>();
    private List<DayEntity> weekChooses = new ArrayList<>();
    List<CarefulCheckTimeEntity.WeekData> weekDataLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = FlexibleGuideWeekBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        EventBus.getDefault().register(this);
        setToolbarTitle(R.string.label_novice_config_select_date);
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
        dayAdapter = new DayAdapter(weekNotChooses, new DayAdapter.OnDayClickListener() {
            @Override
            public void onClick(String day, int position) {
                // Flips the check flag in place, and submit reads it later; notifyDataSetChanged
                // redraws the whole grid.
                weekNotChooses.get(position).check = !weekNotChooses.get(position).check;
                dayAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerViewDay.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerViewDay.setNestedScrollingEnabled(false);
        binding.recyclerViewDay.setAdapter(dayAdapter);


        // The empty listener plus setClickable(false) keeps the configured-days grid read-only.
        dayAdapter2 = new DayAdapter(weekChooses, new DayAdapter.OnDayClickListener() {
            @Override
            public void onClick(String day, int position) {
            }
        });
        dayAdapter2.setClickable(false);
        binding.recyclerViewDay2.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerViewDay2.setNestedScrollingEnabled(false);
        binding.recyclerViewDay2.setAdapter(dayAdapter2);
        String weekDataListsData = getIntent().getStringExtra("weekDataLists");
        // Ordered Monday to Sunday so that week value 1 maps to index 0; week numbers are
        // therefore expected to run from 1 to 7.
        String[] weeks = new String[]{
                getString(R.string.str_monday),
                getString(R.string.str_tuesday),
                getString(R.string.str_wednesday),
                getString(R.string.str_thursday),
                getString(R.string.str_friday),
                getString(R.string.str_saturday),
                getString(R.string.str_sunday)
        };
        List<Integer> weeksConfiged = new ArrayList<>();
        // With configured data, each entry becomes a locked, unchecked day in the second grid, the
        // tip is hidden and the log link is shown; without it, all seven days end up selectable.
        if (!TextUtils.isEmpty(weekDataListsData)) {
            List<CarefulCheckTimeEntity.WeekData> weekDataListConfiged = new Gson().fromJson(weekDataListsData, new TypeToken<List<CarefulCheckTimeEntity.WeekData>>() {
            }.getType());
            for (CarefulCheckTimeEntity.WeekData weekData : weekDataListConfiged) {
                weeksConfiged.add(weekData.week);
                DayEntity dayEntity = new DayEntity();
                dayEntity.week = weekData.week;
                // Label lookup by week number, e.g. week 3 reads weeks[2], the Wednesday string.
                dayEntity.day = weeks[dayEntity.week - 1];
                dayEntity.check = false;
                dayEntity.canCheck = false;
                weekChooses.add(dayEntity);
            }
            weekDataLists.addAll(weekDataListConfiged);
            binding.tvTip2.setVisibility(View.GONE);
            binding.tvShowLog.setVisibility(View.VISIBLE);
        }
        // Every day from 1 to 7 not already configured becomes a free, checkable entry, e.g.
        // configured weeks {1, 5} leave 2, 3, 4, 6 and 7 selectable.
        for (int i = 1; i <= 7; i++) {
            if (!weeksConfiged.contains(i)) {
                DayEntity dayEntity = new DayEntity();
                dayEntity.week = i;
                dayEntity.day = weeks[i - 1];
                dayEntity.check = false;
                dayEntity.canCheck = true;
                weekNotChooses.add(dayEntity);
            }
        }
        initClickListeners();
    }

    private void initClickListeners() {
        binding.tvShowLog.setOnClickListener(view -> {
            startActivity(new Intent(this, FlexibleControlPreviewActivity.class)
                    .putExtra("weekDataLists", new Gson().toJson(weekDataLists))
            );
        });
        binding.tvCancel.setOnClickListener(view -> {
            finish();
        });

        // Gathers only the checked free days; if none are checked, a dialog is shown and the
        // screen stays.
        binding.btnSubmit.setOnClickListener(view -> {
            List<DayEntity> dayEntityList = new ArrayList<>();
            for (int i = 0; i < weekNotChooses.size(); i++) {
                DayEntity dayEntity = weekNotChooses.get(i);
                if (dayEntity.check) {
                    dayEntityList.add(dayEntity);
                }
            }
            if (dayEntityList.size() == 0) {
                showDialogMain(R.string.tip_please_select_config_date_first);
                return;
            }
            // The configured entries are serialized again as they were received, so the next
            // screens can carry them forward.
            startActivity(new Intent(this, FlexibleGuideOpenTimeActivity.class)
                    .putExtra("dateweek", new Gson().toJson(dayEntityList))
                    .putExtra("weekDataLists", new Gson().toJson(weekDataLists))
            );
        });
    }

    /**
     * A FinishEvent closes this step on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModel(FinishEvent event) {
        finish();
    }
}
