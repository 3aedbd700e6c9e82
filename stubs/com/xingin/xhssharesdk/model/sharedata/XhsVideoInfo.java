// Stands in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo (not served).
package com.xingin.xhssharesdk.model.sharedata;

public class XhsVideoInfo {
    private final XhsVideoResourceBean video;

    public XhsVideoInfo(XhsVideoResourceBean video) {
        this.video = video;
    }
}
