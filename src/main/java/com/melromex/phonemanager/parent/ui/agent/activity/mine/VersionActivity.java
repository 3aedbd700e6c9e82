/*
 * Account screen offering a password change and a logout. initListeners binds one row to
 * ChangePwdActivity and another to a yes/no dialog whose yes button runs logout, which clears the
 * stored login and returns to LoginActivity.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.LoginActivity;

import app.widget.AgentCommonDialog;

import app.ui.binding.ActivityAgentVersionBinding;

import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import com.melromex.phonemanager.parent.event.MessageEvent;

public class VersionActivity extends BaseActivity {

    public ActivityAgentVersionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = ActivityAgentVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_about_account);
        setBackButton();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initListeners() {
        binding.llNotifyPwd.setOnClickListener(this::openChangePassword);
        binding.llLogout.setOnClickListener(this::showLogoutDialog);
    }

    private void initData() {

    }


    private void openChangePassword(View v) {
        Intent it = new Intent(this, ChangePwdActivity.class);
        startActivity(it);
    }


    private void showLogoutDialog(View v) {
        AgentCommonDialog dialog = new AgentCommonDialog(this);
        dialog.setMessage(getString(R.string.msg_whether_logout));
        // Only the yes button has an action; no passes null, so it just closes the dialog.
        dialog.setDoubleButton(getString(R.string.str_yes), () -> {
            logout(dialog);
        }, getString(R.string.str_no), null);
        dialog.show2();
    }

    /**
     * Order matters: the dialog is dismissed, a "finish" MessageEvent goes to EventBus
     * subscribers, and the in-memory user info is cleared. The saved login preferences are reset,
     * and only then does LoginActivity open and this screen finish.
     */
    public final void logout(AgentCommonDialog dialog) {
        dialog.dismiss();
        EventBus.getDefault().post(new MessageEvent("finish"));
        MyApplication.getMyApplication().setUserInfoResp(null);
        // Both preference values are overwritten rather than removed: the user info becomes an
        // empty string and the login flag false.
        SpUtils.putString(this, "agentUserInfo", "");
        SpUtils.putBoolean(this, "agentLoginSeccuss", false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
