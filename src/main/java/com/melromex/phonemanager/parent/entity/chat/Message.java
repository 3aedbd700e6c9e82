/*
 * Models one chat message: two identifiers, sender and target, send timestamp, a type, a body and
 * a send status, each with a plain getter and setter. The body is typed as the MsgBody base. The
 * field comments tie the body to the message type, but nothing here enforces it. Every field
 * starts null or 0, so sentStatus is null, not DEFAULT, until it is set.
 */
package com.melromex.phonemanager.parent.entity.chat;

/**
 * 消息
 */

public class Message {
    /**
     * 消息类型
     */

    private MsgType msgType;
    /**
     * 全局唯一id
     */

    private String uuid;
    /**
     * 消息id
     */

    private String msgId;
    /**
     * 发送者userId
     */

    private String senderId;
    /**
     * 信宿id，对应不同的聊天类型
     */

    private String targetId;
    /**
     * 消息发送时间,时间戳
     */

    private long sentTime;
    /**
     * 消息主体，与消息类型对应
     */

    private MsgBody body;
    /**
     * 消息发送状态，仅本地记录使用
     */

    private MsgSendStatus sentStatus;

    /**
     * Returns the base type. Check the runtime class with instanceof before casting to FileMsgBody
     * or ImageMsgBody, because no setter keeps the body in line with msgType.
     */
    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }


            public MsgType getMsgType() {
                return msgType;
            }


        public void setMsgType(MsgType msgType) {
            this.msgType = msgType;
        }

        public String getSenderId() {
            return senderId;
        }


        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

    /**
     * 单聊时为对方的id，群聊时为群id
     */

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }


            public long getSentTime() {
                return sentTime;
            }


        public void setSentTime(long sentTime) {
            this.sentTime = sentTime;
        }

        public MsgSendStatus getSentStatus() {
            return sentStatus;
        }


        public void setSentStatus(MsgSendStatus sentStatus) {
            this.sentStatus = sentStatus;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
    }
