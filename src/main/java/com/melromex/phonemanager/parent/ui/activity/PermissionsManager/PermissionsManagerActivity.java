/*
 * Parent-side settings screen that shows and changes restrictions on the selected child's phone:
 * location, hotspot, new app downloads, offline lock, usage reminder, host pairing and find-phone.
 * Each onResume calls getData, which loads the permission list from the server, or from a bundled
 * demo JSON when nobody is logged in. initData then matches each entry by powerName, writes its
 * label and keeps its id in a field. Taps reach onClick, which checks the guardian role and access
 * code "1005". It then either opens a ControlDisableDialog whose choice is sent through
 * editPermission, or starts a detail or web screen. A successful edit calls getData again, so the
 * labels are rebuilt from the server's reply.
 */
package com.melromex.phonemanager.parent.ui.activity.PermissionsManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PermissionEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.BlackAppManager.BlackAppManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.NetworkBlackManager.NetworkManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.NewWebviewActivity;
import com.melromex.phonemanager.parent.ui.view.ControlDisableDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PermissionsManagerActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llNetwork, llIos;
    /**
     * Server ids of each permission entry. Each stays 0 until initData meets the entry with the
     * matching powerName, and onClick sends it back through editPermission.
     */
    private long hotId = 0;
    private long allowHostPairingId = 0;
    private long findPhoneId= 0;
    private TextView tvHot;
    private TextView tvApp;
    private TextView tvAllowHostPairing;
    private long appId = 0;
    private TextView tvPosition;
    private long positionId = 0;
    private TextView tvLock;
    private TextView tvUseTip;
    private TextView tvFindPhone;

    private long lockId = 0;
    /**
     * The "off-line-lock" entry kept by initData. It stays null until such an entry is seen, and
     * initData skips it for iOS children; onClick for llLock reads its offlineTime.
     */
    private PermissionEntity permissionEntity;

    /**
     * The "powerTimeLock" entry and its userTime in minutes, both set by initData and forwarded to
     * PermissionsUseActivity from onClick.
     */
    private PermissionEntity useTipEntity = null;
    private int useTime = 0;
    private List<PermissionEntity> permissionEntityList = new ArrayList<>();
    /**
     * Set on every onResume. onDestroy and the llLock and llUseTip taps subtract it from the
     * current time and divide by 1000 to report whole seconds on the page.
     */
    private long pageViewTime = 0;

    /**
     * Sets up the toolbar and layout before initView, because initView looks up views in the
     * layout set here. Any exception is logged rather than thrown, so the activity still opens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_permissions_manager);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_permission_settings);
            setBackButton();

            initView();
            showDemoView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Binds the row views and then applies the iOS or Android styling. It must run after
     * setContentView, or findViewById returns nothing to style.
     */
    private void initView() {
        tvHot = findViewById(R.id.tvHot);
        tvApp = findViewById(R.id.tvApp);
        tvPosition = findViewById(R.id.tvPosition);
        tvLock = findViewById(R.id.tvLock);
        tvUseTip = findViewById(R.id.tvUseTip);
        tvAllowHostPairing = findViewById(R.id.tvAllowHostPairing);
        tvFindPhone = findViewById(R.id.tvFindPhone);
        llNetwork = findViewById(R.id.llNetwork);
        llIos = findViewById(R.id.llIos);
        updateView();
    }

    /**
     * True only when a user is logged in and the stored child's deviceInfo.model contains the
     * upper-case text "IOS". A missing child, missing deviceInfo or empty model gives false, so
     * demo mode is styled and handled as Android.
     */
    private boolean isIos() {
        if (!MyApplication.getMyApplication().islogin()) {
            return false;
        }
        if (MyApplication.getMyApplication().getKidInfoEntity() == null) {
            return false;
        }
        if (MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.model)) {
            return false;
        }
        if (MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.model.contains("IOS")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For iOS children the lock, usage-tip and hotspot rows are greyed out, given the android-only
     * tip and llIos is shown. initData skips those three entries for iOS, so the tip text is not
     * overwritten later. The Android branch only resets colours, including the position row.
     */
    private void updateView() {
        if (isIos()) {
            tvLock.setTextColor(getResources().getColor(R.color.text_color_3));
            tvLock.setText(R.string.tip_only_effective_for_android);
            tvUseTip.setTextColor(getResources().getColor(R.color.text_color_3));
            tvUseTip.setText(R.string.tip_only_effective_for_android);
            tvHot.setTextColor(getResources().getColor(R.color.text_color_3));
            tvHot.setText(R.string.tip_only_effective_for_android);
            llIos.setVisibility(View.VISIBLE);
        } else {
            tvLock.setTextColor(getResources().getColor(R.color.text_color_1));
            tvUseTip.setTextColor(getResources().getColor(R.color.text_color_1));
            tvHot.setTextColor(getResources().getColor(R.color.text_color_1));
            tvPosition.setTextColor(getResources().getColor(R.color.text_color_1));
        }
    }

    /**
     * Reloading on every resume means changes made on PermissionsOfflineActivity or
     * PermissionsUseActivity show up when the user comes back.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            getData();
            pageViewTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @SuppressLint("CheckResult")
    private void getData() {
        try {
            if (isLogin()) {
                // The server is told 1 for iOS and 0 otherwise. The flag comes from getModel(),
                // not from isIos(), so the two checks read different sources.
                int isIos = 0;
                if (MyApplication.getMyApplication().getModel().contains("IOS")) {
                    isIos = 1;
                }
                NetServer.getInstance()
                        .permissionList(isIos, MyApplication.getMyApplication().getKidId())
                        .doOnSubscribe(
                                disposable -> {
                                    // The loading dialog opens when the request is subscribed.
                                    // doFinally closes it on both success and error.
                                    showLoading(getString(R.string.str_loading));
                                })
                        .doFinally(() -> {
                            dismissLoading();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(
                                list -> {
                                    initData(list);
                                },
                                throwable -> {
                                    try {
                                        // A ParseException carries a message that is shown as is.
                                        // Any other failure gets the generic network-retry text.
                                        if (throwable instanceof ParseException) {
                                            showDialogBg(throwable.getMessage());
                                        } else {
                                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                                        }
                                    } catch (Exception e) {
                                        Logger.logException(e);
                                    }
                                });
                // This runs right after subscribing, not after the response. The network row is
                // hidden whenever the child's device is not marked enterprise (isEnterprise != 1).
                if (MyApplication.getMyApplication().getKidInfoEntity().deviceInfo.isEnterprise != 1) {
                    llNetwork.setVisibility(View.GONE);
                }
            } else {
                // Demo path: the bundled asset is parsed with a TypeToken so Gson builds a List of
                // PermissionEntity and not of raw maps.
                String dataStr = FileUtils2.readAsset("temp/demo_permission.json");
                Logger.logDebug("XXXXXXXXXX", dataStr);
                List<PermissionEntity> list = new Gson().fromJson(dataStr, new TypeToken<List<PermissionEntity>>() {
                }.getType());
                initData(list);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Each entry goes through two switches in turn. The first lifts restrictions the user has no
     * access to keep; the second updates the labels and stores the ids. Unknown powerName values
     * match no case and are ignored.
     */
    private void initData(List<PermissionEntity> list) {
        for (int index = 0; index < list.size(); index++) {
            switch (list.get(index).powerName) {
                // For location, hotspot and new-app-download, a nonzero isAllow means the
                // restriction is on. Without access "1005" it is switched off through
                // editPermission(id, 0), whose success reruns getData and so initData with the new
                // list.
                case "device_traces": {
                    long id = list.get(index).id;
                    if (list.get(index).isAllow != 0) {
                        if (!isHasAccess("1005", "")) {
                            editPermission(id, 0);
                        }
                    }
                    break;
                }
                case "mobile_hotspot": {
                    long id = list.get(index).id;
                    if (list.get(index).isAllow != 0) {
                        if (!isHasAccess("1005", "")) {
                            editPermission(id, 0);
                        }
                    }
                    break;
                }
                case "new_app_download": {
                    long id = list.get(index).id;
                    if (list.get(index).isAllow != 0) {
                        if (!isHasAccess("1005", "")) {
                            editPermission(id, 0);
                        }
                    }
                    break;
                }
            }
            switch (list.get(index).powerName) {
                case "device_traces": {
                    positionId = list.get(index).id;
                    if (list.get(index).isAllow == 0) {
                        tvPosition.setText(R.string.str_close);
                    } else {
                        tvPosition.setText(R.string.action_open);
                    }
                    break;
                }
                case "new_app_download": {
                    appId = list.get(index).id;
                    if (list.get(index).isAllow == 0) {
                        tvApp.setText(R.string.action_direct_use);
                    } else {
                        tvApp.setText(R.string.str_forbid_use);
                    }
                    break;
                }
                // Inside this switch, continue moves straight to the next list entry. For iOS
                // children the usage-tip label therefore keeps the android-only text set by
                // updateView.
                case "powerTimeLock": {
                    if (isIos()) {
                        continue;
                    }
                    useTipEntity = list.get(index);
                    useTime = list.get(index).userTime;
                    // userTime is in minutes, and 0 or anything above 60 shows "do not remind".
                    // Otherwise it is split into hours and minutes, with zero parts left out. 45
                    // gives h=0, m=45, so only "45" plus the minutes string; 60 gives h=1, m=0, so
                    // only "1" plus the hour string.
                    if (useTipEntity.userTime == 0 || useTipEntity.userTime > 60) {
                        tvUseTip.setText(R.string.action_do_not_remind);
                    } else {
                        int h, m;
                        h = list.get(index).userTime / 60;
                        m = list.get(index).userTime % 60;
                        tvUseTip.setText(((h == 0 ? "" : (h + getString(R.string.selectusetime_dlg_str_001))) + (m == 0 ? "" : (m + getString(R.string.str_minutes)))));
                    }
                    break;
                }
                case "off-line-lock": {
                    if (isIos()) {
                        continue;
                    }
                    lockId = list.get(index).id;
                    int offlineTime = list.get(index).offlineTime;

                    permissionEntity = list.get(index);
                    // The values 0, 24, 48 and 72 all count as no lock. For the nonzero ones
                    // editOfflineTime is called, and the cached entry is set to 0 so
                    // PermissionsOfflineActivity receives 0. Any other value is divided by 60 for
                    // display, so 1800 shows as 30 followed by the minute string.
                    if (offlineTime == 0 || offlineTime == 24 || offlineTime == 48 || offlineTime == 72) {
                        if (offlineTime != 0) {
                            editOfflineTime();
                        }
                        permissionEntity.offlineTime = 0;
                        tvLock.setText(R.string.action_do_not_lock_screen);
                    } else {
                        tvLock.setText(((offlineTime / 60) + getString(R.string.str_min)));
                    }
                    break;
                }
                // Hotspot label: isAllow 0 shows "allow open", anything else shows "forbid start".
                // Skipped for iOS, like the lock and usage-tip entries.
                case "mobile_hotspot": {
                    if (isIos()) {
                        continue;
                    }
                    hotId = list.get(index).id;
                    if (list.get(index).isAllow == 0) {
                        tvHot.setText(R.string.str_allow_open);
                    } else {
                        tvHot.setText(R.string.str_forbid_start);
                    }
                    break;
                }
                // Find-phone and host pairing use the same 0 / nonzero mapping as hotspot but are
                // shown for iOS children too.
                case "findPhone": {
                    findPhoneId = list.get(index).id;
                    if (list.get(index).isAllow == 0) {
                        tvFindPhone.setText(R.string.str_allow_open);
                    } else {
                        tvFindPhone.setText(R.string.str_forbid_start);
                    }
                    break;
                }
                case "allowHostPairing": {
                    allowHostPairingId = list.get(index).id;
                    if (list.get(index).isAllow == 0) {
                        tvAllowHostPairing.setText(R.string.str_allow_open);
                    } else {
                        tvAllowHostPairing.setText(R.string.str_forbid_start);
                    }
                    break;
                }
            }
        }
    }

    // Intentionally does nothing.
    private void editOfflineTime() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports how long the page was open, in seconds since the last onResume.
        EventTracker.trackPageTime(this, "权限设置", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

    @Override
    public void onClick(View view) {
        try {
            KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            // A parentRole of 2 gets a toast and nothing else, before the access check runs.
            if (kidInfo != null && kidInfo.parentRole == 2) {
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // Every row below needs access "1005". Without it no branch runs, and isHasAccess is
            // given the VIP-expired message.
            if (isHasAccess("1005", getString(R.string.tip_vip_expired_cannot_use_one_click_lock_invite_friends_spaced))) {
                if (view.getId() == R.id.llAllowHostPairing) {
                    //防止被主机恢复
                    ControlDisableDialog controlDisableDialog = new ControlDisableDialog(this);
                    // The checkbox starts checked when the current label does not contain the
                    // "forbid" text, meaning pairing is allowed. Confirming checked sends 0 and
                    // unchecked sends 1, matching initData's reading of isAllow.
                    controlDisableDialog.initCheckBox(!tvAllowHostPairing.getText().toString().contains(getString(R.string.str_forbid))).setTip(getString(R.string.msg_prevent_child_restore_via_computer)).setOnClickListener((isCheck) -> {
                        if (isCheck) {
                            editPermission(allowHostPairingId, 0);
                        } else {
                            editPermission(allowHostPairingId, 1);
                        }
                    }).showM(findViewById(R.id.content), getString(R.string.permissionsmanager_act_str_001), getString(R.string.str_allow_open), getString(R.string.str_forbid_start));
                } else if (view.getId() == R.id.llFindPhone) {
                    ControlDisableDialog controlDisableDialog = new ControlDisableDialog(this);
                    controlDisableDialog.initCheckBox(!tvFindPhone.getText().toString().contains(getString(R.string.str_forbid))).setTip(getString(R.string.msg_prevent_child_restore_via_find_my_phone)).setOnClickListener((isCheck) -> {
                        if (isCheck) {
                            editPermission(findPhoneId, 0);
                        } else {
                            editPermission(findPhoneId, 1);
                        }
                    }).showM(findViewById(R.id.content), getString(R.string.action_find_my_phone), getString(R.string.str_allow_open), getString(R.string.str_forbid_start));
                } else if (view.getId() == R.id.llAppBlack) {
                    if (isIos()) {
                        Intent intent = new Intent(this, NewWebviewActivity.class);
                        // For iOS children this row opens the shop web page instead of the
                        // blacklist screen.
                        intent.putExtra("url", "https://parent-h5.example/shop?mobile=IOS");
                        startActivity(intent);
                        return;
                    }
                    // When logged in, the app blacklist needs an enterprise device. In demo mode
                    // islogin() is false, so kidInfo is never read and the blacklist screen opens.
                    if ((MyApplication.getMyApplication().islogin() && kidInfo.deviceInfo.isEnterprise != 1)
                            || isIos()) {
                        showDialogMain(getString(R.string.tip_child_phone_model_not_support_app_blacklist));
                        return;
                    }
                    startActivity(new Intent(this, BlackAppManagerActivity.class));
                } else if (view.getId() == R.id.lNetwork) {
                    // When logged in, the website blacklist needs an enterprise device whose model
                    // starts with HONOR, HUAWEI or OPPO. Failing either check shows the
                    // not-supported dialog; demo mode skips the check.
                    if (MyApplication.getMyApplication().islogin() && (kidInfo.deviceInfo.isEnterprise != 1 || (!kidInfo.deviceInfo.model.startsWith("HONOR") && !kidInfo.deviceInfo.model.startsWith("HUAWEI") && !kidInfo.deviceInfo.model.startsWith("OPPO")))) {
                        showDialogMain(getString(R.string.tip_child_phone_model_not_support_website_blacklist_suggest_custom_phone_spaced));
                        return;
                    }
                    startActivity(new Intent(this, NetworkManagerActivity.class));
                } else if (view.getId() == R.id.llHot) {
                    if (isIos()) {
                        Intent intent = new Intent(this, NewWebviewActivity.class);
                        intent.putExtra("url", "https://parent-h5.example/shop?mobile=IOS");
                        startActivity(intent);
                        return;
                    }
                    ControlDisableDialog controlDisableDialog = new ControlDisableDialog(this);
                    // Same allowed/forbidden checkbox mapping as host pairing; the confirm click
                    // is also sent to EventTracker.
                    controlDisableDialog.initCheckBox(!tvHot.getText().toString().contains(getString(R.string.str_forbid))).setTip(getString(R.string.msg_prevent_child_open_hotspot_for_other_devices)).setOnClickListener((isCheck) -> {
                        EventTracker.trackClick(PermissionsManagerActivity.this, "确定", "权限设置页面");
                        if (isCheck) {
                            editPermission(hotId, 0);
                        } else {
                            editPermission(hotId, 1);
                        }
                    }).showM(findViewById(R.id.content), getString(R.string.label_child_phone_hotspot), getString(R.string.str_allow_open), getString(R.string.str_forbid_start));
                } else if (view.getId() == R.id.llApp) {
                    ControlDisableDialog controlDisableDialog = new ControlDisableDialog(this);
                    // Checked, meaning the label lacks "forbid", sends 0 so new apps can be used
                    // directly; unchecked sends 1.
                    controlDisableDialog.initCheckBox(!tvApp.getText().toString().contains(getString(R.string.str_forbid))).setTip(getString(R.string.msg_prevent_child_new_app_download_unmanaged)).setOnClickListener((isCheck) -> {
                        if (isCheck) {
                            editPermission(appId, 0);
                        } else {
                            editPermission(appId, 1);
                        }
                    }).showM(findViewById(R.id.content), getString(R.string.label_child_new_downloaded_app), getString(R.string.action_direct_use), getString(R.string.str_forbid_use));
                } else if (view.getId() == R.id.llPosition) {
                    ControlDisableDialog controlDisableDialog = new ControlDisableDialog(this);
                    // Reversed compared with the other rows: the box starts checked when the label
                    // shows "open", meaning the restriction is on. Checked sends 1 and unchecked
                    // sends 0.
                    controlDisableDialog.initCheckBox(tvPosition.getText().toString().contains(getString(R.string.action_open))).setTip(getString(R.string.msg_some_phones_cannot_prevent_close_location_auto_lock_explain)).setOnClickListener((isCheck) -> {
                        EventTracker.trackClick(PermissionsManagerActivity.this, "确定", "权限设置页面");
                        if (isCheck) {
                            editPermission(positionId, 1);
                        } else {
                            editPermission(positionId, 0);
                        }
                    }).showM(findViewById(R.id.content), getString(R.string.label_forbid_child_close_location), getString(R.string.action_open), getString(R.string.label_closed_child_close_location_not_restricted));
                } else if (view.getId() == R.id.llLock) {
                    if (isIos()) {
                        Intent intent = new Intent(this, NewWebviewActivity.class);
                        intent.putExtra("url", "https://parent-h5.example/shop?mobile=IOS");
                        startActivity(intent);
                        return;
                    }
                    // The page time is recorded under this row's label before leaving for the
                    // detail screen.
                    EventTracker.trackPageTime(this, "权限设置", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_offline_lock_screen));
                    Intent intent = new Intent(this, PermissionsOfflineActivity.class);
                    intent.putExtra("id", lockId);
                    // Sends the cached offlineTime, already reset to 0 by initData for the no-lock
                    // values.
                    intent.putExtra("offlineTime", permissionEntity.offlineTime);
                    startActivity(intent);
                } else if (view.getId() == R.id.llUseTip) {
                    if (isIos()) {
                        Intent intent = new Intent(this, NewWebviewActivity.class);
                        intent.putExtra("url", "https://parent-h5.example/shop?mobile=IOS");
                        startActivity(intent);
                        return;
                    }
                    EventTracker.trackPageTime(this, "权限设置", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_continuous_usage_reminder));
                    Intent intent = new Intent(this, PermissionsUseActivity.class);
                    // PermissionsUseActivity gets the entry id, the minutes and the whole entry as
                    // JSON built by Gson.
                    intent.putExtra("id", useTipEntity.id);
                    intent.putExtra("time", useTime);
                    intent.putExtra("jsonData", new Gson().toJson(useTipEntity));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Unlike the other handlers, exceptions here are printed to the stack trace instead of
            // going through Logger.
            e.printStackTrace();
        }
    }

    /**
     * Sends the new value for one permission id, 0 or 1 as chosen by the callers. Nothing is sent
     * when isLoginDialog() returns false.
     */
    @SuppressLint("CheckResult")
    private void editPermission(long id, int type) {
        try {
            if (!isLoginDialog()) {
                return;
            }
            NetServer.getInstance()
                    .editPermission(id, type, null, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(
                            s -> {
                                // On success, getData reloads the whole list, so every label and
                                // stored id is rebuilt, not just the edited one.
                                showToast(R.string.status_modify_success);
                                getData();
                            },
                            throwable -> {
                                try {
                                    // Errors are shown the same way as in getData: the server's
                                    // ParseException message, or the generic network-retry text.
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(((ParseException) throwable).getMessage());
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
}
