/*
 * Carries one user's account profile: ids, school, class and family details, several status flags
 * and a token, each in a private field with a plain getter and setter and no checks or
 * conversions. Most flags are Strings, so callers compare text rather than booleans, while a few
 * settings are ints that read 0 when unset.
 */
package com.melromex.phonemanager.parent.network.response;

public class UserInfoResp {

    /**
     * The status text is stored verbatim; no set of allowed values is enforced here.
     */
    private String activationStatus;
    /**
     * Boxed Long, so an absent id stays null, unlike kidId, which is a primitive and reads 0 when
     * unset; the same split applies to gradeId, memberId and schoolId.
     */
    private Long classId;
    /**
     * Names are kept alongside their ids, with nothing linking classId to className or schoolId to
     * schoolName.
     */
    private String className;
    private String equipmentNumber;
    private String familyAccount;
    private String familyActivate;
    /**
     * A primitive int, unlike the boxed Long ids, so a missing value cannot be told apart from 0.
     */
    private int familyFlockId;
    private String familyStatus;
    private Long gradeId;
    /**
     * A plain String that is not parsed or checked as a URL here.
     */
    private String headUrl;
    /**
     * This and the other is-prefixed flags are Strings, not booleans; compare them with equals
     * rather than ==, and expect null when unset.
     */
    private String isDebug;
    private String isRunningDataUpload;
    private String isShareEquipment;
    private String isUninstall;
    private long kidId;
    private Long memberId;
    /**
     * Both VIP-related settings are plain ints with no validation; unset reads 0.
     */
    private int noVipLogin;
    private int onlyVipTerReg;
    /**
     * Stored as any String; no format check is made.
     */
    private String parentPhone;
    private String schoolAccount;
    private Long schoolId;
    private String schoolName;
    private String schoolStatus;
    /**
     * Exposed through getWifi and setWifi rather than accessors named after the field, so code
     * looking for getSchoolWifi finds none and JavaBeans naming sees a property called wifi.
     */
    private int schoolWifi;
    private String studentType;
    private String token;
    private String gwid;
    private String userName;


    public String getActivationStatus() {
        return activationStatus;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getFamilyAccount() {
        return familyAccount;
    }

    public String getFamilyActivate() {
        return familyActivate;
    }

    public int getFamilyFlockId() {
        return familyFlockId;
    }

    public String getFamilyStatus() {
        return familyStatus;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public String getGwid() {
        return gwid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsDebug() {
        return isDebug;
    }

    public String getIsRunningDataUpload() {
        return isRunningDataUpload;
    }

    public String getIsShareEquipment() {
        return isShareEquipment;
    }

    public String getIsUninstall() {
        return isUninstall;
    }

    public long getKidId() {
        return kidId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public int getNoVipLogin() {
        return noVipLogin;
    }

    public int getOnlyVipTerReg() {
        return onlyVipTerReg;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public String getSchoolAccount() {
        return schoolAccount;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolStatus() {
        return schoolStatus;
    }

    public String getStudentType() {
        return studentType;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public int getWifi() {
        return schoolWifi;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public void setFamilyAccount(String familyAccount) {
        this.familyAccount = familyAccount;
    }

    public void setFamilyActivate(String familyActivate) {
        this.familyActivate = familyActivate;
    }

    public void setFamilyFlockId(int familyFlockId) {
        this.familyFlockId = familyFlockId;
    }

    public void setFamilyStatus(String familyStatus) {
        this.familyStatus = familyStatus;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGwid(String gwid) {
        this.gwid = gwid;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsDebug(String isDebug) {
        this.isDebug = isDebug;
    }

    public void setIsRunningDataUpload(String isRunningDataUpload) {
        this.isRunningDataUpload = isRunningDataUpload;
    }

    public void setIsShareEquipment(String isShareEquipment) {
        this.isShareEquipment = isShareEquipment;
    }

    public void setIsUninstall(String isUninstall) {
        this.isUninstall = isUninstall;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setNoVipLogin(int noVipLogin) {
        this.noVipLogin = noVipLogin;
    }

    public void setOnlyVipTerReg(int onlyVipTerReg) {
        this.onlyVipTerReg = onlyVipTerReg;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public void setSchoolAccount(String schoolAccount) {
        this.schoolAccount = schoolAccount;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolStatus(String schoolStatus) {
        this.schoolStatus = schoolStatus;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The parameter is named schoolWifi while the method is setWifi; both refer to the same field
     * that getWifi reads.
     */
    public void setWifi(int schoolWifi) {
        this.schoolWifi = schoolWifi;
    }

}
