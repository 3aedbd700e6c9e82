/*
 * Lets the user bind an email address by proving control of both that address and the account's
 * phone. The email field's watcher enables the email-code button only while the text is a valid
 * address. Clicking that button first asks the server whether the address is already bound, and
 * requests a code only if it is not. The phone-code button requests a code for getPhoneNumber().
 * Submit checks the address and both codes, then checkPhone sends all four values in one bind
 * request. userInfoEntity is loaded in updateView and must be set before getPhoneNumber or
 * checkPhone run.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.ui.binding.MineBindEmailBinding;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PhoneMasker;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * Each server call is subscribed through RxLife.to(this), which ties the subscription to this
 * activity's lifecycle.
 */
public class MineBindEmailActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every view is reached through it, so nothing may touch it
     * before that inflate call.
     */
    private MineBindEmailBinding binding;
    private UserInfoEntity userInfoEntity;
    /**
     * Set on each onResume and read in onDestroy, so the reported time covers only the last
     * resume. For example, resumed at 10000 ms and destroyed at 25500 ms reports 15 seconds after
     * integer division.
     */
    private long pageViewTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged rather than thrown, which can leave the screen with
        // only part of its views and listeners in place.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = MineBindEmailBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_bind_email);
            setBackButton();
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        updateView();
    }

    private void updateView() {
        // Read fresh from the application object; updateView calls getPhone() on it without a null
        // check.
        userInfoEntity = MyApplication.getMyApplication().getUserInfo();
        // The phone field is filled and locked only when the account has a phone. The phone code
        // request then sends userInfoEntity.getPhone(), not the field text, so the masked text shown
        // here is never sent.
        if (!TextUtils.isEmpty(userInfoEntity.getPhone())) {
            binding.phoneInput.setText(PhoneMasker.mask(userInfoEntity.getPhone()));
            binding.phoneInput.setEnabled(false);
        }
        // The email-code button starts in the disabled look and state; the watcher below must keep
        // the background and enabled flag paired the same way.
        binding.reGetEmailCodeText.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
        binding.reGetEmailCodeText.setEnabled(false);
    }

    private void initListener() {
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmailValid(s.toString())) {
                    binding.reGetEmailCodeText.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                    binding.reGetEmailCodeText.setEnabled(true);
                } else {
                    binding.reGetEmailCodeText.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                    binding.reGetEmailCodeText.setEnabled(false);
                }
            }
        });

        // The email button goes through the bound-status check rather than straight to getCode.
        binding.reGetEmailCodeText.setOnClickListener(v -> getEmailStatus());
        // The countdown starts right after the request is sent, without waiting for the server's
        // reply.
        binding.reGetPhoneCodeText.setOnClickListener(v -> {
            getCode(false);
            phoneCodeDownTime();
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.submitText.setOnClickListener(v -> {
            // The checks run in order (address, email code, phone code), and the first failure
            // shows its toast and stops. The field's hint text doubles as the message for a bad
            // address.
            if (!isEmailValid(binding.emailInput.getText().toString())) {
                showToast(binding.emailInput.getHint().toString());
                return;
            }

            // Only a minimum length of 4 is enforced; longer codes and any characters pass, and
            // the server decides whether a code is right.
            if (binding.emailCodeInput.getText().toString().length() < 4) {
                showToast(R.string.str_verify_code_error);
                return;
            }

            String codeS = binding.phoneCodeInput.getText().toString();
            if (TextUtils.isEmpty(codeS) || codeS.length() < 4) {
                showToast(R.string.tip_please_enter_verify_code);
                return;
            }
            checkPhone();
        });
    }

    /**
     * Null or whitespace-only input returns false before the regex. matches() must cover the whole
     * string, so an address with leading or trailing spaces also fails.
     */
    public static boolean isEmailValid(String email) {
        if (email == null || email.trim().isEmpty()) return false;
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void getEmailStatus() {
        try {
            //获取邮箱状态
            NetServer.getInstance().getEmailStatus(binding.emailInput.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(integer -> {
                                // A status of 1 shows the already-bound dialog; any other value
                                // goes on to request the email code.
                                if (integer == 1) {
                                    showDialogMain(R.string.tip_email_already_bound_please_change);
                                } else {
                                    getCode(true);
                                    emailCodeDownTime();
                                }
                            },
                            throwable -> {
                                // A ParseException shows its own message; any other error shows
                                // the generic network message.
                                try {
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                        return;
                                    }
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (
                Exception e) {
            Logger.logException(e);
        }
    }

    //验证码
    private void getCode(boolean isEmail) {
        try {
            // Sends either the email text with type 2 or the phone from getPhoneNumber() with type
            // 0.
            NetServer.getInstance().getCode(isEmail ? binding.emailInput.getText().toString() : getPhoneNumber(), isEmail ? 2 : 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                // The countdown and the "sent" toast come only with code 200; any
                                // other code shows the server's message instead.
                                if (data.getCode() == 200) {
                                    if (isEmail) {
                                        emailCodeDownTime();
                                    } else {
                                        phoneCodeDownTime();
                                    }
                                    showToast(R.string.status_verify_code_sent);
                                } else {
                                    showToast(data.getMsg());
                                }
                            },
                            throwable -> {
                                try {
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                        return;
                                    }
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Uses the stored account phone when there is one. The field text is used only when the phone
     * is empty, which is the only case where updateView leaves the field editable.
     */
    private String getPhoneNumber() {
        String phone = userInfoEntity.getPhone();
        return TextUtils.isEmpty(phone) ? binding.phoneInput.getText().toString() : phone;
    }

    private void phoneCodeDownTime() {
        //倒计时期间获取验证码按钮不可点击
        binding.reGetPhoneCodeText.setClickable(false);
        // Ticks every second for 59 s. The label is whole seconds left, so 58998 ms left shows 58.
        // Only clickability is turned off, so the enabled flag set elsewhere is not touched.
        new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.reGetPhoneCodeText.setText(millisUntilFinished / 1000 + getString(R.string.action_s_reacquire));
                binding.reGetPhoneCodeText.setTextColor(getResources().getColor(R.color.text_color_3));

            }

            @Override
            public void onFinish() {
                // Restores the label, clickability and accent colour; without this the button
                // would stay blocked after the countdown.
                binding.reGetPhoneCodeText.setText(R.string.action_reacquire);
                binding.reGetPhoneCodeText.setClickable(true);
                binding.reGetPhoneCodeText.setTextColor(getResources().getColor(R.color.app_color_strong));
            }
        }.start();
    }

    private void emailCodeDownTime() {
        //倒计时期间获取验证码按钮不可点击
        binding.reGetEmailCodeText.setClickable(false);
        // Same 59 s countdown as the phone button. Blocking uses setClickable, while the email
        // watcher controls setEnabled separately, so the button needs both flags to be true to
        // respond.
        new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.reGetEmailCodeText.setText(millisUntilFinished / 1000 + getString(R.string.action_s_reacquire));
                binding.reGetEmailCodeText.setTextColor(getResources().getColor(R.color.text_color_3));

            }

            @Override
            public void onFinish() {
                binding.reGetEmailCodeText.setText(R.string.action_reacquire);
                binding.reGetEmailCodeText.setClickable(true);
                binding.reGetEmailCodeText.setTextColor(getResources().getColor(R.color.app_color_strong));
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start time for the duration that onDestroy reports.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports whole seconds since the last onResume.
        EventTracker.trackPageView(MineBindEmailActivity.this, "注销账户验证手机号", "注销账户", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_cancel_account));
    }

    private void checkPhone() {
        try {
            // The server call sends the phone with its code plus the email with its code,
            // all in one request. The loading indicator covers the whole call and is dismissed
            // however it ends.
            NetServer.getInstance().bindEmail(getPhoneNumber(), binding.phoneCodeInput.getText().toString(),
                            binding.emailInput.getText().toString(), binding.emailCodeInput.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                                // Code 200 shows a toast and closes the screen; any other code
                                // shows the server's message and keeps the form so the user can
                                // retry.
                                if (data.getCode() == 200) {
                                    showToastMain(R.string.status_bind_success);
                                    finish();
                                } else {
                                    showDialogMain(data.getMsg());
                                }
                            },
                            throwable -> {
                                try {
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                        return;
                                    }
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
