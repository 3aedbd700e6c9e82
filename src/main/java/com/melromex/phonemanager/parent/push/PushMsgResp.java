package com.melromex.phonemanager.parent.push;

/**
 * Gson model of a custom push (Umeng custom payload, MQTT, or /api/msg/unread); action names
 * what happened and data carries the dialog texts and ids.
 */
public class PushMsgResp {

    private String msgId;
    private String action;
    private String text;
    private String content;
    private Data data;

    public String getMsgId() {
        return msgId;
    }

    public String getAction() {
        return action;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return content;
    }

    public Data getData() {
        return data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static class Data {
        public String title;
        public String content;
        public long kidId;
        public long deviceId;
        public long planId;
    }
}
