package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.adb.AdbConnection;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.ConnectWifiDebugFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.InstallTipFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.OcrPairFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.OpenDebugTipFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.PermissionGuideFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.SetOwnerFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.TestSettingsFragment;

import app.util.Logger;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/*
 * WiFi调试向导：安装提示 → 开启调试 → 连接IP/端口 → 配对码 → 设置权限（设备所有者 / 体验设置）
 */
public class WifiDebugActivity extends BaseActivity {
    /** The control app on the child phone, whose permissions the wizard sets. */
    public static final String CONTROL_APP = "com.melromex.phonemanager.client";

    /** The ADB connection to the child phone: the wizard pairs it, the permission pages send commands over it. */
    public final AdbConnection adb = new AdbConnection();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_wifi_debug);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_wifi_debug);
            setBackButton();
            MyApplication.getMyApplication().addActivity(this);
            showPage(new InstallTipFragment());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Page names come from the wizard's fragments. "setOwner" and "testSetting" run commands on the
     * child phone over ADB.
     */
    public void switchPage(String page) {
        try {
            switch (page) {
                case "openDebugTip":
                    showPage(new OpenDebugTipFragment());
                    break;
                case "connectWifiDebugTip":
                    showPage(new ConnectWifiDebugFragment());
                    break;
                case "pairWifiDebugTip":
                    showPage(new OcrPairFragment());
                    break;
                case "setOwner":
                    showPage(new SetOwnerFragment());
                    break;
                case "testSetting":
                    showPage(new TestSettingsFragment());
                    break;
                case "toKefu":
                    //客服
                    startActivity(new Intent(this, MineKefuActivity.class));
                    break;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Pairs with the child phone's wireless debugging; on success the wizard goes on to the
     * permission page (PermissionGuideFragment).
     */
    public void pairAdb(String ip, String port, String pairCode) {
        Observable.fromCallable(() -> adb.pair(ip, port, pairCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(paired -> {
                    if (paired) {
                        showPage(new PermissionGuideFragment());
                    } else {
                        showToast(R.string.tip_please_reenter_pairing_code_and_ip_port);
                    }
                }, e -> showToast(R.string.tip_please_reenter_pairing_code_and_ip_port));
    }

    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.mFragment, page).commit();
    }
}
