/*
 * Day-level success statistics held as three ints with getters and setters only.
 */
package com.melromex.phonemanager.parent.network.response;

public class TaskRateResp {

    /**
     * 失败天数
     */
    private int failDayNum;
    /**
     * 成功天数
     */
    private int successDayNum;
    /**
     * 成功率百分比
     */
    private int successRate;

    public int getFailDayNum() {
        return failDayNum;
    }

    public int getSuccessDayNum() {
        return successDayNum;
    }

    /**
     * Not derived from the day counts; 3 successes and 1 failure would give 75, and integer
     * division truncates, so callers computing it should multiply by 100 before dividing.
     */
    public int getSuccessRate() {
        return successRate;
    }

    public void setFailDayNum(int failDayNum) {
        this.failDayNum = failDayNum;
    }

    public void setSuccessDayNum(int successDayNum) {
        this.successDayNum = successDayNum;
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }
}
