/*
 * Runs a task at once when already on the main thread, and otherwise posts it to a shared Handler
 * bound to the main Looper.
 */
package com.dorbebex.updater.upsdk.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.getMainLooper().equals(Looper.myLooper());
    }

    public static void runOnMainThread(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            MAIN_HANDLER.post(r);
        }
    }
}
