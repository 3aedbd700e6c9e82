/*
 * Runs the final step of account deletion: it shows the masked phone from the intent, or the
 * current user's masked email when the "isEmail" extra is true. Tapping delete logs an event and
 * calls deleteAccount. On success it records the page end, clears the stored "Token", opens login,
 * calls finish() on the application object, posts a sticky "finish" AppEvent and closes itself.
 * The back key also records the page end before finishing.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import app.util.EventTracker;
import app.util.Logger;
import app.util.PhoneMasker;
import app.util.SpUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import event.AppEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineDeleteAccountConfirmActivity extends BaseActivity {
    private TextView tvPhone, tvDelete;
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_delete_account_confirm);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("");
            setBackButton();
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        tvPhone = findViewById(R.id.tvPhone);
        tvDelete = findViewById(R.id.tvDelete);
        updateView();
    }

    private void updateView() {
        // A missing "isEmail" extra defaults to false and takes the phone path; the email comes
        // from the current user info, not from an extra.
        if (getIntent().getBooleanExtra("isEmail", false)) {
            tvPhone.setText(PhoneMasker.maskEmail(MyApplication.getMyApplication().getUserInfo().getEmail()));
        } else {
            tvPhone.setText(PhoneMasker.mask(getIntent().getStringExtra("phone")));
        }
    }

    private void initListener() {
        tvDelete.setOnClickListener(v -> {
            //注销
            EventTracker.onEvent(this, "注销", "确认注销账号页面");
            delete();
        });
    }

    private void delete() {
        try {
            NetServer.getInstance().deleteAccount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        try {
                            // The page end is recorded here on success because the screen leaves
                            // for login right after; its duration uses pageViewTime from onResume.
                            EventTracker.onPageEnd(this, "确认注销", "注销账户验证手机号", (System.currentTimeMillis() - pageViewTime) / 1000L, getString(R.string.str_login));
                            showToast(R.string.str_cancel_account_success);
                            // An empty string is written under the "Token" key rather than
                            // removing the key.
                            SpUtils.putString(this, "Token", "");
                            startActivity(new Intent(this, LoginActivity.class));
                            MyApplication.getMyApplication().finish();
                            // Posting it sticky lets subscribers that register after the post
                            // still receive the "finish" event.
                            EventBus.getDefault().postSticky(new AppEvent("finish"));
                            finish();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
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
        // Restamped on every resume, so durations count only from the latest return to this
        // screen.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here; returning true consumes it so the
        // default back handling does not also run, and all other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventTracker.onPageEnd(this, "确认注销", "注销账户验证手机号", (System.currentTimeMillis() - pageViewTime) / 1000L, getString(R.string.label_cancel_account_verify_phone));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
