/*
 * Public fields only. Each is read and written directly, with no accessors or checks.
 */
package com.melromex.phonemanager.parent.entity;

public class ShareTotalEntity {

    /**优惠券金额*/
    public String cash;

    /**二维码链接*/
    public String qr_code;

    /**付费家庭数量*/
    public int payedNum;

    /**注册家庭数量*/
    public int registerNum;

    /**剩余分享账号*/
    public int shareAccout;

    /**userId*/
    public long useId;

}
