/*
 * Queries the app detail endpoint for one package and turns the JSON reply into an AppInfoData.
 * requestAppInfo builds a JSON body from installed-package and device values and posts it
 * synchronously through the shared OkHttp client. The target is the host from GrsHostResolver, and
 * the common headers are attached. A non-empty reply body goes to parseAppInfo. Network errors and
 * empty bodies come back as an AppInfoData with code "-1" instead of throwing. Because execute()
 * blocks, requestAppInfo must not run on the main thread.
 */
package com.dorbebex.updater.upsdk.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.http.HeaderParams;
import com.dorbebex.updater.upsdk.http.OkHttpClientHolder;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.dorbebex.updater.upsdk.model.AppInfoData;
import com.dorbebex.updater.upsdk.model.AppPatchInfo;
import com.dorbebex.updater.upsdk.util.AppUtils;
import com.dorbebex.updater.upsdk.util.DeviceUtils;
import com.dorbebex.updater.upsdk.util.JsonKit;
import com.dorbebex.updater.upsdk.util.LocaleUtil;
import com.dorbebex.updater.upsdk.util.Logger;
import com.dorbebex.updater.upsdk.util.MagicInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDetailRequest {
    private static final String TAG = "AppMarketDetailRequest";

    public static AppInfoData requestAppInfo(Context context, String packageName) {
        Logger.info(TAG, "request app info " + packageName);
        try {
            String body = buildRequestBody(context, packageName);
            MediaType mediaType = MediaType.parse("application/json");
            OkHttpClient client = OkHttpClientHolder.getClient();
            RequestBody requestBody = RequestBody.create(body, mediaType);
            Request.Builder builder = new Request.Builder()
                    .url(GrsHostResolver.getServerHost(context) + GrsHostResolver.queryDetailPath)
                    .post(requestBody);
            HeaderParams.addCommonHeaders(context, builder);
            // execute() blocks until a response arrives or one of the 10-second timeouts set in
            // OkHttpClientHolder fires; a timeout surfaces as an exception that the catch below
            // handles.
            Response resp = client.newCall(builder.build()).execute();
            // The status code is only logged, so a non-2xx response that carries a non-empty body
            // is still parsed.
            Logger.info(TAG, "code=" + resp.code());
            ResponseBody respBody = resp.body();
            if (respBody != null) {
                // string() reads the entire body into memory and can be consumed only once.
                String result = respBody.string();
                if (!TextUtils.isEmpty(result)) {
                    return parseAppInfo(context, result);
                }
            } else {
                Logger.info(TAG, "response body is null");
            }
            // This point is reached both for a null body and for an empty string, so both produce
            // code -1 with the same message.
            Logger.info(TAG, "response data is null");
            AppInfoData data = new AppInfoData();
            data.setCode("-1");
            data.setMessage("response data is null");
            return data;
        } catch (Throwable e) {
            Logger.error(TAG, "execute error " + e);
            AppInfoData errorData = new AppInfoData();
            errorData.setCode("-1");
            errorData.setMessage(e.toString());
            return errorData;
        }
    }

    /**
     * If any helper or put throws, a warning is logged and the fields added so far are still sent.
     * The body can therefore be partial, or just an empty object.
     */
    private static String buildRequestBody(Context context, String packageName) {
        JSONObject reqJson = new JSONObject();
        try {
            PackageInfo packageInfo = AppUtils.getPackageInfo2(context, packageName);
            // The same version number is sent as oldVercode here and as thirdApkVer in
            // terminalInfo.
            long version = AppUtils.parseLongSafe(AppUtils.getVersionCodeString(packageInfo));
            reqJson.put("packageName", packageName);
            reqJson.put("oldVercode", version);
            reqJson.put("oldIdentifier", AppUtils.getInstalledSourceSha256(context, packageName));
            JSONObject terminalInfo = new JSONObject();
            terminalInfo.put("", AppUtils.parseLongSafe(
                    AppUtils.getVersionCodeString(AppUtils.getPackageInfo2(context, "com.hihonor.appmarket"))));
            terminalInfo.put("apkVerName",
                    AppUtils.getVersionName(AppUtils.getPackageInfo2(context, "com.hihonor.appmarket")));
            terminalInfo.put("country", DeviceUtils.getRegion(context));
            terminalInfo.put("htype", DeviceUtils.getModel());
            terminalInfo.put("language", LocaleUtil.getMappedLanguage());
            terminalInfo.put("languageTag", DeviceUtils.getLanguageTag());
            terminalInfo.put("magicVersion", DeviceUtils.getRegionCode());
            terminalInfo.put("magicSysVersion", MagicInfo.getMagicSysVersion());
            terminalInfo.put("", DeviceUtils.getOsRelease());
            String pName = "com.hihonor.appmarket";
            terminalInfo.put("pName", pName);
            terminalInfo.put("thirdApkVer", version);
            terminalInfo.put("thirdApkVerName", AppUtils.getVersionName(AppUtils.getPackageInfo2(context, packageName)));
            terminalInfo.put("thirdPkgName", packageName);
            // The timestamp is taken when the body is built, in milliseconds since the epoch.
            long ts = System.currentTimeMillis();
            terminalInfo.put("timestamp", ts);
            terminalInfo.put("userType", MagicInfo.getUserType());
            terminalInfo.put("telecomOper", MagicInfo.getTelecomOperator());
            terminalInfo.put("deliveryCountry", MagicInfo.getDeliveryCountry());
            int sdkInt = DeviceUtils.getSdkInt();
            terminalInfo.put("androidApiVersion", sdkInt);
            terminalInfo.put("requestSource", 9);
            reqJson.put("terminalInfo", terminalInfo);
        } catch (Throwable e) {
            Logger.warn(TAG, "create params error");
        }
        return reqJson.toString();
    }

    /**
     * Copies errorCode and errorMessage onto the result, then builds at most one AppInfo from the
     * data object. If the text is not valid JSON, the exception is logged and an AppInfoData with
     * no code, message or list set is returned.
     */
    private static AppInfoData parseAppInfo(Context context, String resp) {
        AppInfoData data = new AppInfoData();
        try {
            JSONObject root = new JSONObject(resp);
            data.setCode(JsonKit.getJsonString(root, "errorCode"));
            data.setMessage(JsonKit.getJsonString(root, "errorMessage"));
            List<AppInfo> apps = new ArrayList<>();
            // The list is attached before it is filled, so every later return still carries a
            // list; that list is empty when data is absent.
            data.setData(apps);
            JSONObject appData = JsonKit.getJsonObject(root, "data");
            boolean versionMatched = true;
            if (appData == null) {
                Logger.warn(TAG, "data is null");
                return data;
            }
            AppInfo appInfo = new AppInfo();
            apps.add(appInfo);
            appInfo.setAppName(JsonKit.getJsonString(appData, "appName"));
            appInfo.setPkgName(JsonKit.getJsonString(appData, "packageName"));
            appInfo.setVersionName(JsonKit.getJsonString(appData, ""));
            appInfo.setIconAddr(JsonKit.getJsonString(appData, "iconUrl"));
            appInfo.setDesc(JsonKit.getJsonString(appData, ""));
            appInfo.setApkSize(JsonKit.getJsonLong(appData, "fileSize"));
            appInfo.setPkgChannel(JsonKit.getJsonString(appData, "pkgChannel"));
            appInfo.setSubChannel(JsonKit.getJsonString(appData, "subChannel"));
            boolean forced = false;
            appInfo.setWarnForIcon(false);
            // Every parsed app is marked as coming from the app market, with icon warnings turned
            // off.
            appInfo.setInAppMarket(true);
            JSONObject diffApk = JsonKit.getJsonObject(appData, "diffApk");
            // A diffApk object sets the download type to 1 and records the patch size; without it,
            // neither value is set.
            if (diffApk != null) {
                AppPatchInfo patch = new AppPatchInfo();
                appInfo.setPatchInfo(patch);
                appInfo.setDownloadType(1);
                long patchSize = JsonKit.getJsonLong(diffApk, "fileSize");
                patch.setPatchSize(patchSize);
            }
            String forcedStr = JsonKit.getJsonString(appData, "forced");
            Logger.info(TAG, "forcedStr=" + forcedStr);
            boolean falseMatched = "".equalsIgnoreCase(forcedStr);
            JSONObject pkgStrategy = JsonKit.getJsonObject(appData, "packageStrategy");
            long version;
            // With a packageStrategy present, forceUpdate decides the forced state whenever the
            // key exists. Only the value 0 counts as forced, and an unreadable value falls back to
            // 1, which is not forced. Without the key, the comparison on the forced string
            // decides. Without any packageStrategy, that comparison also decides, and the version
            // range check is skipped.
            if (pkgStrategy != null) {
                // an explicit forceUpdate flag overrides the "forced" field
                if (pkgStrategy.has("forceUpdate")) {
                    int forceFlag = JsonKit.getJsonIntOrDefault(pkgStrategy, "forceUpdate", 1);
                    Logger.info(TAG, "force flag=" + forceFlag);
                    if (forceFlag == 0) {
                        forced = true;
                    }
                } else {
                    forced = falseMatched;
                }
                // The range check uses the calling app's own installed version code, not the
                // version of the queried package.
                version = AppUtils.parseLongSafe(
                        AppUtils.getVersionCodeString(AppUtils.getPackageInfo2(context, context.getPackageName())));
                versionMatched = isInTargetRange(pkgStrategy, version);
                falseMatched = forced;
            } else {
                Logger.info(TAG, "package strategy is null");
                version = 0L;
            }
            appInfo.setForced(!falseMatched ? "" : "");
            // For an out-of-range version, the app entry is returned without a version code,
            // although its name, size and force state are already set.
            if (!versionMatched) {
                Logger.info(TAG, "current version not in range, " + version);
                return data;
            }
            appInfo.setVersionCode(JsonKit.getJsonString(appData, ""));
            return data;
        } catch (Throwable e) {
            Logger.error(TAG, "parse App Info error " + e);
        }
        return data;
    }

    /**
     * Returns true when targetVersionInfos is missing or empty. It also returns true when any
     * readable entry has both bounds non-negative and start <= version <= end, inclusive. A
     * missing bound defaults to -1, so that entry never matches. For example, version 120 against
     * {100..110} and {115..130} matches the second entry.
     */
    private static boolean isInTargetRange(JSONObject pkgStrategy, long version) {
        JSONArray targetInfos = JsonKit.getJsonArray(pkgStrategy, "targetVersionInfos");
        if (targetInfos == null || targetInfos.length() == 0) {
            return true;
        }
        for (int i = 0; i < targetInfos.length(); i++) {
            JSONObject target = null;
            try {
                // An element that is not an object is logged and skipped, and the loop moves on to
                // the next entry.
                target = targetInfos.getJSONObject(i);
            } catch (Throwable e) {
                Logger.warn(TAG, "checkIsInRange, parse Info error " + e);
            }
            if (target != null) {
                long start = JsonKit.getJsonLongOrDefault(target, "start", -1);
                long end = JsonKit.getJsonLongOrDefault(target, "end", -1);
                if (start >= 0 && end >= 0 && version >= start && version <= end) {
                    return true;
                }
            }
        }
        return false;
    }
}
