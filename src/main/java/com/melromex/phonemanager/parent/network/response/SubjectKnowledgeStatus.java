/*
 * Pairs a knowledge-point key with its practice count; the key stays a String rather than an enum
 * type, so any mapping to known values happens in callers, and the count reads 0 when unset.
 */
package com.melromex.phonemanager.parent.network.response;

public class SubjectKnowledgeStatus {

    /**
     * 知识点枚举值
     */
    private String knowledge;
    /**
     * 练习次数
     */
    private int studyCount;

    /**
     * 获取知识点枚举值
     */
    public String getKnowledge() {
        return knowledge;
    }

    /**
     * 设置知识点枚举值
     */
    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    /**
     * 获取练习次数
     */
    public int getStudyCount() {
        return studyCount;
    }

    /**
     * 设置练习次数
     */
    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }


}
