/*
 * Lets the user set or change the unbind password, and when the server has no security answer on
 * record, also set a security question and answer. onCreate builds the view, then initView picks
 * change mode or first-time mode from the cached user info, and getData then adjusts the form from
 * the server's unbind record. Because getData's result lands after initView, its visibility
 * changes win. On submit, the visibility of the question row and the old-password row chooses both
 * which checks run and which request is sent. On success the screen closes; server and network
 * errors are shown in a dialog.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.ReinforceNumberBinding;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineReinforceNumberActivity extends BaseActivity {
    private ReinforceNumberBinding binding;
    /**
     * Cached user info read once in initView; submit compares the typed old password against its
     * unbind password rather than asking the server.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ReinforceNumberBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_child_unbind_password);
            setBackButton();
            // initView must run before getData so that the server reply, which arrives later, can
            // override the layout initView chose.
            initView();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Loads the unbind record with a loading indicator around the request. When the record has no
     * security answer, the question row is shown and the reset link is hidden, because resetting
     * needs an answer to check against.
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
                    try {
                        //    未设置密保答案时显示密保问题输入
                        if (TextUtils.isEmpty(t.getUnbindAnswer())) {
                            binding.llPwdQuestion.setVisibility(View.VISIBLE);
                            binding.tvReset.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }, t -> {
                });
    }

    /**
     * A non-empty cached unbind password switches the form to change mode: the old-password row
     * and reset link appear, the question row is hidden, and the password hints ask for a new
     * password.
     */
    private void initView() {
        userInfoEntity = MyApplication.getMyApplication().getUserInfo();
        if (!TextUtils.isEmpty(userInfoEntity.getUnbindPassword())) {
            binding.tvPwdTitle.setText(R.string.str_change_password);
            binding.llOldPwd.setVisibility(View.VISIBLE);
            binding.tvReset.setVisibility(View.VISIBLE);
            binding.llPwdQuestion.setVisibility(View.GONE);
            binding.pwdInput.setHint(R.string.tip_please_enter_new_password);
            binding.pwdAgainInput.setHint(R.string.tip_please_confirm_new_password);
        }
        // The reset screen replaces this one, so pressing back there does not return here.
        binding.tvReset.setOnClickListener(v -> {
            startActivity(new Intent(MineReinforceNumberActivity.this, MineReinforceNumberResetActivity.class));
            finish();
        });
        binding.tvSubmit.setOnClickListener(v -> {
            submit();
        });
    }

    /**
     * Validates the form and sends one of two requests. The question row's visibility picks the
     * branch, so whatever getData last decided about the security answer controls which request is
     * sent.
     */
    private void submit() {
        // Question branch: the security question, answer and password are saved together in one
        // request. Each empty field is reported using its own hint text as the prompt.
        if (binding.llPwdQuestion.getVisibility() == View.VISIBLE) {
            String question = binding.pwdQuestionInput.getText().toString();
            if (TextUtils.isEmpty(question)) {
                showDialogMain(binding.pwdQuestionInput.getHint().toString());
                return;
            }
            // Length counts Java chars, so "ab" (2) is rejected and "abc" (3) passes.
            if (question.length() < 3) {
                showDialogMain(R.string.tip_security_question_not_less_than_3_chars);
                return;
            }
            String answer = binding.pwdAnswerInput.getText().toString();
            if (TextUtils.isEmpty(answer)) {
                showDialogMain(binding.pwdAnswerInput.getHint().toString());
                return;
            }
            String pwd = binding.pwdInput.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                showDialogMain(binding.pwdInput.getHint().toString());
                return;
            }
            // The new password must have at least 6 characters: "12345" is rejected and "123456"
            // passes.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                showDialogMain(R.string.tip_password_length_not_less_than_6);
                return;
            }
            String pwdAgain = binding.pwdAgainInput.getText().toString();
            if (TextUtils.isEmpty(pwdAgain)) {
                showDialogMain(binding.pwdAgainInput.getHint().toString());
                return;
            }

            if (!pwd.equals(pwdAgain)) {
                showDialogMain(R.string.tip_two_passwords_mismatch);
                return;
            }
            // The old-password row can be visible here too, when the cached password is set but
            // the server has no answer; the old password must then match the cached one and differ
            // from the new one.
            if (binding.llOldPwd.getVisibility() == View.VISIBLE) {
                String oldPwd = binding.oldPwdInput.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showDialogMain(binding.oldPwdInput.getHint().toString());
                    return;
                }
                if (!oldPwd.equals(userInfoEntity.getUnbindPassword())) {
                    showDialogMain(R.string.tip_please_enter_valid_old_password);
                    return;
                }
                if (oldPwd.equals(pwd)) {
                    showDialogMain(R.string.tip_please_enter_valid_new_password);
                    return;
                }
            }
            // Both the password and its confirmation are sent, with the question and answer. The
            // loading dialog is shown on subscribe and dismissed in doFinally whether the request
            // succeeds, fails or is disposed.
            NetServer.getInstance().setUnbindQuestion(pwd, pwdAgain, question, answer)
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    })
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(t -> {
                        // Any code other than 200 counts as a rejection, and the server's own
                        // message is shown. Only a 200 shows the toast and closes the screen.
                        if (t.getCode() != 200) {
                            showDialogBg(t.getMsg());
                            return;
                        }
                        showToastbg(R.string.str_settings_success);
                        finish();
                    }, t -> {
                        try {
                            // A parse failure carries a readable message and is shown as is; every
                            // other error gets the generic network message.
                            if (t instanceof ParseException) {
                                showDialogBg(t.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } else {
            // Password-only branch: when the old-password row is visible, an empty old password is
            // reported before any new-password check runs.
            if (binding.llOldPwd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.oldPwdInput.getText().toString())) {
                showDialogMain(binding.oldPwdInput.getHint().toString());
                return;
            }

            String pwd = binding.pwdInput.getText().toString();

            if (TextUtils.isEmpty(pwd)) {
                showDialogMain(binding.pwdInput.getHint().toString());
                return;
            }

            String pwdAgain = binding.pwdAgainInput.getText().toString();
            if (TextUtils.isEmpty(pwdAgain)) {
                showDialogMain(binding.pwdAgainInput.getHint().toString());
                return;
            }

            if (!pwd.equals(pwdAgain)) {
                showDialogMain(R.string.tip_two_passwords_mismatch);
                return;//    两次密码不一致
            }

            if (binding.llOldPwd.getVisibility() == View.VISIBLE) {
                String oldPwd = binding.oldPwdInput.getText().toString();
                // The old password is checked against the cached value, not by the server.
                if (!oldPwd.equals(userInfoEntity.getUnbindPassword())) {
                    showDialogMain(R.string.tip_please_enter_valid_old_password);
                    return;//    请输入正确旧密码
                }
            }

            // Sends only the new password and its confirmation. Results and errors are handled the
            // same way as in the question branch.
            NetServer.getInstance().unbindPassword(pwd, pwdAgain)
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    })
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(t -> {
                        if (t.getCode() != 200) {
                            showDialogBg(t.getMsg());
                            return;
                        }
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
}
