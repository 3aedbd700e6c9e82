/*
 * Plain holder for a channel's name, tags, URL and version. Only name and tags can be read back
 * here, and tags stays null until setTags is called.
 */
package com.dorbebex.updater.upsdk.m;

import java.util.Set;

public class ChannelInfo {
    private String name;
    private Set<String> tags;
    private String url;
    private String version;

    public Set<String> getTags() {
        return this.tags;
    }

    public String getName() {
        return this.name;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setTags(Set<String> set) {
        this.tags = set;
    }
}
