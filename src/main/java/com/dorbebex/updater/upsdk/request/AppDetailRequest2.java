/*
 * Fetches update details for one installed package from the updater server and turns the JSON
 * reply into an AppInfoData. requestAppInfo drives the flow: buildParams gathers device and
 * package facts into a JSON body, the body is POSTed through the shared OkHttp client with device
 * headers added, and parseAppDetail maps each entry of the reply's data array onto AppInfo and
 * AppPatchInfo objects. call.execute() blocks the calling thread, so Android's main thread is no
 * place to call requestAppInfo. Failures are folded into the returned object rather than thrown,
 * and callers read its code field, where "-1" marks a local failure.
 */
package com.dorbebex.updater.upsdk.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.model.AppInfo;
import com.dorbebex.updater.upsdk.model.AppInfoData;
import com.dorbebex.updater.upsdk.model.AppPatchInfo;
import com.dorbebex.updater.upsdk.http.HeaderParams;
import com.dorbebex.updater.upsdk.http.OkHttpClientHolder;
import com.dorbebex.updater.upsdk.util.AppInfoUtils;
import com.dorbebex.updater.upsdk.util.AppUtils;
import com.dorbebex.updater.upsdk.util.DeviceUtils;
import com.dorbebex.updater.upsdk.util.JsonKit;
import com.dorbebex.updater.upsdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDetailRequest2 {
    private static final String TAG = "UpdaterAppDetailRequest";

    /**
     * Builds the request body as a JSON string whose paramList array holds exactly one object, for
     * packageName. When the package is not installed, getPackageInfo2 returns null, versionCode
     * becomes null, and JSONObject.put with a null value removes the key, so that entry carries
     * only packageName. A failure partway through is logged, and the partly filled object is still
     * serialized and sent.
     */
    private static String buildParams(Context context, String packageName) {
        String countryCode = DeviceUtils.getCountryCode(context);
        long current = System.currentTimeMillis();
        String languageTag = DeviceUtils.getLanguageTag();
        String model = DeviceUtils.getModel();
        PackageInfo packageInfo = AppUtils.getPackageInfo2(context, packageName);
        String versionCodeString = AppUtils.getVersionCodeString(packageInfo);
        String sysVersion = DeviceUtils.getRegionCode();
        String vendor = DeviceUtils.getVendor();
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("country", countryCode);
            // Wall-clock time in milliseconds since the epoch, taken once per request.
            paramsJson.put("current", current);
            paramsJson.put("hasAppMarket", false);
            paramsJson.put("language", languageTag);
            paramsJson.put("model", model);
            JSONArray paramListArray = new JSONArray();

            JSONObject paramObject = new JSONObject();
            paramObject.put("packageName", packageName);
            paramObject.put("versionCode", versionCodeString);

            paramListArray.put(paramObject);

            paramsJson.put("paramList", paramListArray);
            paramsJson.put("sysVersion", sysVersion);
            paramsJson.put("vendor", vendor);
        } catch (Throwable e) {
            Logger.warn(TAG, "create params error");
        }
        return paramsJson.toString();
    }

    /**
     * code and message are read before data, so a reply that fails later still keeps them. data is
     * set only when the array is non-empty; otherwise it keeps whatever AppInfoData starts with.
     * Each AppInfo is added to the list before its fields are filled, so if an entry throws
     * midway, that partly filled entry stays in the list and the later entries are skipped.
     * Malformed JSON is caught and yields an object holding only defaults.
     */
    private static AppInfoData parseAppDetail(Context context, String data) {
        AppInfoData appInfoData = new AppInfoData();
        try {
            JSONObject dataJson = new JSONObject(data);
            appInfoData.setCode(JsonKit.getJsonString(dataJson, "code"));
            appInfoData.setMessage(JsonKit.getJsonString(dataJson, "message"));
            JSONArray appInfoArray = JsonKit.getJsonArray(dataJson, "data");
            if (appInfoArray != null && appInfoArray.length() > 0) {
                List<AppInfo> appInfoList = new ArrayList<>();
                appInfoData.setData(appInfoList);
                for (int i = 0; i < appInfoArray.length(); i++) {
                    AppInfo appInfo = new AppInfo();
                    appInfoList.add(appInfo);
                    JSONObject entryJson = appInfoArray.getJSONObject(i);
                    appInfo.setAppName(JsonKit.getJsonString(entryJson, "appName"));
                    appInfo.setPkgName(JsonKit.getJsonString(entryJson, "pkgName"));
                    appInfo.setVersionCode(JsonKit.getJsonString(entryJson, "versionCode"));
                    appInfo.setVersionName(JsonKit.getJsonString(entryJson, "versionName"));
                    appInfo.setApkSize(JsonKit.getJsonLong(entryJson, "apkSize"));
                    appInfo.setApkName(JsonKit.getJsonString(entryJson, "apkName"));
                    appInfo.setIconName(JsonKit.getJsonString(entryJson, "iconName"));
                    appInfo.setIconAddr(JsonKit.getJsonString(entryJson, "iconAddr"));
                    appInfo.setApkAddr(JsonKit.getJsonString(entryJson, "apkAddr"));
                    appInfo.setForced(JsonKit.getJsonString(entryJson, "forced"));
                    appInfo.setDetailUrl(JsonKit.getJsonString(entryJson, "signature"));
                    appInfo.setNeedUpdate(JsonKit.getJsonString(entryJson, "needUpdate"));
                    appInfo.setDesc(JsonKit.getJsonString(entryJson, "desc"));
                    appInfo.setUpdateTime(JsonKit.getJsonLong(entryJson, "updateTime"));
                    appInfo.setWarnForIcon(JsonKit.getJsonBoolean(entryJson, "warnForIcon"));
                    appInfo.setInAppMarket(JsonKit.getJsonBoolean(entryJson, "inAppMarket"));

                    JSONObject patchInfoJson = JsonKit.getJsonObject(entryJson, "patchInfo");
                    // patchInfo is optional; without it the entry keeps no patch info and
                    // updateDownloadType below selects type 0, so getDownloadSize reports the full
                    // apk size.
                    if (patchInfoJson != null) {
                        AppPatchInfo appPatchInfo = new AppPatchInfo();
                        appInfo.setPatchInfo(appPatchInfo);
                        appPatchInfo.setPatchPath(JsonKit.getJsonString(patchInfoJson, "patchPath"));
                        appPatchInfo.setPatchSize(JsonKit.getJsonLong(patchInfoJson, "patchSize"));
                        appPatchInfo.setPatchSignature(JsonKit.getJsonString(patchInfoJson, "signature"));
                        appPatchInfo.setSourceVersionCode(JsonKit.getJsonString(patchInfoJson, "sourceVersionCode"));
                        appPatchInfo.setTargetVersionCode(JsonKit.getJsonString(patchInfoJson, "targetVersionCode"));
                        appPatchInfo.setPatchMd5(JsonKit.getJsonString(patchInfoJson, "sourceSignature"));
                        appPatchInfo.setPatchUrl(JsonKit.getJsonString(patchInfoJson, "targetSignature"));
                    }
                    // Must run after pkgName and patchInfo are set, because updateDownloadType
                    // validates the patch and hashes the installed package named by pkgName;
                    // called earlier, it would always see no patch and choose type 0.
                    AppInfoUtils.updateDownloadType(context, appInfo);
                    appInfo.setAppType(JsonKit.getJsonString(entryJson, "appType"));
                }
            }
        } catch (Throwable e) {
            Logger.error(TAG, "parse App Info error " + e);
        }
        return appInfoData;
    }

    /**
     * Returns the parsed data whenever the body is non-empty. The HTTP status is only logged, so
     * an error status with a non-empty body is still handed to parseAppDetail, and the result
     * depends on the server's code field.
     */
    public static AppInfoData requestAppInfo(Context context, String packageName) {
        AppInfoData appInfoData;
        Logger.info(TAG, "request app info " + packageName);
        try {
            String params = buildParams(context, packageName);
            MediaType jsonType = MediaType.parse("application/json");
            OkHttpClient client = OkHttpClientHolder.getClient();
            RequestBody requestBody = RequestBody.create(params, jsonType);

            String url = GrsHostResolver.getUpdaterHost(context) + "/appresource/v1/sdk/updater/appdetaillist";

            Request.Builder rb = new Request.Builder().url(url).post(requestBody);
            // Headers go onto the builder before build(), because an OkHttp Request cannot be
            // changed once built.
            HeaderParams.addDeviceHeaders(context, rb);

            Call call = client.newCall(rb.build());
            Response response = call.execute();
            Logger.info(TAG, "code=" + response.code());

            ResponseBody body = response.body();
            if (body != null) {
                // string() reads the whole reply into memory and can be consumed only once.
                String data = body.string();
                if (!TextUtils.isEmpty(data)) {
                    return parseAppDetail(context, data);
                }
            } else {
                Logger.info(TAG, "response body is null");
            }

            // Reached for both a null body and an empty one, so both give the same "-1" result.
            String errorMessage = "response data is null";
            Logger.info(TAG, errorMessage);
            appInfoData = new AppInfoData();
            appInfoData.setCode("-1");
            appInfoData.setMessage(errorMessage);
        } catch (Throwable e) {
            Logger.error(TAG, "execute error " + e);
            // Network I/O errors and an unparseable URL from the resolved host both land here as
            // code "-1", with the exception text as the message.
            appInfoData = new AppInfoData();
            appInfoData.setCode("-1");
            appInfoData.setMessage(e.toString());
        }
        return appInfoData;
    }
}
