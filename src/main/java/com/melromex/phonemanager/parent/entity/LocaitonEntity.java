/*
 * Holds one page of PositionEntity results with the page number, page size and total counts; the
 * list stays null unless it is assigned.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class LocaitonEntity {

    /**
     * currPage : 1
     * pageSize : 10
     * totalCount : 8
     * totalPage : 1
     */

    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<PositionEntity> list;


}
