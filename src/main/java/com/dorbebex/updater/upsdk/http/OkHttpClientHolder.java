/*
 * Lazily creates one shared OkHttp client with 10-second connect and read timeouts, using
 * double-checked locking. Because the field is volatile, threads that return through the unlocked
 * fast path see the fully built client.
 */
package com.dorbebex.updater.upsdk.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientHolder {
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client != null) {
            return client;
        }
        synchronized (OkHttpClientHolder.class) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(10000, TimeUnit.MILLISECONDS)
                        .readTimeout(10000, TimeUnit.MILLISECONDS)
                        .build();
            }
            return client;
        }
    }
}
