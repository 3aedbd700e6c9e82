/*
 * Holds one time segment of a controlled mode and tests two segments for overlap using their
 * beginTime and endTime strings. startTimeL and endTimeL are separate fields that overlaps never
 * reads.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

import app.util.DateUtils;

public class SegmentEntity implements Serializable {
    public long timePolicyId;
    public long parentControlledModeId;
    public long segmentId;
    public boolean isCheck;
    public String modeColour;
    public String name;
    public String segmentName;

    public long startTimeL;

    /**开始时间*/
    public String beginTime;

    /**结束时间*/
    public String endTime;

    public long endTimeL;

    public int week;
    public int currenStatus;

    /**
     * Both ranges are parsed with DateUtils.parseTime and compared strictly, so ranges that only
     * touch do not overlap. Example: with a=100, b=200, p=200, q=300, the test p < b fails and the
     * result is false.
     */
    public boolean overlaps(SegmentEntity segment) {
        final long a = DateUtils.parseTime(beginTime);
        final long b = DateUtils.parseTime(endTime);
        final long p = DateUtils.parseTime(segment.beginTime);
        final long q = DateUtils.parseTime(segment.endTime);
        return a < q && p < b;
    }

    public SegmentEntity(){

    }

    public SegmentEntity(long parentControlledModeId,String name,String beginTime,String endTime){
        this.parentControlledModeId=parentControlledModeId;
        this.name=name;
        this.beginTime=beginTime;
        this.endTime=endTime;
    }

    /**
     * Sets only startTimeL, so overlaps cannot be used on this object until beginTime and endTime
     * are set.
     */
    public SegmentEntity(long parentControlledModeId,String name,long startTimeL){
        this.parentControlledModeId=parentControlledModeId;
        this.name=name;
        this.startTimeL=startTimeL;
    }
}
