/*
 * Lets a parent start login with an email address or through WeChat, and both routes are gated
 * behind the agreement checkbox or the ReadAgreementDialog. A valid email is handed to
 * SMSCodeActivity. The WeChat route starts through LoginHelper, and a WechatAuthEvent delivered
 * over EventBus carries the resulting code into weChatLogin. weChatLogin calls the server, records
 * analytics events and opens either BindPhoneActivity or HomeActivity. The EventBus registration
 * made in onCreate is undone in onDestroy, and callbacks reach the views through the static
 * getBinding.
 */
package com.melromex.phonemanager.parent.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.view.ReadAgreementDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.ActivityLoginEmailBinding;

import app.util.Logger;
import app.util.LoginHelper;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.WechatAuthEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class EmailLoginActivity extends BaseActivity {
   private ActivityLoginEmailBinding binding;
    private static final int PHONE_INDEX_4=4;
    private static final int PHONE_INDEX_8=8;
    private static final int PHONE_INDEX_9=9;
    private static final int PHONE_INDEX_3=3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMainBar(0,true);
            binding=ActivityLoginEmailBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            // This subscribe method is not sticky, so events posted before this registration never
            // reach wechatLoginEvent.
            EventBus.getDefault().register(this);
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering releases the bus's reference to this activity, so no event is delivered to
        // a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
       binding.actionLeftIv.setOnClickListener(v->{
           finish();
       });
        binding.tvGetCode.setOnClickListener(v->{
            String email=binding.edPhone.getText().toString();
            // An invalid email shows the field's hint text as the toast, so the hint resource
            // doubles as the error wording.
            if (!isEmailValid(email)){
                showToast(binding.edPhone.getHint().toString());
                return;
            }
            // If the checkbox is not ticked, the dialog's click callback is dispatched by view id.
            // The two link ids open the agreement pages in WebviewActivity and leave the dialog
            // open. btSumbit ticks the box and continues exactly like the checked branch. ivClose
            // only dismisses the dialog.
            if (!binding.checkbox.isChecked()) {
                ReadAgreementDialog dialog=new ReadAgreementDialog(this);
                dialog.show();
                dialog.setOnClickListener((id)->{
                    if (id==R.id.tvAgreen) {
                        // 用户协议
                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
                        intent.putExtra("url", "https://www.vendor.example/docs/parent_user_agreement.html");
                        startActivity(intent);
                    }else if (id==R.id.tvPrivate){
                        // 隐私协议
                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("title", getString(R.string.str_privacy_terms));
                        intent.putExtra("url", "https://www.vendor.example/docs/parent_privacy_agreement.html");
                        startActivity(intent);
                    }else if (id==R.id.btSumbit){
                        binding.checkbox.setChecked(true);
                        dialog.dismiss();
                        Intent intent = new Intent(this, SMSCodeActivity.class);
                        intent.putExtra("email", email);
                        startActivity(intent);
                    }else if (id==R.id.ivClose){
                        dialog.dismiss();
                    }
                });
            }else {
                Intent intent = new Intent(this, SMSCodeActivity.class);
                intent.putExtra("email", email);
                startActivity(intent);
            }
        });

        // 用户协议、隐私协议
        String agreen = getString(R.string.str_agree_policy);
        String useragreen = getString(R.string.str_user_service_agreement);
        String privateagreen = getString(R.string.str_privacy_terms_2);
        SpannableString agreenStr = new SpannableString(agreen);
        ClickableSpan agreenSp = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                    // 用户协议
                    Intent intent = new Intent(EmailLoginActivity.this,WebviewActivity.class);
                    intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
                    intent.putExtra("url","https://www.vendor.example/docs/parent_user_agreement.html");
                    startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF0000FF);//设置颜色
                ds.setUnderlineText(false);//去掉下滑线
            }
        };
        ClickableSpan privateSp = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 隐私协议
                Intent intent = new Intent(EmailLoginActivity.this,WebviewActivity.class);
                intent.putExtra("title", getString(R.string.str_privacy_terms));
                intent.putExtra("url","https://www.vendor.example/docs/parent_privacy_agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF0000FF);//设置颜色
                ds.setUnderlineText(false);//去掉下滑线
            }
        };
        // Both link texts must occur inside the full sentence resource. indexOf returns -1
        // otherwise, and setSpan rejects a negative start. The spans react to taps only because
        // LinkMovementMethod is set on the TextView below.
        int useragreenIndex = agreen.indexOf(useragreen);
        int privateagreenIndex = agreen.indexOf(privateagreen);
        agreenStr.setSpan(agreenSp,useragreenIndex,useragreenIndex+useragreen.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreenStr.setSpan(privateSp,privateagreenIndex,privateagreenIndex+privateagreen.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置span
        binding.tvAgreen.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreen.setText(agreenStr);
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button background follows validity on every edit, while the click handler
                // checks validity again itself. The background therefore only signals state and
                // does not block the tap.
                if (isEmailValid(s.toString())){
                    getBinding(EmailLoginActivity.this).tvGetCode.setBackground(getResources().getDrawable(R.drawable.button_sub_bg,null));
                }else {
                    getBinding(EmailLoginActivity.this).tvGetCode.setBackground(getResources().getDrawable(R.drawable.button_cal_bg,null));
                }
            }
        });
        // Same consent gate as the email button. Accepting in the dialog ticks the box first, so
        // the next tap skips the dialog. The authorization result comes back as a WechatAuthEvent,
        // whose code wechatLoginEvent passes to weChatLogin.
        binding.tvWechatLogin.setOnClickListener(v->{
            if (!binding.checkbox.isChecked()) {
                ReadAgreementDialog dialog1=new ReadAgreementDialog(this);
                dialog1.show();
                dialog1.setOnClickListener((id)->{
                    if (id==R.id.tvAgreen) {
                        // 用户协议
                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("title", getString(R.string.label_user_privacy_agreement));
                        intent.putExtra("url", "https://www.vendor.example/docs/parent_user_agreement.html");
                        startActivity(intent);
                    }else if (id==R.id.tvPrivate){
                        // 隐私协议
                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("title", getString(R.string.str_privacy_terms));
                        intent.putExtra("url", "https://www.vendor.example/docs/parent_privacy_agreement.html");
                        startActivity(intent);
                    }else if (id==R.id.btSumbit){
                        binding.checkbox.setChecked(true);
                        dialog1.dismiss();
                        LoginHelper.login(this);
                        LoginHelper.onLoggedIn();
                    }else if (id==R.id.ivClose){
                        dialog1.dismiss();
                    }
                });
            }else {
                LoginHelper.login(this);
                LoginHelper.onLoggedIn();
            }
        });
        binding.tvPhoneLogin.setOnClickListener(v->{
            // Finishing after starting PhoneLoginActivity removes this screen from the back stack,
            // so Back does not return to the email form.
            startActivity(new Intent(this,PhoneLoginActivity.class));
            finish();
        });
        binding.ivClear.setOnClickListener(v->{
            binding.edPhone.setText("");
        });
    }

    private void initView() {
        binding.safeBinding.tvSafeText.setText(Html.fromHtml(getString(R.string.str_safe_text), Html.FROM_HTML_MODE_COMPACT));
        startSafe();
    }



    public static ActivityLoginEmailBinding getBinding(EmailLoginActivity activity){
        return activity.binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same check as on the phone screens: a positive countdown held in MyApplication triggers
        // downTime again.
        if (MyApplication.getMyApplication().getCodeDownTime()>0){
            MyApplication.getMyApplication().downTime();
        }
    }

    public static boolean isEmailValid(String email) {
        if (email == null || email.trim().isEmpty()) {
            return false;
        }
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email)
                .matches();
    }

    private void weChatLogin(String code){
        try {
            // A null or empty code returns here, so no request is sent.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            NetServer.getInstance().wechatLogin(code).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe((loginEntity) -> {
                try {
                    // The registration event is sent only when isRegister is "1". The
                    // login-success event below is sent on every successful reply, and both are
                    // tagged with the parent id.
                    if (loginEntity.getIsRegister().equals("1")) {
                        //埋点-注册成功（源用户）  渠道是微信登陆
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("Um_Key_RegisterType", getString(R.string.str_wechat_login));
                        eventMap.put("Um_Key_UserID", loginEntity.getParentId());
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_RegisterSuc", eventMap);
                }
                    //埋点-登录成功  方式是微信登陆
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("Um_Key_LoginType", getString(R.string.str_wechat_login));
                    eventMap.put("Um_Key_UserID", loginEntity.getParentId());
                    MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginSuc", eventMap);

                    // A non-null parentId opens BindPhoneActivity with that id and isBindPhone
                    // set. Only when parentId is null is the token stored under "Token" through
                    // SpUtils before HomeActivity opens.
                    if (loginEntity.getParentId() != null) {
                    //   未绑定手机号
                        Intent intent = new Intent(EmailLoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("isBindPhone", true);
                        intent.putExtra("parentId", loginEntity.getParentId());
                        startActivity(intent);
                    } else {
                    //   已绑定手机号
                        SpUtils.put(EmailLoginActivity.this, "Token", loginEntity.getToken());
                        startActivity(new Intent(EmailLoginActivity.this, HomeActivity.class));
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }, (throwable) -> {
                try {
                    // Both branches show a dialog and record a login-failed event. A
                    // ParseException supplies its own message as the reason, and any other error
                    // uses the network-abnormal string.
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                        //埋点-登录失败（源用户）
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("Um_Key_Reasons", throwable.getMessage());
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginFailed", eventMap);
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                        //埋点-登录失败（源用户）
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("Um_Key_Reasons", getString(R.string.status_network_abnormal));
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_LoginFailed", eventMap);
                    }

                } catch (Exception e) {
                    Logger.logException(e);
                }
            });
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent event) {
        // onStop comes from BaseActivity. While it is true the event is ignored, so a result that
        // arrives for a stopped screen is dropped.
        if (!onStop) {
            // The resource string sits on the left of each equals, so a null code does not throw
            // here. It falls through to weChatLogin, which returns on empty input. A matching
            // status shows the failure toast, opens HomeActivity and calls MyApplication's finish.
            if (getString(R.string.status_user_reject_auth).equals(event.code) || getString(R.string.status_user_cancelled).equals(event.code) || getString(R.string.str_fail).equals(event.code)) {
                showToast(R.string.str_login_fail);
                startActivity(new Intent(this, HomeActivity.class));
                MyApplication.getMyApplication().finish();
            }else {
                weChatLogin(event.code);
            }
        }
    }
}
