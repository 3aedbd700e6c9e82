package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of the parent's activation codes ({currPage,pageSize,totalCount,totalPage,list}).
 */
public class ActivateEntity {
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<DataBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * One activation code; ActivateAdapter switches on codeStatus (-2, 0, 1, -6).
     */
    public static class DataBean {
        public long id;
        public String code;
        public int codeType;
        public int codeStatus;
        public String dayFormat;
        public String qrCode;
        public String createTime;
        public String effectiveTime;
        public String activateExpireTime;
        public String activateModel;
        public String activateDeviceModel;
        public String kidName;
        public int isTransfer;
        public int isSuperVip;
        public int isCanUpgrade;
    }
}
