/*
 * Shows and edits a child's flexible-control schedule for a parent: a week of per-day play-time
 * limits and disable periods, a grid of apps that stay usable, a set of reward tasks, and a button
 * that turns the control on or off. onCreate builds the views and listeners, and onResume reloads
 * everything through getData and getAppList. Each edit sent to NetServer calls one of those
 * loaders again on success, so the screen is redrawn from the server's answer. The mode comes from
 * the kid info held by MyApplication: updateView copies elasticModel into isFlexibleMode, and
 * getData sends that value, so updateView must run before the first load. When the user is not
 * logged in, the lists are filled from bundled JSON assets instead of the network, and every
 * request is observed on the main thread and bound to this activity with RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import static com.melromex.phonemanager.parent.R.string.*;
import static java.lang.System.currentTimeMillis;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.FleTaskAppEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.ElasticTaskConfResp;
import com.melromex.phonemanager.parent.network.response.ElasticTaskResp;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PlayActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.FlexibleTimePickerDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.SelectUseTimeDialog;
import com.melromex.phonemanager.parent.ui.view.TipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;

import app.adapter.AppListAdapter3;
import app.adapter.FlexibleTaskAdapter;
import app.adapter.WeekTimePolicyAdapter;
import app.ui.binding.FlexibleControlBinding;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class FlexibleControlNewActivity extends BaseActivity {
    private FlexibleControlBinding binding;
    /**
     * Holds the full list of apps for this control, as loaded from the server or after local
     * removals; the extra tiles added by updateAppView and getAppList go into mList, not here.
     */
    private List<PersonalAppEntity> mAppList = new ArrayList<>();
    /**
     * Holds what the grid adapter shows: at most nine apps from mAppList followed by a "more_app"
     * tile, or in demo mode an "add_app" tile followed by the demo apps. The adapter holds this
     * same list object, so it is cleared and refilled in place rather than replaced.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    private AppListAdapter3 appListAdapter;
    private CommonDialog commonDialog;
    /**
     * After a server load this holds exactly one entry per weekday, weeks 1 to 7 in order. The
     * week adapter holds the same list, so the positions passed to its callbacks index straight
     * into it.
     */
    private List<FamilyTimePolicyEntity> flexibleList = new ArrayList<>();
    /**
     * Backs the task grid; it is filled from the server or, when that list is empty, with
     * placeholder entries.
     */
    private List<FleTaskAppEntity> fleTaskList = new ArrayList<>();
    private UpdatePolicyDialog updatePolicyDialog;
    /**
     * Set in onResume and read in onDestroy to report how long the page was shown, in seconds.
     */
    private long pageViewTime = 0;
    /**
     * Set by updateView from the current mode; titleName also becomes the toolbar title.
     */
    String titleName = "";
    String titleNow = "";
    /**
     * Holds the first disable period of the first day that has one, picked by getData in minimal
     * mode. The period picker starts from it and compares its week with today.
     */
    SegmentEntity mSegment;
    /**
     * Week of a day found by the scans in getData whose statusType is 1 or which holds a segment
     * with currenStatus 1; it stays -1 until such a day is seen.
     */
    private int doingNow = -1;
    WeekTimePolicyAdapter flexibleControlAdapter;
    FlexibleTaskAdapter mFleTaskListAdapter;
    /**
     * Copy of kidInfo.elasticModel made by updateView. It is sent to familyTimePolicy and
     * editCarefulAndFlexible, and editFlexible() checks it to choose the default periods. Value 2
     * selects the minimal layout here.
     */
    private int isFlexibleMode = 1;
    /**
     * Last task response from getElasticTask, stored as received.
     */
    ElasticTaskResp mElasticTaskResp;

    /**
     * Registers with EventBus here, and onDestroy unregisters, so updateEvent only receives status
     * events while the activity exists. initView runs before initListener and itself calls
     * updateView and initClickListeners, so the adapters exist before any listener can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = FlexibleControlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        EventBus.getDefault().register(this);
        setBackButton();
        initView();
        initListener();
        showDemoView();
    }

    /**
     * Wires the intro text and the open/close button. The button's own text decides the branch:
     * text without the open-now string counts as control being on, so a tap asks to turn it off.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private void initListener() {
        // Shows the intro dialog; its video action opens PlayActivity with a fixed video address
        // and the intro title.
        binding.tvIntro.setOnClickListener(view -> {
            TipDialog dialog = new TipDialog(FlexibleControlNewActivity.this);
            dialog.showFlexible();
            dialog.onOpenVideo(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FlexibleControlNewActivity.this, PlayActivity.class);
                    intent.putExtra("url", "http://downloads.example:18880/apk/flexiblecontrol.mp4")
                            .putExtra("title", getString(label_flexible_control_intro));
                    startActivity(intent);
                }
            });
            dialog.showM(getString(flexible_dialog_title), getString(flexible_dialog_msg), "", false);
        });

        binding.btnOpen.setOnClickListener(view -> {
            // isLoginDialog gates both branches; nothing happens if it returns false.
            if (isLoginDialog()) {
                if (!binding.btnOpen.getText().toString().contains(getString(str_open_now))) {
                    //关闭
                    EventTracker.trackEvent(this, "点击关闭", "弹性管控首页");
                    // Guardians with parentRole 2 may not close control and only see a toast.
                    if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                        showToast(tip_guardian_role_no_permission);
                    } else {
                        if (commonDialog == null) {
                            commonDialog = new CommonDialog(FlexibleControlNewActivity.this);
                        }
                        // One CommonDialog is reused by both branches, so the close path hides its
                        // content area and the open path shows it again before each use.
                        commonDialog.hideContent();
                        commonDialog.setTitle(getString(msg_whether_confirm_close));
                        commonDialog.setDoubleButton(getString(str_close), () -> {
                            // A controlled type of -1 asks to turn control off; ocFlexible then
                            // updates the button according to its current text.
                            ocFlexible(-1, 0);
                        }, getString(str_cancel), null);
                        commonDialog.show();
                    }
                } else {
                    //开启
                    EventTracker.trackEvent(this, "立刻开启", "弹性管控首页");

                    // Opening runs its checks in order and returns at the first that fails:
                    // feature access "1004", an active school-time policy, guardian role, an
                    // active self-discipline plan, and only then the other active modes.
                    if (!isHasAccess("1004",
                            getString(tip_vip_expired_cannot_use_flexible_control_invite_friends))) {
                        return;
                    }

                    //判断是否是课上时间
                    if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
                        // During a school-time policy a push dialog is shown instead and no
                        // request is sent.
                        new PushDialog(this).showM(this, 9, -1, null);
                        return;
                    }

                    if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                        showToast(tip_guardian_role_no_permission);
                        return;
                    }
                    //是否开启了自律管控
                    if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {
                        // With the discipline plan on, the user must confirm first. Confirming
                        // sends the same ocFlexible(2, 0) open request as the plain path.
                        if (commonDialog == null) {
                            commonDialog = new CommonDialog(FlexibleControlNewActivity.this);
                        }
                        commonDialog.showContent();
                        commonDialog.setMessage(getString(msg_executing_discipline_mode_open_flexible_control_will_close));
                        commonDialog.setDoubleButton(getString(str_confirm_open), () -> {
                            ocFlexible(2, 0);
                        }, getString(str_cancel), null);
                        commonDialog.show();
                        return;
                    }

                    // Only the fine-control mode leads to a confirm dialog below; any other active
                    // mode, or none, opens flexible control at once.
                    KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                    String activeMode = "";
                    // These checks run in order and each overwrites activeMode, so the last
                    // matching one wins. isFixedScreen takes priority over controlledType, which
                    // in turn takes priority over temporaryType.
                    if (kidInfoEntity.temporaryType == 0) {
                        activeMode = getString(str_temp_lock);
                    }
                    if (kidInfoEntity.temporaryType == 1) {
                        activeMode = getString(str_one_click_study);
                    }
                    if (kidInfoEntity.controlledType == 1) {
                        activeMode = getString(label_fine_control);
                    }
                    if (kidInfoEntity.isFixedScreen == 1) {
                        activeMode = getString(str_timer_lock);
                    }

                    // activeMode stays empty only when temporaryType is neither 0 nor 1,
                    // controlledType is not 1 and isFixedScreen is not 1.
                    if (activeMode.equals("")) {
                        ocFlexible(2, 0);
                    } else {
                        if (commonDialog == null) {
                            commonDialog = new CommonDialog(FlexibleControlNewActivity.this);
                        }
                        commonDialog.showContent();
                        commonDialog.setTitle(getString(str_tip));
                        if (activeMode.contains(getString(label_fine_control))) {
                            commonDialog.setMessage(getString(msg_opened_fine_control_need_close_to_open_flexible_control_confirm));
                        } else {
                            // Example: temporaryType 0 with isFixedScreen 1 leaves the timer-lock
                            // text in activeMode, which does not contain the fine-control text, so
                            // this branch opens control without asking.
                            ocFlexible(2, 0);
                            return;
                        }
                        commonDialog.setDoubleButton(getString(action_close_and_open), () -> {
                            ocFlexible(2, 0);
                        }, getString(str_cancel), null);
                        commonDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Wires the remaining controls. initView calls this last, after the adapters these listeners
     * use have been created.
     */
    private void initClickListeners() {
        // Opens the task screen; the task grid is refreshed by getData when this activity resumes.
        binding.tvTaskAction.setOnClickListener(v -> {
            startActivity(new Intent(FlexibleControlNewActivity.this, FlexibleTaskActivity.class));
        });
        binding.rlDisablePeriod.setOnClickListener(v -> {
            // The picker starts from mSegment, which stays null until getData has found a period
            // in minimal mode.
            new FlexibleTimePickerDialog(FlexibleControlNewActivity.this)
                    .hideMin()
                    .setSegmentEntity(mSegment, getString(flexiblecontrolnew_act_cplx_str_001))
                    .setOnClickListener(new FlexibleTimePickerDialog.OnSelectListener() {

                        @Override
                        public void select(String name, String startTime, String endTime) {
                            // A warning is only possible while control is running (controlled type
                            // 2) and the edited day is today, or when no period is known yet.
                            if (MyApplication.getMyApplication().getControlledType() == 2) {
                                if (mSegment == null || DateUtils.getCurrentWeek() == mSegment.week) {
                                    //判断休眠策略中是否已经存在当前时间
                                    long startTimeLong = DateUtils.toSeconds(startTime);
                                    long endTimeLong = DateUtils.toSeconds(endTime);
                                    // Seconds elapsed since DateUtils.getStartOfDay(0), which are
                                    // compared with the picked bounds converted by
                                    // DateUtils.toSeconds.
                                    long currentSeconds = (currentTimeMillis() - DateUtils.getStartOfDay(0)) / 1000;
                                    // A period whose start is after its end wraps past midnight,
                                    // so "inside" then means after the start or before the end.
                                    // Example: 22:00 to 08:00 gives 79200 and 28800 seconds; at
                                    // 23:00 (82800) the test passes and the confirm dialog
                                    // appears, while at 12:00 (43200) it fails and the period is
                                    // saved directly. Both comparisons are strict, so a time
                                    // exactly on a bound counts as outside.
                                    if (startTimeLong <= endTimeLong ? (currentSeconds > startTimeLong && currentSeconds < endTimeLong)
                                            : (currentSeconds > startTimeLong || currentSeconds < endTimeLong)) {
                                        ContractSuccessDialog dialog = new ContractSuccessDialog(FlexibleControlNewActivity.this);
                                        dialog.setData(getString(str_confirm_2), getString(str_cancel), getString(msg_current_is_disable_period_confirm_enter_control_mode), "")
                                                .setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                                                    @Override
                                                    public void click() {
                                                        // In the inside case the period is saved only from
                                                        // this dialog's click callback.
                                                        updateFlexibleSegment(FlexibleControlNewActivity.this, name, startTime, endTime);
                                                    }
                                                }).show();
                                        return;
                                    }
                                }
                            }
                            // Outside the new period, on another day, or while control is not
                            // running, the period is saved without asking.
                            updateFlexibleSegment(FlexibleControlNewActivity.this, name, startTime, endTime);
                        }
                    }).show();
        });

        // Edit mode only toggles the delete badges. Removals made by tapping items stay local
        // until the finish button saves them.
        binding.tvEditApps.setOnClickListener(view -> {
            //编辑
            appListAdapter.setShowDelete(true);
            binding.tvEditApps.setVisibility(View.GONE);
            binding.tvFinishEdit.setVisibility(View.VISIBLE);
        });

        binding.tvFinishEdit.setOnClickListener(view -> {
            appListAdapter.setShowDelete(false);
            binding.tvEditApps.setVisibility(View.VISIBLE);
            binding.tvFinishEdit.setVisibility(View.GONE);

            // Saving happens only here, after delete mode ends; on success editTemporaryApp
            // reloads the app list.
            editTemporaryApp();
        });

        // The mode cannot be switched while control is running; the user has to close it first.
        binding.tvSwitchMode.setOnClickListener(v -> {
            if (MyApplication.getMyApplication().getControlledType() == 2) {
                showToastMain(getString(tip_executing_cannot_switch_mode_manually_close_first));
                return;
            }
            // In both branches changeElasticModel is attached with setOnCancelListener, not
            // setOnClickListener. Only the dialog texts depend on the current elasticModel.
            if (MyApplication.getMyApplication().getKidInfoEntity().elasticModel == 2) {
                ContractSuccessDialog dialog = new ContractSuccessDialog(FlexibleControlNewActivity.this);
                dialog.setData(getString(action_do_not_switch), getString(action_confirm_switch)
                                , getString(msg_switch_to_pro_mode), getString(tip_pro_mode_can_config_3_disable_periods)
                        ).setOnCancelListener(() -> changeElasticModel())
                        .show();
            } else {
                ContractSuccessDialog dialog = new ContractSuccessDialog(FlexibleControlNewActivity.this);
                dialog.setData(getString(action_do_not_switch), getString(action_confirm_switch), getString(msg_switch_to_minimal_mode),
                                getString(label_minimal_mode_simpler_operation))
                        .setOnCancelListener(() -> changeElasticModel()).show();
            }
        });

        // Opens the weekly guide; updateView hides this link in minimal mode.
        binding.tvGuide.setOnClickListener(v -> {
                Intent intent = new Intent(FlexibleControlNewActivity.this, FlexibleGuideWeekActivity.class);
                startActivity(intent);
        });

        // Shows the same intro dialog as tvIntro, but calls showFlexible after the video listener
        // is set.
        binding.ivVideoTip.setOnClickListener(v -> {
            TipDialog dialog = new TipDialog(FlexibleControlNewActivity.this);
            dialog.onOpenVideo(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FlexibleControlNewActivity.this, PlayActivity.class);
                    intent.putExtra("url", "http://downloads.example:18880/apk/flexiblecontrol.mp4")
                            .putExtra("title", getString(label_flexible_control_intro));
                    startActivity(intent);
                }
            });
            dialog.showFlexible();

            dialog.showM(getString(flexible_dialog_title), getString(flexible_dialog_msg), "", false);
        });
    }

    /**
     * Builds the app grid, the week list and the task grid over the shared fields, then applies
     * the mode and wires the clicks. Nothing is loaded here, so all lists start empty until
     * onResume calls the loaders.
     */
    private void initView() {
        binding.rvApps.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        appListAdapter = new AppListAdapter3(mList) {
        };
        appListAdapter.setShowAdd(true);
        appListAdapter.setShowDelete(false);
        binding.rvApps.setAdapter(appListAdapter);
        binding.rvApps.setNestedScrollingEnabled(false);
        // Passes the ids of all current apps and ControlType 3 to AddAppActivity. Type 3 is the
        // same app-list type that getControlAppList and addControlAppList use, and the result
        // comes back under request code 100.
        appListAdapter.setAddAppClickListener(position -> {
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < mAppList.size(); i++) {
                ids.add(String.valueOf(mAppList.get(i).getMyAppId()));
            }
            Intent intent = new Intent(getApplicationContext(), AddAppActivity.class);
            intent.putExtra("from", getString(label_flexible_control));
            intent.putStringArrayListExtra("ids", ids);
            intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
            intent.putExtra("ControlType", 3);
            intent.putExtra("deviceId", MyApplication.getMyApplication().getKidDeviceId());
            intent.putExtra("title", getString(action_set_available_apps));
            startActivityForResult(intent, 100);
        });
        // The position indexes mList; in the logged-in layout its first nine items are the first
        // nine of mAppList. Every entry in mAppList with the tapped package name is dropped, mList
        // is rebuilt, and nothing is sent until editTemporaryApp runs.
        appListAdapter.setOnItemClickListener(position -> {
            PersonalAppEntity app = mList.get(position);
            List<PersonalAppEntity> temp = new ArrayList<>();
            for (int i = 0; i < mAppList.size(); i++) {
                PersonalAppEntity entity = mAppList.get(i);
                if (!app.getPackageName().equals(entity.getPackageName())) {
                    temp.add(entity);
                }
            }
            mAppList.clear();
            mAppList.addAll(temp);
            updateAppView();
        });

        // The week adapter reports three actions: the checkbox turns a day's periods on or off, a
        // row tap opens the day editor, and the use-time link edits the daily limit.
        flexibleControlAdapter = new WeekTimePolicyAdapter(flexibleList, new WeekTimePolicyAdapter.WeekTimePolicyListener() {
            @Override
            public void onChecked(FamilyTimePolicyEntity item, boolean isChecked) {
                // The checkbox is shown only in minimal mode, where updateView turns check mode
                // on.
                editFlexible(item, isChecked);
            }

            @Override
            public void onClick(FamilyTimePolicyEntity item, int position) {
                // type 1, together with the day's policy id and week, tells
                // FlexibleControlAddTimeActivity which day to edit.
                Intent intent = new Intent(getApplicationContext(), FlexibleControlAddTimeActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("familyTimePolicyId", flexibleList.get(position).familyTimePolicyId);
                intent.putExtra("week", flexibleList.get(position).week);
                startActivity(intent);
            }

            @Override
            public void onUseTimeClick(FamilyTimePolicyEntity item, int position) {
                SelectUseTimeDialog dialog = new SelectUseTimeDialog(FlexibleControlNewActivity.this);
                // hour is whole hours and min counts ten-minute steps, so the limit in seconds is
                // hour*3600 + min*600. Example: hour 1 and min 3 give 5400 seconds, sent to the
                // server as play time "1:30".
                dialog.setOnClickListener((hour, min) -> {
                    // When control is not running, the new limit is saved at once.
                    if (MyApplication.getMyApplication().getControlledType() != 2) {
                        editPlayTime(FlexibleControlNewActivity.this, item, hour, min);
                        // The local row is changed before the server answers so it redraws right
                        // away; the getData call after a successful save replaces it with server
                        // data.
                        flexibleList.get(position).playtimeLimit = (hour * 3600) + (min * 60 * 10);
                        flexibleControlAdapter.notifyItemChanged(position);
                    } else {
                        // While control is running, changing today's limit first shows how much
                        // time has been used and how much would remain.
                        int week = DateUtils.getCurrentWeek();
                        if(week == item.week){
                            long afterPlayTime = (hour * 3600) + (min * 600);
                            long useTimed = item.useTime;
                            // Example: a new limit of 5400 s with 6000 s used gives remainTime
                            // -600, so the dialog shows msg2 instead of the remaining-time
                            // message.
                            long remainTime = afterPlayTime - useTimed;
                            String msg = getString(label_child_open_duration_used) + DateUtils.formatDuration(useTimed) + getString(label_after_modify_open_duration_remaining) + DateUtils.formatDuration(remainTime);
                            ContractSuccessDialog confirmDialog = new ContractSuccessDialog(FlexibleControlNewActivity.this);
                            String msg2 = getString(label_child_open_duration_used) + DateUtils.formatDuration(useTimed) + getString(R.string.msg_exceed_modified_duration_confirm_enter_control_mode);
                            confirmDialog.setData(getString(str_confirm_2), getString(str_cancel), remainTime <= 0 ? msg2 : msg, "")
                                    .setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                                        @Override
                                        public void click() {
                                            editPlayTime(FlexibleControlNewActivity.this, item, hour, min);
                                            flexibleList.get(position).playtimeLimit = (hour * 3600) + (min * 60 * 10);
                                            flexibleControlAdapter.notifyItemChanged(position);
                                        }
                                    }).show();
                        }else{
                            // Days other than today are saved without asking, even while control
                            // is running.
                            editPlayTime(FlexibleControlNewActivity.this, item, hour, min);
                            flexibleList.get(position).playtimeLimit = (hour * 3600) + (min * 60 * 10);
                            flexibleControlAdapter.notifyItemChanged(position);
                        }
                    }
                });
                // The dialog opens on the day's current limit, formatted from seconds.
                dialog.showM(FlexibleControlNewActivity.this, DateUtils.formatPlayTimeDisplay(item.playtimeLimit));
            }
        });
        // Nested scrolling is off so the week list scrolls with the page.
        binding.rvWeekPolicy.setNestedScrollingEnabled(false);
        binding.rvWeekPolicy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        binding.rvWeekPolicy.setAdapter(flexibleControlAdapter);

        // Four-column task grid over fleTaskList.
        mFleTaskListAdapter = new FlexibleTaskAdapter(fleTaskList);
        binding.rvTasks.setNestedScrollingEnabled(false);
        binding.rvTasks.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvTasks.setAdapter(mFleTaskListAdapter);

        // The mode must be applied before the first getData, so isFlexibleMode is set when the
        // requests are built.
        updateView();
        initClickListeners();
    }

    /**
     * Saves one disable period for the whole week. Each day that already has periods is sent with
     * only this period, each day without periods is sent with none, and every day keeps its
     * current limit. On success the week is reloaded with getData.
     */
    private void updateFlexible(String name, String startTime, String endTime) {
        try {
            List<CarefulCheckTimeEntity.WeekData> weekDataList = new ArrayList<>();
            for (int i = 0; i < flexibleList.size(); i++) {
                FamilyTimePolicyEntity entity = flexibleList.get(i);
                CarefulCheckTimeEntity.WeekData weekData = new CarefulCheckTimeEntity.WeekData();
                // The limit in seconds is converted into the play-time text the edit request
                // expects.
                weekData.playTime = DateUtils.formatPlayTime(entity.playtimeLimit);
                weekData.week = entity.week;
                // Days are chosen by whether they already have periods, not by week number.
                if (entity.familyPlaytimePolicySegmentList != null && !entity.familyPlaytimePolicySegmentList.isEmpty()) {
                    weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(name, startTime, endTime));
                }
                weekDataList.add(weekData);
            }
            // Request type 2 and the familyTimePolicyId extra of the launching intent (-1 if
            // absent) go with the week data.
            NetServer.getInstance().editCarefulAndFlexible(null,
                            MyApplication.getMyApplication().getKidId(), 2,
                            weekDataList, getIntent().getLongExtra("familyTimePolicyId", -1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(responseBody -> {
                        showToast(status_modify_success);
                        getData();
                    }, throwable -> {
                        try {
                            // A ParseException carries the server's message, which is shown as is;
                            // any other failure gets the generic network text. The other requests
                            // in this class handle errors the same way.
                            if (throwable instanceof ParseException) {
                                showDialogBg(((ParseException) throwable).getMessage());
                            } else {
                                showDialogBg(tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Saves one day only. Checking the box copies every period of the first day in flexibleList
     * that has any, with blank names replaced by the default period name. If no day has a period
     * yet, one 22:00 to 08:00 period is used. Unchecking sends the day with no periods, and the
     * day's limit is sent unchanged.
     */
    private void editFlexible(FamilyTimePolicyEntity item, boolean isChecked) {
        try {
            // first day that already has disable periods, if any
            FamilyTimePolicyEntity temp = null;
            for (int i = 0; i < flexibleList.size(); i++) {
                FamilyTimePolicyEntity candidate = flexibleList.get(i);
                if (candidate.familyPlaytimePolicySegmentList != null && !candidate.familyPlaytimePolicySegmentList.isEmpty()) {
                    temp = candidate;
                    break;
                }
            }
            List<CarefulCheckTimeEntity.WeekData> weekDataList = new ArrayList<>();
            CarefulCheckTimeEntity.WeekData weekData = new CarefulCheckTimeEntity.WeekData();
            weekData.playTime = DateUtils.formatPlayTime(item.playtimeLimit);
            weekData.week = item.week;
            if (isChecked) {
                if (temp != null) {
                    for (SegmentEntity entity : temp.familyPlaytimePolicySegmentList) {
                        weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment
                                (TextUtils.isEmpty(entity.segmentName) ? (getString(flexiblecontrolnew_act_cplx_str_001)) : entity.segmentName, entity.beginTime, entity.endTime));
                    }
                } else {
                    // Default period, used when no day has one yet.
                    weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(getString(flexiblecontrolnew_act_cplx_str_001),
                            "22:00", "08:00"));
                }
            }
            weekDataList.add(weekData);
            // The request holds only this one day; a successful save reloads the whole week.
            NetServer.getInstance().editCarefulAndFlexible(null,
                            MyApplication.getMyApplication().getKidId(), 2,
                            weekDataList, getIntent().getLongExtra("familyTimePolicyId", -1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(responseBody -> {
                        showToast(status_modify_success);
                        getData();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(((ParseException) throwable).getMessage());
                            } else {
                                showDialogBg(tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Saves a new daily limit for one day and keeps that day's periods. min counts ten-minute
     * steps, so hour 2 with min 3 is sent as "2:30".
     */
    private void editFlexible(FamilyTimePolicyEntity item, int hour, int min) {
        try {
            List<CarefulCheckTimeEntity.WeekData> weekDataList = new ArrayList<>();
            CarefulCheckTimeEntity.WeekData weekData = new CarefulCheckTimeEntity.WeekData();
            weekData.playTime = hour + ":" + (min * 10);
            weekData.week = item.week;
            // item.familyPlaytimePolicySegmentList must be non-null here; getData gives padded
            // days an empty list.
            for (SegmentEntity entity : item.familyPlaytimePolicySegmentList) {
                weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment
                        (TextUtils.isEmpty(entity.segmentName) ? getString(flexiblecontrolnew_act_cplx_str_001) : entity.segmentName, entity.beginTime, entity.endTime));
            }
            weekDataList.add(weekData);
            NetServer.getInstance().editCarefulAndFlexible(null,
                            MyApplication.getMyApplication().getKidId(), 2,
                            weekDataList, getIntent().getLongExtra("familyTimePolicyId", -1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(responseBody -> {
                        showToast(status_modify_success);
                        getData();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(((ParseException) throwable).getMessage());
                            } else {
                                showDialogBg(tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Rebuilds the shown list from mAppList. With 12 apps only the first 9 are shown, with 4 apps
     * all 4 are, and a "more_app" entry is always added last.
     */
    private void updateAppView() {
        mList.clear();
        if (mAppList.size() > 9) {
            mList.addAll(mAppList.subList(0, 9));
        } else {
            mList.addAll(mAppList);
        }
        mList.add(new PersonalAppEntity("more_app"));
        appListAdapter.notifyDataSetChanged();

    }

    /**
     * Loads the week schedule. When logged out it fills flexibleList from a bundled JSON asset and
     * sets the button to the login prompt. When logged in it also refreshes the tasks, then
     * requests the policy for the current mode.
     */
    public void getData() {
        try {
            if (!isLogin()) {
                flexibleList.clear();
                binding.btnOpen.setText(R.string.tip_please_login);

                //获取本地的测试数据填充
                String jsonData = FileUtils2.readAsset("temp/demo_flexible_list.json");
                // Any exception while reading or parsing the asset reaches the outer catch and is
                // only logged, which leaves flexibleList empty.
                List<FamilyTimePolicyEntity> temp = new Gson().fromJson(jsonData,
                        new TypeToken<List<FamilyTimePolicyEntity>>() {
                        }.getType());
                flexibleList.addAll(temp);
                flexibleControlAdapter.notifyDataSetChanged();

                // A later match overwrites an earlier one, so doingNow ends as the week of the
                // last scanned day that has statusType 1 or a segment with currenStatus 1.
                for (int i = 0; i < flexibleList.size() - 1; i++) {
                    if (flexibleList.get(i).statusType == 1) {
                        doingNow = flexibleList.get(i).week;
                    }
                    for (int j = 0; j < flexibleList.get(i).familyPlaytimePolicySegmentList.size(); j++) {
                        if (flexibleList.get(i).familyPlaytimePolicySegmentList.get(j).currenStatus == 1) {
                            doingNow = flexibleList.get(i).week;
                        }
                    }
                }
                return;
            }
            // The task request runs alongside the policy request; the two responses update
            // different views.
            getElasticTask();
            NetServer.getInstance().familyTimePolicy(MyApplication.getMyApplication().getKidId(), isFlexibleMode, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(flexibleControlEntities -> {
                        flexibleList.clear();
                        // An empty result on the first visit triggers a one-time default schedule.
                        // The saved flag is cleared first, so the reload that editFlexible()
                        // starts after saving, or any later empty result, falls through to the
                        // padding below instead of repeating this.
                        if (flexibleControlEntities.size() == 0) {
                            if ((boolean) SpUtils.get("editFlexible", true)) {
                                SpUtils.put(FlexibleControlNewActivity.this, "editFlexible", false);
                                editFlexible();
                                return;
                            }
                        }

                        // Sorting and then scanning weeks 1 to 7 gives exactly seven entries in
                        // week order. If two entries share a week only the first is used, and a
                        // missing week gets an empty day with statusType 0 and an empty period
                        // list.
                        List<FamilyTimePolicyEntity> newEntityList = new ArrayList<>(flexibleControlEntities);
                        newEntityList.sort((o1, o2) -> o1.week - o2.week);
                        int[] weeks = new int[]{1, 2, 3, 4, 5, 6, 7};
                        for (int i : weeks) { // 拼 7 天
                            boolean has = false;
                            for (FamilyTimePolicyEntity entity : newEntityList) {
                                // 拼周
                                if (entity.week == i) {
                                    has = true;
                                    flexibleList.add(entity);
                                    break;
                                }
                            }
                            if (!has) {
                                // 没找到，设置默认空值
                                FamilyTimePolicyEntity entity = new FamilyTimePolicyEntity();
                                entity.week = i;
                                entity.statusType = 0;
                                entity.familyPlaytimePolicySegmentList = new ArrayList<>();
                                flexibleList.add(entity);
                            }
                        }
                        flexibleControlAdapter.notifyDataSetChanged();

                        // Same scan as in the demo branch, run on the padded server list.
                        for (int i = 0; i < flexibleList.size() - 1; i++) {
                            if (flexibleList.get(i).statusType == 1) {
                                doingNow = flexibleList.get(i).week;
                            }
                            for (int j = 0; j < flexibleList.get(i).familyPlaytimePolicySegmentList.size(); j++) {
                                if (flexibleList.get(i).familyPlaytimePolicySegmentList.get(j).currenStatus == 1) {
                                    doingNow = flexibleList.get(i).week;
                                }
                            }
                        }

                        // In minimal mode the header shows the first period of the first day that
                        // has one, and mSegment is set to it for the period picker.
                        if (MyApplication.getMyApplication().getKidInfoEntity().elasticModel == 2) {
                            for (int i = 0; i < flexibleList.size(); i++) {
                                FamilyTimePolicyEntity item = flexibleList.get(i);
                                if (item.familyPlaytimePolicySegmentList == null || item.familyPlaytimePolicySegmentList.isEmpty()) {
                                    continue;
                                }
                                mSegment = flexibleList.get(i).familyPlaytimePolicySegmentList.get(0);
                                // A blank name falls back to the night-disable text; otherwise the
                                // disabled suffix is appended to the name.
                                String name = TextUtils.isEmpty(mSegment.segmentName) ?
                                         getString(str_night_disable) : mSegment.segmentName + getString(status_disabled2);
                                String time = getString(label_10_pm_to_8_am);
                                // Only the hour before ':' is used. Example: "22:00" and "08:00"
                                // give 22 and 8, and because 22 > 20 the
                                // flexiblecontrolnew_act_cplx_str_001 text goes in front; a start
                                // of "11:00" gives 11 and no prefix.
                                String[] temp = mSegment.beginTime.split(":");
                                int beginTime = Integer.parseInt(temp[0]);
                                temp = mSegment.endTime.split(":");
                                int endTime = Integer.parseInt(temp[0]);
                                if (beginTime > 20) {
                                    time = getString(flexiblecontrolnew_act_cplx_str_001) + beginTime + getString(label_oclock_to_next_day) + endTime + getString(flexiblecontrolnew_act_cplx_str_002);
                                } else {
                                    time = beginTime + getString(label_oclock_to_next_day ) + endTime + getString(flexiblecontrolnew_act_cplx_str_002);
                                }
                                binding.tvSegmentName.setText(name);
                                binding.tvSegmentTime.setText(time);
                                break;
                            }
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(((ParseException) throwable).getMessage());
                            } else {
                                showDialogBg(tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 登录之后
     */
    private void getElasticTask() {
        // Each task takes rewardDurationBase from the first config entry whose taskType equals its
        // type; a task with no match keeps the value the server sent. Errors are ignored, so the
        // previous tasks stay on screen.
        NetServer.getInstance().getElasticTask()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(FlexibleControlNewActivity.this))
                .subscribe(elasticTaskResp -> {
                    mElasticTaskResp = elasticTaskResp;
                    fleTaskList.clear();
                    fleTaskList.addAll(elasticTaskResp.getElasticTaskRespVos());
                    for (int i = 0; i < fleTaskList.size(); i++) {
                        FleTaskAppEntity item = fleTaskList.get(i);
                        for (ElasticTaskConfResp resp : elasticTaskResp.getElasticTaskConfList()) {
                            if (item.getType() == resp.getTaskType()) {
                                fleTaskList.get(i).setRewardDurationBase(resp.getRewardDuration());
                                break;
                            }
                        }
                    }
                    // With no tasks, four placeholder entries are shown so the grid is not empty.
                    if (fleTaskList.isEmpty()) {
                        fleTaskList.add(new FleTaskAppEntity(0, -99));
                        fleTaskList.add(new FleTaskAppEntity(2, -99));
                        fleTaskList.add(new FleTaskAppEntity(3, -99));
                        fleTaskList.add(new FleTaskAppEntity(4, -99));
                    }
                    binding.llTaskEmpty.setVisibility(View.GONE);
                    binding.llTaskList.setVisibility(View.VISIBLE);
                    // The label follows the server's list, not fleTaskList, so the placeholder
                    // case still gets str_new.
                    if (elasticTaskResp.getElasticTaskRespVos().isEmpty()) {
                        binding.tvTaskAction.setText(str_new);
                    } else {
                        binding.tvTaskAction.setText(str_details);
                    }
                    mFleTaskListAdapter.notifyDataSetChanged();
                }, throwable -> {
                });
    }

    /**
     * When logged out, fills the app grid and the task tiles from demo data. When logged in,
     * fetches the type-3 app list and rebuilds the grid through updateAppView.
     */
    private void getAppList() {
        try {
            if (!isLogin()) {
                //获取本地的测试数据填充
                String jsonData = FileUtils2.readAsset("temp/demo_flexible_apps.json");
                List<PersonalAppEntity> temp = new Gson().fromJson(jsonData,
                        new TypeToken<List<PersonalAppEntity>>() {
                        }.getType());
                // The demo layout puts the add_app tile first and leaves mAppList empty.
                mList.clear();
                mList.add(new PersonalAppEntity("add_app"));
                mList.addAll(temp);
                appListAdapter.notifyDataSetChanged();

                // Demo mode shows three placeholder tasks.
                fleTaskList.clear();
                if (fleTaskList.isEmpty()) {
                    fleTaskList.add(new FleTaskAppEntity(0, -99));
                    fleTaskList.add(new FleTaskAppEntity(2, -99));
                    fleTaskList.add(new FleTaskAppEntity(3, -99));
                }
                binding.llTaskEmpty.setVisibility(View.GONE);
                binding.llTaskList.setVisibility(View.VISIBLE);
                binding.tvTaskAction.setText(str_new);
                mFleTaskListAdapter.notifyDataSetChanged();
                return;
            }
            NetServer.getInstance().getControlAppList(MyApplication.getMyApplication().getKidId(), 3)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(list -> {
                        mAppList.clear();
                        mAppList.addAll(list);
                        updateAppView();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(((ParseException) throwable).getMessage());
                            } else {
                                showDialogBg(tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void editTemporaryApp() {
        try {
            List<Long> ids = new ArrayList<>();
            // mAppList holds only real apps (the grid's extra tile lives in mList). Only apps
            // with mustUsable 0 are included in the saved list.
            for (int i = 0; i < mAppList.size(); i++) {
                if (mAppList.get(i).getMustUsable() == 0) {
                    ids.add(mAppList.get(i).getMyAppId());
                }
            }
            // Saves the ids as app-list type 3. On success the list is reloaded from the server,
            // so the grid then shows the saved state.
            NetServer.getInstance().addControlAppList(MyApplication.getMyApplication().getKidId(), 3, ids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(responseBody -> {
                        showToast(R.string.str_edit_success);
                        getAppList();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(((ParseException) throwable).getMessage());
                            } else {
                                showDialogBg(tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sends an open or close request for the kid id from the launching intent (0 if absent); the
     * callers here pass 2 to open and -1 to close. The response handler does not read
     * controlledType: it decides by whether the button text contains the close string, stores the
     * new controlled type in MyApplication, restyles the button and shows the policy-update dialog
     * in two stages.
     */
    private void ocFlexible(int controlledType, int confirm) {
        try {
            NetServer.getInstance().ocCarefulAndFlexible(getIntent().getLongExtra("kidId", 0), controlledType, confirm)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(entity -> {
                        // The text is read before it is changed below, so it still reflects the
                        // state from before the request.
                        if (binding.btnOpen.getText().toString().contains(getString(str_close))) {
                            MyApplication.getMyApplication().setControlledType(-1);
                            binding.btnOpen.setText(R.string.str_open_now);
                            binding.btnOpen.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));

                            if (updatePolicyDialog == null) {
                                updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlNewActivity.this);
                            }
                            // The first stage is shown now and the finish listener shows the
                            // second. The second argument is 0 after closing and 1 after opening.
                            updatePolicyDialog.showM(0, 0);
                            updatePolicyDialog.setOnFinishListener(() -> {
                                if (updatePolicyDialog == null) {
                                    updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlNewActivity.this);
                                }
                                updatePolicyDialog.showM(1, 0);
                            });
                        } else {
                            // Controlled type 2 marks control as running; other handlers in this
                            // class check this value.
                            MyApplication.getMyApplication().setControlledType(2);
                            binding.btnOpen.setText(str_close);
                            binding.btnOpen.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));

                            if (updatePolicyDialog == null) {
                                updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlNewActivity.this);
                            }
                            updatePolicyDialog.showM(0, 1);
                            updatePolicyDialog.setOnFinishListener(() -> {
                                if (updatePolicyDialog == null) {
                                    updatePolicyDialog = new UpdatePolicyDialog(FlexibleControlNewActivity.this);
                                }
                                updatePolicyDialog.showM(1, 1);
                            });
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(((ParseException) throwable).getMessage());
                            } else {
                                showDialogBg(tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Builds and saves the default week used on the first visit: weeks 1 to 5 get "01:00", week 6
     * "04:00" and week 7 "03:00". With isFlexibleMode 2 every day has one period from 22:00 to
     * 08:00. Otherwise weeks 1 to 5 get 11:00 to 15:00 and 22:00 to 07:00, and weeks 6 and 7 get
     * 22:00 to 07:00. On success getData reloads the week; errors are ignored.
     */
    private void editFlexible() {
        try {
            List<CarefulCheckTimeEntity.WeekData> weekDataList = new ArrayList<>();
            // i runs from 1 to 5.
            for (int i = 1; i < 6; i++) {
                CarefulCheckTimeEntity.WeekData weekData = new CarefulCheckTimeEntity.WeekData();
                weekData.playTime = "01:00";
                weekData.week = i;
                if (isFlexibleMode == 2) {
                    weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(
                            getString(flexiblecontrolnew_act_cplx_str_001), "22:00", "08:00"));
                } else {
                    weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(
                            getString(flexiblecontrolnew_act_cplx_str_001), "11:00", "15:00"));
                    weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(
                            getString(flexiblecontrolnew_act_cplx_str_001), "22:00", "07:00"));
                }
                weekDataList.add(weekData);
            }
            // Week 6 has a longer limit and a single night period whose end depends on the mode.
            CarefulCheckTimeEntity.WeekData weekData = new CarefulCheckTimeEntity.WeekData();
            weekData.playTime = "04:00";
            weekData.week = 6;
            weekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(
                    getString(flexiblecontrolnew_act_cplx_str_001), "22:00", isFlexibleMode == 2 ? "08:00" : "07:00"));
            weekDataList.add(weekData);

            CarefulCheckTimeEntity.WeekData lastWeekData = new CarefulCheckTimeEntity.WeekData();
            lastWeekData.playTime = "03:00";
            lastWeekData.week = 7;
            lastWeekData.familyPlaytimePolicySegmentList.add(new CarefulCheckTimeEntity.FamilyPlaytimePolicySegment(
                    getString(flexiblecontrolnew_act_cplx_str_001), "22:00", isFlexibleMode == 2 ? "08:00" : "07:00"));
            weekDataList.add(lastWeekData);

            // Unlike the single-day edits, this request sends isFlexibleMode as its type.
            NetServer.getInstance().editCarefulAndFlexible(null,
                            MyApplication.getMyApplication().getKidId(), isFlexibleMode,
                            weekDataList, getIntent().getLongExtra("familyTimePolicyId", -1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(FlexibleControlNewActivity.this))
                    .subscribe(responseBody -> {
                        getData();
                    }, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Switches the mode on the server, then fetches fresh kid details only if the response code is
     * 200; any other code becomes an error carrying the server's message. The loading indicator is
     * shown on subscribe and dismissed when the chain ends. On success the new kid info is stored,
     * updateView re-reads elasticModel, and getData reloads in the new mode, in that order.
     */
    private void changeElasticModel() {
        NetServer.getInstance().changeElasticModel()
                .doOnSubscribe(disposable -> showLoading(getString(tip_switching)))
                .doFinally(() -> dismissLoading())
                .flatMap((Function<DataNullResp, ObservableSource<KidInfoEntity>>) dataNullResp -> {
                    if (dataNullResp.getCode() == 200) {
                        return NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId());
                    } else {
                        return Observable.error(new Throwable(dataNullResp.getMsg()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(kidInfo -> {
                    MyApplication.getMyApplication().setKidInfoEntity(kidInfo);
                    updateView();
                    getData();
                }, throwable -> {
                    try {
                        if (throwable instanceof ParseException) {
                            showDialogBg(((ParseException) throwable).getMessage());
                        } else {
                            showDialogBg(tip_network_abnormal_please_retry);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                });
    }

    /**
     * Applies the mode from the stored kid info. elasticModel 2 shows the minimal layout with
     * checkbox rows and hides the guide; any other value shows the pro layout. It then sets the
     * open/close button from the stored controlled type.
     */
    private void updateView() {
        // getData reads isFlexibleMode, so this copy must happen before any reload that follows a
        // mode change.
        isFlexibleMode = MyApplication.getMyApplication().getKidInfoEntity().elasticModel;
        if (MyApplication.getMyApplication().getKidInfoEntity().elasticModel == 2) {
            flexibleControlAdapter.setCheckMode(true);
            titleName = getString(label_flexible_control_minimal_mode);
            binding.llProMode.setVisibility(View.GONE);
            binding.llMinimalMode.setVisibility(View.VISIBLE);

            setToolbarTitle(titleName);
            binding.tvSwitchMode.setText(R.string.label_pro_mode);

            binding.tvGuide.setVisibility(View.GONE);
            titleNow = getString(str_minimal_mode);
        } else {
            titleName = getString(label_flexible_control_pro_mode);
            setToolbarTitle(titleName);
            binding.llProMode.setVisibility(View.VISIBLE);
            binding.llMinimalMode.setVisibility(View.GONE);
            binding.tvSwitchMode.setText(R.string.str_minimal_mode);

            flexibleControlAdapter.setCheckMode(false);

            binding.tvGuide.setVisibility(View.VISIBLE);
            titleNow = getString(label_pro_mode);
        }

        if (MyApplication.getMyApplication().getControlledType() == 2) {
            binding.btnOpen.setText(str_close);
            binding.btnOpen.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
            // While control is running without access to "1004", it is closed automatically unless
            // the parent has guardian role 2.
            if (!isHasAccess("1004", "")) {
                if (MyApplication.getMyApplication().getKidInfoEntity().parentRole != 2) {
                    ocFlexible(-1, 0);
                }
            }
        } else {
            binding.btnOpen.setText(R.string.str_open_now);
            binding.btnOpen.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        }
    }


    /**
     * Unregisters the EventBus subscriber added in onCreate, reports the seconds since the last
     * onResume, stops the policy dialog's countdown and then releases the binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventTracker.trackPageDuration(this, "弹性管控", "首页", (currentTimeMillis() - pageViewTime) / 1000, getString(str_home));
        if (updatePolicyDialog != null) {
            updatePolicyDialog.cancelDownTime();
        }
        binding = null;
    }


    /**
     * Every return to the screen restarts the view timer and reloads the schedule, tasks and apps,
     * which is how changes made in other screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = currentTimeMillis();
        getData();
        getAppList();
    }

    /**
     * Runs on the main thread. A "succeeded" status closes the policy-update dialog with a toast,
     * but only while it is showing; updatePolicyDialog must already have been created by
     * ocFlexible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        if (event.getStatus().equals("succeeded")) {
            if (updatePolicyDialog.isShowing()) {
                showToast(R.string.status_receive_success);
                updatePolicyDialog.dismiss();
                updatePolicyDialog.cancelDownTime();
            }
        }
    }

    /**
     * Static entry that forwards to the private editFlexible(item, hour, min) on the given
     * activity; the use-time dialog callbacks above call it.
     */
    public static void editPlayTime(FlexibleControlNewActivity flexibleControlActivity, FamilyTimePolicyEntity item, int hour, int min) {
        flexibleControlActivity.editFlexible(item, hour, min);
    }

    /**
     * Static entry that forwards to editFlexible(item, isChecked) on the given activity.
     */
    public static void toggleFlexibleEntity(FlexibleControlNewActivity flexibleControlActivity, FamilyTimePolicyEntity item, boolean isChecked) {
        flexibleControlActivity.editFlexible(item, isChecked);
    }

    /**
     * Static entry that forwards to updateFlexible on the given activity; the disable-period
     * picker calls it.
     */
    public static void updateFlexibleSegment(FlexibleControlNewActivity flexibleControlActivity, String name, String startTime, String endTime) {
        flexibleControlActivity.updateFlexible(name, startTime, endTime);
    }

    /**
     * Returns the activity's own flexibleList, not a copy, so any change made through it alters
     * what the week adapter shows.
     */
    public static List getFlexibleList(FlexibleControlNewActivity flexibleControlActivity) {
        return flexibleControlActivity.flexibleList;
    }

}
