/*
 * Lets a parent pick promise templates for the current kid and send them to the kid as a plan.
 * onCreate builds the list and its adapter before loading templates from the server into the
 * shared promiseEntityList, which the adapter shows with checkboxes. Tapping a usable row opens
 * PromiseDetailsActivity, and the edited entity it returns through onActivityResult replaces that
 * row. The submit button checks the parent's role, VIP status and whether the control app is
 * installed before calling sendPlan. After a successful send the templates are reloaded and the
 * selection is cleared.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordDetailsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.push.PushMsgResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.SetClockTimeDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.PromiseAdapter;
import com.rxjava.rxlife.RxLife;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

public class PromiseAddActivity extends BaseActivity {
    private RecyclerView mRecyclerViewPromise;
    private Button btSub;
    private LinearLayout llAdd;
    private PromiseAdapter promiseAdapter;
    /**
     * Single list instance handed to the adapter. getData and onActivityResult change its contents
     * in place and then notify the adapter.
     */
    private List<PromiseEntity> promiseEntityList = new ArrayList<>();
    /**
     * Milliseconds of the last onResume. Durations are divided by 1000 with integer division, so
     * 125400 ms is reported as 125 seconds.
     */
    private long pageViewTime = 0;
    /**
     * Request code used to open the details screen. onActivityResult applies only results that
     * carry it.
     */
    private final int PromiseRequest = 103;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_add);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_add_promise);
            setBackButton();
            // initView must run before getData because the network callback calls
            // notifyDataSetChanged on the adapter that updateView creates.
            initView();
            initListener();
            getData();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }



    /**
     * 初始化控件
     */
    private void initView() {
        mRecyclerViewPromise = findViewById(R.id.mRecyclerViewPromise);
        btSub = findViewById(R.id.btSub);
        llAdd = findViewById(R.id.llAdd);
        updateView();
    }

    /**
     * 获取承诺数据
     */
    private void getData() {
        try {
            NetServer.getInstance()
                    .promiseListTemplate(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(promiseEntities -> {
                        // Clearing and refilling, rather than assigning a new list, keeps the list
                        // instance given to the adapter.
                        promiseEntityList.clear();
                        promiseEntityList.addAll(promiseEntities);
                        promiseAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        try {
                            // A ParseException's message is shown as it is. Any other failure
                            // shows the generic network retry text.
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
     * 刷新view
     */
    private void updateView() {
        promiseAdapter = new PromiseAdapter(promiseEntityList, (promiseEntity, position) -> {
            // Rows with isCanUsed 0 cannot be opened; the user only gets a toast.
            if (promiseEntity.isCanUsed == 0) {
                showToast(R.string.tip_promise_already_selected);
                return;
            }
            // Reports the time spent on this screen before leaving for the details screen.
            EventTracker.trackPageDuration(this,"选择承诺", "首页",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_promise_details));
            Intent intent = new Intent(this, PromiseDetailsActivity.class);
            intent.putExtra("entity", promiseEntity);
            intent.putExtra("from", getString(R.string.action_select_promise));
            // The returned entity is read back under the "entity" key when the result arrives with
            // request code PromiseRequest.
            intent.putExtra("add", 1);
            startActivityForResult(intent, PromiseRequest);
        });
        promiseAdapter.setShowCheckBox(true);
        promiseAdapter.setShowAvailability(true);
        mRecyclerViewPromise.setLayoutManager(new LinearLayoutManager(PromiseAddActivity.this));
        mRecyclerViewPromise.setNestedScrollingEnabled(false);
        mRecyclerViewPromise.setAdapter(promiseAdapter);
        // When launched with the toSign flag set to true, the llAdd section is hidden. It stays
        // visible otherwise.
        if (getIntent().getBooleanExtra("toSign", false)) {
            llAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 添加事件监听
     */
    private void initListener() {
        btSub.setOnClickListener(v -> {
            EventTracker.trackEvent(this,"发给孩子签约","选择承诺页面" );
            // A parentRole of 2 is rejected with a no-permission toast before any other check
            // runs.
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // With isVip 0 nothing is sent, and a dialog about the expired membership is shown
            // instead.
            if (MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isVip == 0) {
                PushDialog pushDialog = new PushDialog(PromiseAddActivity.this);
                PushMsgResp pushMsgResp = new PushMsgResp();
                pushMsgResp.setText(getString(R.string.status_vip_expired));
                pushMsgResp.setContent(getString(R.string.tip_vip_expired_cannot_initiate_discipline_plan_invite_friends));
                pushDialog.showM(PromiseAddActivity.this, 0, MyApplication.getMyApplication().getKidPosition(), pushMsgResp);
                return;
            }
            // When isInstalledControlApp is 0, the user must first pick a delay. Otherwise the
            // plan is sent with a null countdown.
            if (MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isInstalledControlApp == 0) {
                SetClockTimeDialog setClockTimeDialog = new SetClockTimeDialog(PromiseAddActivity.this);
                setClockTimeDialog.showM();
                setClockTimeDialog.setOnClickListener((hours, minutes) -> {
                    // Countdown in seconds from the picked hours and minutes. For example, "2" and
                    // "30" give 2*3600 + 30*60 = 9000.
                    sendPlan((long) (Integer.parseInt(hours) * 3600 + Integer.parseInt(minutes) * 60));
                });
            } else {
                sendPlan(null);
            }
        });
    }

    /**
     * 应用计划
     */
    private void sendPlan(Long executeCountdownAt) {
        try {
            List<PromiseEntity> list = new ArrayList<>();
            // Collects the entities whose id matches a selected id, in selection order. A selected
            // id with no match in the current list adds nothing.
            for (int i = 0; i < promiseAdapter.getSelectedIds().size(); i++) {
                for (int j = 0; j < promiseEntityList.size(); j++) {
                    if (promiseAdapter.getSelectedIds().get(i) == promiseEntityList.get(j).id) {
                        list.add(promiseEntityList.get(j));
                    }
                }
            }
            // Copies each id into promiseTemplateId on the same objects held in promiseEntityList,
            // so the displayed entries carry it too.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).promiseTemplateId = list.get(i).id;
            }
            // executeCountdownAt stays null when the control app is installed and no delay was
            // asked for.
            NetServer.getInstance()
                    .sendPlan(MyApplication.getMyApplication().getKidId(), executeCountdownAt, list)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(promiseRecordDetailsEntity -> {
                        // Analytics event recording how many promises were sent, a role label and
                        // the parent id.
                        Map<String, Object> map = new HashMap<>();
                        map.put("Um_Key_Total", list.size());
                        map.put("Um_Key_role", getString(R.string.promiseadd_act_str_001));
                        map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                        MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Sendcom", map);
                        showToast(R.string.str_sent_success);
                        // Reloads the templates so their availability reflects the plan just sent,
                        // then clears the checkbox selection.
                        getData();
                        promiseAdapter.clearSelection();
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PromiseRequest) {
                PromiseEntity promiseEntity = (PromiseEntity) data.getSerializableExtra("entity");
                Logger.logObject("rxxx", promiseEntity);
                // Replaces every row whose id matches the returned entity. If none matches, the
                // list is unchanged.
                for (int i = 0; i < promiseEntityList.size(); i++) {
                    if (promiseEntity.id == promiseEntityList.get(i).id) {
                        promiseEntityList.set(i, promiseEntity);
                        promiseAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the clock on each resume means time spent on the details screen is not
        // counted here.
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the time since the last onResume when this screen is destroyed.
        EventTracker.trackPageDuration(this,"选择承诺", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }
}
