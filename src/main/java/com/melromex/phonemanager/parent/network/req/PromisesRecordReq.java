/*
 * Groups one kid's plan settings with a list of nested PromisesRecord entries, each carrying check
 * type, reward, punishment, time limit and a start and end range.
 */
package com.melromex.phonemanager.parent.network.req;

import java.util.List;

public class PromisesRecordReq {
    public long kidId ;
    public Integer planId;
    public int cycleType; //押金周期类型
    public int isImmediatelyExecute; //是否执行押金
    public static class PromisesRecord {
        public int checkType;//押金周期
        public int reward;//奖励
        public int punishment;//惩罚
        public int timeLimit;//时间限制
        public  long timeBetweenStart;//开始时间
        public  long timeBetweenEnd;//结束时间
        public  int templateId;
    }
    public List<PromisesRecord> promisesRecord;
}
