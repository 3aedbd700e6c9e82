/*
 * Holds grant statistics as three int counts: activated by parents, not activated, and total
 * granted. Nothing here keeps the first two summing to the total.
 */
package com.melromex.phonemanager.parent.network.response;

public class ActivateCodeGrantsStatResp {
    private int parentActivate; //	家长激活数量
    private int parentNoActivate; //	家长未激活数量
    private int sumNumber;//	授权数量

    public int getParentActivate() {
        return parentActivate;
    }

    public int getParentNoActivate() {
        return parentNoActivate;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public void setParentActivate(int parentActivate) {
        this.parentActivate = parentActivate;
    }

    public void setParentNoActivate(int parentNoActivate) {
        this.parentNoActivate = parentNoActivate;
    }

    public void setSumNumber(int sumNumber) {
        this.sumNumber = sumNumber;
    }
}
