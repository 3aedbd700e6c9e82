/*
 * Grade record kept as private fields with getters and setters only; text labels and their numeric
 * counterparts are stored side by side, with nothing keeping them consistent.
 */
package com.melromex.phonemanager.parent.network.response;

public class StudyGrageResp {

    private String createTime;
    /**
     * Stored as given with no range check; unset reads 0.
     */
    private int cutoffScore;
    /**
     * The grade text, gradeName, gradeLevel and gradeNum are independent fields, so changing one
     * never updates the others.
     */
    private String grade;
    private int gradeLevel;
    private String gradeName;
    private int gradeNum;
    /**
     * Word count for the grade; unset reads 0, and it is not derived from any other field.
     */
    private int gradeWordNum;
    /**
     * Unset reads 0 like the other int fields.
     */
    private int id;
    private String operator;
    private String remark;
    /**
     * The stage text and stageCode are likewise kept separately, with no mapping between them.
     */
    private String stage;
    private int stageCode;
    /**
     * Both timestamps are plain Strings that are never parsed here, so their format is whatever
     * the setter received.
     */
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getCutoffScore() {
        return cutoffScore;
    }

    public String getGrade() {
        return grade;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public int getGradeWordNum() {
        return gradeWordNum;
    }

    public int getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getRemark() {
        return remark;
    }

    public String getStage() {
        return stage;
    }

    public int getStageCode() {
        return stageCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCutoffScore(int cutoffScore) {
        this.cutoffScore = cutoffScore;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public void setGradeWordNum(int gradeWordNum) {
        this.gradeWordNum = gradeWordNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
