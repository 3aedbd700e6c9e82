/*
 * Holds one permission entry: a name, an id, an isAllow flag, and two int time values.
 */
package com.melromex.phonemanager.parent.entity;

public class PermissionEntity {

    public String powerName;
    public long id;
    /**
     * 0 必开 1 可选
     */
    public int isAllow;
    public int offlineTime;
    public int userTime;
}
