/*
 * Describes a package by name and size, mapping component names to ModuleInfo entries that are
 * added, looked up and cleared through this object. Looking up a name that was never added yields
 * null.
 */
package com.dorbebex.updater.upsdk.m;

import java.util.HashMap;
import java.util.Map;

public class PackageInfo {
    private Map<String, ModuleInfo> components = new HashMap<>(16);
    private String name;
    private long size;

    public ModuleInfo getComponent(String str) {
        return this.components.get(str);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Empties the existing map in place, so the same map object is reused by later putComponent
     * calls.
     */
    public void clearComponents() {
        Map<String, ModuleInfo> map = this.components;
        if (map != null) {
            map.clear();
        }
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setSize(long j) {
        this.size = j;
    }

    public void putComponent(String str, ModuleInfo moduleInfo) {
        this.components.put(str, moduleInfo);
    }
}
