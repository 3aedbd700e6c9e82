/*
 * Holds one week's detailed usage report as public fields: a total, a top category, and six lists
 * of small record types. Data1 to Data6 are inner (non-static) classes, so each instance needs an
 * enclosing WeeklyDetailsEntity. Every list stays null until it is assigned.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class WeeklyDetailsEntity {
    public int appsTotalUsingAt;

    public String topCategory;
    public List<Data1> intervalPerOneHour;
    public List<Data2> intervalPerSixHour;
    public List<Data3> weekIntervalList;
    public List<Data4> oftenUseApps;
    public List<Data5> oftenOpenApps;
    public List<Data6> failPromiseList;

    /**
     * Data1 and Data2 have identical fields but are distinct types, so elements of one list cannot
     * be put into the other.
     */
    public class Data1 {
        public String intervalKey;
        public int intervalValue;
    }

    public class Data2 {
        public String intervalKey;
        public int intervalValue;
    }

    public class Data3 {
        public String intervalDate;
        public String intervalKey;
        public int intervalValue;
    }

    public class Data4 {
        public String appName;
        public String appIcon;
        public int appTotalUsingAt;
    }

    public class Data5 {
        public int useCount;
        public String appName;
        public String appIcon;
    }

    public class Data6 {
        public int failCount;
        public String promiseName;
    }
}
