/*
 * Sends the app's HTTP GET, POST and DELETE requests through one shared OkHttpClient and turns
 * each reply into ApiCallBackListener calls. Each request method first runs closeCall, which
 * cancels an earlier call with the same tag and trims the dispatcher and the connection pool. It
 * then builds a request with the headers from getHeader, forces a network fetch and enqueues the
 * call. In most paths the JSON "code" field of the reply body decides between onSuccess with a
 * Gson-parsed object and onFailure with a numeric code. The push-status URLs and the raw-string
 * GET are handled differently. The client and the Gson instance belong to a lazily created
 * singleton, and the client is taken from MyApplication on the first request.
 */
package com.melromex.phonemanager.parent.network.http;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.DataNullResp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.util.Logger;
import app.util.SpUtils;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtils {
    private static final String TAG = "HttpUtils";
    /**
     * Parses reply bodies into the type each listener reports through getType(), or into
     * DataNullResp for failures.
     */
    private Gson mGson;
    /**
     * Null until the first request, which fills it from MyApplication; closeCall does nothing
     * while it is still null.
     */
    private OkHttpClient okHttpClient;

    /**
     * 取消同tag的请求，请求或连接过多时清理
     */
    private void closeCall(String tag) {
        // Only the first queued and the first running call that match the tag are cancelled,
        // because each loop breaks after one hit. Exceptions are caught and printed, so a failure
        // here never stops the request that follows.
        try {
            if (TextUtils.equals("login-status", tag)) {
                //当前请求时是在线状态时 不关闭这里发的
                return;
            }
            if (okHttpClient == null) {
                return;
            }
            // A null tag throws here if any call is queued, and the catch then skips the rest of
            // the cleanup.
            for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    break;
                }
            }
            for (Call call : okHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    break;
                }
            }
            int queueCount = okHttpClient.dispatcher().queuedCallsCount();//请求队列
            int runningCount = okHttpClient.dispatcher().runningCallsCount();//正在运行的请求
            int poolCount = okHttpClient.connectionPool().connectionCount();//连接池计数
            Logger.logDebug("NetServer", "queueCount:" + queueCount);
            Logger.logDebug("NetServer", "runningCount:" + runningCount);
            Logger.logDebug("NetServer", "poolCount:" + poolCount);
            // With more than 30 queued or running calls, every call is cancelled, not only those
            // with this tag. The cancellation runs on the app thread pool, so it happens after
            // this method returns. Callers whose calls were cancelled before a response see
            // onFailure with 1005.
            if (queueCount > 30 || runningCount > 30) {
                MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> okHttpClient.dispatcher().cancelAll());
            }
            // With four or more pooled connections, the pool is emptied on the thread pool; later
            // requests then open new connections.
            if (poolCount > 3) {
                MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> okHttpClient.connectionPool().evictAll());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh map on each call, so a token saved in SpUtils after login takes effect on the
     * next request. Headers.of throws if any value is null, and the caller's outer catch then
     * swallows it, so no request is sent and no callback fires.
     */
    private Map<String, String> getHeader() {
        Map<String, String> headerMap = new HashMap<>();
        // Brand and model joined by a bar and upper-cased, so the model header holds both in upper
        // case.
        headerMap.put("model", (Build.BRAND + "|" + Build.MODEL).toUpperCase());
        headerMap.put("apkVersion", String.valueOf(5000007));
        headerMap.put("apkVersionName", "5.0.7");
        headerMap.put("token", SpUtils.getString("Token"));
        headerMap.put("platform", "android");
        try {
            // androidId is sent only when a non-empty value is stored, and any exception while
            // reading it is ignored.
            if (!TextUtils.isEmpty(SpUtils.getString("android_id"))) {
                headerMap.put("androidId", SpUtils.getString("android_id"));
            }
        } catch (Exception e) {

        }
        return headerMap;
    }

    private static HttpUtils mHttpUtils;

    /**
     * Lazily creates the single instance on the first call, with no locking.
     */
    public static HttpUtils getInstance() {
        if (null == mHttpUtils) {
            mHttpUtils = new HttpUtils();
        }
        return mHttpUtils;
    }

    /**
     * Private so that getInstance is the only way to get an instance; the client is not fetched
     * here but on the first request.
     */
    private HttpUtils() {
        mGson = new Gson();
    }

    //post请求无 参数
    public <T> void post(String url, String tag) {
        // Sends an empty string as the JSON body, with no listener and no retry.
        post(url, tag, "");
    }

    /**
     * Resolves to the three-argument get below, so url is used as the full address without
     * Config.BASE_URL, and no listener is attached.
     */
    public <T> void get(String url, String tag) {
        get(url, tag, null);
    }

    /**
     * 已出错 重试次数
     */
    public <T> void get(String url, String tag, ApiCallBackListener callBackListener, int reqNum) {
        get(null, url, tag, callBackListener, reqNum);
    }

    /**
     * No listener, so the reply is read and parsed but nobody is told the outcome.
     */
    public <T> void post(String url, String tag, String param) {
        post(url, tag, param, null);
    }

    /**
     * get请求网络数据
     */
    public <T> void get(String urlOld, String url, String tag, ApiCallBackListener callBackListener, int reqNum) {
        // The whole setup sits in a try, so a bad URL or a header error is printed and the
        // listener gets no callback at all.
        try {
            closeCall(tag);
            String baseUrl;
            // A non-null urlOld is used as the complete address; otherwise url is appended to
            // Config.BASE_URL. Retries pass both values through unchanged.
            if (urlOld == null) {
                baseUrl = Config.BASE_URL + url;
            } else {
                baseUrl = urlOld;
            }
            if (okHttpClient == null) {
                okHttpClient = MyApplication.getMyApplication().getOkHttpClient();
            }
            if (mGson == null) {
                mGson = new Gson();
            }
            // headers() replaces every header on the builder with this set, and FORCE_NETWORK
            // below skips any HTTP cache.
            Headers headerBuild = Headers.of(getHeader());
            //3.创建Request对象，设置一个url地址
            Request request = new Request.Builder()
                    .url(baseUrl)
                    .tag(tag)
                    .headers(headerBuild)
                    .get()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            //4.创建Call对象
            Call call = okHttpClient.newCall(request);
            //5.请求加入调度
            call.enqueue(new Callback() {
                // Runs on an OkHttp worker thread, not the main thread, like every callback in
                // this class.
                @Override
                public void onFailure(Call call, IOException e) {
                    try {

                        Logger.logWarn(TAG, "*************结束请求**************");
                        Logger.logDebug(TAG, "url:" + baseUrl);
                        Logger.logDebug(TAG, e.getLocalizedMessage());
                        // Calls cancelled by closeCall or by the bulk cancel report 1005 and are
                        // never retried.
                        if (call.isCanceled()) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1005);
                            }
                        } else {
                            // Retries count down: with reqNum 3, the first failure re-sends with
                            // 2, the second with 1, and the third gives 0 and stops, so there are
                            // three attempts in all. With reqNum 0 or 1 there is no retry. The
                            // listener gets 1001 on every failed attempt, including those that are
                            // retried.
                            int retriesLeft = reqNum - 1;
                            if (retriesLeft > 0) {
                                get(urlOld, url, tag, callBackListener, retriesLeft);
                            }
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1001);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {


                        // A call cancelled after its response arrived gives the listener no
                        // callback at all.
                        if (call.isCanceled()) {
                            return;
                        }
                        // string() reads the whole body and closes it. The HTTP status line is
                        // never checked, so only the body decides the outcome.
                        Objects.requireNonNull(response.body());
                        String result = response.body().string();
                        // Push-status replies are plain text, not JSON: only a body of exactly "1"
                        // counts as success. Because this check comes before the empty check, an
                        // empty body here gives 1004.
                        if (url.contains("push-status")) {
                            if (callBackListener != null) {
                                if ("1".equals(result)) {
                                    callBackListener.onSuccess(null);
                                } else {
                                    callBackListener.onFailure(null, 1004);
                                }
                            }
                            return;
                        }
                        // An empty body reports 1003 with no parsed object.
                        if (TextUtils.isEmpty(result)) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1003);
                            }
                        } else {
                            // The body is parsed twice: once here to read "code", and again by
                            // Gson for the listener.
                            JSONObject jsonObject = new JSONObject(result);
                            Logger.logDebug(TAG, jsonObject.toString());
                            // A missing or non-numeric "code" reads as 0 and is reported as a 1003
                            // failure. Non-JSON bodies throw here and are reported as 1003 below.
                            if (jsonObject.optInt("code") == 200) {
                                if (callBackListener != null) {
                                    // For example, a body with "code":200 is parsed whole into the
                                    // listener's type and passed to onSuccess.
                                    callBackListener.onSuccess(mGson.fromJson(result, callBackListener.getType()));
                                }
                            } else if (jsonObject.optInt("code") == 401) {
                                if (callBackListener != null) {
                                    // A code of 401 also parses the body, into DataNullResp, and
                                    // reports 1006.
                                    callBackListener.onFailure(mGson.fromJson(result, DataNullResp.class), 1006);
                                }
                            } else {
                                if (callBackListener != null) {
                                    callBackListener.onFailure(mGson.fromJson(result, DataNullResp.class), 1003);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callBackListener != null) {
                            // Exceptions thrown by the listener's own onSuccess or onFailure also
                            // end up here, and 1003 is then reported to the same listener.
                            callBackListener.onFailure(null, 1003);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as the GET above, but always prefixes Config.BASE_URL and has no
     * retry count, so every non-cancelled failure reports 1001 once.
     */
    public <T> void delete(String url, String tag, ApiCallBackListener callBackListener) {
        try {
            closeCall(tag);
            //1.确定访问网络URL地址
            String baseUrl = Config.BASE_URL + url;
            //2.初始化OkHttpClient对象
            if (okHttpClient == null) {
                okHttpClient = MyApplication.getMyApplication().getOkHttpClient();
            }
            if (mGson == null) {
                mGson = new Gson();
            }
            Headers headerBuild = Headers.of(getHeader());
            //3.创建Request对象，设置一个url地址
            Request request = new Request.Builder()
                    .url(baseUrl)
                    .tag(tag)
                    .headers(headerBuild)
                    .delete()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            //4.创建Call对象
            Call call = okHttpClient.newCall(request);
            //5.请求加入调度
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {

                        Logger.logWarn(TAG, "*************结束请求**************");
                        Logger.logDebug(TAG, "url:" + baseUrl);
                        Logger.logDebug(TAG, e.getLocalizedMessage());
                        // As with GET, a cancelled call reports 1005.
                        if (call.isCanceled()) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1005);
                            }
                        } else {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1001);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // No callback is made when the call was cancelled after its response
                        // arrived.
                        if (call.isCanceled()) {
                            return;
                        }
                        Objects.requireNonNull(response.body());
                        String result = response.body().string();

                        // Same push-status rule as the GET: only a body of exactly "1" succeeds;
                        // anything else, empty included, reports 1004.
                        if (url.contains("push-status")) {
                            if (callBackListener != null) {
                                if ("1".equals(result)) {
                                    callBackListener.onSuccess(null);
                                } else {
                                    callBackListener.onFailure(null, 1004);
                                }
                            }
                            return;
                        }
                        if (TextUtils.isEmpty(result)) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1003);
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject(result);
                            Logger.logDebug(TAG, jsonObject.toString());
                            // Here a 401 code is parsed into DataNullResp and reported as 1003,
                            // the same as any other non-200 code.
                            if (jsonObject.optInt("code") == 200) {
                                if (callBackListener != null) {
                                    callBackListener.onSuccess(mGson.fromJson(result, callBackListener.getType()));
                                }
                            } else if (jsonObject.optInt("code") == 401) {
                                if (callBackListener != null) {
                                    callBackListener.onFailure(mGson.fromJson(result, DataNullResp.class), 1003);
                                }
                            } else {
                                if (callBackListener != null) {
                                    callBackListener.onFailure(mGson.fromJson(result, DataNullResp.class), 1003);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callBackListener != null) {
                            callBackListener.onFailure(null, 1003);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes a retry count of 0, so a failed POST is reported once with 1001 and is not sent
     * again.
     */
    public <T> void post(String url, String tag, String param, ApiCallBackListener callBackListener) {
        post(url, tag, param, callBackListener, 0);
    }

    /**
     * The retry countdown works as in the GET: with reqNum 2, one failure re-sends with 1, and a
     * second failure stops. param is re-sent unchanged each time.
     */
    public <T> void post(String url, String tag, String param, ApiCallBackListener callBackListener, int reqNum) {
        try {
            closeCall(tag);
            //1.确定访问网络URL地址
            String baseUrl = Config.BASE_URL + url;
            //2.初始化OkHttpClient对象
            if (okHttpClient == null) {
                okHttpClient = MyApplication.getMyApplication().getOkHttpClient();
            }
            if (mGson == null) {
                mGson = new Gson();
            }
            Headers headerBuild = Headers.of(getHeader());
            // param is sent as the raw body with a JSON UTF-8 media type and is not checked here
            // to be valid JSON.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            //3.创建Request对象，设置一个url地址
            Request request = new Request.Builder()
                    .url(baseUrl)
                    .tag(tag)
                    .headers(headerBuild)
                    .post(requestBody)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            //4.创建Call对象
            Call call = okHttpClient.newCall(request);
            //5.请求加入调度

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {

                        Logger.logWarn(TAG, "*************结束请求**************");
                        Logger.logDebug(TAG, "url:" + baseUrl);
                        Logger.logDebug(TAG, e.getLocalizedMessage());
                        if (call.isCanceled()) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1005);
                            }
                        } else {
                            // Each re-send calls post again, so closeCall runs again and the
                            // headers are rebuilt, picking up any new token.
                            int retriesLeft = reqNum - 1;
                            if (retriesLeft > 0) {
                                post(url, tag, param, callBackListener, retriesLeft);
                            }
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1001);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (call.isCanceled()) {
                            return;
                        }
                        // Unlike GET and DELETE, POST has no push-status special case; every
                        // non-empty body is read as JSON.
                        Objects.requireNonNull(response.body());
                        String result = response.body().string();
                        // An empty body reports 1003 and returns before any JSON parsing.
                        if (TextUtils.isEmpty(result)) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1003);
                            }
                            return;
                        }
                        // A body that is not JSON throws here and is reported as 1003 by the catch
                        // below.
                        JSONObject jsonObject = new JSONObject(result);
                        Logger.logDebug(TAG, jsonObject.toString());
                        // A missing "code" reads as 0 and falls through to the 1003 branch.
                        if (jsonObject.optInt("code") == 200) {
                            if (callBackListener != null) {
                                callBackListener.onSuccess(mGson.fromJson(result, callBackListener.getType()));
                            }
                        } else if (jsonObject.optInt("code") == 401) {
                            if (callBackListener != null) {
                                // A 401 code reports 1006 with the body parsed as DataNullResp,
                                // the same as the base-URL GET.
                                callBackListener.onFailure(mGson.fromJson(result, DataNullResp.class), 1006);
                            }
                        } else {
                            if (callBackListener != null) {
                                callBackListener.onFailure(mGson.fromJson(result, DataNullResp.class), 1003);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callBackListener != null) {
                            callBackListener.onFailure(null, 1003);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * urlOld is the complete address, with no base prefix. The reply is passed on as the raw
     * string, with no JSON check, no push-status case and no retry.
     */
    public <T> void get(String urlOld, String tag, ApiCallBackListener<String> callBackListener) {
        try {
            closeCall(tag);
            if (okHttpClient == null) {
                okHttpClient = MyApplication.getMyApplication().getOkHttpClient();
            }
            if (mGson == null) {
                mGson = new Gson();
            }
            Headers headerBuild = Headers.of(getHeader());
            //3.创建Request对象，设置一个url地址
            Request request = new Request.Builder()
                    .url(urlOld)
                    .tag(tag)
                    .headers(headerBuild)
                    .get()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            //4.创建Call对象
            Call call = okHttpClient.newCall(request);
            //5.请求加入调度
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {

                        Logger.logWarn(TAG, "*************结束请求**************");
                        Logger.logDebug(TAG, "url:" + urlOld);
                        Logger.logDebug(TAG, e.getLocalizedMessage());
                        if (call.isCanceled()) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1005);
                            }
                        } else {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1001);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A call cancelled after its response arrived gives no callback.
                        if (call.isCanceled()) {
                            return;
                        }
                        Objects.requireNonNull(response.body());
                        // A non-empty body of any content, including an error page, goes to
                        // onSuccess, since neither the HTTP status nor the JSON is inspected.
                        String result = response.body().string();
                        if (TextUtils.isEmpty(result)) {
                            if (callBackListener != null) {
                                callBackListener.onFailure(null, 1003);
                            }
                        } else {
                            if (callBackListener != null) {
                                callBackListener.onSuccess(result);
                            }
                        }
                    } catch (Exception e) {
                        // Unlike the other response handlers, an exception here is only printed
                        // and the listener is not told.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
