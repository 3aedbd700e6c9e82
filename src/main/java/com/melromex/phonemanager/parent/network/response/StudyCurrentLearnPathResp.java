/*
 * Describes the current learning plan as counts, a mode code and a text path, all stored as given
 * with no derived values.
 */
package com.melromex.phonemanager.parent.network.response;

public class StudyCurrentLearnPathResp {

    /**
     * 天数，多少天
     */
    private int day;
    /**
     * 每天学习单词数
     */
    private int everyDayWordNum;
    /**
     * 学习路径：记录学习路径，依次经过这几个路径
     */
    private String path;
    /**
     * 学习变化描述
     */
    private String remark;
    /**
     * 学习模式 1：正常模式；2：复数模式
     */
    private int type;
    /**
     * 总学习单词数
     */
    private int wordNum;

    public int getDay() {
        return day;
    }

    public int getEveryDayWordNum() {
        return everyDayWordNum;
    }

    /**
     * The path arrives as one String; any splitting into its steps is left to the caller.
     */
    public String getPath() {
        return path;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Unset reads 0, which is neither listed mode.
     */
    public int getType() {
        return type;
    }

    /**
     * The total is not derived from day and everyDayWordNum, so 10 days at 20 words need not give
     * 200 here.
     */
    public int getWordNum() {
        return wordNum;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEveryDayWordNum(int everyDayWordNum) {
        this.everyDayWordNum = everyDayWordNum;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }
}
