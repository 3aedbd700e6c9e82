/*
 * Holds one activation code grant record, with device id, model, phone, count and the grant and
 * activation times, behind getters and setters.
 */
package com.melromex.phonemanager.parent.network.response;

public class ActivateCodeGrantsResp {
    /**
     * Times are kept as plain strings; nothing here parses them or checks their format.
     */
    private String activateTime;
    private int deviceId;
    /**
     * Effective period counted in days as an int, 0 until set.
     */
    private int effectiveDays;
    private String grantTime;
    private String mac;
    /**
     * Device details are kept as strings and stay null until set.
     */
    private String model;
    private int number;
    private String phone;

    public String getActivateTime() {
        return activateTime;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public int getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
