/*
 * Shows the promise contract between the kid (party A) and the parent (party B) and signs it on
 * tap. The intent must carry "time", a "yyyy-MM-dd HH:mm:ss" string, and "planId". Signing calls
 * contractPlan, reports an analytics event, marks the page as signed and offers a dialog to start
 * the plan. Confirming calls openPlan, and cancelling skips it. Both paths report a page view,
 * call MyApplication's finish and close this activity. The back key reports its own page view and
 * closes only this page.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.umeng.analytics.MobclickAgent;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

public class PromiseContractActivity extends BaseActivity {

    private ScrollView scrollView;
    private TextView tvSubmit;
    private TextView tvName1;
    private TextView tvName2;
    private TextView tvName3;
    private TextView tvName4;
    private TextView tvTime1;
    private ImageView ivImage2;
    private TextView tvTime2;
    /**
     * Milliseconds at the last onResume, used to compute the seconds reported on back, cancel or
     * open.
     */
    private long pageViewTime =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, false);
            setContentView(R.layout.activity_promise_contract);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_agreement_contract);
            setBackButton();
            initView();
            initListener();
            getIntent().getExtras();

        } catch (Exception ex) {
            Logger.logException(ex);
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
    }

    private void initListener() {
        tvSubmit.setOnClickListener(v -> {
            contractPlan();
        });

    }

    private void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvName1 = (TextView) findViewById(R.id.tvName1);
        tvName2 = (TextView) findViewById(R.id.tvName2);
        tvName3 = (TextView) findViewById(R.id.tvName3);
        tvName4 = (TextView) findViewById(R.id.tvName4);
        tvTime1 = (TextView) findViewById(R.id.tvTime1);
        ivImage2 = (ImageView) findViewById(R.id.ivImage2);
        tvTime2 = (TextView) findViewById(R.id.tvTime2);

        // Both party A lines show the current kid's name, and both party B lines show the fixed
        // parent label.
        tvName1.setText(getString(R.string.str_party_a_colon) + MyApplication.getMyApplication().getKidInfoEntity().name);
        tvName3.setText(getString(R.string.str_party_a_colon) + MyApplication.getMyApplication().getKidInfoEntity().name);
        tvName2.setText(R.string.label_party_b_parent);
        tvName4.setText(R.string.label_party_b_parent);
        // Shows only the date part of "time"; a missing extra throws, which the catch in onCreate
        // logs.
        tvTime1.setText(getString(R.string.str_date_colon) + getIntent().getStringExtra("time").split(" ")[0]);


    }

    private void contractPlan() {
        try {
            ((ObservableLife) NetServer.getInstance().contractPlan(getIntent().getLongExtra("planId", -1)).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe((Consumer<Integer>) integer -> {
                // The server's integer result and the seconds taken to sign are sent as one
                // analytics event with these keys.
                Map<String, Object> map = new HashMap<>();
                map.put("Um_Key_Total", integer);
                // Seconds between "time" and now, e.g. a time one hour ago gives 3600.
                map.put("Um_Key_Timereach", (System.currentTimeMillis() - DateUtils.parseToMillis(getIntent().getStringExtra("time"), "yyyy-MM-dd HH:mm:ss")) / 1000);
                map.put("Um_Key_Role", getString(R.string.promisecontract_act_str_001));
                map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Signdcom", map);
                // The signed mark and timestamp appear and the submit button is hidden, so the
                // contract cannot be signed again from this page.
                ivImage2.setVisibility(View.VISIBLE);
                tvTime2.setText(DateUtils.getCurrentDateTime());
                tvSubmit.setVisibility(View.GONE);
                ContractSuccessDialog dialog = new ContractSuccessDialog(this);
                // When both controlledType and temporaryType are -1 the plain prompt is used;
                // otherwise the prompt warns that starting will close the current control mode.
                if(MyApplication.getMyApplication().getKidInfoEntity().controlledType == -1 &&
                        MyApplication.getMyApplication().getKidInfoEntity().temporaryType == -1) {
                    dialog.showM(getString(R.string.msg_whether_start_execute));
                }else {
                    dialog.showM(getString( R.string.msg_whether_start_execute_will_close_control_mode));
                }

                dialog.setOnClickListener(() -> {
                    EventTracker.trackClick(this,"开启执行","约定合同页面");
                    openPlan();
                });
                // Declining to start still reports the page view and closes the app-level
                // activities, then this one.
                dialog.setOnCancelListener(() -> {
                    long viewPageTime =(System.currentTimeMillis()-pageViewTime)/1000;
                    EventTracker.trackPageView(this,"约定合同","待签约承诺详情", viewPageTime,
                            this.getString(R.string.str_home));
                    MyApplication.getMyApplication().finish();
                    finish();
                });
            }, (Consumer<Throwable>) throwable -> {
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
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key-down of back is consumed by returning true, so the default back handling does
        // not run after the page view is reported.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            long viewPageTime =(System.currentTimeMillis()-pageViewTime)/1000;
            EventTracker.trackPageView(this,"约定合同","待签约承诺详情", viewPageTime,
                    this.getString(R.string.label_pending_sign_promise_details));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openPlan() {
        try {
            ((ObservableLife) NetServer.getInstance().openPlan(getIntent().getLongExtra("planId", -1)).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe((Consumer<PromiseRecordEntity>) promiseRecordEntity -> {
                // The plan is now running; the page view is reported and the same closing steps as
                // cancel follow.
                showToast(R.string.str_open_success);
                long viewPageTime =(System.currentTimeMillis()-pageViewTime)/1000;
                EventTracker.trackPageView(this,"约定合同","待签约承诺详情", viewPageTime,
                        this.getString(R.string.str_home));
                MyApplication.getMyApplication().finish();
                finish();
            }, (Consumer<Throwable>) throwable -> {
                try {
                    if (throwable instanceof ParseException) {
                        // A server message from a ParseException is shown as is, and any other
                        // error gets the generic network message.
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            });
        } catch (Exception ex) {
            Logger.logException(ex);
        }


    }
}
