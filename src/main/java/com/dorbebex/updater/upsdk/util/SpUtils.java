/*
 * Wraps the SharedPreferences file update_sdk_sp_cache with typed getters and putters that catch
 * every Throwable. A failed read logs and returns the default, and a failed write logs and is
 * dropped. The file and a single Editor are created lazily on first use from the application
 * context and then shared by all later calls, so later Context arguments are not used. Writes go
 * through apply(), which saves asynchronously.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static final String TAG = "SPUtils";
    private static final String SP_CACHE_NAME = "update_sdk_sp_cache";
    /**
     * Set from the first Context passed in. It stays null if that attempt fails, and it is tried
     * again on the next call.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * One Editor is reused for every put; each put calls apply right away, so edits do not build
     * up between calls.
     */
    private static SharedPreferences.Editor editor;

    public static String getString(Context ctx, String key, String defaultValue) {
        try {
            return getSharedPreferences(ctx).getString(key, defaultValue);
        } catch (Throwable th) {
            Logger.error(TAG, "getString error " + th);
            return defaultValue;
        }
    }

    public static void putString(Context ctx, String key, String value) {
        try {
            getEditor(ctx).putString(key, value).apply();
        } catch (Throwable th) {
            Logger.error(TAG, "putString error " + th);
        }
    }

    /**
     * Returns 0 when the key is missing or the read fails.
     */
    public static long getLong(Context ctx, String key) {
        try {
            return getSharedPreferences(ctx).getLong(key, 0L);
        } catch (Throwable th) {
            Logger.error(TAG, "getLong error " + th);
            return 0L;
        }
    }

    public static long getLong(Context ctx, String key, long defaultValue) {
        try {
            return getSharedPreferences(ctx).getLong(key, defaultValue);
        } catch (Throwable th) {
            Logger.error(TAG, "getLong error " + th);
            return defaultValue;
        }
    }

    public static void putLong(Context ctx, String key, long value) {
        try {
            getEditor(ctx).putLong(key, value).apply();
        } catch (Throwable th) {
            Logger.error(TAG, "putLong error " + th);
        }
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        try {
            return getSharedPreferences(ctx).getInt(key, defaultValue);
        } catch (Throwable th) {
            Logger.error(TAG, "getInt error " + th);
            return defaultValue;
        }
    }

    public static int getInt(Context ctx, String key) {
        return getInt(ctx, key, 0);
    }

    public static void putInt(Context ctx, String key, int value) {
        try {
            getEditor(ctx).putInt(key, value).apply();
        } catch (Throwable th) {
            Logger.error(TAG, "putInt error " + th);
        }
    }

    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        try {
            return getSharedPreferences(ctx).getBoolean(key, defaultValue);
        } catch (Throwable th) {
            Logger.error(TAG, "getBoolean error " + th);
            return defaultValue;
        }
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        try {
            getEditor(ctx).putBoolean(key, value).apply();
        } catch (Throwable th) {
            Logger.error(TAG, "putBoolean error " + th);
        }
    }

    private static SharedPreferences getSharedPreferences(Context ctx) {
        try {
            if (sharedPreferences == null) {
                // The application context is used so that this static field does not hold on to an
                // Activity passed as ctx.
                sharedPreferences = ctx.getApplicationContext().getSharedPreferences(SP_CACHE_NAME, 0);
            }
        } catch (Throwable th) {
            Logger.error(TAG, "getSP error " + th);
        }
        // This can be null, in which case the caller's call on it throws, and that caller's catch
        // block returns the default.
        return sharedPreferences;
    }

    private static SharedPreferences.Editor getEditor(Context ctx) {
        try {
            if (editor == null) {
                // If getSharedPreferences returns null, edit() throws here; the error is logged
                // and null is returned, so the put method's own catch handles the failure.
                editor = getSharedPreferences(ctx).edit();
            }
        } catch (Throwable th) {
            Logger.error(TAG, "getEditor error " + th);
        }
        return editor;
    }
}
