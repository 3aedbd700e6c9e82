/*
 * Gson model of a notification-type push: the message id to acknowledge, a display type, and a
 * body whose title and text become the shown notification. Field names match the JSON keys.
 */
package com.melromex.phonemanager.parent.push;

public class NotificationResp {

    private Body body;
    private String display_type;
    private String msg_id;

    public Body getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public class Body {
        public String text;
        public String title;
    }
}
