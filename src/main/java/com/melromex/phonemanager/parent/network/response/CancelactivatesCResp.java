/*
 * Holds one cancelled activation record: id, code, name, parent phone, activation time and
 * effective days, behind getters and setters.
 */
package com.melromex.phonemanager.parent.network.response;

public class CancelactivatesCResp {

    private int id;
    private String code;
    private String name;
    private String parentPhone;
    private String activateTime;
    /**
     * effectiveDays is a String here, while ActivateCodeGrantsResp and ActivateDeviceResp hold it
     * as an int, so it must be parsed before any arithmetic.
     */
    private String effectiveDays;

    public String getActivateTime() {
        return activateTime;
    }

    public String getCode() {
        return code;
    }

    public String getEffectiveDays() {
        return effectiveDays;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEffectiveDays(String effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }
}
