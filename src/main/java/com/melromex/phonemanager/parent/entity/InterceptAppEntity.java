/*
 * Holds one intercepted-app record as public serializable fields: ids, icon, name, note, package
 * name and a long disallow value.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;

/**
 * 拦截框
 */
public class InterceptAppEntity implements Serializable {
    public long contentId;
    public String icon;
    public String name;
    public long disallow;
    public long wxControlId;
    public String note;
    public String packageName;
}
