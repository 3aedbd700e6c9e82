/*
 * Holds a long device id plus creation time, kid model, kid name, parent model and phone strings,
 * each with a direct getter and setter and no parsing or validation.
 */
package com.melromex.phonemanager.parent.network.response;

public class ParentResp {


    private String createTime;
    /**
     * A fresh instance reads deviceId 0 and every string null, so callers need a null check before
     * using the text fields.
     */
    private long deviceId;
    private String kidModel;
    private String kidName;
    private String parentModel;
    private String phone;

    public String getCreateTime() {
        return createTime;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getKidModel() {
        return kidModel;
    }

    public String getKidName() {
        return kidName;
    }

    public String getParentModel() {
        return parentModel;
    }

    public String getPhone() {
        return phone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setKidModel(String kidModel) {
        this.kidModel = kidModel;
    }

    public void setKidName(String kidName) {
        this.kidName = kidName;
    }

    public void setParentModel(String parentModel) {
        this.parentModel = parentModel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
