/*
 * Creates a new family group in a single tap and records how long the user stayed on the screen.
 * onResume stamps the start time; the back key and a successful creation both turn the elapsed
 * time into whole seconds and report it through EventTracker before leaving. Tapping the submit
 * text logs a click event and calls the server, and on success the returned group id is passed to
 * MineFamilyActivity and this screen finishes. On failure a dialog shows either the parse error's
 * message or a generic network message.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

/**
 * 创建家庭界面
 */
public class MineFamilyCreateActivity extends BaseActivity {

    private TextView tvSub;

    private long pageViewTime = 0;//页面浏览时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_family_create);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_family_guard);
            setBackButton();
            initView();
            initListener();
            getData();
            // Registered with the application only after every earlier setup step succeeds; if one
            // throws, the activity is never added.
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so the reported duration counts from the latest return to the
        // foreground, not from the first open.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is handled here: e.g. resumed at 10000 ms and pressed at 25500 ms
        // reports 15 seconds, then the screen closes; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //计算页面浏览时间
            long timeSpent = (System.currentTimeMillis() - pageViewTime) / (long) 1000;
            EventTracker.trackPageDuration(this, "创建家庭", "首页-个人", timeSpent, getString(R.string.label_home_personal));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        tvSub = findViewById(R.id.tvSub);

        updateView();
    }

    private void updateView() {

    }

    private void getData() {

    }

    //创建家庭
    private void create() {
        try {
            ObservableLife<Long> scopedObservable = NetServer.getInstance()
                    .createGroup()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this));
            // The emitted value is the new group's id; the duration is reported here under a
            // different label resource than on the back-key path.
            scopedObservable.subscribe(id -> {
                //计算页面浏览时间
                long timeSpent = (System.currentTimeMillis() - pageViewTime) / (long) 1000;
                EventTracker.trackPageDuration(this, "创建家庭", "首页-个人", timeSpent, getString(R.string.str_family_guard));
                showToast(R.string.status_create_success);
                Intent intent = new Intent(this, MineFamilyActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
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

    private void initListener() {
        // Logs the click event before creation starts, so it is recorded even when the request
        // fails.
        tvSub.setOnClickListener(view -> {
            EventTracker.trackEvent(this, "创建家庭", "家庭守护页面");
            create();
        });
    }
}
