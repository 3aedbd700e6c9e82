/*
 * Adds or edits one timed screen-lock period for a child, chosen by the intent extra "type": 0
 * adds, 1 edits an existing record loaded by the "id" extra and shows a delete button. Start and
 * end are held as seconds since midnight in startTime and endTime, plus an isAcrossDay flag. The
 * picker callbacks and the loaded record update these fields, and the toolbar action sends them
 * with an allow-calls flag to NetServer, keyed by the "kidId" extra. Every request is observed on
 * the main thread and bound to the activity's lifecycle through RxLife. On success it shows a
 * toast and finishes; on failure it shows the server message for a ParseException or a generic
 * network message.
 */
package com.melromex.phonemanager.parent.ui.activity.ScreenControl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.FixedScreenEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseScreenControlDialog;
import com.melromex.phonemanager.parent.ui.view.ControlDisableDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * 类描述：新增或修改时间
 */
public class ScreenControlAddTimeActivity extends BaseActivity {

    private TextView action_right_tv;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvOpenPhone;
    private TextView tvDelete;
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

    /**
     * 当前新增还是修改，0 新增 1修改
     */
    private int type = -1;
    /**
     * 开始时间--秒
     */
    private int startTime = 0;
    /**
     * 结束时间--秒
     */
    private int endTime = 0;
    /**
     * 是否跨天，0 否 1 是
     */
    private int isAcrossDay = 0;

    /**
     * Filled only after getFixedScreens succeeds in edit mode; edit and delete both take their
     * record id from it.
     */
    private FixedScreenEntity fixedScreenEntity;

    @Override
    public void onCreate(Bundle bundle) {
        // initView also calls updateView, so the mode is read and, in edit mode, loading starts
        // before any listener is attached.
        super.onCreate(bundle);
        initMainBar(0, true);
        setContentView(R.layout.activity_screen_conrtrol_add_time);
        setToolbarTitle(R.string.str_set_time);
        setRootViewFitsSystemWindows(this);
        setBackButton();
        initView();
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initListener() {
        // When access to "1001" is missing but it can be activated, a true result from toActivate
        // stops the save here; every other case goes on to add or edit.
        action_right_tv.setOnClickListener(v -> {

            //判断是否有授权
            if (!isHasAccess("1001")){
                if (isHasActivate("1001")){
                    if (toActivate("1001"))return;//跳转激活
                }
            }

            if (type == 0) {
                EventTracker.trackEvent(this, "确认", "定时锁屏-设置时间页面");
                // The call flag comes from the displayed text: 1 if it contains the "allow"
                // string, otherwise 0.
                int isOpenPhone = tvOpenPhone.getText().toString().contains(getString(R.string.str_allow)) ? 1 : 0;
                addFixedScreens(startTime, endTime, isOpenPhone, isAcrossDay);
            } else {
                EventTracker.trackEvent(this, "保存", "定时锁屏-设置时间页面");
                int isOpenPhone = tvOpenPhone.getText().toString().contains(getString(R.string.str_allow)) ? 1 : 0;
                editFixedScreens(startTime, endTime, isOpenPhone, isAcrossDay);
            }
        });

        tvStart.setOnClickListener(view -> {
            ChooseScreenControlDialog chooseScreenControlDialog = new ChooseScreenControlDialog(this);
            // Mode 0 passes the current start text first and the end text second.
            chooseScreenControlDialog.initView(this, 0, tvStart.getText().toString(), tvEnd.getText().toString());
            chooseScreenControlDialog.setOnClickListener((startTime, endTime) -> {
                // "HH:mm" becomes seconds since midnight, for example "08:30" gives 8*3600 + 30*60
                // = 30600.
                this.startTime = Integer.parseInt(startTime.split(":")[0]) * 3600 + Integer.parseInt(startTime.split(":")[1]) * 60;
                tvStart.setText(startTime);
                // An end text carrying the across-day label means the next day. The flag becomes
                // 1, and the label is removed before parsing, so label plus "07:15" gives 26100
                // with isAcrossDay 1.
                if (endTime.contains(getString(R.string.screencontroladdtime_act_str_001))) {
                    this.isAcrossDay = 1;
                } else {
                    this.isAcrossDay = 0;
                }
                this.endTime = Integer.parseInt(endTime.replace(getString(R.string.screencontroladdtime_act_str_001), "").split(":")[0]) * 3600 + Integer.parseInt(endTime.replace(getString(R.string.screencontroladdtime_act_str_001), "").split(":")[1]) * 60;
                tvEnd.setText(endTime);

            });
            chooseScreenControlDialog.show();
        });
        tvEnd.setOnClickListener(view -> {
            ChooseScreenControlDialog chooseScreenControlDialog = new ChooseScreenControlDialog(this);
            // Mode 1 passes the end text first and enables showDay so a next-day end can be
            // picked. The callback stores both values exactly as the start picker's callback does.
            chooseScreenControlDialog.initView(this, 1, tvEnd.getText().toString(), tvStart.getText().toString());
            chooseScreenControlDialog.showDay();
            chooseScreenControlDialog.setOnClickListener((startTime, endTime) -> {
                this.startTime = Integer.parseInt(startTime.split(":")[0]) * 3600 + Integer.parseInt(startTime.split(":")[1]) * 60;
                tvStart.setText(startTime);
                if (endTime.contains(getString(R.string.screencontroladdtime_act_str_001))) {
                    this.isAcrossDay = 1;
                } else {
                    this.isAcrossDay = 0;
                }
                this.endTime = Integer.parseInt(endTime.replace(getString(R.string.screencontroladdtime_act_str_001), "").split(":")[0]) * 3600 + Integer.parseInt(endTime.replace(getString(R.string.screencontroladdtime_act_str_001), "").split(":")[1]) * 60;
                tvEnd.setText(endTime);
            });
            chooseScreenControlDialog.show();
        });
        tvOpenPhone.setOnClickListener(view -> {
            ControlDisableDialog controlDisableDialog = new ControlDisableDialog(this);
            controlDisableDialog.showM(findViewById(R.id.content), getString(R.string.str_call_phone), getString(R.string.str_allow), getString(R.string.str_forbid));
            // The checkbox starts from the current text, and its result writes back the allow or
            // forbid string that the save step reads.
            controlDisableDialog.initCheckBox(tvOpenPhone.getText().toString().contains(getString(R.string.str_allow)));
            controlDisableDialog.setOnClickListener(isChecked -> {
                if (isChecked) {
                    tvOpenPhone.setText(R.string.str_allow);
                } else {
                    tvOpenPhone.setText(R.string.str_forbid);
                }
            });
        });
        tvDelete.setOnClickListener(v -> {
            // There is nothing to delete until the record has loaded; the server receives a
            // one-element id list.
            if (fixedScreenEntity == null) {
                return;
            }
            List<Long> ids = new ArrayList<>();
            ids.add(fixedScreenEntity.id);
            deleteFixedScreens(ids);
        });
    }

    private void initView() {
        action_right_tv = findViewById(R.id.action_right_tv);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvOpenPhone = findViewById(R.id.tvOpenPhone);
        tvDelete = findViewById(R.id.tvDelete);
        updateView();
    }

    private void updateView() {
        // The mode defaults to -1 when the extra is absent. That leaves the default button label,
        // no delete button and no load.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            action_right_tv.setText(R.string.str_confirm_2);
        } else if (type == 1) {
            action_right_tv.setText(R.string.str_save);
            tvDelete.setVisibility(View.VISIBLE);
            getFixedScreens();
        }
    }

    private void addFixedScreens(int beginTime, int endTime, int isUsePhone, int acrossDay) {
        try {
            // All zeros on the same day is the untouched default and counts as no time set, so a
            // 00:00 to 00:00 period is rejected.
            if (beginTime == 0 && endTime == 0 && acrossDay == 0) {
                showToast(R.string.tip_time_not_set);
                return;
            }
            // A missing kidId extra is sent as 0.
            NetServer.getInstance().addFixedScreens(getIntent().getLongExtra("kidId", 0), beginTime, endTime, isUsePhone, acrossDay)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                                showToast(R.string.str_add_success);
                                finish();
                            },
                            throwable -> {
                                // The inner try logs any exception thrown while showing the error
                                // dialog, so the error callback never throws.
                                try {
                                    //报错
                                    if (throwable instanceof ParseException) {
                                        //错误信息
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void deleteFixedScreens(List<Long> ids) {
        try {
            // Uses the same kidId extra as add and edit; on success the screen closes.
            NetServer.getInstance().deleteFixedScreens(getIntent().getLongExtra("kidId", 0), ids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                                showToast(R.string.str_delete_success);
                                finish();
                            },
                            throwable -> {
                                try {
                                    //报错
                                    if (throwable instanceof ParseException) {
                                        //错误信息
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void editFixedScreens(int beginTime, int endTime, int isUsePhone, int acrossDay) {
        try {
            if (beginTime == 0 && endTime == 0 && acrossDay == 0) {
                showToast(R.string.tip_time_not_set);
                return;
            }
            // Sends the loaded record's id and carries its status over unchanged. If the record
            // has not loaded yet, the dereference throws, the outer catch logs it and nothing is
            // sent.
            NetServer.getInstance().editFixedScreens(fixedScreenEntity.id, getIntent().getLongExtra("kidId", 0), beginTime, endTime, isUsePhone, acrossDay, fixedScreenEntity.status)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                                showToast(R.string.status_modify_success);
                                finish();
                            },
                            throwable -> {
                                try {
                                    //报错
                                    if (throwable instanceof ParseException) {
                                        //错误信息
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getFixedScreens() {
        try {
            // Fetches the record by the "id" extra, which is separate from kidId.
            NetServer.getInstance().getFixedScreens(getIntent().getLongExtra("id", 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                                fixedScreenEntity = response;
                                // The start label is formatted with DateUtils.formatTime from the
                                // stored seconds.
                                tvStart.setText(DateUtils.formatTime(response.beginTime));
                                if (fixedScreenEntity.acrossDay == 0) {
                                    isAcrossDay = 0;
                                    tvEnd.setText(DateUtils.formatTime(fixedScreenEntity.endTime));
                                } else {
                                    isAcrossDay = 1;
                                    // An across-day end is shown with the same label prefix that
                                    // the picker callbacks strip, so a later edit parses it the
                                    // same way.
                                    tvEnd.setText(getString(R.string.screencontroladdtime_act_str_001) + DateUtils.formatTime(fixedScreenEntity.endTime));
                                }
                                // The server values are cast to int so that saving unchanged times
                                // sends back the loaded values.
                                startTime = (int) fixedScreenEntity.beginTime;
                                endTime = (int) fixedScreenEntity.endTime;
                                // Only 0 means forbidden; any other value shows "allow".
                                if (fixedScreenEntity.isUsePhone == 0) {
                                    tvOpenPhone.setText(R.string.str_forbid);
                                } else {
                                    tvOpenPhone.setText(R.string.str_allow);
                                }
                            },
                            throwable -> {
                                try {
                                    //报错
                                    if (throwable instanceof ParseException) {
                                        //错误信息
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private long pageViewTime = 0;
    @Override
    public void onDestroy() {
        super.onDestroy();
        //记录事件
        EventTracker.trackPageDuration(this, "设置时间", "一键锁屏", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_one_click_lock));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
