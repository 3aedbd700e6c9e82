/*
 * Puts the in-memory LRU tier in front of the file tier. A lookup checks memory first and then
 * disk, and a disk hit is copied into memory so the next lookup with the same URL and size is
 * served from memory. Writes are sent to both tiers.
 */
package com.dorbebex.updater.upsdk.cache.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorbebex.updater.upsdk.cache.BitmapCache;
import com.dorbebex.updater.upsdk.util.Logger;

public class TieredBitmapCache implements BitmapCache {
    private final BitmapCache memoryCache;
    private final BitmapCache diskCache;

    public TieredBitmapCache(Context context) {
        // An invalid context fails here, before the memory tier is created.
        if (context == null || context.getApplicationContext() == null) {
            Logger.error(getClass().getSimpleName(), "context is invalid");
            throw new RuntimeException("context cannot be null");
        }
        this.memoryCache = new LruBitmapCache();
        this.diskCache = new FileBitmapCache(context.getApplicationContext());
    }

    @Override
    public Bitmap get(String url, int width, int height) {
        Bitmap bitmap = memoryCache.get(url, width, height);
        if (bitmap == null) {
            bitmap = diskCache.get(url, width, height);
            if (bitmap != null) {
                memoryCache.put(url, width, height, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    public void put(String url, int width, int height, Bitmap bitmap) {
        memoryCache.put(url, width, height, bitmap);
        diskCache.put(url, width, height, bitmap);
    }
}
