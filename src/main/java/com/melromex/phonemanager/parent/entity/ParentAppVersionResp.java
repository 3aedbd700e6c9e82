/*
 * Holds app version data: version name, version code, update message and package name, all as
 * strings with plain getters and setters.
 */
package com.melromex.phonemanager.parent.entity;

public class ParentAppVersionResp {
    private String versionName;
    /**
     * versionCode is a String, so comparing two codes as text puts "10" before "9". Parse them to
     * numbers before ordering.
     */
    private String versionCode;
    private String updateMessage;
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
