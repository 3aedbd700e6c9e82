/*
 * Holds one promise's template link, name, icon, time bounds, schedule text and daily status codes
 * as public fields, read and written directly. It is Serializable and has no logic or validation.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

public class PromiseEntity implements Serializable {
    public long id;
    public long promiseTemplateId;//协议模板ID
    public String promiseName;//协议名称
    public String icon;//协议图标
    /**
     * These long time fields are stored as given, with no unit or range check.
     */
    public long timeLimit;
    public int execType;//1.类型统计,2.无类型统计,3.类型断签,4.无类型断签,5.连续时长
    public int promiseType;//1.类型表现,2.单项表现,3.断签,4.时长
    public long timeBetweenStart;
    public long timeBetweenEnd;
    public String promiseStartTime;
    public String promiseEndTime;
    public String execWeek;//执行周期
    public int isCanUsed;
    public int dayOfStatus;//当天状态：1:合格 2：不合格-1待签 -2.待开启
    public int isToBeSigned;//是否待签:1 ->待签
    public int isToBeOpen;//是否待开启:1 ->待开启
}
