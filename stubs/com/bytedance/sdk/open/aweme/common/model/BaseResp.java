// Stands in for the Douyin OpenSDK's BaseResp (com.bytedance.sdk.open.*, not served).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
