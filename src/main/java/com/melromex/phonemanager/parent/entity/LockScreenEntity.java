/*
 * Holds one lock-screen period: begin and end times as strings, an id, two second counts as longs,
 * and an int isUsePhone flag.
 */
package com.melromex.phonemanager.parent.entity;

public class LockScreenEntity {

    /**
     * beginTime : 12:12
     * endTime : 12:12
     * id : 1
     * residueEndSeconds : 重置时间戳(秒)
     * totalEndSeconds : 总持续时间（秒）
     */

    public String beginTime;
    public String endTime;
    public long id;
    public long residueEndSeconds;
    public long totalEndSeconds;
    public int isUsePhone;

}
