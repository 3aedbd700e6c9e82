/*
 * Plain holder of usage totals, status and points, with no logic.
 */
package com.melromex.phonemanager.parent.entity;

public class PromiseTotalEntity {
    public String lastUseTime;
    public int totalDay;
    public int useTime;
    public int status;
    public int keepPromiseDay;
    public double points;
}
