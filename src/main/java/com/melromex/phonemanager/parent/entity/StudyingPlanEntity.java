/*
 * Holds one study plan's settings and counters as private fields, each with a getter and setter
 * and no other logic. There is no constructor, so every int starts at 0 and every String at null
 * until a setter runs. Nothing checks ranges or keeps the fields consistent with each other; for
 * example, wordNum is not derived from everyDayWordNum or day.
 */
package com.melromex.phonemanager.parent.entity;

public class StudyingPlanEntity {
    /**
     * The cumulative day counters are stored as given. No method here increments or resets them.
     */
    private int cumulativeFailDay;
    private int cumulativeSuccessDay;
    private int day;
    private int eachStudyWordNumber;
    private int everyDayWordNum;
    private int grade;
    private String gradeName;
    private int isAi;
    private int isDynamic;
    /**
     * path and source are free strings, and no format is checked.
     */
    private String path;
    private String planName;
    private String source;
    private int studyType;
    private int type;
    private int wordNum;
    /**
     * A plain int, so it holds at most Integer.MAX_VALUE.
     */
    private int planId;

    public int getCumulativeFailDay() {
        return cumulativeFailDay;
    }

    public int getCumulativeSuccessDay() {
        return cumulativeSuccessDay;
    }

    public int getDay() {
        return day;
    }

    public int getEachStudyWordNumber() {
        return eachStudyWordNumber;
    }

    public int getEveryDayWordNum() {
        return everyDayWordNum;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getIsAi() {
        return isAi;
    }

    public int getIsDynamic() {
        return isDynamic;
    }

    public String getPath() {
        return path;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSource() {
        return source;
    }

    public int getStudyType() {
        return studyType;
    }

    public int getType() {
        return type;
    }

    public int getWordNum() {
        return wordNum;
    }

    public int getPlanId() {
        return planId;
    }

    public void setCumulativeFailDay(int cumulativeFailDay) {
        this.cumulativeFailDay = cumulativeFailDay;
    }

    public void setCumulativeSuccessDay(int cumulativeSuccessDay) {
        this.cumulativeSuccessDay = cumulativeSuccessDay;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEachStudyWordNumber(int eachStudyWordNumber) {
        this.eachStudyWordNumber = eachStudyWordNumber;
    }

    public void setEveryDayWordNum(int everyDayWordNum) {
        this.everyDayWordNum = everyDayWordNum;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIsAi(int isAi) {
        this.isAi = isAi;
    }

    public void setIsDynamic(int isDynamic) {
        this.isDynamic = isDynamic;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
