package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Changes the agent password: old password, then the new one twice. Submitted from the toolbar's
 * right button.
 */
public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etNewPwd1)
    EditText etNewPwd1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_change_password);
        setBackButton();
        setRightTitle(getString(R.string.str_confirm), getResources().getColor(R.color.app_color));
        setOnClickListener(this::submit);
    }

    public final void submit() {
        String oldPwd = etOldPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showDialogSimple(getString(R.string.tip_please_enter_old_password));
            return;
        }
        String newPwd = etNewPwd.getText().toString();
        if (newPwd.length() < 6) {
            showDialogSimple(getString(R.string.tip_password_length_not_less_than_6));
            return;
        }
        if (!newPwd.equals(etNewPwd1.getText().toString())) {
            showDialogSimple(getString(R.string.tip_new_password_mismatch));
            return;
        }
        NetServer.getInstance().changePwd(oldPwd, newPwd)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(result -> {
                    showToast(R.string.str_submit_success);
                    finish();
                }, this::showRequestError);
    }
}
