/*
 * Contract for caching decoded bitmaps, keyed by a URL together with the requested width and
 * height.
 */
package com.dorbebex.updater.upsdk.cache;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String url, int width, int height);
    void put(String url, int width, int height, Bitmap bitmap);
}
