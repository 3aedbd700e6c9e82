/*
 * Public-field holder for an award icon; points is kept as a string here.
 */
package com.melromex.phonemanager.parent.entity;

public class AwardIconEntity {
    public String description;
    public int exchangeIconId;
    public long exchangeId;
    public String icon;
    public String points;
    public String title;
}
