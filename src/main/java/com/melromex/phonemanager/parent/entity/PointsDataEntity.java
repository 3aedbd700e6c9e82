/*
 * Pairs a promise date string with a points total, both set by the only constructor and changeable
 * later through setters.
 */
package com.melromex.phonemanager.parent.entity;

public class PointsDataEntity {
    private String promiseDate;
    /**
     * An int, so a total beyond Integer.MAX_VALUE wraps around to a negative number.
     */
    private int sumPoints;

    public PointsDataEntity(String promiseDate, int sumPoints) {
        this.promiseDate = promiseDate;
        this.sumPoints = sumPoints;
    }

    public String getPromiseDate() {
        return promiseDate;
    }

    public int getSumPoints() {
        return sumPoints;
    }

    public void setPromiseDate(String promiseDate) {
        this.promiseDate = promiseDate;
    }

    public void setSumPoints(int sumPoints) {
        this.sumPoints = sumPoints;
    }
}
