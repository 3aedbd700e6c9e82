/*
 * Lists a message's send states. Message's status stays null until one is assigned.
 */
package com.melromex.phonemanager.parent.entity.chat;

public enum MsgSendStatus {
    DEFAULT,
    SENDING,
    FAILED,
    SENT,
}
