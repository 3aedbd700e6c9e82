/*
 * Holds one clock-in entry as a flat bean whose getters and setters pass fields through unchanged,
 * with no derived values. It carries up to three file URLs, a parent and a kid description, point
 * figures and a status code. Absent keys leave ints at 0 and strings at null.
 */
package com.melromex.phonemanager.parent.network.response;

public class SelfClockInResp {

      private String createTime;
      private String parentDescription;
      /**
       * fileUrl, fileUrl2 and fileUrl3 are separate fields, not a list. Any of them can be null or
       * empty independently, so callers check each one before use.
       */
      private String fileUrl2;
      private int id;
      /**
       * id and promiseRecordId are separate int fields, and both are 0 when absent.
       */
      private int promiseRecordId;
      private String promiseName;
      /**
       * reward, punishment and points are stored as separate ints; nothing here computes points
       * from the other two.
       */
      private int reward;
      /**
       * promiseDate and createTime stay as the server's strings, and no date parsing or time-zone
       * handling happens in this class.
       */
      private String promiseDate;
      private String kidDescription;
      private String icon;
      private int punishment;
      private String fileUrl3;
      /**
       * motionValue is a String, unlike the numeric point fields. Arithmetic on it needs parsing
       * first, which fails on non-numeric text.
       */
      private String motionValue;
      private int points;
      /**
       * clockInType and status are raw int codes with no range checks, and 0 covers both a sent 0
       * and a missing key.
       */
      private int clockInType;
      private String fileUrl;
      private int status;
      /**
       * Unlike LorreVexTemplatesResp, this getter applies no fallback, so templateLabel may be
       * null or empty.
       */
      private String templateLabel;

      public String getCreateTime() {
            return createTime;
      }

      public void setCreateTime( String createTime ) {
            this.createTime = createTime;
      }

      public String getParentDescription() {
            return parentDescription;
      }

      public void setParentDescription( String parentDescription ) {
            this.parentDescription = parentDescription;
      }

      public String getFileUrl2() {
            return fileUrl2;
      }

      public void setFileUrl2( String fileUrl2 ) {
            this.fileUrl2 = fileUrl2;
      }

      public int getId() {
            return id;
      }

      public void setId( int id ) {
            this.id = id;
      }

      public int getPromiseRecordId() {
            return promiseRecordId;
      }

      public void setPromiseRecordId( int promiseRecordId ) {
            this.promiseRecordId = promiseRecordId;
      }

      public String getPromiseName() {
            return promiseName;
      }

      public void setPromiseName( String promiseName ) {
            this.promiseName = promiseName;
      }

      public int getReward() {
            return reward;
      }

      public void setReward( int reward ) {
            this.reward = reward;
      }

      public String getPromiseDate() {
            return promiseDate;
      }

      public void setPromiseDate( String promiseDate ) {
            this.promiseDate = promiseDate;
      }

      public String getKidDescription() {
            return kidDescription;
      }

      public void setKidDescription( String kidDescription ) {
            this.kidDescription = kidDescription;
      }

      public String getIcon() {
            return icon;
      }

      public void setIcon( String icon ) {
            this.icon = icon;
      }

      public int getPunishment() {
            return punishment;
      }

      public void setPunishment( int punishment ) {
            this.punishment = punishment;
      }

      public String getFileUrl3() {
            return fileUrl3;
      }

      public void setFileUrl3( String fileUrl3 ) {
            this.fileUrl3 = fileUrl3;
      }

      public String getMotionValue() {
            return motionValue;
      }

      public void setMotionValue( String motionValue ) {
            this.motionValue = motionValue;
      }

      public int getPoints() {
            return points;
      }

      public void setPoints( int points ) {
            this.points = points;
      }

      public int getClockInType() {
            return clockInType;
      }

      public void setClockInType( int clockInType ) {
            this.clockInType = clockInType;
      }

      public String getFileUrl() {
            return fileUrl;
      }

      public void setFileUrl( String fileUrl ) {
            this.fileUrl = fileUrl;
      }

      public int getStatus() {
            return status;
      }

      public void setStatus( int status ) {
            this.status = status;
      }

      public String getTemplateLabel() {
            return templateLabel;
      }

      public void setTemplateLabel( String templateLabel ) {
            this.templateLabel = templateLabel;
      }
}
