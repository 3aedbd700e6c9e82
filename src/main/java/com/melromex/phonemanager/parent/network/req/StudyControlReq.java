/*
 * Holds a kid's study control settings as private fields behind plain getters and setters.
 */
package com.melromex.phonemanager.parent.network.req;

public class StudyControlReq {

    /**
     * Primitive fields start at 0 until their setters run.
     */
    private long kidId;
    private int openType;//开关
    private int temporaryStudyType;
    /**
     * The three completion times are boxed Integers, so they can stay null when unset, unlike the
     * int fields beside them that always hold a number.
     */
    private Integer completeStudyTime;
    private Integer complete2StudyTime;
    private Integer completeReviseTime;
    /**
     * Kept as an int flag rather than a boolean, so it is read and compared as a number.
     */
    private int isAcrossDayStudy;

    public Integer getComplete2StudyTime() {
        return complete2StudyTime;
    }

    public Integer getCompleteReviseTime() {
        return completeReviseTime;
    }

    public Integer getCompleteStudyTime() {
        return completeStudyTime;
    }

    public int getIsAcrossDayStudy() {
        return isAcrossDayStudy;
    }

    public long getKidId() {
        return kidId;
    }

    public int getOpenType() {
        return openType;
    }

    public int getTemporaryStudyType() {
        return temporaryStudyType;
    }

    public void setComplete2StudyTime(Integer complete2StudyTime) {
        this.complete2StudyTime = complete2StudyTime;
    }

    public void setCompleteReviseTime(Integer completeReviseTime) {
        this.completeReviseTime = completeReviseTime;
    }

    public void setCompleteStudyTime(Integer completeStudyTime) {
        this.completeStudyTime = completeStudyTime;
    }

    public void setIsAcrossDayStudy(int isAcrossDayStudy) {
        this.isAcrossDayStudy = isAcrossDayStudy;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setTemporaryStudyType(int temporaryStudyType) {
        this.temporaryStudyType = temporaryStudyType;
    }
}
