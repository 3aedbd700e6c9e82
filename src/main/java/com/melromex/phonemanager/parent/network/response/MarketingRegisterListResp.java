/*
 * Models one page of registration records: paging figures plus a list of Databean rows, each
 * holding a parentId, phone, model strings, a version string, several counts, a summed amount and
 * VIP days. Accessors read and write fields directly with no validation, and the paging fields are
 * not checked against the list, so a page size of 10 with total 0 is kept as is. Its paging half
 * matches MarketingOrderListResp field for field, but the two classes share no type.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class MarketingRegisterListResp {

    /**
     * Static nested row type; counts default to 0 and strings to null, so an omitted value reads
     * the same as zero.
     */
    public static class Databean{
        private int activateCount;
        private String addTime;
        private String agentUserName;
        private String aversion;
        /**
         * Separate from activateCount; the class never compares or sums the two counts.
         */
        private int controlActivateCount;
        private String createTime;
        private int deviceCount;
        private int kidCount;
        private String kidModel;
        private int orderCount;
        private long parentId;
        private String parentModel;
        private String phone;
        /**
         * A double held as given; it is not computed from orderCount or any other field.
         */
        private double sumAmount;
        private int vipDays;

        public int getActivateCount() {
            return activateCount;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public String getAversion() {
            return aversion;
        }

        public int getControlActivateCount() {
            return controlActivateCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public int getKidCount() {
            return kidCount;
        }

        public String getKidModel() {
            return kidModel;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public long getParentId() {
            return parentId;
        }

        public String getParentModel() {
            return parentModel;
        }

        public String getPhone() {
            return phone;
        }

        public double getSumAmount() {
            return sumAmount;
        }

        public int getVipDays() {
            return vipDays;
        }

        public void setActivateCount(int activateCount) {
            this.activateCount = activateCount;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }

        public void setAversion(String aversion) {
            this.aversion = aversion;
        }

        public void setControlActivateCount(int controlActivateCount) {
            this.controlActivateCount = controlActivateCount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public void setKidCount(int kidCount) {
            this.kidCount = kidCount;
        }

        public void setKidModel(String kidModel) {
            this.kidModel = kidModel;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        /**
         * The int argument is widened to the long field on assignment, so values set here stay
         * within the int range while getParentId returns a long.
         */
        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setParentModel(String parentModel) {
            this.parentModel = parentModel;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setVipDays(int vipDays) {
            this.vipDays = vipDays;
        }
    }

    private int current;
    private int pages;
    /**
     * Null until setRecords runs; the stored reference is the caller's own list.
     */
    private List<Databean> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<Databean> getRecords() {
        return records;
    }

    /**
     * Reads false until set; named with get rather than is.
     */
    public boolean getSearchCount() {
        return searchCount;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<Databean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
