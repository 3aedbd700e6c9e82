/*
 * Finds out whether a newer version of the host app is available and later drives the update
 * prompt for it. A check runs on ExecutorPool and asks the app-market content provider, falling
 * back to AppDetailRequest, or asks SystemUpdaterRequest. It caches the winning AppInfo in a
 * static field and reports an AppResponseInfo to a Callback. A matching handleUpdateWith* call
 * must come after that check, because it reads the cached marketAppInfo or systemAppInfo. It
 * throttles calls through lastRequestTime and loading, validates the context and the result, then
 * shows a dialog on the main thread or ends the interaction with a 30xx status.
 */
package com.dorbebex.updater.upsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.api.AppResponseInfo;
import com.dorbebex.updater.upsdk.api.Callback;
import com.dorbebex.updater.upsdk.api.InteractionCallback;
import com.dorbebex.updater.upsdk.api.UpdateListener;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.dorbebex.updater.upsdk.model.AppInfoData;
import com.dorbebex.updater.upsdk.model.AppPatchInfo;
import com.dorbebex.updater.upsdk.request.AppDetailRequest;
import com.dorbebex.updater.upsdk.request.SystemUpdaterRequest;
import com.dorbebex.updater.upsdk.util.AppInfoUtils;
import com.dorbebex.updater.upsdk.util.AppUtils;
import com.dorbebex.updater.upsdk.util.CommonUtils;
import com.dorbebex.updater.upsdk.util.DialogManager;
import com.dorbebex.updater.upsdk.util.ExecutorPool;
import com.dorbebex.updater.upsdk.util.JsonKit;
import com.dorbebex.updater.upsdk.util.Logger;
import com.dorbebex.updater.upsdk.util.MainThreadUtils;
import com.dorbebex.updater.upsdk.util.NetworkInfo;
import com.dorbebex.updater.upsdk.util.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Holds only static state, so every caller and worker thread shares the cached app info, the
 * throttle fields and the last dialog.
 */
public class UpdateUtils {
    private static final String TAG = "UpdateSDKImpl";

    /**
     * Last result of the app-market check. handleMarketAppInfo sets it on success and each failed
     * market check sets it to null. handleUpdateWithAppMarket reads it.
     */
    private static AppInfo marketAppInfo;

    /**
     * Last result of the system-updater check, set and cleared by doCheckUpdateFromSystemUpdater
     * and read by handleUpdateWithSystemUpdater.
     */
    private static AppInfo systemAppInfo;

    /**
     * Last status pushed through setUpdateStatus. It stays -1 until then, and isInProgressStatus
     * treats -1 as not in progress.
     */
    private static volatile int updateStatus = -1;

    /**
     * Version code string of the update in progress. isUpdatingVersion compares it by exact string
     * equality.
     */
    private static volatile String updatingVersion;

    /**
     * 最小请求间隔
     */
    private static final int MIN_REQUEST_INTERVAL = 1000;

    /**
     * loading 状态下的最小请求间隔
     */
    private static final int MAX_REQUEST_INTERVAL = 5000;

    /**
     * 模态交互loading
     */
    public static volatile boolean loading;

    /**
     * 模态交互上次请求时间
     */
    public static volatile long lastRequestTime;

    /**
     * Weak reference to the last dialog shown, so showDialog can dismiss it before showing a new
     * one without keeping it reachable.
     */
    private static WeakReference<Dialog> dialogRef;

    /**
     * Returns true when the data must be rejected and false only when the first entry is strictly
     * newer than localVersion; only index 0 is looked at. For example, local 100 with remote "101"
     * returns false (update found), while remote "100" logs "newVerCode=100 localVersion=100" and
     * returns true.
     */
    private static boolean checkAppInfoData(AppInfoData appInfoData, long localVersion) {
        String message;
        if (null == appInfoData) {
            message = "appInfoData is null";
        } else if (null == appInfoData.getData()) {
            message = "appInfoData data is null";
        } else if (appInfoData.getData().isEmpty()) {
            message = "appInfoData data is empty";
        } else {
            String verCodeStr = appInfoData.getData().get(0).getVersionCode();
            if (TextUtils.isEmpty(verCodeStr)) {
                message = "appInfoData verCode is empty";
            } else {
                long newVerCode = AppUtils.parseLongSafe(verCodeStr);
                if (localVersion >= newVerCode) {
                    message = "newVerCode=" + newVerCode + " localVersion=" + localVersion;
                } else {
                    return false;
                }
            }
        }
        // Each rejection reason reaches here and is logged once before returning true.
        Logger.info(TAG, message);
        return true;
    }

    @SuppressLint("MissingPermission")
    public static void checkUpdateFromAppMarket(final Context context, final Callback callback) {
        Logger.info(TAG, "checkUpdateFromAppMarket " + BuildConfig.versionCode + ", open");
        if (null == context || null == context.getApplicationContext()) {
            Logger.warn(TAG, "context is invalid");
            if (null != callback) {
                callback.onCall(new AppResponseInfo(2));
            }
            return;
        }

        ExecutorPool.execute(() -> doCheckUpdateFromAppMarket(context, callback));
    }

    @SuppressLint("MissingPermission")
    public static void checkUpdateFromSystemUpdater(final Context context, final Callback callback) {
        Logger.info(TAG, "checkUpdateFromSystemUpdater " + BuildConfig.versionCode + ", open");
        if (null == context || null == context.getApplicationContext()) {
            Logger.warn(TAG, "context is invalid");
            if (null != callback) {
                callback.onCall(new AppResponseInfo(2));
            }
            return;
        }

        ExecutorPool.execute(() -> doCheckUpdateFromSystemUpdater(context, callback));
    }

    /**
     * Builds an AppInfo from the provider's JSON and marks it as coming from the app market. Any
     * parse failure, including a null or malformed resultData, is only logged, so the caller gets
     * a partly or wholly empty AppInfo and never null.
     */
    private static AppInfo parseAppInfo(String resultData) {
        AppInfo appInfo = new AppInfo();
        try {
            JSONObject jo = new JSONObject(resultData);
            appInfo.setAppName(JsonKit.getString(jo, "appName"));
            appInfo.setPkgName(JsonKit.getString(jo, "pkgName"));
            appInfo.setVersionCode(JsonKit.getString(jo, "versionCode"));
            appInfo.setVersionName(JsonKit.getString(jo, "versionName"));
            appInfo.setIconAddr(JsonKit.getString(jo, "iconAddr"));
            appInfo.setDesc(JsonKit.getString(jo, "desc"));
            appInfo.setApkSize(JsonKit.getLong(jo, "apkSize"));
            appInfo.setForced(JsonKit.getString(jo, "forced"));
            appInfo.setPkgChannel(JsonKit.getString(jo, "pkgChannel"));
            appInfo.setSubChannel(JsonKit.getString(jo, "subChannel"));
            appInfo.setFromSystemUpdater(false);
            appInfo.setFromAppMarket(true);

            // A patchInfo object switches the update type to 1 and carries the patch size. Without
            // it the update type keeps whatever default AppInfo has.
            JSONObject patchJo = JsonKit.getJsonObject(jo, "patchInfo");
            if (null != patchJo) {
                AppPatchInfo patchInfo = new AppPatchInfo();
                appInfo.setPatchInfo(patchInfo);
                appInfo.setUpdateType(1);
                patchInfo.setPatchSize(JsonKit.getLong(patchJo, "patchSize"));
            }
        } catch (Throwable t) {
            Logger.error(TAG, "parseAppInfo error " + t);
        }
        return appInfo;
    }

    public static void setUpdatingVersion(String updatingVersion) {
        UpdateUtils.updatingVersion = updatingVersion;
    }

    /**
     * Uses the marketAppInfo cached by the last app-market check, so this gives code 3005 if that
     * check failed or never ran. No UpdateListener is passed on this path.
     */
    public static void handleUpdateWithAppMarket(Context context, boolean isFromManualCheck,
        final AppResponseInfo responseInfo, final InteractionCallback callback) {
        Logger.info(TAG, "handleUpdateWithAppMarket");
        handleUpdate(context, isFromManualCheck, responseInfo, marketAppInfo, callback, null);
    }

    /**
     * Calls the provider method "queryAppUpdateInfo" with the package name, SDK version and type
     * "open". It returns null when the provider cannot be acquired or the call throws. The finally
     * block closes the client on every path, including the early return in the catch.
     */
    private static Bundle queryAppMarketBundle(Context context) {
        ContentProviderClient providerClient = null;
        Bundle bundle = null;
        try {
            Uri uri = Uri.parse(context.getString(R.string.app_market_provider_uri_string));
            providerClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (null != providerClient) {
                Bundle arg = new Bundle();
                arg.putString("packageName", context.getPackageName());
                arg.putString("sdkVersion", String.valueOf(BuildConfig.versionCode));
                arg.putString("sdkType", "open");
                bundle = providerClient.call("queryAppUpdateInfo", "", arg);
            }
        } catch (Throwable t) {
            Logger.error(TAG, "queryUpdateFromAppMarket error  " + t.toString());
            return null;
        } finally {
            CommonUtils.closeQuietly(providerClient);
        }
        return bundle;
    }

    /**
     * Reads the systemAppInfo cached by the last system-updater check and, unlike the market path,
     * forwards updateListener.
     */
    public static void handleUpdateWithSystemUpdater(Context context, boolean isFromManualCheck,
        final AppResponseInfo responseInfo, final InteractionCallback callback, final UpdateListener updateListener) {
        Logger.info(TAG, "handleUpdateWithSystemUpdater");
        handleUpdate(context, isFromManualCheck, responseInfo, systemAppInfo, callback, updateListener);
    }

    /**
     * Checks run in this order: market installed (code 10), then network (code 4), then the
     * provider query if the market SDK supports it. Provider result 0 is parsed and reported.
     * Result 6 or a null bundle falls through to the network request below. Any other result
     * clears the cache and is passed to the callback with its own code and message.
     */
    private static void doCheckUpdateFromAppMarket(final Context context, final Callback callback) {
        final Context appCxt = context.getApplicationContext();
        if (!CommonUtils.isAppMarketInstalled(appCxt)) {
            Logger.warn(TAG, "app market is not installed");
            if (null != callback) {
                callback.onCall(new AppResponseInfo(10));
            }
            return;
        }

        if (!NetworkInfo.isNetworkAvailable(appCxt)) {
            Logger.warn(TAG, "network is not available");
            if (null != callback) {
                callback.onCall(new AppResponseInfo(4));
            }
            return;
        }

        if (CommonUtils.isAppMarketSdkAvailable(appCxt)) {
            Logger.info(TAG, "queryUpdateFromAppMarket");
            Bundle bundle = queryAppMarketBundle(appCxt);
            if (null != bundle) {
                // A bundle without resultCode gets -1, which lands in the default branch and is
                // reported to the callback as -1.
                int code = bundle.getInt("resultCode", -1);
                String message = bundle.getString("resultMessage");
                String resultData = bundle.getString("resultData");
                Logger.info(TAG, "result code=" + code + " message=" + message);

                switch (code) {
                    case 0:
                        handleMarketAppInfo(parseAppInfo(resultData), callback);
                        return;
                    case 6:
                        break;
                    default:
                        marketAppInfo = null;
                        if (null != callback) {
                            callback.onCall(new AppResponseInfo(code, message));
                        }
                        return;
                }
            } else {
                Logger.warn(TAG, "query update from app market, bundle is null");
            }
        }

        long localVersion = AppUtils.parseLongSafe(
            AppUtils.getVersionCodeString(AppUtils.getPackageInfo(context, context.getPackageName())));
        Logger.info(TAG, "request app info form app market, " + localVersion);
        AppInfoData appInfoData = AppDetailRequest.requestAppInfo(appCxt, appCxt.getPackageName());
        // False here means the first entry is newer, and it also guarantees that getData() is
        // non-null and non-empty, so get(0) cannot fail.
        if (!checkAppInfoData(appInfoData, localVersion)) {
            handleMarketAppInfo(appInfoData.getData().get(0), callback);
            return;
        }
        // Rejected or missing data clears the cache and reports code 1. The message names the
        // respond code and msg when a response object exists.
        marketAppInfo = null;
        String errorMessage = null == appInfoData ? "appInfoData is null"
            : "respondCode:" + appInfoData.getRespondCode() + ", msg:" + appInfoData.getMsg();
        Logger.info(TAG, "code=1 " + errorMessage);
        if (null != callback) {
            callback.onCall(new AppResponseInfo(1, errorMessage));
        }
    }

    /**
     * Runs the prompt part of an update after a successful check. The steps are: throttle,
     * validate context and window permission, map the result code, re-check the version, and then
     * either show the dialog directly or query the updater's status first. Most exits report a
     * distinct 30xx code through notifyInteractionEnd.
     */
    private static void handleUpdate(Context context, boolean isFromManualCheck,
        final AppResponseInfo responseInfo, AppInfo appInfo, final InteractionCallback callback,
        UpdateListener updateListener) {
        long interval = SystemClock.elapsedRealtime() - lastRequestTime;
        boolean isLoading = isLoading();
        Logger.info(TAG, "interval=" + interval + ", loading=" + isLoading);
        // Calls under 1000 ms apart are refused, and so are calls under 5000 ms apart while
        // loading is true. For example, a call 3000 ms after the last one proceeds if loading is
        // false but gets 3018 if it is true. lastRequestTime starts at 0, so the first call after
        // boot passes.
        if (interval < MIN_REQUEST_INTERVAL || (isLoading && interval < MAX_REQUEST_INTERVAL)) {
            // 请求过于频繁
            Logger.info(TAG, "onInteractionEnd code=" + 3018);
            if (callback != null) {
                // This rejection calls the callback directly instead of notifyInteractionEnd, so
                // loading keeps its current value.
                callback.onInteractionEnd(3018);
            }
            return;
        }
        // 更新请求时间，拉取提示框
        lastRequestTime = SystemClock.elapsedRealtime();
        UpdateUtils.setLoading(true);

        if (null == context || null == context.getApplicationContext()) {
            Logger.error(TAG, "context is invalid");
            UpdateUtils.notifyInteractionEnd(callback, 3015);
            return;
        }

        final Context appCxt = context.getApplicationContext();
        // An Activity context must not be finishing (3001). Any other context needs the
        // draw-overlays permission (3016), since the dialog is then not attached to an Activity.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                Logger.error(TAG, "activity is null or finishing");
                UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.update_get_info_fail),
                    isFromManualCheck, callback);
                UpdateUtils.notifyInteractionEnd(callback, 3001);
                return;
            }
        } else {
            if (!Settings.canDrawOverlays(context)) {
                Logger.error(TAG, "no permission draw overlays");
                UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.update_get_info_fail),
                    isFromManualCheck, callback);
                UpdateUtils.notifyInteractionEnd(callback, 3016);
                return;
            }
        }

        if (null == responseInfo) {
            Logger.warn(TAG, "responseInfo is invalid");
            UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.update_get_info_fail),
                isFromManualCheck, callback);
            UpdateUtils.notifyInteractionEnd(callback, 3002);
            return;
        }

        int resultCode = responseInfo.getResultCode();
        // Only result 0 continues. Code 4 shows the no-network text with 3003, and every other
        // code is treated as "no new version" with 3004.
        switch (resultCode) {
            case 0:
                break;
            case 4:
                Logger.warn(TAG, "network is not available");
                UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.app_list_net_not_connect_des),
                    isFromManualCheck, callback);
                UpdateUtils.notifyInteractionEnd(callback, 3003);
                return;
            default:
                // 无更新
                UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.update_no_new_version),
                    isFromManualCheck, callback);
                UpdateUtils.notifyInteractionEnd(callback, 3004);
                return;
        }

        // Null here means the matching check failed or never ran; an empty package name is
        // rejected the same way with 3005.
        if (null == appInfo || TextUtils.isEmpty(appInfo.getPkgName())) {
            Logger.warn(TAG, "appInfo is invalid");
            UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.update_no_new_version),
                isFromManualCheck, callback);
            UpdateUtils.notifyInteractionEnd(callback, 3005);
            return;
        }

        long currentVerCode = AppUtils.parseLongSafe(
            AppUtils.getVersionCodeString(AppUtils.getPackageInfo(appCxt, appCxt.getPackageName())));
        // The installed version is read again because the cached info comes from an earlier check.
        // For example, installed 101 against cached "101" ends with 3006.
        long cacheVerCode = AppUtils.parseLongSafe(appInfo.getVersionCode());
        if (currentVerCode >= cacheVerCode) {
            Logger.warn(TAG, "currentVerCode=" + currentVerCode + " cacheVerCode=" + cacheVerCode);
            UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.update_no_new_version),
                isFromManualCheck, callback);
            UpdateUtils.notifyInteractionEnd(callback, 3006);
            return;
        }

        // Works on a copy so the update type set later in showDialog does not change the cached
        // AppInfo.
        AppInfo appInfoTemp = appInfo.clone();
        // 直接按应用信息中的更新类型弹框，不查询更新状态
        if (appInfoTemp.isDirectUpdate()) {
            showUpdateOnMainThread(context, appInfoTemp, isFromManualCheck, appInfoTemp.getUpdateType(), callback,
                updateListener);
            return;
        }
        // 检查是否正在更新
        if (isInProgressStatus(UpdateUtils.updateStatus) && isUpdatingVersion(appInfoTemp.getVersionCode())) {
            UpdateUtils.notifyFailure(appCxt, appCxt.getString(R.string.update_message_updating),
                isFromManualCheck, callback);
            UpdateUtils.notifyInteractionEnd(callback, 3014);
            return;
        }

        // 更新系统不支持状态查询
        if (!CommonUtils.isStatusQuerySupported(appCxt)) {
            Logger.info(TAG, "query app status not support");
            // showUpdate forces update type 0 instead of the type from the app info.
            showUpdate(context, appInfoTemp, isFromManualCheck, callback, updateListener);
            return;
        }

        // 开启异步线程查询更新状态
        ExecutorPool.executeQuery(() -> handleUpdateStatus(appInfoTemp, appCxt, isFromManualCheck,
            callback, context, updateListener));
    }

    /**
     * Calls the system updater's "queryAppUpdateStatus" method with the package name and SDK
     * version. It returns null on a missing provider or any error, and the client is closed on
     * every path.
     */
    private static Bundle querySystemUpdaterBundle(Context context) {
        ContentProviderClient providerClient = null;
        Bundle bundle = null;
        try {
            Uri uri = Uri.parse(context.getString(R.string.sys_updater_provider_uri_string));
            providerClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (null != providerClient) {
                Bundle arg = new Bundle();
                arg.putString("packageName", context.getPackageName());
                arg.putString("sdkVersion", String.valueOf(BuildConfig.versionCode));
                bundle = providerClient.call("queryAppUpdateStatus", "", arg);
            }
        } catch (Throwable t) {
            Logger.error(TAG, "queryAppUpdateStatus error " + t);
            return null;
        } finally {
            CommonUtils.closeQuietly(providerClient);
        }
        return bundle;
    }

    /**
     * Checks run in this order: updater version supported (10), not stopped by the user (23),
     * network available (4). Then it goes straight to SystemUpdaterRequest, with no
     * content-provider step. The installed version of the system updater package is logged first
     * for diagnosis.
     */
    private static void doCheckUpdateFromSystemUpdater(final Context context, final Callback callback) {
        final Context appCxt = context.getApplicationContext();
        Logger.info(TAG,
                "updater version:" + AppUtils.getVersionCodeString(
                    AppUtils.getPackageInfo(appCxt, "com.hihonor.systemappsupdater")));
        if (!CommonUtils.isUpdaterVersionSupported(appCxt)) {
            Logger.warn(TAG, "updater version is not support");
            if (null != callback) {
                callback.onCall(new AppResponseInfo(10));
            }
            return;
        }

        if (CommonUtils.isUpdaterStoppedByUser(appCxt)) {
            Logger.warn(TAG, "updater is stopped by user");
            if (null != callback) {
                callback.onCall(new AppResponseInfo(23));
            }
            return;
        }

        if (!NetworkInfo.isNetworkAvailable(appCxt)) {
            Logger.warn(TAG, "network is not available");
            if (null != callback) {
                callback.onCall(new AppResponseInfo(4));
            }
            return;
        }

        long localVersion = AppUtils.parseLongSafe(
            AppUtils.getVersionCodeString(AppUtils.getPackageInfo(context, context.getPackageName())));
        Logger.info(TAG, "request app info form system updater, localVersion=" + localVersion);
        AppInfoData appInfoData = SystemUpdaterRequest.requestAppInfo(appCxt, appCxt.getPackageName());
        // True means rejected: the cache is cleared and code 1 is reported with the response's
        // code and message when there is one.
        if (checkAppInfoData(appInfoData, localVersion)) {
            systemAppInfo = null;
            String errorMessage = null == appInfoData ? "appInfoData is null"
                : "respondCode:" + appInfoData.getRespondCode() + ", msg:" + appInfoData.getMsg();
            Logger.info(TAG, "code=1 " + errorMessage);
            if (null != callback) {
                callback.onCall(new AppResponseInfo(1, errorMessage));
            }
        } else {
            // Safe because checkAppInfoData returned false. The forced flag in the response is
            // true only for the exact string "Y".
            AppInfo appInfo = appInfoData.getData().get(0);
            Logger.info(TAG, "find new version, " + appInfo.getVersionCode());
            AppResponseInfo responseInfo = new AppResponseInfo(0, "", appInfo.getVersionCode(),
                appInfo.getVersionName(), AppInfoUtils.getDownloadSize(appInfo), appInfo.getDesc(),
                "Y".equals(appInfo.getForced()));
            systemAppInfo = appInfo;
            if (null != callback) {
                callback.onCall(responseInfo);
            }
        }
    }

    public static void setUpdateStatus(int updateStatus) {
        UpdateUtils.updateStatus = updateStatus;
    }

    public static boolean isLoading() {
        return loading;
    }

    /**
     * Builds a code-0 response with the download size from AppInfoUtils. The cache is set before
     * the callback runs, so a handleUpdateWithAppMarket call made from inside the callback already
     * sees this AppInfo.
     */
    private static void handleMarketAppInfo(AppInfo appInfo, Callback callback) {
        Logger.info(TAG, "find new version, " + appInfo.getVersionCode());
        AppResponseInfo responseInfo = new AppResponseInfo(0, "", appInfo.getVersionCode(),
            appInfo.getVersionName(), AppInfoUtils.getDownloadSize(appInfo), appInfo.getDesc(),
            "Y".equals(appInfo.getForced()));
        marketAppInfo = appInfo;
        if (null != callback) {
            callback.onCall(responseInfo);
        }
    }

    /**
     * False when no updating version is recorded. Otherwise the match is exact: "102" matches
     * "102" but not "0102".
     */
    public static boolean isUpdatingVersion(String newVersion) {
        Logger.info(TAG, "updating version=" + updatingVersion + " newVersion=" + newVersion);
        return !TextUtils.isEmpty(updatingVersion) && updatingVersion.equals(newVersion);
    }

    /**
     * Only 2003, 2004, 2009 and 2011 count as in progress; every other value, including the
     * initial -1, does not.
     */
    public static boolean isInProgressStatus(int status) {
        Logger.info(TAG, "current status=" + status);
        return 2009 == status
            || 2003 == status
            || 2004 == status
            || 2011 == status;
    }

    /**
     * Runs on the query executor. It asks the system updater for the live update state and picks
     * the dialog type from it. For any state other than 2012, the provider's download type
     * replaces appInfo's type, falling back to that type if the key is missing. A null bundle
     * shows the dialog with appInfo's own type.
     */
    private static void handleUpdateStatus(AppInfo appInfo, Context context, boolean isFromManualCheck,
        InteractionCallback callback, Context appCxt, UpdateListener updateListener) {
        int updateType = appInfo.getUpdateType();
        Bundle bundle = querySystemUpdaterBundle(context);
        if (null != bundle) {
            int result = bundle.getInt("resultCode", -1);
            Logger.info(TAG, "queryAppUpdateStatus result=" + result);
            boolean sdkInitiatedUpdate = bundle.getBoolean("SDK_INITIATED_UPDATE", false);
            int state = bundle.getInt("APP_UPDATE_STATUS", -1);
            long updateVersion = bundle.getLong("APP_UPDATE_VERSION", -1L);
            if (state != 2012) {
                updateType = bundle.getInt("APP_UPDATE_DOWNLOAD_TYPE", updateType);
            }
            boolean supportMobileNetDwnld = bundle.getBoolean("supportMobileNet", false);
            Logger.info(TAG, "sdkInitiatedUpdate=" + sdkInitiatedUpdate + " state=" + state + " updateVersion="
                + updateVersion + " downloadType=" + updateType + " supportMobileNet=" + supportMobileNetDwnld);

            // Only an update that the updater says this SDK started and that is still in progress
            // can block the dialog here.
            if (sdkInitiatedUpdate && isInProgressStatus(state)) {
                // The provider's long version is compared as text, for example 102 becomes "102".
                // The bundle default of -1 becomes "-1", which cannot equal a real version code.
                String newVersion = String.valueOf(updateVersion);
                String currentNewVersion = appInfo.getVersionCode();
                if (newVersion.equals(currentNewVersion)) {
                    // 判断当前正在更新的包版本和提示更新的包版本是否相等
                    UpdateUtils.notifyFailure(context, context.getString(R.string.update_message_updating),
                        isFromManualCheck, callback);
                    // After reporting 3014 it still hands the same AppInfo to
                    // DialogManager.downloadApp with the provider's mobile-network permission,
                    // instead of showing a new dialog.
                    UpdateUtils.notifyInteractionEnd(callback, 3014);
                    DialogManager.downloadApp(appCxt, false, appInfo, supportMobileNetDwnld,
                        callback, updateListener);
                    return;
                }
            }
        } else {
            Logger.warn(TAG, "bundle is null");
        }

        // Here appCxt holds the caller's original context, as passed in by handleUpdate, so an
        // Activity context reaches the dialog.
        showUpdateOnMainThread(appCxt, appInfo, isFromManualCheck, updateType, callback, updateListener);
    }

    /**
     * Dialog work is posted to the main thread because Android views must be created there; this
     * method itself can be called from a worker thread.
     */
    public static void showUpdateOnMainThread(Context context, AppInfo appInfo,
            boolean isFromManualCheck, int updateType, InteractionCallback callback, UpdateListener updateListener) {
        MainThreadUtils.runOnMainThread(() -> showDialog(appInfo, updateType, context,
                isFromManualCheck, callback, updateListener));
    }

    public static void showUpdate(Context context, AppInfo appInfo, boolean isFromManualCheck,
        final InteractionCallback callback, final UpdateListener updateListener) {
        showUpdateOnMainThread(context, appInfo, isFromManualCheck, 0, callback, updateListener);
    }

    /**
     * No null check on the callback; notifyFailure only calls this with a non-null one.
     */
    private static void notifyToast(final InteractionCallback callback, final String message) {
        callback.onToastShow(message);
    }

    /**
     * Both outputs can happen together: the callback's toast is sent on the main thread, and a
     * system toast is added when isFromSetting is true. Callers pass their isFromManualCheck value
     * as isFromSetting.
     */
    public static void notifyFailure(Context context, String toast, boolean isFromSetting,
        InteractionCallback callback) {
        if (null != callback) {
            MainThreadUtils.runOnMainThread(() -> notifyToast(callback, toast));
        }
        if (isFromSetting) {
            ToastUtils.postToast(context, toast);
        }
    }

    /**
     * The callback runs on the calling thread. Clearing loading afterwards means the next call
     * only needs the 1000 ms gap instead of 5000 ms.
     */
    public static void notifyInteractionEnd(InteractionCallback callback, int status) {
        Logger.info(TAG, "onInteractionEnd code=" + status);
        if (null != callback) {
            callback.onInteractionEnd(status);
        }
        UpdateUtils.setLoading(false);
    }

    public static void setLoading(boolean loading) {
        UpdateUtils.loading = loading;
    }

    /**
     * First dismisses a still-showing previous dialog, and errors there are only logged. It then
     * sets the chosen update type on the given AppInfo before building the dialog. On success it
     * does not end the interaction or clear loading. A failure to show ends the interaction with
     * 3017 and the generic "get info failed" text.
     */
    private static void showDialog(AppInfo appInfo, final int updateType, Context context,
        boolean isFromManualCheck, InteractionCallback callback, UpdateListener updateListener) {
        try {
            if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
                Logger.info(TAG, "dismiss last dialog");
                dialogRef.get().dismiss();
            }
        } catch (Throwable t) {
            Logger.warn(TAG, "dismiss dialog catch error," + t);
        }

        try {
            appInfo.setUpdateType(updateType);
            Dialog dialog = DialogManager.showUpdateDialog(context, appInfo, isFromManualCheck,
                    callback, updateListener);
            // Only the dialog just shown is kept, so the next call can find and dismiss it.
            dialogRef = new WeakReference<>(dialog);
        } catch (Throwable t) {
            Logger.errorWithCause(TAG, "showRemind error", t);
            String msg = context.getApplicationContext().getString(R.string.update_get_info_fail);
            UpdateUtils.notifyFailure(context.getApplicationContext(), msg, isFromManualCheck, callback);
            UpdateUtils.notifyInteractionEnd(callback, 3017);
        }
    }
}
