/*
 * Shows the selected kid's temporary screen lock on the parent side and lets the parent start or
 * stop it. onResume fetches the lock status from NetServer and stores it in lockEntity.
 * refreshLockState then shows either the running-lock panel (llNow) or the edit panel (llEdit)
 * with its hour and minute wheels. The single button tvStartLock opens a lock, after role, policy
 * and conflicting-mode checks, or closes the running one. Both requests end by calling
 * loadLockStatus again, so the view always follows the server. selectedHour and selectedMinute are
 * shared by the wheel listeners, onClick and the analytics in openLock.
 */
package com.melromex.phonemanager.parent.ui.fragment.screenlock;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.LockScreenEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PickerWheelView;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.umeng.analytics.MobclickAgent;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.exception.ParseException;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.rxjava.rxlife.RxLife;

public class ScreenLockFragment extends BaseFragment {

    public View rootView;
    /**
     * Last status returned by lockScreens, null until the first response arrives. A non-empty
     * endTime marks a running lock, and closeLock reads its id, so closing needs a loaded status.
     */
    public LockScreenEntity lockEntity;
    /**
     * Created lazily and shared by the open and close confirmations. Each use sets only the title,
     * message and buttons it touches, so anything else carries over from the previous use.
     */
    public CommonDialog dialog;
    public ScreenControlActivity controlActivity;

    @BindView(R.id.tvStartLock)
    TextView tvStartLock;

    @BindView(R.id.hour)
    PickerWheelView hour;
    @BindView(R.id.min)
    WheelView min;
    @BindView(R.id.llNow)
    LinearLayout llNow;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;


    @BindView(R.id.tvEndTimeLabel)
    TextView tvEndTimeLabel;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvTotalTime)
    TextView tvTotalTime;
    @BindView(R.id.cbLockForever)
    CheckBox cbLockForever;
    @BindView(R.id.tvLockForever)
    TextView tvLockForever;
    @BindView(R.id.cbLockTimeOut)
    CheckBox cbLockTimeOut;
    @BindView(R.id.tvLockTimeOut)
    TextView tvLockTimeOut;
    @BindView(R.id.cbOpenCall)
    CheckBox cbOpenCall;

    /**
     * Minute wheel entries in five-minute steps. selectedMinute is an index into this array, so
     * index 3 means 15 minutes.
     */
    public String[] minuteOptions = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * Filled by initWheels with "00" to "23", so an index into it equals the hour itself.
     */
    public List<String> hourList = new ArrayList<>();
    public int selectedMinute = 0;
    public int selectedHour = 0;
    /**
     * Time of the last onResume in milliseconds; onDestroy turns the difference into seconds for
     * the page-duration event.
     */
    public long startTime = 0;

    /**
     * Handles the two mode checkboxes and the start/close button. The checkboxes behave as a radio
     * pair. Forever mode greys the wheels and shows 00:00. Timed mode restores the stored
     * selection and colours the wheels.
     */
    @OnClick({R.id.cbLockForever, R.id.cbLockTimeOut, R.id.tvStartLock})
    public void onClick(View v) {
        String endTime = "";
        switch (v.getId()) {
            case R.id.cbLockForever:
                cbLockForever.setChecked(true);
                cbLockTimeOut.setChecked(false);
                hour.setTextColorCenter(getResources().getColor(R.color.text_color_3));
                min.setTextColorCenter(getResources().getColor(R.color.text_color_3));

                // Only the wheel positions are reset here; selectedHour and selectedMinute keep
                // their values, so switching back to timed mode restores them.
                hour.setCurrentItem(0);
                min.setCurrentItem(0);
                tvLockForever.setTextColor(getResources().getColor(R.color.text_color_1));
                tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_3));
                tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                tvStartLock.setEnabled(true);
                break;
            case R.id.cbLockTimeOut:
                cbLockForever.setChecked(false);
                cbLockTimeOut.setChecked(true);
                hour.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
                min.setTextColorCenter(getResources().getColor(R.color.app_color_strong));

                hour.setCurrentItem(selectedHour);
                min.setCurrentItem(selectedMinute);
                tvLockForever.setTextColor(getResources().getColor(R.color.text_color_3));
                tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_1));
                // A zero duration cannot be started, so the button stays disabled until a wheel
                // moves off 00:00.
                if (this.selectedHour == 0 && this.selectedMinute == 0) {
                    tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                    tvStartLock.setEnabled(false);
                } else {
                    tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                    tvStartLock.setEnabled(true);
                }
                break;
            case R.id.tvStartLock:
                if (!canOperate()) {
                    return;
                }
                // The button label picks the action: refreshLockState sets the start label when no
                // lock is running and the close label otherwise.
                if (tvStartLock.getText().toString().contains("立刻开启")) {
                    // Function code 1001 gates the lock feature; when it is not enabled, the else
                    // branch runs the limited or expired handling instead of opening.
                    if (isFunctionEnabled("1001")) {
                        EventTracker.onEvent(ScreenLockFragment.this.getContext(), "开启锁屏", "一键锁屏首页");
                        // A school-time policy blocks opening: a dialog is shown instead and no
                        // request is sent.
                        if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
                            new PushDialog(ScreenLockFragment.this.getContext()).showM(getActivity(), 9, -1, null);
                            return;
                        }
                        // parentRole 2 is refused here and again in the close branch below.
                        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                            showToast("守护员角色没有该权限喔~");
                            return;
                        }
                        // "24:00" stands for locking without an end time
                        if (cbLockForever.isChecked()) {
                            endTime = "24:00";
                        }
                        // Timed mode builds "HH:mm" from the wheel indexes, e.g. selectedHour 1
                        // and selectedMinute 6 give "01" + ":" + "30" = "01:30".
                        if (cbLockTimeOut.isChecked()) {
                            endTime = hourList.get(this.selectedHour) + ":" + minuteOptions[this.selectedMinute];
                        }

                        // Copied to a final local so the dialog callbacks below can capture it.
                        final String finalEndTime = endTime;
                        int openSMS = cbOpenCall.isChecked() ? 1 : 0;
                        // Catches timed mode left at 00:00, which is the only way this value can
                        // be produced, since forever mode yields "24:00".
                        if (endTime.equals("00:00")) {
                            showToast("请您设置定时时间");
                            return;
                        }
                        // While isLorreVexPlan is 1, opening needs confirmation, and only the
                        // confirm button calls openLock.
                        if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {
                            if (dialog == null) {
                                dialog = new CommonDialog(getContext());
                            }
                            dialog.showContent();
                            dialog.setMessage("当前正在执行自律模式，开启临时锁屏将关闭自律模式");
                            dialog.setDoubleButton("确认开启", () -> {
                                openLock(finalEndTime, openSMS);
                            }, "取消", null);
                            dialog.show();
                            return;
                        }

                        // Any temporary or controlled mode (a value other than -1) also needs
                        // confirmation. controlledType 1 and 2 get their own messages; any other
                        // value gets the generic one.
                        if (MyApplication.getMyApplication().getKidInfoEntity().temporaryType != -1 || MyApplication.getMyApplication().getKidInfoEntity().controlledType != -1) {
                            if (dialog == null) {
                                dialog = new CommonDialog(getContext());
                            }
                            dialog.setTitle("是否确认开启");
                            if (MyApplication.getMyApplication().getKidInfoEntity().controlledType == 1) {
                                dialog.setMessage("正在执行【精细管控】\n开启后会优先执行临时锁屏");
                            } else if (MyApplication.getMyApplication().getKidInfoEntity().controlledType == 2) {
                                dialog.setMessage("正在执行【弹性管控】\n开启后会优先执行临时锁屏");
                            } else {
                                dialog.setMessage("开启后会优先执行临时锁屏");
                            }
                            dialog.showContent();
                            dialog.setDoubleButton("确认开启", () -> {
                                openLock(finalEndTime, openSMS);
                            }, "取消", null);
                            dialog.show();
                            return;
                        }

                        // No conflicting mode is active, so the lock is requested directly.
                        openLock(finalEndTime, openSMS);
                    } else {
                        // handleLimitedFunction returning true means it has already handled the
                        // limited case; otherwise the expired dialog is shown.
                        if (isFunctionLimited("1001") && handleLimitedFunction("1001")) {
                            return;
                        }
                        showVipExpiredDialog("1001", "您的VIP已过期，暂无法使用一键锁屏功能，邀请好友绑定就送VIP和收益分成吧");
                        return;
                    }
                } else {
                    // Close branch: role 2 is refused, and every other role must confirm in the
                    // dialog before closeLock runs.
                    EventTracker.onEvent(ScreenLockFragment.this.getContext(), "关闭锁屏", "一键锁屏首页");
                    if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                        showToast("守护员角色没有该权限喔~");
                        return;
                    }
                    if (dialog == null) {
                        dialog = new CommonDialog(getContext());
                    }
                    dialog.setTitle("是否确认关闭");
                    // The close confirmation has no message. Hiding the content area keeps an
                    // earlier open dialog's text from showing.
                    dialog.hideContent();
                    dialog.setDoubleButton("关闭", () -> {
                        closeLock();
                    }, "取消", null);
                    dialog.show();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container; the views are bound afterwards in onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_sceen_lock, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports seconds since the last onResume, e.g. startTime 1000 ms earlier than now gives
        // 1.
        EventTracker.onPageDuration(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - startTime) / 1000L, "首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the timer and reloads the status, so changes made elsewhere appear.
        startTime = System.currentTimeMillis();
        loadLockStatus();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Exceptions are only logged, so the fragment stays up even if binding or wheel setup
        // fails.
        try {
            ButterKnife.bind(this, view);
            controlActivity = (ScreenControlActivity) getActivity();
            initWheels();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Every request below needs a stored non-empty Token and returns silently without one.
     */
    public boolean hasToken() {
        return !TextUtils.isEmpty(SpUtils.getString("Token"));
    }

    /**
     * Common refresh path, called from onResume and after each successful open or close. It
     * fetches the kid's lock status and stores and renders it on the UI thread. RxLife ties the
     * subscription to this fragment's lifecycle.
     */
    public final void loadLockStatus() {
        try {
            if (!hasToken()) {
                return;
            }
            NetServer.getInstance().lockScreens(MyApplication.getMyApplication().getKidId())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                        // Storing and rendering both happen on the main thread because
                        // refreshLockState touches views.
                        getActivity().runOnUiThread(() -> {
                            this.lockEntity = entity;
                            refreshLockState();
                        });
                    }, this::onLockError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A ParseException message is shown as-is; any other error gets a generic network message.
     * onOpenError and onCloseError repeat this pattern.
     */
    private void onLockError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showErrorToast(throwable.getMessage());
            } else {
                showErrorToast("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A non-empty endTime means a lock is running, so the status panel and close label show;
     * otherwise the edit panel and start label show.
     */
    public final void refreshLockState() {
        if (lockEntity != null && !TextUtils.isEmpty(lockEntity.endTime)) {
            // If the feature is not enabled while a lock runs, the limited handler goes first.
            // Then the lock is closed on the server unless the role is 2, which just sees the
            // status.
            if (!isFunctionEnabled("1001")) {
                if (isFunctionLimited("1001") && handleLimitedFunction("1001")) {
                    return;
                }
                // Without the function, a running lock is closed unless the role is guardian
                if (MyApplication.getMyApplication().getKidInfoEntity().parentRole != 2) {
                    closeLock();
                    return;
                }
            }
            llNow.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            tvStartLock.setText("关闭");
            tvStartLock.setBackground(getResources().getDrawable(R.drawable.screen_control_delete_btn_bg, null));

            // 86400 seconds is one full day, the value used for a lock opened with "24:00", so no
            // end time or total is shown.
            if (this.lockEntity.totalEndSeconds == 86400L) {
                this.tvEndTimeLabel.setVisibility(View.GONE);
                this.tvEndTime.setText("一直锁屏");
                this.tvTotalTime.setVisibility(View.GONE);
            } else {
                this.tvEndTimeLabel.setVisibility(View.VISIBLE);
                // Both timestamps are split at the space into a date part and a time part, and a
                // different date means the lock ends the next day. A time part "07:30:00" is cut
                // to "07:30" and shown as "07 : 30".
                if (!lockEntity.beginTime.split(" ")[0].equals(lockEntity.endTime.split(" ")[0])) {
                    this.tvEndTime.setText("明天" + lockEntity.endTime.split(" ")[1].substring(0, 5).replace(":", " : "));
                } else {
                    this.tvEndTime.setText(lockEntity.endTime.split(" ")[1].substring(0, 5).replace(":", " : "));
                }
                this.tvTotalTime.setVisibility(View.VISIBLE);
                // The total comes from DateUtils.formatDuration applied to the remaining seconds
                // value.
                this.tvTotalTime.setText("共" + DateUtils.formatDuration(this.lockEntity.totalEndSeconds));
            }
        } else {
            llNow.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            tvStartLock.setText("立刻开启");
            tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        }
    }

    /**
     * Sends the open request. endTime is "HH:mm" or "24:00", and openSMS is 1 when cbOpenCall is
     * checked. On success it logs a usage event, reloads the status and asks the host activity to
     * show its policy dialog.
     */
    public final void openLock(String endTime, int openSMS) {
        try {
            if (!hasToken()) {
                return;
            }
            NetServer.getInstance().openLockScreens(MyApplication.getMyApplication().getKidId(), endTime, openSMS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((OpenControlEntity entity) -> {
                        getActivity().runOnUiThread(() -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("Um_Key_Functionname", "临时锁屏");
                            map.put("Um_Key_customertype", entity.useType);
                            map.put("Um_Key_Usenumber", entity.useCount);
                            // Duration in seconds: 86400 for forever, otherwise hours*3600 +
                            // minutes*60. For example, selectedHour 1 and selectedMinute 6 give
                            // 3600 + 1800 = 5400. The fields are read when the response arrives.
                            map.put("Um_Key_UseParameter", endTime.equals("24:00") ? 86400 : selectedHour * 3600 + Integer.parseInt(minuteOptions[selectedMinute]) * 60);
                            // Role 0 gets one label; every other role gets the second label.
                            map.put("Um_Key_UserRole", MyApplication.getMyApplication().getUserInfo().getParentRole() == 0 ? "创建者" : "管理员");
                            map.put("Um_Key_APPNum", 0);
                            map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                            MobclickAgent.onEventObject(getContext(), "Um_Event_Uonfunction", map);

                            // Reloading lets the server's new status switch the view to the
                            // running-lock panel.
                            loadLockStatus();
                            ((ScreenControlActivity) getActivity()).showPolicyDialog();
                        });
                    }, this::onOpenError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Same handling as onLockError, applied to failed open requests.
     */
    private void onOpenError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showErrorToast(throwable.getMessage());
            } else {
                showErrorToast("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Closes the lock identified by lockEntity.id, so a status must already be loaded. On success
     * it resets the stored wheel selection, reloads the status and shows the host's policy dialog.
     */
    public final void closeLock() {
        try {
            if (!hasToken()) {
                return;
            }
            NetServer.getInstance().closeLockScreens(lockEntity.id)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {
                        getActivity().runOnUiThread(() -> {
                            // Resetting the selection means timed mode starts again from 00:00
                            // with the button disabled.
                            selectedHour = selectedMinute = 0;
                            loadLockStatus();
                            ((ScreenControlActivity) getActivity()).showPolicyDialog();
                        });
                    }, this::onCloseError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Same handling as onLockError, applied to failed close requests.
     */
    private void onCloseError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showErrorToast(throwable.getMessage());
            } else {
                showErrorToast("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sets up both cyclic wheels at 00:00 with the greyed colour and attaches their listeners. It
     * must run after ButterKnife.bind because it uses the bound wheel views.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initWheels() {
        hour.setCyclic(true);
        min.setCyclic(true);
        hour.setTextColorCenter(getResources().getColor(R.color.text_color_3));
        min.setTextColorCenter(getResources().getColor(R.color.text_color_3));
        hour.setCurrentItem(0);
        min.setCurrentItem(0);
        hour.setLineSpacingMultiplier(2.5f);
        min.setLineSpacingMultiplier(2.5f);
        // A new list on each call keeps it at exactly 24 entries.
        hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        List<String> minutes = new ArrayList<>(Arrays.asList(minuteOptions));
        hour.setAdapter(new ArrayWheelAdapter<>(hourList));
        min.setAdapter(new ArrayWheelAdapter<>(minutes));
        // Moving a wheel switches to timed mode and stores the index. It then re-applies both
        // stored positions and disables the button while both are 0.
        this.hour.setOnItemSelectedListener(integer -> {
            try {
                if (cbLockForever.isChecked()) {
                    tvLockForever.setTextColor(getResources().getColor(R.color.text_color_3));
                    cbLockForever.setChecked(false);
                }
                if (!cbLockTimeOut.isChecked()) {
                    tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_1));
                    cbLockTimeOut.setChecked(true);
                }
                // The wheel index equals the hour because hourList runs from "00" to "23".
                this.selectedHour = integer;
                hour.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
                min.setTextColorCenter(getResources().getColor(R.color.app_color_strong));

                hour.setCurrentItem(this.selectedHour);
                min.setCurrentItem(this.selectedMinute);
                if (this.selectedHour == 0 && this.selectedMinute == 0) {
                    tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                    tvStartLock.setEnabled(false);
                } else {
                    tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                    tvStartLock.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Same steps as the hour listener, but it stores the minute index; the minute value is
        // minuteOptions[index].
        this.min.setOnItemSelectedListener(integer -> {
            try {
                if (cbLockForever.isChecked()) {
                    tvLockForever.setTextColor(getResources().getColor(R.color.text_color_3));
                    cbLockForever.setChecked(false);
                }
                if (!cbLockTimeOut.isChecked()) {
                    tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_1));
                    cbLockTimeOut.setChecked(true);
                }
                this.selectedMinute = integer;
                hour.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
                min.setTextColorCenter(getResources().getColor(R.color.app_color_strong));

                hour.setCurrentItem(this.selectedHour);
                min.setCurrentItem(this.selectedMinute);
                if (this.selectedHour == 0 && this.selectedMinute == 0) {
                    tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                    tvStartLock.setEnabled(false);
                } else {
                    tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                    tvStartLock.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
