/*
 * Pairs one week value with a list of SegmentEntity items, passing both straight through its
 * getters and setters.
 */
package com.melromex.phonemanager.parent.network.response;

import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.List;

public class FamilyPolicySegmentWeekReq {
    /*
     * 家长政策时段
     * */

    private List<SegmentEntity> familyPolicySegmentList;

    //周
    private int week;


    public List<SegmentEntity> getFamilyPolicySegmentList() {
        return familyPolicySegmentList;
    }

    public int getWeek() {
        return week;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter;
     * the field is null until set.
     */
    public void setFamilyPolicySegmentList(List<SegmentEntity> familyPolicySegmentList) {
        this.familyPolicySegmentList = familyPolicySegmentList;
    }

    /**
     * Any int is accepted; nothing limits the week to a range.
     */
    public void setWeek(int week) {
        this.week = week;
    }


}
