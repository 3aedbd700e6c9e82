package com.melromex.phonemanager.parent.entity;

public class UnbindEntity {
    public String  brand;
    public String  vipTye;
    /**
     * Holds one of the string codes VIP, UNVIP or OVERDUE, not a boolean.
     */
    public String  VipStatus;//会员状态 VIP:已开通会员且未过期 UNVIP:未开通过 OVERDUE:已开通过但已过期

}
