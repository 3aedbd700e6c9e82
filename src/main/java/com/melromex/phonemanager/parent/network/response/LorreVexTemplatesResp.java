/*
 * Holds one template record as a mutable bean of plain fields, each with a getter and setter,
 * filled from JSON by field name. Every accessor passes its field through unchanged except
 * getTemplateLabel, which substitutes a fixed label when the stored one is empty. dataType starts
 * at 4 instead of 0. When the payload leaves out a key, int fields stay 0 and string fields stay
 * null.
 */
package com.melromex.phonemanager.parent.network.response;

import android.text.TextUtils;

public class LorreVexTemplatesResp {

      /**
       * Numeric codes such as checkType, status and the is-prefixed flags are plain ints with no
       * range checks. An absent key reads as 0, so a missing value can't be told apart from a sent
       * 0.
       */
      private int checkType;
      private int currPoint;
      private int punishment;
      private int reward;
      private int status;
      private String icon;
      private int timeLimit;
      private String templateLabel;
      private String promiseName;
      private int id;
      /**
       * Both bounds are longs, unlike the int fields around them, so values past the int range
       * survive deserialization. Nothing here checks start against end.
       */
      private long timeBetweenStart;
      private long timeBetweenEnd;
      private int templateId;
      private int isCreateParentRegion;
      /**
       * Starts at 4 because the bean keeps its implicit no-argument constructor, so Gson runs this
       * initializer. Gson overwrites the value only when the payload carries dataType.
       */
      private int dataType=4;
      private int sunPoints;
      private String parentId;
      private String promiseDescription;
      private int auditCount;
      private int defaultCount;
      private int templateType;
      private int isCanUsed;

    public int getAuditCount() {
        return auditCount;
    }

    public int getCheckType() {
        return checkType;
    }

    public int getCurrPoint() {
        return currPoint;
    }

    public int getDataType() {
        return dataType;
    }

    public int getDefaultCount() {
        return defaultCount;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIsCanUsed() {
        return isCanUsed;
    }

    public int getIsCreateParentRegion() {
        return isCreateParentRegion;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPromiseDescription() {
        return promiseDescription;
    }

    public String getPromiseName() {
        return promiseName;
    }

    public int getPunishment() {
        return punishment;
    }

    public int getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public int getSunPoints() {
        return sunPoints;
    }

    public int getTemplateId() {
        return templateId;
    }

    /**
     * Falls back to the literal "motion99" when the label is null or empty, so callers never get
     * null here. For example, after setTemplateLabel("") this returns "motion99". A single space
     * is not treated as empty by TextUtils.isEmpty, so it comes back unchanged.
     */
    public String getTemplateLabel() {
        return TextUtils.isEmpty(templateLabel)?"motion99":templateLabel;
    }

    public int getTemplateType() {
        return templateType;
    }

    public long getTimeBetweenEnd() {
        return timeBetweenEnd;
    }

    public long getTimeBetweenStart() {
        return timeBetweenStart;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setAuditCount(int auditCount) {
        this.auditCount = auditCount;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setCurrPoint(int currPoint) {
        this.currPoint = currPoint;
    }

    /**
     * Overrides the default of 4, and an explicit 0 is kept as 0 rather than reset to 4.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCanUsed(int isCanUsed) {
        this.isCanUsed = isCanUsed;
    }

    public void setIsCreateParentRegion(int isCreateParentRegion) {
        this.isCreateParentRegion = isCreateParentRegion;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPromiseDescription(String promiseDescription) {
        this.promiseDescription = promiseDescription;
    }

    public void setPromiseName(String promiseName) {
        this.promiseName = promiseName;
    }

    public void setPunishment(int punishment) {
        this.punishment = punishment;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSunPoints(int sunPoints) {
        this.sunPoints = sunPoints;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Stores the value as given, including null or empty; the fallback applies only when reading
     * through getTemplateLabel.
     */
    public void setTemplateLabel(String templateLabel) {
        this.templateLabel = templateLabel;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTimeBetweenEnd(long timeBetweenEnd) {
        this.timeBetweenEnd = timeBetweenEnd;
    }

    public void setTimeBetweenStart(long timeBetweenStart) {
        this.timeBetweenStart = timeBetweenStart;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }
}
