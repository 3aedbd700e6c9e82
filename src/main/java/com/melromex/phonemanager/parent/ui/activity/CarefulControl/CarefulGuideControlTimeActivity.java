/*
 * Lets the user build the list of time segments that will apply to the days picked on the previous
 * screen, then adds one week entry per picked day to the configurations already gathered and moves
 * on. The picked days and earlier entries arrive as JSON intent extras ("dateweek",
 * "weekDataLists"). Segments are edited in CarefulControlAddTimeActivity and come back as an
 * EventBus post of a segment list, which updateModel handles. onCreate runs initView first because
 * it builds the segment adapter that the delete, click and updateModel paths all refresh; initView
 * then calls updateView, which reads the extras and wires the buttons. Submitting posts
 * CloseEvent2 and opens either day selection again or the preview.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.response.FamilyPolicySegmentWeekReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CarefulGuideControlTimeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CloseEvent2;

import app.adapter.DayAdapter;
import app.adapter.SegmentAdapter;

/**
 * 设置所选日期的管控时间段
 */
public class CarefulGuideControlTimeActivity extends BaseActivity {


    private CarefulGuideControlTimeBinding binding;
    private SegmentAdapter carefulPlayTimeAdapter;
    private List<SegmentEntity> playTime = new ArrayList<>();
    private DayAdapter dayAdapter2;
    private List<DayEntity> weekChooses = new ArrayList<>();
    /**
     * Index of the segment opened for editing, or -1 when none is being edited.
     */
    private int notifyPosition = -1;
    /**
     * Entries from earlier rounds, read from the intent, plus the ones next() appends for the days
     * picked here; the whole list is passed on as JSON.
     */
    List<FamilyPolicySegmentWeekReq> weekDataLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CarefulGuideControlTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMainBar(0, true);
        // Paired with unregister in onDestroy; while registered, updateModel receives segment
        // lists posted from the add-time screen.
        EventBus.getDefault().register(this);
        setRootViewFitsSystemWindows(this);

        setToolbarTitle(R.string.label_novice_config_set_time);
        setBackButton();
        initView();
        showDemoView();
    }

    private void initView() {

        carefulPlayTimeAdapter = new SegmentAdapter(playTime, new SegmentAdapter.SegmentListener() {
            @Override
            public void delete(int position) {
                // A delete shifts later indexes down, so any remembered edit position would point
                // at the wrong row and is cleared.
                notifyPosition = -1;
                playTime.remove(position);
                carefulPlayTimeAdapter.notifyDataSetChanged();
                // tvTip3 is visible only while the segment list is empty.
                if (playTime.size() == 0) {
                    binding.tvTip3.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTip3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(int position, SegmentEntity model) {
                notifyPosition = position;

                // Only the tapped row is marked checked before the list is serialized, so the edit
                // screen gets the full list, the selection flag, the tapped segment and its
                // position.
                for (int i = 0; i < playTime.size(); i++) {
                    if (i != position) {
                        playTime.get(i).isCheck = false;
                    } else {
                        playTime.get(i).isCheck = true;
                    }
                }
                startActivity(
                        new Intent(CarefulGuideControlTimeActivity.this, CarefulControlAddTimeActivity.class)
                                .putExtra("playTime", new Gson().toJson(playTime))
                                .putExtra("dataBean", new Gson().toJson(model))
                                .putExtra("notifyPosition", notifyPosition)
                );
                if (playTime.size() == 0) {
                    binding.tvTip3.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTip3.setVisibility(View.GONE);
                }
                carefulPlayTimeAdapter.notifyDataSetChanged();
            }


        });

        binding.recyclerViewTime.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerViewTime.setNestedScrollingEnabled(false);
        binding.recyclerViewTime.setAdapter(carefulPlayTimeAdapter);
        updateView();
    }


    /**
     * Each picked day gets its own new list holding the current segments. Later changes to
     * playTime then don't change entries already appended, though the segment objects themselves
     * are shared.
     */
    private void next() {
        for (DayEntity d : weekChooses) {
            FamilyPolicySegmentWeekReq model = new FamilyPolicySegmentWeekReq();
            model.setWeek(d.week);
            model.setFamilyPolicySegmentList(new ArrayList<>(playTime));
            weekDataLists.add(model);
        }


        // Posted before starting the next screen, so subscribers to CloseEvent2 can close.
        EventBus.getDefault().post(new CloseEvent2());
        // 已配置少于6天时继续选择其余日期，否则进入预览
        if (weekDataLists.size() < 6) {
            startActivity(new Intent(this, CarefulGuideWeekActivity.class)
                    .putExtra("weekDataLists", new Gson().toJson(weekDataLists)));
            finish();
        } else {
            startActivity(new Intent(CarefulGuideControlTimeActivity.this, CarefulGuidePreviewActivity.class)
                    .putExtra("weekDataLists", new Gson().toJson(weekDataLists)));
            finish();
        }

    }

    private void setupClickListeners() {
        // Adding passes only the current list, with no dataBean or notifyPosition, unlike an edit
        // started from a row tap.
        binding.tvAddTime.setOnClickListener(v -> startActivity(
                new Intent(this, CarefulControlAddTimeActivity.class)
                        .putExtra("playTime", new Gson().toJson(playTime))
        ));

        binding.tvCancel.setOnClickListener(v -> finish());

        binding.btnSubmit.setOnClickListener(v -> {
            // An empty segment list goes through only after the user confirms in a dialog;
            // confirming calls next(), so each picked day is stored with zero segments.
            if (playTime.isEmpty()) {
                new ContractSuccessDialog(this).setData(
                        getString(R.string.str_confirm_2),
                        getString(R.string.str_cancel),
                        getString(R.string.msg_not_set_mode_time_all_day_control_confirm_next),
                        ""
                ).setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                    @Override
                    public void click() {
                        next();
                    }
                }).show();

            } else {
                next();
            }
        });


    }


    /**
     * A missing or empty extra is skipped, leaving that list empty rather than failing.
     */
    private void updateView() {
        String dayData = getIntent().getStringExtra("dateweek");
        if (!TextUtils.isEmpty(dayData)) {
            List<DayEntity> dayEntities = new Gson().fromJson(dayData, new TypeToken<List<DayEntity>>() {
            }.getType());
            weekChooses.addAll(dayEntities);

        }
        String weekDataLists = getIntent().getStringExtra("weekDataLists");

        if (!TextUtils.isEmpty(weekDataLists)) {
            List<FamilyPolicySegmentWeekReq> weekDataListModel = new Gson().fromJson(weekDataLists, new TypeToken<List<FamilyPolicySegmentWeekReq>>() {
            }.getType());
            this.weekDataLists.addAll(weekDataListModel);
        }
        dayAdapter2 = new DayAdapter(weekChooses, new DayAdapter.OnDayClickListener() {
            @Override
            public void onClick(String name, int position) {

            }
        });

        // The day grid only shows the picked days. Clicks are disabled, it uses 4 columns, and
        // vertical scrolling is off so it sizes inside the page instead of scrolling on its own.
        dayAdapter2.setClickable(false);
        binding.recyclerViewDay.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerViewDay.setNestedScrollingEnabled(false);
        binding.recyclerViewDay.setAdapter(dayAdapter2);
        // Listeners are attached only after both extras are loaded, so next() sees the full
        // weekChooses and weekDataLists.
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (binding != null) {
            binding = null;
        }
    }

    /**
     * Replaces the whole segment list with the posted one and runs on the main thread because it
     * touches views. Because generic element types are erased, delivery depends only on the posted
     * object's List class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModel(List<SegmentEntity> playTime) {
        this.playTime.clear();
        this.playTime.addAll(playTime);
        carefulPlayTimeAdapter.notifyDataSetChanged();
        if (playTime.size() == 0) {
            binding.tvTip3.setVisibility(View.VISIBLE);
        } else {
            binding.tvTip3.setVisibility(View.GONE);
        }
    }

}
