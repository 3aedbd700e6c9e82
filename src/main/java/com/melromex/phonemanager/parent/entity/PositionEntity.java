package com.melromex.phonemanager.parent.entity;

/**
 * @Description: 定位信息
 */
public class PositionEntity {

    public int index;

    /**纬度*/
    public double latitude;

    /**经度*/
    public double longitude;

    /**精度范围*/
    public double accuracy;

    /**地址*/
    public String address;

    /**停留时间*/
    public String stayTime;

    /**创建时间*/
    public String createTime;
}
