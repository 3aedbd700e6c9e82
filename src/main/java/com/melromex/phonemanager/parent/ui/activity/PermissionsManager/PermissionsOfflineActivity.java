/*
 * Lets the user choose an offline lock-screen duration for one permission record and send it to
 * the server. initView reads the starting duration from the launching intent, shows it, loads a
 * banner image and sets up two click handlers. The picker row updates offlineTime and its label,
 * and the submit text runs login and access checks before editOfflineTime sends the value. A
 * successful save closes the screen and a failure raises a dialog. onResume and onDestroy measure
 * how long the page was viewed, for analytics.
 */
package com.melromex.phonemanager.parent.ui.activity.PermissionsManager;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.PickerDayTimeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.ActivityPermissionsOfflineBinding;

import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PermissionsOfflineActivity extends BaseActivity {

    private ActivityPermissionsOfflineBinding binding;
    /**
     * Banner image address, which Glide loads resized to the width and height computed in
     * initView.
     */
    String url_hight = "https://cdn.example/parent/icon_permissions_offline.png";
    /**
     * Held at 60 times the minute count shown: the label divides it by 60 and the picker sets it
     * to selectTime * 60, so 1800 shows as 30 min. Zero is the do-not-lock state.
     */
    private int offlineTime;
    //页面浏览起始时间
    private long pageViewTime = 0;


    /**
     * Sends offlineTime for the record whose id came in the "id" extra (-1 if absent), with the
     * two middle arguments null. Results are observed on the main thread, and RxLife ties the
     * subscription to this activity.
     */
    private void editOfflineTime() {
        try {

            NetServer.getInstance().editPermission(getIntent().getLongExtra("id", -1), null, null, offlineTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(PermissionsOfflineActivity.this))
                    .subscribe(s -> {
                        showToast(R.string.status_modify_success);
                        finish();

                    }, throwable -> {
                        try {
                            // A ParseException's own message is shown as is; any other error gets
                            // the generic network-retry text.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception x) {
                            Logger.logException(x);
                        }

                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {

        // A missing extra defaults to 0, which selects the do-not-lock label below.
        offlineTime = getIntent().getIntExtra("offlineTime", 0);
        Logger.logDebug("XXXXXXXXXX", "offlineTime:" + offlineTime);
        if (offlineTime == 0) {
            this.binding.timeText.setText(R.string.action_do_not_lock_screen);
        } else {
            // Integer division drops the remainder, so 1800 shows as 30 min while 90 shows as 1
            // min.
            this.binding.timeText.setText(offlineTime / 60 + getString(R.string.str_min));
        }


        // The banner spans the screen width minus 32 dp, and its height keeps a 515:686 ratio; a
        // 1000 px width gives 1000 * 515 / 686 = 750 px after truncation.
        int w = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(PermissionsOfflineActivity.this, 32.0F);
        int h = w * 515 / 686;


        Glide.with(this)
                .load(url_hight)
                .override(w, h)
                .into(binding.labelIcon);

        // Only the label changes here; the click handler still runs its own login check.
        if (!isLogin()) {
            this.binding.subText.setText(R.string.tip_please_login);
        }

        this.binding.selectLayout.setOnClickListener(v -> {
            PickerDayTimeDialog dialog = new PickerDayTimeDialog(this);
            // The picker opens at the stored value, and its callback returns minutes, which are
            // scaled back by 60 before they are stored.
            dialog.showM(offlineTime);
            dialog.setOnSelectListener(selectTime -> {
                this.offlineTime = selectTime * 60;

                if (offlineTime == 0) {
                    this.binding.timeText.setText(R.string.action_do_not_lock_screen);
                } else {
                    this.binding.timeText.setText(selectTime + getString(R.string.str_min));
                }
            });
        });

        this.binding.subText.setOnClickListener(v -> {

            // Each check returns false to stop the submit: first login, then access to feature
            // "1005", with the denial message passed in.
            if (!isLoginDialog()) {
                return;
            }
            String text = getString(R.string.tip_vip_expired_cannot_use_one_click_lock_invite_friends_spaced);
            if (!isHasAccess("1005", text)) {
                return;
            }

            EventTracker.onClickEvent(this, "确认", "离线锁屏页面");
            editOfflineTime();
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any setup failure is logged instead of crashing, which can leave the screen partly set
        // up.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The binding must exist before setContentView and before initView, which reads and
            // wires its views.
            binding = ActivityPermissionsOfflineBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_offline_lock_screen);
            setBackButton();
            initView();
            showDemoView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Reports the seconds since the most recent onResume; a page resumed at 10000 ms and
        // destroyed at 55500 ms reports 45.
        super.onDestroy();
        //页面离开打点
        EventTracker.onPageEnd(PermissionsOfflineActivity.this,
                "离线锁屏",
                "权限设置",
                ((System.currentTimeMillis() - pageViewTime) / 1000),
                getString(R.string.str_permission_settings));

        binding = null;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Reset on every resume, so the duration reported in onDestroy is counted from the
            // last resume, not from creation.
            pageViewTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
