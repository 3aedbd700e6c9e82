/*
 * Mixed helpers for the updater's UI and feature checks. Capability checks read manifest meta-data
 * or version codes of the system updater and app market packages through PackageManager, and fall
 * back to false or zero on any failure. The JSON getters return 0, null or false instead of
 * throwing. Size formatting, rapid-click throttling, rounded outlines, opening a market detail
 * page and RTL wrapping round it out; the click throttle's key and time pair is the only mutable
 * state, and it is guarded by the class lock.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 通用工具类
 *
 */
public class CommonUtils {
    public static final String TAG = "CommonUtils";
    private static final String SYSTEM_APPS_UPDATER_PACKAGE = "com.hihonor.systemappsupdater";
    private static final String SUPPORT_VERSION_KEY = "update_support_version";

    /**
     * isRemindSupported requires a version code strictly above this value; equal is not enough.
     */
    private static final long MIN_REMIND_VERSION_CODE = 160003302L;

    private static final float VERSION_2_THRESHOLD = 2.0f;
    private static final float VERSION_3_THRESHOLD = 3.0f;
    /**
     * 字节数转换成KB的系数
     */
    private static final float FILE_SIZE_KB_IN_BYTES = 1024f;

    /**
     * 字节数转换成MB的系数
     */
    private static final float FILE_SIZE_MB_IN_BYTES = 1048_576;

    /**
     * 字节数转换成GB的系数
     */
    private static final float FILE_SIZE_GB_IN_BYTES = 1024 * 1024 * 1024;
    private static final float VERSION_4_THRESHOLD = 4.0f;
    /**
     * Key and uptime of the most recent click, touched only inside the synchronized
     * checkRapidClick. A time of 0 means no click yet, and the key starts as -1, the same key
     * isRapidClick uses.
     */
    private static int lastClickKey = -1;
    private static long lastClickTime;

    /**
     * Ignores null and logs any close failure instead of throwing, so it can be used in finally
     * blocks without masking an earlier exception.
     */
    public static void closeQuietly(AutoCloseable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable e) {
            Logger.error(TAG, "closeable close error");
        }
    }

    /**
     * This getter and the long, string and boolean ones return 0, null or false for a missing key,
     * a null object or a value JSONObject cannot coerce. getInt and getLong also accept numeric
     * strings such as "42".
     */
    public static int getJsonInt(JSONObject jsonObject, String key) {
        int value = 0;
        try {
            value = jsonObject.getInt(key);
        } catch (Throwable e) {
            // do nothing
        }
        return value;
    }

    public static long getJsonLong(JSONObject jsonObject, String key) {
        long value = 0;
        try {
            value = jsonObject.getLong(key);
        } catch (Throwable e) {
            // do nothing
        }
        return value;
    }

    public static String getJsonString(JSONObject jsonObject, String key) {
        String value = null;
        try {
            value = jsonObject.getString(key);
        } catch (Throwable e) {
            // do nothing
        }
        return value;
    }

    /**
     * The version gates read the system updater package's float meta-data and compare it with >=.
     * A missing package, missing meta-data or a value stored as an integer (written without a
     * decimal point) reads as 0, so every gate then fails. Example: 3.5 passes V2 and V3 but not
     * V4 or V5.
     */
    public static boolean isUpdateSupportedV2(Context context) {
        return getMetaFloat(context, SYSTEM_APPS_UPDATER_PACKAGE, SUPPORT_VERSION_KEY) >= VERSION_2_THRESHOLD;
    }

    public static boolean isUpdateSupportedV3(Context context) {
        return getMetaFloat(context, SYSTEM_APPS_UPDATER_PACKAGE, SUPPORT_VERSION_KEY) >= VERSION_3_THRESHOLD;
    }

    public static boolean isUpdateSupportedV5(Context context) {
        return getMetaFloat(context, SYSTEM_APPS_UPDATER_PACKAGE, SUPPORT_VERSION_KEY) >= 5.0f;
    }

    /**
     * 是否支持提醒能力
     */
    public static boolean isRemindSupported(Context context) {
        try {
            Context applicationContext = context.getApplicationContext();
            PackageInfo systemAppsUpdaterInfo =
                    AppUtils.getPackageInfo2(applicationContext, SYSTEM_APPS_UPDATER_PACKAGE);
            String versionCodeString = AppUtils.getVersionCodeString(systemAppsUpdaterInfo);
            // A missing package gives a null string, and Long.parseLong(null) throws
            // NumberFormatException, which the catch turns into false.
            long version = Long.parseLong(versionCodeString);
            if (version > MIN_REMIND_VERSION_CODE) {
                return true;
            }
        } catch (Throwable th) {
            Logger.errorWithCause(TAG, "updateRemindSupport error", th);
        }
        return false;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * 是否被用户停止
     */
    public static boolean isStoppedByUser2(Context context) {
        try {
            // True only for DISABLED_USER. A plain DISABLED state returns false, and so does an
            // unknown package, whose lookup throws and is caught.
            int appState = context.getPackageManager().getApplicationEnabledSetting(SYSTEM_APPS_UPDATER_PACKAGE);
            return (appState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
        } catch (Throwable th) {
            Logger.error(TAG, "isStoppedByUser() error " + th);
        }
        return false;
    }

    public static boolean isUpdateSupportedV4(Context context) {
        return getMetaFloat(context, SYSTEM_APPS_UPDATER_PACKAGE, SUPPORT_VERSION_KEY) >= VERSION_4_THRESHOLD;
    }

    public static boolean isAppMarketSdkAvailable(Context context) {
        // The app market package must declare integer meta-data update_sdk of at least 1; absent
        // meta-data falls back to 0.
        return getMetaInt(context, "com.hihonor.appmarket", "update_sdk", 0) >= 1;
    }

    public static String formatFileSize(Context context, long fileSize) {
        // Follows the platform's units and locale, so its output can differ from formatSize, which
        // always divides by 1024.
        return Formatter.formatFileSize(context.getApplicationContext(), fileSize);
    }

    public static boolean getMetaBoolean(Context context, String packageName, String key, boolean defaultValue) {
        try {
            // metaData is null when the package declares none; the resulting exception is caught
            // and the default returned.
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            return metaData.getBoolean(key, defaultValue);
        } catch (Throwable e) {
            Logger.errorWithCause(TAG, "getBooleanData error", e);
        }
        return defaultValue;
    }

    public static float getMetaFloat(Context context, String packageName, String key) {
        float value = 0f;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            value = metaData.getFloat(key);
        } catch (Throwable e) {
            Logger.errorWithCause(TAG, "getFloatData error", e);
        }
        return value;
    }

    public static int getMetaInt(Context context, String packageName, String key, int defaultValue) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            return metaData.getInt(key, defaultValue);
        } catch (Throwable e) {
            Logger.errorWithCause(TAG, "getIntData error", e);
        }
        return defaultValue;
    }

    /**
     * Inputs below 10 240 bytes return "0.01 MB". Below 1 GiB the size is divided by 1 048 576
     * with an MB suffix, otherwise by 1 073 741 824 with GB, shown with two decimals and locale
     * symbols. Example: 52 428 800 gives "50.00 MB". A null size throws when unboxed.
     */
    public static String formatSize(Long size) {
        float G_SIZE = FILE_SIZE_GB_IN_BYTES;
        String format = size < G_SIZE ? "%s MB" : "%s GB";
        DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.getDefault()));
        String value = size < 10 * 1024f ? "0.01" :
                df.format(size < G_SIZE ? size / FILE_SIZE_MB_IN_BYTES : size / G_SIZE);
        return String.format(Locale.getDefault(), format, value);
    }

    public static boolean getJsonBoolean(JSONObject jsonObject, String key) {
        boolean value = false;
        try {
            value = jsonObject.getBoolean(key);
        } catch (Throwable e) {
            // do nothing
        }
        return value;
    }

    /**
     * Returns true whenever package info resolves; the version is read only for the log line.
     */
    public static boolean isAppMarketInstalled(Context context) {
        String APP_MARKET_PACKAGE = "com.hihonor.appmarket";
        PackageInfo appMarket = AppUtils.getPackageInfo2(context, APP_MARKET_PACKAGE);
        if (appMarket != null) {
            long version = appMarket.versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version = appMarket.getLongVersionCode();
            }
            Logger.info(TAG, "market version:" + version);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否为快速点击
     *
     * @return true:快速点击，false:不是快速点击
     */
    public static boolean isRapidClick() {
        return checkRapidClick(-1, 1000L);
    }

    public static boolean isRapidClickForKey(int keyId) {
        return CommonUtils.checkRapidClick(keyId, 1000L);
    }

    /**
     * A click is rapid when it has the same key as the previous call and comes less than diffTime
     * ms after it, measured by uptime, which is unaffected by wall-clock changes. Each call
     * records itself, rapid or not, so taps 600 ms apart with diffTime 1000 stay rapid after the
     * first. A different key breaks the chain.
     */
    public static synchronized boolean checkRapidClick(int keyId, long diffTime) {
        boolean isRapidClick = false;
        long now = SystemClock.uptimeMillis();
        long lastTime = lastClickTime;
        if (lastClickKey == keyId && lastTime > 0 && (now - lastTime) < diffTime) {
            isRapidClick = true;
        }
        lastClickTime = now;
        lastClickKey = keyId;
        return isRapidClick;
    }

    /**
     * 设置控件的圆角背景
     *
     * @param view   为需要设置圆角的控件
     * @param radius 为圆角半径
     */
    public static void setRoundedOutline(View view, final int radius) {
        // The outline is recomputed from the view's current size each time it is invalidated, and
        // clipping makes the content follow the rounded corners.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static boolean tryOpenAppMarketDetail(Context context, String pkgName, String pkgLabel, String src) {
        boolean isAppMarketInstalled = isAppMarketInstalled(context);
        if (!isAppMarketInstalled) {
            return false;
        }
        try {
            String packageName = context.getPackageName();
            // pkgName and pkgLabel go into the URI as given, and src + "" writes "null" for a null
            // src.
            String url = String.format("market://details?id=%1$s&appName=%2$s&caller=%3$s&channel=%4$s&sceneType=0401&launch_type=3",
                    pkgName,
                    pkgLabel,
                    packageName, src + "");
            Uri marketUri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector and pinning the package sends the VIEW intent
            // only to the market app. NEW_TASK lets a non-activity context start it. A launch
            // failure, such as no matching activity, returns false.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setPackage("com.hihonor.appmarket");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            Logger.warn(TAG, "trySkipAppMarketDetail() error" + t);
        }
        return false;
    }

    public static String wrapUnicodeIfRtl(final Context context, String content) {
        String result = content;
        try {
            Context appContext = context.getApplicationContext();
            Configuration config = appContext.getResources().getConfiguration();
            // Only the first configured locale decides direction. In RTL layouts the text is
            // wrapped for an RTL context, so embedded left-to-right content keeps its order. LTR
            // locales and failures return the input unchanged.
            Locale locale = config.getLocales().get(0);
            int direction = TextUtils.getLayoutDirectionFromLocale(locale);
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                BidiFormatter formatter = BidiFormatter.getInstance(true);
                result = formatter.unicodeWrap(content);
            }
        } catch (Throwable tr) {
            Logger.error(TAG, "unicodeWrap() error=" + tr);
        }
        return result;
    }
}
