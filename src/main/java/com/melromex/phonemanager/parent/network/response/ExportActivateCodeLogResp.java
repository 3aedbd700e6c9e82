/*
 * One page of activation code export logs: current page, page size, total count, total pages and a
 * list of Databean entries. Its paging names differ from the current, pages, size and total fields
 * that ActivateDeviceResp and BrokerageResp use, so paging code is not shared between them.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class ExportActivateCodeLogResp {
    private int currPage;
    /**
     * Null until set; the getter returns this same list, so edits made through it change this
     * page.
     */
    private List<Databean> list;
    private int pageSize;
    private int totalCount;
    private int totalPage;

    public int getCurrPage() {
        return currPage;
    }

    public List<Databean> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setList(List<Databean> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One export log row; exportCount holds a number as a String, so it is parsed before any
     * arithmetic.
     */
    public static class Databean {

        private String exportCount;  //导出数量（激活码总数）
        private String exportTime;  //	导出时间
        private String exportType;   //导出类型
        private int id;

        public String getExportCount() {
            return exportCount;
        }

        public String getExportTime() {
            return exportTime;
        }

        public String getExportType() {
            return exportType;
        }

        public int getId() {
            return id;
        }

        public void setExportCount(String exportCount) {
            this.exportCount = exportCount;
        }

        public void setExportTime(String exportTime) {
            this.exportTime = exportTime;
        }

        public void setExportType(String exportType) {
            this.exportType = exportType;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
