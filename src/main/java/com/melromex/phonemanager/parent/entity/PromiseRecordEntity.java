/*
 * Holds a promise plan's counts, status codes, creation text and its PromiseEntity list. It is
 * Serializable, and so is the element type of that list.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;
import java.util.List;

public class PromiseRecordEntity implements Serializable {
    public int promiseNum;
    public int pomiseNum;
    public int failNum;
    public long id;
    public long initiator;//发起者：1.家长，2.孩子
    public int initiatorType;
    public int status;
    public int checkType;
    public int clockTime;
    public List<PromiseEntity> promises;
    public String isInstalledControlApp;
    public String createTime;
    public long differAt;
    public int modifyCount;
}
