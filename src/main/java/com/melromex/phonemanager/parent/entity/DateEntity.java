package com.melromex.phonemanager.parent.entity;

/**
 * One cell of a month calendar: the day label (" " for leading blanks) and, for real days, the
 * date string.
 */
public class DateEntity {
    private String day;
    private String date;

    public String getDay() {
        return this.day;
    }

    public String getDate() {
        return this.date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
