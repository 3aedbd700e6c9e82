/*
 * Lets a parent set the daily allowed usage time and up to three no-play time segments for one or
 * more weekdays, then saves, edits or deletes the policy through NetServer. onCreate reads the
 * "week" extra first, because initView and updateView use it to build the eight-entry day list (0
 * is "all", 1 to 7 are Monday to Sunday) and to lock the edited day on. When "type" is 1,
 * getFlexibleDetails fills hourIndex, minIndex, the day checks and notPlayTime from the server, or
 * from a bundled JSON asset when not logged in. The segment adapter, the picker dialogs and
 * editFlexible all share the notPlayTime list, which each change keeps sorted by begin time.
 * Submitting turns the shared hour/minute indexes and checked days into one WeekData per day.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.FlexibleTimePickerDialog;
import com.melromex.phonemanager.parent.ui.view.SelectUseTimeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ui.binding.FlexibleControlAddBinding;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.SegmentTimeAdapter;
import app.adapter.DayAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * 弹性模式添加时长
 */
public class FlexibleControlAddTimeActivity extends BaseActivity {
    private FlexibleControlAddBinding binding;
    private SegmentTimeAdapter mFlexibleControlTimeAdapter;

    /**
     * Shared list of no-play segments; the segment adapter is built over this same instance, so
     * the code changes it in place and then calls notifyDataSetChanged rather than replacing it.
     */
    private List<SegmentEntity> notPlayTime = new ArrayList<>();

    private DayAdapter dayAdapter;
    /**
     * Day checkboxes, always eight entries once updateView runs: index 0 is "all" and index i from
     * 1 to 7 is a weekday, which editFlexible sends as the week number.
     */
    private List<DayEntity> mString = new ArrayList<>();

    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    /**
     * Hour part of the allowed usage time; minIndex counts ten-minute steps, so hourIndex 1 with
     * minIndex 3 means 1 hour 30 minutes.
     */
    private int hourIndex = 0;
    private int minIndex = 0;

    private TextView tvUsedTime;//最大使用时长
    private TextView tvDelete;//删除按钮
    private RecyclerView mRecyclerViewDay;//周一到周日

    private long pageViewTime = 0;//页面浏览开始时间

    /**
     * Day being edited, from the "week" extra; the default -3 and any value below 1 mean no single
     * day is locked on.
     */
    int week = -3;//当前星期几

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = FlexibleControlAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_edit_duration);
        setBackButton();

        // initData must run before initView, because updateView reads week to lock the day and set
        // the title; initListener comes last because it needs tvDelete, which initView looks up.
        initData();
        initView();
        initListener();
        showDemoView();
    }


    private void initClickListeners() {

        binding.tvAddTime.setOnClickListener(v -> {
            // At most three segments are allowed; the limit is checked before the picker opens.
            if (notPlayTime.size() >= 3) {
                showDialogMain(R.string.tip_disable_period_max_3);
                return;
            }
            new FlexibleTimePickerDialog(this).setOnClickListener(new FlexibleTimePickerDialog.OnSelectListener() {
                @Override
                public void select(String segment, String startTime, String endTime) {
                    SegmentEntity enity = new SegmentEntity();
                    enity.segmentName = segment;
                    enity.beginTime = startTime;
                    enity.endTime = endTime;
                    // A new segment is rejected if it overlaps any existing one; nothing is added
                    // in that case.
                    if (getNotPlayTime(FlexibleControlAddTimeActivity.this).size() > 0) {
                        for (int i = 0; i < getNotPlayTime(FlexibleControlAddTimeActivity.this).size(); i++) {
                            SegmentEntity segmentTimeListEntity = (SegmentEntity) getNotPlayTime(FlexibleControlAddTimeActivity.this).get(i);
                            if (overlaps(enity, segmentTimeListEntity)) {
                                Logger.logObject("XXXXXXXXXX", segmentTimeListEntity);
                                showDialogMain(R.string.tip_time_period_overlap_please_reset);
                                return;
                            }
                        }
                    }
                    getNotPlayTime(FlexibleControlAddTimeActivity.this).add(enity);
                    // Re-sorts by begin time after each add, so the list and adapter stay in
                    // start-time order.
                    Collections.sort(getNotPlayTime(FlexibleControlAddTimeActivity.this), new Comparator<SegmentEntity>() {
                        @Override
                        public int compare(SegmentEntity segmentEntity, SegmentEntity other) {
                            return (int) (DateUtils.parseTimeMillis(segmentEntity.beginTime) - DateUtils.parseTimeMillis(other.beginTime));
                        }
                    });
                    getTimeAdapter(FlexibleControlAddTimeActivity.this).notifyDataSetChanged();
                }
            }).show();
        });


        // Two identical handlers, one on the row and one on the value text, so tapping either
        // opens the same picker and updates hourIndex and minIndex.
        binding.llChooseUseTime.setOnClickListener(v -> {
            //选择使用时长
            SelectUseTimeDialog dialog = new SelectUseTimeDialog(this);
            dialog.setOnClickListener((hourIndex, minIndex) -> {
                this.hourIndex = hourIndex;
                this.minIndex = minIndex;
                // Builds the label from the indexes: (1, 3) gives "1" plus the hour label followed
                // by "30" plus the minutes label, and (0, 0) leaves the string empty, so the
                // zero-minutes label is used.
                String valueStr = "";
                if (hourIndex > 0) {
                    valueStr += hourIndex + getString(R.string.selectusetime_dlg_str_001);
                }
                if (minIndex > 0) {
                    valueStr += minIndex * 10 + getString(R.string.str_minutes);
                }
                if (TextUtils.isEmpty(valueStr)) {
                    valueStr = getString(R.string.label_0_mins);
                }

                tvUsedTime.setText(valueStr);
            });
            // The current label text is passed in as the picker's starting value.
            dialog.showM(this, tvUsedTime.getText().toString());
        });


        binding.tvUsedTime.setOnClickListener(v -> {
            SelectUseTimeDialog dialog = new SelectUseTimeDialog(this);
            dialog.setOnClickListener((hourIndex, minIndex) -> {

                this.hourIndex = hourIndex;
                this.minIndex = minIndex;
                String valueStr = "";
                if (hourIndex > 0) {
                    valueStr += hourIndex + getString(R.string.selectusetime_dlg_str_001);
                }
                if (minIndex > 0) {
                    valueStr += minIndex * 10 + getString(R.string.str_minutes);
                }
                if (TextUtils.isEmpty(valueStr)) {
                    valueStr = getString(R.string.label_0_mins);
                }
                tvUsedTime.setText(valueStr);
            });
            dialog.showM(this, tvUsedTime.getText().toString());
        });
    }


    private void initData() {
        // A week above 0 means a single day is being edited, so the title names that day.
        week = getIntent().getIntExtra("week", -3);
        if (week > 0) {
            setToolbarTitle(getString(R.string.str_edit) + " " + getString(DateUtils.getWeekNameRes(week)) + " " + getString(R.string.carefulcontroltime_act_cplx_str_001));
        }
    }

    private void deleteFlexible() {
        try {
            // Deletes the policy whose id is in the "familyTimePolicyId" extra and closes the page
            // on success; RxLife ties the subscription to this activity's lifecycle.
            NetServer.getInstance().deleteCarefulAndFlexible(getIntent().getLongExtra("familyTimePolicyId", 0L))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {
                        showToast(R.string.str_delete_success);
                        finish();
                    }, e -> {
                        try {
                            // A ParseException carries a server message, which is shown as is; any
                            // other error gets the generic network message.
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void editFlexible() {
        try {

            List<CarefulCheckTimeEntity.WeekData> weekDataList = new ArrayList<>();

            List<CarefulCheckTimeEntity.FamilyPlaytimePolicySegment> familyPlaytimePolicySegmentList = new ArrayList<>();

            // Copies each segment into the request type and sorts again by begin time, so the
            // order sent does not depend on the order of the in-memory list.
            for (SegmentEntity segment : notPlayTime) {
                familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(segment.segmentName, segment.beginTime, segment.endTime));
            }
            Collections.sort(familyPlaytimePolicySegmentList, new Comparator<CarefulCheckTimeEntity.FamilyPlaytimePolicySegment>() {
                @Override
                public int compare(CarefulCheckTimeEntity.FamilyPlaytimePolicySegment segmentEntity, CarefulCheckTimeEntity.FamilyPlaytimePolicySegment other) {
                    return (int) (DateUtils.parseTimeMillis(segmentEntity.beginTime) - DateUtils.parseTimeMillis(other.beginTime));
                }
            });

            // When "all" (index 0) is checked, one entry is made for each week number 1 to 7,
            // whatever the other checks are.
            if (mString.get(0).check) {
                //选择全部时，为1-7每一天生成数据，1-6代表星期一..星期六，7代表星期天
                for (int i = 1; i < 8; i++) {
                    CarefulCheckTimeEntity.WeekData dayEntity = new CarefulCheckTimeEntity.WeekData();
                    // playTime is built as hours and minutes: hourIndex 2 with minIndex 3 gives
                    // "2:30", and 0 with 0 gives "0:0".
                    dayEntity.playTime = hourIndex + ":" + minIndex * 10;
                    dayEntity.week = i;
                    dayEntity.familyPlaytimePolicySegmentList.addAll(familyPlaytimePolicySegmentList);
                    weekDataList.add(dayEntity);
                }

            } else {
                // Otherwise each checked index becomes the week number; index 0 is skipped here
                // because this branch runs only when it is unchecked.
                for (int i = 0; i < mString.size(); i++) {
                    if (mString.get(i).check) {
                        CarefulCheckTimeEntity.WeekData dayEntity = new CarefulCheckTimeEntity.WeekData();
                        dayEntity.playTime = hourIndex + ":" + minIndex * 10;
                        // Each day gets its own WeekData object, but all of them share the same
                        // segment objects.
                        dayEntity.week = i;
                        dayEntity.familyPlaytimePolicySegmentList.addAll(familyPlaytimePolicySegmentList);
                        weekDataList.add(dayEntity);
                    }
                }
            }

            // Sends the whole policy for the current kid; the third argument is 1, and a missing
            // policy id falls back to -1, not the 0 used by delete and fetch.
            NetServer.getInstance().editCarefulAndFlexible(null, MyApplication.getMyApplication().getKidId(), 1, weekDataList, getIntent().getLongExtra("familyTimePolicyId", -1L))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {

                        // Type 0 is the add flow: it shows the add message and sets the
                        // "FlexibleFirstAdd" flag the first time; type 1 shows the modify message.
                        if (getIntent().getIntExtra("type", -1) == 0) {
                            showToast(R.string.str_add_success);
                            if (!(boolean) SpUtils.get("FlexibleFirstAdd", false)) {
                                SpUtils.put(this, "FlexibleFirstAdd", true);
                            }
                        } else {
                            showToast(R.string.status_modify_success);
                        }

                        finish();
                    }, e -> {
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private CommonDialog commonDialog;

    private void initView() {

        // Tapping a segment reopens the picker filled with that segment; the delete action removes
        // it by position.
        mFlexibleControlTimeAdapter = new SegmentTimeAdapter(notPlayTime, new SegmentTimeAdapter.OnSegmentActionListener() {
            @Override
            public void onClick(SegmentEntity segmentEntity, int posi) {
                new FlexibleTimePickerDialog(FlexibleControlAddTimeActivity.this).setSegmentEntity(segmentEntity).setOnClickListener(new FlexibleTimePickerDialog.OnSelectListener() {
                    @Override
                    public void select(String segment, String startTime, String endTime) {
                        SegmentEntity enity = new SegmentEntity();
                        enity.segmentName = segment;
                        enity.beginTime = startTime;
                        enity.endTime = endTime;

                        // The edited segment is removed first, so it is not checked for overlap
                        // against its own old times.
                        Object old = getNotPlayTime(FlexibleControlAddTimeActivity.this).remove(posi);

                        if (getNotPlayTime(FlexibleControlAddTimeActivity.this).size() > 0) {
                            for (int i = 0; i < getNotPlayTime(FlexibleControlAddTimeActivity.this).size(); i++) {
                                SegmentEntity segmentTimeListEntity = (SegmentEntity) getNotPlayTime(FlexibleControlAddTimeActivity.this).get(i);
                                if (overlaps(enity, segmentTimeListEntity)) {
                                    Logger.logObject("XXXXXXXXXX", segmentTimeListEntity);
                                    // On overlap the old segment goes back at its original
                                    // position, leaving the list as it was before the edit.
                                    getNotPlayTime(FlexibleControlAddTimeActivity.this).add(posi, old);
                                    showDialogMain(R.string.tip_time_period_overlap_please_reset);
                                    return;
                                }
                            }
                        }

                        // The edited segment is appended and the list re-sorted, so its position
                        // can change.
                        getNotPlayTime(FlexibleControlAddTimeActivity.this).add(enity);
                        Collections.sort(getNotPlayTime(FlexibleControlAddTimeActivity.this), new Comparator<SegmentEntity>() {
                            @Override
                            public int compare(SegmentEntity segmentEntity, SegmentEntity other) {
                                return (int) (DateUtils.parseTimeMillis(segmentEntity.beginTime) - DateUtils.parseTimeMillis(other.beginTime));
                            }
                        });
                        getTimeAdapter(FlexibleControlAddTimeActivity.this).notifyDataSetChanged();
                    }
                }).show();
            }

            @Override
            public void onDelete(SegmentEntity segmentEntity, int position) {
                getNotPlayTime(FlexibleControlAddTimeActivity.this).remove(position);
                getTimeAdapter(FlexibleControlAddTimeActivity.this).notifyDataSetChanged();
            }

        });

        binding.mRecyclerViewTime.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.mRecyclerViewTime.setNestedScrollingEnabled(false);
        binding.mRecyclerViewTime.setAdapter(mFlexibleControlTimeAdapter);


        // These views are looked up before updateView, which uses tvDelete and mRecyclerViewDay
        // and, in edit mode, may call initData, which needs tvUsedTime.
        tvUsedTime = findViewById(R.id.tvUsedTime);

        tvDelete = findViewById(R.id.tvDelete);

        mRecyclerViewDay = findViewById(R.id.mRecyclerViewDay);

        // updateView builds the day list and may load details, so it runs only after the segment
        // adapter exists; initData(policy) calls notifyDataSetChanged on that adapter.
        updateView();
        initClickListeners();
    }

    private void getFlexibleDetails() {
        try {
            // When logged out, the submit button turns into a login prompt and a bundled demo
            // policy is loaded synchronously instead of calling the server.
            if (!isLogin()) {
                binding.btnSubmit.setText(R.string.tip_please_login);
                String jsonData = FileUtils2.readAsset("temp/demo_flexible_details.json");
                initData(new Gson().fromJson(jsonData, FamilyTimePolicyEntity.class));
                return;
            }

            // A missing or zero policy id means there is nothing to fetch, so the form keeps its
            // defaults.
            if (getIntent().getLongExtra("familyTimePolicyId", 0L) == 0L) {
                return;
            }

            NetServer.getInstance().getFamilyTimePolicyDetails(getIntent().getLongExtra("familyTimePolicyId", 0L))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(policy -> initData(policy), e -> {
                        try {
                            if (e instanceof ParseException) {
                                showDialogBg(e.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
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
     * Segments count as overlapping when each starts before the other ends; the bounds are strict,
     * so 08:00–09:00 and 09:00–10:00 only touch and are accepted.
     */
    public boolean overlaps(SegmentEntity a, SegmentEntity b) {

        long aStart = DateUtils.parseTimeMillis(a.beginTime);
        long aEnd = DateUtils.parseTimeMillis(a.endTime);
        // A segment whose begin is after its end is treated as crossing midnight, so 24 * 3600 is
        // added to its end before comparing.
        if (aStart > aEnd) {
            aEnd += 24 * 3600L;
        }

        long bStart = DateUtils.parseTimeMillis(b.beginTime);
        long bEnd = DateUtils.parseTimeMillis(b.endTime);
        if (bStart > bEnd) {
            bEnd += 24 * 3600L;
        }

        return aStart < bEnd && bStart < aEnd;
    }

    private void initData(FamilyTimePolicyEntity familyTimePolicyEntity) {
        try {
            // Splits the stored limit into hours and minutes: "2:30" gives hourIndex 2 and
            // minIndex 3; if there is no colon, the whole string is the hour and minIndex is 0.
            String timeHMString = DateUtils.getPlaytimeHourMinute(familyTimePolicyEntity.playtimeLimit);
            String timeString = DateUtils.getPlaytimeText(familyTimePolicyEntity.playtimeLimit);
            tvUsedTime.setText(timeString);
            hourIndex = Integer.parseInt(timeHMString.split(":")[0]);
            if (timeHMString.contains(":")) {
                minIndex = Integer.parseInt(timeHMString.split(":")[1]) / 10;
            } else {
                minIndex = 0;
            }
            //当前编辑的日子不是正在执行的日子时，默认勾选该日
            if (getIntent().getIntExtra("doingNow", -2) != getIntent().getIntExtra("week", -3)) {
                mString.get(getIntent().getIntExtra("week", -3)).check = true;
                dayAdapter.notifyDataSetChanged();
            }
            // Replaces the segment list contents in place, so the adapter keeps pointing at the
            // same list.
            notPlayTime.clear();
            notPlayTime.addAll(familyTimePolicyEntity.familyPlaytimePolicySegmentList);
            mFlexibleControlTimeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any parse or index failure here only prints a stack trace, which can leave the form
            // partly filled.
            e.printStackTrace();
        }
    }


    private void updateView() {

        // The adapter is given mString while it is still empty; the entries are added below,
        // before the first layout.
        dayAdapter = new DayAdapter(mString, (data, position) -> {

            //当为编辑模式的时候，禁止点击已勾选的日子
            if (week > 0) {
                if (data.equals(getString(DateUtils.getWeekNameRes(week)))) {
                    return;
                }
            }
            //正在使用的：已勾选--》不可取消, 其他--》不可勾选
            if (mString.get(position).canCheck == false) return;

            if (mString.get(position).check) {
                mString.get(position).check = false;
            } else {
                mString.get(position).check = true;
            }

            // Toggling "all" sets every weekday to the same state; toggling any single day clears
            // "all", so "all" never stays checked next to a partial set.
            if (position == 0) {
                for (int k = 1; k < mString.size(); k++) {
                    mString.get(k).check = mString.get(position).check;
                }
            } else {
                mString.get(0).check = false;
            }
            // The edited day is forced back on after any toggle, including when "all" is turned
            // off.
            if (week > 0) {
                mString.get(week).check = true;
            }
            dayAdapter.notifyDataSetChanged();
        });

        // A 4-column grid with vertical scrolling turned off, so the eight days fill two rows
        // inside the page's own scrolling.
        mRecyclerViewDay.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewDay.setNestedScrollingEnabled(false);
        dayAdapter.setSelectedPosition(week);
        mRecyclerViewDay.setAdapter(dayAdapter);
        //一共8条数据 0：全部 1：星期一 2：星期二 3：星期三 4：星期四 5：周五  6：星期六 7：星期日
        String[] values = new String[]{getString(R.string.carefulcontroltime_act_cplx_str_001), getString(R.string.str_monday), getString(R.string.str_tuesday), getString(R.string.str_wednesday), getString(R.string.str_thursday), getString(R.string.str_friday), getString(R.string.str_saturday), getString(R.string.str_sunday)};

        // Add flow: "all" starts checked and every entry can be toggled.
        if (getIntent().getIntExtra("type", -1) == 0) {//添加弹性时间
            tvDelete.setVisibility(View.GONE);
            DayEntity dayEntity = new DayEntity();//把全部加入
            dayEntity.check = true;
            dayEntity.day = values[0];
            dayEntity.canCheck = true;
            mString.add(dayEntity);
            for (int i = 1; i < 8; i++) {
                DayEntity dayEntity1 = new DayEntity();
                dayEntity1.day = values[i];
                dayEntity1.check = false;
                dayEntity1.canCheck = true;
                mString.add(dayEntity1);
            }

        } else if (getIntent().getIntExtra("type", -1) == 1) {//修改弹性时间
            tvDelete.setVisibility(View.VISIBLE);
            // An edit with no "doingNow" extra lets every day be toggled; otherwise "all" and the
            // running day are locked so the running day's policy cannot be changed through them.
            if (getIntent().getIntExtra("doingNow", -1) == -1) {
                for (int i = 0; i < 8; i++) {
                    DayEntity dayEntity = new DayEntity();
                    dayEntity.day = values[i];
                    dayEntity.check = false;
                    dayEntity.canCheck = true;
                    mString.add(dayEntity);
                }
            } else {
                // 正在进行中的
                for (int i = 0; i < 8; i++) {
                    DayEntity dayEntity = new DayEntity();
                    dayEntity.day = values[i];
                    dayEntity.check = false;
                    dayEntity.canCheck = true;
                    mString.add(dayEntity);
                }

                mString.get(0).canCheck = false;

                mString.get(getIntent().getIntExtra("doingNow", -1)).canCheck = false;

            }
            // Details are loaded only in the edit flow, after mString has all eight entries,
            // because initData may check an entry by week index.
            getFlexibleDetails();
        }

        // Checks the edited day; with week at or below 0 nothing is forced on.
        if (week > 0) {
            mString.get(week).check = true;
        }
        //隐藏删除按钮
        tvDelete.setVisibility(View.GONE);

        binding.tvWeekTitle.setText(Html.fromHtml("<font color='#FF951C'>" + getString(DateUtils.getWeekNameRes(week)) + "</font>“开放模式”可用时长"));
    }


    /**
     * Static accessors used by the dialog callbacks; the list comes back untyped, so callers cast
     * each element to SegmentEntity.
     */
    public static SegmentTimeAdapter getTimeAdapter(FlexibleControlAddTimeActivity activity) {
        return activity.mFlexibleControlTimeAdapter;
    }


    public static List getNotPlayTime(FlexibleControlAddTimeActivity activity) {
        return activity.notPlayTime;
    }

    /**
     * 事件处理
     */
    private void initListener() {
        binding.btnSubmit.setOnClickListener(v -> {
            // Stops here if the login check fails; then guardians with parentRole 2 are refused.
            if (!isLoginDialog()) return;

            EventTracker.trackClick(this, "确认", "弹性管控 - 编辑时长页面");
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            boolean hasCheck = false;
            for (int i = 0; i < mString.size(); i++) {
                if (mString.get(i).check) {
                    hasCheck = true;
                }
            }
            // Needs at least one checked day unless a single day is being edited, since that day
            // is then sent as checked.
            if (!hasCheck && week < 1) {
                showToast(R.string.tip_weekday_unselected);
                return;
            }

            // With controlled type 2 the change takes effect at once, so the save goes through a
            // confirmation dialog first; otherwise it saves directly.
            if (MyApplication.getMyApplication().getControlledType() == 2) {
                ContractSuccessDialog mContractSuccessDialog = new ContractSuccessDialog(FlexibleControlAddTimeActivity.this);
                mContractSuccessDialog.setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.msg_edit_data_take_effect_immediately_confirm_save), "").setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                    @Override
                    public void click() {
                        confirmEdit(FlexibleControlAddTimeActivity.this);
                    }
                }).show();
                return;
            }

            editFlexible();
        });

        tvDelete.setOnClickListener(v -> {
            EventTracker.trackClick(this, "删除", "弹性管控 - 编辑时长页面");
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // One dialog is created lazily and reused on later taps, with its title and buttons
            // set again each time.
            if (commonDialog == null) {
                commonDialog = new CommonDialog(this);
            }
            commonDialog.hideContent();
            commonDialog.setTitle(getString(R.string.msg_confirm_delete_mode));
            commonDialog.setDoubleButton(getString(R.string.str_confirm_2), () -> {
                deleteFlexible();
            }, getString(R.string.str_cancel), null);
            commonDialog.show();
        });
    }


    public static void confirmEdit(FlexibleControlAddTimeActivity activity) {
        activity.editFlexible();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports how long the page was open, in seconds, measured from the last onResume.
        EventTracker.trackPageDuration(this,
                "编辑时长",
                "弹性管控",
                (System.currentTimeMillis() - pageViewTime) / 1000,
                getString(R.string.label_flexible_control));
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer each time the page comes back to the foreground, so only the most
        // recent visible stretch is counted.
        pageViewTime = System.currentTimeMillis();
    }
}
