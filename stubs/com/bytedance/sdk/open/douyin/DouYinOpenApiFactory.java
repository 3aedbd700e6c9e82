// Stands in for the Douyin OpenSDK's DouYinOpenApiFactory (com.bytedance.sdk.open.*, not served).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(activity);
    }
}
