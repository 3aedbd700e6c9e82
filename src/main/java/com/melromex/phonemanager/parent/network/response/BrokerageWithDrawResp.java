/*
 * Holds two money amounts set by the constructor and a status that starts at 0.
 */
package com.melromex.phonemanager.parent.network.response;

public class BrokerageWithDrawResp {

    /**
     * money : 0
     * status : 0
     */
    public BrokerageWithDrawResp(double money,double money2) {
        this.money = money;
        this.money2 = money2;
    }
    public double money;
    public double money2;
    public int status = 0;

}
