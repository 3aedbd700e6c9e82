/*
 * Shows the current child's bind QR code, account and password, read from the KidInfoEntity held
 * by MyApplication rather than from intent extras. It follows the same EventBus flow as the bind
 * screen: it registers in onCreate, and a "refresh" AppEvent calls MyApplication's finish, marks
 * type 1, reports the page end toward home and closes. onDestroy unregisters the activity and
 * reports the page end toward child info only while type is still 0, so each way of closing
 * reports once.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.util.EventTracker;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.AppEvent;

public class KidBindCodeActivity extends BaseActivity {
    private ImageView ivBindCode, ivDownloadCode;
    private TextView tvAccount, tvPwd;

    private int type = 0;//0：退出 1：首页
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_kid_bind_code);
            setRootViewFitsSystemWindows(this);
            // Registration here is paired with unregister in onDestroy, so events stop reaching
            // this activity after it is destroyed.
            EventBus.getDefault().register(this);
            setToolbarTitle(getString(R.string.action_download_install_child_app_manage_phone));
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
            // type is set before finish() so that onDestroy skips its duplicate report.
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
        // Both page-end reports measure whole seconds from this timestamp.
        pageViewTime = System.currentTimeMillis();
    }

    private void getData() {

    }

    private void initView() {
        ivBindCode = findViewById(R.id.ivBindCode);
        ivDownloadCode = findViewById(R.id.ivDownloadCode);
        tvAccount = findViewById(R.id.tvAccount);
        tvPwd = findViewById(R.id.tvPwd);
        updateView();
    }

    private void updateView() {
        // This reads the entity MyApplication currently holds, so it must be set before this
        // screen opens.
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        Glide.with(this).load(kidInfoEntity.qrCode).into(ivBindCode);
        // The same qrCode value feeds both image views, so they show the same image.
        Glide.with(this).load(kidInfoEntity.qrCode).into(ivDownloadCode);
        tvAccount.setText(getString(R.string.str_account_colon) + kidInfoEntity.account);
        tvPwd.setText(getString(R.string.str_password_colon) + kidInfoEntity.password);
    }

    private void initListener() {
    }

}
