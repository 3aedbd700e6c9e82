package com.melromex.phonemanager.parent.network.response;

/**
 * The logged-in agent user (GET agentusers): id, name, avatar, agent company, brokerage balance,
 * and the admin flag and agent level that decide which menu entries open.
 */
public class AgentUserInfoResp {

    private String userId;
    private String realname;
    private String avatar;
    private String agentName;
    private double balanceAmount;
    private int isAdmin;
    private int agentLevel;
    private int vipDays;

    public String getUserId() {
        return userId;
    }

    public String getRealname() {
        return realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAgentName() {
        return agentName;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public int getVipDays() {
        return vipDays;
    }
}
