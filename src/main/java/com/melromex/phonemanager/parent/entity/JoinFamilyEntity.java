/*
 * Holds a role string, the current role, and member counts for each role in a family.
 */
package com.melromex.phonemanager.parent.entity;

public class JoinFamilyEntity {
    public String roleStr;
    public String curRole;
    public int kidNum;
    public int parentNum;
    public int keeperNum;
    public int adminNum;


}
