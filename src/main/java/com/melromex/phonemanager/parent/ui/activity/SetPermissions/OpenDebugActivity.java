package com.melromex.phonemanager.parent.ui.activity.SetPermissions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.NewWebviewActivity;

import app.util.Logger;

/*
 * 开启调试：设置教程 / WiFi调试 / OTG调试
 */
public class OpenDebugActivity extends BaseActivity {
    @BindView(R.id.llSettingTutorial)
    LinearLayout llSettingTutorial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_open_debug);
            ButterKnife.bind(this);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_wifi_debugging);
            setBackButton();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @OnClick({R.id.llSettingTutorial, R.id.llWifiDebug, R.id.llOtgDebug})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSettingTutorial: {
                //设置教程：按孩子手机型号打开H5引导
                if (showInstallTip()) {
                    return;
                }
                KidInfoEntity kid = MyApplication.getMyApplication().getKidInfoEntity();
                Intent intent = new Intent(this, NewWebviewActivity.class);
                intent.putExtra("showToolbar", true);
                intent.putExtra("url", "https://parent-h5.example/download?mobile=" + kid.deviceInfo.model.split("\\|")[0] + "&level=low");
                startActivity(intent);
            }
            break;
            case R.id.llWifiDebug:
                //安卓11及以上：WiFi无线调试
                startActivity(new Intent(this, WifiDebugActivity.class));
                break;
            case R.id.llOtgDebug:
                //安卓11以下：OTG/ADB
                startActivity(new Intent(this, AdbPermissionActivity.class));
                break;
        }
    }
}
