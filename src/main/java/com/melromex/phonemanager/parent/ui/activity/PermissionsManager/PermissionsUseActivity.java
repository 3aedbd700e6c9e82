/*
 * Lets the user set a continuous-use reminder interval and a follow-up forced-rest lock time for
 * one permission record, then sends both to the server. initView finds the views, restores both
 * values from intent extras (the lock time from a JSON permission entity), writes their labels and
 * builds a tip text with a clickable child-info link. initListener must run after initView because
 * its handlers use the view fields that initView assigns. Two dialogs update useTime and lockTime,
 * and the submit click checks login and access before editUseTime posts both values. The lock-time
 * row is hidden while no reminder is set.
 */
package com.melromex.phonemanager.parent.ui.activity.PermissionsManager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PermissionEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidDetailsActivity;
import com.melromex.phonemanager.parent.ui.view.SelectLockTimeDialog;
import com.melromex.phonemanager.parent.ui.view.SelectTimeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PermissionsUseActivity extends BaseActivity {

    /**
     * These view fields are assigned in initView and stay null until it runs.
     */
    private LinearLayout llSelect,llLockTip;
    private TextView tvSub,tvTime,tvLockTime,tvTip;
    private ImageView ivLabel;
    /**
     * Banner image address, loaded by Glide at the computed banner size.
     */
    String url_hight = "https://cdn.example/parent/icon_permissions_use.png";
    /**
     * Both are minute counts from the dialogs. A useTime of 0 or above 60 shows as do-not-remind,
     * and a lockTime of 0 shows as continue-remind.
     */
    private int useTime = 0,lockTime = 0;
    /**
     * Parsed from the jsonData extra; stays null when that extra is empty or absent.
     */
    private PermissionEntity useTipEntity = null;
    //页面浏览起始时间
    private long pageViewTime = 0;

    /**
     * Sends time as the third argument and the current lockTime as the fourth, for the record id
     * from the intent (-1 if absent). The loading dialog shows from subscription until the stream
     * ends by success, error or disposal.
     */
    private void editUseTime(int time) {
        try {

            NetServer.getInstance().editPermission(getIntent().getLongExtra("id", -1), null, time, lockTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> showLoading(getString(R.string.tip_submitting_please_wait)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(PermissionsUseActivity.this))
                    .subscribe(s -> {
                        showToast(R.string.status_modify_success);
                        finish();

                    }, throwable -> {
                        try {
                            // A ParseException's own message is shown; any other failure gets the
                            // generic retry text.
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

    private void initListener(){
        llSelect.setOnClickListener(v -> {

            try {
                SelectTimeDialog selectTimeDialog = new SelectTimeDialog(PermissionsUseActivity.this)
                        .setOnClickListener(menuItemId -> {
                            // The dialog's item id is used as the minute count. The lock row
                            // follows the label: 30 shows "30 min" and reveals the row, while 0 or
                            // 90 fall back to do-not-remind and hide it.
                            useTime = menuItemId;
                            String text = getString(R.string.action_do_not_remind);
                            if (useTime <= 60 && useTime != 0) {
                                text = useTime + getString(R.string.str_minutes);
                            }
                            tvTime.setText(text);
                            if (getString(R.string.action_do_not_remind).equals(text)) {
                                llLockTip.setVisibility(View.GONE);
                            } else {
                                llLockTip.setVisibility(View.VISIBLE);
                            }
                        });
                selectTimeDialog.showM(PermissionsUseActivity.this, useTime);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        llLockTip.setOnClickListener(v -> {

            try {
                SelectLockTimeDialog lockTimeDialog = new SelectLockTimeDialog(PermissionsUseActivity.this)
                        .setOnClickListener(menuItemId -> {
                            Logger.logDebug("XXXXXXXXXXX","usetime:"+menuItemId +",lockTime:"+lockTime);
                            // A lockTime of 0 keeps the continue-remind label; any other value,
                            // for example 10, shows the forced-rest label followed by 10 and the
                            // minutes unit.
                            lockTime = menuItemId;
                            String text = getString(R.string.action_continue_remind);
                            if(lockTime != 0 ){
                                text =getString(R.string.label_lock_force_rest)+lockTime+getString(R.string.str_minutes);
                            }
                            tvLockTime.setText(text);

                        });
                lockTimeDialog.showM(PermissionsUseActivity.this, lockTime);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        tvSub.setOnClickListener(v -> {

            // Stops unless the user is logged in and has access to feature "1005"; the access
            // check is given the message to show when access is denied.
            if (!isLoginDialog()) {
                return;
            }
            String text = getString(R.string.tip_vip_expired_cannot_use_one_click_lock_invite_friends);
            if (!isHasAccess("1005", text)) {
                return;
            }
            EventTracker.onClickEvent(this, "确认", "连续用机提醒页面");
            // editUseTime also reads lockTime, so the last lock-dialog choice is sent with the
            // reminder interval.
            editUseTime(useTime);
        });
    }

    private void initView() {
        llSelect = findViewById(R.id.llSelect);
        llLockTip = findViewById(R.id.llLockTip);
        tvSub = findViewById(R.id.tvSub);
        ivLabel = findViewById(R.id.ivLabel);
        tvTime = findViewById(R.id.tvTime);
        tvLockTime = findViewById(R.id.tvLockTime);
        tvTip = findViewById(R.id.tvTip);
        // A missing extra gives 0, the do-not-remind state.
        useTime = getIntent().getIntExtra("time", 0);
        String useTipData = getIntent().getStringExtra("jsonData");
        Logger.logDebug("XXXXXXXXXX",useTipData);
        // Without jsonData, lockTime stays 0 and the lock label is left unchanged.
        if(!TextUtils.isEmpty(useTipData)){
            String text = getString(R.string.action_continue_remind);
            Gson gson = new Gson();
            // Gson maps the JSON onto PermissionEntity; its offlineTime becomes lockTime, and any
            // positive value is shown as a forced-rest minute count.
            useTipEntity = gson.fromJson(useTipData,PermissionEntity.class);
            lockTime = useTipEntity.offlineTime;
            if(lockTime > 0){
                text =getString(R.string.label_lock_force_rest)+useTipEntity.offlineTime+getString(R.string.str_minutes);
            }
            tvLockTime.setText(text);
        }
        String useTimeText = getString(R.string.action_do_not_remind);
        if (useTime > 0 && useTime <= 60) {
            useTimeText = useTime + getString(R.string.str_minutes);
        }
        // This only hides the row; the select listener is what reveals it after a reminder time is
        // chosen.
        if (getString(R.string.action_do_not_remind).equals(useTimeText)) {
            llLockTip.setVisibility(View.GONE);
        }
        tvTime.setText(useTimeText);
        String tip = getString(R.string.tip_ensure_data_accuracy_fill_child_info_correctly);
        String boldTip =  getString(R.string.str_child_info);
        SpannableString spannableString = new SpannableString(tip);
        // The span covers the first occurrence of the child-info phrase in the tip. Clicking it
        // opens the child details screen for the application's current kid id, and does nothing
        // when logged out.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // 前往修改小孩信息
                if (!isLogin()) {
                    return;
                }
                Intent intent = new Intent(PermissionsUseActivity.this, KidDetailsActivity.class);
                intent.putExtra("from", getString(R.string.label_child_list));
                intent.putExtra("kidId", MyApplication.getMyApplication().getKidId());
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);//这里设置文字颜色值
                ds.setUnderlineText(false);
            }
        },
                tip.indexOf(boldTip),
                tip.indexOf(boldTip) + boldTip.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the link
        // would not respond.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(spannableString);

        // Same sizing as the other banner: screen width minus 32 dp, height at a 515:686 ratio, so
        // 1000 px wide gives 750 px tall.
        int w = DensityUtils.getScreenWidth(PermissionsUseActivity.this) - DensityUtils.dp2px(PermissionsUseActivity.this, 32.0F);
        int h = w * 515 / 686;



        Glide.with(this)
                .load(url_hight)
                .override(w, h)
                .into(ivLabel);

        // Only the label changes; the submit handler still checks login itself.
        if (!isLogin()) {
            tvSub.setText(R.string.tip_please_login);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // setContentView must precede initView so findViewById can resolve the views, and
            // initView must precede initListener, whose handlers use the fields it assigns. Any
            // failure is logged instead of crashing.
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_permissions_use);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_eye_protection);
            setBackButton();
            initView();
            initListener();
            showDemoView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the seconds elapsed since the most recent onResume as the page-view duration.
        EventTracker.onPageEnd(PermissionsUseActivity.this,
                "连续用机提醒",
                "权限设置",
                ((System.currentTimeMillis() - pageViewTime) / 1000),
                getString(R.string.str_permission_settings));
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Reset on every resume, so onDestroy measures from the latest resume.
            pageViewTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
