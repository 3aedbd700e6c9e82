package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of a kid's self-discipline plans ({currPage,pageSize,totalCount,totalPage,list}).
 * DataBean is the body that opens a plan.
 */
public class PlanEntity {
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<PromiseRecordEntity> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<PromiseRecordEntity> getList() {
        return list;
    }

    public static class DataBean {
        public long planId;
    }
}
