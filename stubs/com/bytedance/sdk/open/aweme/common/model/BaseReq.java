// Stands in for the Douyin OpenSDK's BaseReq (com.bytedance.sdk.open.*, not served).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerPackage;
    public String callerVersion;
    public String callerLocalEntry;

    public abstract int getType();
}
