/*
 * Plan progress as three ints set independently; the percentage is not computed from the day
 * counts here.
 */
package com.melromex.phonemanager.parent.network.response;

public class StudyProgressResp {

    /**
     * 已执行天数
     */
    private int executeDayNum;
    /**
     * 执行进度百分比
     */
    private int proportion;
    /**
     * 计划总天数
     */
    private int totalDayNum;

    public int getExecuteDayNum() {
        return executeDayNum;
    }

    /**
     * Kept as received; 3 of 10 days would be 30, but a caller deriving it must guard against a
     * totalDayNum of 0.
     */
    public int getProportion() {
        return proportion;
    }

    public int getTotalDayNum() {
        return totalDayNum;
    }

    public void setExecuteDayNum(int executeDayNum) {
        this.executeDayNum = executeDayNum;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setTotalDayNum(int totalDayNum) {
        this.totalDayNum = totalDayNum;
    }
}
