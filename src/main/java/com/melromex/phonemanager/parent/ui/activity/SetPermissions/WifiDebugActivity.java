package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.InstallTipFragment;
import com.melromex.phonemanager.parent.ui.fragment.wifiDebug.OpenDebugTipFragment;

import app.util.Logger;

/*
 * WiFi调试向导：安装提示 → 开启调试 → 连接IP/端口 → 配对码
 */
public class WifiDebugActivity extends BaseActivity {
    /**
     * The connect and pairing pages start the Kotlin OCR screens, which a javac-only build leaves
     * out, so those two pages are made by class name.
     */
    private static final String PAGES = "com.melromex.phonemanager.parent.ui.fragment.wifiDebug.";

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
     * Page names come from the wizard's fragments. "setOwner" and "testSetting" have no page yet:
     * they run commands on the child phone over ADB.
     */
    public void switchPage(String page) {
        try {
            switch (page) {
                case "openDebugTip":
                    showPage(new OpenDebugTipFragment());
                    break;
                case "connectWifiDebugTip":
                    showPage(PAGES + "ConnectWifiDebugFragment");
                    break;
                case "pairWifiDebugTip":
                    showPage(PAGES + "OcrPairFragment");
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
     * permission page (PermissionGuideFragment). The pairing needs an ADB client, which this tree
     * does not have, so for now it always reports failure.
     */
    public void pairAdb(String ip, String port, String pairCode) {
        showToast(R.string.tip_please_reenter_pairing_code_and_ip_port);
    }

    private void showPage(String className) {
        showPage(getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className));
    }

    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.mFragment, page).commit();
    }
}
