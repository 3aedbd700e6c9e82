/*
 * One page of activated device records: current page, page count, page size, total count, and the
 * records list of Databean entries.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class ActivateDeviceResp {


    /**
     * current : 1
     * pages : 3
     * size : 10
     * total : 24
     */

    public int current;
    public int pages;
    public int size;
    public int total;
    public List<Databean> records;

    /**
     * One device row with public fields; userRelations is held as a String and vipGoodsName may
     * stay null.
     */
    public static class Databean {
        /**
         * id : 10
         * effectiveDays : 0
         * isCancel : 0
         * userRelations : 1
         */

        public int id;
        public String phone;
        public String activateTime;
        public int effectiveDays;
        public int isCancel;
        public String model;
        public String userRelations;
        public String realname;
        public String vipGoodsName;
    }
}
