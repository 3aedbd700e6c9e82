package com.melromex.phonemanager.parent.entity.chat;

/**
 * Base of the chat message bodies (file, image) that a Message carries.
 */
public class MsgBody {
}
