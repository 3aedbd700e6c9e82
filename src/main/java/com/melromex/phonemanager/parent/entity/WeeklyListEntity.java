/*
 * Holds a week's usage total, its start and end dates as Strings, and a list of per-day entries,
 * all reached through getters and setters with no checks. The static nested WeekIntervalList is
 * one entry of that list: it pairs an int value with a date string and an int week field.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class WeeklyListEntity {
    private int appsTotalUsingAt;
    private String endDate;
    private String startDate;
    private List<WeekIntervalList> weekIntervalList;

    public int getAppsTotalUsingAt() {
        return appsTotalUsingAt;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<WeekIntervalList> getWeekIntervalList() {
        return weekIntervalList;
    }

    public void setAppsTotalUsingAt(int appsTotalUsingAt) {
        this.appsTotalUsingAt = appsTotalUsingAt;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Stores the list reference directly and accepts null, so later edits to the caller's list
     * show through getWeekIntervalList.
     */
    public void setWeekIntervalList(List<WeekIntervalList> weekIntervalList) {
        this.weekIntervalList = weekIntervalList;
    }

    /**
     * This class is static, unlike the nested types of WeeklyDetailsEntity, so entries can be
     * built without an outer instance.
     */
    public static class WeekIntervalList {
        private int intervalValue;
        private String useDate;
        private int week;

        public int getIntervalValue() {
            return intervalValue;
        }

        public String getUseDate() {
            return useDate;
        }

        public int getWeek() {
            return week;
        }

        public void setIntervalValue(int intervalValue) {
            this.intervalValue = intervalValue;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }
}
