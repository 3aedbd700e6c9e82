package com.dorbebex.updater.upsdk.api;

import android.app.Activity;
import android.content.Context;

import com.dorbebex.updater.upsdk.CallApiImpl;
import com.dorbebex.updater.upsdk.UpdateUtils;
import com.dorbebex.updater.upsdk.util.CommonUtils;
import com.dorbebex.updater.upsdk.util.Logger;

/**
 * Static facade whose methods all delegate straight to CallApiImpl, UpdateUtils or CommonUtils.
 */
public class UpdateCallAPI {
    private static final String TAG = "UpdateCallAPI";
    /**
     * Volatile so a change made by setAppMarketTestMode on one thread is seen by
     * isAppMarketTestMode on any other.
     */
    private static volatile boolean appMarketTestMode = false;

    /**
     * 取消【更新提醒】对话框
     *
     * @return false 代表没有找到对应对话框
     * true 成功关闭
     */
    public static boolean cancelUpdateRemind(Activity activity) {
        // Returns whatever hasUpdateDialog reports for this activity; nothing else is done in this
        // method.
        return CallApiImpl.getInstance().hasUpdateDialog(activity);
    }
    /**
     * 检测指定版本的更新信息并提醒用户
     * @param requestParams 参数集合
     */
    public static void checkDirectedVersion(final RequestParams requestParams) {
        // requestParams must be non-null or this throws NullPointerException; directedVersion is
        // -1 unless the builder set it.
        CallApiImpl.getInstance().showUpdateDialog(requestParams.activity
            , requestParams.showAgreement, requestParams.autoCheck, requestParams.showLoading,
            requestParams.directedVersion, requestParams.callback);
    }

    /**
     * 检测更新，存在更新信息时弹窗提醒用户更新
     *
     * @param requestParams 参数集合
     */
    @Deprecated
    public static void checkUpdateAndShowRemind(final RequestParams requestParams) {
        // Unlike checkDirectedVersion, this does not forward directedVersion, so any value set on
        // the builder is dropped here.
        CallApiImpl.getInstance().showUpdateTip(requestParams.activity, requestParams.showAgreement,
            requestParams.autoCheck, requestParams.showLoading, requestParams.callback);
    }

    /**
     * 检测应用商店中的更新信息；不提供任何UI实现
     *
     * @param context      传入ApplicationContext
     * @param queryCallback 回调函数
     */
    public static void checkUpdateFromAppMarket(Context context, Callback queryCallback) {
        UpdateUtils.checkUpdateFromAppMarket(context, queryCallback);
    }

    /**
     * 通过系统更新引擎检测更新
     * @param context 调用方上下文
     * @param queryCallback 回调函数
     */
    public static void checkUpdateFromSystemUpdater(Context context, Callback queryCallback) {
        UpdateUtils.checkUpdateFromSystemUpdater(context, queryCallback);
    }

    /**
     * 查询设备mark支持更新状态
     *
     * @param context 应用上下文
     * @return support - true or unSupport - false
     */
    public static boolean getMarkCanUpdate(Context context) {
        // Reads the flag that setMarkCanUpdate writes through needUpdate.
        return CallApiImpl.getInstance().isUpdateAvailable(context);
    }

    /**
     * 通过 UI 的形式处理强制更新以及展示有提示更新 UI 的场景
     *
     * @param activity            传入显示对话框的页面
     * @param showProgressDialog  当非强制更新用户点击更新时，是否显示对话框
     * @param appResponseInfo     服务器告知的版本信息
     * @param interactionCallback UI 回调
     */
    public static void handleUpdateWithAppMarket(Activity activity, boolean showProgressDialog, AppResponseInfo appResponseInfo, InteractionCallback interactionCallback) {
        // Needs an Activity to host the dialogs; use the AdaptAppContext variant when only a
        // Context is at hand.
        UpdateUtils.handleUpdateWithAppMarket(activity, showProgressDialog, appResponseInfo, interactionCallback);
    }

    /**
     * 通过 UI 的形式处理强制更新以及展示有提示更新 UI 的场景
     *
     * @param context             跳转应用商店的上下文对象
     * @param showProgressDialog  当非强制更新用户点击更新时，是否显示对话框
     * @param appResponseInfo     服务器告知的版本信息
     * @param interactionCallback UI 回调
     */
    public static void handleUpdateWithAppMarketAdaptAppContext(Context context, boolean showProgressDialog, AppResponseInfo appResponseInfo, InteractionCallback interactionCallback) {
        UpdateUtils.handleUpdateWithAppMarketAdaptAppContext(context, showProgressDialog, appResponseInfo, interactionCallback);
    }

    /**
     * 通过 UI 的形式处理强制更新以及展示有提示更新 UI 的场景
     *
     * @param activity            传入显示对话框的页面
     * @param showProgressDialog  当非强制更新用户点击更新时，是否显示对话框
     * @param appResponseInfo     服务器告知的版本信息
     * @param interactionCallback UI 回调
     * @param listener            下载相关状态回调
     */
    public static void handleUpdateWithSystemUpdater(Activity activity, boolean showProgressDialog, AppResponseInfo appResponseInfo, InteractionCallback interactionCallback, UpdateListener listener) {
        // Unlike the app market path, this takes an UpdateListener for download and install
        // events.
        UpdateUtils.handleUpdateWithSystemUpdater(activity, showProgressDialog, appResponseInfo, interactionCallback, listener);
    }

    /**
     * 通过 UI 的形式处理强制更新以及展示有提示更新 UI 的场景
     *
     * @param context             调用方上下文
     * @param showProgressDialog  当非强制更新用户点击更新时，是否显示对话框
     * @param appResponseInfo     服务器告知的版本信息
     * @param interactionCallback UI 回调
     * @param listener            下载相关状态回调
     */
    public static void handleUpdateWithSystemUpdaterAdaptAppContext(Context context, boolean showProgressDialog, AppResponseInfo appResponseInfo, InteractionCallback interactionCallback, UpdateListener listener) {
        UpdateUtils.handleUpdateWithSystemUpdaterAdaptAppContext(context, showProgressDialog, appResponseInfo, interactionCallback, listener);
    }

    /**
     * 是否限定了打开的应用商店范围
     */
    public static boolean isAppMarketTestMode() {
        return appMarketTestMode;
    }

    /**
     * 通过系统更新引擎查询指定应用的版本信息
     *
     * @param context           传入ApplicationContext
     * @param packageName       应用的包名
     * @param directedVersion   指定版本
     * @param showProgressBar   是否显示进度条
     * @param appResponseInfoListener 回调函数，由此获取应用信息
     */
    public static void queryAppInfoFromSystemUpdater(Context context, String packageName, long directedVersion, boolean showProgressBar, Callback appResponseInfoListener) {
        // Despite the query name, this calls downloadPackage, so it may start a download as well
        // as return the info.
        CallApiImpl.getInstance().downloadPackage(context, packageName, directedVersion, showProgressBar, appResponseInfoListener);
    }

    /**
     * 检查更新
     *
     * @param context             调用方上下文
     * @param appResponseInfoListener 响应回调函数
     */
    @Deprecated
    public static void queryAppUpdateInfo(Context context, Callback appResponseInfoListener) {
        // Delegates with showLoading false.
        queryAppUpdateInfo(context, false, appResponseInfoListener);
    }

    /**
     * 限定了跳转出去的应用商店范围
     *
     * @param appMarketTestMode 是否限定跳转的应用商店范围； 默认为 false
     */
    public static void setAppMarketTestMode(boolean appMarketTestMode) {
        Logger.info(TAG, "setAppMarketTestMode " + appMarketTestMode);
        // Stored statically, so the setting applies to every later call in the process until
        // changed.
        UpdateCallAPI.appMarketTestMode = appMarketTestMode;
    }

    /**
     * 设置设备mark支持更新
     *
     * @param context 应用上下文
     * @param canUpdate 是否可更新
     *
     * @return 是否设置成功
     */
    public static boolean setMarkCanUpdate(Context context, boolean canUpdate) {
        return CallApiImpl.getInstance().needUpdate(context, canUpdate);
    }

    /**
     * 检查更新并下载安装
     *
     * @param context           传入ApplicationContext
     * @param appResponseInfoListener 回调函数
     */
    @Deprecated
    public static void startAppUpdateAndInstall(Context context, Callback appResponseInfoListener) {
        // Delegates with showLoadingDialog false.
        startAppUpdateAndInstall(context, false, appResponseInfoListener);
    }

    /**
     * 检查更新，通过 Listener 向调用者实时回调下载进度
     *
     * @param context           调用方上下文
     * @param showProgressDialog 下载过程中是否显示对话框
     * @param listener  更新过程事件监听
     */
    public static void updateAndMonitorProgress(Context context, boolean showProgressDialog, UpdateListener listener) {
        // The added false is showLoadingDialog; showProgressDialog is passed on unchanged.
        updateAndMonitorProgress(context, false, showProgressDialog, listener);
    }

    /**
     * 传入包名，执行下载和安装
     *
     * @param context           传入ApplicationContext
     * @param packageName       包名
     * @param showLoadingDialog   是否显示loading框
     * @param showProgressDialog  是否显示进度条
     * @param listener  更新过程事件监听
     */
    public static void updateOtherApp(Context context, String packageName, boolean showLoadingDialog, boolean showProgressDialog, UpdateListener listener) {
        CallApiImpl.getInstance().downloadPackageWithListener(context,packageName,showLoadingDialog,showProgressDialog,listener);
    }

    /**
     * 检查当前设备是否支持更新和安装其他 App
     *
     * @param context           调用方的 Application
     *
     * @return 如果支持则返回为true，不支持则返回为false
     */
    public static boolean updateOtherAppSupport(Context context) {
        // Support is decided by CommonUtils.isUpdateSupportedV5 alone, without calling
        // CallApiImpl.
        return CommonUtils.isUpdateSupportedV5(context);
    }

    /**
     * @param context          Application Context
     * @param responseListener 回调函数
     * @param showLoading      是否展示加载对话框
     * @description 检查更新
     */
    @Deprecated
    public static void queryAppUpdateInfo(Context context, boolean showLoading, final Callback responseListener) {
        CallApiImpl.getInstance().checkUpdate(context, showLoading, responseListener);
    }

    /**
     * 检查更新并下载安装
     *
     * @param context           传入ApplicationContext
     * @param showLoadingDialog 是否显示加载中对话框
     * @param responseListener   回调函数
     */
    @Deprecated
    public static void startAppUpdateAndInstall(Context context, boolean showLoadingDialog, Callback responseListener) {
        // The deprecated install path maps to checkUpdateSilently.
        CallApiImpl.getInstance().checkUpdateSilently(context, showLoadingDialog, responseListener);
    }

    /**
     * 检查更新，通过 Listener 向调用者实时回调下载进度
     *
     * @param context           调用方上下文
     * @param showLoadingDialog 是否显示加载框
     * @param showProgressDialog 下载安装过程中是否显示进度框
     * @param listener  更新过程事件监听
     */
    public static void updateAndMonitorProgress(Context context, boolean showLoadingDialog, boolean showProgressDialog, UpdateListener listener) {
        CallApiImpl.getInstance().checkUpdateWithListener(context, showLoadingDialog, showProgressDialog, listener);
    }

    /**
     * Defaults are all false, directedVersion -1 and a null activity and callback; build does no
     * validation.
     */
    public static class RequestParamsBuilder {

        private boolean showAgreement = false;
        private boolean autoCheck = false;
        private boolean showLoading = false;
        /**
         * Stays at -1 unless setDirectedVersion is called.
         */
        private long directedVersion = -1;
        private Callback callback;
        private Activity activity;

        /**
         * Each build call copies the builder's current values into a new RequestParams, so later
         * setter calls do not change it.
         */
        public RequestParams build() {
            return new RequestParams(this);
        }

        public RequestParamsBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public RequestParamsBuilder setAutoCheck(boolean autoCheck) {
            this.autoCheck = autoCheck;
            return this;
        }

        public RequestParamsBuilder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public RequestParamsBuilder setDirectedVersion(long directedVersion) {
            this.directedVersion = directedVersion;
            return this;
        }

        public RequestParamsBuilder setShowAgreement(boolean showAgreement) {
            this.showAgreement = showAgreement;
            return this;
        }

        public RequestParamsBuilder setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }
    }

    /**
     * Immutable, and readable only by UpdateCallAPI because the fields are private.
     */
    public static class RequestParams {
        /**
         * showAgreement 是否弹出用户协议，true:弹出用户协议 false:不弹
         */
        private final boolean showAgreement;
        /**
         * autoCheck 是否使用静默检查，true:静默检查 false:进行检查
         */
        private final boolean autoCheck;

        private final boolean showLoading;
        private final long directedVersion;
        private final Callback callback;
        private final Activity activity;

        private RequestParams(RequestParamsBuilder builder) {
            this.activity = builder.activity;
            this.showAgreement = builder.showAgreement;
            this.autoCheck = builder.autoCheck;
            this.showLoading = builder.showLoading;
            this.directedVersion = builder.directedVersion;
            this.callback = builder.callback;
        }
    }
}
