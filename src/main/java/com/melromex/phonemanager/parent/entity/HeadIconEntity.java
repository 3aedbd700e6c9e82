/*
 * Pairs a head icon's numeric id with its url string, both as public fields.
 */
package com.melromex.phonemanager.parent.entity;

public class HeadIconEntity {
    public long id;
    public String url;
}
