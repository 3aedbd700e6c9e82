/*
 * Lets a parent choose which of a child's mini programs are disallowed, grouped into tabs, and
 * submit that choice. getInterceptApp loads the tabs, from the network when logged in or from a
 * bundled demo asset otherwise. initTab selects the first tab and calls getData, whose result goes
 * to initApplets; that fills mList and keeps a copy of each item's disallow flag in local. Row
 * toggles edit mList and compare it with local, so the submit button is enabled only when
 * something differs. edit sends the disallowed IDs for the current type, reloads the tab and shows
 * a dialog, which a "succeeded" StatusEvent later closes; all callbacks run on the main thread.
 */
package com.melromex.phonemanager.parent.ui.activity.MiniProgramManager;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AppletEntity;
import com.melromex.phonemanager.parent.entity.InterceptAppEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import event.StatusEvent;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AppletAdapter;
import app.adapter.TabAdapter;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

public class MiniProgramManagerActivity extends BaseActivity {
    private RecyclerView mRecyclerViewTab;
    private RecyclerView mRecyclerView;
    private TabAdapter tabAdapter;
    private AppletAdapter miniProgramManagerAdapter;
    private Button btSub;
    /**
     * Backs the applet adapter, and row 0 acts as the select-all row. The row callback,
     * initApplets and edit all read or replace this same list.
     */
    private List<AppletEntity> mList = new ArrayList<>();
    /**
     * Baseline for change detection: one entity per mList row, in the same order, holding only the
     * disallow flag as it was loaded.
     */
    private List<AppletEntity> local = new ArrayList<>();
    private UpdatePolicyDialog updatePolicyDialog;
    /**
     * Backs TabAdapter, and is cleared and refilled in place so the adapter keeps the same list
     * reference.
     */
    private List<InterceptAppEntity> mTab = new ArrayList<>();
    /**
     * Name of the current tab. It is sent to getApplets and editApplets, and in demo mode it is
     * the key looked up in the details asset.
     */
    private String type = "";
    // 页面开始时间戳（毫秒），用于计算页面停留时长
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mini_program_manager);
            setRootViewFitsSystemWindows(this);
            // Registered here and unregistered in onDestroy, so updateEvent only receives events
            // while the activity exists.
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_mini_program_manage);
            // This default type is only a fallback. initTab replaces the shown list with the first
            // tab's data and sets type to that tab's name.
            type = getString(R.string.str_wechat);
            setBackButton();
            // Must run before getInterceptApp, because initTab and initApplets notify adapters
            // that updateView creates. In demo mode that loading happens synchronously inside this
            // call.
            initView();
            initListener();
            getInterceptApp();
            showDemoView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // 计算并上报页面停留时长（秒）
        long viewDuration = (System.currentTimeMillis() - pageViewTime) / 1000;
        // Integer division truncates the duration, so a 125999 ms stay is reported as 125 s. The
        // start time is reset in each onResume, so only the time since the last resume is counted.
        EventTracker.trackPageDuration(this,"小程序管理","首页", viewDuration,getString(R.string.str_home));
        // The dialog is only created after a successful submit, hence the null check.
        if (updatePolicyDialog != null) {
            updatePolicyDialog.cancelDownTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 记录页面开始时间戳
        pageViewTime = System.currentTimeMillis();
    }


    /**
     * 接收状态更新事件
     * @param event 状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(StatusEvent event) {
        try {
            // Only a "succeeded" status acts, and only while the dialog is showing; the dialog's
            // countdown is cancelled along with the dismiss.
            if (event.getStatus().equals("succeeded")){
                if (updatePolicyDialog.isShowing()){
                    showToast(R.string.status_receive_success);
                    updatePolicyDialog.dismiss();
                    updatePolicyDialog.cancelDownTime();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图。
     */
    private void initView(){
        mRecyclerViewTab = findViewById(R.id.mRecyclerViewTab);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        btSub = findViewById(R.id.btSub);

        updateView();
    }

    /**
     * 更新视图。
     */
    private void updateView(){
        // Tab clicks set type before loading, so a later submit targets the tab being shown;
        // out-of-range positions are ignored.
        tabAdapter = new TabAdapter(mTab,pos -> {
            if (pos >= 0 && pos < mTab.size()){
                type = mTab.get(pos).name;
                getData(type);
            }
        });
        mRecyclerViewTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewTab.setAdapter(tabAdapter);

        miniProgramManagerAdapter = new AppletAdapter(mList, (item, status, pos) -> {
            if (mList.isEmpty()){
                return;
            }
            if (pos >= 0 && pos < mList.size()){
                // 第一项为全选
                if (pos == 0){
                    // Checking row 0 marks every row disallowed, row 0 included. Unchecking it
                    // clears only row 0's flag and leaves the other rows as they were.
                    if (status){
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).disallow = 1L;
                        }
                    } else {
                        mList.get(0).disallow = 0L;
                    }
                } else {
                    if (status){
                        mList.get(pos).disallow = 1L;
                    } else {
                        // Unchecking any other row also clears the select-all row. Checking other
                        // rows never sets row 0 again, even if all of them end up checked.
                        if (mList.get(0).disallow == 1L){
                            mList.get(0).disallow = 0L;
                        }
                        mList.get(pos).disallow = 0L;
                    }
                }
                Logger.logObject("AAAAAAAAAAAAA",local);
                Logger.logObject("AAAAAAAAAAAAA",mList);
                // Example: local [0,0,1] and mList [0,1,1] differ at index 1, so the button is
                // enabled. Toggling that row back makes every flag match again, which disables the
                // button. initApplets builds local from mList, so both lists have the same size.
                boolean hasData = false;
                int minSize = Math.min(local.size(),mList.size());
                for (int i = 0; i < minSize; i++) {
                    if (local.get(i).disallow != mList.get(i).disallow){
                        hasData = true;
                    }
                }
                if (hasData){
                    btSub.setEnabled(true);
                    btSub.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
                } else {
                    btSub.setEnabled(false);
                    btSub.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
                }
                // Refreshes every row because a select-all change can alter many flags at once.
                miniProgramManagerAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(miniProgramManagerAdapter);

        // Logged-out users see a login prompt on the button; the click handler then routes through
        // isLoginDialog.
        if (!isLogin()){
            btSub.setText(R.string.tip_please_login);
        }
    }

    /**
     * 设置监听器。
     */
    private void initListener(){
        btSub.setOnClickListener(v -> {
            // Checks run in order: login, then role, then the access check. edit runs only when
            // isHasAccess returns true.
            if (isLoginDialog()) {
                EventTracker.trackEvent(this, "确认", "小程序管理页面");
                // 监护人角色无权限修改
                if(MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2){
                    showToast(R.string.tip_guardian_role_no_permission);
                    return;
                }

                if (isHasAccess("1007",getString(R.string.tip_vip_expired_cannot_use_mini_program_manage_invite_friends))){
                    edit();
                }
            }
        });
    }

    /**
     * 初始化标签列表。
     * @param list 标签数据
     */
    private void initTab(List<InterceptAppEntity> list){
        // Clearing first means a reload never duplicates tabs.
        mTab.clear();
        if (list != null && !list.isEmpty()){
            mTab.addAll(list);
            // The first tab is loaded automatically. type is set to its name, so a submit before
            // any tap uses the shown tab.
            type = mTab.get(0).name;
            // In demo mode getData fills the applet list synchronously before the tab adapter is
            // refreshed.
            getData(type);
            tabAdapter.notifyDataSetChanged();
        } else {
            // With no tabs, both the applet list and its baseline are emptied, so rows from an
            // earlier load are neither shown nor submitted.
            mList.clear();
            local.clear();
            miniProgramManagerAdapter.notifyDataSetChanged();
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化小程序列表。
     * @param list 小程序数据
     */
    private void initApplets(List<AppletEntity> list){
        // Freshly loaded data always matches its new baseline, so the button starts disabled.
        btSub.setEnabled(false);
        btSub.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
        mList.clear();
        // A null list leaves mList empty and, in turn, local empty.
        if (list != null){
            mList.addAll(list);
        }
        local.clear();
        // 保存初始状态，用于判断是否有修改
        for (int i = 0; i < mList.size(); i++) {
            // Each baseline entry is a new object holding a copy of the flag, so later edits to
            // mList items do not change it.
            AppletEntity appletEntity = new AppletEntity();
            appletEntity.disallow = mList.get(i).disallow;
            local.add(appletEntity);
        }
        miniProgramManagerAdapter.notifyDataSetChanged();
    }

    /**
     * 获取拦截应用标签。
     */
    private void getInterceptApp(){
        try {
            // Tab load errors show a ParseException's own message, and a generic network tip for
            // any other failure; the other two requests handle errors the same way.
            if (isLogin()){
                NetServer.getInstance().getInterceptApp()
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(this::initTab, throwable -> {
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
            } else {
                // Demo path: the asset is parsed as a list of tabs, and any read or parse
                // exception is only logged by the catch below.
                String json = FileUtils2.readAsset("temp/demo_mini_app.json");
                Logger.logDebug("XXXXXXXXXX",json);
                Gson gson = new Gson();
                List<InterceptAppEntity> tabList = gson.fromJson(json, new TypeToken<List<InterceptAppEntity>>(){}.getType());
                initTab(tabList);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取指定类型的小程序列表。
     * @param type 类型
     */
    private void getData(String type){
        try {
            if (isLogin()){
                NetServer.getInstance().getApplets(MyApplication.getMyApplication().getKidId(), type)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(this::initApplets, throwable -> {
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
            } else {
                // The details asset is a JSON object with one array per tab name. If type has no
                // array there, optJSONArray returns null, toString throws, and the catch only logs
                // it, so the previous list stays shown.
                String json = FileUtils2.readAsset("temp/demo_mini_details.json");
                JSONObject jsonObject = new JSONObject(json);
                Logger.logDebug("XXXXXXXXXX","type:" + type);
                Logger.logDebug("XXXXXXXXXX",json);
                Gson gson = new Gson();
                List<AppletEntity> appletList = gson.fromJson(jsonObject.optJSONArray(type).toString(), new TypeToken<List<AppletEntity>>(){}.getType());
                initApplets(appletList);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 提交小程序禁用设置。
     */
    private void edit(){
        try {
            // With no login, nothing is submitted.
            if (isLogin()){
                // Collects the contentId of every row whose flag is 1, row 0 included when
                // select-all is set. If Long.valueOf cannot convert an ID, the outer catch logs
                // the exception and nothing is sent.
                List<Long> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).disallow == 1L){
                        list.add(Long.valueOf(mList.get(i).contentId));
                    }
                }
                // The full set of disallowed IDs for the current type is sent, not just the
                // changed rows.
                NetServer.getInstance().editApplets(MyApplication.getMyApplication().getKidId(),type,list)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe((OpenControlEntity entity) -> {
                            // The analytics payload takes useType and useCount from the server
                            // response; the role label is creator for parent role 0 and admin
                            // otherwise.
                            Map<String, Object> value = new HashMap<>();
                            value.put ("Um_Key_Functionname",getString(R.string.label_mini_program_manage));
                            value.put("Um_Key_customertype", entity.useType);
                            value.put("Um_Key_Usenumber", entity.useCount);
                            value.put("Um_Key_UseParameter", 0);
                            value.put("Um_Key_UserRole", getString(MyApplication.getMyApplication().getUserInfo().getParentRole() == 0 ? R.string.str_creator : R.string.str_admin));
                            value.put("Um_Key_APPNum", 0);
                            value.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                            MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Uonfunction", value);

                            // Reloading the tab rebuilds the baseline from the server, which also
                            // disables the button again.
                            getData(type);

                            // The dialog is created once and reused on later submits.
                            if (updatePolicyDialog == null){
                                updatePolicyDialog = new UpdatePolicyDialog(this);
                            }

                            updatePolicyDialog.showM(0,1);

                            // The finish listener is set again on every successful submit. When it
                            // fires, it shows the dialog's second state.
                            updatePolicyDialog.setOnFinishListener(() -> {
                                if (updatePolicyDialog == null){
                                    updatePolicyDialog = new UpdatePolicyDialog(this);
                                }
                                // Skips showing the dialog once the activity has been destroyed.
                                if (!isDestroyed()) {
                                    updatePolicyDialog.showM(1, 1);
                                }
                            });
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
}
