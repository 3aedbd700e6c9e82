/*
 * Holds four word counts, deep-layer, shallow-layer, not-studied and total, as independent ints
 * with plain accessors.
 */
package com.melromex.phonemanager.parent.network.response;

public class MemoryPoolResp {

    private int deepLayerWordNum;
    private int notStudyWordNum;
    private int shallowLayerWordNum;
    private int totalWordNum;

    public int getDeepLayerWordNum() {
        return deepLayerWordNum;
    }

    public int getNotStudyWordNum() {
        return notStudyWordNum;
    }

    public int getShallowLayerWordNum() {
        return shallowLayerWordNum;
    }

    public int getTotalWordNum() {
        return totalWordNum;
    }

    public void setDeepLayerWordNum(int deepLayerWordNum) {
        this.deepLayerWordNum = deepLayerWordNum;
    }

    public void setNotStudyWordNum(int notStudyWordNum) {
        this.notStudyWordNum = notStudyWordNum;
    }

    public void setShallowLayerWordNum(int shallowLayerWordNum) {
        this.shallowLayerWordNum = shallowLayerWordNum;
    }

    /**
     * No code here makes the total equal the sum of the other three; deep 10, shallow 20 and
     * not-studied 30 with a total of 50 are all stored as given.
     */
    public void setTotalWordNum(int totalWordNum) {
        this.totalWordNum = totalWordNum;
    }
}
