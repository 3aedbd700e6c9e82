/*
 * Carries one app's update record: package and version data, download and icon addresses, update
 * flags, channels and optional patch details. Each field has a plain getter and setter with no
 * checks. contentType starts as PackageTypes.TYPE_APK and warnForIcon starts as true, so an object
 * that is never set keeps those two values. clone copies every field and deep-copies patchInfo,
 * which lets a caller change the copy's patch data without touching the original's. toString
 * prints the fields for logs but leaves out detailUrl and patchInfo.
 */
package com.dorbebex.updater.upsdk.model;

import com.dorbebex.updater.upsdk.constant.PackageTypes;
import com.dorbebex.updater.upsdk.util.Logger;

/**
 * 应用信息数据类
 *
 */
public class AppInfo implements Cloneable {
    /**
     * 应用包名
     */
    private String packageName;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 安装应用版本号
     */
    private String versionCode;

    /**
     * 应用版本号
     */
    private String versionName;

    /**
     * 应用安装包大小
     */
    private long apkSize;

    /**
     * 应用安装包名称
     */
    private String apkName;

    /**
     * 应用 icon 名称
     */
    private String iconName;

    /**
     * 应用 icon 下载地址
     */
    private String iconAddr;

    /**
     * 应用安装包下载地址
     */
    private String apkAddr;

    /**
     * 应用更新类型
     */
    private String forced;

    /**
     * 应用更新描述
     */
    private String desc;

    /**
     * 应用详细页地址
     */
    private String detailUrl;

    /**
     * 忽略版本号
     */
    private String ignoreVerCode;

    /**
     * 更新开关
     */
    private String needUpdate;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * Stored as set, with no range check; used only through its getter and setter in this class.
     */
    private int appSourceType;

    /**
     * 下载类型
     */
    private int downloadType;

    /**
     * 是否在应用市场内
     */
    private boolean inAppMarket;

    /**
     * Starts as true, so a new or fallback object keeps this flag on until setWarnForIcon(false)
     * is called.
     */
    private boolean warnForIcon = true;

    /**
     * 内容类型
     */
    private String contentType = PackageTypes.TYPE_APK;

    /**
     * Plain string values set and read through the accessors below; nothing here checks their
     * contents.
     */
    private String appType;

    private String pkgChannel;

    private String subChannel;

    /**
     * 增量包信息
     */
    private AppPatchInfo patchInfo;

    /**
     * 克隆当前对象
     *
     * @return 克隆后的对象
     */
    @Override
    public AppInfo clone() {
        // Object.clone makes a field-by-field copy. Strings and primitives can be shared as they
        // are, but patchInfo is a mutable object, so it is cloned as well.
        try {
            AppInfo appInfo = (AppInfo) super.clone();
            if (patchInfo != null) {
                appInfo.setPatchInfo(patchInfo.clone());
            }
            return appInfo;
        } catch (Throwable e) {
            Logger.error(getClass().getSimpleName(), "clone error");
            // On any failure the caller gets a fresh AppInfo with default values, not null, so it
            // must not assume the copy matches the source.
            return new AppInfo();
        }
    }


    public String getApkAddr() {
        return apkAddr;
    }

    public String getApkName() {
        return apkName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppSourceType() {
        return appSourceType;
    }

    public String getAppType() {
        return appType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDesc() {
        return desc;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getForced() {
        return forced;
    }

    public String getIconAddr() {
        return iconAddr;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIgnoreVerCode() {
        return ignoreVerCode;
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public AppPatchInfo getPatchInfo() {
        return patchInfo;
    }

    public String getPkgChannel() {
        return pkgChannel;
    }

    public String getPkgName() {
        return packageName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isInAppMarket() {
        return inAppMarket;
    }

    public boolean isWarnForIcon() {
        return warnForIcon;
    }

    @Override
    public String toString() {
        // Meant for log output; detailUrl and patchInfo are not printed, so they will not show up
        // in logs that use this method.
        return "AppInfo{" +
                "pkgName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", apkSize=" + apkSize +
                ", apkName='" + apkName + '\'' +
                ", iconName='" + iconName + '\'' +
                ", iconAddr='" + iconAddr + '\'' +
                ", apkAddr='" + apkAddr + '\'' +
                ", forced='" + forced + '\'' +
                ", needUpdate='" + needUpdate + '\'' +
                ", updateTime=" + updateTime +
                ", desc='" + desc + '\'' +
                ", ignoreVerCode='" + ignoreVerCode + '\'' +
                ", contentType='" + contentType + '\'' +
                ", warnForIcon=" + warnForIcon +
                ", inAppMarket=" + inAppMarket +
                ", appSourceType=" + appSourceType +
                ", downloadType=" + downloadType +
                ", appType='" + appType + '\'' +
                ", pkgChannel='" + pkgChannel + '\'' +
                ", subChannel='" + subChannel + '\'' +
                '}';
    }

    public void setApkAddr(String apkAddr) {
        this.apkAddr = apkAddr;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForced(String forced) {
        this.forced = forced;
    }

    public void setIconAddr(String iconAddr) {
        this.iconAddr = iconAddr;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIgnoreVerCode(String ignoreVerCode) {
        this.ignoreVerCode = ignoreVerCode;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setPkgChannel(String pkgChannel) {
        this.pkgChannel = pkgChannel;
    }

    public void setPkgName(String packageName) {
        this.packageName = packageName;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setAppSourceType(int appSourceType) {
        this.appSourceType = appSourceType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setInAppMarket(boolean inAppMarket) {
        this.inAppMarket = inAppMarket;
    }

    /**
     * The parameter name differs, but it sets warnForIcon directly.
     */
    public void setWarnForIcon(boolean showTip) {
        this.warnForIcon = showTip;
    }

    /**
     * Stores the reference as given, with no copy; only clone makes a separate copy of the patch.
     */
    public void setPatchInfo(AppPatchInfo patchInfo) {
        this.patchInfo = patchInfo;
    }

}
