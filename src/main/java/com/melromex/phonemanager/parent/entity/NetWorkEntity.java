/*
 * Holds one website entry: a name-list id, a union id, a site name and a url. The only constructor
 * sets all four, and setters can change them later.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

public class NetWorkEntity implements Serializable {
    /**
     * A boxed Long, unlike unionId, so it can be null. Unboxing a null value into a primitive long
     * throws NullPointerException.
     */
    private Long nameListId;
    private long unionId;
    private String websiteName;
    private String url;


    public NetWorkEntity(Long nameListId, long unionId, String websiteName, String url) {
        this.nameListId = nameListId;
        this.unionId = unionId;
        this.websiteName = websiteName;
        this.url = url;
    }

    public Long getNameListId() {
        return nameListId;
    }

    public long getUnionId() {
        return unionId;
    }

    public String getUrl() {
        return url;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setNameListId(Long nameListId) {
        this.nameListId = nameListId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }
}
