// Stands in for the Douyin OpenSDK's IApiEventHandler (com.bytedance.sdk.open.*, not served).
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onRequest(BaseReq request);

    void onResponse(BaseResp response);

    void onErrorIntent(Intent intent);
}
