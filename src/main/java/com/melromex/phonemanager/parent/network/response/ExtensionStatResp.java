/*
 * Holds four aggregate figures, two money totals as doubles and two counts as ints, each with a
 * plain getter and setter and no checks or derived values; a new instance reads 0 for every field
 * until a setter runs.
 */
package com.melromex.phonemanager.parent.network.response;

public class ExtensionStatResp {

    /**月新增控制设备总金额*/
    private double monthTotalAmount;
    /**控制设备总累计收益*/
    private double totalAmount;
    /**累计控制设备数量*/
    private int totalPayNum;
    /**累计注册数*/
    private int totalRegisterNum;

    // getter setter

    public double getMonthTotalAmount() {
        return monthTotalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalPayNum() {
        return totalPayNum;
    }

    public int getTotalRegisterNum() {
        return totalRegisterNum;
    }

    /**
     * No code ties the monthly amount to the overall total, so a month figure larger than the
     * total is stored as given.
     */
    public void setMonthTotalAmount(double monthTotalAmount) {
        this.monthTotalAmount = monthTotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPayNum(int totalPayNum) {
        this.totalPayNum = totalPayNum;
    }

    public void setTotalRegisterNum(int totalRegisterNum) {
        this.totalRegisterNum = totalRegisterNum;
    }
}
