package com.melromex.phonemanager.parent.network.req;

/**
 * A named time range for the agent's filters ("today", "this week", ...): start and end dates,
 * both empty for "all" and "custom".
 */
public class TimeReq {
    public String name;
    public String startTime;
    public String endTime;

    public TimeReq(String name, String startTime, String endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
