/*
 * Serializable day entry with its week value and check flags.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

public class DayEntity implements Serializable {
    public String day;
    public int week;
    public boolean check;
    public boolean canCheck;
}
