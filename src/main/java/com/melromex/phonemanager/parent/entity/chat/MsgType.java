package com.melromex.phonemanager.parent.entity.chat;

/**
 * 消息类型
 */

public enum MsgType {
    /**
     * 文本消息
     */
    TEXT,
    /**
     * 语音消息
     */
    AUDIO,
    /**
     * 视频消息
     */
    VIDEO,
    /**
     * 图片消息
     */
    IMAGE,
    /**
     * 文件消息
     */
    FILE,
    /**
     * 地理位置
     */
    LOCATION
}
