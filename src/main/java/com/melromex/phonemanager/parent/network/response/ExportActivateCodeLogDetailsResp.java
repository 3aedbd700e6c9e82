/*
 * Holds one exported activation code with its export time, code id, agent id, code string, export
 * URL, use flag, name and a nested ActivateCodeInfo, behind getters and setters.
 */
package com.melromex.phonemanager.parent.network.response;

import model.ActivateCodeInfo;

public class ExportActivateCodeLogDetailsResp {

    private String exportTime; //导出时间
    private int activateCodeId;  //	导出激活码ID
    /**
     * The nested object is held by reference and stays null until set, so callers check it before
     * reading its fields.
     */
    private ActivateCodeInfo activateCodeInfo;
    private int agentId;
    private String code;
    /**
     * The URL is kept as a plain string; nothing here checks its form.
     */
    private String exportCodeUrl;
    private int id;
    /**
     * isUse is an int flag rather than a boolean, so it is compared as a number.
     */
    private int isUse;
    private String name;

    public int getActivateCodeId() {
        return activateCodeId;
    }

    public ActivateCodeInfo getActivateCodeInfo() {
        return activateCodeInfo;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getCode() {
        return code;
    }

    public String getExportCodeUrl() {
        return exportCodeUrl;
    }

    public String getExportTime() {
        return exportTime;
    }

    public int getId() {
        return id;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getName() {
        return name;
    }

    public void setActivateCodeId(int activateCodeId) {
        this.activateCodeId = activateCodeId;
    }

    public void setActivateCodeInfo(ActivateCodeInfo activateCodeInfo) {
        this.activateCodeInfo = activateCodeInfo;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExportCodeUrl(String exportCodeUrl) {
        this.exportCodeUrl = exportCodeUrl;
    }

    public void setExportTime(String exportTime) {
        this.exportTime = exportTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setName(String name) {
        this.name = name;
    }
}
