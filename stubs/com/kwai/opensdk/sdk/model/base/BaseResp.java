// Stands in for Kwai OpenSDK's com.kwai.opensdk.sdk.model.base.BaseResp (not served).
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
    public String platform;
    public String sessionId;
    public String transaction;
}
