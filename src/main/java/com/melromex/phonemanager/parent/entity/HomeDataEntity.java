/*
 * Carries a home-page usage snapshot: the app in use now, usage totals for today, yesterday and
 * the last seven days, one often-used app, a vision-protection count, and the policy in force. Two
 * static nested classes hold the nested objects. PolicyEntityInfo gathers a control policy's
 * fields, some marked for the fixed schedule and some for the flexible one. OftenUseApps describes
 * one app's usage. Every class here is a plain holder with unchecked getters and setters, so any
 * object or list field stays null unless it was set.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class HomeDataEntity {
    /**
     * Reuses PersonalAppEntity, whose getPackageName and getDescription return an empty string
     * instead of null, unlike the getters in this class.
     */
    private PersonalAppEntity curUsingApp;
    private int currDayUseTime;//今日使用时长
    private int days7UseTime;//7日使用时长
    private OftenUseApps oftenUseApps;//常用App
    private PolicyEntityInfo policyEntityInfo;
    private int protecteVisionCount;//守护视力次数

    /**
     * The getter and setter for sumUseTime sit above its declaration; Java lets a method use a
     * field declared later in the class.
     */
    public int getSumUseTime() {
        return sumUseTime;
    }

    public void setSumUseTime(int sumUseTime) {
        this.sumUseTime = sumUseTime;
    }

    /**
     * Stored apart from currDayUseTime. Neither value is computed from the other here, so each
     * must be set on its own.
     */
    private int sumUseTime;//当天已使用时长
    private int yesterdayUseTime;//昨日使用时长


    public PersonalAppEntity getCurUsingApp() {
        return curUsingApp;
    }

    public int getCurrDayUseTime() {
        return currDayUseTime;
    }

    public int getDays7UseTime() {
        return days7UseTime;
    }

    public OftenUseApps getOftenUseApps() {
        return oftenUseApps;
    }

    public PolicyEntityInfo getPolicyEntityInfo() {
        return policyEntityInfo;
    }


    public int getProtecteVisionCount() {
        return protecteVisionCount;
    }

    public int getYesterdayUseTime() {
        return yesterdayUseTime;
    }


    public void setCurUsingApp(PersonalAppEntity curUsingApp) {
        this.curUsingApp = curUsingApp;
    }

    public void setCurrDayUseTime(int currDayUseTime) {
        this.currDayUseTime = currDayUseTime;
    }

    public void setDays7UseTime(int days7UseTime) {
        this.days7UseTime = days7UseTime;
    }

    public void setOftenUseApps(OftenUseApps oftenUseApps) {
        this.oftenUseApps = oftenUseApps;
    }

    public void setPolicyEntityInfo(PolicyEntityInfo policyEntityInfo) {
        this.policyEntityInfo = policyEntityInfo;
    }


    public void setProtecteVisionCount(int protecteVisionCount) {
        this.protecteVisionCount = protecteVisionCount;
    }

    public void setYesterdayUseTime(int yesterdayUseTime) {
        this.yesterdayUseTime = yesterdayUseTime;
    }


    /**
     * Static nested class, so new HomeDataEntity.PolicyEntityInfo() works without an outer
     * instance, unlike the inner classes of KidInfoEntity.
     */
    public static class PolicyEntityInfo {
        /**
         * Elements are PersonalAppEntity, the same type as curUsingApp. The list stays null until
         * setAppList is called, so callers must check it before iterating.
         */
        private List<PersonalAppEntity> appList;//弹性
        private String beginTime;//fixed
        private int controlledModeId;
        private String controlledModeName;
        /**
         * currIsOpenPlay, isRunPunishment and fixedScreenaAcrossDay are int flags, not booleans.
         * Nothing here converts or limits them, so any int passes through unchanged.
         */
        private int currIsOpenPlay;
        private String endTime;//fixed
        private int familyPlaytimePolicyType;
        private String familyPlaytimePolicyTypeName;
        private int fixedScreenaAcrossDay;//fixed 是否跨天
        private int isRunPunishment;
        private String name;//fixed
        /**
         * playtimeLimit and overPlaytimeLimit are separate ints; no method compares them or
         * derives one from the other.
         */
        private int overPlaytimeLimit;
        private int playtimeLimit;
        private int policyType;//区分小学初中
        private int residueSeconds;//弹性 剩余时间
        /**
         * An int here, while FleTaskAppEntity keeps its rewardDuration as a long. Copying a value
         * from there into here needs an explicit narrowing cast.
         */
        private int rewardDuration;//教育类APP统计时长
        private String title;//弹性 剩余时间文案
        /**
         * The only long among the policy's time values. Assigning it to an int such as
         * residueSeconds needs a cast and can truncate large values.
         */
        private long totalEndSeconds;
        private int useTime;//使用时长


        /**
         * Returns the stored list itself, not a copy, so a caller's edits change this policy's
         * list.
         */
        public List<PersonalAppEntity> getAppList() {
            return appList;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public int getControlledModeId() {
            return controlledModeId;
        }

        public String getControlledModeName() {
            return controlledModeName;
        }

        public int getCurrIsOpenPlay() {
            return currIsOpenPlay;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFamilyPlaytimePolicyType() {
            return familyPlaytimePolicyType;
        }

        public String getFamilyPlaytimePolicyTypeName() {
            return familyPlaytimePolicyTypeName;
        }

        public int getFixedScreenaAcrossDay() {
            return fixedScreenaAcrossDay;
        }

        public int getIsRunPunishment() {
            return isRunPunishment;
        }


        public String getName() {
            return name;
        }

        public int getOverPlaytimeLimit() {
            return overPlaytimeLimit;
        }

        public int getPlaytimeLimit() {
            return playtimeLimit;
        }

        public int getPolicyType() {
            return policyType;
        }

        /**
         * Returns the raw stored seconds with no clamping, so a negative value comes back as it
         * is.
         */
        public int getResidueSeconds() {
            return residueSeconds;
        }

        public int getRewardDuration() {
            return rewardDuration;
        }

        public String getTitle() {
            return title;
        }

        public long getTotalEndSeconds() {
            return totalEndSeconds;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setAppList(List<PersonalAppEntity> appList) {
            this.appList = appList;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setControlledModeId(int controlledModeId) {
            this.controlledModeId = controlledModeId;
        }

        public void setControlledModeName(String controlledModeName) {
            this.controlledModeName = controlledModeName;
        }

        public void setCurrIsOpenPlay(int currIsOpenPlay) {
            this.currIsOpenPlay = currIsOpenPlay;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFamilyPlaytimePolicyType(int familyPlaytimePolicyType) {
            this.familyPlaytimePolicyType = familyPlaytimePolicyType;
        }

        public void setFamilyPlaytimePolicyTypeName(String familyPlaytimePolicyTypeName) {
            this.familyPlaytimePolicyTypeName = familyPlaytimePolicyTypeName;
        }

        public void setFixedScreenaAcrossDay(int fixedScreenaAcrossDay) {
            this.fixedScreenaAcrossDay = fixedScreenaAcrossDay;
        }

        public void setIsRunPunishment(int isRunPunishment) {
            this.isRunPunishment = isRunPunishment;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverPlaytimeLimit(int overPlaytimeLimit) {
            this.overPlaytimeLimit = overPlaytimeLimit;
        }

        public void setPlaytimeLimit(int playtimeLimit) {
            this.playtimeLimit = playtimeLimit;
        }

        public void setPolicyType(int policyType) {
            this.policyType = policyType;
        }

        public void setResidueSeconds(int residueSeconds) {
            this.residueSeconds = residueSeconds;
        }

        public void setRewardDuration(int rewardDuration) {
            this.rewardDuration = rewardDuration;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalEndSeconds(long totalEndSeconds) {
            this.totalEndSeconds = totalEndSeconds;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }
    }

    /**
     * Static like PolicyEntityInfo; each instance holds one app's usage figures.
     */
    public static class OftenUseApps {
        private String appIcon;
        private String appName;
        private String packageName;
        /**
         * For example, a useCount of 4 stands for 4 × 30 = 120 seconds. useTime is stored apart
         * and is not computed from useCount here.
         */
        private int useCount;//一个计数单位为30秒
        private double useRatio;
        /**
         * A long here, while currDayUseTime and the other totals in the outer class are ints.
         */
        private long useTime;//使用时间

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        public double getUseRatio() {
            return useRatio;
        }

        public void setUseRatio(double useRatio) {
            this.useRatio = useRatio;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }
    }


}
