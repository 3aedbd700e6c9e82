/*
 * Holds two int counters with no logic.
 */
package com.melromex.phonemanager.parent.entity;

public class SelfStatusEntity {
    public int toBeSignCount;
    public int toBeOpenCount;
}
