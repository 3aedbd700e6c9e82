/*
 * Holds one motion plan record: ids for the record and kid, motionType and progressStatus as int
 * codes, start, end and create times as raw strings, and several double targets and figures. Each
 * accessor reads or writes one field directly, so values such as surplusPlan or averagePerDayValue
 * are stored as supplied rather than derived from overallObjective or the dates.
 */
package com.melromex.phonemanager.parent.network.response;

public class MotionplanRecordsDetailsResp {

    private double averagePerDayValue;
    private String createTime;
    private String endTime;
    private long id;
    private long kidId;
    /**
     * motionType and progressStatus are int codes; the class accepts any value and defines no
     * constants.
     */
    private int motionType;
    private double overallObjective;
    /**
     * Kept as its own int; nothing computes it from startTime and endTime, which stay unparsed
     * strings.
     */
    private int planEndDays;
    private int progressStatus;
    private double singleMin;
    private double speedDemand;
    private String startTime;
    /**
     * Not derived here: an overallObjective of 100 with averagePerDayValue 5 leaves surplusPlan
     * untouched, and it reads 0 until setSurplusPlan runs.
     */
    private double surplusPlan;


    public double getAveragePerDayValue() {
        return averagePerDayValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public long getKidId() {
        return kidId;
    }

    public int getMotionType() {
        return motionType;
    }

    public double getOverallObjective() {
        return overallObjective;
    }

    public int getPlanEndDays() {
        return planEndDays;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public double getSingleMin() {
        return singleMin;
    }

    public double getSpeedDemand() {
        return speedDemand;
    }

    public String getStartTime() {
        return startTime;
    }

    public double getSurplusPlan() {
        return surplusPlan;
    }

    public void setAveragePerDayValue(double averagePerDayValue) {
        this.averagePerDayValue = averagePerDayValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public void setMotionType(int motionType) {
        this.motionType = motionType;
    }

    public void setOverallObjective(double overallObjective) {
        this.overallObjective = overallObjective;
    }

    public void setPlanEndDays(int planEndDays) {
        this.planEndDays = planEndDays;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setSingleMin(double singleMin) {
        this.singleMin = singleMin;
    }

    public void setSpeedDemand(double speedDemand) {
        this.speedDemand = speedDemand;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSurplusPlan(double surplusPlan) {
        this.surplusPlan = surplusPlan;
    }
}
