/*
 * Serializable holder for a weekly time policy, where each WeekData holds one week value and its
 * list of named time segments. A segment stores its begin and end as strings, and overlaps
 * compares two segments after parsing all four times with DateUtils.parseTime.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

public class CarefulCheckTimeEntity implements Serializable {
    public long familyTimePolicyId;
    public String parentControlledModeName;
    public List<WeekData> weekDataList;

    public static class FamilyPlaytimePolicySegment implements Serializable {
        public String beginTime;
        public String endTime;
        public String segmentName;

        public FamilyPlaytimePolicySegment() {
        }

        public boolean overlaps(FamilyPlaytimePolicySegment segment) {
            long begin = DateUtils.parseTime(this.beginTime);
            long end = DateUtils.parseTime(this.endTime);
            long otherBegin = DateUtils.parseTime(segment.beginTime);
            long otherEnd = DateUtils.parseTime(segment.endTime);
            // Both comparisons are strict, so segments that only touch do not overlap. For
            // example, times parsed as 1 to 3 and 3 to 5 give 1 < 5 true but 3 < 3 false.
            return begin < otherEnd && otherBegin < end;
        }

        public FamilyPlaytimePolicySegment(String segmentName, String beginTime, String endTime) {
            this.segmentName = segmentName;
            this.beginTime = beginTime;
            this.endTime = endTime;
        }
    }

    public static class WeekData implements Serializable {
        public int hourIndex;
        public int minIndex;
        public String playTime;
        public int week;
        /**
         * Starts as an empty list rather than null when a WeekData is built through its
         * constructor.
         */
        public List<FamilyPlaytimePolicySegment> familyPlaytimePolicySegmentList = new ArrayList<>();
    }
}
