/*
 * Pairs a display title with a channel string, both set by the only constructor.
 */
package com.melromex.phonemanager.parent.entity;

public class MineTestEntity {
    public String title;

    public MineTestEntity(String title,String channel){
        this.title = title;
        this.channel = channel;
    }

    public String channel;
}
