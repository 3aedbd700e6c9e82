package com.melromex.phonemanager.parent.network.response;

/**
 * Whole-body result of calls whose data the caller does not use: {code,msg,data}. Callers check
 * getCode() == 200 and otherwise show getMsg().
 */
public class DataNullResp {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
