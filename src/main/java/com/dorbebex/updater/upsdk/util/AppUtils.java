/*
 * Wraps PackageManager lookups for installed packages and for this app's own components, turning
 * each lookup failure into null, false or 0 instead of an exception. Package info, version code,
 * source path and source file hash chain together: getInstalledSourceSha256 resolves the path
 * through getInstalledSourcePath and hashes that file through FileUtil. The component methods read
 * or write the enabled state of a component class in the calling context's package.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * Flags 0 asks only for basic fields. Any failure, including a package that is not installed,
     * returns null, which getVersionName and getVersionCodeString both accept.
     */
    public static PackageInfo getPackageInfo2(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns "" for missing info; otherwise versionName, which the platform leaves null when the
     * package declares none.
     */
    public static String getVersionName(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return "";
        }
        return packageInfo.versionName;
    }

    /**
     * Returns null for an empty name, an unknown path or any exception, so a caller comparing with
     * Objects.equals sees all of these as a mismatch against a non-null value.
     */
    public static String getInstalledSourceSha256(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            String sourceFilePath = getInstalledSourcePath(context, packageName);
            if (TextUtils.isEmpty(sourceFilePath)) {
                Logger.info(TAG, "getInstalledAppSourceFileSha256: path is null");
                return null;
            }
            return FileUtil.getFileHashByPath(sourceFilePath);
        } catch (Throwable e) {
            Logger.error(TAG, "getInstalledAppSourceFileSha256 error " + e);
            return null;
        }
    }

    /**
     * Returns null for missing info. Below API 28 it reads the int versionCode; from 28 on it
     * reads getLongVersionCode, whose upper 32 bits hold versionCodeMajor, so the two branches can
     * differ for the same package.
     */
    public static String getVersionCodeString(PackageInfo pkgInfo) {
        if (pkgInfo == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 28) {
            return String.valueOf(pkgInfo.versionCode);
        } else {
            return String.valueOf(pkgInfo.getLongVersionCode());
        }
    }

    /**
     * sourceDir is the path of the base APK only; split APKs are not included.
     */
    public static String getInstalledSourcePath(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            return applicationInfo.sourceDir;
        } catch (Throwable e) {
            Logger.error(TAG, "getInstalledAppSourceFilepath error " + e);
            return null;
        }
    }

    /**
     * Only the explicit ENABLED state counts. DEFAULT, meaning the manifest setting applies,
     * returns false even when the manifest enables the component.
     */
    public static boolean isComponentEnabled(final Context context, final Class<?> cls) {
        if (context == null) {
            Logger.warn(TAG, "getComponentEnabledSetting context is null");
            return false;
        }

        if (cls == null) {
            Logger.warn(TAG, "getComponentEnabledSetting cls isEmpty");
            return false;
        }
        boolean isEnabled = false;
        try {
            ComponentName componentName = new ComponentName(context, cls);
            int result = context.getPackageManager().getComponentEnabledSetting(componentName);
            isEnabled = (result == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        } catch (Throwable e) {
            Logger.error(TAG, "getComponentEnabledSetting error" + e);
        }
        Logger.info(TAG, "getComponentEnabledSetting isEnabled=" + isEnabled);
        return isEnabled;
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range input, e.g. "12a" or
     * "9223372036854775808", so a result of 0 cannot be told apart from a parsed "0".
     */
    public static long parseLongSafe(String str) {
        long num = 0;
        try {
            num = Long.parseLong(str);
        } catch (Throwable e) {
            Logger.warn(TAG, "parseLong error " + str);
        }
        return num;
    }

    /**
     * Writes ENABLED or DISABLED explicitly, never DEFAULT. DONT_KILL_APP keeps the running
     * process alive across the change. Returns true once the call returns without throwing.
     */
    public static boolean setComponentEnabled(final Context context, final Class<?> cls, boolean isEnabled) {
        if (context == null) {
            Logger.warn(TAG, "setComponentEnabledSetting context is null");
            return false;
        }

        if (cls == null) {
            Logger.warn(TAG, "setComponentEnabledSetting cls isEmpty");
            return false;
        }

        try {
            Logger.info(TAG, "setComponentEnabledSetting cls=" + cls + ",isEnabled=" + isEnabled);
            ComponentName componentName = new ComponentName(context, cls);
            int valueToSet = isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            context.getPackageManager().setComponentEnabledSetting(componentName, valueToSet, PackageManager.DONT_KILL_APP);
            return true;
        } catch (Throwable e) {
            Logger.error(TAG, "setComponentEnabledSetting error" + e);
            return false;
        }
    }
}
