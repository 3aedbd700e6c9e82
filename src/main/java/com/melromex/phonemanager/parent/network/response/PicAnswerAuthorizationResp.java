/*
 * Holds one authorization record as plain private fields with a getter and setter each, with no
 * derived values or checks. Identifiers are longs and timestamps are kept as unparsed strings.
 * Fields missing from the JSON stay 0 or null.
 */
package com.melromex.phonemanager.parent.network.response;

public class PicAnswerAuthorizationResp {

      private int teachingModel;
      /**
       * kidId and id are longs, so they carry the full range the payload sends; copying them into
       * int fields would cut off larger values.
       */
      private long kidId;
      /**
       * updateTime and createTime are stored exactly as the server formats them, and no parsing
       * happens in this class.
       */
      private String updateTime;
      private int knowledgePoint;
      private String remark;
      private String createTime;
      private String operator;
      private long id;

      public int getTeachingModel() {
            return teachingModel;
      }

      public void setTeachingModel( int teachingModel ) {
            this.teachingModel = teachingModel;
      }

      public long getKidId() {
            return kidId;
      }

      public void setKidId( long kidId ) {
            this.kidId = kidId;
      }

      public String getUpdateTime() {
            return updateTime;
      }

      public void setUpdateTime( String updateTime ) {
            this.updateTime = updateTime;
      }

      public int getKnowledgePoint() {
            return knowledgePoint;
      }

      public void setKnowledgePoint( int knowledgePoint ) {
            this.knowledgePoint = knowledgePoint;
      }

      public String getRemark() {
            return remark;
      }

      public void setRemark( String remark ) {
            this.remark = remark;
      }

      public String getCreateTime() {
            return createTime;
      }

      public void setCreateTime( String createTime ) {
            this.createTime = createTime;
      }

      public String getOperator() {
            return operator;
      }

      public void setOperator( String operator ) {
            this.operator = operator;
      }

      public long getId() {
            return id;
      }

      public void setId( long id ) {
            this.id = id;
      }
}
