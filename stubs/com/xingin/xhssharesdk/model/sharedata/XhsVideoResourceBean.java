// Stands in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean (not served).
package com.xingin.xhssharesdk.model.sharedata;

public class XhsVideoResourceBean {
    private final String url;

    private XhsVideoResourceBean(String url) {
        this.url = url;
    }

    public static XhsVideoResourceBean fromUrl(String url) {
        return new XhsVideoResourceBean(url);
    }
}
