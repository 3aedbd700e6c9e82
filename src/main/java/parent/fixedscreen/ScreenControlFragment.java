/*
 * Lets a parent start or stop a screen lock on the child's device, either indefinitely or until a
 * time picked on an hour wheel and a five-minute wheel. onCreateView wires the two cyclic pickers
 * and two checkboxes so that choosing one lock mode unchecks the other, and the start button stays
 * disabled while the timed choice is 00:00. onResume calls loadLockScreenStatus; onLoadSuccess
 * stores the result in lockScreenEntity and refreshLockStatusView swaps between an edit panel and
 * a status panel. lockOperate reads the button text to decide between opening and closing, runs
 * membership, school-mode, role and conflicting-mode checks, sometimes through a confirmation
 * dialog, then calls openLockScreen or closeLockScreen, whose success handlers reload the status.
 */
package parent.fixedscreen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.LockScreenEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.umeng.analytics.MobclickAgent;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.ScreenLockBinding;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class ScreenControlFragment extends BaseFragment {
    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    public ScreenLockBinding binding;
    /**
     * Minute labels in five-minute steps; the minute wheel index options2 maps straight into this
     * array, so index 3 means "15".
     */
    public String[] options = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * Replaced in onCreateView by the hour labels "00".."23"; options1 indexes it.
     */
    public List<String> options1Items = new ArrayList<>();
    /**
     * Last picked wheel indices for hour and minute; both 0 means a timed lock of 00:00, which
     * keeps the start button disabled. onCloseSuccess resets both to 0.
     */
    public int options1 = 0, options2 = 0;
    /**
     * Created on first need and reused for the close, discipline and temporary-lock confirmations;
     * each use sets its own message and buttons before show.
     */
    public CommonDialog cd;
    /**
     * Set on every onResume, so onDestroy reports only the time since the most recent resume.
     */
    public long startTime = 0;
    /**
     * Latest lock status from the server; null or an empty endTime means no lock is active.
     * closeLockScreen sends its id.
     */
    public LockScreenEntity lockScreenEntity;
    /**
     * The cast throws ClassCastException if this fragment is hosted by any other activity.
     */
    public ScreenControlActivity activity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenLockBinding.inflate(inflater, container, false);
        activity = ((ScreenControlActivity) getActivity());
        // Cyclic wheels wrap, so scrolling past 23 returns to 00 and past 55 returns to 00.
        binding.hourPicker.setCyclic(true);
        binding.minPicker.setCyclic(true);
        // Grey centre text marks the wheels as inactive; the selection listeners switch them to
        // the strong app colour once the user picks a time.
        binding.hourPicker.setTextColorCenter(getResources().getColor(R.color.text_color_3));
        binding.minPicker.setTextColorCenter(getResources().getColor(R.color.text_color_3));
        binding.hourPicker.setCurrentItem(0);
        binding.minPicker.setCurrentItem(0);
        binding.hourPicker.setLineSpacingMultiplier(2.5f);
        binding.minPicker.setLineSpacingMultiplier(2.5f);
        List<String> hour = new ArrayList();
        // Zero-pads single digits, so the label at index i is hour i, e.g. index 7 gives "07";
        // onOpenSuccess relies on this when it uses options1 directly as an hour count.
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                hour.add("0" + i);
            else
                hour.add(String.valueOf(i));
        }
        // Copies the fixed minute labels into a list for the wheel adapter.
        ArrayList<String> minute = new ArrayList<>(Arrays.asList(options));

        options1Items = hour;
        binding.hourPicker.setAdapter(new ArrayWheelAdapter(options1Items));
        binding.minPicker.setAdapter(new ArrayWheelAdapter(minute));

        // Scrolling the hour wheel implies a timed lock: it unchecks forever, checks timed, stores
        // the index and re-applies both stored positions. The button is disabled only when both
        // indices are 0, e.g. hour "00" with minute "00".
        binding.hourPicker.setOnItemSelectedListener(index -> {
            try {
                if (binding.cbLockForever.isChecked()){
                    binding.tvLockForever.setTextColor(getResources().getColor(R.color.text_color_3));
                    binding.cbLockForever.setChecked(false);
                }
                if (!binding.cbLockTimeOut.isChecked()){
                    binding.tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_1));
                    binding.cbLockTimeOut.setChecked(true);
                }
                options1 = index;
                binding.hourPicker.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
                binding.minPicker.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
                binding.hourPicker.setCurrentItem(options1);
                binding.minPicker.setCurrentItem(options2);
                if (options1 == 0 && options2 == 0){
                    binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                    binding.tvStartLock.setEnabled(false);
                } else {
                    binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                    binding.tvStartLock.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Same rules as the hour listener; the stored index picks the minute label from options.
        binding.minPicker.setOnItemSelectedListener(index -> {
            try {
                if (binding.cbLockForever.isChecked()) {
                    binding.tvLockForever.setTextColor(getResources().getColor(R.color.text_color_3));
                    binding.cbLockForever.setChecked(false);
                }
                if (!binding.cbLockTimeOut.isChecked()) {
                    binding.tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_1));
                    binding.cbLockTimeOut.setChecked(true);
                }
                options2 = index;
                binding.hourPicker.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
                binding.minPicker.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
                binding.hourPicker.setCurrentItem(options1);
                binding.minPicker.setCurrentItem(options2);
                if (options1 == 0 && options2 == 0){
                    binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                    binding.tvStartLock.setEnabled(false);
                } else {
                    binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                    binding.tvStartLock.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // One button both opens and closes; lockOperate tells which by the text
        // refreshLockStatusView gave it.
        binding.tvStartLock.setOnClickListener(this::lockOperate);
        // Forever shows the wheels at 00:00 in grey but leaves options1 and options2 untouched, so
        // switching back to timed restores the earlier choice; the button is always enabled
        // because no time is needed.
        binding.cbLockForever.setOnClickListener(v -> {
            binding.cbLockForever.setChecked(true);
            binding.cbLockTimeOut.setChecked(false);
            binding.hourPicker.setTextColorCenter(getResources().getColor(R.color.text_color_3));
            binding.minPicker.setTextColorCenter(getResources().getColor(R.color.text_color_3));
            binding.hourPicker.setCurrentItem(0);
            binding.minPicker.setCurrentItem(0);
            binding.tvLockForever.setTextColor(getResources().getColor(R.color.text_color_1));
            binding.tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_3));
            binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
            binding.tvStartLock.setEnabled(true);
        });
        // Timed restores the stored wheel positions and re-applies the 00:00 rule to the button.
        binding.cbLockTimeOut.setOnClickListener(v -> {
            binding.cbLockForever.setChecked(false);
            binding.cbLockTimeOut.setChecked(true);
            binding.hourPicker.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            binding.minPicker.setTextColorCenter(getResources().getColor(R.color.app_color_strong));
            binding.hourPicker.setCurrentItem(options1);
            binding.minPicker.setCurrentItem(options2);
            binding.tvLockForever.setTextColor(getResources().getColor(R.color.text_color_3));
            binding.tvLockTimeOut.setTextColor(getResources().getColor(R.color.text_color_1));
            if (options1 == 0 && options2 == 0) {
                binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                binding.tvStartLock.setEnabled(false);
            } else {
                binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                binding.tvStartLock.setEnabled(true);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume shows lock changes made while the screen was hidden.
        startTime = System.currentTimeMillis();
        loadLockScreenStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Duration is in whole seconds since the last onResume.
        EventTracker.trackDuration(getContext(), "今日使用数据", "首页", (System.currentTimeMillis() - startTime) / 1000, getString(R.string.str_home));
    }

    private void lockOperate(View view) {
        if (!checkLogin())
            return;
        // Any text other than the open-now label means refreshLockStatusView found an active lock,
        // so this click closes it.
        if (!binding.tvStartLock.getText().toString().contains(getString(R.string.str_open_now))) {//关闭锁屏
            EventTracker.trackEvent(getContext(), "关闭锁屏", "一键锁屏首页");

            // Role 2 may neither close nor open a lock; both branches stop with the same toast.
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            if (cd == null) {
                cd = new CommonDialog(getContext());
            }
            cd.setTitle(getString(R.string.msg_whether_confirm_close));
            // The close confirmation has a title only; the opening paths call showContent again
            // because the dialog is shared.
            cd.hideContent();
            cd.setDoubleButton(getString(R.string.str_close), this::closeConfirm, getString(R.string.str_cancel), null);
            cd.show();
        } else { //开启锁屏
            // When membership "1001" is not valid the click never opens a lock; the expiry tip
            // appears only when there is no free trial or it is not available.
            if (!isVipValid("1001")) {
                if (!hasFreeTrial("1001") || !isFreeTrialAvailable("1001")) {
                    showVipExpiredTip("1001", getString(R.string.tip_vip_expired_cannot_use_one_click_lock_invite_friends_spaced));
                }
                return;
            }
            EventTracker.trackEvent(getContext(), "开启锁屏", "一键锁屏首页");
            // In school-time policy the PushDialog of type 9 is shown instead of opening.
            if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
                //学校模式下，显示无法解锁屏弹窗
                PushDialog pd = new PushDialog(getContext());
                pd.showM(getActivity(), 9, -1, null);
                return;
            }
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // End time is "24:00" for forever, otherwise "HH:MM" from the wheels, e.g. options1 8
            // and options2 6 give "08" + ":" + "30" = "08:30".
            String endTtime = "";
            if (binding.cbLockForever.isChecked()) {
                endTtime = "24:00";
            }
            if (binding.cbLockTimeOut.isChecked()) {
                endTtime = options1Items.get(options1) + ":" + options[options2];
            }
            // Sent to the server as the talking flag: 1 when cbOpenCall is checked, else 0.
            int talking = binding.cbOpenCall.isChecked() ? 1 : 0;

            // Catches a timed lock of 00:00 even though the button is normally disabled for it.
            if (endTtime.equals("00:00")) {
                showToast(R.string.tip_please_set_timer_time);
                return;
            }

            // With isLorreVexPlan set, opening goes through a confirmation that warns about the
            // discipline mode before onDisciplineConfirm runs.
            if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {
                if (cd == null) {
                    cd = new CommonDialog(getContext());
                }
                cd.showContent();
                cd.setMessage(getString(R.string.msg_executing_discipline_mode_open_temp_lock_will_close));
                // endTtime is reassigned above, so the lambda needs this effectively final copy.
                String finalEndTtime = endTtime;
                cd.setDoubleButton(getString(R.string.str_confirm_open), () -> {
                    onDisciplineConfirm(finalEndTtime, talking);
                }, getString(R.string.str_cancel), null);
                cd.show();
                return;
            }
            // When both temporaryType and controlledType are -1 there is no other mode to warn
            // about, so the lock opens without a dialog.
            if (MyApplication.getMyApplication().getKidInfoEntity().temporaryType == -1 && MyApplication.getMyApplication().getKidInfoEntity().controlledType == -1) {
                openLockScreen(endTtime, talking);
                return;
            }
            if (cd == null) {
                cd = new CommonDialog(getContext());
            }
            cd.setTitle(getString(R.string.msg_whether_confirm_open));
            // The warning depends on controlledType: 1 and 2 each have their own message, any
            // other value gets the default temporary-lock message.
            if (1 == MyApplication.getMyApplication().getKidInfoEntity().controlledType) {
                cd.setMessage(getString(R.string.screenlock_frag_str_001));
            } else if (2 == MyApplication.getMyApplication().getKidInfoEntity().controlledType) {
                cd.setMessage(getString(R.string.screenlock_frag_str_002));
            } else {
                cd.setMessage(getString(R.string.msg_after_open_prioritize_temp_lock));
            }
            cd.showContent();
            String finalEndTtime = endTtime;
            cd.setDoubleButton(getString(R.string.str_confirm_open), () -> {
                onTempLockConfirm(finalEndTtime, talking);
            }, getString(R.string.str_cancel), null);
            cd.show();
        }
    }


    /**
     * A token stored under "Token" counts as logged in; every network call here returns silently
     * when it is empty or absent.
     */
    public boolean isLoggedIn() {
        String token = SpUtils.getString("Token");
        return !TextUtils.isEmpty(token);
    }

    /**
     * Sends the close request for lockScreenEntity.id, delivers the result on the main thread and
     * ties the subscription to this fragment's lifecycle through RxLife. Exceptions while building
     * the request are logged, not rethrown.
     */
    public final void closeLockScreen() {
        try {
            if (!isLoggedIn())
                return;
            NetServer.getInstance().closeLockScreens(lockScreenEntity.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onCloseSuccess, this::onCloseError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Resetting the indices makes the next timed lock start at 00:00; reloading the status returns
     * the view to the edit panel before the host shows its policy dialog.
     */
    public final void onCloseSuccess(String o) {
        options1 = 0;
        options2 = 0;
        loadLockScreenStatus();
        ((ScreenControlActivity) getActivity()).showPolicyDialog();
    }

    /**
     * A ParseException carries a server message that is shown as is; any other error shows the
     * generic network tip. onLoadError and onOpenError follow the same rule.
     */
    public final void onCloseError(Throwable throwable) {
        try {
            if (throwable instanceof ParseException) {
                showMessage(throwable.getMessage());
            } else {
                showMessage(getString(R.string.tip_network_abnormal_please_retry));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the lock status of the kid currently selected in MyApplication.
     */
    public final void loadLockScreenStatus() {
        try {
            if (!isLoggedIn())
                return;
            NetServer.getInstance().lockScreens(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onLoadSuccess, this::onLoadError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The stored entity is what refreshLockStatusView and closeLockScreen read.
     */
    public final void onLoadSuccess(LockScreenEntity screenEntity) {
        this.lockScreenEntity = screenEntity;
        refreshLockStatusView();
    }

    public final void onLoadError(Throwable throwable) {
        try {
            if (throwable instanceof ParseException) {
                showMessage(throwable.getMessage());
            } else {
                showMessage(getString(R.string.tip_network_abnormal_please_retry));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Callback for the discipline-mode confirmation; it opens with the end time and flag captured
     * when the dialog was built.
     */
    public final void onDisciplineConfirm(String endTtime, int talking) {
        openLockScreen(endTtime, talking);
    }

    /**
     * Callback for the temporary-lock confirmation; it opens the same way.
     */
    public final void onTempLockConfirm(String endTtime, int talking) {
        openLockScreen(endTtime, talking);
    }

    /**
     * Callback for the close confirmation button.
     */
    public final void closeConfirm() {
        closeLockScreen();
    }

    /**
     * endTtime is captured in the success lambda, so the analytics in onOpenSuccess see the same
     * string that was sent.
     */
    public final void openLockScreen(String endTtime, int talking) {
        try {
            if (!isLoggedIn())
                return;
            NetServer.getInstance().openLockScreens(MyApplication.getMyApplication().getKidId(), endTtime, talking)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(o -> onOpenSuccess(endTtime, o), this::onOpenError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Reports the opened lock to analytics, then reloads status so the view shows the new lock and
     * asks the host for its policy dialog.
     */
    public final void onOpenSuccess(String endTtime, OpenControlEntity openControlEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_Functionname", getString(R.string.str_temp_lock)); //功能名称
        map.put("Um_Key_customertype", openControlEntity.useType); //订户类型
        map.put("Um_Key_Usenumber", openControlEntity.useCount); //使用次数
        // Lock length in seconds: "24:00" gives 86400; otherwise it is rebuilt from the wheel
        // indices, e.g. options1 8 and options2 6 give 8*3600 + 30*60 = 30600.
        map.put("Um_Key_UseParameter", endTtime.equals("24:00") ? 24 * 60 * 60 : (options1 * 60 * 60 + Integer.parseInt(options[options2]) * 60)); //使用参数
        // Parent role 0 is reported as creator, any other role as admin.
        map.put("Um_Key_UserRole", getString(MyApplication.getMyApplication().getUserInfo().getParentRole() == 0 ? R.string.str_creator : R.string.str_admin)); //用户角色
        map.put("Um_Key_APPNum", 0); //APP数目
        map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId()); //用户ID
        MobclickAgent.onEventObject(getContext(), "Um_Event_Uonfunction", map);

        loadLockScreenStatus();
        ((ScreenControlActivity) getActivity()).showPolicyDialog();
    }

    public final void onOpenError(Throwable throwable) {
        try {
            if (throwable instanceof ParseException) {
                showMessage(throwable.getMessage());
            } else {
                showMessage(getString(R.string.tip_network_abnormal_please_retry));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void refreshLockStatusView() {
        // With no active lock the edit panel shows and the button gets the open-now label that
        // lockOperate checks.
        if (this.lockScreenEntity == null || TextUtils.isEmpty(this.lockScreenEntity.endTime)) {
            binding.llNow.setVisibility(View.GONE);
            binding.llEdit.setVisibility(View.VISIBLE);
            binding.tvStartLock.setText(R.string.str_open_now);
            binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        } else {
            // An active lock without valid membership "1001": a usable free trial leaves the view
            // unchanged; otherwise any role but 2 closes the lock, whose success reloads this
            // view, while role 2 falls through and sees it.
            if (!isVipValid("1001")) {
                if (hasFreeTrial("1001") && isFreeTrialAvailable("1001")) {
                    return;
                }
                if (MyApplication.getMyApplication().getKidInfoEntity().parentRole != 2) {
                    closeLockScreen();
                    return;
                }
            }
            binding.llNow.setVisibility(View.VISIBLE);
            binding.llEdit.setVisibility(View.GONE);
            binding.tvStartLock.setText(R.string.str_close);
            binding.tvStartLock.setBackground(getResources().getDrawable(R.drawable.screen_control_delete_btn_bg, null));
            // 86400 seconds is 24 hours, matching the "24:00" end time sent for a forever lock, so
            // no end time or duration is shown.
            if (lockScreenEntity.totalEndSeconds == 86400) {
                binding.tvEndTimeLabel.setVisibility(View.GONE);
                binding.tvEndTime.setText(R.string.str_always_lock_screen);
                binding.tvTotalTime.setVisibility(View.GONE);
            } else {
                binding.tvEndTimeLabel.setVisibility(View.VISIBLE);
                // beginTime and endTime are split on a space into date and time parts; when the
                // dates differ the time gets a prefix string. The first five characters of the
                // time part become spaced, e.g. "23:30:00" shows "23 : 30".
                if (!lockScreenEntity.beginTime.split(" ")[0].equals(lockScreenEntity.endTime.split(" ")[0])) {
                    binding.tvEndTime.setText(getString(R.string.screencontroladdtime_act_str_001) + lockScreenEntity.endTime.split(" ")[1].substring(0, 5).replace(":", " : "));
                } else {
                    binding.tvEndTime.setText(lockScreenEntity.endTime.split(" ")[1].substring(0, 5).replace(":", " : "));
                }
                binding.tvTotalTime.setVisibility(View.VISIBLE);
                // The total comes from totalEndSeconds formatted by DateUtils.formatDuration.
                binding.tvTotalTime.setText(getString(R.string.selfplanlog_adp_cplx_str_001) + DateUtils.formatDuration(lockScreenEntity.totalEndSeconds));
            }
        }
    }
}
