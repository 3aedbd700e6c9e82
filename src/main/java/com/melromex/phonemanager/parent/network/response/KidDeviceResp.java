package com.melromex.phonemanager.parent.network.response;

import java.util.List;

/**
 * One kid device of a parent, as the agent sees it. jsonData is a JSON string holding the
 * device's status list; deviceActivateCodeRespVoList are the codes activated on it.
 */
public class KidDeviceResp {

    private int parentId;
    private String name;
    private String model;
    private String mac;
    private String lastHeartbeatTime;
    private String jsonData;
    private List<KidActivateEntity> deviceActivateCodeRespVoList;

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getMac() {
        return mac;
    }

    public String getLastHeartbeatTime() {
        return lastHeartbeatTime;
    }

    public String getJsonData() {
        return jsonData;
    }

    public List<KidActivateEntity> getDeviceActivateCodeRespVoList() {
        return deviceActivateCodeRespVoList;
    }
}
