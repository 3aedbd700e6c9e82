/*
 * Holds planStatus, studyTime and wordIncr behind getters and setters, with no logic.
 */
package com.melromex.phonemanager.parent.entity;

public class StudyDateDetails {
    private int planStatus;
    private int studyTime;
    /**
     * Kept as text, and no method here parses it.
     */
    private String wordIncr;

    public int getPlanStatus() {
        return planStatus;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public String getWordIncr() {
        return wordIncr;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public void setWordIncr(String wordIncr) {
        this.wordIncr = wordIncr;
    }
}
