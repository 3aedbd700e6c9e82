/*
 * Holds one app's daily usage, limits and a list of intervals.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class DailyAppDetailsEntity {
    public String appIcon;
    public String appName;
    public int appTotalUsingAt;
    public int disAllow;
    public List<Interval> intervalList;
    public int isAllowSet;
    public int limitTime;
    public long myAppId;
    public int useTime;
    public int useTimeBg;

    /**
     * Interval is an inner class rather than a static one, so creating an instance needs an
     * enclosing DailyAppDetailsEntity.
     */
    public class Interval {
        public String intervalKey;
        public long intervalValue;

        public Interval() {
        }
    }
}
