package com.melromex.phonemanager.parent.network.response;

/**
 * The envelope of every answer of the app's servers: {"code":200,"msg":"…","data":…}. ResponseParser
 * reads code and msg itself and hands on data.
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
