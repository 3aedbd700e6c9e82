/*
 * Holds one tutorial step with image URL, tip, title and type strings, each reached through a
 * plain getter and setter.
 */
package com.melromex.phonemanager.parent.entity;

public class DeviceActivationTutorialEntity {
    private String imgUrl;
    private String tip;
    private String title;
    /**
     * type is a free string, and nothing here limits it to a fixed set of values.
     */
    private String type;

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getTip() {
        return this.tip;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
