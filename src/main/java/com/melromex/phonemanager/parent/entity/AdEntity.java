/*
 * Holds one ad's picture, link and redirect fields; width and height start at 1046 and 200 unless
 * overwritten.
 */
package com.melromex.phonemanager.parent.entity;

public class AdEntity {
    public String actionContent;
    public int actionType;
    public int redirectType;
    public int width = 1046;
    public int height = 200;
    public String pictureUrl;
    public String url;
    public String className;
    public String packageName;
    public String redirect;
}
