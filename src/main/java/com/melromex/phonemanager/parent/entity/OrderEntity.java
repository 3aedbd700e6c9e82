package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of the parent's membership orders ({currPage,pageSize,totalCount,totalPage,list}).
 */
public class OrderEntity {
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * One order: validity text, amount, pay time, the kid and device it was for, and its gifts.
     */
    public static class DataBean {
        public String dayFormat;
        public double amount;
        public String payTime;
        public String kidName;
        public String model;
        public List<VipOrderGift> vipOrderGiftList;
    }

    public static class VipOrderGift {
        public String combinationName;
        public int giftDays;
    }
}
