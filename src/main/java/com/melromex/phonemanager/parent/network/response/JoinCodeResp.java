/*
 * Holds a join code and its expiry time, both as strings that this class neither parses nor
 * checks; each is null until its setter runs.
 */
package com.melromex.phonemanager.parent.network.response;

public class JoinCodeResp {

    private String expireTime;
    private  String joinCode;

    public String getExpireTime() {
        return expireTime;
    }

    public String getJoinCode() {
        return joinCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setJoinCode(String joinCode) {
        this.joinCode = joinCode;
    }
}
