/*
 * Holds one past award record: creation time, icon, name, points and title. Each field is private
 * and reached through a matching getter and setter, with no checks or conversion in either.
 */
package com.melromex.phonemanager.parent.entity;

public class AwardHistoryEntity {
    private String createTime;
    private String icon;
    private String name;
    /**
     * Stored as a double, and getPoints returns it exactly as set, with no rounding.
     */
    private double points;
    private String title;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public double getPoints() {
        return this.points;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
