/*
 * Holds the current plan record as a flat bean: each private field has a getter and setter that
 * pass values straight through, with no checks or derived values. Timestamps are kept as server
 * strings. Ids and codes are ints, with applicantEndId as the only long. Keys absent from the JSON
 * leave fields at 0 or null.
 */
package com.melromex.phonemanager.parent.network.response;

public class SelfPlanNowResp {

      /**
       * createTime, startTime, endTime, applyEndTime, updateTime and signTime are unparsed
       * strings, so ordering them means parsing first. Nothing here checks that startTime precedes
       * endTime.
       */
      private String createTime;
      private String startTime;
      /**
       * isDel is an int flag rather than a boolean, so any non-zero value, not just 1, is stored
       * as given.
       */
      private int isDel;
      /**
       * parentId and kidId are ints here, while applicantEndId below is a long, so ids beyond the
       * int range fit only in applicantEndId.
       */
      private int parentId;
      private long applicantEndId;
      private String endTime;
      private int initiator;
      private int id;
      private String applyEndTime;
      private String updateTime;
      private String signTime;
      /**
       * cycleType, applicantEndType, status and initiatorType are raw codes with no range checks.
       * A missing key reads as 0, which can't be told apart from an explicit 0.
       */
      private int cycleType;
      private int applicantEndType;
      private int status;
      private int initiatorType;
      private int kidId;

      public String getCreateTime() {
            return createTime;
      }

      public void setCreateTime( String createTime ) {
            this.createTime = createTime;
      }

      public String getStartTime() {
            return startTime;
      }

      public void setStartTime( String startTime ) {
            this.startTime = startTime;
      }

      public int getIsDel() {
            return isDel;
      }

      public void setIsDel( int isDel ) {
            this.isDel = isDel;
      }

      public int getParentId() {
            return parentId;
      }

      public void setParentId( int parentId ) {
            this.parentId = parentId;
      }

      public long getApplicantEndId() {
            return applicantEndId;
      }

      public void setApplicantEndId( long applicantEndId ) {
            this.applicantEndId = applicantEndId;
      }

      public String getEndTime() {
            return endTime;
      }

      public void setEndTime( String endTime ) {
            this.endTime = endTime;
      }

      public int getInitiator() {
            return initiator;
      }

      public void setInitiator( int initiator ) {
            this.initiator = initiator;
      }

      public int getId() {
            return id;
      }

      public void setId( int id ) {
            this.id = id;
      }

      public String getApplyEndTime() {
            return applyEndTime;
      }

      public void setApplyEndTime( String applyEndTime ) {
            this.applyEndTime = applyEndTime;
      }

      public String getUpdateTime() {
            return updateTime;
      }

      public void setUpdateTime( String updateTime ) {
            this.updateTime = updateTime;
      }

      public String getSignTime() {
            return signTime;
      }

      public void setSignTime( String signTime ) {
            this.signTime = signTime;
      }

      public int getCycleType() {
            return cycleType;
      }

      public void setCycleType( int cycleType ) {
            this.cycleType = cycleType;
      }

      public int getApplicantEndType() {
            return applicantEndType;
      }

      public void setApplicantEndType( int applicantEndType ) {
            this.applicantEndType = applicantEndType;
      }

      public int getStatus() {
            return status;
      }

      public void setStatus( int status ) {
            this.status = status;
      }

      public int getInitiatorType() {
            return initiatorType;
      }

      public void setInitiatorType( int initiatorType ) {
            this.initiatorType = initiatorType;
      }

      public int getKidId() {
            return kidId;
      }

      public void setKidId( int kidId ) {
            this.kidId = kidId;
      }
}
