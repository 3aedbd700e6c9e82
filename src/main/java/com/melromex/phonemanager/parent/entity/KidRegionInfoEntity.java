package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of the kid's fence alarms ({currPage,pageSize,totalCount,totalPage,list}).
 */
public class KidRegionInfoEntity {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<DataBean> list;

    /**
     * One fence alarm; infoType picks the title colour (0 and 2 have their own).
     */
    public static class DataBean {
        private String createTime;
        private String description;
        private String address;
        private int infoType;

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }

        public int getInfoType() {
            return infoType;
        }
    }
}
