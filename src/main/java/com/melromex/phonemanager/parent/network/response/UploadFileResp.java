package com.melromex.phonemanager.parent.network.response;

/**
 * Whole-body result of the chat file upload: the envelope {code,msg,data} with the stored
 * file's address as data.
 */
public class UploadFileResp {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
