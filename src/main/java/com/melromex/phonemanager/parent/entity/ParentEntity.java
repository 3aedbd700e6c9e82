/*
 * Holds a family group and its list of parents. Parent is a static nested class and can be built
 * on its own, while FamilyFlock is an inner class that needs an enclosing ParentEntity instance.
 * Both fields stay null unless assigned.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class ParentEntity {

    /**
     * 家族
     */
    public FamilyFlock familyFlock;

    /**
     * 家长列表
     */
    public List<Parent> parents;

    /**
     * 家长对象
     */
    public static class Parent {
        public String avatar;
        public String nickName; //家长的昵称
        public String membership; //头像
        public String phone; //家长的电话号码
        public int parentRole;  //家长等级
        public long familyFlockId;  //家族id
        public long id;  //家长id
        public long parentId;  //登录家长的id

    }

    /**
     * 家族对象
     */
    public class FamilyFlock {
        public String name; //家族名称
        public long familyFlockId;  //家族id

    }
}
