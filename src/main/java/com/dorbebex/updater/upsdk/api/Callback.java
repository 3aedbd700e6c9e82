/*
 * Single-method hook through which an AppResponseInfo result is handed back to the caller.
 */
package com.dorbebex.updater.upsdk.api;

public interface Callback {
    void onCall(AppResponseInfo ri);
}
