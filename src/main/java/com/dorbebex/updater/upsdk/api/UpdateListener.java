/*
 * Extends Callback with per-stage download and install hooks, each receiving an AppStatusInfo,
 * plus onServiceShutdown, which takes no argument. Implementers must also supply onCall.
 */
package com.dorbebex.updater.upsdk.api;

public interface UpdateListener extends Callback {
    void onDownloadStart(AppStatusInfo responseInfo);

    void onDownloadProgress(AppStatusInfo responseInfo);

    void onDownloadSuccess(AppStatusInfo responseInfo);

    void onDownloadFail(AppStatusInfo responseInfo);

    void onDownloadInstallCancel(AppStatusInfo responseInfo);

    void onDownloadPause(AppStatusInfo responseInfo);

    void onDownloadWaiting(AppStatusInfo responseInfo);

    void onInstallStart(AppStatusInfo responseInfo);

    void onInstallSuccess(AppStatusInfo responseInfo);

    void onInstallFail(AppStatusInfo responseInfo);

    void onServiceShutdown();
}
