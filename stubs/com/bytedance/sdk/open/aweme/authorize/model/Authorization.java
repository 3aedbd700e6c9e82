// Stands in for the Douyin OpenSDK's Authorization (com.bytedance.sdk.open.*, not served): only its
// Response, the answer to a sign-in request.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Response extends BaseResp {
        public static final int TYPE = 2;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
