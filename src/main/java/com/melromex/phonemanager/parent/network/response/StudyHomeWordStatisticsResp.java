/*
 * Holds the home screen's daily study figures as plain ints: word counts, a minute count and a
 * mode tab, each with a getter and setter.
 */
package com.melromex.phonemanager.parent.network.response;

/**
 * 主界面 - 单词学习数量
 */
public class StudyHomeWordStatisticsResp {
    /**
     * 每天复习单词数量
     */
    private int dailyReviewWordNum;

    /**
     * 每天学习时长,分钟
     */
    private int dailyStudyTimeMinute;

    /**
     * 每天学习单词数量
     */
    private int dailyStudyWordNum;

    /**
     * 模式 1=正常模式 2=复数模式
     */
    private int tab;




    public int getDailyReviewWordNum() {
        return dailyReviewWordNum;
    }

    /**
     * The value is in minutes, unlike the second-based useTime in SportTodayResp; 90 here equals
     * 5400 seconds.
     */
    public int getDailyStudyTimeMinute() {
        return dailyStudyTimeMinute;
    }

    public int getDailyStudyWordNum() {
        return dailyStudyWordNum;
    }

    /**
     * Unset reads 0, which is neither listed mode.
     */
    public int getTab() {
        return tab;
    }

    public void setDailyReviewWordNum(int dailyReviewWordNum) {
        this.dailyReviewWordNum = dailyReviewWordNum;
    }

    public void setDailyStudyTimeMinute(int dailyStudyTimeMinute) {
        this.dailyStudyTimeMinute = dailyStudyTimeMinute;
    }

    public void setDailyStudyWordNum(int dailyStudyWordNum) {
        this.dailyStudyWordNum = dailyStudyWordNum;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
