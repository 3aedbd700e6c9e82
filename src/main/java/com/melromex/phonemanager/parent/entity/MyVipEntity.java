package com.melromex.phonemanager.parent.entity;

/**
 * One membership row of the VIP center: icon resource and the name with its expiry text.
 */
public class MyVipEntity {
    public int icon;
    public String name;

    public MyVipEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
