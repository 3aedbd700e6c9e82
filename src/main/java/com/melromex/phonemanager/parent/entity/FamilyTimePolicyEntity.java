/*
 * Serializable snapshot of a family time policy: mode, apps, segments, week data and playtime
 * figures, all held in public fields with no logic.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;
import java.util.List;

public class FamilyTimePolicyEntity implements Serializable {
    public List<PersonalAppEntity> appUsingRespVoList;
    public String beginTime;
    public List<PersonalAppEntity> controlledAppList;
    public List<SegmentEntity> familyPlaytimePolicySegmentList;
    public long familyTimePolicyId;
    public long parentControlledModeId;
    public String parentControlledModeName;
    /**
     * Playtime limit and remaining time are longs here, whereas CarefulControlListEntity keeps
     * them as strings.
     */
    public long playtimeLeft;
    public long playtimeLimit;
    public int statusType;
    public long useTime;
    public int week;
    public List<Integer> weekList;
}
