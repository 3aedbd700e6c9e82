/*
 * Holds one payment detail: creation and payment times as strings, the payment amount as a double
 * and the phone, behind getters and setters.
 */
package com.melromex.phonemanager.parent.network.response;

public class ExtensionDatailsResp {
    private String createTime;
    private String payTime;
    /**
     * The amount is a double, so it carries binary rounding, e.g. 0.1 is not held exactly.
     */
    private double paymentAmount;
    private String phone;

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPhone() {
        return phone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
