/*
 * Holds one page of sport log entries, with page counters on the outer class and each entry's
 * fields on the nested DataBean. Both classes are plain beans whose getters and setters pass
 * fields through unchanged. The outer list is typed as the nested class, so Gson fills each
 * element as a DataBean. Absent keys leave numbers at 0 and objects at null.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class SportLogResp {

      /**
       * These counters are named currPage, pageSize, totalPage and totalCount, not current, size,
       * pages and total as in the other list beans. The JSON keys must match these names to fill
       * them.
       */
      private int currPage;
      private int pageSize;
      private int totalPage;
      private int totalCount;
      /**
       * Null when the payload lacks a list key, so callers check before iterating.
       */
      private List<DataBean> list;

      public int getCurrPage() {
            return currPage;
      }

      public void setCurrPage( int currPage ) {
            this.currPage = currPage;
      }

      public int getPageSize() {
            return pageSize;
      }

      public void setPageSize( int pageSize ) {
            this.pageSize = pageSize;
      }

      public int getTotalPage() {
            return totalPage;
      }

      public void setTotalPage( int totalPage ) {
            this.totalPage = totalPage;
      }

      public int getTotalCount() {
            return totalCount;
      }

      public void setTotalCount( int totalCount ) {
            this.totalCount = totalCount;
      }

      public List<DataBean> getList() {
            return list;
      }

      public void setList( List<DataBean> list ) {
            this.list = list;
      }

      /**
       * Being static lets Gson create it without an enclosing SportLogResp instance.
       */
      public static class DataBean {

            private String createTime;
            /**
             * id and planRecordId are separate longs, and nothing here resolves planRecordId to
             * another record.
             */
            private long id;
            private String startTime;
            private String endTime;
            /**
             * runDays, status, motionType and speedDemand are raw ints with no range checks, 0
             * when absent.
             */
            private int runDays;
            private int status;
            private int motionType;
            /**
             * overallObjective and totalMotionValue are doubles, so fractional amounts such as 2.5
             * are kept. Nothing here derives a ratio between them or checks one against the other.
             */
            private double overallObjective;
            private double totalMotionValue;
            private int speedDemand;
            private long planRecordId;

            public String getCreateTime() {
                  return createTime;
            }

            public void setCreateTime( String createTime ) {
                  this.createTime = createTime;
            }

            public long getId() {
                  return id;
            }

            public void setId( long id ) {
                  this.id = id;
            }

            public String getStartTime() {
                  return startTime;
            }

            public void setStartTime( String startTime ) {
                  this.startTime = startTime;
            }

            public String getEndTime() {
                  return endTime;
            }

            public void setEndTime( String endTime ) {
                  this.endTime = endTime;
            }

            public int getRunDays() {
                  return runDays;
            }

            public void setRunDays( int runDays ) {
                  this.runDays = runDays;
            }

            public int getStatus() {
                  return status;
            }

            public void setStatus( int status ) {
                  this.status = status;
            }

            public int getMotionType() {
                  return motionType;
            }

            public void setMotionType( int motionType ) {
                  this.motionType = motionType;
            }

            public double getOverallObjective() {
                  return overallObjective;
            }

            public void setOverallObjective( double overallObjective ) {
                  this.overallObjective = overallObjective;
            }

            public double getTotalMotionValue() {
                  return totalMotionValue;
            }

            public void setTotalMotionValue( double totalMotionValue ) {
                  this.totalMotionValue = totalMotionValue;
            }

            public int getSpeedDemand() {
                  return speedDemand;
            }

            public void setSpeedDemand( int speedDemand ) {
                  this.speedDemand = speedDemand;
            }

            public long getPlanRecordId() {
                  return planRecordId;
            }

            public void setPlanRecordId( long planRecordId ) {
                  this.planRecordId = planRecordId;
            }
      }
}
