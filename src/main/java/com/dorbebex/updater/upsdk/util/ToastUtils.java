/*
 * Shows a toast from any thread by routing it through MainThreadUtils.runOnMainThread, so it runs
 * inline on the main thread and is posted there otherwise.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static void showToastNow(Context context, String message) {
        Toast.makeText(context, message, 0).show();
    }

    public static void postToast(final Context context, final String message) {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                ToastUtils.showToastNow(context, message);
            }
        });
    }

    public static void showToastRes(Context context, int res) {
        // The application context is used both to look up the string and to show the toast, so the
        // posted task holds no reference to the caller's Activity.
        Context appContext = context.getApplicationContext();
        postToast(appContext, appContext.getString(res));
    }
}
