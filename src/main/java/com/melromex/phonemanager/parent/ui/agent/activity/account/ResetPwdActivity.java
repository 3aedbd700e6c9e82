/*
 * Lets a user reset a password by entering a username, phone number, SMS verification code and new
 * password. Requesting a code checks the username and phone, then calls getCode; a 200 reply locks
 * the code button and starts a 60-second CodeCountDownTimer that writes into the public binding.
 * The reset button checks all four fields and calls resetPwd; on success a dialog shows the server
 * message, and its confirm action closes the screen. Both requests are tied to the activity
 * lifecycle through RxLife and deliver results on the main thread.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.account;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;

import app.ui.binding.ActivityResetPwdBinding;
import app.util.Logger;
import app.widget.CommonDialog2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class ResetPwdActivity extends BaseActivity {
    public final int requestCode = 101;
    /**
     * Public so CodeCountDownTimer can update tvCode; it is null until onCreate inflates it.
     */
    public ActivityResetPwdBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while building the screen is printed and swallowed, so onCreate still
        // returns and the activity stays open.
        try {
            initMainBar(0, true);
            binding = ActivityResetPwdBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setToolbarTitle(R.string.str_reset_password);
            setBackButton();

            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Show or hide the new password
        binding.cbCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked selects the visible-password variation so typed characters show; unchecked
            // goes back to the text class with the password variation, which masks them.
            if (isChecked) {
                binding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD| InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        binding.tvResetPwd.setOnClickListener(v -> {
            try {
                // Fields are checked in screen order: username, phone, code, then password. The
                // first empty one shows its own hint as the message and stops the request; the
                // phone length is not checked here.
                String userName = binding.etUserName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    showDialog(getString(R.string.str_tip), binding.etUserName.getHint().toString());
                    return;
                }
                String phone = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showDialog(getString(R.string.str_tip), binding.etPhone.getHint().toString());
                    return;
                }
                String authcode = binding.etAuthCode.getText().toString();
                if (TextUtils.isEmpty(authcode)) {
                    showDialog(getString(R.string.str_tip), binding.etAuthCode.getHint().toString());
                    return;
                }
                String pwd = binding.etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showDialog(getString(R.string.str_tip), binding.etPwd.getHint().toString());
                    return;
                }
                // doOnSubscribe shows the loading dialog before the request starts, and doFinally
                // dismisses it on success, error or disposal.
                NetServer.getInstance().resetPwd(userName, phone, authcode, pwd)
                        .observeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::showResetLoading)
                        .doFinally(this::dismissLoading)
                        .to(RxLife.to(this))
                        .subscribe(this::onResetResult, this::onResetError);
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
        binding.tvCode.setOnClickListener(this::onGetCodeClick);
    }

    /**
     * Only a response code of 200 counts as success, and its message is shown in a dialog whose
     * confirm action finishes the activity. Any other code shows the message in a background
     * dialog and leaves the form open for another try.
     */
    public final void onResetResult(DataNullResponse response) {
        if (response.getCode() == 200) {
            try {
                CommonDialog2 dialog2 = new CommonDialog2(this);
                dialog2.setButtons(getString(R.string.str_confirm),
                        this::finish,
                        "", null);
                dialog2.setTitleAndMessage(getString(R.string.str_tip), response.getMsg());
                dialog2.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showDialogBg(response.getMsg());
        }
    }

    private void showResetLoading(Disposable disposable) {
        showLoading(getString(R.string.tip_resetting));
    }

    /**
     * A ParseException's own message is shown directly; every other failure gets the generic retry
     * text.
     */
    private void onResetError(Throwable throwable) {
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            showDialogBg(e.getMessage());
        } else {
            showDialogBg(R.string.tip_network_connection_failed_please_retry_dot);
        }
    }

    /**
     * Stricter than the reset checks: the phone must be exactly 11 characters as typed, so a
     * 10-character entry is rejected. No digit-only check is made.
     */
    public final void onGetCodeClick(View v) {
        try {
            String userName = binding.etUserName.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                showDialog(getString(R.string.str_tip), binding.etUserName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                showDialog(getString(R.string.str_tip), getString(R.string.tip_phone_number_cannot_be_empty));
                return;
            }
            if (binding.etPhone.getText().toString().length() != 11) {
                showDialog(getString(R.string.str_tip), getString(R.string.tip_please_enter_correct_phone_number));
                return;
            }
            NetServer.getInstance()
                    .getCode(userName, binding.etPhone.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onCodeResult, this::onCodeError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * On 200 the code button is locked and recoloured, and a 60000 ms timer with 1000 ms ticks
     * counts down and unlocks it. The success toast appears only on this path, because the failure
     * branch returns early.
     */
    public final void onCodeResult(DataNullResponse response) {
        if (response.getCode() == 200) {
            binding.tvCode.setClickable(false);
            binding.tvCode.setTextColor(getResources().getColor(R.color.app_color));
            new CodeCountDownTimer(this, 60000, 1000).start();
        } else {
            showDialogBg(response.getMsg());
            return;
        }
        showToastFromRes(R.string.str_sent_success, Toast.LENGTH_SHORT);
    }

    /**
     * Same split as onResetError, but no loading dialog was shown for this request, so nothing
     * needs dismissing.
     */
    public final void onCodeError(Throwable throwable) {
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            showDialogBg(e.getMessage());
        } else {
            showDialogBg(R.string.tip_network_connection_failed_please_retry_dot);
        }
    }
}
