// Stands in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.core.XhsShareSdk (not served).
// No Xiaohongshu app is reachable here, so shareNote never succeeds: it reports the app as not
// installed to the share callback.
package com.xingin.xhssharesdk.core;

import android.content.Context;
import android.util.Log;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.util.UUID;

public class XhsShareSdk {
    public static final int ERROR_APP_NOT_INSTALLED = -1;

    private static String appKey;
    private static XhsShareCallback shareCallback;

    public static void registerApp(Context context, String key) {
        appKey = key;
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static String shareNote(Context context, XhsNote note) {
        String sessionId = UUID.randomUUID().toString();
        if (shareCallback != null) {
            shareCallback.onError(sessionId, ERROR_APP_NOT_INSTALLED, "Xiaohongshu is not installed", null);
        }
        return sessionId;
    }

    /** The SDK's own error log. */
    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }
}
