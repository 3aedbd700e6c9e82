package com.melromex.phonemanager.parent.ui.agent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.ui.agent.activity.account.ResetPwdActivity;
import com.rxjava.rxlife.RxLife;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;

import app.util.SpUtils;
import event.FinishEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Agent login. The token the agent host returns is kept as "AgentToken"; the agent profile is then
 * loaded and cached ("agentUserInfo" and MyApplication) before the agent home opens.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An expired agent login leaves a sticky FinishEvent; it must not close this screen.
        EventBus.getDefault().removeStickyEvent(FinishEvent.class);
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_agent_login);
        ButterKnife.bind(this);
        findViewById(R.id.tvLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvResetPwd).setOnClickListener(v -> startActivity(new Intent(this, ResetPwdActivity.class)));
    }

    public final void login() {
        String userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showDialogSimple(getString(R.string.tip_please_enter_login_account));
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showDialogSimple(getString(R.string.tip_please_enter_login_password));
            return;
        }
        NetServer.getInstance().login(userName, pwd)
                .doOnNext(token -> SpUtils.putString(this, "AgentToken", token))
                .flatMap(token -> NetServer.getInstance().getAgentusers())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(this::onLoginSuccess, this::showRequestError);
    }

    public final void onLoginSuccess(AgentUserInfoResp resp) {
        SpUtils.putString(this, "agentUserInfo", new Gson().toJson(resp));
        MyApplication.getMyApplication().setUserInfoResp(resp);
        SpUtils.putBoolean(this, "agentLoginSeccuss", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
