/*
 * Holds one allowed-time entry for a device and child as private fields with getters and setters;
 * the begin and end bounds are stored as given and never compared or checked here.
 */
package com.melromex.phonemanager.parent.network.response;

/**
 * 学习控制时间
 */
public class StudyControlTimeRsep {


    /**
     * 允许时间开始
     */
    private int beginTime;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 允许时间结束
     */
    private long endTime;

    /**
     * Has no comment of its own; like the other int ids it reads 0 when unset.
     */
    private int id;

    /**
     * 孩子id
     */
    private int kidId;

    /**
     * 用户id
     */
    private int parentId;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Begin is an int but the end bound is a long, so comparing them widens this value to long;
     * nothing here ensures that begin is not after end.
     */
    public int getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
