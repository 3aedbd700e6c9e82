/*
 * Holds a plan name and three int figures, each behind a getter and setter, with no logic.
 */
package com.melromex.phonemanager.parent.entity;

public class StudyDateLogEntity {
    private String planName;
    private int planStatus;
    private int studyTime;
    /**
     * An int here, while StudyDateDetails keeps a field of the same name as a String.
     */
    private int wordIncr;

    public String getPlanName() {
        return planName;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public int getWordIncr() {
        return wordIncr;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public void setWordIncr(int wordIncr) {
        this.wordIncr = wordIncr;
    }
}
