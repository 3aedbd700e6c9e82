/*
 * Holds only the creation time string of an unlock application.
 */
package com.melromex.phonemanager.parent.entity;

public class ApplyUnlockEntity {
    public String createTime;
}
