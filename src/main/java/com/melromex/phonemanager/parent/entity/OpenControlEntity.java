/*
 * Holds a use type string, a use count, and the number of controlled apps.
 */
package com.melromex.phonemanager.parent.entity;

public class OpenControlEntity {
    public String useType;
    public int useCount;
    public int controlledAppNum;
}
