/*
 * Lets a parent unbind the current kid's device, after an optional unbind-password check and, when
 * a study plan exists, an optional plan stop. The submit click checks the password and adds a
 * second confirmation for device models containing "IOS" before calling unbind(). unbind() goes
 * straight to unbindKid() or, for a positive planId, asks through two dialogs whether to stop the
 * plan first via studyOpenOrClose(). A successful unbind shows a toast and calls finish() on both
 * the application object and this activity; a failure only shows an error dialog.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UnbindEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CancelKidDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

public class KidUnbindActivity extends BaseActivity {
    private  TextView tvCal;
    private  TextView tvSub;
    private EditText etComplain;
    private UserInfoEntity mUserInfoEntity;
    /**
     * Row holding the password field. Its visibility decides whether submit checks a password, and
     * initView hides it when the user has no unbind password.
     */
    private LinearLayout llUnbind;
    private EditText etPwd;
    /**
     * Study plan id from the intent. A value of 0 (the default when the extra is absent) or below
     * sends unbind() straight to unbindKid() without the plan dialogs.
     */
    private int planId = 0;
    private long pageViewTime = 0; // 页面开始时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_kid_unbind);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_unbind_device);
            setBackButton();
            mUserInfoEntity = MyApplication.getMyApplication().getUserInfo();
            initView();
            initListener();
        } catch (Exception e) {

            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        long pageEnd = System.currentTimeMillis(); // 页面结束时间
        // pageViewTime is reset on every onResume, so this measures the last visible stretch. For
        // example, resuming at 10 000 ms and being destroyed at 75 500 ms gives 65 500 / 1000 = 65
        // seconds; integer division drops the fraction.
        long duration = (pageEnd - pageViewTime) / 1000; // 转换为秒
        EventTracker.trackPageExit(KidUnbindActivity.this, "解绑设备", "更多", duration, getString(R.string.str_more));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis(); // 记录页面开始时间
    }
    private void initListener() {
        tvCal.setOnClickListener(v -> finish());
        tvSub.setOnClickListener(v -> {
            try{
                KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
                // 追踪确认按钮点击
                EventTracker.trackClick(KidUnbindActivity.this, "确认", "解绑设备页面");
                // The password is checked only while its row is visible, and it must equal the
                // stored unbind password exactly. An empty or different entry shows a tip and
                // stops the click.
                if(llUnbind.getVisibility() == View.VISIBLE){
                    String pwd = etPwd.getText().toString();
                    if(TextUtils.isEmpty(pwd)){
                        showDialogMain(R.string.tip_please_enter_unbind_password);
                        return;
                    }
                    if(!mUserInfoEntity.getUnbindPassword().equals(pwd)){
                        showDialogMain(R.string.tip_please_enter_valid_unbind_password_2);
                        return;
                    }
                }
                // 如果是IOS类型的系统需要二次提示
                if(kidInfo.deviceInfo.model.contains("IOS")){
                    // A fresh dialog is built for each click, and only its submit path leads to
                    // unbind().
                    CancelKidDialog kidDialog = getCancelKidDialog();
                    String msgContent =  getString(R.string.msg_confirm_unbind_device);
                    kidDialog.showM(getString(R.string.str_tip), msgContent, getString(R.string.str_confirm), getString(R.string.str_cancel), true);
                }else {
                    unbind();
                }

            }catch (Exception e){
                // Any failure in the click is only printed, so the user sees nothing.
                e.printStackTrace();
            }

        });

    }

    /**
     * Cancel only dismisses the dialog, while submit calls unbind() and then dismisses it. The
     * content text and skip flag passed to onSumbit are ignored, and the caller must still show
     * the dialog.
     */
    @NonNull
    private CancelKidDialog getCancelKidDialog() {
        CancelKidDialog kidDialog = new CancelKidDialog(KidUnbindActivity.this);
        kidDialog.setOnClickListener(new CancelKidDialog.OnClickListener() {
            @Override
            public void onCancel() {
                kidDialog.dismiss();
            }

            @Override
            public void onSumbit(String kidContent, boolean isSkip) {
                unbind();
                kidDialog.dismiss();
            }
        });
        return kidDialog;
    }

    /**
     * Must run after mUserInfoEntity is set, since it reads the unbind password. An empty password
     * hides llUnbind and so turns off the password check in the submit handler.
     */
    private void initView(){
        planId = getIntent().getIntExtra("planId", 0);
        tvCal = findViewById(R.id.tvCal);
        tvSub = (TextView) findViewById(R.id.tvSub);
        etComplain = findViewById(R.id.etComplain);
        etPwd = findViewById(R.id.etPwd);
        llUnbind = findViewById(R.id.llUnbind);
        updateView();
        if(TextUtils.isEmpty(mUserInfoEntity.getUnbindPassword())){
            llUnbind.setVisibility(View.GONE);
        }
    }

    private void updateView(){
    }

    /**
     * Ends the study plan for the kid id held by the application and goes on to unbindKid() only
     * on success, so a failed request never unbinds. RxLife ties the subscription to this
     * activity. A ParseException shows its own message; any other error shows a generic network
     * tip.
     */
    private void studyOpenOrClose(){
        // 终止学习计划，然后解绑
        ((ObservableLife) NetServer.getInstance().terminateStudyPlan(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))).subscribe(new Consumer<DataNullResp>() {
                    @Override
                    public void accept(DataNullResp bindRespponse) throws Throwable {
                        unbindKid();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                });
    }
    /**
     * With a positive planId, a first dialog asks for confirmation and a second offers two
     * choices: unbind only, or unbind after stopping the plan. Cancelling the first dialog does
     * nothing.
     */
    private void unbind() {
        if(planId > 0){

            new CommonDialog(this).setTitle("").setMessage(getString(R.string.kidunbind_act_str_001))
                    .setDoubleButton(getString(R.string.str_confirm), () -> {

                        new CommonDialog(KidUnbindActivity.this).setMessage(getString(R.string.msg_child_has_executing_study_plan_unbind_will_clear_confirm)).setDoubleButton(getString(R.string.action_only_unbind),  KidUnbindActivity.this::unbindKid, getString(R.string.action_unbind_and_stop_plan), () -> studyOpenOrClose()).show();

                    }, getString(R.string.str_cancel), null).show();
        }else {
            unbindKid();
        }
    }

    /**
     * Sends kidId and deviceId from the intent extras (0 when absent) together with the complaint
     * text, which may be empty. Loading shows on subscribe and hides in doFinally whether the call
     * succeeds or fails.
     */
    private void unbindKid() {
        try {
            ((ObservableLife) NetServer.getInstance().unbindKid(getIntent().getLongExtra("kidId", 0), getIntent().getLongExtra("deviceId", 0), etComplain.getText().toString()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> showLoading(getString(R.string.str_loading))).doFinally(() -> dismissLoading())
                    .to(RxLife.to(this)))
                    .subscribe(new Consumer<UnbindEntity>() {
                        @Override
                        public void accept(UnbindEntity bindRespponse) throws Throwable {
                            try{
                                KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
                                if(kidInfo.deviceInfo.model.contains("IOS")){
                                    showToast( getString(R.string.status_success_wait_child_remove_profile));
                                }else {
                                    showToast(R.string.status_unbind_success);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }finally {
                                // These calls sit in finally, so both run even if reading the kid
                                // info for the toast throws.
                                MyApplication.getMyApplication().finish();
                                finish();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            try {
                                // On failure the screen stays open so the user can try again.
                                if (throwable instanceof ParseException) {
                                    showDialogBg(throwable.getMessage());
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
