/*
 * Holds a summary of five int counters, each with a plain getter and setter and no derived values.
 */
package com.melromex.phonemanager.parent.network.response;

public class SelfPlanHomeDataResp {

      /**
       * All counters default to 0 when absent from the payload, and nothing checks that they are
       * non-negative.
       */
      private int keepCount;
      private int noApplyClockInCount;
      private int sumDays;
      private int defaultCount;
      /**
       * points is an int, so totals above 2147483647 can't be held.
       */
      private int points;

      public int getKeepCount() {
            return keepCount;
      }

      public void setKeepCount( int keepCount ) {
            this.keepCount = keepCount;
      }

      public int getNoApplyClockInCount() {
            return noApplyClockInCount;
      }

      public void setNoApplyClockInCount( int noApplyClockInCount ) {
            this.noApplyClockInCount = noApplyClockInCount;
      }

      public int getSumDays() {
            return sumDays;
      }

      public void setSumDays( int sumDays ) {
            this.sumDays = sumDays;
      }

      public int getDefaultCount() {
            return defaultCount;
      }

      public void setDefaultCount( int defaultCount ) {
            this.defaultCount = defaultCount;
      }

      public int getPoints() {
            return points;
      }

      public void setPoints( int points ) {
            this.points = points;
      }
}
