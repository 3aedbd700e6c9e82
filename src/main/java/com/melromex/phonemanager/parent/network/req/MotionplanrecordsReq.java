/*
 * Holds the fields of a motion plan request with preset defaults; kidId is read from the
 * application singleton as each instance is created.
 */
package com.melromex.phonemanager.parent.network.req;

import com.melromex.phonemanager.parent.constant.MyApplication;

public class MotionplanrecordsReq {
  public long kidId = MyApplication.getMyApplication().getKidId();
  public int motionType = 0;                  //运动项目
  public String endTime;                      //结束时间
  public int speedDemand = 50;
  public double overallObjective = 50.0;
  public double singleMin = 50.0;
  public  String startTime;                    //开始时间
}
