/*
 * Holds one location's coordinates, name, address, type and time, plus nested Double lists.
 * regionId is boxed and may be null.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class SelfLocationEntity {
    public double latitude;
    public double longitude;
    public String name;
    public String address;
    public int type;
    public String createTime;
    public Integer regionId;
    public List<List<Double>> positions;
    public List<List<Double>> marks;
    public boolean isclick;
}
