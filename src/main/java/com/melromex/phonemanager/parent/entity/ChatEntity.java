/*
 * Holds one message in a support chat tied to a work order, with sender, content, file and URL
 * fields plus display and delivery state. All fields are private and have plain getters and
 * setters. The boolean field uses isShowTime and setShowTime instead of the usual get and set
 * names.
 */
package com.melromex.phonemanager.parent.entity;

public class ChatEntity {
    private String createTime;
    private long customerId;
    private String customerName;
    private String filePath;
    /**
     * The getter is isShowTime() and the setter is setShowTime(), both dropping the is prefix that
     * the field name has.
     */
    private boolean isShowTime;
    private String replyContent;
    /**
     * replyType, status and workOrderStatus are plain ints, and this class gives them no meaning
     * or range.
     */
    private int replyType;
    private String replyUrl;
    private int status;
    private String uuid;
    private long workOrderId;
    private int workOrderStatus;
    /**
     * Starts at 1 rather than 0, so a message that is never passed to setSendStatus reports 1.
     */
    private int sendStatus = 1;

    public String getCreateTime() {
        return this.createTime;
    }

    public long getCustomerId() {
        return this.customerId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getReplyContent() {
        return this.replyContent;
    }

    public int getReplyType() {
        return this.replyType;
    }

    public String getReplyUrl() {
        return this.replyUrl;
    }

    public int getSendStatus() {
        return this.sendStatus;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUuid() {
        return this.uuid;
    }

    public long getWorkOrderId() {
        return this.workOrderId;
    }

    public int getWorkOrderStatus() {
        return this.workOrderStatus;
    }

    public boolean isShowTime() {
        return this.isShowTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setReplyUrl(String replyUrl) {
        this.replyUrl = replyUrl;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public void setWorkOrderStatus(int workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }
}
