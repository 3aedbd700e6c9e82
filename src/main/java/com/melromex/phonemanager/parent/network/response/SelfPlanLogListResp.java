/*
 * Holds one page of plan log entries along with paging counters, in the same shape as
 * SelfClockInListResp. Every accessor passes its field through unchanged.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class SelfPlanLogListResp {


      private int total;
      private int size;
      private int current;
      private boolean searchCount;
      private int pages;
      /**
       * records stays null if the payload has no records key. pages and total are not recomputed
       * from the list size, so they can disagree with it.
       */
      private List<SelfPlanLogResp> records;

      public int getTotal() {
            return total;
      }

      public void setTotal( int total ) {
            this.total = total;
      }

      public int getSize() {
            return size;
      }

      public void setSize( int size ) {
            this.size = size;
      }

      public int getCurrent() {
            return current;
      }

      public void setCurrent( int current ) {
            this.current = current;
      }

      public boolean getSearchCount() {
            return searchCount;
      }

      public void setSearchCount( boolean searchCount ) {
            this.searchCount = searchCount;
      }

      public int getPages() {
            return pages;
      }

      public void setPages( int pages ) {
            this.pages = pages;
      }

      public List<SelfPlanLogResp> getRecords() {
            return records;
      }

      public void setRecords( List<SelfPlanLogResp> records ) {
            this.records = records;
      }

}
