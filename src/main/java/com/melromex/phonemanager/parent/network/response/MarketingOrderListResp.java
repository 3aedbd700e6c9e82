/*
 * Models one page of order records: the outer class holds paging figures (current, pages, size,
 * total, searchCount) and a list of Databean rows, each describing one order with its amounts,
 * times, model strings, phone and int codes. All accessors pass values straight through, and
 * nothing ties the paging numbers to the list; a total of 45 with a size of 10 and only 3 records
 * is stored exactly as given. Time values are raw strings, and status and payType are int codes
 * that this class does not interpret.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class MarketingOrderListResp {

    /**
     * Static nested row type, one per order; fields read 0 for numbers and null for strings until
     * set.
     */
    public static class Databean{
        private String addTime;
        private String agentUserName;
        /**
         * amount, balanceAmount and orderAmount are three separate doubles; no code here computes
         * one from the others.
         */
        private double amount;
        private double balanceAmount;
        private String createTime;
        private int days;
        private String kidModel;
        private String number;
        private double orderAmount;
        private String parentModel;
        private String payTime;
        /**
         * payType and status are raw int codes; the class defines no constants for them and
         * accepts any value.
         */
        private int payType;
        private String phone;
        private String registerTime;
        private int shuyuCoin;
        private int status;
        private int vipOrderId;

        public String getAddTime() {
            return addTime;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public double getAmount() {
            return amount;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDays() {
            return days;
        }

        public String getKidModel() {
            return kidModel;
        }

        public String getNumber() {
            return number;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getParentModel() {
            return parentModel;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public int getShuyuCoin() {
            return shuyuCoin;
        }

        public int getStatus() {
            return status;
        }

        public int getVipOrderId() {
            return vipOrderId;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setKidModel(String kidModel) {
            this.kidModel = kidModel;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setParentModel(String parentModel) {
            this.parentModel = parentModel;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public void setShuyuCoin(int shuyuCoin) {
            this.shuyuCoin = shuyuCoin;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVipOrderId(int vipOrderId) {
            this.vipOrderId = vipOrderId;
        }
    }

    private int current;
    private int pages;
    /**
     * Null until setRecords runs; the setter stores the caller's list itself, so changing that
     * list later changes what getRecords returns.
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
     * Uses get rather than is for the boolean, and it reads false on a fresh instance.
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

    /**
     * No check keeps total at or above the number of records, or at or above zero.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
