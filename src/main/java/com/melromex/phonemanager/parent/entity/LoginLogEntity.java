package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of the account's login records ({current,pages,size,total,records}).
 */
public class LoginLogEntity {
    private int current;
    private int pages;
    private int size;
    private int total;
    private List<DataBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<DataBean> getRecords() {
        return records;
    }

    /**
     * One login: phone model, login method and time, shown as text.
     */
    public static class DataBean {
        public String loginDevice;
        public String loginWay;
        public String loginTime;
    }
}
