/*
 * Holds one plan log entry as a bean of plain fields, where getInitiatorName supplies a fallback
 * label and status is a nullable Integer. All other accessors pass values straight through.
 */
package com.melromex.phonemanager.parent.network.response;

import android.text.TextUtils;

public class SelfPlanLogResp {

      private String signTime;
      private String initiatorName;
      /**
       * Boxed Integer rather than int, so a missing status stays null instead of 0. Unboxing it
       * without a null check throws NullPointerException.
       */
      private Integer status;
      private int cycleType;
      private int id;
      private int sumPoints;
      private int initiatorType;
      private int promiseCount;
      private int initiator;

      public String getSignTime() {
            return signTime;
      }

      public void setSignTime( String signTime ) {
            this.signTime = signTime;
      }

      public String getInitiatorName() {
          // When the name is null or empty, returns a fixed Chinese label meaning parent if
          // initiatorType is 0, and one meaning child for any other value. For example,
          // initiatorType 1 with an empty name yields the child label. A non-empty name is
          // returned unchanged whatever the type.
          return TextUtils.isEmpty(initiatorName)?(initiatorType==0?"家长":"孩子"):initiatorName;
      }

      public void setInitiatorName( String initiatorName ) {
            this.initiatorName = initiatorName;
      }

      public Integer getStatus() {
            return status;
      }

      public void setStatus( Integer status) {
            this.status = status;
      }

      public int getCycleType() {
            return cycleType;
      }

      public void setCycleType( int cycleType ) {
            this.cycleType = cycleType;
      }

      public int getId() {
            return id;
      }

      public void setId( int id ) {
            this.id = id;
      }

      public int getSumPoints() {
            return sumPoints;
      }

      public void setSumPoints( int sumPoints ) {
            this.sumPoints = sumPoints;
      }

      public int getInitiatorType() {
            return initiatorType;
      }

      public void setInitiatorType( int initiatorType ) {
            this.initiatorType = initiatorType;
      }

      public int getPromiseCount() {
            return promiseCount;
      }

      public void setPromiseCount( int promiseCount ) {
            this.promiseCount = promiseCount;
      }

      public int getInitiator() {
            return initiator;
      }

      public void setInitiator( int initiator ) {
            this.initiator = initiator;
      }
}
