/*
 * Carries the filter fields for an activated-device query as public mutable fields; the boxed
 * fields may stay null, while limit starts at 10.
 */
package com.melromex.phonemanager.parent.network.req;

public class ActivateDeviceReq {
    public Long agentUserId;                    //客户ID
    public Integer effectiveDays;                //有效期（天）
    public String endTime;                  //结束时间
    public Integer isCancel;              //是否注销
    public String phone;                        //	手机号
    public String startTime;                   //开始时间
    public int limit = 10;                        //每页显示条数，默认 10
}
