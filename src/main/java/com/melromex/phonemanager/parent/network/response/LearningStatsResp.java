/*
 * Bundles overall learning counts, a duration and a video count with a list of SubjectStats
 * entries, each giving one subject's total and learned counts. The outer totals and the list are
 * set independently, so nothing here derives the totals from the per-subject entries.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class LearningStatsResp {

    /**
     * 学习知识总量
     */
    private int knowledgeCount;
    /**
     * 已学知识数量
     */
    private int learnedCount;
    /**
     * 学习时长
     */
    private int learnedDuration;

    /**
     * Null until setRespVoList runs; the setter keeps the caller's list reference rather than a
     * copy.
     */
    private List<SubjectStats> respVoList;
    /**
     * 已看视频(个)
     */
    private int videoCount;

    public int getKnowledgeCount() {
        return knowledgeCount;
    }

    /**
     * Nothing checks learnedCount against knowledgeCount; 12 learned of 10 is stored and returned
     * unchanged.
     */
    public int getLearnedCount() {
        return learnedCount;
    }

    public int getLearnedDuration() {
        return learnedDuration;
    }

    public List<SubjectStats> getRespVoList() {
        return respVoList;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setKnowledgeCount(int knowledgeCount) {
        this.knowledgeCount = knowledgeCount;
    }

    public void setLearnedCount(int learnedCount) {
        this.learnedCount = learnedCount;
    }

    public void setLearnedDuration(int learnedDuration) {
        this.learnedDuration = learnedDuration;
    }

    public void setRespVoList(List<SubjectStats> respVoList) {
        this.respVoList = respVoList;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }


    /**
     * Static nested, so it can be created without an outer LearningStatsResp; its two counts
     * mirror the outer pair but for one subject.
     */
    public static class SubjectStats {

        /**
         * 科目学习总量
         */
        private int knowledgeCount;
        /**
         * 科目已学数量
         */
        private int learnedCount;
        /**
         * 科目
         */
        private String subject;

        public int getKnowledgeCount() {
            return knowledgeCount;
        }

        public int getLearnedCount() {
            return learnedCount;
        }

        public String getSubject() {
            return subject;
        }

        public void setKnowledgeCount(int knowledgeCount) {
            this.knowledgeCount = knowledgeCount;
        }

        public void setLearnedCount(int learnedCount) {
            this.learnedCount = learnedCount;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

    }

}
