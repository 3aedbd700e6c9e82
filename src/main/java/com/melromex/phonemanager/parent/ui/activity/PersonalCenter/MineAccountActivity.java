/*
 * Shows the logged-in parent's account details and lets the user change phone, wechat and email
 * bindings, log out, delete the account, withdraw privacy consent, or open agreement, debug,
 * login-log and language screens. Each onResume calls getData, which, only when logged in, loads
 * the parent's info. It stores the info in userInfoEntity, MyApplication and SharedPreferences,
 * and updateView then redraws the binding buttons from it. Wechat binding takes two steps: a click
 * starts LoginHelper's auth, and a WechatAuthEvent received through EventBus leads to bindWechat,
 * which sends the code and reloads. Every request handles its reply on the main thread, bound by
 * RxLife to this activity.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.AgreementActivity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.BindPhoneActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.OpenDebugActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.net.HttpURLConnection;

import app.util.EventTracker;
import app.util.Logger;
import app.util.LoginHelper;
import app.util.PhoneMasker;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.AppEvent;
import event.WechatAuthEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineAccountActivity extends BaseActivity {

    private boolean isBind = true;
    private TextView tvPhone;
    private TextView tvBindWechat;
    private TextView tvBindEmail;
    private TextView tvLogout;
    private TextView tvDelete;
    private LinearLayout llAgreement;
    private LinearLayout llPrivate;
    private LinearLayout llRevocationPrivate;
    private LinearLayout llSignOut;
    private LinearLayout llBindReinforce;
    private LinearLayout llOpenDebug;
    private LinearLayout llLoginLog;
    private LinearLayout llLanguageSetting;
    /**
     * Parent info from the last successful getData; null until then, and the phone click does
     * nothing beyond tracking while it is null.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Reset on each onResume; tracked durations are whole seconds, e.g. 12,500 ms since resume
     * gives 12 by integer division.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_account);
            setRootViewFitsSystemWindows(this);

            // Needed for wechatLoginEvent to receive WechatAuthEvent; it is paired with the
            // unregister in onDestroy.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.str_account_info);
            setBackButton();
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent event) {
        // Acts only while the inherited onStop flag is false, so a stopped instance ignores the
        // auth code.
        if (!onStop) {
            bindWechat(event.code);
        }
    }

    private void initView() {
        tvPhone = findViewById(R.id.tvPhone);
        tvBindWechat = findViewById(R.id.tvBindWechat);
        tvBindEmail = findViewById(R.id.tvBindEmail);
        tvLogout = findViewById(R.id.tvLogout);
        tvDelete = findViewById(R.id.tvDelete);
        llAgreement = findViewById(R.id.llAgreement);
        llPrivate = findViewById(R.id.llPrivate);
        llRevocationPrivate = findViewById(R.id.llRevocationPrivate);
        llSignOut = findViewById(R.id.llSignOut);
        llBindReinforce = findViewById(R.id.llBindReinforce);
        llOpenDebug = findViewById(R.id.llOpenDebug);
        llLoginLog = findViewById(R.id.llLoginLog);
        llLanguageSetting = findViewById(R.id.llLanguageSetting);
        // The logout rows stay hidden until updateView runs after a successful fetch, so
        // logged-out users never see them.
        tvLogout.setVisibility(View.GONE);
        llSignOut.setVisibility(View.GONE);
    }

    private void getData() {
        try {
            // When logged out, no request is made and the views keep their layout defaults.
            if (MyApplication.getMyApplication().islogin()) {
                // 获取用户信息
                NetServer.getInstance().getParentInfo().doOnSubscribe(disposable -> {
                    // The loading indicator appears when the request is subscribed, and doFinally
                    // hides it after success, error or disposal.
                    showLoading(getString(R.string.str_loading));
                })
                        // 请求结束
                        .doFinally(() -> {
                            dismissLoading();
                        })
                        // 在主线程中处理结果
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(MineAccountActivity.this))
                        .subscribe(userInfoEntity -> {
                            // The field is set before updateView because updateView reads it
                            // instead of taking a parameter.
                            MineAccountActivity.this.userInfoEntity = userInfoEntity;
                            updateView();

                            // Cached both in memory and as JSON under the "userInfo" key.
                            MyApplication.getMyApplication().setUserInfo(userInfoEntity);
                            SpUtils.putString(this, "userInfo", new Gson().toJson(userInfoEntity));
                        }, throwable -> {
                            try {
                                if (throwable instanceof ParseException) {
                                    ParseException parseException = (ParseException) throwable;
                                    showDialogBg(parseException.getMessage());
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            }catch (Exception e){
                                Logger.logException(e);
                            }
                        });
            }
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    private void initListener() {
        tvPhone.setOnClickListener(v -> {
            // Every listener with this guard stops when isLoginDialog() returns false.
            if (!isLoginDialog()) {
                return;
            }
            EventTracker.trackPageDuration(this, "账号资料", "首页-个人", (System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.action_bind_phone));
            if (userInfoEntity != null) {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // Extras tell BindPhoneActivity to act as a back-navigable phone change for this
                // parent id.
                intent.putExtra("back", true);
                intent.putExtra("exchangePhone", true);
                intent.putExtra("parentId", userInfoEntity.getParentId());
                startActivity(intent);
            }
        });
        tvBindWechat.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            // 判断当前按钮是否处于已绑定状态
            if (tvBindWechat.getText().toString().equals(getString(R.string.mineaccount_act_str_001))) {
                EventTracker.trackClick(this, "解绑", "账号资料页面");
                // 显示确认解除绑定对话框
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.msg_confirm_unbind_current_wechat));
                dialog.hideContent();
                // false selects wechat rather than email in unbindWechatOrEmail.
                dialog.setDoubleButton(getString(R.string.action_confirm_unbind), () -> {
                    // 解除微信绑定
                    unBindWechat(false);
                }, getString(R.string.str_cancel), () -> {});
                dialog.show();
            } else {
                EventTracker.trackClick(this, "去绑定", "账号资料页面");
                // 发起微信授权绑定
                LoginHelper.startWechatBinding(this);
                LoginHelper.requestWechatAuth();
            }
        });
        llOpenDebug.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            Intent intent = new Intent(MineAccountActivity.this, OpenDebugActivity.class);
            startActivity(intent);
        });
        tvBindEmail.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            // 已绑定邮箱时确认解绑，否则去绑定邮箱
            if (!TextUtils.isEmpty(MyApplication.getMyApplication().getUserInfo().getEmail())) {
                EventTracker.trackClick(this, "解绑", "账号资料页面");
                // 显示确认解除绑定对话框
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.msg_confirm_unbind_current_email));
                dialog.hideContent();
                dialog.setDoubleButton(getString(R.string.action_confirm_unbind), () -> {
                    // 解除邮箱绑定
                    unBindWechat(true);
                }, getString(R.string.str_cancel), () -> {});
                dialog.show();
            } else {
                startActivity(new Intent(MineAccountActivity.this, MineBindEmailActivity.class));
            }
        });

        // Language settings open without the login check.
        llLanguageSetting.setOnClickListener(v -> {
            startActivity(new Intent(MineAccountActivity.this, LanguageSettingActivity.class));
        });

        llLoginLog.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            // 打开登录记录
            startActivity(new Intent(MineAccountActivity.this, LoginLogActivity.class));
        });

        tvLogout.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            EventTracker.trackClick(this, "退出登录", "账号资料页面");
            // 显示确认退出对话框
            CommonDialog dialog = new CommonDialog(MineAccountActivity.this);
            dialog.setTitle(getString(R.string.msg_confirm_logout));
            dialog.hideContent();
            // Type 1 marks a plain logout, which selects the logout success toast.
            dialog.setDoubleButton(getString(R.string.str_confirm_2), () -> {
                // 退出登录
                logout(1);
            }, getString(R.string.str_cancel), () -> {});
            dialog.show();
        });

        //注销账号
        tvDelete.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            // Tracked under the account-deletion label before the deletion screen opens.
            EventTracker.trackPageDuration(this, "账号资料", "首页-个人",(System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.str_cancel_account));
            startActivity(new Intent(MineAccountActivity.this, MineDeleteAccountActivity.class));
        });

        llBindReinforce.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            startActivity(new Intent(MineAccountActivity.this, MineReinforceNumberActivity.class));
        });

        //用户隐私协议
        llAgreement.setOnClickListener(v -> {
            // The agreement pages open without a login check.
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
            intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_user_agreement.html");
            startActivity(intent);
        });

        // 隐私条款
        llPrivate.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("title", getString(R.string.str_privacy_terms));
            intent.putExtra("url", "https://www.vendor.example/resources/parent/parent_privacy_agreement.html");
            startActivity(intent);
        });

        // 撤回隐私同意
        llRevocationPrivate.setOnClickListener(v -> {
            // 显示弹框
            CommonDialog dialog = new CommonDialog(MineAccountActivity.this);
            dialog.setTitle(getString(R.string.msg_withdraw_privacy_consent_means_disagree_terms_account_will_exit));
            dialog.hideContent();
            // Both branches clear the stored "agreen_status_private" consent flag. Logged out, the
            // app returns to AgreementActivity; logged in, logout(0) ends the session and shows
            // the withdrawal toast.
            dialog.setDoubleButton(getString(R.string.str_confirm_2), () -> {
                //未登录
                if (!MyApplication.getMyApplication().islogin()) {
                    // 清除隐私协议同意状态
                    SpUtils.put(this, "agreen_status_private", false);
                    // Posted sticky, so subscribers that register later still receive the "finish"
                    // event.
                    EventBus.getDefault().postSticky(new AppEvent("finish"));
                    // 创建意图
                    Intent intent = new Intent(this, AgreementActivity.class);
                    // 添加标志位
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Finishing also removes this screen along with any activities that CLEAR_TOP
                    // leaves above AgreementActivity.
                    finish();
                } else {
                    //撤回隐私同意
                    SpUtils.put(this, "agreen_status_private", false);
                    logout(0);
                }
            }, getString(R.string.str_cancel), () -> {});
            dialog.show();
        });
    }

    /**
     * 解除绑定微信或邮箱
     */
    private void unBindWechat(boolean isEmail) {
        try {
            // 获取网络服务实例
            NetServer.getInstance().unbindWechatOrEmail(isEmail)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(dataNullResp -> {
                        // Compares the code in the response body with 200; on either outcome
                        // getData reloads, so the buttons show the server's current state.
                        if (dataNullResp.getCode() == HttpURLConnection.HTTP_OK) {
                            // 显示解除绑定成功
                            showToast(R.string.status_unbind_success);
                        } else {
                            showToast(dataNullResp.getMsg());
                        }
                        // 刷新绑定信息
                        getData();
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                // 显示对话框提示异常
                                ParseException parseException = (ParseException) throwable;
                                showDialogBg(parseException.getMessage());
                            } else {
                                // 显示异常
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    });
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * type changes only which toast shows: 1 for logout, any other value for consent withdrawal.
     */
    private void logout(int type) {
        try {
            // 发送注销请求
            NetServer.getInstance()
                    // 调用注销方法
                    .logout()
                    // 在主线程中处理结果
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    // 订阅请求
                    .subscribe(s -> {
                        try {
                            // Records page time before the session data is cleared.
                            EventTracker.trackPageDuration(this, "账号资料", "首页-个人",(System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.str_login));
                            // 退出账号，弹出退出成功
                            if(type==1){
                                showToast(R.string.status_logout_success);
                            }else{
                                showToast(getString(R.string.status_withdraw_consent_collect_personal_info_success));
                            }
                            // 清空当前账户数据
                            SpUtils.put(this, "Token", "");
                            EventBus.getDefault().postSticky(new AppEvent("finish"));
                            MyApplication.getMyApplication().setKidInfoEntity(null);
                            MyApplication.getMyApplication().setUserInfo(new UserInfoEntity());
                            // 跳转到账号登录界面
                            Intent intent = new Intent(MineAccountActivity.this, LoginActivity.class);
                            // CLEAR_TOP together with finish keeps this screen from staying under
                            // the login screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                // 显示异常弹框
                                ParseException parseException = (ParseException) throwable;
                                showDialogBg(parseException.getMessage());
                            } else {
                                // 显示异常弹框
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    });
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    private void updateView() {
        // Runs before the null check, so the logout rows show even when no info is available.
        tvLogout.setVisibility(View.VISIBLE);
        llSignOut.setVisibility(View.VISIBLE);
        if (userInfoEntity == null) {
            return;
        }
        // An empty phone leaves the current text as it is rather than clearing it.
        if (!TextUtils.isEmpty(userInfoEntity.getPhone())) {
            tvPhone.setText(PhoneMasker.maskPhone(userInfoEntity.getPhone()));
        }
        // 根据用户信息的微信ID是否为空来设置微信绑定按钮的状态和文本
        if (TextUtils.isEmpty(userInfoEntity.getOpenId())) {
            // 如果微信ID为空，显示去绑定按钮
            tvBindWechat.setText(R.string.str_go_bind);
            // The null theme loads the drawable without theme attributes.
            tvBindWechat.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));

        } else {
            // 如果微信ID不为空，切换为已绑定状态的文本和背景
            tvBindWechat.setText(getString(R.string.mineaccount_act_str_001));
            tvBindWechat.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
        }
        // 判断用户信息中的邮箱是否为空
        if (TextUtils.isEmpty(userInfoEntity.getEmail())) {
            // 如果邮箱为空，显示去绑定
            tvBindEmail.setText(R.string.str_go_bind);
            tvBindEmail.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));

        } else {
            // 如果邮箱不为空，切换为已绑定状态的文本和背景
            tvBindEmail.setText(getString(R.string.mineaccount_act_str_001));
            tvBindEmail.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
        }
    }

    /**
     * 绑定微信授权
     */
    private void bindWechat(String token) {
        try {
            // 无token将不会绑定
            if (TextUtils.isEmpty(token)) {
                return;
            }
            // 发送绑定微信请求
            NetServer.getInstance()
                    .bindWechat(token)
                    // 在主线程中执行下面的代码
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(dataNullResp -> {
                        try {
                            // Only a successful bind reloads the info; a failed one just shows the
                            // dialog.
                            if (dataNullResp.getCode() == HttpURLConnection.HTTP_OK) {
                                // 显示绑定微信成功
                                showToast(R.string.status_bind_success);
                                getData();
                            } else {
                                // 显示绑定微信失败
                                showDialogBg(R.string.status_bind_failed);

                            }
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                // 显示异常弹框
                                ParseException parseException = (ParseException) throwable;
                                showDialogBg(parseException.getMessage());
                            } else {
                                // 弹框提示网络异常，请再试试
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    });
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back press is consumed on ACTION_DOWN after tracking, so super never handles it;
            // other keys go to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                EventTracker.trackPageDuration(this, "账号资料", "首页-个人",(System.currentTimeMillis() - pageViewTime)/1000, getString(R.string.label_home_personal));
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on the bind-phone, email or other screens
        // appear on return.
        getData();
        pageViewTime = System.currentTimeMillis();
    }

}
