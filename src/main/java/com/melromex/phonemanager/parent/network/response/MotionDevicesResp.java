package com.melromex.phonemanager.parent.network.response;

/**
 * One sport device of a device type (GET motiondevices/{deviceType}).
 */
public class MotionDevicesResp {

    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }
}
