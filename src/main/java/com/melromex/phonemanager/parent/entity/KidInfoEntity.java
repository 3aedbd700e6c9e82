/*
 * Describes one child member: account and device ids, profile data, school and class, many int
 * on/off flags for control features, VIP end dates, and a nested DeviceInfo. Most fields are
 * public and read directly. Only the school, class and member id fields also have getters and
 * setters, and these just store and return. DeviceInfo and VipOrderInfo are non-static inner
 * classes, so creating either one needs an enclosing KidInfoEntity instance.
 */
package com.melromex.phonemanager.parent.entity;

import android.text.TextUtils;

public class KidInfoEntity {


    public long memberId;//用户id
    public String account;
    public String mac;//mac地址
    public String name;//姓名
    public int sex;//性别
    public String birthday;//生日
    public long deviceId;//设备id
    public String model;
    public int state;//当前状态（手环） 1：静止 ；2：走动；3：跑步；4：睡眠；5：不在身边
    public long kidId;//手环id
    public double points;//积分
    public String membership;//头像文件路径
    public String qrCode;//二维码
    public int kidType;//用户类型 1：孩子 ；2：学生；
    /**
     * Integer rather than int, so null can stand for the "other" case. Unboxing a null value into
     * an int throws NullPointerException.
     */
    public Integer applyCancel;//是否同意取消登录 0 否， 1同意，2 不同意，null其他
    public int isLorreVexPlan;//是否开启自律计划
    public int elasticModel;//是否开启弹性模式
    public int selfControlled;//是否开启自律管控
    public int controlledType;


    public int studyType;//是否为校园控
    public int temporaryType;//是否临时课程管控
    public int temporaryStudyType;//临时课程是否在学习时间内
    public int isScreenPunishment;//是否有过期惩罚

    public int isFixedScreen;

    public int openCallWhite;//是否开启通话与白名单 0关闭 1开启
    public int openAppBlack;//是否开启应用黑名单 0关闭 1开启
    public int openWebsiteBlack;//是否开启网站黑名单 0关闭 1开启
    public String vipControlledModuleCode;

    /**
     * VIP end dates are kept as strings in three fields here, plus another inside DeviceInfo's
     * vipOrderInfo. None of them is parsed or compared in this class.
     */
    public int isStudyVip;
    public String studyVipEndTime;
    public String vipEndTime;
    public String selfVipEndTime;

    public int screenIsUsephone;
    public int isApplyUnlock;
    public int isSchoolTimePolicy;

    /**
     * 家长角色
     */
    public int parentRole;

    /**
     * 密码
     */
    public String password;
    /**
     * 设备
     */
    public DeviceInfo deviceInfo;
    /**
     * 班级名称
     */
    public String className;
    /**
     * 学校名称
     */
    public String schoolName;
    /**
     * 班级ID
     */
    public long classId;
    /**
     * 学校id
     */
    public long schoolId;

    public KidInfoEntity() {
    }

    public long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public long getMemberId() {
        return memberId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * 用户设备信息
     */
    public class DeviceInfo {

        /**
         * 设备id
         */
        public long deviceId;

        /**
         * android设备唯一标识
         */
        public String androidId;

        /**
         * 是否为企业版
         */
        public int isEnterprise = 0;

        public int apkVersion;

        public String model;

        public int vipDays;

        /**
         * Null unless set, so check vipOrderInfo for null before reading its vipEndTime.
         */
        public VipOrderInfo vipOrderInfo;

        public int isVip;

        public String aversion;

        public int isInstalledControlApp;//控制APK安装状态(0：缺少；1：齐全)

        public int battery;

        /**
         * 0 无未开启  1 未开启屏幕使用时间  2 未开启辅助功能
         */
        public int permissionStatus = 0;

        /**
         * Treats a null or empty aversion as 0, so "" gives 0 and "12" gives 12. Non-numeric text
         * such as "1.2" makes Integer.parseInt throw NumberFormatException.
         */
        public int getaVersion() {
            return Integer.parseInt(TextUtils.isEmpty(aversion) ? "0" : aversion);
        }

    }

    /**
     * 设备绑定的会员信息
     */
    public class VipOrderInfo {
        public String vipEndTime;
    }
}
