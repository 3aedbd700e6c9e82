/*
 * Describes one app on a device: package and names, several ids, two icon strings, control
 * settings such as disallow, limit time and must-usable, and usage figures. Instances are
 * Serializable. The no-argument constructor fills packageName with a fixed marker, while the other
 * constructor takes a given package. getPackageName and getDescription never return null, so
 * callers can compare or show them without null checks.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

public class PersonalAppEntity implements Serializable {
    /**
     * appIcon and icon are separate string fields, and neither getter falls back to the other.
     */
    private String appIcon;
    private long appListId;
    //应用名
    private String appName;
    //应用名首字母
    private String appNameFirstLetter;
    //0 数据 1 应用
    private int categoryId;
    //功能描述
    private String description;
    //设备编号
    private long deviceId;
    //禁用 0 否 1 是
    private int disallow;

    /**
     * The accessors isInstall and setInstall follow the JavaBeans boolean pattern, which names the
     * property "install" while the field is called isInstall.
     */
    private boolean isInstall;
    //应用图标路径
    private String icon;
    //允许修改 0可需要修改时长的（每日使用时长限制），不可选的不需要修改
    private int isAllowSet;
    //是否为学习应用
    private int isStudyApp;
    //单位秒 限制时间
    private int limitTime;
    //是否必备应用 0 否 1 是
    private int mustUsable;
    //mdm的应用ID
    private long myAppId;
    //应用包名
    private String packageName;
    private long personalAppId;
    //应用权限类型 0 普通 1 必备 2 默认应用
    private int type;
    //一个计数单位为30秒
    private int useCount;
    // 使用时长 s
    private int useTime;
    //添加的应用
    private boolean isAdd;

    private long usedTimeBg;

    /**
     * No constructor sets isChecked, so it starts false for every new instance.
     */
    private boolean isChecked;


    /**
     * Sets packageName to "add_app" instead of null. For example, new
     * PersonalAppEntity().getPackageName() returns "add_app", which distinguishes entries built
     * this way.
     */
    public PersonalAppEntity() {
        this.packageName = "add_app";
    }


    /**
     * A null pkg is stored as it is, but getPackageName still returns "" for it.
     */
    public PersonalAppEntity(String pkg) {
        this.packageName = pkg;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public long getAppListId() {
        return appListId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppNameFirstLetter() {
        return appNameFirstLetter;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Turns null into "", so a description that was never set reads as empty. An explicit empty
     * string passes through unchanged.
     */
    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getDisallow() {
        return disallow;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsAllowSet() {
        return isAllowSet;
    }

    public int getIsStudyApp() {
        return isStudyApp;
    }

    /**
     * Seconds, so for example 2000 means 33 minutes and 20 seconds.
     */
    public int getLimitTime() {
        return limitTime;
    }

    public int getMustUsable() {
        return mustUsable;
    }

    public long getMyAppId() {
        return myAppId;
    }

    /**
     * Follows the same null-to-"" rule as getDescription. The raw field can still be null even
     * though this getter never returns null.
     */
    public String getPackageName() {
        if (packageName == null) {
            return "";
        }
        return packageName;
    }

    public long getPersonalAppId() {
        return personalAppId;
    }

    public int getType() {
        return type;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getUseTime() {
        return useTime;
    }


    /**
     * isAdd is independent of the "add_app" package marker. The no-argument constructor does not
     * set it, so it stays false until setAdd(true) is called.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppListId(long appListId) {
        this.appListId = appListId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppNameFirstLetter(String appNameFirstLetter) {
        this.appNameFirstLetter = appNameFirstLetter;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisallow(int disallow) {
        this.disallow = disallow;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }

    public void setIsAllowSet(int isAllowSet) {
        this.isAllowSet = isAllowSet;
    }

    public void setIsStudyApp(int isStudyApp) {
        this.isStudyApp = isStudyApp;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setMustUsable(int mustUsable) {
        this.mustUsable = mustUsable;
    }

    public void setMyAppId(long myAppId) {
        this.myAppId = myAppId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPersonalAppId(long personalAppId) {
        this.personalAppId = personalAppId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }


    public long getUsedTimeBg() {
        return usedTimeBg;
    }

    public void setUsedTimeBg(long usedTimeBg) {
        this.usedTimeBg = usedTimeBg;
    }
}
