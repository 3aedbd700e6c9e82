/*
 * Shows one self-discipline plan and its promises, loaded by the id in the launching intent, and
 * offers the one action that fits the plan's status. getData stores the response in
 * promiseRecordEntity, and updateView copies its promises into mList, the list the adapter draws.
 * updateView also sets the btStart label, and that text later decides which request a tap sends.
 * While a parent-initiated plan awaits signing, mList is edited locally through results from the
 * picker and details screens, then resendPlan compares it with the fetched promises and posts it.
 * Open, close, delete and resend each call NetServer and log an analytics event on success;
 * request errors show a dialog.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordDetailsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.SetClockTimeDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.PromiseAdapter;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.VideoParser;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PromiseRecordDetailsActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView tvTitle, tvTime, tvPromiseCount, tvStatus, tvClockTime, action_right_tv;
    private LinearLayout llClock,llAdd,llBottom;

    private SmartRefreshLayout mRefreshLayout;
    private PromiseAdapter promiseAdapter;

    /**
     * Handed to the adapter at construction, so it must be changed in place (clear, addAll, set,
     * remove) and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * drawing the old one.
     */
    private List<PromiseEntity> mList = new ArrayList<>();
    private List<PromiseEntity> editPromise = new ArrayList<>();

    private Button btStart;

    /**
     * Null until the first getData succeeds. The adapter click, btStart, tvClockTime and
     * resendPlan all read it, so they rely on a load having finished first.
     */
    private PromiseRecordDetailsEntity promiseRecordEntity;

    /**
     * Seconds since midnight, for example 07:45 is 7*3600 + 45*60 = 27900. It is filled from
     * plan.clockTime in updateView or from the time dialog, and resendPlan compares it with
     * plan.clockTime to see whether the parent changed it.
     */
    private long clockTime=0;//打卡时间

    private CommonDialog commonDialog;


    /**
     * Reset on every onResume, so each reported duration counts from the latest resume, not from
     * creation. Dividing by 1000 gives whole seconds.
     */
    private long pageViewTime=0;

    /**
     * Shared by the promise picker and the editable details screen. onActivityResult tells their
     * results apart by the isList extra, not by this code.
     */
    private final int PromiseRequest=0x67;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_record_details);
            setRootViewFitsSystemWindows(this);
            setBackButton();

            initView();
            initListener();

            MyApplication.getMyApplication().addActivity(this);
            // A pending-sign screen loads only once here. Its mList holds local edits from
            // onActivityResult, and a reload in onResume would replace them, because updateView
            // clears mList and onResume runs after each result arrives.
            if (getIntent().getStringExtra("from").equals(getString(R.string.str_pending_sign))) {
                getData();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every other entry point reloads on each resume, so changes made on screens opened from
        // here (signing, details) show when the user returns.
        if (!getIntent().getStringExtra("from").equals(getString(R.string.str_pending_sign))) {
            getData();
        }

        pageViewTime=System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports time on the page in seconds since the last resume, tagged with the caller's
        // "from" extra.
        EventTracker.trackEventWithDuration(this, "\u81ea\u5f8b\u627f\u8bfa\u8be6\u60c5", getIntent().getStringExtra("from"),
                (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
    }

    /**
     * 初始化view
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvTitle = findViewById(R.id.tvTitle);
        tvTime = findViewById(R.id.tvTime);
        tvClockTime = findViewById(R.id.tvClockTime);
        tvPromiseCount = findViewById(R.id.tvPromiseCount);
        tvStatus = findViewById(R.id.tvStatus);
        btStart = findViewById(R.id.btStart);
        llClock = findViewById(R.id.llClock);
        action_right_tv = findViewById(R.id.action_right_tv);
        llAdd = findViewById(R.id.llAdd);
        llBottom = findViewById(R.id.llBottom);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh starts a new load and closes the header after 500 ms whether or not the
        // request has finished; load-more is disabled because the plan arrives whole.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            mRefreshLayout.finishRefresh(500);
        });

        // Row taps choose a details screen by plan status and initiator. Only the first branch
        // expects a result, since only there can the parent change the promise.
        promiseAdapter = new PromiseAdapter(mList, (entity, position) -> {

            //待签约状态下，家长发起的承诺可编辑
            if (promiseRecordEntity.plan.status==0){
                // initiatorType 0 (parent-initiated, per updateView) in pending status opens the
                // editable screen with "add" 2. A pending plan the child started opens the
                // read-only screen with "add" 1.
                if (promiseRecordEntity.plan.initiatorType==0){
                    EventTracker.trackEventWithDuration(this, "\u5f85\u7b7e\u7ea6\u627f\u8bfa\u8be6\u60c5", getIntent().getStringExtra("from"),
                            (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_promise_details));

                    Intent intent=new Intent(this,PromiseDetailsActivity.class);
                    intent.putExtra("entity",entity);
                    intent.putExtra("add",2);
                    intent.putExtra("from",getString(R.string.label_pending_sign_promise_details));
                    startActivityForResult(intent,PromiseRequest);
                }else {
                    EventTracker.trackEventWithDuration(this, "\u5df2\u7b7e\u7ea6\u627f\u8bfa\u8be6\u60c5", getIntent().getStringExtra("from"),
                            (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_promise_details));

                    Intent intent=new Intent(this,PromiseCanNotEditDetailsActivity.class);
                    intent.putExtra("entity",entity);
                    intent.putExtra("add",1);
                    startActivity(intent);
                }
            }else {
                EventTracker.trackEventWithDuration(this, "\u5df2\u7b7e\u7ea6\u627f\u8bfa\u8be6\u60c5", getIntent().getStringExtra("from"),
                        (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_promise_details));

                // Any status other than pending opens the signed-promise details, with no result
                // expected.
                Intent intent=new Intent(this,PromiseNowDetailsActivity.class);
                intent.putExtra("entity",entity);
                intent.putExtra("from",getString(R.string.label_signed_promise_details));
                startActivity(intent);
            }

        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(promiseAdapter);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        btStart.setOnClickListener(view -> {

            // A parent role of 2 may not act on the plan, so every btStart action stops here with
            // a toast.
            if (MyApplication.getMyApplication().getUserInfo().getParentRole() == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }

            // The label set by updateView acts as the state. Each case is matched against
            // getString of the same resource, so the comparison holds in any locale. A label
            // matching none of them does nothing.
            String s = btStart.getText().toString();
            if (getString(R.string.action_resend_to_child_confirm).equals(s)) {
                EventTracker.trackEvent(this, "\u91cd\u65b0\u53d1\u9001\u7ed9\u5b69\u5b50\u786e\u8ba4", "\u627f\u8bfa\u8bb0\u5f55-\u8be6\u60c5\u9875\u9762");
                //重新发送给孩子确认
                resendPlan();
            } else if (getString(R.string.action_go_sign).equals(s)) {
                EventTracker.trackEvent(this, "\u53bb\u7b7e\u7ea6", "\u627f\u8bfa\u8bb0\u5f55-\u8be6\u60c5\u9875\u9762");
                EventTracker.trackEventWithDuration(this, "\u5f85\u7b7e\u7ea6\u627f\u8bfa\u8be6\u60c5", getIntent().getStringExtra("from"),
                        (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_agreement_contract));

                //去签约
                Intent intent = new Intent(this, PromiseContractActivity.class);
                intent.putExtra("planId", promiseRecordEntity.plan.id);
                intent.putExtra("time",promiseRecordEntity.plan.createTime);
                startActivity(intent);
            } else if (getString(R.string.str_start_execute).equals(s)) {
                EventTracker.trackEvent(this, "\u5f00\u542f\u6267\u884c", "\u627f\u8bfa\u8bb0\u5f55-\u8be6\u60c5\u9875\u9762");
                //开启执行

                //统调中下，提示开启执行引起控制规则策略变化，可同时调整控制规则
                if(MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1){
                    // Under the school-time policy a PushDialog is shown instead, and this branch
                    // does not call openPlan itself.
                    PushDialog pushDialog=new PushDialog(this);
                    pushDialog.showM(this,9,-1,null);
                }else {
                    // If no temporary limit, no long-term or timed control and no fixed screen are
                    // active (-1, -1, 0), the plain notice is shown. Otherwise the warning says
                    // opening will end the current control. Either dialog confirms into openPlan.
                    KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();

                    //未启动临时限制、长期或定时控制、定屏
                    if (kidInfoEntity.temporaryType == -1 && kidInfoEntity.controlledType == -1 && kidInfoEntity.isFixedScreen == 0) {

                        // The dialog is created once and reused for opening and deleting.
                        // showContent is called again because the delete path hides the content
                        // area on the same instance.
                        if (commonDialog == null)
                            commonDialog = new CommonDialog(this);
                        commonDialog.setMessage(getString(R.string.msg_self_discipline_plan_take_effect_immediately_after_open));
                        commonDialog.showContent();
                        commonDialog.setDoubleButton(getString(R.string.str_confirm_open), () -> openPlan(), getString(R.string.str_cancel), null);
                        commonDialog.show();
                    } else {
                        if (commonDialog == null)
                            commonDialog = new CommonDialog(this);
                        commonDialog.setMessage(getString(R.string.msg_executing_control_mode_open_discipline_plan_will_close_control_no_punish_today));
                        commonDialog.showContent();
                        commonDialog.setDoubleButton(getString(R.string.str_confirm_open), () -> openPlan(), getString(R.string.str_cancel), null);
                        commonDialog.show();
                    }
                }


            } else if (getString(R.string.str_close_execute).equals(s)) {
                EventTracker.trackEvent(this, "\u5173\u95ed\u6267\u884c", "\u627f\u8bfa\u8bb0\u5f55-\u8be6\u60c5\u9875\u9762");
                //关闭执行
                closePlan();
            }
        });

        // The toolbar right action deletes the plan after confirmation, with the same role-2 guard
        // as btStart.
        action_right_tv.setOnClickListener(view -> {

            if (MyApplication.getMyApplication().getUserInfo().getParentRole() == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }

            EventTracker.trackEvent(this, "\u5220\u9664", "\u627f\u8bfa\u8bb0\u5f55-\u8be6\u60c5\u9875\u9762");
            if (commonDialog == null)
                commonDialog = new CommonDialog(this);
            commonDialog.setTitle(getString(R.string.msg_whether_confirm_delete));
            // The delete prompt uses only the title, so the content area left from an earlier open
            // prompt is hidden.
            commonDialog.hideContent();
            commonDialog.setDoubleButton(getString(R.string.str_delete), () -> deletePlan(), getString(R.string.action_do_not_delete), null);
            commonDialog.show();
        });

        llAdd.setOnClickListener(view -> {
            EventTracker.trackEventWithDuration(this, "\u5f85\u7b7e\u7ea6\u627f\u8bfa\u8be6\u60c5", getIntent().getStringExtra("from"),
                    (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.action_select_promise));

            //选择承诺
            Intent intent = new Intent(new Intent(this,PromiseAddListActivity.class));

            // Passes the names of the promises now in mList, including ones added locally, to the
            // picker. Its result comes back through onActivityResult with isList set.
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                arrayList.add(mList.get(i).promiseName);
            }

            intent.putExtra("list", arrayList);

            startActivityForResult(intent, PromiseRequest);
        });

        tvClockTime.setOnClickListener(view -> {
            // The clock time may be changed only on a pending plan the parent started. Otherwise
            // the tap is ignored.
            if(promiseRecordEntity.plan.initiatorType!=0||promiseRecordEntity.plan.status!=0){
                return;
            }
            //修改打卡时间
            SetClockTimeDialog dialog = new SetClockTimeDialog(this);
            dialog.showM(getString(R.string.action_modify_child_daily_punch_time),
                    getString(R.string.msg_after_modify_success_resend_to_child_confirm));
            dialog.setOnClickListener((hour, minute) -> {
                // Both the label and clockTime change only locally. Nothing is sent until
                // resendPlan, and a reload through updateView overwrites both from the server.
                tvClockTime.setText(getString(R.string.carefulcontroltime_act_cplx_str_001) + hour + ":" + minute + getString(R.string.promiserecorddetails_act_cplx_str_001));
                // hour and minute arrive as strings; "08" and "30" give 8*3600 + 30*60 = 30600
                // seconds.
                clockTime=Integer.parseInt(hour)*3600+Integer.parseInt(minute)*60;
            });
        });
    }

    /**
     * 获取详情数据
     */
    private void getData() {
        try {
            // The plan id comes from the intent, with -1 when the extra is absent. RxLife ties the
            // subscription to this activity so the callbacks stop once it is destroyed.
            NetServer.getInstance().getPlanDetails(getIntent().getLongExtra("id", -1))
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(entity -> {
                        // Callbacks run on the main thread, so the views can be updated directly.
                        promiseRecordEntity = entity;
                        updateView();
                    }, throwable -> {
                        try {
                            // A ParseException carries a message meant for display, so that text
                            // is shown. Any other error gets the generic network message. The
                            // inner catch keeps a failing dialog from crashing the callback.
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

    /**
     * 更新界面
     */
    private void updateView() {

        // Status 0 is pending signature, as the switch below marks. It also gets its own toolbar
        // title.
        if (promiseRecordEntity.plan.status == 0) {
            setToolbarTitle(R.string.label_pending_sign_details);
        } else {
            setToolbarTitle(R.string.str_details);
        }

        if(promiseRecordEntity.plan.initiatorType==0){
            tvTitle.setText(R.string.label_parent_initiated_self_discipline_promise);
        }else {
            tvTitle.setText(R.string.label_child_initiated_self_discipline_promise);
        }

        // Drops the last three characters of createTime, so a value ending in seconds, such as
        // 08:30:15, shows as 08:30.
        tvTime.setText(promiseRecordEntity.plan.createTime.substring(0, promiseRecordEntity.plan.createTime.length() - 3));

        //填写打卡时间
        if(promiseRecordEntity.plan.checkType==0){
            // checkType 0 means no punch-in time, so the row is hidden and clockTime keeps its
            // previous value. Otherwise both the label and clockTime are set from the plan's
            // stored seconds.
            llClock.setVisibility(View.GONE);
        }else {
            llClock.setVisibility(View.VISIBLE);
            tvClockTime.setText(getString(R.string.carefulcontroltime_act_cplx_str_001)+
                    DateUtils.formatSeconds(promiseRecordEntity.plan.clockTime)
                    +getString(R.string.promiserecorddetails_act_cplx_str_001));
            clockTime=promiseRecordEntity.plan.clockTime;
        }

        // The count comes from the fetched promises. Local additions or removals in
        // onActivityResult do not update this text.
        tvPromiseCount.setText(promiseRecordEntity.promises.size() + getString(R.string.label_unit_promises));
        // Each status sets the status text, its colour and the btStart label, and the click
        // listener later reads that label back. Values outside 0 to 3 change none of these views.
        switch (promiseRecordEntity.plan.status) {
            case 0:
                //待签约
                if(promiseRecordEntity.plan.initiatorType==0){
                    tvStatus.setText(R.string.status_await_child_sign);
                    // Only a parent-initiated pending plan shows the add row, so only that state
                    // lets mList grow through the picker.
                    llAdd.setVisibility(View.VISIBLE);
                    btStart.setText(R.string.action_resend_to_child_confirm);
                }else {
                    tvStatus.setText(R.string.status_await_parent_sign);
                    // A plan the child started is signed on PromiseContractActivity, reached
                    // through this label.
                    btStart.setText(R.string.action_go_sign);
                }
                tvStatus.setTextColor(getResources().getColor(R.color.app_color_strong));
                break;
            case 1:
                //待执行
                tvStatus.setText(R.string.str_pending_start);
                tvStatus.setTextColor(getResources().getColor(R.color.app_color_strong));
                btStart.setText(R.string.str_start_execute);
                break;
            case 2:
                //执行中
                tvStatus.setText(R.string.str_is_executing);
                tvStatus.setTextColor(getResources().getColor(R.color.text_color_green));
                btStart.setText(R.string.str_close_execute);
                // The close action uses the delete-style background to set it apart from the other
                // actions.
                btStart.setBackground(getResources().getDrawable(R.drawable.delete_btn_bg, null));
                break;
            case 3:
                //记录
                tvStatus.setText(R.string.str_ended);
                tvStatus.setTextColor(getResources().getColor(R.color.text_color_1));
                // An ended plan offers no action, so the button and the bottom bar are both
                // hidden, and the adapter is told to show per-promise status.
                btStart.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                promiseAdapter.setShowStatus(true);
                break;
        }

        // mList is refilled with the same objects as promiseRecordEntity.promises. The markers set
        // below therefore change the fetched entities too. onActivityResult's set replaces only
        // mList's reference, which leaves the fetched list as the baseline for resendPlan.
        mList.clear();
        mList.addAll(promiseRecordEntity.promises);
        if (promiseRecordEntity.plan.status == 3) {
            //记录情况下
            for (int i = 0; i < mList.size(); i++) {
                // Every row of an ended plan gets dayOfStatus 100, replacing whatever the server
                // sent, before the adapter draws it.
                mList.get(i).dayOfStatus = 100;
            }
        }

        if (promiseRecordEntity.plan.status == 1) {
            //待执行
            for (int i = 0; i < mList.size(); i++) {
                // Every row of a plan waiting to start gets dayOfStatus 101. Rows of a running
                // plan keep the server's value.
                mList.get(i).dayOfStatus = 101;
            }
        }
        promiseAdapter.notifyDataSetChanged();
    }

    /**
     * 开启方案
     */
    private void openPlan() {
        try {
            // On success the promise count, install flag, initiator role and parent id are sent as
            // a MobclickAgent event. Then the screen closes without reloading, so the caller's own
            // resume handling shows the new status.
            NetServer.getInstance().openPlan(promiseRecordEntity.plan.id)
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(entity -> {

                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_Total", entity.promiseNum);
                        map.put("Um_Key_Timereach", DateUtils.formatSeconds(System.currentTimeMillis() - DateUtils.parseToMillis(promiseRecordEntity.plan.createTime) / 1000));
                        map.put("Um_Key_Bindingtype", entity.isInstalledControlApp);
                        // The role label depends on the initiator, with initiatorType 0 reported
                        // as the parent's label.
                        map.put("Um_Key_Role", getString(promiseRecordEntity.plan.initiatorType == 0 ? R.string.promiseadd_act_str_001 : R.string.promisecontract_act_str_001));
                        map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                        MobclickAgent.onEventObject(this.getApplicationContext(), "Um_Event_Open", map);

                        showToast(R.string.str_open_success);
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

    /**
     * 关闭方案
     */
    private void closePlan() {
        try {
            // The response supplies the promise count, the elapsed seconds in differAt and the
            // failure count for the event map. The screen then closes as it does after opening.
            NetServer.getInstance().closePlan(promiseRecordEntity.plan.id)
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(entity -> {

                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_Total", entity.promiseNum);
                        map.put("Um_Key_Timereach", DateUtils.formatSeconds(entity.differAt));
                        map.put("Um_Key_Bindingtype", entity.isInstalledControlApp);
                        map.put("Um_Key_defaultNum", entity.failNum);
                        map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                        MobclickAgent.onEventObject(this.getApplicationContext(), "Um_Event_Open", map);

                        showToast(R.string.str_close_success);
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

    /**
     * 删除方案
     */
    private void deletePlan() {
        try {
            // Deleting needs only the plan id. On success the screen closes, since no plan is left
            // to show.
            NetServer.getInstance().deletePlan(promiseRecordEntity.plan.id)
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(entity -> {
                        showToast(R.string.str_delete_success);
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

    /**
     * 重新确认给孩子
     */
    private void resendPlan() {
        try {

            // A plan cannot be resent with no promises, so an empty working list stops here with a
            // toast and no request.
            if (mList.size()==0) {
                showToast(R.string.tip_promise_not_empty);
                return;
            }

            // Builds a string of labels naming what changed, for analytics only. Each fetched
            // promise is paired with any working entry sharing its promiseTemplateId. Newly added
            // or removed promises add nothing. For example, one promise with new weekdays plus a
            // new clock time gives the weekday label followed by the punch-time label.
            String log="";
            for (int i = 0; i < promiseRecordEntity.promises.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    //判断承诺是否发生修改，重新确认给孩子操作用于区别埋点
                    if(promiseRecordEntity.promises.get(i).promiseTemplateId==mList.get(j).promiseTemplateId){
                        if(!promiseRecordEntity.promises.get(i).execWeek.equals(mList.get(j).execWeek)){
                            log+=getString(R.string.label_execute_weekday_comma);
                        }
                        if(promiseRecordEntity.promises.get(i).timeLimit!=mList.get(j).timeLimit){
                            log+=getString(R.string.label_daily_duration_comma);
                        }
                        if(!promiseRecordEntity.promises.get(i).promiseStartTime.equals(mList.get(j).promiseStartTime)){
                            log+=getString(R.string.label_start_time_comma);
                        }
                        // End times are compared only for presence. Changing one non-empty end
                        // time to another adds no label, but adding or clearing an end time does.
                        if((TextUtils.isEmpty(promiseRecordEntity.promises.get(i).promiseEndTime)&&!TextUtils.isEmpty(mList.get(j).promiseEndTime))
                                ||(!TextUtils.isEmpty(promiseRecordEntity.promises.get(i).promiseEndTime)&&TextUtils.isEmpty(mList.get(j).promiseEndTime))){
                            log+=getString(R.string.label_end_time_comma);
                        }
                    }
                }
            }
            // clockTime is the value from updateView or the time dialog, so any change made in the
            // dialog is counted here.
            if(promiseRecordEntity.plan.clockTime!=clockTime){
                log+=getString(R.string.label_punch_time_comma);
            }


            // With no punch-in check, a null clock time is sent and the screen closes on success.
            // Otherwise clockTime is sent, the event uses a different name, and the screen stays
            // and reloads.
            if (promiseRecordEntity.plan.checkType==0){
                String finalLog = log;
                // mList is sent as it stands, including local additions, edits and removals from
                // onActivityResult.
                NetServer.getInstance().resendPlan(MyApplication.getMyApplication().getKidId(), promiseRecordEntity.plan.id, null, mList)
                        .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                        .subscribe(entity -> {

                            Map<String, Object> map = new HashMap<>();
                            map.put("Um_Key_Details", finalLog);
                            map.put("Um_Key_Modifynum", entity.plan.modifyCount);
                            map.put("Um_Key_Role", getString(R.string.promiseadd_act_str_001));
                            map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                            MobclickAgent.onEventObject(this.getApplicationContext(), "Um_Event_Amend", map);

                            showToast(R.string.str_sent_success);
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
            }else {
                String finalLog1 = log;
                NetServer.getInstance().resendPlan(MyApplication.getMyApplication().getKidId(), promiseRecordEntity.plan.id, clockTime, mList)
                        .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                        .subscribe(entity -> {

                            Map<String, Object> map = new HashMap<>();
                            map.put("Um_Key_Details", finalLog1);
                            map.put("Um_Key_Modifynum", entity.plan.modifyCount);
                            map.put("Um_Key_Role", getString(R.string.promiseadd_act_str_001));
                            map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                            MobclickAgent.onEventObject(this.getApplicationContext(), "Um_Event_UnbdSuc", map);

                            showToast(R.string.str_sent_success);
                            // Reloading replaces promiseRecordEntity and mList with the saved
                            // plan, which also becomes the new baseline for any later resend on
                            // this screen.
                            getData();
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
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results are ignored, so the list changes only when a child screen
        // returns RESULT_OK with data.
        if (resultCode==RESULT_OK&&data!=null){
            if (requestCode==PromiseRequest){
                // The picker returns its selection as a JSON array in "list". It is parsed into
                // PromiseEntity objects and appended, with no check for entries already in mList.
                if (data.getBooleanExtra("isList",false)){
                    List<PromiseEntity> list=new ArrayList<>();
                    list.addAll(VideoParser.fromJsonList(data.getStringExtra("list"),PromiseEntity[].class));
                    mList.addAll(list);
                }else {
                    // The details screen returns one promise, and isDelete says whether to remove
                    // it or replace the entry with the same id.
                    PromiseEntity entity = (PromiseEntity) data.getSerializableExtra("entity");
                    Logger.logObject("rxxx",entity);

                    if (data.getBooleanExtra("isDelete",false)){
                        // The loop keeps the last index whose id matches. position starts at 0, so
                        // the first row is the one removed when no id matches.
                        int position=0;
                        for (int i = 0; i < mList.size(); i++) {
                            if (entity.id==mList.get(i).id){
                                position=i;
                            }
                        }
                        mList.remove(position);
                    }else {
                        // Every entry with a matching id is replaced by the returned object. The
                        // fetched list keeps the old object, so resendPlan can see what changed.
                        for (int i = 0; i < mList.size(); i++) {
                            if (entity.id==mList.get(i).id){
                                mList.set(i,entity);
                            }
                        }
                    }
                }

                Logger.logObject("rxxx",mList);

                // Only the rows are redrawn. The promise count and the button keep the values
                // updateView last set.
                promiseAdapter.notifyDataSetChanged();
            }
        }
    }
}
