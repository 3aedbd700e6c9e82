package com.melromex.phonemanager.parent.entity;

/**
 * One award of a kid's exchange list; type 0 awards are read-only, others can be edited.
 */
public class AwardEntity {
    private long exchangeId;
    private String title;
    private String description;
    private String icon;
    private double points;
    private int type;

    public long getExchangeId() {
        return this.exchangeId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getIcon() {
        return this.icon;
    }

    public double getPoints() {
        return this.points;
    }

    public int getType() {
        return this.type;
    }
}
