/*
 * Carries one update-query result: a result code and message, plus optional version code and name,
 * package size, description, force flag, app name, download and icon URLs, and an info-type tag.
 * The four constructors chain into one another, so the shorter forms leave the later fields at
 * null, 0 or false. Once built, the object is only read through its getters, and nothing here
 * changes it afterwards.
 */
package com.dorbebex.updater.upsdk.api;

public class AppResponseInfo {
    /**
     * Fixed at construction, as is message; the other fields have no setters either, so every
     * value comes from a constructor.
     */
    private final int resultCode;
    private final String message;
    private String versionCode;
    private String versionName;
    private long apkSize;
    private String desc;
    private boolean force;
    private String appName;
    private String apkUrl;
    private String iconUrl;
    private int appInfoType;

    /**
     * Message becomes the empty string, not null, while the version, URL and size fields stay
     * null, 0 or false.
     */
    public AppResponseInfo(int result) {
        this(result, "");
    }

    public AppResponseInfo(int result, String message) {
        this.resultCode = result;
        this.message = message;
    }

    /**
     * Passes null for appName, apkUrl and iconUrl and 0 for appInfoType, which equals
     * AppInfoType.UPDATE_SDK_INFO.
     */
    public AppResponseInfo(int result, String message, String versionCode, String versionName, long apkSize, String desc, boolean force) {
        this(result, message, versionCode, versionName, apkSize, desc, force, null, null, null, 0);
    }

    public AppResponseInfo(int result, String message, String versionCode, String versionName, long apkSize, String desc, boolean force, String appName, String apkUrl, String iconUrl, int appInfoType) {
        this.resultCode = result;
        this.message = message;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkSize = apkSize;
        this.desc = desc;
        this.force = force;
        this.appName = appName;
        this.apkUrl = apkUrl;
        this.iconUrl = iconUrl;
        this.appInfoType = appInfoType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isForce() {
        return force;
    }

    public String getAppName() {
        return appName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAppInfoType() {
        return appInfoType;
    }

    /**
     * Null string fields are appended as the text null inside quotes, for example
     * versionCode='null', so an absent value and a literal "null" string print the same.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppResponseInfo{");
        sb.append("resultCode=").append(resultCode);
        sb.append(", message='").append(message).append('\'');
        sb.append(", versionCode='").append(versionCode).append('\'');
        sb.append(", versionName='").append(versionName).append('\'');
        sb.append(", apkSize=").append(apkSize);
        sb.append(", desc='").append(desc).append('\'');
        sb.append(", force=").append(force);
        sb.append(", appName='").append(appName).append('\'');
        sb.append(", apkUrl='").append(apkUrl).append('\'');
        sb.append(", iconUrl='").append(iconUrl).append('\'');
        sb.append(", appInfoType=").append(appInfoType);
        sb.append('}');
        return sb.toString();
    }
}
