/*
 * Holds one sport record as plain private fields with matching getters and setters; nothing is
 * computed, validated or converted, so each value reads back exactly as set. Unset numeric fields
 * read 0 and createTime reads null.
 */
package com.melromex.phonemanager.parent.network.response;

/**
 * 运动
 */
public class SportTodayResp {

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 运动速度
     */
    private double motionSpeed;
    /**
     * 运动类型 1：跑步；2：行走
     */
    private int motionType;
    /**
     * 运动值（公里）
     */
    private double motionValue;
    /**
     * 运动计划记录id
     */
    private long planRecordId;
    /**
     * 达标状态 0：未完成计划；1：完成计划
     */
    private int status;
    /**
     * 时长（秒）
     */
    private long useTime;

    public String getCreateTime() {
        return createTime;
    }

    public double getMotionSpeed() {
        return motionSpeed;
    }

    /**
     * A default of 0 matches neither the running nor the walking code, so callers should treat 0
     * as unset rather than mapping it to one of them.
     */
    public int getMotionType() {
        return motionType;
    }

    public double getMotionValue() {
        return motionValue;
    }

    public long getPlanRecordId() {
        return planRecordId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The value is in seconds, so 1500 reads as 25 minutes after dividing by 60.
     */
    public long getUseTime() {
        return useTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMotionSpeed(double motionSpeed) {
        this.motionSpeed = motionSpeed;
    }

    public void setMotionType(int motionType) {
        this.motionType = motionType;
    }

    public void setMotionValue(double motionValue) {
        this.motionValue = motionValue;
    }

    public void setPlanRecordId(long planRecordId) {
        this.planRecordId = planRecordId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }
}
