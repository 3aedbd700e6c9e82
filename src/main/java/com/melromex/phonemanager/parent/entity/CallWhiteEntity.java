/*
 * Serializable record of one call-whitelist contact that ties a contact name and phone number to a
 * kid id and a whitelist entry id. The constructor sets all four fields, and each field also has a
 * getter and a setter.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

public class CallWhiteEntity implements Serializable {
    private String contactsName;
    private long kidId;
    private String phone;
    /**
     * This is a boxed Long, unlike kidId, so it can hold null; getWhiteListId can then return
     * null, and unboxing that value would throw.
     */
    private Long whiteListId;

    public CallWhiteEntity(Long whiteListId, long kidId, String contactsName, String phone) {
        this.whiteListId = whiteListId;
        this.kidId = kidId;
        this.contactsName = contactsName;
        this.phone = phone;
    }

    public String getContactsName() {
        return this.contactsName;
    }

    public long getKidId() {
        return this.kidId;
    }

    public String getPhone() {
        return this.phone;
    }

    public Long getWhiteListId() {
        return this.whiteListId;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWhiteListId(Long whiteListId) {
        this.whiteListId = whiteListId;
    }
}
