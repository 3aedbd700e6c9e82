/*
 * Hosts a web page for the parent's view of a child's location or fence settings, and bridges it
 * to native features. initView loads one of two pages into the WebView with the stored token,
 * installs MyWebViewClient, and exposes the JS object to the page as "android". Page calls into JS
 * then trigger sharing, navigation, page jumps, clipboard reads or account binding. Results flow
 * back by running javascript: URLs (shareCallback, rewardCallBack, bindWechatCallback) on the
 * WebView. Share results from the Umeng listeners and the WechatAuthEvent handler read the
 * platform code that the JS methods last stored under "shareType" in SpUtils.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.openapi.IKwaiAPIEventListener;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.CommentGuideActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareDailyDataActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.MapAppDialog;
import com.melromex.phonemanager.parent.ui.view.ShareDialog;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.AppInstallUtil;
import app.util.BrandUtils;
import app.util.FileUtils;
import app.util.LoginHelper;
import app.util.Logger;
import app.util.MapNavigator;
import app.util.SpUtils;

import event.DownloadEvent;
import event.WechatAuthEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose screen is the fragment_share layout's WebView; it must be registered with
 * EventBus between onCreate and onDestroy to receive download and auth events.
 */
public class WebPositionActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Filled lazily by initKuaishou from the application-wide instance; stays null until a type-5
     * shareMoreImgs call.
     */
    public KwaiOpenAPI mKwaiOpenAPI;
    /**
     * Shared by every callback helper below, so it must be set by initView before any of them
     * runs.
     */
    public WebView webView;
    private MyWebViewClient mMyWebViewClient;
    private String fromAction = "";

    /**
     * Result listener for XhsShareSdk shares; it reports to the page with the fixed platform code
     * 4 instead of reading "shareType", and any error is reported as "cancel".
     */
    private XhsShareCallback callback = new XhsShareCallback() {
        @Override
        public void onError(@NonNull String sessionId, int errorCode, @NonNull String errorMessage, @Nullable Throwable throwable) {
            Logger.logWarn("xhs", "onError: 分享失败!!" + "sessionId:" + sessionId + ",errorCode:" + errorCode + ",errorMessage:" + errorMessage + ",throwable:" + throwable);
            // For these two error codes only, the application-level SDK setup is run again before
            // the result is reported.
            if (errorCode == -10000007 || errorCode == -20100008) {
                MyApplication.getMyApplication().initXhs();
            }
            shareCallback(4, "cancel");
        }

        @Override
        public void onSuccess(@NonNull String sessionId) {
            Logger.logWarn("xhs", sessionId + "," + "onSuccess: 分享成功！！！");
            shareCallback(4, "success");
        }
    };
    /**
     * Makes initKuaishou register its listener at most once per activity instance, so repeated
     * type-5 shares don't stack duplicate listeners.
     */
    private boolean isInitShare = false;
    private String fileName;
    /**
     * Takes the application's KwaiOpenAPI, creating it through MyApplication when it is still
     * null, then attaches a listener that forwards every share response to the page as platform
     * code 5.
     */
    private void initKuaishou() {
        if (isInitShare) {
            return;
        }
        isInitShare = true;
        mKwaiOpenAPI = MyApplication.getMyApplication().mKwaiOpenAPI;
        if (mKwaiOpenAPI == null) {
            MyApplication.getMyApplication().initKuaishou();
            mKwaiOpenAPI = MyApplication.getMyApplication().mKwaiOpenAPI;
        }
        mKwaiOpenAPI.addKwaiAPIEventListerer(new IKwaiAPIEventListener() {
            @Override
            public void onRespResult(@NonNull BaseResp resp) {
                Log.i("mKwaiOpenAPI", "errorCode:" + resp.errorCode + "errorMsg:" + resp.errorMsg + "platform:" + resp.platform + "sessionId:" + resp.sessionId + "transaction:" + resp.transaction);
                // Only errorCode 1 counts as success; every other code, including 0, reaches the
                // page as "cancel".
                if (resp.errorCode == 1) {
                    shareCallback(5, "success");
                } else {
                    shareCallback(5, "cancel");
                }
            }
        });
    }

    // 需要申请的定位权限
    private final String[] permisions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Requests only the location permissions not yet granted; when both are already granted,
     * nothing is requested. Failures are logged and swallowed.
     */
    private void initPermissions() {
        try {
            ArrayList<String> reqPermissionList = new ArrayList<>();

            // 加校验，为拦截已授权的权限
            for (String p : permisions) {
                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    reqPermissionList.add(p);
                }
            }

            // 申请未授权的权限
            if (reqPermissionList.size() > 0) {
                // Request code 100 is fixed; no onRequestPermissionsResult override handles it in
                // this class.
                requestPermissions(reqPermissionList.toArray(new String[reqPermissionList.size()]), 100);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Configures the WebView, loads the start page and registers the bridge handlers; any
     * exception stops setup at that point and is only logged, which can leave the view without a
     * client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        try {
            webView = findViewById(R.id.webview);

            WebSettings settings = webView.getSettings();
            webView.setVerticalScrollbarOverlay(true);

            // No HTTP cache, app cache or web database is used, while DOM storage stays on for the
            // page's own storage.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setUseWideViewPort(true);
            //自适应布局
            settings.setLoadWithOverviewMode(true);
            //不使用缓存：
            settings.setAppCacheEnabled(false);

            settings.setBuiltInZoomControls(true); /*显示放大缩小*/
            settings.setDatabaseEnabled(false);
            settings.setSupportZoom(false);
            settings.setJavaScriptEnabled(true);//支持js
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            // Page scripts reach every @JavascriptInterface method of JS through the global name
            // "android".
            webView.addJavascriptInterface(new JS(), "android");

            // A non-empty "fenceManage" extra opens the fence-management page; a missing or empty
            // one opens the child-trajectory page.
            String url = TextUtils.isEmpty(getIntent().getStringExtra("fenceManage")) ? "https://parent-h5.app.example/fenceManage/childTrajectory" : "https://parent-h5.app.example/fenceManage";
            // The stored token and the current millisecond time are appended as query parameters,
            // so each launch requests a distinct URL; an empty token is still appended as
            // "token=".
            webView.loadUrl(url + "?token=" + SpUtils.get("Token", "") + "&time=" + System.currentTimeMillis());
            // The client wraps the same WebView, so handlers registered on it below answer bridge
            // calls from this page.
            mMyWebViewClient = new MyWebViewClient(webView);
            webView.setWebViewClient(mMyWebViewClient);
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Logger.logVerbose("WebviewActivity", "onJsAlert:" + url);
                    return super.onJsAlert(view, url, message, result);
                }

            });
            // Both bridge handlers reply with an empty string whatever data the page sends; only
            // the incoming data is logged.
            mMyWebViewClient.registerHandler("getUserInfo", new X5WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object data, X5WVJBWebViewClient.WVJBResponseCallback callback) {
                    try {
                        Logger.logDebug(TAG, "getUserInfo called:" + data);
                        callback.callback("");
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });

            mMyWebViewClient.registerHandler("getToken", new X5WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object data, X5WVJBWebViewClient.WVJBResponseCallback callback) {
                    try {
                        Logger.logDebug(TAG, "getToken called:" + data);
                        callback.callback("");
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Logger.logDebug(TAG, e.getMessage());
        }
    }

    /**
     * Points the XhsShareSdk result callback at this activity's listener; in this class it runs
     * only from shareMoreImgs with type 4.
     */
    private void initXhsShareSdk() {
        XhsShareSdk.setShareCallback(callback);
    }

    /**
     * Calls the page's global rewardCallBack with both values quoted as strings, e.g.
     * ("evaluate","success") becomes javascript:rewardCallBack('evaluate','success'). Posting to
     * the view runs loadUrl on the WebView's thread.
     */
    private void rewardCallBack(String type, String status) {
        Logger.logDebug("XXXXXXXXXX", "type:" + type + ",status:" + status);
        // 执行 H5 JavaScript 回调逻辑
        webView.post(() -> webView.loadUrl("javascript:rewardCallBack('" + type + "','" + status + "')"));
    }

    /**
     * Same pattern as rewardCallBack: shareCallback(4, "success") runs
     * javascript:shareCallback('4','success'), so the page receives the platform code as a string.
     */
    private void shareCallback(int type, String status) {
        Logger.logDebug("XXXXXXXXXX", "type:" + type + ",status:" + status);
        // 执行 H5 JavaScript 回调逻辑
        webView.post(() -> webView.loadUrl("javascript:shareCallback('" + type + "','" + status + "')"));
    }

    /**
     * 分享视频
     */
    private void shareVideoV(String title, String content, String imageUrl, SHARE_MEDIA bytedancePublish) {
        // Shares a video through Umeng ShareAction to the given platform; the imageUrl argument is
        // used as the video address, and the outcome is reported through shareCallback.
        UMVideo video = new UMVideo(imageUrl);
        video.setTitle(title);  //视频的标题
        video.setDescription(content);  //视频的描述

        // Each outcome reads "shareType" (default 1) back from SpUtils, so the page learns which
        // platform the caller stored before sharing.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
                Logger.logDebug("UMShareListener", "onStart:" + platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                shareCallback((int) SpUtils.get("shareType", 1), "success");
                Logger.logDebug("UMShareListener", "onResult:" + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                //失败的回调
                Logger.logDebug("UMShareListener", "onError:" + platform);
                shareCallback((int) SpUtils.get("shareType", 1), "error");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                //分享取消的回调
                Logger.logDebug("UMShareListener", "onCancel:" + platform);
                shareCallback((int) SpUtils.get("shareType", 1), "cancel");
            }
        };
        ShareAction shareAction = new ShareAction(this).setPlatform(bytedancePublish)
                .setCallback(listener).withText(content)
                .withMedia(video);
        shareAction.share();
    }

    /**
     * 分享小红书
     */
    private void shareVideoXiaohongshu(String title, String content, String imageUrl) {

        // Builds an XhsNote whose video comes from the imageUrl address and hands it to
        // XhsShareSdk; the outcome arrives through callback only after initXhsShareSdk has
        // registered it.
        XhsNote note = new XhsNote();

        note.setTitle(title);

        note.setContent(content);

        note.setVideoInfo(new XhsVideoInfo(XhsVideoResourceBean.fromUrl(imageUrl)));
        XhsShareSdk.shareNote(this, note);
    }

    /**
     * Shares a link card to the given platform with title, description and an optional thumbnail,
     * reporting the outcome through shareCallback like the other Umeng shares.
     */
    private void shareWebH5(String title, String content, String imgUrl, String url, SHARE_MEDIA bytedancePublish) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        if (!TextUtils.isEmpty(imgUrl)) {
            // Values starting with "http" are loaded by URL; anything else is handled as a
            // comma-separated "header,payload" string.
            if (imgUrl.startsWith("http")) {
                UMImage image = new UMImage(this, imgUrl);
                web.setThumb(image);  //缩略图
            } else {
                // Only the text after the first comma is Base64-decoded; a value without a comma
                // gets no thumbnail but the share still goes ahead.
                if (imgUrl.split(",").length > 1) {
                    byte[] decodedBytes = Base64.decode(imgUrl.split(",")[1], Base64.DEFAULT);
                    UMImage image = new UMImage(this, decodedBytes);
                    web.setThumb(image);  //缩略图
                }
            }
        }

        // Outcome listener identical to shareVideoV's, reporting the stored "shareType" with
        // success, error or cancel.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
                Logger.logDebug("UMShareListener", "onStart:" + platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                shareCallback((int) SpUtils.get("shareType", 1), "success");
                Logger.logDebug("UMShareListener", "onResult:" + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                //失败的回调
                Logger.logDebug("UMShareListener", "onError:" + platform);
                shareCallback((int) SpUtils.get("shareType", 1), "error");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                //分享取消的回调
                Logger.logDebug("UMShareListener", "onCancel:" + platform);
                shareCallback((int) SpUtils.get("shareType", 1), "cancel");
            }
        };
        ShareAction shareAction = new ShareAction(this).setPlatform(bytedancePublish)
                .setCallback(listener).withText(content)
                .withMedia(web);
        shareAction.share();
    }

    /**
     * Shares a single image, given as a "header,base64" string, to the chosen platform, with title
     * and content attached to the image.
     */
    private void shareWechat(String title, String content, String img, SHARE_MEDIA bytedancePublish) {
        Logger.logDebug("XXXXXXXXXX", "title:" + title + ",content:" + content + ",img:");
        // Without a comma there is no payload, so the method returns before sharing and the page
        // never gets a shareCallback for this request.
        if (img.split(",").length <= 1) {
            return;
        }
        byte[] decodedBytes = Base64.decode(img.split(",")[1], Base64.DEFAULT);
        // Decodes the bytes into a Bitmap; if they are not a valid image, decodeByteArray returns
        // null and that null is passed on to UMImage.
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        UMImage thumb = new UMImage(this, decodedBitmap);
        thumb.setTitle(title);
        thumb.setDescription(content);

        // Outcome listener identical to the ones above.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
                Logger.logDebug("UMShareListener", "onStart:" + platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                shareCallback((int) SpUtils.get("shareType", 1), "success");
                Logger.logDebug("UMShareListener", "onResult:" + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                //失败的回调
                Logger.logDebug("UMShareListener", "onError:" + platform);
                shareCallback((int) SpUtils.get("shareType", 1), "error");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                //分享取消的回调
                Logger.logDebug("UMShareListener", "onCancel:" + platform);
                shareCallback((int) SpUtils.get("shareType", 1), "cancel");
            }
        };
        ShareAction shareAction = new ShareAction(this).setPlatform(bytedancePublish)
                .setCallback(listener).withText(content)//分享内容
                .withMedia(thumb);
        shareAction.share();
    }

    /**
     * Sends the auth code to the server; the result is observed on the main thread and tied to
     * this activity's lifecycle through RxLife.
     */
    private void toBindWechat(String code) {
        try {
            (NetServer.getInstance().bindWechat(code).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))).subscribe(response -> {
                // A successful response tells the page 1 whatever the response body holds.
                try {
                    bindWechatCallback(1);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }, throwable -> {
                // On failure the page gets 0 first, then a dialog shows the server message for a
                // ParseException or a generic network-retry message for anything else.
                try {
                    bindWechatCallback(0);
                    if (throwable instanceof ParseException) {
                        showDialogMain(throwable.getMessage());
                    } else {
                        showDialogMain(R.string.tip_network_abnormal_please_retry);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Called from the main-thread observer in toBindWechat, so it calls loadUrl directly without
     * posting; the status arrives in the page as '1' or '0'.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void bindWechatCallback(int status) {
        webView.loadUrl("javascript:bindWechatCallback('" + status + "')");
    }

    /**
     * Runs on the main thread when the download service posts a DownloadEvent; only the "finish"
     * status opens the file named by fileName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadImgEvent(DownloadEvent event) {
        if (event.status.equals("finish")) {
            FileUtils.openFile(this, fileName, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the Umeng share flow can deliver its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, which looks up R.id.webview; any exception in
        // this sequence is logged and leaves the activity partly set up.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            //加载主界面布局
            setContentView(R.layout.fragment_share);
            // Paired with the unregister in onDestroy; it lets downloadImgEvent, onShareBack and
            // wechatLoginEvent receive events.
            EventBus.getDefault().register(this);

            setRootViewFitsSystemWindows(this);

            //初始化
            initView();
            fromAction = getIntent().getStringExtra("from");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters so EventBus stops delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back steps through the page history first and closes the activity only when there is no
     * earlier page; every key, including back, returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); //goBack()表示返回webView的上一页面
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per "evaluate" flag, which defaults to true. Example: evaluateTime 30 s ago
        // gives 30000 ≥ 10000, so the flag is cleared, and 30000 ≤ 300000, so the reward is sent.
        // At 4 s nothing changes, and at 10 min the flag clears with no reward.
        if (SpUtils.getBoolean(this, "evaluate", true)) {
            // When no time was stored, the default 0 makes the elapsed time the whole epoch, so
            // the first check clears the flag without sending a reward.
            long evaluateTime = (long) SpUtils.get("evaluateTime", 0L);
            if (System.currentTimeMillis() - evaluateTime >= 10000) {
                SpUtils.putBoolean(this, "evaluate", false);
                if (System.currentTimeMillis() - evaluateTime <= 5 * 60000) {
                    rewardCallBack("evaluate", "success");
                }
            }
        }
    }

    /**
     * Handles WechatAuthEvent only when it carries no code, i.e. a share result; events with a
     * code go to wechatLoginEvent instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareBack(WechatAuthEvent event) {
        if (!TextUtils.isEmpty(event.code)) {
            return;
        }
        com.tencent.mm.opensdk.modelbase.BaseResp baseResp = event.baseResp;
        Logger.logObject("XXXXXXXXXX", baseResp);
        if (baseResp != null) {
            Logger.logDebug("XXXXXXXXXX2", "baseResp.errCode:" + baseResp.errCode);
            // Maps the response to the page: user-cancel becomes "cancel", OK becomes "success",
            // and every other code becomes "error", each with the stored "shareType".
            switch (baseResp.errCode) {
                // 用户取消
                case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL:
                    shareCallback((int) SpUtils.get("shareType", 1), "cancel");
                    break;
                // 成功
                case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK:
                    shareCallback((int) SpUtils.get("shareType", 1), "success");
                    break;
                default:
                    shareCallback((int) SpUtils.get("shareType", 1), "error");
                    break;
            }
        }
    }

    /**
     * Pops the WebView history until nothing is left to go back to, leaving the first loaded page
     * shown; it does nothing before initView has set webView.
     */
    public void webBackHomePage() {
        if (webView != null) {
            while (webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    /**
     * Receives the same event type as onShareBack but acts only when a login code is present,
     * passing it to toBindWechat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent event) {
        if (TextUtils.isEmpty(event.code)) {
            return;
        }
        toBindWechat(event.code);
    }

    public class JS {
        /**
         * Shop page deep link used by both branches of toTaobao.
         */
        private String URL = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=283780281";

        /**
         * Starts the login flow through LoginHelper; the code comes back later as a
         * WechatAuthEvent, which wechatLoginEvent turns into a bind request.
         */
        @JavascriptInterface
        public void bindWechat() {
            LoginHelper.loginWechat(WebPositionActivity.this);
            LoginHelper.resetWechatState();
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        /**
         * Returns a fixed string, not a value read from the installed package.
         */
        @JavascriptInterface
        public String getAppVersion() {
            return "5.0.7";
        }

        @JavascriptInterface
        public String getBrand() {
            return Build.BRAND;
        }

        /**
         * Both child getters read the currently selected child from MyApplication at call time.
         */
        @JavascriptInterface
        public long getChildId() {
            return MyApplication.getMyApplication().getKidId();
        }

        @JavascriptInterface
        public KidInfoEntity getChildObj() {
            return MyApplication.getMyApplication().getKidInfoEntity();
        }

        /**
         * Returns the cached "cityNow" value; when none is cached it starts the permission flow
         * and returns an empty string, so the page must call again later to get a city.
         */
        @JavascriptInterface
        public String getCity() {
            String city = SpUtils.getString("cityNow");
            if (TextUtils.isEmpty(city)) {
                // Without fine location, the user is first shown a dialog whose open button runs
                // initPermissions; choosing not to open does nothing.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog dialog = new CommonDialog(WebPositionActivity.this);
                    dialog.setMessage(getString(R.string.tip_please_enable_location_permission_first));
                    dialog.setMsgGravity(Gravity.LEFT);
                    dialog.setDoubleButton(getString(R.string.action_open), () -> {
                        //开启权限
                        initPermissions();
                    }, getString(R.string.action_temp_not_open), null);
                    dialog.show();
                } else {
                    // With permission already held, initPermissions still runs, but it requests
                    // nothing while both permissions are granted.
                    initPermissions();
                }
            } else {
                return city;
            }
            return "";
        }

        @JavascriptInterface
        public String getModel() {
            return Build.MODEL;
        }

        /**
         * Returns the text of the first clipboard item, or an empty string when the clipboard is
         * empty, has no items, or holds non-text data.
         */
        @JavascriptInterface
        public String getShearPlateText() {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            if (clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence texts = clipData.getItemAt(0).getText();
                    if (texts != null) {
                        return texts.toString();
                    }
                }
            }
            return "";
        }

        /**
         * On Huawei devices it opens the in-app comment guide and sends no reward; on other
         * devices it jumps to the app market and reports the evaluate reward immediately.
         */
        @JavascriptInterface
        public void openAppMarket() {
            if (BrandUtils.isHuawei()) {
                startActivity(new Intent(WebPositionActivity.this, CommentGuideActivity.class));
                return;
            }
            AppInstallUtil.jumpToAppMarket(ReflectionUtils.getActivity());
            rewardCallBack("evaluate", "success");
        }

        /**
         * Opens the given URL with the system ACTION_VIEW handler; no handler or a bad URL throws
         * from startActivity, since nothing here catches it.
         */
        @JavascriptInterface
        public void openBrowserH5(String url) {
            Logger.logDebug("XXXXXXXXX", "url:" + url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        /**
         * Shows a map-app picker; the selected index chooses the navigator, and only the
         * destination latitude, longitude and address are passed, with the start left as 0, 0 and
         * null.
         */
        @JavascriptInterface
        public void openNavigation(double latitude, double longitude, String name, String address) {
            try {
                MapAppDialog dialog = new MapAppDialog(WebPositionActivity.this);
                dialog.showM();
                dialog.setOnSelectListener(index -> {

                    switch (index) {
                        // Index 0, 1 and 2 map to navigateToAmap, navigateToTencent and
                        // navigateToBaidu; a failure, such as the app being absent, shows the
                        // not-installed toast.
                        case 0:

                            try {
                                MapNavigator.navigateToAmap(WebPositionActivity.this, 0, 0, null, latitude, longitude, address);
                            } catch (Exception e) {
                                Logger.logException(e);
                                showToast(R.string.tip_your_phone_not_installed_app);
                            }
                            break;

                        case 1:
                            try {
                                MapNavigator.navigateToTencent(WebPositionActivity.this, 0, 0, null, latitude, longitude, address);
                            } catch (Exception e) {
                                Logger.logException(e);
                                showToast(R.string.tip_your_phone_not_installed_app);
                            }

                            break;
                        case 2:
                            try {
                                MapNavigator.navigateToBaidu(WebPositionActivity.this, 0, 0, null, latitude, longitude, address);
                            } catch (Exception e) {
                                Logger.logException(e);
                                showToast(R.string.tip_your_phone_not_installed_app);
                            }
                            break;

                        default:
                            break;
                    }
                });
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Hands the image URL to DownloadIntentService under a file name stamped with the current
         * epoch seconds, e.g. 1234567 ms becomes "parent_share_code_1234.png".
         */
        @JavascriptInterface
        public void saveImage(String shareImg) {
            try {
                long timeSeconds = System.currentTimeMillis() / 1000;
                Intent intent = new Intent(WebPositionActivity.this, DownloadIntentService.class);
                intent.putExtra("url", shareImg);
                intent.putExtra("fileName", "parent_share_code_" + timeSeconds + ".png");
                startService(intent);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Notifies the server, then lets the user pick a target in ShareDialog: 0 saves the image,
         * 1 shares it to a WeChat chat and 2 to WeChat moments; other types do nothing.
         */
        @JavascriptInterface
        public void share(String title, String content, String shareImg) {
            try {
                //调用后台分享接口
                NetServer.getInstance().shareAccount();

                ShareDialog shareDialog = new ShareDialog(ReflectionUtils.getActivity());
                shareDialog.setOnClickShareListener(type -> {
                    // Stored before acting so the Umeng listener can report this platform code
                    // back to the page.
                    SpUtils.putInt(MyApplication.getInstance(), "shareType", type);
                    switch (type) {
                        case 0:
                            FileUtils.saveImageToGallery(WebPositionActivity.this, shareImg);
                            showToastMain(R.string.str_save_success);
                            break;
                        case 1:
                            shareWechat(title, content, shareImg, SHARE_MEDIA.WEIXIN);
                            break;
                        case 2:
                            shareWechat(title, content, shareImg, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        default:
                    }
                });
                shareDialog.show();
            } catch (Exception e) {
                Logger.logException(e);
            }

        }

        /**
         * Same dialog flow as share, with fixed invite-friends texts, but it does not store
         * "shareType", so results report the value left by an earlier call, or 1 if none was
         * stored.
         */
        @JavascriptInterface
        public void shareImage(String shareImg) {
            try {
                Logger.logDebug("XXXXXXXXXX", "img:" + shareImg);

                //调用后台分享接口
                NetServer.getInstance().shareAccount();
                ShareDialog shareDialog = new ShareDialog(ReflectionUtils.getActivity());
                shareDialog.setOnClickShareListener(type -> {
                    switch (type) {
                        case 0:
                            FileUtils.saveImageToGallery(WebPositionActivity.this, shareImg);
                            showToastMain(R.string.str_save_success);
                            break;
                        case 1:
                            shareWechat(getString(R.string.str_invite_friends), getString(R.string.str_invite_friends), shareImg, SHARE_MEDIA.WEIXIN);
                            break;
                        case 2:
                            shareWechat(getString(R.string.str_invite_friends), getString(R.string.str_invite_friends), shareImg, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        default:
                    }
                });
                shareDialog.show();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Opens ShareDailyDataActivity with the image list; a list that is not an ArrayList fails
         * the cast, and the failure is logged without opening anything.
         */
        @JavascriptInterface
        public void shareMoreImgs(String title, String content, List<String> shareImgList, int type) {
            try {
                Logger.logDebug("CCCCCCCC_shareMoreImgs", "title:" + title + ",content:" + content + ",type:" + type);
                Logger.logObject("CCCCCCCC", shareImgList);
                ArrayList<String> list = (ArrayList<String>) shareImgList;
                startActivity(new Intent(WebPositionActivity.this, ShareDailyDataActivity.class)
                        .putExtra("title", title)
                        .putExtra("content", content).putExtra("type", type).putStringArrayListExtra("urls", list));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Like shareMoreImgs but puts no "type" extra, so ShareDailyDataActivity gets only title,
         * content and urls.
         */
        @JavascriptInterface
        public void shareToDouyin(String title, String content, ArrayList<String> shareImgList) {
            try {
                Logger.logDebug("CCCCCCCC_shareToDouyin", "title:" + title + ",content:" + content);
                Logger.logObject("CCCCCCCC", shareImgList);
                startActivity(new Intent(WebPositionActivity.this, ShareDailyDataActivity.class)
                        .putExtra("title", title)
                        .putExtra("content", content).putStringArrayListExtra("urls", shareImgList));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Stores the type, then sends 1 to a WeChat chat, 2 to WeChat moments, 3 to
         * BYTEDANCE_PUBLISH and 4 to XhsShareSdk; other values only notify the server and store
         * the type.
         */
        @JavascriptInterface
        public void shareVideo(String title, String content, String shareImg, int type) {
            try {
                //调用后台分享接口
                NetServer.getInstance().shareAccount();
                SpUtils.putInt(MyApplication.getInstance(), "shareType", type);
                if (type == 1) {
                    shareVideoV(title, content, shareImg, SHARE_MEDIA.WEIXIN);
                }
                if (type == 2) {
                    shareVideoV(title, content, shareImg, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                if (type == 3) {
                    shareVideoV(title, content, shareImg, SHARE_MEDIA.BYTEDANCE_PUBLISH);
                }
                if (type == 4) {
                    shareVideoXiaohongshu(title, content, shareImg);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Link-card variant of shareVideo covering types 1 to 3; for other types it still calls
         * shareAccount and stores the type, but nothing is shared.
         */
        @JavascriptInterface
        public void shareWeb(String title, String content, String imgUrl, String url, int type) {
            try {
                //调用后台分享接口
                NetServer.getInstance().shareAccount();
                SpUtils.putInt(MyApplication.getInstance(), "shareType", type);
                if (type == 1) {
                    shareWebH5(title, content, imgUrl, url, SHARE_MEDIA.WEIXIN);
                }
                if (type == 2) {
                    shareWebH5(title, content, imgUrl, url, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                if (type == 3) {
                    shareWebH5(title, content, imgUrl, url, SHARE_MEDIA.BYTEDANCE_PUBLISH);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Starts a native screen by class name inside this app's package, except that any name
         * containing "MineFamilyActivity" is routed by family state.
         */
        @JavascriptInterface
        public void skipPage(String className) {
            Logger.logDebug("XXXXXXXXX", "className:" + className);

            // A family flock id above 0 means a family already exists and opens the family page; 0
            // or below opens the create page instead.
            if (className.contains("MineFamilyActivity")) {
                boolean createdFamily = MyApplication.getMyApplication().getUserInfo().getFamilyFlockId() > 0;
                if (createdFamily) {
                    startActivity(new Intent(WebPositionActivity.this, MineFamilyActivity.class));
                } else {
                    startActivity(new Intent(WebPositionActivity.this, MineFamilyCreateActivity.class));
                }
                return;
            }
            // An unknown class name makes startActivity throw, which nothing in this method
            // catches.
            startActivity(new Intent().setClassName("com.melromex.phonemanager.parent", className));
        }

        /**
         * Maps the two known keys to the VIP and activation-code screens; any other key is only
         * logged.
         */
        @JavascriptInterface
        public void skipProtogenesisPage(String type) {
            Logger.logDebug("XXXXXXXXX", "type:" + type);
            if ("vipCenter".equals(type)) {
                startActivity(new Intent(WebPositionActivity.this, VipCenterActivity.class));
            }
            if ("activateCodeCenter".equals(type)) {
                startActivity(new Intent(WebPositionActivity.this, MineActivateActivity.class));
            }

        }

        /**
         * Opens the shop page in the shop app when it is installed, otherwise through any VIEW
         * handler for the deep link; if that throws, a web address is opened in a new task
         * instead.
         */
        @JavascriptInterface
        public void toTaobao() {
            try {
                // Installation is checked by package name; the explicit component below only works
                // if that app still has this activity.
                boolean isAppInstalled = AppInstallUtil.isAppInstalled(WebPositionActivity.this, "com.taobao.taobao");//如果已安装淘宝客户端，直接打开店铺页面
                if (isAppInstalled) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(URL);
                        intent.setData(content_url);
                        intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                        startActivity(intent);
                    } catch (Exception e) {
                        // A failure opening the explicit component is printed and not retried, so
                        // no fallback runs for the installed case.
                        e.printStackTrace();
                    }
                } else { //未安装淘宝客户端，使用系统浏览器打开
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(URL);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Reached when the outer steps throw, such as when no handler exists for the deep
                // link.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                //网页
                Uri uri = Uri.parse("https://m.tb.cn/h.UiwTkoo");
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        /**
         * Four-argument variant of share that skips the dialog: the page passes the type directly,
         * with the same 0, 1 and 2 mapping and the same stored "shareType".
         */
        @JavascriptInterface
        public void share(String title, String content, String shareImg, int type) {
            try {
                Logger.logDebug("CCCCCCCC", "title:" + title + ",content:" + content + ",type:" + type);

                //调用后台分享接口
                NetServer.getInstance().shareAccount();
                SpUtils.putInt(MyApplication.getInstance(), "shareType", type);
                switch (type) {
                    case 0:
                        FileUtils.saveImageToGallery(WebPositionActivity.this, shareImg);
                        showToastMain(R.string.str_save_success);
                        break;
                    case 1:
                        shareWechat(title, content, shareImg, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        shareWechat(title, content, shareImg, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    default:
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * JSON variant of shareMoreImgs. Types 4 and 5 register the XhsShareSdk callback or the
         * KwaiOpenAPI listener first, so their results can come back as shareCallback 4 or 5.
         */
        @JavascriptInterface
        public void shareMoreImgs(String title, String content, String shareImgJson, int type) {
            try {
                if (type == 4) {
                    initXhsShareSdk();
                }
                if (type == 5) {
                    initKuaishou();
                }
                Logger.logDebug("CCCCCCCC_shareMoreImgs_s", "title:" + title + ",content:" + content + ",type:" + type);
                Logger.logDebug("CCCCCCCC", shareImgJson);
                // 图片地址以 JSON 数组传入
                ArrayList<String> list = new Gson().fromJson(shareImgJson, new TypeToken<ArrayList<String>>() {}.getType());
                startActivity(new Intent(WebPositionActivity.this, ShareDailyDataActivity.class)
                        .putExtra("title", title)
                        .putExtra("content", content).putExtra("type", type).putStringArrayListExtra("urls", list));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

    /**
     * 点此自定义MyWebViewClient，为了实现js方法
     */
    public class MyWebViewClient extends X5WVJBWebViewClient {

        /**
         * Last URL that passed the checks in shouldOverrideUrlLoading; it starts empty and changes
         * only when a navigation reaches the base class.
         */
        private String lastUrl = "";

        /**
         * The base class binds to this WebView so registerHandler calls made in initView answer
         * its bridge messages.
         */
        public MyWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            Logger.logVerbose("WebviewActivity", "onPageFinished:" + url);
            super.onPageFinished(webview, url);
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            Logger.logVerbose("WebviewActivity", "onPageStarted:" + url);
            super.onPageStarted(webview, url, favicon);
        }

        /**
         * Returning true stops the WebView from loading the URL; every URL that passes the checks
         * is recorded and handed to the bridge base class.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);

            // Any URL carrying login=android is blocked outright.
            if (url.contains("login=android")) {
                return true;
            }

            // The speed-test host is blocked except for its m. subdomain.
            if (url.contains("speedtest.cn") && !url.contains("m.speedtest.cn")) {
                return true;
            }

            // This checks the previous URL, not the new one: once a URL containing this host has
            // loaded, every later navigation is blocked, and lastUrl is never updated again.
            if (lastUrl.contains("ikuai8-wifi.com")) {
                return true;
            }

            lastUrl = url;
            return super.shouldOverrideUrlLoading(webView, url);
        }

    }
}
