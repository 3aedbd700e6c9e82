/*
 * Holds a parent account's profile as a mutable bean: every field is private and reached only
 * through a plain getter and setter, with no validation, copying or derived values. The static
 * nested ParentAssistanceInfoRespVo groups eight integer counters and is attached through
 * setAssistanceInfo, so a new instance returns null from getAssistanceInfo until one is set. No
 * call order is required. Fields keep Java defaults (0, 0.0, null) until written.
 */
package com.melromex.phonemanager.parent.entity;

public class UserInfoEntity {
    private String nickName;
    private String avatar;
    private String phone;
    /**
     * Amounts such as balanceAmount, points and shuyuCoin are doubles, so arithmetic on them
     * carries binary floating-point rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double balanceAmount;
    private String email;
    /**
     * Role and count fields are raw ints with no range check, so their setters store negative
     * values as given.
     */
    private int parentRole;
    private long parentId;
    private int activateCodeCount;
    /**
     * Stays null until setAssistanceInfo is called, so code reading its counters has to check for
     * null first.
     */
    private ParentAssistanceInfoRespVo assistanceInfo;
    private String unionId;
    private String openId;
    /**
     * Dates such as createTime and superVipExpireDate are kept as unparsed Strings, so comparing
     * or ordering them depends on the format the data arrived in.
     */
    private String createTime;
    private double points;
    private int messageNum;
    private int kidWeekReport;
    /**
     * Flag-like fields such as isDrawVip, isSuperVip and isDrawStudyVip are ints rather than
     * booleans, and this class gives no meaning to any particular value.
     */
    private int isDrawVip;
    private int isSuperVip;
    private String vipControlledModuleCode;
    private String superVipExpireDate;
    private int isDrawStudyVip;
    private double shuyuCoin;
    private String unbindPassword;
    private long familyFlockId;
    /**
     * This is the only field with an explicit initializer. Its value 0 is the same as the int
     * default, so it reads 0 until setIsChannelMerchants runs.
     */
    private int isChannelMerchants = 0;

    /**
     * Because the class is static, it can be created without an outer UserInfoEntity. Its eight
     * int counters are independent of one another and start at 0.
     */
    public static class ParentAssistanceInfoRespVo {
        private int newUser;
        private int days;
        private int newUserCount;
        private int vipCount;
        private int oldUserCount;
        private int levelThree;
        private int levelTwo;
        private int levelOne;

        public int getNewUser() {
            return newUser;
        }

        public int getDays() {
            return days;
        }

        public int getNewUserCount() {
            return newUserCount;
        }

        public int getVipCount() {
            return vipCount;
        }

        public int getOldUserCount() {
            return oldUserCount;
        }

        public int getLevelThree() {
            return levelThree;
        }

        public int getLevelTwo() {
            return levelTwo;
        }

        public int getLevelOne() {
            return levelOne;
        }

        public void setNewUser(int newUser) {
            this.newUser = newUser;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setNewUserCount(int newUserCount) {
            this.newUserCount = newUserCount;
        }

        public void setVipCount(int vipCount) {
            this.vipCount = vipCount;
        }

        public void setOldUserCount(int oldUserCount) {
            this.oldUserCount = oldUserCount;
        }

        public void setLevelThree(int levelThree) {
            this.levelThree = levelThree;
        }

        public void setLevelTwo(int levelTwo) {
            this.levelTwo = levelTwo;
        }

        public void setLevelOne(int levelOne) {
            this.levelOne = levelOne;
        }
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public String getEmail() {
        return email;
    }

    public int getParentRole() {
        return parentRole;
    }

    public long getParentId() {
        return parentId;
    }

    public int getActivateCodeCount() {
        return activateCodeCount;
    }

    /**
     * Returns the stored reference, so changes made through the returned object show up in this
     * entity.
     */
    public ParentAssistanceInfoRespVo getAssistanceInfo() {
        return assistanceInfo;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getPoints() {
        return points;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getKidWeekReport() {
        return kidWeekReport;
    }

    public int getIsDrawVip() {
        return isDrawVip;
    }

    public int getIsSuperVip() {
        return isSuperVip;
    }

    public String getVipControlledModuleCode() {
        return vipControlledModuleCode;
    }

    public String getSuperVipExpireDate() {
        return superVipExpireDate;
    }

    public int getIsDrawStudyVip() {
        return isDrawStudyVip;
    }

    public double getShuyuCoin() {
        return shuyuCoin;
    }

    public String getUnbindPassword() {
        return unbindPassword;
    }

    public long getFamilyFlockId() {
        return familyFlockId;
    }

    public int getIsChannelMerchants() {
        return isChannelMerchants;
    }

    /**
     * Setters assign without checks, so null Strings are stored as given.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setParentRole(int parentRole) {
        this.parentRole = parentRole;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setActivateCodeCount(int activateCodeCount) {
        this.activateCodeCount = activateCodeCount;
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed object are visible through
     * getAssistanceInfo.
     */
    public void setAssistanceInfo(ParentAssistanceInfoRespVo assistanceInfo) {
        this.assistanceInfo = assistanceInfo;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setKidWeekReport(int kidWeekReport) {
        this.kidWeekReport = kidWeekReport;
    }

    public void setIsDrawVip(int isDrawVip) {
        this.isDrawVip = isDrawVip;
    }

    public void setIsSuperVip(int isSuperVip) {
        this.isSuperVip = isSuperVip;
    }

    public void setVipControlledModuleCode(String vipControlledModuleCode) {
        this.vipControlledModuleCode = vipControlledModuleCode;
    }

    public void setSuperVipExpireDate(String superVipExpireDate) {
        this.superVipExpireDate = superVipExpireDate;
    }

    public void setIsDrawStudyVip(int isDrawStudyVip) {
        this.isDrawStudyVip = isDrawStudyVip;
    }

    public void setShuyuCoin(double shuyuCoin) {
        this.shuyuCoin = shuyuCoin;
    }

    public void setUnbindPassword(String unbindPassword) {
        this.unbindPassword = unbindPassword;
    }

    public void setFamilyFlockId(long familyFlockId) {
        this.familyFlockId = familyFlockId;
    }

    public void setIsChannelMerchants(int isChannelMerchants) {
        this.isChannelMerchants = isChannelMerchants;
    }
}
