/*
 * Holds one flat set of figures: an agent user name, several int counts and two double sums, with
 * parallel Renew variants for order count, pay member and sum amount. Every accessor reads or
 * writes its field directly, and no field is computed from another.
 */
package com.melromex.phonemanager.parent.network.response;

public class MarketingDataResp {

    private String agentUserName;
    private int controlActivateCount;
    private int kidCount;
    private int orderCount;
    /**
     * Kept apart from orderCount; the class never adds the two, so any combined figure must be
     * summed by the caller, e.g. 5 plus 2 gives 7.
     */
    private int orderCountRenew;
    private int payMember;
    private int payMemberRenew;
    private int registerCount;
    private double sumAmount;
    private double sumAmountRenew;
    /**
     * Like the other counts, it reads 0 on a fresh instance, so an unset value cannot be told
     * apart from a real zero.
     */
    private int unbindCount;


    public String getAgentUserName() {
        return agentUserName;
    }

    public int getControlActivateCount() {
        return controlActivateCount;
    }

    public int getKidCount() {
        return kidCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getOrderCountRenew() {
        return orderCountRenew;
    }

    public int getPayMember() {
        return payMember;
    }

    public int getPayMemberRenew() {
        return payMemberRenew;
    }

    public int getRegisterCount() {
        return registerCount;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public double getSumAmountRenew() {
        return sumAmountRenew;
    }

    public int getUnbindCount() {
        return unbindCount;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public void setControlActivateCount(int controlActivateCount) {
        this.controlActivateCount = controlActivateCount;
    }

    public void setKidCount(int kidCount) {
        this.kidCount = kidCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderCountRenew(int orderCountRenew) {
        this.orderCountRenew = orderCountRenew;
    }

    public void setPayMember(int payMember) {
        this.payMember = payMember;
    }

    public void setPayMemberRenew(int payMemberRenew) {
        this.payMemberRenew = payMemberRenew;
    }

    public void setRegisterCount(int registerCount) {
        this.registerCount = registerCount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setSumAmountRenew(double sumAmountRenew) {
        this.sumAmountRenew = sumAmountRenew;
    }

    public void setUnbindCount(int unbindCount) {
        this.unbindCount = unbindCount;
    }
}
