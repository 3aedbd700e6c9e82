/*
 * Describes a module by name and version, with address groups keyed by string and a list of
 * channels. Both collections start empty, so lookups return null instead of throwing before
 * anything is added.
 */
package com.dorbebex.updater.upsdk.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleInfo {
    private Map<String, AddressGroup> addressGroups = new HashMap<>(16);
    private List<ChannelInfo> channels = new ArrayList<>(16);
    private String name;
    private String version;

    public AddressGroup getAddressGroup(String str) {
        return this.addressGroups.get(str);
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    public List<ChannelInfo> getChannels() {
        return this.channels;
    }

    public void setName(String str) {
        this.name = str;
    }

    /**
     * A second group put under an existing key replaces the first.
     */
    public void putAddressGroup(String str, AddressGroup addressGroup) {
        this.addressGroups.put(str, addressGroup);
    }

    /**
     * Keeps the given list reference itself, so passing null makes getChannels return null.
     */
    public void setChannels(List<ChannelInfo> list) {
        this.channels = list;
    }
}
