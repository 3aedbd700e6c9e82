/*
 * Shows more details of the kid selected in MyApplication, namely the device MAC and the VIP end
 * date. It lets the parent delete the kid, unbind the device, or answer a pending
 * account-cancellation request from the kid. onResume calls getData, which loads the kid details
 * into entity and redraws through updateView. getData also starts getStudyingPlan, whose result
 * fills planId for the unbind screen, and the two requests run independently. Most actions read
 * entity, so they return early or stay hidden until the first details load succeeds.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CancelKidDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class KidMoreActivity extends BaseActivity {

    private TextView tvMac, tvActivate, tvUnbind;
    /**
     * Latest kid details from getData; null until the first success and replaced on every resume.
     */
    private KidInfoEntity entity;
    private TextView action_right_tv;
    /**
     * Read once in onCreate; supplies the unbind password that the cancellation dialogs in
     * updateView check.
     */
    private UserInfoEntity mUserInfoEntity;
    private LinearLayout llDeviceAdminStatus;

    /**
     * Studying plan id forwarded to KidUnbindActivity; stays 0 when the server returns no positive
     * id, and keeps its previous value if the plan request fails.
     */
    private int planId = 0;

    private long pageViewTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_kid_more);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_more);
            setBackButton();

            initView();
            initListener();
            mUserInfoEntity = MyApplication.getMyApplication().getUserInfo();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        action_right_tv.setOnClickListener(view -> {
            EventTracker.trackEvent(KidMoreActivity.this,"删除孩子","孩子信息-更多页面");
            // Deletion is allowed only once no device is bound, that is when deviceId is 0.
            // Otherwise the user is told to unbind first. entity is null until the first getData
            // success, so tapping before then does nothing.
            if (entity == null) {
                return;
            }
            if (entity.deviceId == 0) {
                CommonDialog commonDialog = new CommonDialog(KidMoreActivity.this);
                commonDialog.setTitle(getString(R.string.msg_confirm_delete_child));
                commonDialog.hideContent();
                commonDialog.setDoubleButton(getString(R.string.str_delete),
                        () -> {
                            deleteKid();
                        },
                        getString(R.string.str_cancel),
                        () -> {

                        });
                commonDialog.show();
            } else {
                showDialogBg(R.string.tip_please_unbind_child_before_delete);
            }
        });
        tvUnbind.setOnClickListener(view -> {
            if (entity == null) {
                return;
            }
            EventTracker.trackEvent(KidMoreActivity.this,"解绑设备","孩子信息-更多页面");
            long stayTime = System.currentTimeMillis() - pageViewTime;
            EventTracker.recordPageDuration(KidMoreActivity.this,"更多","孩子信息",stayTime/1000,getString(R.string.str_unbind_device));
            // planId may still be 0 here if getStudyingPlan has not answered yet.
            Intent intent = new Intent(KidMoreActivity.this, KidUnbindActivity.class);
            intent.putExtra("kidId", entity.kidId);
            intent.putExtra("deviceId", entity.deviceId);
            intent.putExtra("planId", planId);
            startActivity(intent);
        });
        // 设备管理权限状态列表
        llDeviceAdminStatus.setOnClickListener( v->{
            Intent intent= new Intent( this, DeviceStatusActivity.class );
            startActivity( intent );
        });
    }

    private void initView() {
        tvMac = findViewById(R.id.tvMac);
        tvActivate = findViewById(R.id.tvActivate);
        tvUnbind = findViewById(R.id.tvUnbind);
        action_right_tv = findViewById(R.id.action_right_tv);
        llDeviceAdminStatus = findViewById(R.id.llDeviceAdminStatus);
        // The device admin status row starts hidden, and no code in this class makes it visible
        // again.
        llDeviceAdminStatus.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        pageViewTime = System.currentTimeMillis();
    }

    private void getData() {
        try {
            NetServer
                    .getInstance()
                    .getKidDetails(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(KidMoreActivity.this))
                    .subscribe(
                            kidInfo -> {
                                entity = kidInfo;
                                updateView();
                            }, throwable -> {
                                try {
                                    // 保留错误提示
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                    );
            // Started right after the details request without waiting for it, so entity and planId
            // can be filled in either order.
            getStudyingPlan();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getStudyingPlan() {
        try {
            NetServer
                    .getInstance()
                    .getStudyingPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(KidMoreActivity.this))
                    .subscribe(
                            studyingPlanEntity -> {
                                // Reset on each successful result so that an old id does not
                                // survive once the server stops returning one; a zero or negative
                                // id leaves it at 0.
                                planId = 0;
                                if (studyingPlanEntity.getPlanId() > 0) {
                                    planId = studyingPlanEntity.getPlanId();
                                }
                            }, throwable -> {
                            }
                    );
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateView() {
        if (entity.mac == null) {
            tvMac.setText(R.string.str_none);
        } else {
            tvMac.setText(entity.mac);
        }
        if (entity.vipEndTime == null) {
            tvActivate.setText(R.string.str_none);
        } else {
            // Shows only the part of vipEndTime before the first space, followed by a suffix
            // string.
            tvActivate.setText(entity.vipEndTime.split(" ")[0] + getString(R.string.kiddetails_act_cplx_str_003));
            // Whole years left until vipEndTime, using 365-day years of 31,536,000,000 ms and
            // truncating division. Example: an end 40 years ahead gives 40, which is over 30, so
            // the long-term member label replaces the date. 30 years and a few months gives 30 and
            // keeps the date, and a past date gives 0 or less.
            long time = (DateUtils.parseToMillis(entity.vipEndTime) - System.currentTimeMillis()) / (365 * 24 * 60 * 60 * 1000L);
            if (time > 30) {
                tvActivate.setText(R.string.label_long_term_member);
            }
        }

        // The unbind entry is visible only when a device is bound (deviceId not 0), the same test
        // the delete button uses in initListener.
        if (entity.deviceId == 0) {
            tvUnbind.setVisibility(View.GONE);
        } else {
            tvUnbind.setVisibility(View.VISIBLE);
        }
        // A pending cancellation request (applyCancel 1) is answered only when parentRole is 0,
        // and the null check avoids unboxing a missing value. Because updateView runs after every
        // getData, the dialog is shown again on each resume while the request stays pending.
        if (entity.applyCancel != null && entity.applyCancel == 1 && entity.parentRole == 0){
            CancelKidDialog cancelKidDialog = new CancelKidDialog(KidMoreActivity.this);
            cancelKidDialog.setOnClickListener(new CancelKidDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    // Declining sends type 2, whose success path calls getData again, so the
                    // dialog does not reopen once the server no longer reports applyCancel as 1.
                    applyCancel(2);
                    cancelKidDialog.dismiss();
                }

                @Override
                public void onSumbit(String pwd, boolean isShow) {
                    // Agreeing opens a second confirmation dialog, whose password field is turned
                    // on only when the user has a non-empty unbind password.
                    CancelKidDialog kidDialog = new CancelKidDialog(KidMoreActivity.this);
                    if (mUserInfoEntity != null && !TextUtils.isEmpty(mUserInfoEntity.getUnbindPassword())) {
                        kidDialog.showPwd(true);
                    }
                    kidDialog.setOnClickListener(new CancelKidDialog.OnClickListener() {
                        @Override
                        public void onCancel() {
                            cancelKidDialog.dismiss();
                            kidDialog.dismiss();
                        }

                        @Override
                        public void onSumbit(String pwd, boolean isShow) {
                            // When isShow is true, the typed pwd must equal the stored unbind
                            // password; otherwise a toast is shown and both dialogs stay open. A
                            // match, or isShow false, closes the first dialog and unbinds the kid.
                            if (isShow && !pwd.equals(mUserInfoEntity.getUnbindPassword())) {
                                showToastMain(getString(R.string.kidmore_act_str_001));
                                return;
                            }
                            cancelKidDialog.dismiss();
                            unbindKid();
                            kidDialog.dismiss();
                        }
                    });

                    String content = getString(R.string.msg_confirm_agree_cancel_child_account);
                    // The two branches differ only in the last argument to showM, which is true
                    // when the device model string contains "IOS".
                    if (entity.deviceInfo.model.contains("IOS")){
                        kidDialog.showM(getString(R.string.str_tip),
                                content,
                                getString(R.string.str_confirm),
                                getString(R.string.str_cancel),
                                true);
                    }else {
                        kidDialog.showM(getString(R.string.str_tip),
                                content,
                                getString(R.string.str_confirm),
                                getString(R.string.str_cancel),
                                false);
                    }
                }
            });
            // The first dialog is shown only after its listener is set; the second one is built
            // only when the parent agrees.
            cancelKidDialog.showM(getString(R.string.label_cancel_account_apply_notice),
                    getString(R.string.msg_child_apply_cancel_account_agree_equals_unbind_cannot_manage),
                    getString(R.string.str_agree),
                    getString(R.string.kidmore_act_str_002),
                    false);
        }
    }

    private void deleteKid() {
        try {
            NetServer
                    .getInstance()
                    .deleteKid(entity.kidId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(string -> {
                        showToast(R.string.str_delete_success);
                        // postSticky keeps the "delete" message for subscribers that register
                        // after this post, since this screen finishes right away.
                        EventBus.getDefault().postSticky(new EventMessage("delete"));
                        // MyApplication.finish and this activity's finish run only after the
                        // server confirms the delete.
                        MyApplication.getMyApplication().finish();
                        finish();
                    }, throwable -> {
                        try {
                            // 保留错误提示
                            if (throwable instanceof ParseException) {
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

    private void unbindKid() {
        try {
            NetServer
                    .getInstance()
                    .unbindKid(entity.kidId,entity.deviceId,"")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(unbindEntity -> {
                        showToast(R.string.str_cancel_account_success);
                        MyApplication.getMyApplication().finish();
                        finish();
                    }, throwable -> {
                        try {
                            // 保留错误提示
                            if (throwable instanceof ParseException) {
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

    private void applyCancel(int type) {
        try {
            // The kid id comes from this activity's "kidId" intent extra, defaulting to 0 when
            // absent, unlike the other requests, which use entity or MyApplication.
            NetServer.getInstance().applyCancel(getIntent().getLongExtra("kidId", 0),type)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(
                            resp -> {
                                // Type 1 finishes the screen after a success toast. Any other
                                // type, of which 2 is the only value passed in this class, shows
                                // the rejected toast and reloads with getData.
                                if (type == 1){
                                    showToastMain(R.string.str_cancel_account_success);
                                    finish();
                                }else {
                                    showToastMain(R.string.status_rejected_child_cancel_account_apply);
                                    getData();
                                }
                            }, throwable -> {
                                try {
                                    // 保留错误提示
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                    );
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Seconds since the last onResume, truncated by integer division.
        long stayTime = System.currentTimeMillis() - pageViewTime;
        EventTracker.recordPageDuration(this,"更多","孩子信息",stayTime/1000,getString(R.string.str_child_info));
    }
}
