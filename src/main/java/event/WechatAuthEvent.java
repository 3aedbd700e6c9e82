package event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat callback result: the auth code (or a reject/cancel/fail text) for login and binding,
 * and the raw response for share callbacks.
 */
public class WechatAuthEvent {
    public String code;
    public String result;
    public BaseResp resp;
    public BaseResp baseResp;
}
