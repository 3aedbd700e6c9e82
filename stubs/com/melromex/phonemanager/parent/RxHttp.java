// Stands in for the RxHttp library (not served) and the facade its code generator makes in the app's
// package (com.melromex.phonemanager.parent.RxHttp*), written by hand on OkHttp with only what
// network/NetServer calls. A url not starting with "http" gets Config.BASE_URL, read when the request is
// made; the request runs on Schedulers.io().
package com.melromex.phonemanager.parent;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.network.response.ResponseParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.Parser;

public abstract class RxHttp<R extends RxHttp<R>> {
    private static OkHttpClient okHttpClient = new OkHttpClient();

    private final String url;
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;

    protected RxHttp(String url, String method) {
        this.url = url;
        this.method = method;
    }

    // MyApplication hands over the client it configures.
    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url, "POST");
    }

    public static RxHttpJsonParam putJson(String url) {
        return new RxHttpJsonParam(url, "PUT");
    }

    public static RxHttpJsonParam deleteJson(String url) {
        return new RxHttpJsonParam(url, "DELETE");
    }

    public static RxHttpBodyParam postBody(String url) {
        return new RxHttpBodyParam(url, "POST");
    }

    public static RxHttpBodyParam putBody(String url) {
        return new RxHttpBodyParam(url, "PUT");
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public R addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    public R addAllHeader(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            headers.add(e.getKey(), e.getValue());
        }
        return self();
    }

    public R connectTimeout(long millis) {
        connectTimeout = millis;
        return self();
    }

    public R readTimeout(long millis) {
        readTimeout = millis;
        return self();
    }

    public R writeTimeout(long millis) {
        writeTimeout = millis;
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    // The whole body, parsed by Gson.
    public <T> Observable<T> toObservable(Class<T> type) {
        return toObservable(response -> {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.request().url());
            }
            return new Gson().fromJson(response.body().string(), type);
        });
    }

    // The data of the app's {"code","msg","data"} envelope (network/response/ResponseParser).
    public <T> Observable<T> toObservableResponse(Class<T> type) {
        return toObservable(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> toObservableResponseList(Class<T> type) {
        return toObservable(new ResponseParser<List<T>>(ParameterizedTypeImpl.get(List.class, type)));
    }

    private <T> Observable<T> toObservable(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            try (okhttp3.Response response = client().newCall(request()).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    // The request body, or null for a request without one.
    protected abstract RequestBody body();

    protected HttpUrl httpUrl() {
        return HttpUrl.get(url.startsWith("http") ? url
                : Config.BASE_URL.replaceAll("/$", "") + (url.startsWith("/") ? url : "/" + url));
    }

    private Request request() {
        return new Request.Builder().url(httpUrl()).headers(headers.build()).method(method, body()).tag(tag).build();
    }

    private OkHttpClient client() {
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
