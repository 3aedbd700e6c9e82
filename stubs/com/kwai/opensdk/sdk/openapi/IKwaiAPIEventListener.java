// Stands in for Kwai OpenSDK's com.kwai.opensdk.sdk.openapi.IKwaiAPIEventListener (not served).
package com.kwai.opensdk.sdk.openapi;

import androidx.annotation.NonNull;

import com.kwai.opensdk.sdk.model.base.BaseResp;

public interface IKwaiAPIEventListener {
    void onRespResult(@NonNull BaseResp resp);
}
