/*
 * Holds a child's study-plan statistics: training and study times, progress, success and failure
 * day counts, success rate, word counts and study type. All nine fields are ints behind plain
 * getters and setters with no validation. Derived-looking values such as the success rate are kept
 * as supplied and are not computed from successDay and failDay.
 */
package com.melromex.phonemanager.parent.entity;

public class ChildStudyPlanDataEntity {
    private int avgTrainTime;
    /**
     * Progress is an int with no range check, so the setter accepts any value.
     */
    private int completeProgress;
    private int failDay;
    private int incrWord;
    private int studyTime;
    private int studyType;
    private int successDay;
    /**
     * Nothing here bounds the success rate to 0 to 100 or checks it against the success and
     * failure day counts.
     */
    private int successRate;
    private int totalWord;

    public int getAvgTrainTime() {
        return this.avgTrainTime;
    }

    public int getCompleteProgress() {
        return this.completeProgress;
    }

    public int getFailDay() {
        return this.failDay;
    }

    public int getIncrWord() {
        return this.incrWord;
    }

    public int getStudyTime() {
        return this.studyTime;
    }

    public int getStudyType() {
        return this.studyType;
    }

    public int getSuccessDay() {
        return this.successDay;
    }

    public int getSuccessRate() {
        return this.successRate;
    }

    public int getTotalWord() {
        return this.totalWord;
    }

    public void setAvgTrainTime(int avgTrainTime) {
        this.avgTrainTime = avgTrainTime;
    }

    public void setCompleteProgress(int completeProgress) {
        this.completeProgress = completeProgress;
    }

    public void setFailDay(int failDay) {
        this.failDay = failDay;
    }

    public void setIncrWord(int incrWord) {
        this.incrWord = incrWord;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public void setSuccessDay(int successDay) {
        this.successDay = successDay;
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }

    public void setTotalWord(int totalWord) {
        this.totalWord = totalWord;
    }
}
