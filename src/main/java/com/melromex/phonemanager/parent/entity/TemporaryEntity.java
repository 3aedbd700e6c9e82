/*
 * Holds an id plus begin and end times as unparsed strings.
 */
package com.melromex.phonemanager.parent.entity;

public class TemporaryEntity {
    public int id;
    public String beginTime;
    public String endTime;
}
