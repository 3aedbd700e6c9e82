/*
 * Serializable holder for one applet entry's ids, icon, name, note and disallow value.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

public class AppletEntity implements Serializable {
    public long contentId;
    public long disallow;
    public String icon;
    public String name;
    public String note;
    public long wxControlId;
}
