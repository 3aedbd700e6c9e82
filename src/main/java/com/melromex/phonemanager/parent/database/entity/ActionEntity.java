/*
 * Holds one action record with a nullable Long id, the action text, a time string and a numeric
 * createTime, built through either the full constructor or the no-argument one and changed through
 * setters.
 */
package com.melromex.phonemanager.parent.database.entity;

public class ActionEntity {

    private Long id;

    private String action;//动作

    private String time;//时间

    /**
     * Primitive long, so an entity made with the no-argument constructor has createTime 0 while id
     * stays null.
     */
    private  long createTime;

    public ActionEntity(Long id, String action, String time, long createTime) {
        this.id = id;
        this.action = action;
        this.time = time;
        this.createTime = createTime;
    }

    public String getAction() {
        return this.action;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getTime() {
        return this.time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ActionEntity() {
    }


}
