/*
 * Entry page for cancelling the account. Tapping delete checks the app-level list of children, and
 * if any child has a device attached it blocks with a toast. Otherwise it logs a page-view event
 * and opens the phone-verification activity. pageViewTime, set on resume, supplies the seconds
 * reported both on that tap and on destroy.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.util.EventTracker;
import app.util.Logger;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

public class MineDeleteAccountActivity extends BaseActivity {

    private TextView tvDelete;
    private long pageViewTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_delete_account);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_cancel_account);
            setBackButton();
            initView();
            initListener();
            getData();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getData() {

    }

    private void initListener() {
        tvDelete.setOnClickListener(v -> {
            // Every entry is checked; one non-null deviceInfo is enough to block. An empty list
            // lets the flow go on.
            boolean showTip = false;
            for (int i = 0; i < MyApplication.getMyApplication().getKidInfoEntityList().size(); i++) {
                if (MyApplication.getMyApplication().getKidInfoEntityList().get(i).deviceInfo != null) {
                    showTip = true;
                }
            }
            if (showTip) {
                showToast(R.string.tip_please_unbind_child_device_first);
                return;
            }
            // Logs whole seconds since the last onResume before opening the next step.
            EventTracker.trackPageView(MineDeleteAccountActivity.this, "注销账户", "账号资料", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_cancel_account_verify_phone));
            startActivity(new Intent(this, MineDeleteAccountCheckPhoneActivity.class));
        });
    }

    private void initView() {
        tvDelete = findViewById(R.id.tvDelete);
        updateView();
    }

    private void updateView() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Start time that both the delete tap and onDestroy measure from.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports whole seconds since the last onResume.
        EventTracker.trackPageView(MineDeleteAccountActivity.this, "注销账户", "账号资料", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_account_info));
    }
}
