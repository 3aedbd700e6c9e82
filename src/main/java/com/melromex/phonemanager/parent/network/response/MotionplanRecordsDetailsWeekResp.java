/*
 * Holds one entry: a raw createTime string, speed and value as doubles, and a long planRecordId,
 * each with a direct getter and setter.
 */
package com.melromex.phonemanager.parent.network.response;

public class MotionplanRecordsDetailsWeekResp {

    private String createTime;
    private double motionSpeed;
    private double motionValue;
    private long planRecordId;

    public String getCreateTime() {
        return createTime;
    }

    public double getMotionSpeed() {
        return motionSpeed;
    }

    public double getMotionValue() {
        return motionValue;
    }

    public long getPlanRecordId() {
        return planRecordId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMotionSpeed(double motionSpeed) {
        this.motionSpeed = motionSpeed;
    }

    public void setMotionValue(double motionValue) {
        this.motionValue = motionValue;
    }

    /**
     * Any long is accepted, and a fresh instance reads 0, so an unset id looks the same as id 0.
     */
    public void setPlanRecordId(long planRecordId) {
        this.planRecordId = planRecordId;
    }
}
