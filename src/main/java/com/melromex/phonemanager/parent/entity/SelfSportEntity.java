/*
 * Holds one exercise entry for a parent and a kid: a name, two grade values and the points given
 * for each grade. All fields sit behind getters and setters, with no logic.
 */
package com.melromex.phonemanager.parent.entity;

public class SelfSportEntity {
    private long parentId;
    private long kidId;
    private String exerciseName;//运动名称
    private int gradeOne;//1档次
    private int gradeTwo;//2档次
    /**
     * Points default to 1 and 2, so a new entity carries points for both grades before any setter
     * runs.
     */
    private int gradeOnePoints=1;//1档次所得分
    private int gradeTwoPoints=2;//2档次所得分
    /**
     * id and isCheck start at 0 because the constructor does not set them.
     */
    private int id;//（增加，删除，修改用主键传递）
    private int isCheck;//是否选中

    /**
     * This is the only constructor. Both grade values stay 0 until their setters run.
     */
    public SelfSportEntity(long parentId,long kidId,String exerciseName){
        this.parentId=parentId;
        this.kidId=kidId;
        this.exerciseName=exerciseName;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public int getGradeOne() {
        return gradeOne;
    }

    public int getGradeOnePoints() {
        return gradeOnePoints;
    }

    public int getGradeTwo() {
        return gradeTwo;
    }

    public int getGradeTwoPoints() {
        return gradeTwoPoints;
    }

    public int getId() {
        return id;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public long getKidId() {
        return kidId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setGradeOne(int gradeOne) {
        this.gradeOne = gradeOne;
    }

    public void setGradeOnePoints(int gradeOnePoints) {
        this.gradeOnePoints = gradeOnePoints;
    }

    public void setGradeTwo(int gradeTwo) {
        this.gradeTwo = gradeTwo;
    }

    public void setGradeTwoPoints(int gradeTwoPoints) {
        this.gradeTwoPoints = gradeTwoPoints;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
