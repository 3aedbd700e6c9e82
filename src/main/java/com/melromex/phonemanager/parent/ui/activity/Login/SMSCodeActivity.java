/*
 * Verifies a one-time code sent to an email address or phone number and, once four characters are
 * typed, submits it to one of three server calls chosen by intent extras: changing the phone,
 * binding a phone to an account, or logging in. The resend countdown stores its remaining
 * milliseconds in the application object, so reopening the screen within that window resumes the
 * timer instead of requesting another code. Successful flows save the returned token under
 * "Token", usually open HomeActivity, and call the application object's finish(). The activity
 * also receives WeChat authorization results over EventBus and binds the account with the returned
 * code.
 */
package com.melromex.phonemanager.parent.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.ActivityLoginSmsCodeBinding;

import app.util.Logger;
import app.util.PhoneMasker;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.WechatAuthEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class SMSCodeActivity extends BaseActivity {
    private  ActivityLoginSmsCodeBinding binding;
    /**
     * True only when a non-empty "email" extra was supplied. It selects the masking, the channel
     * value passed to getCode and the flag passed to phoneLogin.
     */
    private  boolean isEmail =false;
    /**
     * Holds the email, or otherwise the phone extra. getStringExtra returns null for an absent
     * extra, so this can be null after initView when neither extra was passed.
     */
    private String account="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMainBar(0,true);
            binding = ActivityLoginSmsCodeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            // Registered before any request so wechatLoginEvent can receive results. onDestroy
            // unregisters it.
            EventBus.getDefault().register(this);
            initView();
            initListener();
            // On the test server no code is requested automatically
            if(!Config.BASE_URL.contains("test")){
                // The stored value is in milliseconds, and integer division treats anything under
                // one second as expired. For example, 800 gives 0 and requests a new code, while
                // 12400 gives 12 and resumes the countdown from 12400 ms.
                if (MyApplication.getMyApplication().getCodeDownTime() / 1000 == 0)
                    getCode();
                else
                    downTime();
            }
            // Registers this screen with the application object, whose finish() is called after
            // each successful flow.
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(){
        // Email takes precedence: a non-empty "email" extra wins even when a "phone" extra is also
        // present.
        account = getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(account)){
            isEmail=true;
            binding.tvPhone.setText(PhoneMasker.maskEmail(account));
        }else {
            account = getIntent().getStringExtra("phone");
            binding.tvPhone.setText(PhoneMasker.maskPhone(account));
        }
    }

    private void initListener() {
        binding.actionLeftIv.setOnClickListener(v -> finish());

        // Resending also hides the wrong-code message. The button cannot be clicked while
        // downTime's countdown runs.
        binding.tvReGet.setOnClickListener(v -> {
            getCode();
            binding.tvErrorCode.setVisibility(View.GONE);
        });


        binding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Typed digits use the larger size, and the empty field with its hint uses the
                // smaller one.
                if (!s.toString().equals(""))
                    binding.edCode.setTextSize(25);
                else
                    binding.edCode.setTextSize(14);
                // Submission fires automatically whenever the text becomes exactly four
                // characters. Typing a fifth does not resubmit, but deleting back to four does.
                if (s.toString().length() == 4){
                    // Order of precedence: exchangePhone first, then isBindPhone, with plain login
                    // as the default.
                    if (getIntent().getBooleanExtra("exchangePhone",false)){
                        exchangePhone();
                    }else if (getIntent().getBooleanExtra("isBindPhone",false)) {
                        bindPhone();
                    }else {
                        login();
                    }
                }
            }
        });
    }


    private void login() {
        try {
            // RxLife.to ties the subscription to this activity's lifecycle. Results are observed
            // on the main thread because every handler touches views or starts activities.
            NetServer.getInstance()
                    .phoneLogin(account, binding.edCode.getText().toString(),isEmail)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SMSCodeActivity.this))
                    .subscribe(loginEntity -> {
                        // An isRegister of "1" marks a newly created account, which alone sends
                        // the registration event. A new email account saves its token and goes to
                        // BindPhoneActivity with isBindPhone, isEmail and parentId. The return
                        // skips the login event and HomeActivity.
                        if (loginEntity.getIsRegister().equals("1")) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("Um_Key_RegisterType", getString(R.string.action_phone_login));
                            map.put("Um_Key_UserID", loginEntity.getParentId());
                            MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_RegisterSuc", map);
                            if (isEmail){
                                SpUtils.put(this,"Token", loginEntity.getToken());
                                Intent intent = new Intent(SMSCodeActivity.this,BindPhoneActivity.class);
                                intent.putExtra("isBindPhone",true);
                                intent.putExtra("isEmail",true);
                                intent.putExtra("parentId",loginEntity.getParentId());
                                startActivity(intent);
                                return;
                            }
                        }
                        // Reached by existing accounts and by new phone accounts. The latter
                        // therefore send both a registration event and a login event.
                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_LoginType", getString(R.string.action_phone_login));
                        map.put("Um_Key_UserID", loginEntity.getParentId());
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginSuc", map);
                        SpUtils.put(this,"Token", loginEntity.getToken());
                        // A null openId means no WeChat account is linked. In that case
                        // HomeActivity is told to show the WeChat option through showWechat.
                        if (loginEntity.getOpenId()==null){
                            Intent intent = new Intent(SMSCodeActivity.this, HomeActivity.class);
                            if (loginEntity.getOpenId() == null) {
                                intent.putExtra("showWechat", true);
                            } else {
                                intent.putExtra("showWechat", false);
                            }
                            startActivity(intent);
                            MyApplication.getMyApplication().finish();
                        } else {
                            startActivity(new Intent(SMSCodeActivity.this, HomeActivity.class));
                            MyApplication.getMyApplication().finish();

                        }
                    }, throwable -> {
                        try {
                            // A server message containing the verify-code text also shows the
                            // inline wrong-code notice, in addition to the dialog below.
                            if (throwable.getMessage().contains(getString(R.string.str_verify_code))){
                                binding.tvErrorCode.setVisibility(View.VISIBLE);
                            }
                            // A ParseException's message is shown and reported as the failure
                            // reason as is. Any other error is reported as a network failure.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                                Map<String, Object> map = new HashMap<>();
                                map.put("Um_Key_Reasons", throwable.getMessage());
                                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginFailed", map);
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                                Map<String, Object> map = new HashMap<>();
                                map.put("Um_Key_Reasons", getString(R.string.status_network_abnormal));
                                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginFailed", map);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getCode() {
        try {
            NetServer.getInstance()
                    .getCode(account,isEmail ? 1 :0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SMSCodeActivity.this))
                    .subscribe(dataNullResp -> {
                        // Only code 200 starts a fresh 59000 ms countdown. Any other code leaves
                        // the resend button untouched and shows the server's message.
                        if (dataNullResp.getCode() == 200) {
                            MyApplication.getMyApplication().setCodeDownTime(59000);
                            downTime();
                            showToast(R.string.status_verify_code_sent);
                        }else {
                            showToast(dataNullResp.getMsg());
                        }
                    }, throwable -> {
                        try {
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

    private void bindPhone() {
        try {
            NetServer.getInstance()
                    .loginBindPhone(getIntent().getStringExtra("parentId"), getIntent().getStringExtra("phone"), binding.edCode.getText().toString(),getIntent().getBooleanExtra("isEmail",false))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SMSCodeActivity.this))
                    .subscribe(loginSmsResp -> {
                        try {
                            SpUtils.put(this,"Token", loginSmsResp.getToken());
                            // With "back" set, only the application finish() runs and no
                            // HomeActivity is started.
                            if (getIntent().getBooleanExtra("back",false)){
                                MyApplication.getMyApplication().finish();
                            }else {
                                startActivity(new Intent(SMSCodeActivity.this, HomeActivity.class));
                                MyApplication.getMyApplication().finish();
                            }
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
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

    private void exchangePhone() {
        try {
            NetServer.getInstance()
                    .exchangePhone(getIntent().getStringExtra("phone"), binding.edCode.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SMSCodeActivity.this))
                    .subscribe(token -> {
                        try {
                            showToast(R.string.status_bind_success);
                            MyApplication.getMyApplication().finish();
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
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

    private void downTime() {
        // Stays unclickable until onFinish re-enables it.
        binding.tvReGet.setClickable(false);
        // Counts down from whatever remains in the application object, ticking every second. For
        // example, 59000 ms shows about "59S" and decreases once per second.
        CountDownTimer timer = new CountDownTimer(MyApplication.getMyApplication().getCodeDownTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Writing the remainder back on each tick lets a recreated screen resume the same
                // window through the onCreate check.
                MyApplication.getMyApplication().setCodeDownTime(millisUntilFinished);
                binding.tvReGet.setText(millisUntilFinished / 1000 + "S");
                binding.tvReGet.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
            }

            @Override
            public void onFinish() {
                binding.tvReGet.setText(R.string.action_reacquire);
                binding.tvReGet.setClickable(true);
                binding.tvReGet.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
            }
        };
        timer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent event) {
        // Events arriving while BaseActivity's onStop flag is set are ignored.
        if (!onStop) {
            // Refusal, cancellation and failure are recognized by comparing the event code with
            // localized strings. Each of them counts as a failed bind and still goes home. Any
            // other value is treated as an authorization code and sent to bindWechat.
            if (getString(R.string.status_user_reject_auth).equals(event.code) || getString(R.string.status_user_cancelled).equals(event.code) || getString(R.string.str_fail).equals(event.code)) {
                showToast(R.string.status_bind_failed);
                startActivity(new Intent(SMSCodeActivity.this, HomeActivity.class));
                MyApplication.getMyApplication().finish();
            }else {
                bindWechat(event.code);
            }
        }
    }

    private void bindWechat(String code) {
        try {
            NetServer.getInstance()
                    .bindWechat(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SMSCodeActivity.this))
                    .subscribe(dataNullResp -> {
                        try {
                            // On success the user goes home. Otherwise the server's message is
                            // shown in a dialog and the user stays on this screen.
                            if (dataNullResp.getCode() == 200) {
                                showToast(R.string.status_bind_success);
                                startActivity(new Intent(this, HomeActivity.class));
                                MyApplication.getMyApplication().finish();
                            }else {
                                showDialogBg(dataNullResp.getMsg());
                            }
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate. Without it EventBus would keep delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
