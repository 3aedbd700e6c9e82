/*
 * Holds four plain properties: a combination name, a creation time and an effective time kept as
 * unparsed strings, and an int day count.
 */
package com.melromex.phonemanager.parent.network.response;

public class KidActivateEntity {
    /*
     * 孩子激活实体
     * */


    /**
     * 激活码组合名字
     */
    private String combinationName;

    private String createTime;
    /**
     * 激活码生效天数
     */
    private int effectiveDays;

    /**
     * 激活码生效时间
     */
    private String effectiveTime;


    public String getCombinationName() {
        return combinationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setCombinationName(String combinationName) {
        this.combinationName = combinationName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * No check relates the day count to effectiveTime, and zero or negative values are stored as
     * given.
     */
    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }


}
