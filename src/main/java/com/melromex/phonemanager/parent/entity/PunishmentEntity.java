/*
 * Holds a period's start and end text plus a status code.
 */
package com.melromex.phonemanager.parent.entity;

public class PunishmentEntity {
    public String startTime;
    public String endTime;
    public int status;//1.惩罚中 2.结束
}
