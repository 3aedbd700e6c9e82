package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * One page of the kid's browser visit log ({currPage,pageSize,totalCount,totalPage,list}).
 */
public class BrowserLogsEntity {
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
     * One visited page. riskType: 0 unknown, 1 safe, 2 grey, 3 fraud, 4 virus, 5 porn, 6
     * blacklisted. isChecked is only the list's selection state.
     */
    public static class DataBean {
        private String title;
        private String url;
        private String createTime;
        private int riskType;
        private boolean isChecked;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getRiskType() {
            return riskType;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
