/*
 * Holds browser-control settings: a blacklist and a whitelist of URL entries, each a DataBean with
 * an id and a url, plus three integer filter settings. Every field is private and has a plain
 * getter and setter. The list getters return the stored list itself, not a copy, so changes made
 * to a returned list also appear in this object.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class BrowserControlEntity {
    private List<DataBean> blackUrlList;
    /**
     * These settings are plain ints, and nothing in this class limits them to particular values.
     */
    private int isAuthorizeAddRiskWebsite;
    private int isOpenWebsiteFilter;
    private int websiteFilterModel;
    private List<DataBean> whiteUrlList;

    public static class DataBean {
        private int id;
        private String url;

        public int getId() {
            return this.id;
        }

        public String getUrl() {
            return this.url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public List<DataBean> getBlackUrlList() {
        return this.blackUrlList;
    }

    public int getIsAuthorizeAddRiskWebsite() {
        return this.isAuthorizeAddRiskWebsite;
    }

    public int getIsOpenWebsiteFilter() {
        return this.isOpenWebsiteFilter;
    }

    public int getWebsiteFilterModel() {
        return this.websiteFilterModel;
    }

    public List<DataBean> getWhiteUrlList() {
        return this.whiteUrlList;
    }

    /**
     * Stores the given reference without copying it, so passing null leaves the list null.
     */
    public void setBlackUrlList(List<DataBean> blackUrlList) {
        this.blackUrlList = blackUrlList;
    }

    public void setIsAuthorizeAddRiskWebsite(int isAuthorizeAddRiskWebsite) {
        this.isAuthorizeAddRiskWebsite = isAuthorizeAddRiskWebsite;
    }

    public void setIsOpenWebsiteFilter(int isOpenWebsiteFilter) {
        this.isOpenWebsiteFilter = isOpenWebsiteFilter;
    }

    public void setWebsiteFilterModel(int websiteFilterModel) {
        this.websiteFilterModel = websiteFilterModel;
    }

    public void setWhiteUrlList(List<DataBean> whiteUrlList) {
        this.whiteUrlList = whiteUrlList;
    }
}
