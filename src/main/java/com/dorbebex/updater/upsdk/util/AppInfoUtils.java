/*
 * Decides whether an AppInfo can be fetched as a patch instead of a full package, and reports
 * sizes to match. updateDownloadType makes the decision: it sets downloadType to 1 only after the
 * patch passes field checks, a size check, a URL check and a hash comparison against the installed
 * package, and to 0 otherwise. getDownloadSize and getSizeText then read that type, so they give
 * patch figures only after updateDownloadType has run on the same object.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.model.AppInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class AppInfoUtils {
    private static final String TAG = "AppInfoUtils";

    /**
     * Returns 0 for null. Any non-zero type with patch info present gives the patch size,
     * otherwise the full apk size. Example: apkSize 50 000 000, patchSize 8 000 000 and type 1
     * give 8 000 000.
     */
    public static long getDownloadSize(AppInfo appInfo) {
        if (appInfo == null) {
            return 0;
        }
        if (appInfo.getDownloadType() != 0 && appInfo.getPatchInfo() != null) {
            return appInfo.getPatchInfo().getPatchSize();
        }
        return appInfo.getApkSize();
    }

    /**
     * True only when the forced field is exactly "Y"; null, "y" or any other value gives false. A
     * null appInfo throws.
     */
    public static boolean isNeedUpdate(AppInfo appInfo) {
        return "Y".equals(appInfo.getForced());
    }

    /**
     * Checks the patch fields in a fixed order and logs only the first one that fails; true only
     * when every checked string is non-empty and patchSize is positive.
     */
    private static boolean isValidPatchInfo(AppInfo appInfo) {
        String errorMsg;
        if (appInfo == null) {
            errorMsg = "isValidPathInfo() appInfo is null";
        } else if (appInfo.getPatchInfo() == null) {
            errorMsg = "isValidPathInfo() patchInfo is null";
        } else if (TextUtils.isEmpty(appInfo.getPatchInfo().getPatchPath())) {
            errorMsg = "isValidPathInfo() patchInfo url is null";
        } else if (TextUtils.isEmpty(appInfo.getPatchInfo().getPatchMd5())) {
            errorMsg = "isValidPathInfo() patchInfo signature is null";
        } else if (TextUtils.isEmpty(appInfo.getPatchInfo().getSourceVersionCode())) {
            errorMsg = "isValidPathInfo() patchInfo sourceVersionCode is null";
        } else if (TextUtils.isEmpty(appInfo.getPatchInfo().getPatchUrl())) {
            errorMsg = "isValidPathInfo() patchInfo sourceSignature is null";
        } else if (TextUtils.isEmpty(appInfo.getPatchInfo().getPatchSignature())) {
            errorMsg = "isValidPathInfo() patchInfo targetSignature is null";
        } else if (appInfo.getPatchInfo().getPatchSize() <= 0) {
            errorMsg = "isValidPathInfo() patchInfo size <= 0";
        } else {
            return true;
        }
        Logger.info(TAG, errorMsg);
        return false;
    }

    public static CharSequence getSizeText(final Context context, final AppInfo appInfo) {
        if (appInfo == null) {
            return "";
        }
        if (appInfo.getDownloadType() != 0 && appInfo.getPatchInfo() != null) {
            String totalSizeText;
            String patchSizeText;
            if (appInfo.isInAppMarket()) {
                totalSizeText = CommonUtils.formatSize(appInfo.getApkSize());
                patchSizeText = CommonUtils.formatSize(appInfo.getPatchInfo().getPatchSize());
            } else {
                totalSizeText = CommonUtils.formatFileSize(context, appInfo.getApkSize());
                patchSizeText = CommonUtils.formatFileSize(context, appInfo.getPatchInfo().getPatchSize());
            }
            return SpanUtils.buildSpannedText(patchSizeText + " " + totalSizeText, totalSizeText);
        } else {
            if (appInfo.isInAppMarket()) {
                return CommonUtils.formatSize(appInfo.getApkSize());
            } else {
                return CommonUtils.formatFileSize(context, appInfo.getApkSize());
            }
        }
    }

    /**
     * Sets downloadType in place, and any failing check sets 0 and returns at once. The checks run
     * cheapest first, so the installed file is hashed only after all the others pass.
     */
    public static void updateDownloadType(Context context, AppInfo appInfo) {
        if (appInfo == null) {
            Logger.info(TAG, "updateAppInfoDownloadType() appInfo is null");
            return;
        }

        if (appInfo.getPatchInfo() == null) {
            appInfo.setDownloadType(0);
            return;
        }

        String pkgName = appInfo.getPkgName();
        if (!isValidPatchInfo(appInfo)) {
            appInfo.setDownloadType(0);
            return;
        }

        // The patch must be strictly smaller than the full package: apkSize 100 with patchSize 100
        // is rejected.
        if (appInfo.getApkSize() <= appInfo.getPatchInfo().getPatchSize()) {
            Logger.warn(TAG, "invalid patch size");
            appInfo.setDownloadType(0);
            return;
        }

        if (!isValidUrl(appInfo.getPatchInfo().getPatchPath())) {
            Logger.warn(TAG, "invalid url");
            appInfo.setDownloadType(0);
            return;
        }

        // isValidPatchInfo has already required the compared value to be non-empty, so a null hash
        // (package missing, path unknown or read failure) can never match it.
        String currentFileHash = AppUtils.getInstalledSourceSha256(context, pkgName);
        String sourceSignature = appInfo.getPatchInfo().getPatchUrl();
        if (!Objects.equals(currentFileHash, sourceSignature)) {
            Logger.warn(TAG, "invalid source signature");
            appInfo.setDownloadType(0);
            return;
        }
        appInfo.setDownloadType(1);
    }

    /**
     * Null or empty input returns false before parsing. Otherwise anything java.net.URL accepts
     * passes, which means a scheme it knows; the host is not resolved.
     */
    private static boolean isValidUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }

        try {
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            Logger.errorWithCause(TAG, "isValidUrl: error ", e);
            return false;
        }
    }
}
