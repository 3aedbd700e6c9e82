/*
 * Keeps decoded bitmaps in an in-memory LruCache whose budget is a quarter of the heap limit,
 * counted in kilobytes. Keys combine the URL and the requested size, so the same URL at two sizes
 * is stored as two entries.
 */
package com.dorbebex.updater.upsdk.cache.impl;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dorbebex.updater.upsdk.cache.BitmapCache;
import com.dorbebex.updater.upsdk.image.ImageCacheUtil;

public class LruBitmapCache implements BitmapCache {
    private final LruCache<String, Bitmap> lruCache;

    public LruBitmapCache() {
        // The budget and sizeOf both count kilobytes. For example, a 256 MB heap limit gives
        // 262144 KB, so the cache holds 65536 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxKb / 4;
        lruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Row bytes times height is the bitmap's pixel memory. Integer division makes any
                // bitmap under 1 KB count as 0 against the budget.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }

    @Override
    public Bitmap get(String url, int width, int height) {
        return lruCache.get(ImageCacheUtil.buildCacheKey(url, width, height));
    }

    @Override
    public void put(String url, int width, int height, Bitmap bitmap) {
        lruCache.put(ImageCacheUtil.buildCacheKey(url, width, height), bitmap);
    }
}
