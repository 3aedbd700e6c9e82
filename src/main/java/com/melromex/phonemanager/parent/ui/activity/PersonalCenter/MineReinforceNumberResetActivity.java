/*
 * Resets the unbind password by answering the security question instead of entering the old
 * password. The current question is fetched in onResume, so it is shown again on every return to
 * this screen, including after the question screen opened from the reset link has changed it.
 * Submitting checks the answer, requires a new password of at least 6 characters entered twice the
 * same, and sends the new password, its confirmation and the answer in one request. When that
 * request emits a result, the screen shows a toast and closes; errors appear in a dialog.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.MineReinforceNumberResetBinding;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * 重置解绑密码
 */
public class MineReinforceNumberResetActivity extends BaseActivity {
    private MineReinforceNumberResetBinding binding;
    private UserInfoEntity userInfoEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = MineReinforceNumberResetBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_reset_unbind_password);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Fetches the unbind record, shows its question, and wraps the request in a loading dialog.
     */
    private void getData() {
        NetServer.getInstance().getUnbindPassword()
                .doOnSubscribe(disposable -> {
                    showLoading(getString(R.string.str_loading));
                })
                .doFinally(() -> {
                    dismissLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(t -> {
                    binding.tvPwdQuestion.setText(t.getUnbindQuestion());
                }, t -> {
                    try {
                        // A parse error shows its own message; any other failure shows the generic
                        // network message.
                        if (t instanceof ParseException) {
                            showDialogBg(t.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                });
    }

    private void initView() {
        userInfoEntity = MyApplication.getMyApplication().getUserInfo();
        binding.tvSubmit.setOnClickListener(v -> {
            submit();
        });
        // Unlike the link on the set-password screen, this one does not call finish, so back
        // returns here and onResume refreshes the question.
        binding.tvReset.setOnClickListener(v -> {
            startActivity(new Intent(MineReinforceNumberResetActivity.this, MineReinforceNumberQuestionActivity.class));
        });
    }

    /**
     * Validates the fields in order and stops at the first problem. An empty field is reported
     * using its hint text as the prompt.
     */
    private void submit() {
        String pwdAnswer = binding.edPwdAnswer.getText().toString();
        if (TextUtils.isEmpty(pwdAnswer)) {
            showDialogMain(binding.edPwdAnswer.getHint().toString());
            return;
        }

        String pwd = binding.edPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showDialogMain(binding.edPwd.getHint().toString());
            return;
        }
        // Minimum length 6: "abc12" (5) is rejected, "abc123" passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showDialogMain(R.string.tip_password_length_not_less_than_6);
            return;
        }
        String pwdAgain = binding.edPwdAgain.getText().toString();
        if (TextUtils.isEmpty(pwdAgain)) {
            showDialogMain(binding.edPwdAgain.getHint().toString());
            return;
        }

        // Both entries must match exactly; "abc123" and "abc124" are rejected as a mismatch.
        if (!pwd.equals(pwdAgain)) {
            showDialogMain(R.string.tip_two_passwords_mismatch); //    两次密码不一致
            return;
        }

        // Argument order is new password, confirmation, then the security answer, which the server
        // checks.
        NetServer.getInstance().modifyUnbindPassword(pwd, pwdAgain, pwdAnswer)
                .doOnSubscribe(disposable -> {
                    showLoading(getString(R.string.str_loading));
                })
                .doFinally(() -> {
                    dismissLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(t -> {
                    showToastbg(R.string.str_settings_success);
                    finish();
                }, t -> {
                    try {
                        if (t instanceof ParseException) {
                            showDialogBg(t.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                });
    }
}
