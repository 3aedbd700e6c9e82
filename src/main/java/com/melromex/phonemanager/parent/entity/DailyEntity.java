/*
 * Holds a day's usage report: per-app usage, total usage time, category totals and time intervals.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class DailyEntity {
    public List<AppUsing> appUsingList;
    public long appsTotalUsingAt;
    public List<CategoryDetail> categoryDetailList;
    public List<Interval> intervalList;

    /**
     * AppUsing is an inner class, unlike the two static nested classes below, so creating one
     * needs an enclosing DailyEntity.
     */
    public class AppUsing {
        public String appIcon;
        public String appName;
        public int appTotalUsingAt;
        public String packageName;
        public int usedTimeBg;

        public AppUsing() {
        }
    }

    public static class CategoryDetail {
        public int appTotalUsingAt;
        public String categoryIcon;
        public String categoryName;
    }

    public static class Interval {
        public String intervalKey;
        public long intervalValue;

        public Interval() {
        }

        /**
         * Builds an interval entry directly from its key and value.
         */
        public Interval(String intervalKey, long intervalValue) {
            this.intervalKey = intervalKey;
            this.intervalValue = intervalValue;
        }
    }
}
