package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * Parent notifications. The page call fills {current,pages,size,total,records}; the roll call
 * fills parentNotifyList and notifyCount (the unread count).
 */
public class MessageEntity {
    private int current;
    private int pages;
    private int size;
    private int total;
    private List<DataBean> records;
    private List<DataBean> parentNotifyList;
    private int notifyCount;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getRecords() {
        return records;
    }

    public List<DataBean> getParentNotifyList() {
        return parentNotifyList;
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    /**
     * One notification; isRead 0 marks it unread.
     */
    public static class DataBean {
        public String title;
        public String content;
        public String showDateTime;
        public int isRead;
    }
}
