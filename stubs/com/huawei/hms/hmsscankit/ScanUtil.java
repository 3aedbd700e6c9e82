// Stands in for Huawei ScanKit's com.huawei.hms.hmsscankit.ScanUtil (not served). There is no camera
// scanner here: startScan starts nothing and returns a non-success code, unless a test has handed
// it the next scan with setNextScan; that scan is then delivered to the activity's
// onActivityResult (RESULT_OK, the scan under RESULT) on the main looper, as a finished scan is.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.lang.reflect.Method;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_SCANNER = -1;

    private static HmsScan nextScan;

    /** For tests: the scan the next startScan delivers (once). */
    public static void setNextScan(HmsScan scan) {
        nextScan = scan;
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        final HmsScan scan = nextScan;
        if (scan == null) {
            return ERROR_NO_SCANNER;
        }
        nextScan = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // onActivityResult is protected: called as the system calls it when a started
                // activity finishes.
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, new Intent().putExtra(RESULT, scan));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return SUCCESS;
    }
}
