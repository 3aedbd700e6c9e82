/*
 * Shows a success page after a membership activation, filling the icon, name and day count from
 * intent extras, and refreshes the stored kid details from the server. onCreate builds the views,
 * then getData fetches details for MyApplication's current kid id and stores the result back in
 * MyApplication. pageViewTime is reset on each onResume, and onDestroy reports the seconds since
 * then as a page-leave event.
 */
package com.melromex.phonemanager.parent.ui.activity.ScanCode;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.rxjava.rxlife.RxLife;
import app.util.EventTracker;
import app.util.Logger;

public class ScanActivateSuccessActivity extends BaseActivity {
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDay;

    /**
     * Milliseconds at the latest onResume; zero until the first resume.
     */
    private long pageViewTime = 0;

    /**
     * Only a successful response replaces the stored entity; errors are ignored, leaving the
     * previous value in place.
     */
    private void getData() {
        NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(kidInfoEntity -> {
            MyApplication.getMyApplication().setKidInfoEntity(kidInfoEntity);
        }, throwable -> {
        });
    }

    private void initListener() {
    }

    private void initView() {
        ivIcon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvName);
        tvDay = findViewById(R.id.tvDay);

        updateView();
    }

    private void updateView() {
        // An extra "sex" of 0, which is also the default when it is missing, picks the girl icon;
        // any other value picks the boy icon.
        if (getIntent().getIntExtra("sex", 0) == 0) {
            ivIcon.setImageResource(R.mipmap.icon_girl);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_boy);
        }
        tvName.setText(getIntent().getStringExtra("name"));
        // The day count shown comes from the string extra "day"; the check below reads a separate
        // int extra "days", which defaults to 0.
        tvDay.setText(getString(R.string.status_successfully_opened) + getIntent().getStringExtra("day") + getString(R.string.label_vip_member));
        // Example: "days" 3650 replaces the text with the long-term message, while "days" 3000
        // keeps the day-count text because the test is strictly greater.
        if (getIntent().getIntExtra("days", 0) > 3000) {
            tvDay.setText(R.string.status_successfully_activated_long_term_member);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_scan_activate_success);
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
        // The duration is in whole seconds: a resume at 10000 ms and a destroy at 15900 ms give 5.
        // The "from" extra is passed twice.
        EventTracker.trackPageLeave(this, "\u8d26\u53f7\u8d44\u6599", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
