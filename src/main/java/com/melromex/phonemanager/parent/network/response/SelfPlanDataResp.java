package com.melromex.phonemanager.parent.network.response;

/**
 * Whole-body result of GET self-discipline/currplan: the envelope {code,msg,data} with the
 * running plan as data, or data null when there is none.
 */
public class SelfPlanDataResp {

    private int code;
    private String msg;
    private SelfPlanNowResp data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SelfPlanNowResp getData() {
        return data;
    }
}
