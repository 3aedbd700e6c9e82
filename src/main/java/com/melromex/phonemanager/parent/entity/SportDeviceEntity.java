package com.melromex.phonemanager.parent.entity;

/**
 * One row of the sport device picker, made from a device name.
 */
public class SportDeviceEntity {
    private String name;

    public SportDeviceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
