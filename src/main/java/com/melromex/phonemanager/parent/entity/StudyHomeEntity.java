/*
 * Holds one entry's icon, title, tip, type and status. The only constructor sets all five, and
 * setters can change each one later.
 */
package com.melromex.phonemanager.parent.entity;

public class StudyHomeEntity {
    private String icon;
    private String tip;
    private String title;
    private String type;
    private int status;//1,激活，跳转  2，未激活，
    /**
     * The parameter order is icon, title, tip, type, status, which is not the field order.
     * Swapping the second and third arguments silently exchanges title and tip.
     */
    public StudyHomeEntity(String icon,String title,String tip,String type,int status){
        this.icon=icon;
        this.title=title;
        this.tip=tip;
        this.type=type;
        this.status=status;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
