/*
 * Holds one problem-analysis record as a plain bean: each private field has a matching getter and
 * setter that pass values through unchanged. The record pairs an int id with a long deviceId and
 * keeps times and text payloads as strings. Absent fields stay at 0 or null.
 */
package com.melromex.phonemanager.parent.network.response;

public class ProblemAnalysisResp {

      private String imageUrl;
      private String createTime;
      private String remark;
      private String operator;
      /**
       * conversationId, response and errorLog are stored as received, with no check tying errorLog
       * to any other field.
       */
      private String conversationId;
      private String errorLog;
      /**
       * id is an int while deviceId is a long, so values above 2147483647 fit only in deviceId.
       */
      private int id;
      private long deviceId;
      private String response;
      /**
       * step is a bare int with no bounds, and an absent key reads as 0.
       */
      private int step;
      private String updateTime;

      public String getImageUrl() {
            return imageUrl;
      }

      public void setImageUrl( String imageUrl ) {
            this.imageUrl = imageUrl;
      }

      public String getCreateTime() {
            return createTime;
      }

      public void setCreateTime( String createTime ) {
            this.createTime = createTime;
      }

      public String getRemark() {
            return remark;
      }

      public void setRemark( String remark ) {
            this.remark = remark;
      }

      public String getOperator() {
            return operator;
      }

      public void setOperator( String operator ) {
            this.operator = operator;
      }

      public String getConversationId() {
            return conversationId;
      }

      public void setConversationId( String conversationId ) {
            this.conversationId = conversationId;
      }

      public String getErrorLog() {
            return errorLog;
      }

      public void setErrorLog( String errorLog ) {
            this.errorLog = errorLog;
      }

      public int getId() {
            return id;
      }

      public void setId( int id ) {
            this.id = id;
      }

      public long getDeviceId() {
            return deviceId;
      }

      public void setDeviceId( long deviceId ) {
            this.deviceId = deviceId;
      }

      public String getResponse() {
            return response;
      }

      public void setResponse( String response ) {
            this.response = response;
      }

      public int getStep() {
            return step;
      }

      public void setStep( int step ) {
            this.step = step;
      }

      public String getUpdateTime() {
            return updateTime;
      }

      public void setUpdateTime( String updateTime ) {
            this.updateTime = updateTime;
      }
}
