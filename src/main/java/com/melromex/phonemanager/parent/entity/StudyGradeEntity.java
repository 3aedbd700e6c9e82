/*
 * Holds three int word counts behind getters and setters, all 0 until set. No method relates them;
 * for example, totalWord is not computed from the other two.
 */
package com.melromex.phonemanager.parent.entity;

public class StudyGradeEntity {
    private int gradeWordNum;
    private int totalWord;
    private int versionWordNum;

    public int getGradeWordNum() {
        return gradeWordNum;
    }

    public int getTotalWord() {
        return totalWord;
    }

    public int getVersionWordNum() {
        return versionWordNum;
    }

    public void setGradeWordNum(int gradeWordNum) {
        this.gradeWordNum = gradeWordNum;
    }

    public void setTotalWord(int totalWord) {
        this.totalWord = totalWord;
    }

    public void setVersionWordNum(int versionWordNum) {
        this.versionWordNum = versionWordNum;
    }
}
