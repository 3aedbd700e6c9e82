// Stands in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.callback.XhsShareCallback (not served).
package com.xingin.xhssharesdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface XhsShareCallback {
    void onSuccess(String sessionId);

    void onError(@NonNull String sessionId, int errorCode, @NonNull String errorMessage, @Nullable Throwable throwable);
}
