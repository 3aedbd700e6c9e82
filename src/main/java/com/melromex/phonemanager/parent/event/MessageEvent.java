package com.melromex.phonemanager.parent.event;

/**
 * Message with a type ("update", "finish", "selectTab", "changeTab") and an optional number
 * (download percent or tab index).
 */
public class MessageEvent {
    public String type;
    public int progress;

    public MessageEvent(String type) {
        this.type = type;
    }

    public MessageEvent(String type, int progress) {
        this.type = type;
        this.progress = progress;
    }
}
