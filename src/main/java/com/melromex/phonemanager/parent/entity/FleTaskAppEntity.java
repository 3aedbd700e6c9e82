/*
 * Holds one app task record: the target app's name and two icon strings, a numeric type, a per-day
 * average value, a creation time string, a finish flag, and two reward durations stored as longs.
 * The class implements Serializable, so a whole instance can be passed wherever Java serialization
 * is used. Every field is read and written through plain getters and setters that do no checks.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

public class FleTaskAppEntity implements Serializable {
    /**
     * appIcon : 目标app的图标
     * createTime : 任务创建时间
     * isFinish : 0未完成  1完成
     * rewardDuration : 目标奖励时间
     */

    private String appIcon;
    private String appName;
    private int type;
    private double averagePerDayValue;
    private String createTime;
    private String icon;
    private int isFinish;

    /**
     * Sets only type and isFinish. Every other field keeps its Java default (null strings, zero
     * numbers) until its setter is called.
     */
    public FleTaskAppEntity(int type, int isFinish) {
        this.type = type;
        this.isFinish = isFinish;
    }

    public long getRewardDuration() {
        return rewardDuration;
    }

    public void setRewardDuration(long rewardDuration) {
        this.rewardDuration = rewardDuration;
    }

    public long getRewardDurationBase() {
        return rewardDurationBase;
    }

    public void setRewardDurationBase(long rewardDurationBase) {
        this.rewardDurationBase = rewardDurationBase;
    }

    /**
     * These fields are declared after the methods that use them; where a field sits in the class
     * body has no effect on behavior.
     */
    private long rewardDuration;
    private long rewardDurationBase;

    public FleTaskAppEntity() {
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAveragePerDayValue() {
        return averagePerDayValue;
    }

    public void setAveragePerDayValue(double averagePerDayValue) {
        this.averagePerDayValue = averagePerDayValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
