/*
 * Holds a named map of addresses. Reading the map logs a warning when it is null or empty but
 * still returns it unchanged, so callers must handle a null result themselves.
 */
package com.dorbebex.updater.upsdk.m;

import com.dorbebex.updater.upsdk.a.UpdateLog;

import java.util.Map;

public class AddressGroup {
    private Map<String, String> addresses;
    private String name;

    public Map<String, String> getAddresses() {
        Map<String, String> map = this.addresses;
        if (map == null || map.size() == 0) {
            UpdateLog.warn("Serving", "addresses is empty");
        }
        return this.addresses;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setAddresses(Map<String, String> map) {
        this.addresses = map;
    }
}
