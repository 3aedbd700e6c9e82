package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of the app search used to add apps to the blacklist ({currPage,pageSize,totalCount,
 * totalPage,list}).
 */
public class SearchBlackAppEntity {
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<PersonalAppEntity> list;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<PersonalAppEntity> getList() {
        return list;
    }
}
