/*
 * Holds a login result as four strings: isRegister, openId, parentId and token, each with a plain
 * getter and setter.
 */
package com.melromex.phonemanager.parent.entity;

public class LoginEntity {

    /**
     * isRegister is a String, not a boolean or int, so it must be compared as text.
     */
    private String isRegister;
    private String openId;
    private String parentId;
    private String token;

    public String getIsRegister() {
        return isRegister;
    }

    public String getOpenId() {
        return openId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getToken() {
        return token;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
