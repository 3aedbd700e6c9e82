package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import android.content.Intent;
import android.os.Bundle;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;

import app.util.Logger;

/*
 * 安卓11以下的孩子手机：用OTG线连接，通过ADB设置权限（引导页）
 */
public class AdbPermissionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_adb_permission);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_adb_version);
            setBackButton();
            findViewById(R.id.tvTokefu).setOnClickListener(v -> startActivity(new Intent(this, MineKefuActivity.class)));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
