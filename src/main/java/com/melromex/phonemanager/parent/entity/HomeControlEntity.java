/*
 * Describes one home-screen control entry as a title, an action string and an int icon id, all set
 * together by the only constructor. The string constants give the action values to compare
 * against, and each constant's value equals its own name.
 */
package com.melromex.phonemanager.parent.entity;

public class HomeControlEntity {
    public HomeControlEntity(String title, String action,int iconId) {
        this.title = title;
        this.action = action;
        this.iconId = iconId;
    }

    public String title;
    public String action;
    public int iconId;

    /**
     * Compare action against these with equals(), not ==, because an action string read from
     * elsewhere is usually a different String instance.
     */
    public static final String appContrl = "appContrl"; //应用管控
    public static final String permissionContrl = "permissionContrl"; //设备权限控制
    public static final String region = "region"; //区间位置
    public static final String miniAppContrl = "miniAppContrl"; //小程序管控
    public static final String flexibleContrl = "flexibleContrl"; //弹性时间
    public static final String careContrl = "careContrl"; //护眼模式
    public static final String callWhiteContrl = "callWhiteContrl"; //通话与白名单
    public static final String blackAppContrl = "blackAppContrl"; //黑名单应用
    public static final String tempContrl = "tempContrl"; //上课管控
    public static final String networkContrl = "networkContrl"; //网络管控
    public static final String sport = "sport";//运动模式
    public static final String lockScreen = "lockScreen";//锁屏模式

}
