package com.melromex.phonemanager.parent.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Kid device events; eventList starts empty rather than null when nothing is set.
 */
public class TorraVelEntity {
    public String eventUpdateTime;
    public List<DataBean> eventList = new ArrayList<>();

    /**
     * Non-static inner class, so each instance needs an enclosing TorraVelEntity.
     */
    public class DataBean {
        /**
         * name : 名称
         * nameMsg : 内容
         * createTime : 创建时间
         * isInstall : 是否为安装事件
         */

        public String createTime;
        /**
         * Flag that marks an install event.
         */
        public int isInstall;
        public String name;
        public String nameMsg;
    }
}
