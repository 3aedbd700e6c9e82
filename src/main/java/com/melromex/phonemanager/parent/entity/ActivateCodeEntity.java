/*
 * Holds an activation code record with its agent name and status, and nests the code's own details
 * in ActivateCode; all fields are public and there is no logic.
 */
package com.melromex.phonemanager.parent.entity;

public class ActivateCodeEntity {
    public ActivateCode activateCode;
    public String agentName;
    public int statue;

    public static class ActivateCode {
        public String activateDeviceModel;
        public String activateTime;
        public String code;
        public int codeStatus;
        public String dayFormat;
        public int days;
        public String effectiveTime;
        public long id;
        public String kidName;
        public String qrCode;
        public int sex;
    }
}
