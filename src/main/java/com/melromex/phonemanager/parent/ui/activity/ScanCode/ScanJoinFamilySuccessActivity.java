/*
 * Shows a confirmation after a family group has been joined; its only action, tvSub, closes the
 * page. pageViewTime is set on each onResume, and onDestroy tracks a page-leave event with the
 * seconds since then.
 */
package com.melromex.phonemanager.parent.ui.activity.ScanCode;

import android.os.Bundle;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.util.EventTracker;
import app.util.Logger;

public class ScanJoinFamilySuccessActivity extends BaseActivity {
    private TextView tvSub;

    private long pageViewTime = 0;

    private void getData() {}

    private void initListener() {
        // finish leads to onDestroy, so closing through this button also records the leave event.
        tvSub.setOnClickListener(view -> {
            finish();
        });
    }

    private void initView() {
        tvSub = findViewById(R.id.tvSub);

        updateView();
    }

    private void updateView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_scan_join_family_success);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("");
            setBackButton();

            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Integer division drops fractions: a visit of 2500 ms is reported as 2 seconds.
        EventTracker.trackPageLeave(this, "\u52a0\u5165\u5bb6\u5ead\u7fa4\u6210\u529f", "\u5bb6\u5ead\u7fa4\u7533\u8bf7", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Zero until the first resume, then the time of the latest resume in milliseconds.
        pageViewTime = System.currentTimeMillis();
    }
}
