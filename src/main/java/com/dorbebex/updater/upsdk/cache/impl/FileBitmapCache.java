/*
 * Reads bitmaps back from files whose path ImageCacheUtil derives from the URL, and downsamples
 * them toward the requested size. Writes are not handled in this class. The constructor keeps only
 * the application context, so the cache does not hold a reference to an Activity.
 */
package com.dorbebex.updater.upsdk.cache.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorbebex.updater.upsdk.cache.BitmapCache;
import com.dorbebex.updater.upsdk.image.ImageCacheUtil;
import com.dorbebex.updater.upsdk.util.Logger;

import java.io.File;

public class FileBitmapCache implements BitmapCache {
    private final Context appContext;

    public FileBitmapCache(Context context) {
        // A null context and a context that returns no application context are both rejected with
        // a RuntimeException.
        if (context == null || context.getApplicationContext() == null) {
            Logger.error(getClass().getSimpleName(), "context is invalid");
            throw new RuntimeException("context cannot be null");
        }
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void put(String url, int width, int height, Bitmap bitmap) {
        // no-op
    }

    @Override
    public Bitmap get(String url, int width, int height) {
        String path = ImageCacheUtil.getCacheFilePath(appContext, url);
        File file = new File(path);
        // A missing or zero-length file returns null without attempting a decode.
        if (file.exists() && file.length() > 0) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass decodes only the bounds into outWidth and outHeight, so the
                // sample size is known before any pixel memory is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = calculateSampleSize(width, height, options);
                return BitmapFactory.decodeFile(path, options);
            } catch (Throwable t) {
                Logger.error(getClass().getSimpleName(), "decodeFile error, " + t);
            }
        }
        return null;
    }

    /**
     * Takes the smaller of the two rounded ratios, so neither axis is shrunk more than the other
     * needs. For example, a 4000x3000 file requested at 1000x1000 gives round(4.0)=4 and
     * round(3.0)=3, so 3. A zero requested dimension, or an image already within both bounds,
     * gives 1, which means no scaling.
     */
    private int calculateSampleSize(int reqW, int reqH, BitmapFactory.Options options) {
        if (reqW == 0 || reqH == 0 || (options.outWidth <= reqW && options.outHeight <= reqH)) {
            return 1;
        }
        int sampleW = Math.round((float) options.outWidth / reqW);
        int sampleH = Math.round((float) options.outHeight / reqH);
        return Math.min(sampleW, sampleH);
    }
}
