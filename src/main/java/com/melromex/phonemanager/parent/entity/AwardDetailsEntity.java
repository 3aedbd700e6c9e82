/*
 * Holds one award option, with private fields behind plain getters and setters and a checked flag
 * for selection state. Only name and isChecked are public, so other code can read or write them
 * directly as well as through the accessors. isChecked has a setter but no getter, so reading it
 * has to go through the public field.
 */
package com.melromex.phonemanager.parent.entity;

public class AwardDetailsEntity {
    private String description;
    private long exchangeDetailId;
    private long exchangeId;
    private String icon;
    /**
     * Selection state; it is false until setChecked or a direct write changes it.
     */
    public boolean isChecked;
    public String name;
    /**
     * Points are kept as a double, so the getter and setter carry fractional values unchanged.
     */
    private double points;
    private String title;

    public String getDescription() {
        return this.description;
    }

    public long getExchangeDetailId() {
        return this.exchangeDetailId;
    }

    public long getExchangeId() {
        return this.exchangeId;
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

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExchangeDetailId(long exchangeDetailId) {
        this.exchangeDetailId = exchangeDetailId;
    }

    public void setExchangeId(long exchangeId) {
        this.exchangeId = exchangeId;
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
