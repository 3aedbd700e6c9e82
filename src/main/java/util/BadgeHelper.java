package util;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.util.BrandUtils;

/**
 * Shows a count on the app's launcher icon. Only Huawei and Honor launchers offer this (through
 * their badge provider); on other devices nothing happens.
 */
public class BadgeHelper {

    public static void updateBadge(Activity activity, Integer count) {
        if (!BrandUtils.isHuawei()) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", activity.getPackageName());
        extra.putString("class", activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        extra.putInt("badgenumber", count);
        activity.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
    }
}
