/*
 * Holds one page of clock-in records together with its paging counters, each a plain field with a
 * getter and setter. Nothing checks that the counters agree with each other or with the size of
 * the records list.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class SelfClockInListResp {

      private int total;
      private int size;
      private int current;
      private boolean searchCount;
      private int pages;
      /**
       * Null when the payload omits records, so callers need a null check before iterating. An
       * empty page comes back as an empty list only if the server sends one.
       */
      private List<SelfClockInResp> records;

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

      public List<SelfClockInResp> getRecords() {
            return records;
      }

      public void setRecords( List<SelfClockInResp> records) {
            this.records = records;
      }



}
