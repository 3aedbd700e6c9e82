/*
 * Holds a fixed-screen schedule as public fields: begin and end times, run status, and remaining
 * and total seconds.
 */
package com.melromex.phonemanager.parent.entity;

public class FixedScreenEntity {
    public int acrossDay;
    public long beginTime;
    public long endTime;
    public long id;
    public int isUsePhone;
    public long residueEndSeconds;
    public int runStatus;
    public int status;
    public long totalEndSeconds;
}
