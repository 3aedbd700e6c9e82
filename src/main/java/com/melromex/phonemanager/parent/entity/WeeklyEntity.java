/*
 * Wraps a list of per-category weekly report rows. WeekReport is an inner class, so each row needs
 * an enclosing instance.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class WeeklyEntity {
    public List<WeekReport> statWeekReports;

    public class WeekReport {
        public String categoryName;
        public String categoryBg;
        public String intervalAt;
        public int appTotalUsingAt;
        public String intervalTxt;
    }
}
