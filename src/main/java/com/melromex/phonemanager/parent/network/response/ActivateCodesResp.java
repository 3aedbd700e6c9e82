/*
 * Holds activation code counts, all typed as strings rather than numbers, so they must be parsed
 * before any arithmetic; each stays null until set.
 */
package com.melromex.phonemanager.parent.network.response;

public class ActivateCodesResp {
    private String activatesDeviceSum;//激活码个数
    private String allActivateSum;  //	总共激活码
    /**
     * The remaining count is stored on its own; nothing here derives it from the total.
     */
    private String residueActivateSum;  //	剩余激活码

    public String getActivatesDeviceSum() {
        return activatesDeviceSum;
    }

    public String getAllActivateSum() {
        return allActivateSum;
    }

    public String getResidueActivateSum() {
        return residueActivateSum;
    }

    public void setActivatesDeviceSum(String activatesDeviceSum) {
        this.activatesDeviceSum = activatesDeviceSum;
    }

    public void setAllActivateSum(String allActivateSum) {
        this.allActivateSum = allActivateSum;
    }

    public void setResidueActivateSum(String residueActivateSum) {
        this.residueActivateSum = residueActivateSum;
    }
}
