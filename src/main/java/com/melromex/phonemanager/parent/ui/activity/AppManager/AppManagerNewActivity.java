/*
 * Shows a child device's apps in two or three tab groups and lets the parent pick apps and change
 * their usage rule in bulk. The app lists are loaded into mAppListEntity, from the server or from
 * a bundled demo asset when not logged in. initData then rebuilds the shared mList from them for
 * the current tab and search text. The adapter, the select-all box and the submit button all read
 * and write the checked flags on those same entries. Submitting opens AppManagerDialog, whose
 * choice reaches editApp, possibly after a remaining-time prompt from getAppUsing. A successful
 * edit calls getData again, and mType steers initData to the tab matching the chosen rule.
 */
package com.melromex.phonemanager.parent.ui.activity.AppManager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AppListAdapter2;
import app.ui.binding.AppManagerBinding2;
import app.util.FileUtils2;
import app.util.Logger;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppsEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.AppManagerDialog;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.NotifyAppTimeTipDialog;
import com.melromex.phonemanager.parent.ui.view.UpdatePolicyDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class AppManagerNewActivity extends BaseActivity {
    private AppManagerBinding2 binding;
    /**
     * The same list object is handed to the adapter in initView, so it must be cleared and
     * refilled in place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Entries of mList whose checked flag is set, rebuilt from those flags each time; the submit
     * handler acts on exactly these entries.
     */
    private List<PersonalAppEntity> mCheckedList = new ArrayList<>();
    /**
     * Rule type picked in the last dialog; -1 means initData should not switch tabs. initData
     * resets it after using it once.
     */
    int mType = -1;
    /**
     * When true, the second tab title is left out, so only two tabs exist and index 1 means the
     * disabled list.
     */
    private boolean isIphone = false;
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before getData: initData notifies mAppManagerAdapter, which initView
        // creates, and the demo path calls initData synchronously.
        try {
            super.onCreate(savedInstanceState);
            binding = AppManagerBinding2.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initMainBar(0, true);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_app_manage);
            setBackButton();
            initView();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Last loaded set of app lists; searching and tab switching filter this locally without a new
     * request.
     */
    PersonalAppsEntity mAppListEntity;

    private void getData() {
        try {
            // Without login, a bundled asset stands in for the server reply, and the refresh
            // spinner is stopped by hand because no request runs.
            if (!isLogin()) {
                String json = FileUtils2.readAsset("temp/demo_app_manager.json");
                Gson gson = new Gson();
                mAppListEntity = gson.fromJson(json, PersonalAppsEntity.class);
                initData("");
                binding.refreshLayout.finishRefresh();
                return;
            }
            // RxLife ties the subscription to this activity's lifecycle; results are delivered on
            // the main thread because they touch views.
            NetServer.getInstance().getPersonalApps(MyApplication.getMyApplication().getKidDeviceId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        // The spinner is stopped on both success and error, so a pull-to-refresh
                        // never stays open.
                        binding.refreshLayout.finishRefresh();
                        mAppListEntity = result;
                        // A reload keeps the text already typed in the search box, whereas the
                        // demo path above filters with an empty query.
                        initData(binding.queryEdit.getText().toString());
                    }, error -> {
                        binding.refreshLayout.finishRefresh();
                        try {
                            // Parse errors carry a message meant to be shown, so it is displayed
                            // as is; any other failure gets the generic network tip.
                            if (error instanceof ParseException) {
                                showDialogBg(error.getMessage());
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

    private void initData(String query) {
        try {
            // Nothing to show until the first load has finished.
            if (mAppListEntity == null) {
                return;
            }
            // Maps the pending rule to a tab. Type 0 goes to tab 1. Type 1 goes to tab 2, or tab 1
            // on iOS where only two tabs exist. Any other type goes to tab 0.
            if (mType >= 0) {
                if (mType == 0) {
                    binding.slidingTabLayout.setCurrentTab(1);
                } else if (mType == 1) {
                    if (isIphone) {
                        binding.slidingTabLayout.setCurrentTab(1);
                    } else {
                        binding.slidingTabLayout.setCurrentTab(2);
                    }
                } else {
                    binding.slidingTabLayout.setCurrentTab(0);
                }
            }
            mType = -1;
            mList.clear();
            int currentTab = binding.slidingTabLayout.getCurrentTab();
            List<PersonalAppEntity> userApps = new ArrayList<>();
            // Tab 0 shows noSetAppList. Tab 1 shows toSetAppList, or disableAppList on iOS. Tab 2
            // shows disableAppList.
            if (currentTab == 0) {
                userApps.addAll(mAppListEntity.noSetAppList);
            } else if (currentTab == 1) {
                if (isIphone) {
                    userApps.addAll(mAppListEntity.disableAppList);
                } else {
                    userApps.addAll(mAppListEntity.toSetAppList);
                }
            } else {
                userApps.addAll(mAppListEntity.disableAppList);
            }
            // Every entry is unchecked so no earlier selection survives a tab switch, search or
            // reload. Matching uses a case-sensitive contains on the app name.
            for (PersonalAppEntity personalAppEntity : userApps) {
                personalAppEntity.setChecked(false);
                // Apps with this fixed package prefix are inserted at index 0, so they come first
                // but in reverse order. For example, prefixed A then B, then plain C, yields B, A,
                // C.
                if (personalAppEntity.getPackageName().startsWith("com.shuyubang.")) {
                    if (TextUtils.isEmpty(query)) {
                        mList.add(0, personalAppEntity);
                    } else if (personalAppEntity.getAppName().contains(query)) {
                        mList.add(0, personalAppEntity);
                    }
                } else if (TextUtils.isEmpty(query) || personalAppEntity.getAppName().contains(query)) {
                    mList.add(personalAppEntity);
                }
            }
            // If the box was checked, this change fires its listener, which clears mCheckedList
            // and hides the button; setting the label and visibility here covers the case where it
            // was already unchecked.
            binding.checkBox.setChecked(false);
            binding.checkBox.setText(R.string.str_select_all_spaces);
            binding.submitButton.setVisibility(View.GONE);
            mAppManagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        //获取当前是否是ios设备
        KidInfoEntity.DeviceInfo info = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo;
        if (info != null) {
            if (info.model.contains("IOS")) {
                isIphone = true;
            }
        }
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // All data comes in one response, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.checkBox.setText(getString(isChecked ? R.string.str_cancel_select_all : R.string.str_select_all_spaces));
                for (int i = 0; i < mList.size(); i++) {
                    // Only entries with isAllowSet 0 change state; the others keep their flags, so
                    // select-all may leave some rows unchecked.
                    if (mList.get(i).getIsAllowSet() == 0) {
                        mList.get(i).setChecked(isChecked);// 全选
                    }
                }
                // Rebuilt from the flags rather than copied from mList, so entries that could not
                // be selected are left out. Unchecking leaves the list empty.
                mCheckedList.clear();
                if (isChecked) {
                    for (PersonalAppEntity entity : mList) {
                        if (entity.isChecked()) {
                            mCheckedList.add(entity);
                        }
                    }
                }
                mAppManagerAdapter.notifyDataSetChanged();
                binding.submitButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        List<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Three titles are defined; index 1 is skipped on iOS, which is why tab positions shift in
        // initData.
        String[] mTitles = {getString(R.string.label_always_available), getString(R.string.label_time_limit_use), getString(R.string.str_forbid_use)};
        for (int i = 0; i < mTitles.length; i++) {
            if (isIphone && i == 1) {
            } else {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            }
        }
        binding.slidingTabLayout.setTabData((ArrayList<CustomTabEntity>) mTabEntities);
        binding.slidingTabLayout.setCurrentTab(0);
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    // Switching tabs filters with an empty query, even if the search box still
                    // holds text.
                    initData("");
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mAppManagerAdapter = new AppListAdapter2(mList, entity -> {

        });
        mAppManagerAdapter.setCheckListener(new AppListAdapter2.CheckListener() {
            @Override
            public void check(boolean isCheck, PersonalAppEntity personalAppEntity) {
                Logger.logDebug("XXXXXXXXXXXXX", "mAppManagerAdapter:check:" + isCheck);
                // Entries with mustUsable 1 return before the selection is rebuilt, so they never
                // change mCheckedList or the button.
                if (personalAppEntity.getMustUsable() == 1) {// 如果是必须可用的应用,则不可选中
                    return;
                }
                mCheckedList.clear();
                // Rebuilds the selection from the checked flags on the shared entries rather than
                // tracking single adds and removes. The submit button is shown only while at least
                // one is checked.
                for (PersonalAppEntity entity : mList) {
                    if (entity.isChecked()) {
                        mCheckedList.add(entity);
                    }
                }
                if (mCheckedList.size() > 0) {
                    binding.submitButton.setVisibility(View.VISIBLE);
                } else {
                    binding.submitButton.setVisibility(View.GONE);
                }
            }
        });
        mAppManagerAdapter.setEditMode(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAppManagerAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.queryEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // Every keystroke refilters the cached lists locally; no request is made.
                initData(query);
            }
        });
        binding.submitButton.setOnClickListener(view -> {
            if (mCheckedList.isEmpty()) {
                return;
            }
            AppManagerDialog appManagerDialog = new AppManagerDialog(this);
            // With several apps selected, the dialog is built from the first one; a single
            // selection passes an extra true flag.
            if (mCheckedList.size() > 1) {
                appManagerDialog.showM(this, mCheckedList.get(0));
            } else {
                appManagerDialog.showM(this, mCheckedList.get(0), true);
            }
            appManagerDialog.setOnClickListener(new AppManagerDialog.OnSelectListener() {
                @Override
                public void select(int type, String hour, String minute) {
                    List<Long> ids = new ArrayList<>();
                    for (PersonalAppEntity entity : mCheckedList) {
                        ids.add(entity.getMyAppId());
                    }
                    // Stored before any check, so the tab switch after the next reload follows
                    // this choice.
                    mType = type;
                    if (type == 0) {
                        // Hours and minutes are turned into seconds, e.g. "1" and "30" give 3600 +
                        // 1800 = 5400. Integer.parseInt throws on non-numeric text, and nothing in
                        // this method catches it.
                        int useSeconds = Integer.parseInt(hour) * 3600 + Integer.parseInt(minute) * 60;
                        if (useSeconds <= 0) {
                            showDialogMain(R.string.tip_please_set_available_duration);
                            return;
                        }
                        // A single app first goes through getAppUsing, which shows its remaining
                        // time before saving; several apps are saved at once.
                        if (ids.size() == 1) {
                            getAppUsing(mCheckedList.get(0), useSeconds);
                        } else {
                            editApp(ids, 0, useSeconds, 1);
                        }
                    } else if (type == 1) {
                        editApp(ids, type, null, 0);
                    } else {
                        // Any other type is sent as type 0 with no seconds. That combination skips
                        // the access check in editApp.
                        editApp(ids, 0, null, 0);
                    }
                }

                @Override
                public void onUninstall(PersonalAppEntity entity) {
                    showUninstall(entity);
                }

                @Override
                public void onDisableInstall(PersonalAppEntity entity) {

                }
            });
        });
    }

    private void showUninstall(PersonalAppEntity entity) {
        CommonDialog dialog = new CommonDialog(this);
        String msg = getString(R.string.msg_you_are_trying_remote_uninstall) +
                entity.getAppName() +
                getString(R.string.msg_uninstall_cannot_be_withdrawn_continue);
        dialog.setMessage(msg);
        dialog.setDoubleButton(
                getString(R.string.str_yes), new CommonDialog.ComfirmBtnOnClickListener() {
                    @Override
                    public void onClick() {
                        // The confirmation does nothing when not logged in, so demo data can never
                        // trigger a remote uninstall.
                        if (!isLogin()) {
                            return;
                        }
                        uninstall(entity);
                    }
                }, getString(R.string.str_no), null);
        dialog.show();
    }

    /**
     * Created on first use and reused by later uninstalls.
     */
    private UpdatePolicyDialog updatePolicyDialog;

    private void uninstall(PersonalAppEntity entity) {
        try {
            NetServer.getInstance().uninstallPersonalApp(entity.getMyAppId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                                // Only code 200 counts as success; any other reply shows the
                                // server's message.
                                if (result.getCode() == 200) {
                                    if (updatePolicyDialog == null) {
                                        updatePolicyDialog = new UpdatePolicyDialog(this);
                                    }
                                    // The first dialog's finish listener opens the second stage,
                                    // so the two calls always run in this order.
                                    updatePolicyDialog.showM(0, 2);
                                    updatePolicyDialog.setOnFinishListener(() -> {
                                        if (updatePolicyDialog == null) {
                                            updatePolicyDialog = new UpdatePolicyDialog(this);
                                        }
                                        updatePolicyDialog.showM(1, 2);
                                    });
                                } else {
                                    showDialogBg(result.getMsg());
                                }
                            }, error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        showDialogBg(error.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                    );
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void editApp(List<Long> ids, int type, Integer seconds, int disableType) {
        try {
            if (!isLogin()) {
                return;
            }
            // Only rules that limit use, type 1 or a positive duration, need the access check. A
            // failed check returns before any request is sent.
            if (type == 1 || (seconds != null && seconds > 0)) {
                if (!isHasAccess("1006", getString(R.string.tip_vip_expired_cannot_use_one_click_study_invite_friends_spaced))) {
                    return;
                }
            }
            NetServer.getInstance().setAppUse(MyApplication.getMyApplication().getKidDeviceId(), ids, type, seconds)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                                if (result.getCode() == 200) {
                                    // disableType only picks the toast text: 0 shows modify
                                    // success, anything else shows save success.
                                    if (disableType == 0) {
                                        showToast(R.string.status_modify_success);
                                    } else {
                                        showToast(R.string.str_save_success);
                                    }
                                    // Reloading runs initData, which applies mType and moves to
                                    // the tab of the new rule.
                                    getData();
                                } else {
                                    showDialogMain(result.getMsg());
                                }
                            }, error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        showDialogBg(error.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                    );
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getAppUsing(PersonalAppEntity personalAppEntity, int useSeconds) {
        // Loading is shown when the request starts and dismissed in doFinally, so it closes on
        // success and on error. Errors are only printed, and no dialog appears.
        NetServer.getInstance().getAppusingsCurrUse(MyApplication.getMyApplication().getKidId(), personalAppEntity.getPackageName())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                .doFinally(() -> {
                    dismissLoading();
                })
                .to(RxLife.to(this))
                .subscribe(result -> {
                            // Shows the larger of the locally known use time and the server's
                            // current figure, e.g. 1200 and 1500 give 1500.
                            int surplusTime = Math.max(personalAppEntity.getUseTime(), result);
                            NotifyAppTimeTipDialog timeTipDialog = new NotifyAppTimeTipDialog(this);
                            timeTipDialog.setData(surplusTime, useSeconds);
                            timeTipDialog.setOnClickListener(() -> {
                                List<Long> ids = new ArrayList<>();
                                ids.add(personalAppEntity.getMyAppId());
                                // Confirming saves just this app with the requested seconds, the
                                // same call the multi-app path makes directly.
                                editApp(ids, 0, useSeconds, 1);
                            });
                            timeTipDialog.show();
                        }, e -> {
                            e.printStackTrace();
                        }

                );
    }

    /**
     * Created in initView; initData and the select-all and check listeners use it, so it must
     * exist before any data is shown.
     */
    AppListAdapter2 mAppManagerAdapter;

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
