// Stands in for Umeng Share's com.umeng.socialize.media.UMVideo (share-core is not served).
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }
}
