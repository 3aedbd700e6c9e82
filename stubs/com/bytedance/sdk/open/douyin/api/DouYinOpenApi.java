// Stands in for the Douyin OpenSDK's DouYinOpenApi (com.bytedance.sdk.open.*, not served). No Douyin
// app is reachable here, so no intent carries a Douyin request or response: handleIntent hands
// every intent to onErrorIntent and returns false.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public class DouYinOpenApi {
    public DouYinOpenApi(Activity activity) {
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        handler.onErrorIntent(intent);
        return false;
    }
}
