/*
 * Adds device, app and SDK identity values as HTTP headers on an OkHttp request builder.
 * addCommonHeaders is the set AppDetailRequest attaches to its detail query, and addDeviceHeaders
 * builds an x-prefixed set that describes the updater package. Each value is concatenated onto an
 * empty string, so a null returned by a helper is sent as the text "null" rather than causing a
 * failure.
 */
package com.dorbebex.updater.upsdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.dorbebex.updater.upsdk.BuildConfig;
import com.dorbebex.updater.upsdk.util.AppUtils;
import com.dorbebex.updater.upsdk.util.DeviceUtils;
import com.dorbebex.updater.upsdk.util.IdUtils;
import com.dorbebex.updater.upsdk.util.MagicInfo;
import com.dorbebex.updater.upsdk.util.NetworkInfo;

import okhttp3.Request;

public class HeaderParams {
    private static final String TAG = "ParamsUtils";

    public static void addCommonHeaders(Context context, Request.Builder builder) {
        // addHeader appends rather than replaces, so calling this twice on one builder duplicates
        // every header.
        builder.addHeader("androidVersion", "" + DeviceUtils.getOsRelease());
        // apkVer carries the installed version code of the app market package; thirdApkVer below
        // carries the calling app's version code.
        builder.addHeader("apkVer", "" + AppUtils.getVersionCodeString(AppUtils.getPackageInfo2(context, "com.hihonor.appmarket")));
        builder.addHeader("areaId", "" + DeviceUtils.getRegion(context));
        builder.addHeader("model", "" + DeviceUtils.getModel());
        builder.addHeader("sysVersion", "" + DeviceUtils.getRegionCode());
        builder.addHeader("magicSysVersion", "" + MagicInfo.getMagicSysVersion());
        builder.addHeader("thirdApkVer", "" + AppUtils.getVersionCodeString(AppUtils.getPackageInfo2(context, context.getPackageName())));
        builder.addHeader("traceId", "" + IdUtils.getTraceId());
        builder.addHeader("x-uuid", "" + IdUtils.getUdid(context));
        builder.addHeader("unionSdkVer", "" + BuildConfig.versionCode);
        builder.addHeader("unionSdkPkg", "com.dorbebex.updater.upsdk");
        builder.addHeader("thirdPkgName", "" + context.getPackageName());
    }

    /**
     * Suppresses the MissingPermission lint check for this method's calls into the device and
     * network helpers.
     */
    @SuppressLint("MissingPermission")
    public static void addDeviceHeaders(Context context, Request.Builder builder) {
        // groupId and x-inner-name are fixed values. Every other header is read from the helpers
        // each time this method is called.
        builder.addHeader("groupId", "-1");
        builder.addHeader("x-udid", "" + IdUtils.getUdid(context));
        builder.addHeader("x-trace-id", "" + IdUtils.getTraceId());
        builder.addHeader("x-inner-name", "update-sdk");
        builder.addHeader("x-app-pkg", "" + context.getPackageName());
        // The package info for the named updater package is fetched once and used for both the
        // version-name header and the version-code header.
        PackageInfo packageInfo = AppUtils.getPackageInfo2(context, "com.hihonor.systemappsupdater");
        builder.addHeader("x-app-version", "" + AppUtils.getVersionName(packageInfo));
        builder.addHeader("x-app-version-code", "" + AppUtils.getVersionCodeString(packageInfo));
        builder.addHeader("x-android-version", "" + DeviceUtils.getOsRelease());
        builder.addHeader("x-android-version-code", "" + DeviceUtils.getSdkInt());
        builder.addHeader("x-device-model", "" + DeviceUtils.getModel());
        builder.addHeader("x-sys-version", "" + DeviceUtils.getRegionCode());
        builder.addHeader("x-sys-version-ex", "" + MagicInfo.getMagicSysVersion());
        builder.addHeader("x-user-type", "" + MagicInfo.getUserType());
        builder.addHeader("x-device-type", "" + MagicInfo.getDeviceType());
        builder.addHeader("x-country", "" + DeviceUtils.getCountryCode(context));
        builder.addHeader("x-country-num", "" + MagicInfo.getCountryNum());
        builder.addHeader("x-vendor", "" + DeviceUtils.getVendor());
        builder.addHeader("x-network-type", "" + NetworkInfo.getNetworkType(context));
    }
}
