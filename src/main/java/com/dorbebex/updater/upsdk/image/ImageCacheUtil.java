/*
 * Turns an image URL into a memory cache key and into a file path under the app's cache directory.
 */
package com.dorbebex.updater.upsdk.image;

import android.content.Context;
import android.util.Base64;

import com.dorbebex.updater.upsdk.util.Logger;

public class ImageCacheUtil {
    // 构建缓存key
    public static String buildCacheKey(String url, int width, int height) {
        try {
            // Base64.DEFAULT wraps lines and ends its output with a newline, so the key holds that
            // text, then "_" and the size, for example "..._300_200".
            return Base64.encodeToString(url.getBytes(), Base64.DEFAULT)
                    + "_" + width + "_" + height;
        } catch (Throwable throwable) {
            Logger.errorWithCause(ImageCacheUtil.class.getSimpleName(), "getCacheKey error", throwable);
        }
        // Reached when encoding throws, for example on a null url, so callers must handle a null
        // key.
        return null;
    }

    public static String getCacheFilePath(Context context, String url) {
        // URL_SAFE with NO_WRAP leaves out '/' and line breaks, so the encoded URL forms a single
        // file name in the cache directory.
        return context.getApplicationContext().getCacheDir()
                + "/" + Base64.encodeToString(url.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
