/*
 * Holds a single-week controlled-time response: one week value with its SegmentEntity list placed
 * directly at the top level, plus creation time, flexible-mode flag and kid id. Unlike
 * CarefulControlListEntity, the familyPolicySegmentWeekRespVoList field here holds segments
 * directly rather than per-week groups, and its accessors keep the full field name.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class CarefulControlListV5Entity {
    private String createTime;
    private List<SegmentEntity> familyPolicySegmentWeekRespVoList;
    /**
     * A plain int with no range check; the setter keeps any value passed to it.
     */
    private int isFlexibleMode;
    private int kidId;
    private int week;

    public String getCreateTime() {
        return this.createTime;
    }

    public List<SegmentEntity> getFamilyPolicySegmentWeekRespVoList() {
        return this.familyPolicySegmentWeekRespVoList;
    }

    public int getIsFlexibleMode() {
        return this.isFlexibleMode;
    }

    public int getKidId() {
        return this.kidId;
    }

    public int getWeek() {
        return this.week;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyPolicySegmentWeekRespVoList(List<SegmentEntity> familyPolicySegmentWeekRespVoList) {
        this.familyPolicySegmentWeekRespVoList = familyPolicySegmentWeekRespVoList;
    }

    public void setIsFlexibleMode(int isFlexibleMode) {
        this.isFlexibleMode = isFlexibleMode;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
