/*
 * Runs the first step of account deletion: it shows the current user's masked phone, or email when
 * no phone is stored, requests a verification code, and sends the entered code to the server.
 * updateView runs from onCreate and sets userInfoEntity and isEmail, which getCode and checkPhone
 * both read, so it must run before either request. When the check succeeds, the confirm screen
 * opens with the "phone" and "isEmail" extras. onResume stamps pageViewTime and onDestroy reports
 * the elapsed whole seconds to EventTracker.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.ui.binding.MineDeleteAccountCheckPhoneBinding;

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

public class MineDeleteAccountCheckPhoneActivity extends BaseActivity {
    private MineDeleteAccountCheckPhoneBinding binding;
    /**
     * Set to true only when the phone is empty and the email is not; it then picks the email as
     * the code target and type 2 in getCode, and is passed on to checkPhone and the confirm
     * screen.
     */
    private boolean isEmail = false;
    private UserInfoEntity userInfoEntity;
    /**
     * Milliseconds from onResume; onDestroy divides the elapsed time by 1000, so 12500 ms is
     * reported as 12.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = MineDeleteAccountCheckPhoneBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("");
            setBackButton();
            initView();
            initListener();
            // Registers this screen with the application object, whose finish() the confirm screen
            // calls after a successful deletion.
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        updateView();
    }

    /**
     * When both phone and email are empty, neither branch runs, so the label keeps its layout text
     * and isEmail stays false.
     */
    private void updateView() {
        userInfoEntity = MyApplication.getMyApplication().getUserInfo();
        if (!TextUtils.isEmpty(userInfoEntity.getPhone())) {
            binding.tvPhone.setText(PhoneMasker.mask(userInfoEntity.getPhone()));
        } else if (!TextUtils.isEmpty(userInfoEntity.getEmail())) {
            isEmail = true;
            binding.tvPhone.setText(PhoneMasker.mask(userInfoEntity.getEmail()));
        }
    }

    private void initListener() {
        binding.tvGetCode.setOnClickListener(v -> {
            getCode();
            downTime();
        });

        binding.tvSub.setOnClickListener(v -> {
            // An empty field shows the enter-code prompt, fewer than 4 characters shows the
            // code-error toast, and 4 or more goes to checkPhone; for example "123" gets the error
            // toast.
            if (binding.edCode.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_verify_code);
            } else {
                if (binding.edCode.getText().toString().length() < 4) {
                    showToast(R.string.str_verify_code_error);
                } else {
                    checkPhone();
                }
            }
        });

        binding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 4 characters gets button_sub_bg; any other length, 5 included, gets
                // button_cal_bg, while the submit click itself accepts any length of 4 or more.
                if (editable.toString().length() == 4) {
                    binding.tvSub.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                } else {
                    binding.tvSub.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                }
            }
        });
    }

    private void downTime() {
        // Blocks further code requests until onFinish makes the button clickable again.
        binding.tvGetCode.setClickable(false);
        // Runs 59000 ms with a tick each 1000 ms; the label shows whole seconds left, so
        // millisUntilFinished 58400 shows 58 followed by the reacquire suffix.
        CountDownTimer countDownTimer = new CountDownTimer(59000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText((millisUntilFinished / 1000) + getString(R.string.action_s_reacquire));
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.text_color_3));
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setText(R.string.action_reacquire);
                binding.tvGetCode.setClickable(true);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.app_color_strong));
            }
        };
        countDownTimer.start();
    }

    private void getCode() {
        try {
            // The second argument is 2 for an email target and 0 for a phone target.
            NetServer.getInstance().getCode(isEmail ? userInfoEntity.getEmail() : userInfoEntity.getPhone(), isEmail ? 2 : 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        // Only code 200 counts as sent; any other code shows the server's message
                        // as a toast.
                        if (result.getCode() == 200) {
                            downTime();
                            showToast(R.string.status_verify_code_sent);
                        } else {
                            showToast(result.getMsg());
                        }
                    }, throwable -> {
                        try {
                            // A ParseException carries a message that is shown in the dialog as it
                            // is; any other failure shows the generic network-retry text.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void checkPhone() {
        try {
            // Any emitted result opens the confirm screen, because the result is not inspected
            // here; failures go to the same dialog handling as in getCode.
            NetServer.getInstance().deleteCheckPhone(userInfoEntity.getPhone(), binding.edCode.getText().toString(), isEmail)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        // MineDeleteAccountConfirmActivity.updateView reads these two extras to
                        // choose which masked value to show.
                        Intent intent = new Intent(this, MineDeleteAccountConfirmActivity.class);
                        intent.putExtra("phone", userInfoEntity.getPhone());
                        intent.putExtra("isEmail", isEmail);
                        startActivity(intent);
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.onPageEnd(this, "注销账户验证手机号", "注销账户", (System.currentTimeMillis() - pageViewTime) / 1000L, getString(R.string.str_cancel_account));
    }
}
