package com.dorbebex.updater.upsdk.update;

import android.app.Activity;
import android.content.Context;

import com.dorbebex.updater.upsdk.api.Callback;
import com.dorbebex.updater.upsdk.api.UpdateListener;

/**
 * OTA 更新管理器
 */
public interface UpdateManager {
    // ------------------------------------------------ show dialog ------------------------------------------------

    /**
     * 展示升级确认弹窗
     *
     * @param activity   Activity
     * @param isForce    是否为强制升级
     * @param isOnlyWifi 是否当前 WIFI 下升级
     * @param isSilence  是否非用户触发
     * @param step       步骤
     * @param callback   回调
     */
    void showUpdateDialog(Activity activity, boolean isForce, boolean isOnlyWifi, boolean isSilence, long step, Callback callback);

    /**
     * 展示升级确认弹窗
     *
     * @param activity   Activity
     * @param isForce    是否为强制升级
     * @param isOnlyWifi 是否当前 WIFI 下升级
     * @param isSilence  是否非用户触发
     * @param callback   回调
     */
    void showUpdateTip(Activity activity, boolean isForce, boolean isOnlyWifi, boolean isSilence, Callback callback);

    /**
     * activity 是否有版本升级弹窗
     *
     * @param activity 当前Activity
     * @return 是否有版本升级弹窗
     */
    boolean hasUpdateDialog(Activity activity);

    // ------------------------------------------------ show dialog ------------------------------------------------

    // ------------------------------------------------ check ------------------------------------------------

    /**
     * 检查更新
     *
     * @param context      Context
     * @param isCheckLocal 是否检查本地更新
     * @param callback     回调
     */
    void checkUpdate(Context context, boolean isCheckLocal, Callback callback);

    /**
     * 检查更新
     *
     * @param context      Context
     * @param isCheckLocal 是否检查本地更新
     * @param isForce      是否为强制升级
     * @param listener     回调
     */
    void checkUpdateWithListener(Context context, boolean isCheckLocal, boolean isForce, UpdateListener listener);

    /**
     * 静默检查更新
     *
     * @param context      Context
     * @param isCheckLocal 是否检查本地更新
     * @param callback     回调
     */
    void checkUpdateSilently(Context context, boolean isCheckLocal, Callback callback);

    /**
     * 是否有更新
     *
     * @param context      Context
     * @param isCheckLocal 是否检查本地有更新的版本
     * @return true表示有更新
     */
    boolean needUpdate(Context context, boolean isCheckLocal);

    /**
     * 是否有更新
     *
     * @param context Context
     * @return true表示有更新
     */
    boolean isUpdateAvailable(Context context);

    /**
     * Reports whether an update package download is in progress for this context.
     */
    boolean isDownloading(Context context);

    /**
     * Reports whether update checking is available in this environment.
     */
    boolean isSupported(Context context);


    // ------------------------------------------------ check ------------------------------------------------

    // ------------------------------------------------ download ------------------------------------------------

    /**
     * 下载升级包
     *
     * @param context      Context
     * @param downloadId   下载ID
     * @param downloadType 下载类型
     * @param onlyWifi     是否只在WIFI下自动下载
     * @param callback     回调
     */
    void downloadPackage(Context context, String downloadId, long downloadType, boolean onlyWifi, Callback callback);


    /**
     * 下载升级包
     *
     * @param context    Context
     * @param downloadId 下载ID
     * @param onlyWifi   是否只在WIFI下自动下载
     * @param logReport  是否上报日志
     * @param listener   回调
     */
    void downloadPackageWithListener(Context context, String downloadId, boolean onlyWifi, boolean logReport, UpdateListener listener);
    // ------------------------------------------------ download ------------------------------------------------
}
