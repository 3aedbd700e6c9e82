/*
 * One page of brokerage records with paging counts and a list of Databean rows holding a creation
 * time, phone, share proportion as a string, and two money amounts as doubles.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class BrokerageResp {


    /**
     * current : 0
     * pages : 0
     * size : 10
     * total : 0
     * records : []
     */

    public int current;
    public int pages;
    public int size;
    public int total;
    public List<Databean> records;

    public static class Databean {

        public String createTime;
        public String phone;
        public String shareProportion;
        public double earningsMoney;
        public double payMoney;

    }
}
