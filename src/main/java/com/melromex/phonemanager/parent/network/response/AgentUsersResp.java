/*
 * Pairs a user id with a real name; the constructor takes the id first and then the name, and the
 * setters can change both afterwards.
 */
package com.melromex.phonemanager.parent.network.response;

public class AgentUsersResp {

    private String realname;
    private int userId;

    public AgentUsersResp(int userId,String realname) {
        this.realname = realname;
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public int getUserId() {
        return userId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
