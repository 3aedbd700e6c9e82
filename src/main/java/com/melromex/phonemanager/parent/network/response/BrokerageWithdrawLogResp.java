/*
 * One page of brokerage withdrawal log entries, with paging counts and a records list.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class BrokerageWithdrawLogResp {


    /**
     * current : 1
     * pages : 1
     * size : 10
     * total : 4
     */

    public int current;
    public int pages;
    public int size;
    public int total;
    public List<Databean> records;

    /**
     * One withdrawal entry; checkTime and transferTime are strings that can be null, as the sample
     * shows, so callers check them before use.
     */
    public static class Databean {
        /**
         * applyMoney : 1
         * checkTime : null
         * createTime : 2023-03-27 10:48:05
         * remark : 申请佣金提现
         * status : 0
         * transferTime : null
         */

        public double applyMoney;
        public String checkTime;
        public String createTime;
        public String remark;
        public int status;
        public String transferTime;
    }
}
