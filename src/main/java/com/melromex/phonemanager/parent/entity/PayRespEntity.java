/*
 * Holds a payment response: a bought count, an order id, an order string, and a WechatResp holding
 * seven payment-request string fields.
 */
package com.melromex.phonemanager.parent.entity;

public class PayRespEntity {

    public int boughtNum;
    public long vipOrderId;
    public WechatResp appPayReq;
    public String orderString;

    public static class WechatResp {
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageValue;
        private String sign;
        private String appId;
    }

}
