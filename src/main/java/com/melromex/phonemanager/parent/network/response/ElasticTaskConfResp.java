/*
 * Holds one elastic task configuration for a kid: id, kid id, task type, reward duration and an
 * open flag, all stored as long.
 */
package com.melromex.phonemanager.parent.network.response;

public class ElasticTaskConfResp {
    private long id;
    private long kidId;
    private long taskType;//运动适配类型
    private long rewardDuration;//奖励上网时长
    /**
     * A long rather than a boolean, so it is read and compared as a number.
     */
    private long isOpen;//是否开启

    public long getId() {
        return id;
    }

    public long getIsOpen() {
        return isOpen;
    }

    public long getKidId() {
        return kidId;
    }

    public long getRewardDuration() {
        return rewardDuration;
    }

    public long getTaskType() {
        return taskType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsOpen(long isOpen) {
        this.isOpen = isOpen;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public void setRewardDuration(long rewardDuration) {
        this.rewardDuration = rewardDuration;
    }

    public void setTaskType(long taskType) {
        this.taskType = taskType;
    }
}
