/*
 * Holds one study record behind getters and setters, with no logic. There is no constructor, so
 * each field keeps its initial value until set.
 */
package com.melromex.phonemanager.parent.entity;

public class StudyRecordDetails {
    private int id;
    private int isAi;
    /**
     * Starts at 1 rather than 0, so a record never given a value reads as 1.
     */
    private int isReview=1;
    private String planName;
    /**
     * This explicit 0 matches the int default, and only setRecordStatus changes it.
     */
    private int recordStatus=0;
    /**
     * A double, unlike the int counts here, so fractional values pass through without rounding.
     */
    private double score;
    private String source;
    private int studyWordNumber;

    public int getId() {
        return id;
    }

    public int getIsAi() {
        return isAi;
    }

    public int getIsReview() {
        return isReview;
    }

    public String getPlanName() {
        return planName;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public double getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public int getStudyWordNumber() {
        return studyWordNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAi(int isAi) {
        this.isAi = isAi;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStudyWordNumber(int studyWordNumber) {
        this.studyWordNumber = studyWordNumber;
    }
}
