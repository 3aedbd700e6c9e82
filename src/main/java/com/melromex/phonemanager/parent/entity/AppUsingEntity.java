/*
 * Holds an app's name with its use count and use time.
 */
package com.melromex.phonemanager.parent.entity;

public class AppUsingEntity {
    public String appName;
    public int useCount;
    public int useTime;
}
