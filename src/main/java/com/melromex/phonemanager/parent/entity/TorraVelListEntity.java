package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of kid device events for a day ({currPage,pageSize,totalCount,totalPage,list}).
 */
public class TorraVelListEntity {
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<TorraVelEntity.DataBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<TorraVelEntity.DataBean> getList() {
        return list;
    }
}
