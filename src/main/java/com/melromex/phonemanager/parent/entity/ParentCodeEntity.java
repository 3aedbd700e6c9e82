package com.melromex.phonemanager.parent.entity;

/**
 * The parent's share code (GET /api/promote/get-shareqrcode): a url with a query string.
 */
public class ParentCodeEntity {
    private String parentCode;

    public String getParentCode() {
        return this.parentCode;
    }
}
