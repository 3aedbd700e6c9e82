/*
 * Describes an available app version: the download location, package size, version code, update
 * text and two status codes, behind getters and setters.
 */
package com.melromex.phonemanager.parent.network.response;

public class AppVersionResp {

    private String downloadUrl;//下载地址
    /**
     * forceStatus and status are raw int codes; this class defines no named values for them.
     */
    private int forceStatus;//版本升级状态
    /**
     * Stored as a long, so sizes beyond the int range still fit.
     */
    private long size;        //apk大小
    private int status;         // 状态
    private String updateMessage;//更新内容
    /**
     * The version code is an int, so versions compare as plain numbers.
     */
    private int versionCode;//版本号

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceStatus() {
        return forceStatus;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceStatus(int forceStatus) {
        this.forceStatus = forceStatus;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
