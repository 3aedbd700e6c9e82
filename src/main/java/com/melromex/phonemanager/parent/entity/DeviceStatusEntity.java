/*
 * Holds a status-check type and its integer result, which the constructor sets together and the
 * setters can change later. The TYPE_ constants list thirteen check types, and each constant's
 * value is the same text as its name, so a type read back as text can be matched against them with
 * equals. Neither the constructor nor setType checks that a type is one of these constants, and
 * status has no range check.
 */
package com.melromex.phonemanager.parent.entity;

public class DeviceStatusEntity {
    public static final String TYPE_ACCESSIBILITY_STATUS = "TYPE_ACCESSIBILITY_STATUS";
    public static final String TYPE_ADMIN_STATUS = "TYPE_ADMIN_STATUS";
    public static final String TYPE_AGREEN_STATUS = "TYPE_AGREEN_STATUS";
    public static final String TYPE_APP_USAGE_STATUS = "TYPE_APP_USAGE_STATUS";
    public static final String TYPE_CLOSE_POWER_GUARD_STATUS = "TYPE_CLOSE_POWER_GUARD_STATUS";
    public static final String TYPE_FINE_LOCATION_STATUS = "TYPE_FINE_LOCATION_STATUS";
    public static final String TYPE_LOCATION_STATUS = "TYPE_LOCATION_STATUS";
    public static final String TYPE_NOTIFICATION_STATUS = "TYPE_NOTIFICATION_STATUS";
    public static final String TYPE_OVERLAYS_STATUS = "TYPE_OVERLAYS_STATUS";
    public static final String TYPE_OWNER_STATUS = "TYPE_OWNER_STATUS";
    public static final String TYPE_PERMISSION_STATUS = "TYPE_PERMISSION_STATUS";
    public static final String TYPE_REQUEST_IGNORE_BATTERY_STATUS = "TYPE_REQUEST_IGNORE_BATTERY_STATUS";
    public static final String TYPE_WRITE_STATUS = "TYPE_WRITE_STATUS";
    private int status;
    private String type;

    /**
     * Both fields must be supplied here, because the class has no no-argument constructor.
     */
    public DeviceStatusEntity(String type, int status) {
        this.type = type;
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
