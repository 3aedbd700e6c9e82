/*
 * Bootstraps the Sophix hot-fix library before the app's real Application runs: attachBaseContext
 * calls initSophix, which configures the SophixManager singleton with version, keys, a brand tag
 * and a patch-load callback, then initializes it. When a patch is preloaded but needs a restart,
 * the callback broadcasts its version; the nested stub names MyApplication as the real entry.
 */
package com.melromex.phonemanager.parent.constant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sophix 热修复入口 Application，在 attachBaseContext 中初始化 Sophix。
 */
public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    public void attachBaseContext(Context base) {
        // The base context is attached first because initSophix hands this Application to Sophix
        // through setContext(this).
        super.attachBaseContext(base);
        initSophix();
    }

    private void initSophix() {
        final SophixManager instance = SophixManager.getInstance();
        List<String> tags = new ArrayList<>();
        tags.add(Build.BRAND);// 按手机品牌打标
        instance.setContext(this)
                .setAppVersion("4.8.5")
                .setSecretMetaData("YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_RSA_KEY")
                .setEnableDebug(false)
                .setTags(tags)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 补丁加载回调通知
                    Log.i("MyApplication", "mode:" + mode + "\tcode:" + code + "\tinfo:" + info);
                    // As the log messages state, code 1 means the patch loaded now, while code 12
                    // means it was preloaded and takes effect only after a restart.
                    if (code == 1) {
                        Log.i("MyApplication", "sophix load patch success!");
                    } else if (code == 12) {
                        Log.i("MyApplication", "sophix preload patch success. restart app to make effect.");

                        Intent intent = new Intent("com.melromex.phonemanager.client.rta");
                        // Receivers read the patch version from the handlePatchVersion extra.
                        intent.putExtra("handlePatchVersion", handlePatchVersion);
                        getApplicationContext().sendBroadcast(intent);
                    }
                }).initialize();
    }

    /**
     * 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
     */
    @SophixEntry(MyApplication.class)
    @Keep
    public static class RealApplicationStub {
    }
}
