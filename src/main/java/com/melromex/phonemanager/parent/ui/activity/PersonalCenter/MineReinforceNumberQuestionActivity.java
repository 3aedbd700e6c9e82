/*
 * Lets the user change the security question and answer used to reset the unbind password. On
 * start it fetches the unbind record and shows the current question. Submitting requires the old
 * answer, a new question and a new answer, each non-empty, and sends all three in one request.
 * When that request emits a result, the screen shows a toast and closes. Errors appear in a
 * dialog.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.MineReinforceNumberQuestionBinding;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * 修改解绑密保问题
 */
public class MineReinforceNumberQuestionActivity extends BaseActivity {
    private MineReinforceNumberQuestionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = MineReinforceNumberQuestionBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_reset_unbind_code_security);
            setBackButton();
            // The click listener is attached before the question is loaded, so a submit can happen
            // while the current question is still being fetched.
            binding.tvSubmit.setOnClickListener(v -> submit());
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Shows the current question from the server's unbind record, with a loading dialog around the
     * request. A parse error shows its own message; any other error shows the generic network
     * message.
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

    /**
     * Checks the fields in screen order and stops at the first empty one, using that field's hint
     * as the prompt. Only presence is checked here; whether the old answer is correct is left to
     * the server.
     */
    private void submit() {
        String oldAnswer = binding.edPwdAnswer.getText().toString();
        if (TextUtils.isEmpty(oldAnswer)) {
            showDialogMain(binding.edPwdAnswer.getHint().toString());
            return;
        }

        String pwdQuestionInput = binding.edPwdQuestion.getText().toString();
        if (TextUtils.isEmpty(pwdQuestionInput)) {
            showDialogMain(binding.edPwdQuestion.getHint().toString());
            return;
        }

        String pwdAnswerInput = binding.edPwdAnswerNew.getText().toString();
        if (TextUtils.isEmpty(pwdAnswerInput)) {
            showDialogMain(binding.edPwdAnswerNew.getHint().toString());
            return;
        }

        // The old answer goes first, then the new question and the new answer, in that order.
        NetServer.getInstance().modifyUnbindQuestion(oldAnswer, pwdQuestionInput, pwdAnswerInput)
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
