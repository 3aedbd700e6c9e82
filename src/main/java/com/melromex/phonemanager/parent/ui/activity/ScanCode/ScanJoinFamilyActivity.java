/*
 * Shows a form for joining a family group from a scanned code: the user picks an identity and
 * submits it. The request sends the joinCode, id and shareTime intent extras plus that identity.
 * initView finds the views and initListener wires the identity picker and submit button. join runs
 * the request; on success it posts a sticky "refresh" AppEvent, opens
 * ScanJoinFamilySuccessActivity and finishes. Page-leave events are tracked on success and on the
 * back key, each with the seconds since the last onResume.
 */
package com.melromex.phonemanager.parent.ui.activity.ScanCode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.SelectIdentityDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import event.AppEvent;
import com.rxjava.rxlife.RxLife;
import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.exception.ParseException;

public class ScanJoinFamilyActivity extends BaseActivity {
    private TextView tvFamilyName;
    private TextView tvIdentity;
    private TextView tvSub;

    private long pageViewTime = 0;

    private void initListener() {
        // A preset pick and a custom identity from DiyIdentityDialog both end up as tvIdentity's
        // text, which join later sends as the identity.
        tvIdentity.setOnClickListener(view -> {
            SelectIdentityDialog dialog = new SelectIdentityDialog(this);
            dialog.showM(getString(R.string.str_identity));
            dialog.setOnSelectListener(identity -> {
                tvIdentity.setText(identity);
            });
            /**
             * 自定义选择身份回调方法
             */
            dialog.setOnDiyClickListener(() -> {
                // A new custom dialog is created each time the custom option is chosen.
                DiyIdentityDialog diyDialog = new DiyIdentityDialog(this);
                diyDialog.showM(this);
                diyDialog.setOnClickListener(identity -> {
                    tvIdentity.setText(identity);
                });
            });
        });

        tvSub.setOnClickListener(view -> {
            // The event is tracked before validation, so it is recorded even when no identity has
            // been chosen yet.
            EventTracker.trackEvent(this, "\u786e\u8ba4", "\u5bb6\u5ead\u7fa4\u7533\u8bf7\u9875\u9762");
            // An empty identity stops here with a toast, and no request is sent.
            if (TextUtils.isEmpty(tvIdentity.getText().toString())) {
                showToast(R.string.tip_please_select_identity);
                return;
            }
            join();
        });
    }

    private void initView() {
        tvFamilyName = findViewById(R.id.tvFamilyName);
        tvIdentity = findViewById(R.id.tvIdentity);
        tvSub = findViewById(R.id.tvSub);

        updateView();
    }

    private void updateView() {

    }

    /**
     * Missing extras are sent as a null joinCode and -1 for id and shareTime. A ParseException
     * shows its own message in a dialog, and any other error shows the generic network message.
     * Exceptions raised while showing either dialog are only logged.
     */
    private void join() {
        try {
            NetServer.getInstance().joinGroup(getIntent().getStringExtra("joinCode"),
                    getIntent().getLongExtra("id", -1L),
                    getIntent().getLongExtra("shareTime", -1L),
                    tvIdentity.getText().toString()).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this)).subscribe(joinFamilyEntity -> {
                        EventTracker.trackPageLeave(this, "\u5bb6\u5ead\u7fa4\u7533\u8bf7", "\u9996\u9875", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.status_join_family_group_success));
                        // Posted sticky, so a subscriber that registers later still receives the
                        // latest "refresh" event.
                        EventBus.getDefault().postSticky(new AppEvent("refresh"));

                        // The form finishes after starting the success page, so going back from
                        // that page does not return to this form.
                        startActivity(new Intent(this, ScanJoinFamilySuccessActivity.class));
                        finish();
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
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_scan_join_family);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_family_group_apply);
            setBackButton();

            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the key-down of back: it tracks the leave event, finishes, and returns true
        // so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventTracker.trackPageLeave(this, "\u5bb6\u5ead\u7fa4\u7533\u8bf7", "\u9996\u9875", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer on every resume, so time spent in the background is not counted.
        pageViewTime = System.currentTimeMillis();
    }
}
