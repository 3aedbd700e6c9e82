/*
 * Lets a parent create or edit a fine-grained control policy for the current child by choosing a
 * controlled-app mode, a set of weekdays and a list of time segments, then saving or deleting it
 * through NetServer. onCreate builds the views and adapters in initView, which ends by calling
 * initIntent to seed the eight day entries and, in edit mode, load the stored policy. initListener
 * then wires the buttons to the views and adapters created there. The lists dayList, times and
 * mListApp back the three grids. Changing the mode, days or segments re-runs checkTime, whose
 * server message is kept in checkMsg and blocks onSaveClick while non-empty.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import app.adapter.AppListAdapter3;
import app.adapter.CarefulTimeAdapter;
import app.adapter.DayAdapter;
import com.melromex.phonemanager.parent.ui.view.CarefulControlTimePickerDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import app.util.EventTracker;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;
import rxhttp.wrapper.exception.ParseException;

/**
 * 精细管控  编辑模式页面
 */
@Deprecated
public class CarefulModelAddActivity extends BaseActivity {


    private TextView action_right_tv;
    /**
     * Created lazily in showDeleteConfirm and reused for later confirmations.
     */
    private CommonDialog commonDialog;

    private DayAdapter dayAdapter;
    private RecyclerView mRecyclerViewDay;
    /**
     * Eight entries built in initIntent from dayNames; index 0 is the "every day" choice and
     * indexes 1 to 7 are single weekdays, and those indexes are sent as week numbers.
     */
    private List<DayEntity> dayList = new ArrayList<>();
    /**
     * Labels in the same order as dayList, so the position of a name is also its week number.
     */
    private String[] dayNames = {"每天", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};


    private LinearLayout llAdd;


    private RecyclerView mRecyclerViewTime;
    private CarefulTimeAdapter carefulTimeAdapter;
    /**
     * Segments shown in the time grid; the last element is the empty placeholder added in initView
     * that renders as the add tile, so the real segments are every element before it and a size of
     * 1 means none were chosen.
     */
    private List<SegmentEntity> times = new ArrayList<>();

    private LinearLayout llControl;
    private TextView tvTitle;
    private TextView tvAppCount;
    private AppListAdapter3 appListAdapter;
    private RecyclerView mRecyclerViewApp;
    private ImageView ivDelete;
    private TextView tvFinish;
    private LinearLayout llDelete;
    private TextView tvDelete;


    /**
     * Preview of the chosen mode's controlled apps, capped at the first five entries, while
     * tvAppCount shows the full count.
     */
    private List<PersonalAppEntity> mListApp = new ArrayList<>();
    private List<CarefulModelEntity> mList = new ArrayList<>();
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    private FamilyTimePolicyEntity carefulEntity;

    /**
     * 模式ID
     */
    private long modelId = -1;

    /**
     * 选择模式返回码
     */
    private final int SelectRequest = 102;
    /**
     * 精细管控模式实体类
     */
    private CarefulModelEntity carefulModelEntity;

    /**
     * Set in onResume; tracked durations are the elapsed milliseconds divided by 1000, giving
     * whole seconds.
     */
    private long pageViewTime = 0;


    /**
     * initView must run before initListener because the listeners attach to views and adapters it
     * creates, and initView calls initIntent last, after dayAdapter and llDelete exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        setContentView(R.layout.activity_careful_model_add);
        setRootViewFitsSystemWindows(this);
        setBackButton();
        initView();
        initListener();
        initData();
    }

    private void initData() {

    }

    /**
     * Last conflict message returned by the server check; a non-empty value makes onSaveClick show
     * it again instead of saving.
     */
    private String checkMsg = "";

    /**
     * 检查时间冲突
     */
    private void checkTime() {
        try {
            // Nothing is checked until a mode is chosen (modelId -1), the day list exists and at
            // least one real segment sits before the placeholder; these early returns leave
            // checkMsg unchanged.
            if (modelId == -1) {
                return;
            }
            if (dayList.size() == 0) {
                return;
            }
            if (times.size() == 1) {
                return;
            }

            List<CarefulCheckTimeEntity.WeekData> mList = new ArrayList<>();
            // With "every day" checked, each week from 1 to 7 gets a copy of all real segments, so
            // two segments produce seven WeekData entries of two segments each.
            if (dayList.get(0).check) {
                for (int i = 1; i < 8; i++) {
                    CarefulCheckTimeEntity.WeekData data = new CarefulCheckTimeEntity.WeekData();
                    data.week = i;
                    // The bound of size minus one skips the trailing add placeholder.
                    for (int j = 0; j < times.size() - 1; j++) {
                        CarefulCheckTimeEntity.FamilyPlaytimePolicySegment segment = new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment();
                        segment.beginTime = times.get(j).beginTime;
                        segment.endTime = times.get(j).endTime;
                        data.familyPlaytimePolicySegmentList.add(segment);
                    }
                    mList.add(data);

                }
            } else {
                // Otherwise only checked weekdays are sent, using the list index as the week
                // number, so checking indexes 2 and 5 yields weeks 2 and 5.
                for (int i = 0; i < dayList.size(); i++) {
                    if (dayList.get(i).check) {
                        CarefulCheckTimeEntity.WeekData data = new CarefulCheckTimeEntity.WeekData();

                        data.week = i;
                        for (int j = 0; j < times.size() - 1; j++) {
                            CarefulCheckTimeEntity.FamilyPlaytimePolicySegment segment = new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment();

                            segment.beginTime = times.get(j).beginTime;
                            segment.endTime = times.get(j).endTime;
                            data.familyPlaytimePolicySegmentList.add(segment);
                        }
                        mList.add(data);
                    }
                }
            }

            // The kid id comes from the application object and the policy id extra falls back to
            // -1 when the intent lacks it; RxLife ties the subscription to this activity's
            // lifecycle.
            NetServer.getInstance().checkTime(modelId, MyApplication.getMyApplication().getKidId(),
                            0, mList, getIntent().getLongExtra("familyTimePolicyId", -1))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(msg -> {
                        // An empty message means no conflict and clears checkMsg; a non-empty one
                        // is shown at once and stored, so saving stays blocked until a later check
                        // returns empty.
                        runOnUiThread(() -> {
                            if (!TextUtils.isEmpty(msg)) {
                                showDialogBg(msg);
                            }
                            this.checkMsg = msg;
                        });
                    }, e -> {
                        // Parse errors carry a server message that is shown as is; other failures
                        // get a generic network error dialog, and checkMsg keeps its previous
                        // value.
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg("网络异常，请稍后再试");
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * @param position 被点击的时间分段位置，最后一项为添加
     */
    private void showTimePicker(String time, int position) {
        // An empty time string marks the add placeholder and opens the picker blank; otherwise the
        // text is split on "-" into start and end, so "08:00-09:30" preloads 08:00 and 09:30.
        CarefulControlTimePickerDialog dialog = new CarefulControlTimePickerDialog(this);
        // The dialog receives the live times list, placeholder included.
        dialog.setList(times);
        dialog.showM();
        if (!time.equals("")) {
            dialog.initTime(time.split("-")[0], time.split("-")[1], 0);
        }
        // Days are chosen on this page, so the dialog's day selection is hidden.
        dialog.setIdHideDay(true);
        dialog.setOnClickListener((day, startTime, endTime) -> {
            updateTimeSegment(position, day, startTime, endTime);
        });
    }

    /**
     * 更新时间分段
     */
    private void updateTimeSegment(int position, int day, String startTime, String endTime) {
        // The last position is the add placeholder: a new segment with segmentId -1 is inserted at
        // index 0, keeping the placeholder last; any other position edits that segment in place,
        // and both paths rerun the conflict check.
        if (position == times.size() - 1) {
            SegmentEntity segment = new SegmentEntity();
            segment.beginTime = startTime;
            segment.endTime = endTime;
            segment.segmentId = -1;
            times.add(0, segment);

            checkTime();
        } else {
            times.get(position).beginTime = startTime;
            times.get(position).endTime = endTime;
            checkTime();
        }
        carefulTimeAdapter.notifyDataSetChanged();
    }

    /**
     * 点击星期
     */
    private void toggleDay(String key, int day) {
        if (dayList.get(day).check) {
            dayList.get(day).check = false;
        } else {
            dayList.get(day).check = true;
        }

        // "Every day" and single weekdays exclude each other: touching index 0 clears 1 to 7
        // whether it was turned on or off, and touching any weekday clears index 0, so with 1 and
        // 3 checked, tapping 0 leaves only 0 checked.
        if (day == 0) {
            for (int i = 1; i < dayList.size(); i++) {
                dayList.get(i).check = false;
            }
        } else {
            dayList.get(0).check = false;
        }
        checkTime();
        dayAdapter.notifyDataSetChanged();
    }


    private void initIntent() {
        // Builds the eight unchecked day entries; this runs once from initView, so dayList starts
        // empty here.
        for (int i = 0; i < dayNames.length; i++) {
            DayEntity dayEntity = new DayEntity();
            dayEntity.day = dayNames[i];
            dayEntity.check = false;
            dayList.add(dayEntity);
            dayAdapter.notifyDataSetChanged();
        }
        Bundle extras = getIntent().getExtras();
        // An "add" value of 1 opens a new policy with every day preselected; any other value is
        // edit mode, which shows the delete row and loads the stored policy, and without extras
        // neither branch runs.
        if (extras != null) {
            if (extras.getInt("add") == 1) {
                setToolbarTitle("添加模式");
                dayList.get(0).check = true;
            } else {
                setToolbarTitle("编辑模式");
                llDelete.setVisibility(View.VISIBLE);

                getCarefulDetails();
            }
        }
    }

    /**
     * 获取精细管控详情
     */
    private void getCarefulDetails() {
        try {

            // The policy id extra defaults to 0 here, unlike the -1 used for the check and save
            // calls.
            NetServer.getInstance().getFamilyTimePolicyDetails(
                            getIntent().getLongExtra("familyTimePolicyId", 0))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onDetailsLoaded, this::onDetailsError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fills the page from the stored policy on the UI thread: mode id, name and app count, a
     * preview of up to five apps, the segments and the days, then refreshes all three grids.
     */
    private void onDetailsLoaded(FamilyTimePolicyEntity entity) throws Throwable {
        runOnUiThread(() -> {
            carefulEntity = entity;
            modelId = carefulEntity.parentControlledModeId;
            llControl.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            tvTitle.setText(carefulEntity.parentControlledModeName);
            tvAppCount.setText(carefulEntity.controlledAppList.size() + "个应用");

            mListApp.clear();
            if (carefulEntity.controlledAppList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    mListApp.add(carefulEntity.controlledAppList.get(i));
                }
            } else {
                mListApp.addAll(carefulEntity.controlledAppList);
            }
            // Each stored segment is inserted at index 0, which keeps the placeholder last but
            // reverses the server order: segments A, B, C end up as C, B, A, placeholder.
            for (int i = 0; i < carefulEntity.familyPlaytimePolicySegmentList.size(); i++) {
                SegmentEntity segment = new SegmentEntity();

                segment.segmentId = carefulEntity.familyPlaytimePolicySegmentList.get(i).segmentId;
                segment.beginTime = carefulEntity.familyPlaytimePolicySegmentList.get(i).beginTime;
                segment.endTime = carefulEntity.familyPlaytimePolicySegmentList.get(i).endTime;
                times.add(0, segment);
            }
            // Seven stored weekdays are shown as the single "every day" choice; otherwise each
            // stored week number is used directly as a dayList index, so weekList [1, 3] checks
            // indexes 1 and 3.
            if (carefulEntity.weekList.size() == 7) {
                dayList.get(0).check = true;
            } else {
                for (int i = 0; i < carefulEntity.weekList.size(); i++) {
                    dayList.get(carefulEntity.weekList.get(i)).check = true;
                }
            }
            appListAdapter.notifyDataSetChanged();
            dayAdapter.notifyDataSetChanged();
            carefulTimeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Server parse messages are shown verbatim and other failures get the generic network message,
     * as in the conflict check.
     */
    private void onDetailsError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showDialogBg(e.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * 编辑精细模式
     */
    private void editCareful() {
        try {
            // Builds the same week payload as checkTime: weeks 1 to 7 for "every day", otherwise
            // the checked indexes, each carrying every real segment but not the placeholder.
            List<CarefulCheckTimeEntity.WeekData> mList = new ArrayList<>();
            if (dayList.get(0).check) {
                for (int i = 1; i < 8; i++) {
                    CarefulCheckTimeEntity.WeekData data = new CarefulCheckTimeEntity.WeekData();
                    data.week = i;
                    for (int j = 0; j < times.size() - 1; j++) {
                        CarefulCheckTimeEntity.FamilyPlaytimePolicySegment segment = new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment();

                        segment.beginTime = times.get(j).beginTime;
                        segment.endTime = times.get(j).endTime;
                        data.familyPlaytimePolicySegmentList.add(segment);
                    }
                    mList.add(data);

                }
            } else {
                for (int i = 0; i < dayList.size(); i++) {
                    if (dayList.get(i).check) {

                        CarefulCheckTimeEntity.WeekData data = new CarefulCheckTimeEntity.WeekData();
                        data.week = i;
                        for (int j = 0; j < times.size() - 1; j++) {
                            CarefulCheckTimeEntity.FamilyPlaytimePolicySegment segment = new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment();
                            segment.beginTime = times.get(j).beginTime;
                            segment.endTime = times.get(j).endTime;
                            data.familyPlaytimePolicySegmentList.add(segment);
                        }
                        mList.add(data);
                    }
                }
            }

            // On success the page closes with a toast; failures show a dialog and keep the page
            // open for another try.
            NetServer.getInstance().editCarefulAndFlexible(modelId, MyApplication.getMyApplication().getKidId(), 0, mList,
                            getIntent().getLongExtra("familyTimePolicyId", -1))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((resp) -> {
                        runOnUiThread(() -> {
                            showSaveResultAndFinish();
                        });
                    }, e -> {
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg("网络异常，请稍后再试");
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * The "add" extra, read with a default of -1, picks the add or edit success text before the
     * activity finishes.
     */
    private void showSaveResultAndFinish() {
        //编辑成功
        if (getIntent().getIntExtra("add", -1) == 1) {
            showToast("添加成功");
        } else {
            showToast("修改成功");
        }
        finish();
    }

    /**
     * 初始化点击监听
     */
    private void initListener() {
        // Segment and day taps are wired in initView through the adapter constructors; only the
        // buttons and the segment delete callback are attached here.
        action_right_tv.setOnClickListener(this::onSaveClick);
        llAdd.setOnClickListener(this::onSelectModelClick);
        llControl.setOnClickListener(this::onControlClick);
        ivDelete.setOnClickListener(this::enterDeleteMode);
        tvFinish.setOnClickListener(this::exitDeleteMode);
        carefulTimeAdapter.setOnDeleteListener(this::removeTimeSegment);
        tvDelete.setOnClickListener(this::showDeleteConfirm);
    }

    /**
     * 删除时间分段
     */
    private void removeTimeSegment(int position) {
        // Removes the segment at the adapter position and reruns the conflict check so a conflict
        // that came from it can clear.
        times.remove(position);
        checkTime();
        carefulTimeAdapter.notifyDataSetChanged();
    }

    private void initView() {
        action_right_tv = findViewById(R.id.action_right_tv);

        mRecyclerViewDay = findViewById(R.id.mRecyclerViewDay);

        llAdd = findViewById(R.id.llAdd);

        mRecyclerViewTime = findViewById(R.id.mRecyclerViewTime);

        llControl = findViewById(R.id.llControl);
        tvTitle = findViewById(R.id.tvTitle);
        tvAppCount = findViewById(R.id.tvAppCount);
        mRecyclerViewApp = findViewById(R.id.mRecyclerViewApp);
        ivDelete = findViewById(R.id.ivDelete);
        tvFinish = findViewById(R.id.tvFinish);
        llDelete = findViewById(R.id.llDelete);
        tvDelete = findViewById(R.id.tvDelete);

        // 末尾的空分段作为“添加”项占位
        times.add(new SegmentEntity());

        // Tapping a segment tile passes its time text and position to the picker.
        carefulTimeAdapter = new CarefulTimeAdapter(times, (time, position) -> {
            showTimePicker(time, position);
        });
        // Three-column grid with vertical scrolling turned off, and nested scrolling is also
        // disabled below, so the outer page does the scrolling.
        mRecyclerViewTime.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        carefulTimeAdapter.setShowAdd(true);

        mRecyclerViewTime.setNestedScrollingEnabled(false);
        mRecyclerViewTime.setAdapter(carefulTimeAdapter);

        dayAdapter = new DayAdapter(dayList, (key, day) -> {
            toggleDay(key, day);
        });
        // Four-column grid for the eight day entries, made non-scrolling the same way as the time
        // grid.
        mRecyclerViewDay.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewDay.setNestedScrollingEnabled(false);
        mRecyclerViewDay.setAdapter(dayAdapter);

        // 初始化模式内容相关操作
        appListAdapter = new AppListAdapter3(mListApp) {
        };
        // Five columns, so the preview of at most five apps fits on one row.
        mRecyclerViewApp.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerViewApp.setNestedScrollingEnabled(false);
        mRecyclerViewApp.setAdapter(appListAdapter);
        mRecyclerViewApp.setClickable(false);
        // Runs last because it notifies dayAdapter and shows llDelete, both set up above.
        initIntent();
    }


    /**
     * 退出删除模式
     */
    private void exitDeleteMode(View view) {

        // Parents with role 2 are refused with a toast before the grid changes.
        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
            showToast("守护员角色没有该权限喔~");
            return;
        }

        // Hides the delete controls on the segment tiles and swaps the finish text back for the
        // delete icon.
        carefulTimeAdapter.setShowDelete(false);

        carefulTimeAdapter.notifyDataSetChanged();
        ivDelete.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
    }

    /**
     * 进入删除模式
     */
    private void enterDeleteMode(View view) {
        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
            showToast("守护员角色没有该权限喔~");
            return;
        }

        // Shows delete controls on the segment tiles; each removal then goes through
        // removeTimeSegment.
        carefulTimeAdapter.setShowDelete(true);

        carefulTimeAdapter.notifyDataSetChanged();

        tvFinish.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.GONE);
    }


    /**
     * 选择模式
     */
    private void onSelectModelClick(View view) {

        // The tracked duration is whole seconds since the last onResume.
        EventTracker.trackPageDuration(this, "编辑模式", "精细管控", (System.currentTimeMillis() - pageViewTime) / 1000, "选择模式");

        // Opens the mode list; the chosen mode comes back in onActivityResult under SelectRequest.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("add", 1);
        intent.putExtras(bundle);
        intent.setClass(this, CarefulModelListActivity.class);
        startActivityForResult(intent, SelectRequest);
    }

    /**
     * 进行管控
     */
    private void onControlClick(View view) {

        EventTracker.trackPageDuration(this, "编辑模式", "进行管控", (System.currentTimeMillis() - pageViewTime) / 1000, "选择模式");


        // Same request as choosing a mode, but also passes the current modelId to the list.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("add", 1);
        bundle.putLong("modelId", modelId);
        intent.putExtras(bundle);
        intent.setClass(this, CarefulModelListActivity.class);
        startActivityForResult(intent, SelectRequest);
    }

    /**
     * 点击保存
     */
    private void onSaveClick(View view) {
        // The tracked event label follows the page's add or edit mode.
        if (getIntent().getExtras().getInt("add") == 1) {
            EventTracker.trackEvent(this, "确认", "添加精细管控模式页面");
        } else {
            EventTracker.trackEvent(this, "确认", "编辑精细管控模式页面");
        }

        // Checks run in this order and each stops at the first failure: role, chosen mode, at
        // least one real segment besides the placeholder, at least one checked day, then any
        // stored conflict message, which is shown as a dialog.
        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
            showToast("守护员角色没有该权限喔~");
            return;
        }

        if (modelId == -1) {
            showToast("未选择模式");
            return;
        }
        if (times.size() == 1) {
            showToast("未选择时间段");
            return;
        }
        // Any checked entry, "every day" included, passes.
        boolean check = false;
        for (int i = 0; i < dayList.size(); i++) {
            if (dayList.get(i).check) {
                check = true;
            }
        }
        if (!check) {
            showToast("未选择星期");
            return;
        }

        if (!TextUtils.isEmpty(checkMsg)) {
            showDialogBg(checkMsg);
            return;
        }

        editCareful();
    }

    /**
     * 点击删除
     */
    private void showDeleteConfirm(View view) {

        EventTracker.trackEvent(this, "删除模式", "编辑精细管控模式页面");

        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
            showToast("守护员角色没有该权限喔~");
            return;
        }

        // Confirming calls confirmDelete, while the cancel button gets no callback.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.hideContent();
        commonDialog.setTitle("确认删除该模式吗");
        commonDialog.setDoubleButton("确认", this::confirmDelete, "取消", null);
        commonDialog.show();
    }

    /**
     * 确认删除
     */
    private void confirmDelete() {
        deleteCareful();
    }


    /**
     * 删除精细管控
     */
    private void deleteCareful() {
        try {

            // Deletes by the policy id extra, defaulting to 0; success shows a toast and finishes
            // on the UI thread, failure shows an error dialog.
            NetServer.getInstance().deleteCarefulAndFlexible(
                            getIntent().getLongExtra("familyTimePolicyId", 0))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onDeleteResult, this::onDeleteError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 删除结果
     */
    private void onDeleteResult(String resp) throws Throwable {
        // The response text is ignored; only successful completion matters.
        runOnUiThread(this::onDeleteSuccess);
    }

    /**
     * 删除成功
     */
    private void onDeleteSuccess() {
        showToast("删除成功");
        finish();
    }

    private void onDeleteError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showDialogBg(e.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data from the mode picker are handled; the chosen mode
        // arrives as JSON in the "model" extra and is parsed with Gson.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == SelectRequest) {
                String json = data.getStringExtra("model");
                Gson gson = new Gson();
                carefulModelEntity = gson.fromJson(json, CarefulModelEntity.class);
                // Replaces the mode: swaps the add row for the control panel, shows the full app
                // count and up to five app icons, then reruns the conflict check against the new
                // mode.
                modelId = carefulModelEntity.id;
                llControl.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);
                tvTitle.setText(carefulModelEntity.name);
                tvAppCount.setText(carefulModelEntity.controlledAppList.size() + "个应用");

                mListApp.clear();
                if (carefulModelEntity.controlledAppList.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        mListApp.add(carefulModelEntity.controlledAppList.get(i));
                    }
                } else {
                    mListApp.addAll(carefulModelEntity.controlledAppList);
                }
                appListAdapter.notifyDataSetChanged();
                checkTime();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records the time since the last onResume, in seconds, when the page is destroyed.
        EventTracker.trackPageDuration(this, "编辑模式", "精细管控", (System.currentTimeMillis() - pageViewTime) / 1000, "精细管控");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, so tracked durations cover only the current foreground stint.
        pageViewTime = System.currentTimeMillis();
    }

}
