package com.melromex.phonemanager.parent.ui.activity.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.LoginBinding;
import app.util.Logger;
import app.util.LoginHelper;
import app.util.SpUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.view.ReadAgreementDialog;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.WechatAuthEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * The login chooser: phone (PhoneLoginActivity → SMSCodeActivity), email (EmailLoginActivity) or
 * WeChat, which is handled here. Callers pass no extras.
 */
public class LoginActivity extends BaseActivity {
    private static final String USER_AGREEMENT_URL = "https://www.vendor.example/resources/parent/parent_user_agreement.html";
    private static final String PRIVACY_AGREEMENT_URL = "https://www.vendor.example/resources/parent/parent_privacy_agreement.html";
    private LoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMainBar(Color.TRANSPARENT, true);
            binding = LoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            MyApplication.getMyApplication().addActivity(this);
            initListener();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        binding.actionLeftIcon.setOnClickListener(v -> finish());
        binding.llPhoneLogin.setOnClickListener(v -> startActivity(new Intent(this, PhoneLoginActivity.class)));
        binding.llMailLogin.setOnClickListener(v -> startActivity(new Intent(this, EmailLoginActivity.class)));
        binding.llWechatLogin.setOnClickListener(v -> {
            if (binding.checkbox.isChecked()) {
                startWechatLogin();
                return;
            }
            // Same agreement gate as the other login screens: submitting ticks the box and goes on.
            ReadAgreementDialog dialog = new ReadAgreementDialog(this);
            dialog.show();
            dialog.setOnClickListener(id -> {
                if (id == R.id.tvAgreen) {
                    openAgreement(getString(R.string.label_user_privacy_agreement), USER_AGREEMENT_URL);
                } else if (id == R.id.tvPrivate) {
                    openAgreement(getString(R.string.str_privacy_terms), PRIVACY_AGREEMENT_URL);
                } else if (id == R.id.btSumbit) {
                    binding.checkbox.setChecked(true);
                    dialog.dismiss();
                    startWechatLogin();
                } else if (id == R.id.ivClose) {
                    dialog.dismiss();
                }
            });
        });
    }

    private void initView() {
        binding.safe.tvSafeText.setText(Html.fromHtml(getString(R.string.str_safe_text), Html.FROM_HTML_MODE_COMPACT));
        startSafe();
        // The link texts must appear word for word inside str_agree_policy, as on the other login
        // screens.
        String policy = getString(R.string.str_agree_policy);
        SpannableString text = new SpannableString(policy);
        addLink(text, policy, getString(R.string.str_user_service_agreement), getString(R.string.label_user_privacy_agreement), USER_AGREEMENT_URL);
        addLink(text, policy, getString(R.string.str_privacy_terms_2), getString(R.string.str_privacy_terms), PRIVACY_AGREEMENT_URL);
        binding.tvAgreen.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreen.setText(text);
    }

    private void addLink(SpannableString text, String policy, String link, String title, String url) {
        int start = policy.indexOf(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreement(title, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openAgreement(String title, String url) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Sends the WeChat auth request; the answer comes back as a WechatAuthEvent.
     */
    private void startWechatLogin() {
        if (!WXAPIFactory.createWXAPI(this, null).isWXAppInstalled()) {
            showToast(R.string.tip_wechat_not_installed);
            return;
        }
        LoginHelper.login(this);
        LoginHelper.onLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent event) {
        if (onStop) {
            return;
        }
        if (getString(R.string.status_user_reject_auth).equals(event.code) || getString(R.string.status_user_cancelled).equals(event.code) || getString(R.string.str_fail).equals(event.code)) {
            showToast(R.string.str_login_fail);
        } else {
            weChatLogin(event.code);
        }
    }

    /**
     * Exchanges the auth code for a login. An account without a phone goes on to BindPhoneActivity
     * (parentId set), otherwise the token is stored and home opens.
     */
    private void weChatLogin(String code) {
        if (TextUtils.isEmpty(code)) return;
        NetServer.getInstance().wechatLogin(code).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(loginEntity -> {
            if (loginEntity.getParentId() != null) {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("isBindPhone", true);
                intent.putExtra("parentId", loginEntity.getParentId());
                startActivity(intent);
            } else {
                SpUtils.put(this, "Token", loginEntity.getToken());
                startActivity(new Intent(this, HomeActivity.class));
                MyApplication.getMyApplication().finish();
            }
        }, e -> {
            if (e instanceof ParseException) {
                showDialogBg(e.getMessage());
            } else {
                showDialogBg(R.string.tip_network_abnormal_please_retry);
                Logger.logThrowable(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
