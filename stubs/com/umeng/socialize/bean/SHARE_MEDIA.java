// Stands in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA (share-core is not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, BYTEDANCE_PUBLISH
}
