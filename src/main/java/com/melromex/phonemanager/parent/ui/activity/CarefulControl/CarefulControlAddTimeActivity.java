/*
 * Lets the user add a time segment, or edit an existing one, that runs a chosen mode, then checks
 * it against the caller's other segments and hands back the merged list. The intent extras
 * "playTime" (JSON list of all segments), "dataBean" (JSON of the segment being edited) and
 * "notifyPosition" (its index) seed the state. The mode chooser and the two time pickers all write
 * into one shared mSegmentEntity. On submit, a segment whose start is after its end is split at
 * midnight, and validateAndSave rejects overlaps. On success it sorts by start, posts the list on
 * EventBus and finishes. The mode list adds server modes, which are reloaded whenever a
 * ModelRefreshEvent arrives.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CarefulPlayTimePickerDialog;
import com.melromex.phonemanager.parent.ui.view.CarefulSegmentationDialog;
import com.melromex.phonemanager.parent.ui.view.ChooseCareModelPopuWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.adapter.CarefulModelAdapter2;
import event.ModelRefreshEvent;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;
import app.ui.binding.CarefulControlAddBinding;
import app.util.DateUtils;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarefulControlAddTimeActivity extends BaseActivity {

    private CarefulControlAddBinding binding;

    /**
     * The segment being built; it stays null until dataBean is parsed or the user touches a picker
     * or the mode chooser, each of which creates it on demand.
     */
    private SegmentEntity mSegmentEntity = null;
    private long pageViewTime = 0;
    /**
     * Index in playTime of the segment being edited. It is -1 when adding, which matches no index,
     * so every existing segment is checked for overlap.
     */
    private int notifyPosition = -1;
    /**
     * Every segment from the caller; after a successful save its contents are replaced by the
     * merged, sorted list, and this same list object is posted.
     */
    private List<SegmentEntity> playTime = new ArrayList<>();
    /**
     * Server-side modes appended after the built-in ones in the chooser; it stays empty while
     * isLogin() is false because getModelList returns early.
     */
    private List<CarefulModelEntity> baseModelList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMainBar(0, true);
        binding = CarefulControlAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration lets updateModel receive ModelRefreshEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setRootViewFitsSystemWindows(this);
        setBackButton();
        initView();

        // The request is asynchronous, so a chooser opened before it returns lists only the
        // built-in modes.
        getModelList();

        showDemoView();

        setupClickListeners();

    }

    /**
     * 初始化intent数据
     */
    private void initView() {

        // An empty dataBean means add mode; otherwise it holds one SegmentEntity as JSON.
        String dataBean = getIntent().getStringExtra("dataBean");
        String playTimes = getIntent().getStringExtra("playTime");
        notifyPosition = getIntent().getIntExtra("notifyPosition", -1);
        if (!TextUtils.isEmpty(playTimes)) {
            // The TypeToken keeps the generic element type so Gson builds SegmentEntity objects
            // rather than maps.
            List<SegmentEntity> list = new Gson().fromJson(playTimes, new TypeToken<List<SegmentEntity>>() {
            }.getType());
            playTime.addAll(list);
        }
        if (TextUtils.isEmpty(dataBean)) {
            setToolbarTitle(R.string.str_add_period);
        } else {
            setToolbarTitle(R.string.action_modify_period);
            // In edit mode the parsed segment becomes mSegmentEntity, so submitting without
            // changes resubmits it; the times shown come straight from its beginTime and endTime.
            mSegmentEntity = new Gson().fromJson(dataBean, SegmentEntity.class);
            binding.tvModel.setText(mSegmentEntity.name);
            binding.tvStartTime.setText(mSegmentEntity.beginTime);
            binding.tvEndTime.setText(mSegmentEntity.endTime);
        }
    }

    private void setupClickListeners() {
        // 选择策略
        binding.llChooseModel.setOnClickListener(v -> {
            // The list is rebuilt on every click so it reflects the latest contents of
            // baseModelList.
            List<CarefulModelEntity> allModelList = new ArrayList<>();
            // Ids -999, -1, 1 and 0 tag the built-in entries; only -999 is refused when picked.
            allModelList.add(new CarefulModelEntity(getString(R.string.str_control_mode), R.mipmap.icon_care_control_model, "#FF951C", -999L));
            allModelList.add(new CarefulModelEntity(getString(R.string.str_open_mode), R.mipmap.icon_care_open_model, "#1BAD53", -1L));
            if (!isLogin()) {
                allModelList.add(new CarefulModelEntity(getString(R.string.str_study_mode), R.mipmap.icon_care_study_model, "#5389E6", 1L));
            }
            allModelList.add(new CarefulModelEntity(getString(R.string.label_sleep_mode), R.mipmap.icon_care_sleep_model, "#AB53E6", 0L));
            allModelList.addAll(baseModelList);
            new ChooseCareModelPopuWindow(this, allModelList, new CarefulModelAdapter2.CarefulModelClickListener() {
                        @Override
                        public void onItemClick(CarefulModelEntity model) {
                            if (model.id == -999L) {   //虚拟出来的全天模式，默认有的,不需要添加
                                showDialogMain(getString(R.string.tip_all_day_default_control_mode_no_need_add));
                                return;
                            }
                            if (mSegmentEntity == null) {
                                mSegmentEntity = new SegmentEntity();
                            }
                            mSegmentEntity.name = model.name;
                            mSegmentEntity.parentControlledModeId = model.id;
                            mSegmentEntity.modeColour = model.modeColour;
                            // Entries with a positive iconId use their own icon and colour; the
                            // rest get the generic icon and fixed grey text.
                            if (model.iconId > 0) {
                                binding.tvModel.setTextColor(Color.parseColor(model.modeColour));
                                Glide.with(CarefulControlAddTimeActivity.this).load(model.iconId).into(binding.labelIcon);
                            } else {
                                Glide.with(CarefulControlAddTimeActivity.this).load(R.mipmap.icon_care_other_model).into(binding.labelIcon);
                                binding.tvModel.setTextColor(Color.parseColor("#323232"));
                            }
                            binding.tvModel.setText(model.name);
                        }
                    })
                    .show(binding.llChooseModel);
        });

        // 选择开始时间
        binding.llChooseStartTime.setOnClickListener(v -> {
            try {
                if (mSegmentEntity == null) {
                    mSegmentEntity = new SegmentEntity();
                }
                // Empty fields default to 00:00 and 24:00, so the first picker opens over the
                // whole day.
                String start = binding.tvStartTime.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    start = "00:00";
                }
                String end = binding.tvEndTime.getText().toString();
                if (TextUtils.isEmpty(end)) {
                    end = "24:00";
                }
                CarefulPlayTimePickerDialog carefulPlayTimePickerDialog = new CarefulPlayTimePickerDialog(this);
                // The start listener passes 0 here and the end listener passes 1; apart from that
                // both set up the same dialog and the same select handling.
                carefulPlayTimePickerDialog.initView(this, 0, start, end);
                carefulPlayTimePickerDialog.setOnClickListener(new CarefulPlayTimePickerDialog.OnSelectListener() {
                    @Override
                    public void select(String startTime, String endTime) {
                        // An end value that carries the carefulcontroladdtime_act_str_001 text is
                        // accepted only when the start parses strictly later than the end with
                        // that text removed; otherwise a tip is shown and nothing is stored.
                        if (endTime.contains(getString(R.string.carefulcontroladdtime_act_str_001)) && DateUtils.parseTime(startTime) <= DateUtils.parseTime(endTime.replace(getString(R.string.carefulcontroladdtime_act_str_001), ""))) {
                            showDialogMain(R.string.tip_time_period_config_incorrect_please_reconfig);
                            return;
                        }
                        binding.tvStartTime.setText(startTime);
                        mSegmentEntity.beginTime = startTime;
                        mSegmentEntity.startTimeL = DateUtils.parseTime(startTime);
                        binding.tvEndTime.setText(endTime);
                        // The marker text is stripped from the stored endTime and endTimeL but
                        // kept in the displayed text.
                        mSegmentEntity.endTime = endTime.replace(getString(R.string.carefulcontroladdtime_act_str_001), "");
                        mSegmentEntity.endTimeL = DateUtils.parseTime(endTime.replace(getString(R.string.carefulcontroladdtime_act_str_001), ""));
                    }
                });
                carefulPlayTimePickerDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 选择结束时间
        binding.llChooseEndTime.setOnClickListener(v -> {
            try {
                if (mSegmentEntity == null) {
                    mSegmentEntity = new SegmentEntity();
                }
                String start = binding.tvStartTime.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    // With no start chosen yet, the end click is redirected to the start picker
                    // instead.
                    binding.llChooseStartTime.performClick();
                    return;
                }
                String end = binding.tvEndTime.getText().toString();
                if (TextUtils.isEmpty(end)) {
                    // With no end yet, the picker opens at the start time.
                    end = start;
                }
                CarefulPlayTimePickerDialog carefulPlayTimePickerDialog = new CarefulPlayTimePickerDialog(this);
                carefulPlayTimePickerDialog.initView(this, 1, start, end);
                carefulPlayTimePickerDialog.setOnClickListener(new CarefulPlayTimePickerDialog.OnSelectListener() {
                    @Override
                    public void select(String startTime, String endTime) {
                        if (endTime.contains(getString(R.string.carefulcontroladdtime_act_str_001)) && DateUtils.parseTime(startTime) <= DateUtils.parseTime(endTime.replace(getString(R.string.carefulcontroladdtime_act_str_001), ""))) {
                            showDialogMain(R.string.tip_time_period_config_incorrect_please_reconfig);
                            return;
                        }
                        binding.tvStartTime.setText(startTime);
                        mSegmentEntity.beginTime = startTime;
                        mSegmentEntity.startTimeL = DateUtils.parseTime(startTime);
                        binding.tvEndTime.setText(endTime);
                        mSegmentEntity.endTime = endTime.replace(getString(R.string.carefulcontroladdtime_act_str_001), "");
                        mSegmentEntity.endTimeL = DateUtils.parseTime(endTime.replace(getString(R.string.carefulcontroladdtime_act_str_001), ""));
                    }
                });
                carefulPlayTimePickerDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 提交
        binding.btnSubmit.setOnClickListener(v -> {
            try {
                // A name is set only by the mode chooser or by an edited dataBean, so times alone
                // cannot be submitted.
                if (mSegmentEntity == null || TextUtils.isEmpty(mSegmentEntity.name)) {
                    showDialogMain(R.string.tip_please_set_execute_strategy);
                } else {
                    if (!TextUtils.isEmpty(mSegmentEntity.beginTime) && !TextUtils.isEmpty(mSegmentEntity.endTime)) {
                        // Both long values are recomputed from the strings, so stale startTimeL
                        // and endTimeL values are never used for the split decision.
                        long startTime = DateUtils.parseTime(mSegmentEntity.beginTime);
                        long endTime = DateUtils.parseTime(mSegmentEntity.endTime);
                        mSegmentEntity.startTimeL = startTime;
                        mSegmentEntity.endTimeL = endTime;
                        List<SegmentEntity> models = new ArrayList<>();

                        if (startTime > endTime) {    //开始时间大于结束时间即跨天，弹窗提示后拆成两段
                            CarefulSegmentationDialog carefulSegmentationDialog = new CarefulSegmentationDialog(this);
                            // Saving is deferred until the dialog is dismissed; the split pieces
                            // and validateAndSave run only then.
                            carefulSegmentationDialog.setOnDismissListener(() -> {
                                Gson gson = new Gson();
                                String json = gson.toJson(mSegmentEntity);
                                // The JSON round trip yields independent copies, so editing one
                                // piece leaves mSegmentEntity and the other piece untouched. For
                                // example, 22:00-06:00 becomes 22:00-24:00 and 00:00-06:00.
                                SegmentEntity consEntit = gson.fromJson(json, SegmentEntity.class);
                                consEntit.endTime = "24:00";
                                consEntit.endTimeL = DateUtils.parseTime(consEntit.endTime);
                                models.add(consEntit);

                                SegmentEntity consEntit1 = gson.fromJson(json, SegmentEntity.class);
                                consEntit1.beginTime = "00:00";
                                // This copy still carries the original startTimeL; validateAndSave
                                // recomputes it from the new beginTime.
                                models.add(consEntit1);

                                validateAndSave(models);
                            });
                            carefulSegmentationDialog.show();


                        } else {  //如果开始时间不大于结束时间  正常计算
                            // The same-day case passes mSegmentEntity itself rather than a copy.
                            models.add(mSegmentEntity);
                            validateAndSave(models);
                        }
                    } else {
                        showDialogMain(R.string.tip_please_set_complete_start_end_time);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 修改模式
        binding.tvMotifyModel.setOnClickListener(v -> {
            // Opens mode management on top of this screen; changes made there reach this screen
            // only through ModelRefreshEvent.
            Intent intent = new Intent(CarefulControlAddTimeActivity.this, CarefulControlListActivity.class);
            startActivity(intent);
        });

    }

    private void validateAndSave(List<SegmentEntity> models) {
        // Copies every caller segment except the one at notifyPosition, so an edited segment is
        // never compared with its own old version.
        List<SegmentEntity> temp = new ArrayList<>();
        if (playTime != null && playTime.size() > 0) {
            for (int i = 0; i < playTime.size(); i++) {
                if (notifyPosition != i) {
                    temp.add(playTime.get(i));
                }
            }
        }
        // startTimeL is refreshed on both sides before each overlaps call. The first conflict
        // logs, shows a tip and returns, leaving playTime unchanged and the screen open.
        for (SegmentEntity cons : models) {
            cons.startTimeL = DateUtils.parseTime(cons.beginTime);
            for (SegmentEntity existing : temp) {
                existing.startTimeL = DateUtils.parseTime(existing.beginTime);
                if (cons.overlaps(existing)) {
                    Logger.logDebug("TimeOverlap", "冲突：目标 " + cons.beginTime + "-" + cons.endTime +
                            " 与 已有 " + existing.beginTime + "-" + existing.endTime);
                    showDialogMain(R.string.tip_time_period_overlap_please_reset);
                    return;
                }
            }
        }
        temp.addAll(models);
        // Sorts ascending by startTimeL; after a midnight split the 00:00 piece lands near the
        // front and the piece ending at 24:00 near the back.
        Collections.sort(temp, new Comparator<SegmentEntity>() {
            @Override
            public int compare(SegmentEntity o1, SegmentEntity o2) {
                return (int) (o1.startTimeL - o2.startTimeL);
            }
        });

        playTime.clear();
        playTime.addAll(temp);
        // Subscribers receive the playTime list instance itself, then the screen closes.
        EventBus.getDefault().post(playTime);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }

    /**
     * 验证时间
     */
    public boolean setTime(SegmentEntity cons) {
        cons.startTimeL = DateUtils.parseTime(cons.beginTime);
        List<SegmentEntity> consEntities = new ArrayList<>();
        Logger.logObject("XXXXXXXXXX1",cons);
        if (playTime.size() > 0) {
            for (int i = 0; i < playTime.size(); i++) {
                SegmentEntity existing = playTime.get(i);
                existing.startTimeL = DateUtils.parseTime(existing.beginTime);
                if (notifyPosition != i) {
                    consEntities.add(existing);
                    if (cons.overlaps(existing)) {
                        Logger.logObject("XXXXXXXXXX",existing);
                        showDialogMain(R.string.tip_time_period_overlap_please_reset);
                        return true;
                    }
                }
            }
        }
        consEntities.add(cons);
        Collections.sort(consEntities, new Comparator<SegmentEntity>() {
            @Override
            public int compare(SegmentEntity o1, SegmentEntity o2) {
                return (int) (o1.startTimeL - o2.startTimeL);
            }
        });
        playTime.clear();
        playTime.addAll(consEntities);
        EventBus.getDefault().post(playTime);
        finish();

        return false;
    }

    /**
     * @param m 模式变更后刷新模式列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModel(ModelRefreshEvent event) {
        getModelList();
    }

    /**
     * 获取模式
     */
    private void getModelList() {
        try {
            if (!isLogin()) {
                return;
            }
            ((ObservableLife) NetServer.getInstance().getCarefulControlModel(MyApplication.getMyApplication().getKidId(), 0).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe((Consumer<List>) models -> {
             baseModelList.clear();
             baseModelList.addAll(models);
        }, (Consumer<Throwable>) throwable -> {});
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
