/*
 * Shows a bind QR code and the account and password text passed in the intent extras, and picks
 * the tip text from the isNewBind extra. The activity listens on the default EventBus from
 * onCreate until onDestroy. A "refresh" AppEvent calls MyApplication's finish, sets type to 1,
 * reports the page end toward home and closes the activity. onDestroy reports the page end toward
 * child info only while type is still 0, so each way of closing reports once.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.AppEvent;

/*
 * 孩子绑定码
 */
public class KidBindActivity extends BaseActivity {
    private TextView tvTip, tvAccount, tvPwd;
    private ImageView ivBindCode;

    private int type = 0;//0：退出 1：首页
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_kid_bind);
            setRootViewFitsSystemWindows(this);
            // Registration here is paired with unregister in onDestroy, so events stop reaching
            // this activity after it is destroyed.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_child_bind_code);
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindEvent(AppEvent event) {
        // Only the "refresh" message acts; every other AppEvent is ignored.
        if (event.getMessage().equals("refresh")) {
            MyApplication.getMyApplication().finish();
            // type is set before finish() so that onDestroy skips its own page-end report.
            type = 1;
            EventTracker.trackPageEnd(this, "孩子绑定码", "孩子信息", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (type == 0) {
            EventTracker.trackPageEnd(this, "孩子绑定码", "孩子信息", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_child_info));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start of the timed view; both page-end reports measure whole seconds from here.
        pageViewTime = System.currentTimeMillis();
    }

    private void getData() {

    }

    private void initView() {
        tvTip = findViewById(R.id.tvTip);
        ivBindCode = findViewById(R.id.ivBindCode);
        tvAccount = findViewById(R.id.tvAccount);
        tvPwd = findViewById(R.id.tvPwd);
        updateView();
    }

    private void updateView() {
        // The image source is the qrCode extra string, loaded by Glide.
        Glide.with(this).load(getIntent().getStringExtra("qrCode")).into(ivBindCode);
        // A missing isNewBind extra counts as false and selects the second tip.
        if (getIntent().getBooleanExtra("isNewBind", false)) {
            tvTip.setText(R.string.tip_use_child_phone_scan_bind);
        } else {
            tvTip.setText(R.string.msg_use_new_child_phone_scan_bind);
        }
        tvAccount.setText(getString(R.string.str_account_colon) + getIntent().getStringExtra("account"));
        tvPwd.setText(getString(R.string.str_password_colon) + getIntent().getStringExtra("password"));
    }

    private void initListener() {
    }

}
