package com.melromex.phonemanager.parent.network.response;

/**
 * Whole-body result of the agent calls that return no data: {code,msg}.
 */
public class DataNullResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
