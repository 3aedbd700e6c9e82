/*
 * Client side of an app-update service that lives in a separate updater package. Each public entry
 * point checks its input, then either starts an updater activity through an intent bound to that
 * package, or calls the updater's content provider with a Bundle of string keys and turns the
 * reply into an AppResponseInfo. Early rejections call the Callback or UpdateListener directly on
 * the caller's thread with a fixed code. Provider calls run on a background executor and deliver
 * their result by posting to a main-thread Handler. The remind flows (showUpdateTip,
 * showUpdateDialog) pass through scheduleCheck and handleCheckUpdate, which number each request
 * and compare it with a cancel watermark that hasUpdateDialog raises, so screens only open for
 * requests issued after the last cancel.
 */
package com.dorbebex.updater.upsdk;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.api.AppResponseInfo;
import com.dorbebex.updater.upsdk.api.Callback;
import com.dorbebex.updater.upsdk.api.UpdateListener;
import com.dorbebex.updater.upsdk.update.UpdateManager;
import com.dorbebex.updater.upsdk.update.UpdateRemoteCallback;
import com.dorbebex.updater.upsdk.util.AppUtils;
import com.dorbebex.updater.upsdk.util.CommonUtils;
import com.dorbebex.updater.upsdk.util.ExecutorPool;
import com.dorbebex.updater.upsdk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reached only through getInstance, since the constructor is private, so all mutable state here
 * (executor, handler, request counter and watermark) is shared by every caller in the process.
 */
public class CallApiImpl implements UpdateManager {
    private static final String TAG = "CallAPIImpl";
    /**
     * Id of the most recent remind request; scheduleCheck increments it before use, so the first
     * request gets 1.
     */
    private final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Cancel watermark: a request whose id is less than or equal to this value counts as
     * cancelled. It starts at 0 and ids start at 1, so before any cancel no request is cancelled.
     */
    private final AtomicInteger cancelledRequestId = new AtomicInteger();
    /**
     * Guards the counter increment, the watermark update in hasUpdateDialog and the
     * check-then-launch in isRequestCancelled, so a cancel cannot land between a request passing
     * its check and its screen being started.
     */
    private final Object lock = new Object();
    /**
     * Created lazily by getExecutor; runs the provider calls of the Callback-based flows.
     */
    private ExecutorService executor;
    /**
     * Main-looper handler, created lazily, through which results computed on pool threads reach
     * callbacks and listeners.
     */
    private Handler mainHandler;

    private CallApiImpl() {
        // Runs once, when InstanceHolder initialises the singleton, and logs the SDK build
        // version.
        Logger.info(TAG, "version=" + BuildConfig.versionCode);
    }

    public static UpdateManager getInstance() {
        // Delegates to the holder class, so the instance is created on first use and the JVM's
        // class-initialisation rules keep it single.
        return InstanceHolder.getInstance();
    }

    /**
     * 获取线程池
     *
     * @return Executor
     */
    private ExecutorService getExecutor() {
        // Locks on the class rather than on lock, so creating the pool does not contend with
        // cancel checks. With two fixed threads at most two of these provider calls run at once;
        // further tasks queue.
        synchronized (CallApiImpl.class) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
            }
            return executor;
        }
    }

    /**
     * 获取主线程handler
     *
     * @return Handler
     */
    private Handler getMainHandler() {
        // Same lazy pattern as getExecutor; the handler is bound to the main looper whichever
        // thread asks for it first.
        synchronized (CallApiImpl.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    /**
     * 更新提醒
     *
     * @param activity    启动升级界面的页面
     * @param isForApi31  是否处理协议签署流程
     * @param autoCheck   是否为自动检查，如果为true，则有升级提醒的时候弹提醒，没有升级提醒不弹界面
     * @param showLoading 非自动检查时是否先显示loading界面
     * @param callback    结果回调，参考 Callback 中的说明
     */
    @Override
    public void showUpdateTip(Activity activity, boolean isForApi31, boolean autoCheck, boolean showLoading, Callback callback) {
        // A missing or finishing activity cannot host the updater screens, so the call ends at
        // once with code 2, delivered synchronously on the caller's thread.
        if (activity == null || activity.isFinishing()) {
            Logger.warn(TAG, "checkUpdateAndShowRemind, activity is null or is finishing");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(2));
            }
            return;
        }
        // showUpdateDialog passes the same key to CommonUtils.isRapidClickForKey, so whatever
        // throttling it applies covers both remind entry points together; a hit answers code 9.
        if (CommonUtils.isRapidClickForKey(RequestCodes.REQUEST_CHECK_SILENT)) {
            Logger.info(TAG, "checkUpdateAndShowRemind, fast click");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(9));
            }
            return;
        }
        // The later checks use the application context; the activity itself is kept for launching
        // screens.
        final Context context = activity.getApplicationContext();
        // Only this entry point uses isRemindSupported; each other gated flow uses its own
        // CommonUtils check, and code 10 is the shared rejection.
        if (!CommonUtils.isRemindSupported(context)) {
            Logger.info(TAG, "checkDirectedVersion, update remind not support");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(10));
            }
            return;
        }
        // Every request flow (all but the component, deep-link and cancel methods) makes this
        // check and answers code 23 when it holds.
        if (CommonUtils.isStoppedByUser2(context)) {
            Logger.warn(TAG, "updater is stopped by user");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(23));
            }
            return;
        }
        // The -1 version is still sent, unchanged, under KEY_REQ_DIRECTED_VERSION together with
        // TYPE_NORMAL.
        scheduleCheck(activity, autoCheck, showLoading, callback, UpdateType.TYPE_NORMAL, -1L, isForApi31);
    }

    @Override
    public boolean isUpdateAvailable(Context context) {
        // Reads the enabled state of the MarkAppCanUpdateService component and reports true when
        // that component is not enabled; needUpdate writes the same state inverted.
        return !AppUtils.isComponentEnabled(context, MarkAppCanUpdateService.class);
    }

    @Override
    public boolean needUpdate(Context context, boolean enable) {
        // Stores enable as the component being disabled (enable true disables it), which is what
        // isUpdateAvailable reads back; the return value is whatever AppUtils.setComponentEnabled
        // reports.
        return AppUtils.setComponentEnabled(context, MarkAppCanUpdateService.class, !enable);
    }

    @Override
    public boolean isSupported(Context context) {
        // Passes type 1 into the deep link; true only means the updater is installed and starting
        // the activity did not throw.
        return jumpToUpdater(context, 1);
    }

    @Override
    public boolean isDownloading(Context context) {
        // Same deep-link launch as isSupported but with type 0.
        return jumpToUpdater(context, 0);
    }

    /**
     * Builds a deep link from a string resource formatted with the caller's package name, the type
     * and the SDK version code, in that argument order, and opens it inside the updater package.
     * Any failure, including a missing updater, yields false.
     */
    private boolean jumpToUpdater(Context context, int type) {
        try {
            final String packageName = context.getPackageName();
            PackageInfo packageInfo = AppUtils.getPackageInfo2(context.getApplicationContext(), RequestCodes.UPDATER_PACKAGE);
            // No updater installed, so there is nothing to open and no intent is built.
            if (packageInfo == null) {
                Logger.info(TAG, "cant not find updater app info");
                return false;
            }
            String remindUriStr = context.getApplicationContext().getString(R.string.sys_updater_deeplink);
            remindUriStr = String.format(remindUriStr, packageName, type, BuildConfig.versionCode);
            Uri uri = Uri.parse(remindUriStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector and then setting the package makes the intent
            // resolve only to activities of the updater package.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setPackage(RequestCodes.UPDATER_PACKAGE);
            // Needed because context may be an application context, which cannot start an activity
            // without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable err) {
            Logger.error(TAG, "skipUpdater error");
            return false;
        }
        return true;
    }


    /**
     * 启动升级并安装
     *
     * @param context    上下文
     * @param isForApi31 是否处理协议签署流程
     * @param callback   结果回调，参考 Callback 中的说明
     */
    @Override
    public void checkUpdateSilently(final Context context, boolean isForApi31, final Callback callback) {
        // Unlike the remind flows no activity is needed; only a null context gives code 2.
        if (context == null) {
            if (callback != null) {
                callback.onCall(new AppResponseInfo(2));
            }
            return;
        }
        // Shares this rapid-click key with checkUpdateWithListener.
        if (CommonUtils.isRapidClickForKey(RequestCodes.REQUEST_QUERY_CANCEL)) {
            if (callback != null) {
                callback.onCall(new AppResponseInfo(9));
            }
            return;
        }
        if (CommonUtils.isStoppedByUser2(context)) {
            Logger.warn(TAG, "updater is stopped by user");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(23));
            }
            return;
        }
        // The provider call runs on the pool; the callback later arrives on the main thread.
        getExecutor().execute(() -> runStartAppUpdate(context, isForApi31, callback));
    }

    private void runStartAppUpdate(final Context context, boolean isForApi31, final Callback callback) {
        // The caller's own package name and installed version strings are read here on the pool
        // thread and sent with the request.
        final String packageName = context.getPackageName();
        final PackageInfo packageInfo = AppUtils.getPackageInfo2(context.getApplicationContext(), packageName);
        final String versionCode = AppUtils.getVersionCodeString(packageInfo);
        final String versionName = AppUtils.getVersionName(packageInfo);
        // result stays null if no provider client could be acquired or the call threw; parseResult
        // then turns that into code 14 or 13.
        Bundle result = null;
        String exception = null;
        ContentProviderClient contentProviderClient = null;
        try {
            String remindUriStr = context.getApplicationContext().getString(R.string.sys_updater_provider_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            // An unstable client is used, so if the updater process dies the failure surfaces as
            // an exception from call, caught below, instead of taking this process down with it.
            contentProviderClient = context.getApplicationContext().getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ExtraKeys.KEY_PACKAGE_NAME, packageName);
                bundle.putString(ExtraKeys.KEY_VERSION_CODE, versionCode);
                bundle.putString(ExtraKeys.KEY_VERSION_NAME, versionName);
                bundle.putString(ExtraKeys.KEY_SDK_VERSION, String.valueOf(BuildConfig.versionCode));
                bundle.putBoolean(ExtraKeys.KEY_SHOW_AGREEMENT, isForApi31);
                // The arg string is empty; everything travels in the extras bundle.
                result = contentProviderClient.call(ProviderMethods.METHOD_START_APP_UPDATE_AND_INSTALL, "", bundle);
            }
        } catch (Throwable err) {
            exception = err.toString();
            Logger.error(TAG, "startAppUpdateAndInstall " + exception);
        } finally {
            // Released on every path, whether the call succeeded, returned nothing or threw.
            CommonUtils.closeQuietly(contentProviderClient);
        }

        final AppResponseInfo requestResult = parseResult(result, exception);
        if (callback != null) {
            // Posted rather than called directly, so results of the provider call always reach the
            // callback on the main thread.
            getMainHandler().post(() -> invokeStartCallback(callback, requestResult));
        }
    }

    /**
     * Runs on the main thread through the handler post.
     */
    private static void invokeStartCallback(Callback callback, AppResponseInfo command) {
        callback.onCall(command);
    }

    /**
     * 版本检查
     *
     * @param context    上下文
     * @param isForApi31 是否处理协议签署流程
     * @param callback   结果回调，参考 Callback 中的说明
     */
    @Override
    public void checkUpdate(final Context context, boolean isForApi31, final Callback callback) {
        if (context == null) {
            Logger.warn(TAG, "context params error");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(2));
            }
            return;
        }
        // Uses the REQUEST_QUERY_APP key, which no other entry point shares.
        if (CommonUtils.isRapidClickForKey(RequestCodes.REQUEST_QUERY_APP)) {
            Logger.warn(TAG, "is fast double click");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(9));
            }
            return;
        }
        if (CommonUtils.isStoppedByUser2(context)) {
            Logger.warn(TAG, "updater is stopped by user");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(23));
            }
            return;
        }
        getExecutor().execute(() -> runQueryAppUpdateInfo(context, isForApi31, callback));
    }

    /**
     * Builds the same request as runStartAppUpdate and differs from it only in the provider method
     * name.
     */
    private void runQueryAppUpdateInfo(Context context, boolean isForApi31, Callback callback) {
        final String packageName = context.getPackageName();
        final PackageInfo packageInfo = AppUtils.getPackageInfo2(context.getApplicationContext(), packageName);
        final String versionCode = AppUtils.getVersionCodeString(packageInfo);
        final String versionName = AppUtils.getVersionName(packageInfo);
        Bundle result = null;
        String exception = null;
        ContentProviderClient contentProviderClient = null;
        try {
            String remindUriStr = context.getApplicationContext().getString(R.string.sys_updater_provider_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            contentProviderClient = context.getApplicationContext().getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ExtraKeys.KEY_PACKAGE_NAME, packageName);
                bundle.putString(ExtraKeys.KEY_VERSION_CODE, versionCode);
                bundle.putString(ExtraKeys.KEY_VERSION_NAME, versionName);
                bundle.putString(ExtraKeys.KEY_SDK_VERSION, String.valueOf(BuildConfig.versionCode));
                bundle.putBoolean(ExtraKeys.KEY_SHOW_AGREEMENT, isForApi31);
                result = contentProviderClient.call(ProviderMethods.METHOD_QUERY_APP_UPDATE_INFO, "", bundle);
            }
        } catch (Throwable err) {
            exception = err.toString();
            Logger.error(TAG, "queryAppUpdateInfo " + exception);
        } finally {
            CommonUtils.closeQuietly(contentProviderClient);
        }

        final AppResponseInfo requestResult = parseResult(result, exception);
        if (callback != null) {
            getMainHandler().post(() -> invokeQueryCallback(callback, requestResult));
        }
    }

    private static void invokeQueryCallback(Callback callback, AppResponseInfo command) {
        callback.onCall(command);
    }

    /**
     * 查询指定包升级信息
     *
     * @param context     上下文
     * @param pkgName     包名
     * @param versionCode 本地版本号
     * @param isForApi31  是否处理协议签署流程
     * @param callback    结果回调，参考 Callback 中的说明
     */
    @Override
    public void downloadPackage(final Context context, String pkgName, long versionCode, boolean isForApi31, final Callback callback) {
        // This flow has no rapid-click check, unlike checkUpdate.
        if (context == null) {
            Logger.warn(TAG, "context params error");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(2));
            }
            return;
        }
        // Needs the V5 capability check, which downloadPackageWithListener also uses.
        if (!CommonUtils.isUpdateSupportedV5(context)) {
            Logger.warn(TAG, "updater version not support");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(10));
            }
            return;
        }
        if (CommonUtils.isStoppedByUser2(context)) {
            Logger.warn(TAG, "updater is stopped by user");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(23));
            }
            return;
        }
        getExecutor().execute(() -> runQueryOtherAppInfo(context, pkgName, versionCode, isForApi31, callback));
    }

    /**
     * Queries another package: the target package name and the caller-supplied version replace the
     * caller's own version strings, and the version travels as a long under KEY_LOCAL_VERSION.
     */
    private void runQueryOtherAppInfo(Context context, String pkgName, long versionCode, boolean isForApi31, Callback callback) {
        Bundle result = null;
        String exception = null;
        ContentProviderClient contentProviderClient = null;
        try {
            String remindUriStr = context.getApplicationContext().getString(R.string.sys_updater_provider_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            contentProviderClient = context.getApplicationContext().getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ExtraKeys.KEY_PACKAGE_NAME, pkgName);
                bundle.putLong(ExtraKeys.KEY_LOCAL_VERSION, versionCode);
                bundle.putString(ExtraKeys.KEY_SDK_VERSION, String.valueOf(BuildConfig.versionCode));
                bundle.putBoolean(ExtraKeys.KEY_SHOW_AGREEMENT, isForApi31);
                // The callback binder is attached only when the agreement flow is requested,
                // letting the updater ask this process to open the agreement screen.
                if (isForApi31) {
                    putRequestCallback(bundle, context);
                }
                result = contentProviderClient.call(ProviderMethods.METHOD_QUERY_OTHER_APP_UPDATE_INFO, "", bundle);
            }
        } catch (Throwable err) {
            exception = err.toString();
            Logger.error(TAG, "queryAppInfoFromSystemUpdater " + exception);
        } finally {
            CommonUtils.closeQuietly(contentProviderClient);
        }

        final AppResponseInfo requestResult = parseResult(result, exception);
        if (callback != null) {
            // Reuses invokeQueryCallback, so this result also reaches the callback on the main
            // thread.
            getMainHandler().post(() -> invokeQueryCallback(callback, requestResult));
        }
    }

    /**
     * 更新指定版本
     *
     * @param activity    启动升级界面的页面
     * @param isForApi31  是否处理协议签署流程
     * @param autoCheck   是否为自动检查
     * @param showLoading 非自动检查时是否先显示loading界面
     * @param versionCode 指定版本号
     * @param callback    结果回调，参考 Callback 中的说明
     */
    @Override
    public void showUpdateDialog(Activity activity, boolean isForApi31, boolean autoCheck, boolean showLoading, long versionCode, Callback callback) {
        if (activity == null || activity.isFinishing()) {
            Logger.warn(TAG, "checkDirectedVersion, activity is null or is finishing");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(2));
            }
            return;
        }
        if (CommonUtils.isRapidClickForKey(RequestCodes.REQUEST_CHECK_SILENT)) {
            Logger.info(TAG, "checkDirectedVersion, fast click");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(9));
            }
            return;
        }
        final Context context = activity.getApplicationContext();
        // Directed-version reminders need the V3 capability; code 10 otherwise.
        if (!CommonUtils.isUpdateSupportedV3(context)) {
            Logger.info(TAG, "checkDirectedVersion, update directed version not support");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(10));
            }
            return;
        }
        if (CommonUtils.isStoppedByUser2(context)) {
            Logger.warn(TAG, "updater is stopped by user");
            if (callback != null) {
                callback.onCall(new AppResponseInfo(23));
            }
            return;
        }
        // The caller's target version travels with TYPE_DIRECTED.
        scheduleCheck(activity, autoCheck, showLoading, callback, UpdateType.TYPE_DIRECTED, versionCode, isForApi31);
    }

    // 安排检查
    private void scheduleCheck(final Activity activity, boolean autoCheck, boolean showLoading, Callback callback,
                               int updateType, long versionCode, boolean isForApi31) {
        // Incremented under lock so an id is never handed out while hasUpdateDialog copies the
        // counter into the watermark; ids rise by one per scheduled check.
        int requestID;
        synchronized (lock) {
            requestID = requestCounter.incrementAndGet();
        }
        Logger.info(TAG, "requestID=" + requestID);
        final String packageName = activity.getPackageName();
        // For a manual check with loading enabled, the loading screen starts synchronously on the
        // caller's thread, under the cancel lock, before any provider work. If a cancel has
        // already raised the watermark past this id, the callback gets code 11 and nothing is
        // scheduled. Auto checks never show loading.
        if (!autoCheck && showLoading && isRequestCancelled(requestID, callback, () -> showLoading(activity, packageName))) {
            Logger.info(TAG, "on cancel, before loading");
            return;
        }
        // The id is captured so the worker can re-check cancellation at each stage.
        getExecutor().execute(() -> handleCheckUpdate(requestID, callback, activity, packageName, autoCheck, updateType, versionCode, isForApi31));
    }

    /**
     * Checks cancellation three times: before the provider call, after it, and atomically with
     * launching the remind screen. Example: requests 1 and 2 are scheduled and hasUpdateDialog
     * raises the watermark to 2; both stop at their next check with code 11, while a request 3
     * issued afterwards proceeds.
     */
    private void handleCheckUpdate(int requestID, Callback callback, Activity activity, String packageName, boolean autoCheck, int updateType, long versionCode, boolean isForApi31) {
        if (isRequestCancelled(requestID, callback, null)) {
            Logger.info(TAG, "on cancel, before request");
            return;
        }
        Bundle result = null;
        String exception = null;
        ContentProviderClient contentProviderClient = null;
        try {
            Context context = activity.getApplicationContext();
            String remindUriStr = context.getString(R.string.sys_updater_provider_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ExtraKeys.KEY_PACKAGE_NAME, packageName);
                bundle.putBoolean(ExtraKeys.KEY_AUTO_CHECK, autoCheck);
                bundle.putString(ExtraKeys.KEY_SDK_VERSION, String.valueOf(BuildConfig.versionCode));
                // Type and directed version are always sent; normal checks carry version -1.
                bundle.putInt(ExtraKeys.KEY_UPDATE_TYPE, updateType);
                bundle.putLong(ExtraKeys.KEY_REQ_DIRECTED_VERSION, versionCode);
                bundle.putBoolean(ExtraKeys.KEY_SHOW_AGREEMENT, isForApi31);
                if (isForApi31) {
                    putRequestCallback(bundle, context);
                }
                result = contentProviderClient.call(ProviderMethods.METHOD_QUERY_APP_UPDATE_INFO, "", bundle);
            }
        } catch (Throwable err) {
            exception = err.toString();
            Logger.error(TAG, "handleCheckUpdate error " + exception);
        } finally {
            CommonUtils.closeQuietly(contentProviderClient);
        }

        // A cancel during the provider call drops the result: the callback receives code 11
        // instead of the parsed reply.
        if (isRequestCancelled(requestID, callback, null)) {
            Logger.info(TAG, "on cancel, after request");
            return;
        }

        // The parsed result is posted to the main thread, but code 11 from the later cancellation
        // check is called directly on this pool thread, so one callback can receive the result and
        // then code 11 on different threads.
        if (callback != null) {
            final AppResponseInfo requestResult = parseResult(result, exception);
            getMainHandler().post(() -> notifyCallback(callback, requestResult));
        }

        // -1 stands for no reply bundle or a bundle without KEY_RESULT_CODE, matching the default
        // in parseResult.
        int resultCode = -1;
        if (result != null) {
            resultCode = result.getInt(ExtraKeys.KEY_RESULT_CODE, -1);
            Logger.info(TAG, "handleCheckUpdate result code=" + resultCode);
        } else {
            Logger.warn(TAG, "handleCheckUpdate result bundle is null");
        }

        // Copied into a final local so the lambda below can capture it, since result is reassigned
        // above.
        final Bundle finalResult = result;
        // 自动检查时，仅在有新版本时显示提醒
        if (autoCheck && (resultCode != 0)) {
            return;
        }
        // The remind screen is launched from this pool thread while holding the lock; for manual
        // checks it opens whatever the result code, carrying the raw reply bundle, which may be
        // null.
        if (isRequestCancelled(requestID, callback, () -> showUpdateRemind(activity, packageName, autoCheck, finalResult, isForApi31))) {
            Logger.info(TAG, "on cancel, before show remind");
        }
    }

    private static void notifyCallback(Callback callback, AppResponseInfo requestResult) {
        callback.onCall(requestResult);
    }

    /**
     * Thin wrapper run as the whenReady action in scheduleCheck.
     */
    private void showLoading(Activity activity, String packageName) {
        showLoadingView(activity, packageName);
    }

    /**
     * Thin wrapper run as the whenReady action at the end of handleCheckUpdate.
     */
    private void showUpdateRemind(final Activity activity, final String packageName, boolean autoCheck, Bundle result, boolean isForApi31) {
        showUpdateView(activity, packageName, autoCheck, result, isForApi31);
    }

    /**
     * 打开更新器的升级提醒界面
     *
     * @param activity    应用
     * @param packageName 包信息
     * @param autoCheck   是否自动检查
     * @param result      结果
     * @param isForApi31  是否处理协议签署流程
     */
    private void showUpdateView(Activity activity, String packageName, boolean autoCheck, Bundle result, boolean isForApi31) {
        // Failures are logged and swallowed; the callback has already been posted the result by
        // this point.
        try {
            // The activity may have finished during the provider call, in which case no screen is
            // started.
            if (activity == null || activity.isFinishing()) {
                Logger.error(TAG, "activity is null or finishing");
                return;
            }
            // The loading, update and cancel intents share this URI and are told apart by the
            // KEY_EVENT extra.
            String remindUriStr = activity.getApplicationContext().getString(R.string.sys_updater_remind_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setPackage(RequestCodes.UPDATER_PACKAGE);
            intent.putExtra(ExtraKeys.KEY_PACKAGE_NAME, packageName);
            intent.putExtra(ExtraKeys.KEY_AUTO_CHECK, autoCheck);
            intent.putExtra(ExtraKeys.KEY_EVENT, EventCodes.EVENT_UPDATE_VIEW);
            intent.putExtra(ExtraKeys.KEY_SDK_VERSION, String.valueOf(BuildConfig.versionCode));
            // The provider reply bundle is forwarded as it is, null when the call failed.
            intent.putExtra(ExtraKeys.KEY_RESULT_DATA, result);
            intent.putExtra(ExtraKeys.KEY_SHOW_AGREEMENT, isForApi31);
            // Started from the activity, so no new-task flag is added, unlike the cancel intent.
            activity.startActivity(intent);
        } catch (Throwable err) {
            Logger.error(TAG, "showUpdateView error");
        }
    }

    private void showLoadingView(Activity activity, String packageName) {
        try {
            if (activity == null || activity.isFinishing()) {
                Logger.error(TAG, "activity is null or finishing");
                return;
            }
            String remindUriStr = activity.getApplicationContext().getString(R.string.sys_updater_remind_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setPackage(RequestCodes.UPDATER_PACKAGE);
            intent.putExtra(ExtraKeys.KEY_PACKAGE_NAME, packageName);
            // Only package name and event are sent; the loading intent carries neither SDK version
            // nor auto-check flag.
            intent.putExtra(ExtraKeys.KEY_EVENT, EventCodes.EVENT_LOADING);
            activity.startActivity(intent);
        } catch (Throwable err) {
            Logger.error(TAG, "showLoadingView error");
        }
    }

    /**
     * 取消更新提醒
     *
     * @param activity 启动升级界面的页面
     */
    @Override
    public boolean hasUpdateDialog(Activity activity) {
        // Cancels every remind request issued so far. If the watermark already reaches the
        // counter, nothing was issued since the last cancel, so it returns true without contacting
        // the updater. Otherwise it sends a cancel event to the updater and moves the watermark
        // only if that start succeeds; on failure the pending requests stay live and false is
        // returned.
        synchronized (lock) {
            if (cancelledRequestId.get() >= requestCounter.get()) {
                Logger.warn(TAG, "cancelUpdateRemind, no request");
                return true;
            }
            try {
                // A null activity is only detected after the watermark test, so with no pending
                // request a null activity still yields true.
                if (activity == null) {
                    Logger.error(TAG, "cancelUpdateRemind, activity is null");
                    return false;
                }
                final String packageName = activity.getPackageName();
                Context context = activity.getApplicationContext();
                String remindUriStr = context.getString(R.string.sys_updater_remind_uri_string);
                Uri uri = Uri.parse(remindUriStr);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setPackage(RequestCodes.UPDATER_PACKAGE);
                intent.putExtra(ExtraKeys.KEY_PACKAGE_NAME, packageName);
                intent.putExtra(ExtraKeys.KEY_EVENT, EventCodes.EVENT_REMIND_CANCEL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Throwable err) {
                Logger.error(TAG, "cancelUpdateRemind error " + err);
                return false;
            }
            // Example: counter 5, watermark 3; after this line the watermark is 5, so requests 4
            // and 5 count as cancelled, while the next scheduleCheck hands out 6 and runs
            // normally.
            cancelledRequestId.set(requestCounter.get());
            Logger.info(TAG, "cancelID=" + cancelledRequestId.get());
            return true;
        }
    }

    /**
     * Returns whether requestID is at or below the watermark. When it is not, whenReady runs while
     * the lock is still held, so a concurrent hasUpdateDialog waits until the launch is done; when
     * it is, code 11 goes to the callback outside the lock, on the calling thread.
     */
    private boolean isRequestCancelled(int requestID, Callback callback, Runnable whenReady) {
        boolean result;
        synchronized (lock) {
            if (requestID <= cancelledRequestId.get()) {
                result = true;
            } else {
                result = false;
                if (whenReady != null) {
                    whenReady.run();
                }
            }
        }
        if (result && callback != null) {
            callback.onCall(new AppResponseInfo(11));
        }
        return result;
    }

    /**
     * Maps a provider reply to an AppResponseInfo: no bundle gives 13 with the caught exception
     * text, or 14 when nothing was caught; a bundle gives its KEY_RESULT_CODE (-1 if absent), with
     * version details only when that code is 0.
     */
    private AppResponseInfo parseResult(Bundle result, String exception) {
        if (result == null) {
            int code;
            String msg;
            if (!TextUtils.isEmpty(exception)) {
                code = 13;
                msg = exception;
            } else {
                code = 14;
                msg = "result bundle is null";
            }
            Logger.info(TAG, "parseResult code=" + code + " msg=" + msg);
            return new AppResponseInfo(code, msg);
        }

        final int resultCode = result.getInt(ExtraKeys.KEY_RESULT_CODE, -1);
        Logger.info(TAG, "result code=" + resultCode);
        if (resultCode == 0) {
            final String versionCode = result.getString(ExtraKeys.KEY_VERSION_CODE);
            final String versionName = result.getString(ExtraKeys.KEY_VERSION_NAME);
            // getLong and getInt without a default return 0 when the key is missing, so absent
            // size or info type read as 0.
            final long apkSize = result.getLong(ExtraKeys.KEY_APK_SIZE);
            final String desc = result.getString(ExtraKeys.KEY_DESC);
            // force is true only when the reply holds exactly the string FLAG_YES; a missing value
            // or any other string gives false.
            final boolean force = RequestCodes.FLAG_YES.equals(result.getString(ExtraKeys.KEY_FORCE));
            final String appName = result.getString(ExtraKeys.KEY_APP_NAME);
            final String appUrl = result.getString(ExtraKeys.KEY_APK_URL);
            final String iconUrl = result.getString(ExtraKeys.KEY_ICON_URL);
            final int appInfoType = result.getInt(ExtraKeys.KEY_APP_INFO_TYPE);
            return new AppResponseInfo(resultCode, "success", versionCode, versionName, apkSize, desc, force, appName, appUrl, iconUrl, appInfoType);
        } else {
            // Non-zero codes carry only the code, so callers get no version fields for them.
            return new AppResponseInfo(resultCode);
        }
    }

    /**
     * 以监听器方式回调升级结果
     *
     * @param context          context
     * @param isForApi31       是否处理协议签署流程
     * @param supportMobilNet  是否支持移动网络下载
     * @param updateListener   升级监听器
     */
    @Override
    public void checkUpdateWithListener(Context context, boolean isForApi31, boolean supportMobilNet, UpdateListener updateListener) {
        // Same input checks as checkUpdateSilently plus the V2 capability check, with every
        // outcome sent to the listener instead of a Callback.
        if (context == null) {
            if (updateListener != null) {
                updateListener.onCall(new AppResponseInfo(2));
            }
            return;
        }
        if (CommonUtils.isRapidClickForKey(RequestCodes.REQUEST_QUERY_CANCEL)) {
            if (updateListener != null) {
                updateListener.onCall(new AppResponseInfo(9));
            }
            return;
        }
        if (!CommonUtils.isUpdateSupportedV2(context.getApplicationContext())) {
            if (updateListener != null) {
                updateListener.onCall(new AppResponseInfo(10));
            }
            return;
        }
        if (CommonUtils.isStoppedByUser2(context.getApplicationContext())) {
            Logger.warn(TAG, "updater is stopped by user");
            if (updateListener != null) {
                updateListener.onCall(new AppResponseInfo(23));
            }
            return;
        }
        // Uses ExecutorPool's executor rather than this class's own two-thread pool.
        ExecutorPool.getExecutor().execute(() -> runUpdateAndMonitor(context, isForApi31, supportMobilNet, updateListener));
    }

    /**
     * Registers the listener with the same bundle that is sent, then asks the updater to update
     * and monitor; the listener first receives the parsed call result on the main thread.
     */
    private void runUpdateAndMonitor(Context context, boolean isForApi31,
                                     boolean supportMobilNet, UpdateListener updateListener) {
        final String packageName = context.getApplicationContext().getPackageName();
        final PackageInfo packageInfo = AppUtils.getPackageInfo2(context.getApplicationContext(), packageName);
        final String versionCode = AppUtils.getVersionCodeString(packageInfo);
        final String versionName = AppUtils.getVersionName(packageInfo);
        Bundle result = null;
        String exception = null;
        ContentProviderClient contentProviderClient = null;
        try {
            String remindUriStr = context.getApplicationContext().getString(R.string.sys_updater_provider_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            contentProviderClient = context.getApplicationContext().getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ExtraKeys.KEY_PACKAGE_NAME, packageName);
                bundle.putString(ExtraKeys.KEY_VERSION_CODE, versionCode);
                bundle.putString(ExtraKeys.KEY_VERSION_NAME, versionName);
                bundle.putString(ExtraKeys.KEY_SDK_VERSION, String.valueOf(BuildConfig.versionCode));
                bundle.putBoolean(ExtraKeys.KEY_SUPPORT_MOBILE_NET, supportMobilNet);
                if (isForApi31) {
                    putRequestCallback(bundle, context);
                }
                // Both the optional callback binder and the agreement flag are in the bundle
                // before registration and before the call.
                bundle.putBoolean(ExtraKeys.KEY_SHOW_AGREEMENT, isForApi31);
                // 注册listener
                UpdateMonitorRegistry.getInstance().register(packageName, updateListener, bundle);
                result = contentProviderClient.call(ProviderMethods.METHOD_UPDATE_AND_MONITOR_PROGRESS, "", bundle);
            }
        } catch (Throwable err) {
            exception = err.toString();
            Logger.error(TAG, "updateAndMonitorProgress provider call error " + exception);
        } finally {
            CommonUtils.closeQuietly(contentProviderClient);
        }

        // 检查完成后通知客户端
        final AppResponseInfo command = parseResult(result, exception);
        if (updateListener != null) {
            getMainHandler().post(() -> invokeListener(updateListener, command));
        }
        // Comes from parseResult, so a failed or empty call yields 13 or 14 and skips the release
        // below.
        int resultCode = command.getResultCode();
        // Only codes 0 and 3 release the registry; any other code leaves the registration in
        // place. The 500 ms sleep on this pool thread delays the release after the result has been
        // posted.
        if (resultCode == 0 || 3 == resultCode) {
            SystemClock.sleep(500L);
            UpdateMonitorRegistry.getInstance().release(context);
        }
    }

    private static void invokeListener(UpdateListener listener, AppResponseInfo command) {
        listener.onCall(command);
    }

    @Override
    public void downloadPackageWithListener(final Context context, String pkgName, boolean isForApi31, boolean supportMobilNet, final UpdateListener updateListener) {
        if (context == null) {
            if (updateListener != null) {
                updateListener.onCall(new AppResponseInfo(2));
            }
            return;
        }
        // No rapid-click check here; V5 is the capability gate, as in downloadPackage.
        if (!CommonUtils.isUpdateSupportedV5(context.getApplicationContext())) {
            if (updateListener != null) {
                updateListener.onCall(new AppResponseInfo(10));
            }
            return;
        }
        if (CommonUtils.isStoppedByUser2(context)) {
            Logger.warn(TAG, "updater is stopped by user");
            if (updateListener != null) {
                updateListener.onCall(new AppResponseInfo(23));
            }
            return;
        }
        ExecutorPool.getExecutor().execute(() -> runUpdateOtherApp(context, pkgName, supportMobilNet, isForApi31, updateListener));
    }

    /**
     * Same shape as runUpdateAndMonitor but for the package the caller names: no version strings
     * are sent and the listener is registered under pkgName, while the release afterwards uses the
     * caller's context.
     */
    private void runUpdateOtherApp(Context context, String pkgName, boolean supportMobilNet, boolean isForApi31, UpdateListener updateListener) {
        Bundle result = null;
        String exception = null;
        ContentProviderClient contentProviderClient = null;
        try {
            String remindUriStr = context.getApplicationContext().getString(R.string.sys_updater_provider_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            contentProviderClient = context.getApplicationContext().getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ExtraKeys.KEY_PACKAGE_NAME, pkgName);
                bundle.putString(ExtraKeys.KEY_SDK_VERSION, String.valueOf(BuildConfig.versionCode));
                bundle.putBoolean(ExtraKeys.KEY_SUPPORT_MOBILE_NET, supportMobilNet);
                if (isForApi31) {
                    putRequestCallback(bundle, context);
                }
                bundle.putBoolean(ExtraKeys.KEY_SHOW_AGREEMENT, isForApi31);
                // 注册listener
                UpdateMonitorRegistry.getInstance().register(pkgName, updateListener, bundle);
                result = contentProviderClient.call(ProviderMethods.METHOD_UPDATE_OTHER_APP, "", bundle);
            }
        } catch (Throwable err) {
            exception = err.toString();
            Logger.error(TAG, "updateAndMonitorProgress provider call error " + exception);
        } finally {
            CommonUtils.closeQuietly(contentProviderClient);
        }

        // 检查完成后通知客户端
        final AppResponseInfo command = parseResult(result, exception);
        if (updateListener != null) {
            getMainHandler().post(() -> invokeListener(updateListener, command));
        }
        int resultCode = command.getResultCode();
        if (resultCode == 0 || 3 == resultCode) {
            SystemClock.sleep(500L);
            UpdateMonitorRegistry.getInstance().release(context);
        }
    }

    /**
     * Attaches a binder the updater can call back on. The context is held only weakly so the
     * binder does not keep an activity alive; if it has been collected, showAgreementSignView
     * receives null and only logs. Status codes other than CODE_REQUEST_CALLBACK are just logged.
     */
    private void putRequestCallback(Bundle bundle, Context context) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        bundle.putBinder(ExtraKeys.KEY_REQUEST_CALLBACK, new UpdateRemoteCallback() {
            @Override
            public void onStatusChanged(int statusCode, String data) {
                Logger.info(TAG, "doCommand code=" + statusCode + " data=" + data);
                if (RequestCodes.CODE_REQUEST_CALLBACK == statusCode) {
                    showAgreementFromCallback(CallApiImpl.this, contextRef.get());
                }
            }
        });
    }

    /**
     * Public static bridge through which the anonymous binder reaches the private instance method.
     */
    public static void showAgreementFromCallback(CallApiImpl callApi, Context context) {
        callApi.showAgreementSignView(context);
    }

    /**
     * Opens the agreement-sign screen of the updater package; any failure is logged and swallowed.
     */
    private void showAgreementSignView(Context context) {
        try {
            if (context == null || context.getApplicationContext() == null) {
                Logger.error(TAG, "context is invalid");
                return;
            }
            String remindUriStr = context.getApplicationContext().getString(R.string.sys_updater_agreement_sign_uri_string);
            Uri uri = Uri.parse(remindUriStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setPackage(RequestCodes.UPDATER_PACKAGE);
            // A non-activity context must start activities in a new task, so the flag is added and
            // the finishing check is skipped; an activity starts the screen in its own task unless
            // it is finishing.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                Logger.error(TAG, "activity is null or finishing");
                return;
            }
            activity.startActivity(intent);
        } catch (Throwable err) {
            Logger.error(TAG, "showAgreementSignView error " + err);
        }
    }

    /**
     * Holder idiom: the instance is built when this nested class is first initialised, which the
     * JVM does once and thread-safely.
     */
    public static class InstanceHolder {
        private static final CallApiImpl instance = new CallApiImpl();

        private InstanceHolder() {}

        public static CallApiImpl getInstance() {
            return instance;
        }
    }

    /**
     * Constants shared by the entry points: the package every intent here targets, the force flag
     * value, the rapid-click keys and the status code that asks for the agreement screen.
     */
    public interface RequestCodes {
        String UPDATER_PACKAGE = "com.hihonor.systemappsupdater";
        String FLAG_YES = "Y";

        /**
         * 查询更新请求码
         */
        int REQUEST_QUERY_APP = 3001;

        /**
         * Rapid-click key shared by checkUpdateSilently and checkUpdateWithListener.
         */
        int REQUEST_QUERY_CANCEL = 3002;

        /**
         * Rapid-click key shared by showUpdateTip and showUpdateDialog.
         */
        int REQUEST_CHECK_SILENT = 3003;

        int CODE_QUERY_SUCCESS = 6100;

        int CODE_QUERY_FAIL = 6101;

        /**
         * 更新器回调要求显示协议签署界面
         */
        int CODE_REQUEST_CALLBACK = 6201;
    }

    /**
     * 更新器界面事件码
     */
    public interface EventCodes {
        /**
         * Values sent under KEY_EVENT; the loading, update-view and cancel intents share one URI
         * and differ only in this value.
         */
        int EVENT_NONE = 0;

        int EVENT_REMIND_SHOW = 1;

        /**
         * 显示loading
         */
        int EVENT_LOADING = 2;

        /**
         * 显示更新提醒界面
         */
        int EVENT_UPDATE_VIEW = 3;

        /**
         * 取消更新提醒
         */
        int EVENT_REMIND_CANCEL = 4;
    }

    /**
     * Sent as KEY_UPDATE_TYPE by scheduleCheck: normal from showUpdateTip, directed from
     * showUpdateDialog.
     */
    public interface UpdateType {
        int TYPE_NORMAL = 0;
        int TYPE_DIRECTED = 1;
    }

    /**
     * Names of Bundle and Intent extras exchanged with the updater across processes; changing a
     * value changes what the other side receives.
     */
    public interface ExtraKeys {
        String KEY_APP_UPDATE_VERSION = "APP_UPDATE_VERSION";

        String KEY_APP_UPDATE_DOWNLOAD_TYPE = "APP_UPDATE_DOWNLOAD_TYPE";

        String KEY_PACKAGE_NAME = "packageName";

        String KEY_VERSION_CODE = "versionCode";

        String KEY_VERSION_NAME = "versionName";

        String KEY_RESULT_CODE = "resultCode";

        String KEY_RESULT_MESSAGE = "resultMessage";

        String KEY_APK_SIZE = "apkSize";

        String KEY_DESC = "desc";

        String KEY_FORCE = "force";

        String KEY_APK_URL = "apkUrl";

        String KEY_ICON_URL = "iconUrl";

        String KEY_APP_INFO_TYPE = "appInfoType";

        String KEY_LOCAL_VERSION = "localVersion";

        String KEY_APP_NAME = "appName";

        String KEY_RESULT_DATA = "resultData";

        String KEY_EVENT = "event";

        String KEY_AUTO_CHECK = "autoCheck";

        String KEY_SDK_VERSION = "sdkVersion";

        String KEY_SDK_TYPE = "sdkType";

        String KEY_UPDATE_LISTENER = "updateListener";

        String KEY_SUPPORT_MOBILE_NET = "supportMobileNet";

        /**
         * 升级类型
         */
        String KEY_UPDATE_TYPE = "KEY_UPDATE_TYPE";
        /**
         * Carries the directed version, or -1 for a normal check.
         */
        String KEY_REQ_DIRECTED_VERSION = "KEY_REQ_DIRECTED_VERSION";

        /**
         * 是否处理协议签署流程
         */
        String KEY_SHOW_AGREEMENT = "KEY_SHOW_AGREEMENT";
        /**
         * Holds the UpdateRemoteCallback binder built by putRequestCallback.
         */
        String KEY_REQUEST_CALLBACK = "KEY_REQUEST_CALLBACK";

        String KEY_SDK_INITIATED_UPDATE = "SDK_INITIATED_UPDATE";

        String KEY_APP_UPDATE_STATUS = "APP_UPDATE_STATUS";
    }

    /**
     * Method names passed to ContentProviderClient.call; the same provider URI resource serves all
     * of them.
     */
    public interface ProviderMethods {
        /**
         * 查询最新版本
         */
        String METHOD_QUERY_APP_UPDATE_INFO = "queryAppUpdateInfo";

        /**
         * 启动升级并安装高版本
         */
        String METHOD_START_APP_UPDATE_AND_INSTALL = "startAppUpdateAndInstall";

        /**
         * 监听升级过程
         */
        String METHOD_UPDATE_AND_MONITOR_PROGRESS = "updateAndMonitorProgress";

        /**
         * 查询升级状态
         */
        String METHOD_QUERY_APP_UPDATE_STATUS = "queryAppUpdateStatus";

        /**
         * 查询指定包升级信息
         */
        String METHOD_QUERY_OTHER_APP_UPDATE_INFO = "queryOtherAppUpdateInfo";

        /**
         * 下载安装指定包
         */
        String METHOD_UPDATE_OTHER_APP = "updateOtherApp";
    }
}
