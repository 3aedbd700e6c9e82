/*
 * Holds a controlled-time response: the controlled apps, creation time, flexible-mode flag, kid
 * id, playtime limit and remaining playtime, plus a list of per-week segment groups. Each
 * FamilyPolicySegmentWeekResp pairs one week value with its list of SegmentEntity items. All
 * fields are private, and their plain accessors store and return references exactly as given,
 * without copying.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class CarefulControlListEntity {
    private List<PersonalAppEntity> controlledAppList;
    private String createTime;
    /**
     * The accessors for this field drop the VoList suffix and are named
     * getFamilyPolicySegmentWeekResp and setFamilyPolicySegmentWeekResp, so code that reads fields
     * by name sees a different name from the one the accessors use.
     */
    private List<FamilyPolicySegmentWeekResp> familyPolicySegmentWeekRespVoList;
    private int isFlexibleMode;
    /**
     * kidId is an int here, while CallWhiteEntity keeps its kidId as a long.
     */
    private int kidId;
    /**
     * Playtime limit and remaining time are strings here, not numbers, and this class does not
     * parse them.
     */
    private String playtimeLeft;
    private String playtimeLimit;

    public static class FamilyPolicySegmentWeekResp {
        private List<SegmentEntity> familyPlaytimePolicySegmentList;
        private int week;

        public List<SegmentEntity> getFamilyPlaytimePolicySegmentList() {
            return this.familyPlaytimePolicySegmentList;
        }

        public int getWeek() {
            return this.week;
        }

        public void setFamilyPlaytimePolicySegmentList(List<SegmentEntity> familyPlaytimePolicySegmentList) {
            this.familyPlaytimePolicySegmentList = familyPlaytimePolicySegmentList;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }

    public List<PersonalAppEntity> getControlledAppList() {
        return this.controlledAppList;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public List<FamilyPolicySegmentWeekResp> getFamilyPolicySegmentWeekResp() {
        return this.familyPolicySegmentWeekRespVoList;
    }

    public int getIsFlexibleMode() {
        return this.isFlexibleMode;
    }

    public int getKidId() {
        return this.kidId;
    }

    public String getPlaytimeLeft() {
        return this.playtimeLeft;
    }

    public String getPlaytimeLimit() {
        return this.playtimeLimit;
    }

    public void setControlledAppList(List<PersonalAppEntity> controlledAppList) {
        this.controlledAppList = controlledAppList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyPolicySegmentWeekResp(List<FamilyPolicySegmentWeekResp> list) {
        this.familyPolicySegmentWeekRespVoList = list;
    }

    public void setIsFlexibleMode(int isFlexibleMode) {
        this.isFlexibleMode = isFlexibleMode;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setPlaytimeLeft(String playtimeLeft) {
        this.playtimeLeft = playtimeLeft;
    }

    public void setPlaytimeLimit(String playtimeLimit) {
        this.playtimeLimit = playtimeLimit;
    }
}
