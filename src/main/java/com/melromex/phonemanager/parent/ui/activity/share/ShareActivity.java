/*
 * Hosts an X5 WebView that shows the app's H5 pages and gives them native actions through a
 * JavaScript object: Alipay and WeChat payment, sharing through Umeng, the Xiaohongshu SDK and the
 * Kwai SDK, clipboard and city lookups, page jumps and image saving. initView picks the start URL
 * and exposes the object as "android" only for https pages on the app's H5 host, and bridgeFor
 * keeps that rule as the user navigates forward or back. Results go back into the page as calls to
 * global JavaScript functions made with loadUrl("javascript:..."). The chosen share type is stored
 * in SpUtils under "shareType", so SDK callbacks that fire later can report it. EventBus delivers
 * payment, WeChat auth and share, and download events between registration in onCreate and
 * unregistration in onDestroy.
 */
package com.melromex.phonemanager.parent.ui.activity.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.openapi.IKwaiAPIEventListener;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PayEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.service.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ShareDialog;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebBackForwardList;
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
import java.util.Map;

import app.util.AppInstallUtil;
import app.util.BrandUtils;
import app.util.DensityUtils;
import app.util.FileUtils;
import app.util.LoginHelper;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.DownloadEvent;
import app.event.PayResultEvent;
import event.WechatAuthEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * Activity that owns the WebView, its bridge client and the SDK callbacks. Every result reported
 * to the page passes through the WebView created in initView, so the callbacks assume initView has
 * run.
 */
public class ShareActivity extends BaseActivity {


    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Null until initKuaishou copies the application's instance here.
     */
    public KwaiOpenAPI mKwaiOpenAPI;
    public WebView webView;
    /**
     * Set by JS.saveImage and read by downloadImgEvent when a finished DownloadEvent arrives. Only
     * the latest name is held, so the file opened is the one named by the most recent saveImage
     * call.
     */
    private String fileName;
    /**
     * getStringExtra returns null when the "from" extra is absent, so after onCreate this can be
     * null rather than the empty default.
     */
    private String fromAction = "";

    /**
     * Created in initView. The getUserInfo and getToken handlers are registered on it.
     */
    private MyWebViewClient mMyWebViewClient;//web基础类


    /**
     * Bound to the main looper, so handleMessage runs on the UI thread even though payAli posts
     * from a worker thread. Message.toString() includes the text of obj, the Alipay result map, so
     * the test searches that text. If the text contains "Success", the page is told and a success
     * toast is shown. Any other text shows the failure toast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String resultString = msg.toString();
            if (resultString.contains("Success")) {
                rechargeSuccessCallback();
                showToast(R.string.status_recharge_success);
            } else {
                if (resultString.contains("6001")) {
                    showToast(R.string.status_recharge_failed);
                } else {
                    showToast(R.string.status_recharge_failed);
                }
            }
        }
    };
    /**
     * Reports to the page as share type 4. Success sends "success", and every error is reported as
     * "cancel". initXhsShareSdk installs this callback before each Xiaohongshu share.
     */
    private XhsShareCallback callback = new XhsShareCallback() {
        @Override
        public void onError(@NonNull String sessionId, int errorCode, @NonNull String errorMessage, @Nullable Throwable throwable) {
            Logger.logWarn("xhs", "onError: 分享失败!!" + "sessionId:" + sessionId
                    + ",errorCode:" + errorCode + ",errorMessage:" + errorMessage + ",throwable:" + throwable);
            // Only these two error codes rerun the application's Xiaohongshu setup before the page
            // is notified.
            if (errorCode == -10000007 || errorCode == -20100008) {
                MyApplication.getMyApplication().initXhs();
            }
            shareCallback(4, "cancel");
        }

        @Override
        public void onSuccess(String sessionId) {
            Logger.logWarn("xhs", sessionId + ",onSuccess: 分享成功！！！");
            shareCallback(4, "success");
        }

    };
    /**
     * Guards initKuaishou so the Kwai listener is added at most once per activity instance. A
     * second add would report each result twice.
     */
    private boolean isInitShare = false;

    /**
     * Takes the Kwai API from the application and, if it is still null, runs the application's
     * Kwai setup and reads the field again. The listener maps the SDK result to shareCallback with
     * type 5.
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
            public void onRespResult(@NonNull BaseResp baseResp) {
                Log.i("mKwaiOpenAPI", "errorCode:" + baseResp.errorCode + "errorMsg:" + baseResp.errorMsg + "platform:" + baseResp.platform + "sessionId:" + baseResp.sessionId + "transaction:" + baseResp.transaction);
                // Only errorCode 1 counts as success. For example, a response with errorCode 1
                // sends shareCallback('5','success'), and any other code sends '5','cancel'.
                if (baseResp.errorCode == 1) {
                    shareCallback(5, "success");
                } else {
                    shareCallback(5, "cancel");
                }
            }
        });
    }

    /**
     * The two location permissions that initPermissions requests when they are not yet granted.
     */
    private final String[] permisions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Replaces the SDK-wide static callback with this activity's callback. It is called just
     * before each type-4 share, so the current instance receives the result.
     */
    private void initXhsShareSdk() {
        XhsShareSdk.setShareCallback(callback);
    }

    /**
     * Order matters here. setContentView must come before setRootViewFitsSystemWindows and
     * initView, because both look up views by id. Any exception is logged, and the remaining steps
     * after it are skipped, leaving the activity partly set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.fragment_share);
            // Registered here and unregistered in onDestroy. The @Subscribe methods below only
            // receive events between those two calls.
            EventBus.getDefault().register(this);
            setRootViewFitsSystemWindows(ShareActivity.this);//沉浸式
            initView();
            // Read after initView, so the URL choice in initView does not depend on it.
            fromAction = getIntent().getStringExtra("from");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate. Without it, EventBus would keep delivering
        // events to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pads the root LinearLayout with the status bar height at the top and the navigation bar
     * height at the bottom, and keeps its left and right padding. The layout must contain a
     * LinearLayout with id content, otherwise this throws.
     */
    @Override
    public void setRootViewFitsSystemWindows(Activity act) {
        LinearLayout content = act.findViewById(R.id.content);
        content.setPadding(content.getPaddingLeft(), DensityUtils.getStatusBarHeight(this),
                content.getPaddingRight(), DensityUtils.getNavigationBarHeight(act));
    }

    /**
     * Collects only the location permissions not yet granted and requests them with request code
     * 100. When both are granted, nothing is requested.
     */
    private void initPermissions() {
        try {
            List<String> permissionList = new ArrayList<>();
            for (String s : permisions) {
                if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(s);
                }
            }
            // An empty list means no permission dialog at all.
            if (permissionList.size() > 0) {
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), 100);
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 初始化组件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Configures the WebView, chooses and loads the start URL, then attaches the bridge client
        // and its handlers. An exception at any step is logged at debug level, and the steps after
        // it are skipped.
        try {
            webView = (WebView) findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings(); // 获取WebSettings
            // Makes the scrollbar draw over the content instead of taking layout width.
            webView.setVerticalScrollbarOverlay(true);
            // 设置缓存方式：不使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 设置webview充满手机屏幕
            webSettings.setUseWideViewPort(true);
            // Used together with wide viewport, so a page wider than the screen starts zoomed out
            // to fit.
            webSettings.setLoadWithOverviewMode(true);
            // 关闭应用程序缓存
            webSettings.setAppCacheEnabled(false);
            // Zoom controls are enabled here, but setSupportZoom(false) below turns zooming off
            // for the WebView.
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDatabaseEnabled(false);
            // 不支持缩放
            webSettings.setSupportZoom(false);
            // Required both for the pages' own scripts and for the "javascript:" URLs that the
            // callback methods load.
            webSettings.setJavaScriptEnabled(true);
            // 启用localStorage
            webSettings.setDomStorageEnabled(true);

            // 设置编码格式
            webSettings.setDefaultTextEncodingName("UTF-8");
            //首先检查当前页面是否需要调转的html文件 还是url链接的页面
            String url = getIntent().getStringExtra("url");
            // Start URL rules with examples. With no "url" extra, the lottery index on the H5 host
            // is used. If a "toJudgePage" extra such as "/x" is present, the URL becomes the host
            // plus "/x". Otherwise, the boolean extra "take-money" selects the take-money page. A
            // given "url" of "/vip" becomes the host plus "/vip".
            if (TextUtils.isEmpty(url)) {
                //加载界面
                url = "https://h5.parent-app.example/lottery/index";
                // A non-empty "toJudgePage" wins over "take-money" when both extras are present.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("toJudgePage"))) {
                    url = "https://h5.parent-app.example" + getIntent().getStringExtra("toJudgePage");
                } else if (getIntent().getBooleanExtra("take-money", false)) {
                    url = "https://h5.parent-app.example/take-money";
                }
            } else {
                // Any value starting with "http", which includes "https", is used unchanged. Every
                // other value is treated as a path on the H5 host.
                if (!url.startsWith("http")) {
                    url = "https://h5.parent-app.example" + url;
                }
            }
            // The bridge object and the stored token are only given to the app's own H5 pages. The
            // time parameter makes each loaded URL distinct. For example, token "t" gives
            // url?token=t&time= followed by the current millisecond count.
            if (isAppH5Page(url)) {
                // 添加js调用方法
                webView.addJavascriptInterface(new JS(), "android");
                // 拼接token参数
                webView.loadUrl(url + "?token=" + SpUtils.get("Token", "") + "&time=" + System.currentTimeMillis());
            } else {
                // Outside pages load without the token and without the "android" object.
                webView.loadUrl(url);
            }
            // 设置WebViewClient和WebChromeClient
            mMyWebViewClient = new MyWebViewClient(webView);
            // MyWebViewClient filters navigation and calls bridgeFor before each http(s) load, so
            // the bridge follows the page being shown.
            webView.setWebViewClient(mMyWebViewClient);
            // This chrome client only logs alerts. The parent class still handles the dialog
            // itself.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                    Logger.logVerbose("WebviewActivity", "onJsAlert:" + url);
                    return super.onJsAlert(webView, url, message, jsResult);
                }
            });
            // Bridge handler named getUserInfo. It logs the payload and always answers the page
            // with an empty string.
            mMyWebViewClient.registerHandler("getUserInfo", new X5WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object o, X5WVJBWebViewClient.WVJBResponseCallback wvjbResponseCallback) {
                    try {
                        Logger.logDebug(TAG, "getUserInfo called:" + o);
                        wvjbResponseCallback.callback("");
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });
            // Same as getUserInfo: a page calling getToken always receives an empty string.
            mMyWebViewClient.registerHandler("getToken", new X5WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object o, X5WVJBWebViewClient.WVJBResponseCallback wvjbResponseCallback) {
                    try {
                        Logger.logDebug(TAG, "getToken called:" + o);
                        wvjbResponseCallback.callback("");
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            // Only the message is logged, at debug level, so a failure here leaves just a one-line
            // trace.
            Logger.logDebug(TAG, e.getMessage());
        }
    }


    /**
     * True only when the scheme is https and the host equals the app's H5 host, ignoring case. An
     * http URL or a different subdomain gives false. A URL with no scheme has a null scheme, and
     * equalsIgnoreCase(null) returns false.
     */
    private boolean isAppH5Page(String url) {
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "h5.parent-app.example".equalsIgnoreCase(uri.getHost());
    }

    // 下一个页面是本应用的网页时才提供js调用方法
    private void bridgeFor(String url) {
        // Adds the "android" object for the app's pages and removes it for all others. It is
        // called before a navigation so the next page gets the right exposure.
        if (isAppH5Page(url)) {
            webView.addJavascriptInterface(new JS(), "android");
        } else {
            webView.removeJavascriptInterface("android");
        }
    }

    // 提供给JS调用的原生方法
    public class JS {
        /**
         * Shop deep link that toTaobao opens, both through the installed shop app and through any
         * handler of the link.
         */
        private String URL = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=283780281";

        /**
         * 原生绑定微信
         */
        @JavascriptInterface
        public void bindWechat() {
            // Sets this activity on LoginHelper, then starts the WeChat login. The auth code comes
            // back as a WechatAuthEvent, which wechatLoginEvent passes to toBindWechat.
            LoginHelper.setActivity(ShareActivity.this);
            LoginHelper.startWechatLogin();
        }

        /**
         * 原生关闭界面
         */
        @JavascriptInterface
        public void closePage() {
            // Finishes the whole activity, not just the current web page.
            ShareActivity.this.finish();
        }

        /**
         * 获取应用版本
         */
        @JavascriptInterface
        public String getAppVersion() {
            // Returns a fixed string literal, not the version read from the package manager.
            return "5.0.7";
        }

        /**
         * 获取机型品牌
         */
        @JavascriptInterface
        public String getBrand() {
            return android.os.Build.BRAND;
        }

        /**
         * 获取城市
         */
        @JavascriptInterface
        public String getCity() {
            // Returns the stored city when there is one. When it is empty, the method always
            // returns "" at once and starts getting permission for a later call. The permission
            // step shows a dialog when fine location is missing, or calls initPermissions directly
            // when it is granted.
            String city = SpUtils.getString("cityNow");
            if (TextUtils.isEmpty(city)) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog dialog = new CommonDialog(ShareActivity.this);
                    dialog.setMessage(getString(R.string.tip_please_enable_location_permission_first));
                    dialog.setMsgGravity(Gravity.LEFT);
                    // Only the open button does anything. It runs initPermissions, which requests
                    // whichever location permissions are still missing. The other button has a
                    // null action.
                    dialog.setDoubleButton(getString(R.string.action_open), () -> {
                        initPermissions();
                    }, getString(R.string.action_temp_not_open), null);
                    dialog.show();
                    return "";
                } else {
                    // Fine location is already granted here, so initPermissions can only ask for
                    // coarse location, if that is missing.
                    initPermissions();
                }
                return "";
            }
            // Reads the same key again instead of returning the city value already fetched.
            return SpUtils.getString("cityNow");
        }

        /**
         * 获取设备型号
         */
        @JavascriptInterface
        public String getModel() {
            return android.os.Build.MODEL;
        }

        /**
         * 获取剪切板内容
         */
        @JavascriptInterface
        public String getShearPlateText() {
            // Returns the text of the first clip item only. It returns "" when there is no clip,
            // no items, or the item has no text, as with a URI-only clip.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            boolean hasPrimaryClip = clipboard.hasPrimaryClip();
            if (hasPrimaryClip) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence text = clipData.getItemAt(0).getText();//拿到的剪贴板值
                    if (text != null) {
                        return text.toString();
                    }
                }
            }
            return "";
        }

        @JavascriptInterface
        public void openBrowserH5(String url) {
            // Hands the URL to whichever app handles ACTION_VIEW for it. No check is made here on
            // the scheme or the host.
            Logger.logDebug("XXXXXXXXX", "url:" + url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            //Url 就是你要打开的网址
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        /**
         * 邀请好友赚取会员
         */
        @JavascriptInterface
        public void inviteFriendsToEarnVip(String title, String content, String url) {
            // LoginHelper gets this activity before building the invite share.
            LoginHelper.setActivity(ShareActivity.this);
            LoginHelper.shareInvite(ShareActivity.this, title, content, url);
        }

        /**
         * 原生打开应用市场
         */
        @JavascriptInterface
        public void openAppMarket() {
            // On Huawei devices it opens CommentGuideActivity and reports nothing. On every other
            // brand it opens the market and reports "evaluate" success right away, without waiting
            // for the user to return.
            if (BrandUtils.isHuawei()) {
                startActivity(new Intent(ShareActivity.this, CommentGuideActivity.class));
            } else {
                // Passes the activity returned by ReflectionUtils.getActivity(), which is not
                // necessarily this instance.
                AppInstallUtil.openAppMarket(ReflectionUtils.getActivity());
                rewardCallBack("evaluate", "success");
            }
        }

        /**
         * 支付宝支付
         */
        @JavascriptInterface
        public void payAli(final String orderInfo) {
            // PayTask.payV2 blocks until payment ends, so it runs on a new thread. The result map
            // travels to mHandler on the main thread as msg.obj. The handler reads the map's text
            // and does not look at what (100).
            try {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ShareActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } catch (Exception e) {
                Logger.logException(e);
            }

        }

        /**
         * 微信支付
         */
        @JavascriptInterface
        public void payWechat(String value) {
            try {
                Gson gson = new Gson();
                // The JSON must map onto PayEntity. Malformed JSON, or a null entity from a "null"
                // string, ends in the catch below and only logs.
                PayEntity entity = gson.fromJson(value, PayEntity.class);
                // The API is created with the appid taken from the order, and isWXAppInstalled
                // gates the whole request.
                IWXAPI api = WXAPIFactory.createWXAPI(ShareActivity.this, entity.getAppid());
                if (api.isWXAppInstalled()) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = entity.getAppid();
                    request.partnerId = entity.getPartnerid();
                    request.prepayId = entity.getPrepayid();
                    // The package value is a fixed literal. All other PayReq fields come from the
                    // order JSON.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = entity.getNoncestr();
                    request.timeStamp = entity.getTimestamp();
                    // Turns the literal six-character escape backslash-u003d, as Gson writes '=',
                    // back into '='. For example, the text abc followed by that escape becomes
                    // "abc=".
                    request.sign = entity.getSign().replace("\\u003d", "=");
                    api.sendReq(request);
                } else {
                    showToastbg(R.string.tip_wechat_not_installed_cannot_pay);
                }

            } catch (Exception e) {
                Logger.logException(e);
            }
        }


        /**
         * 保存图片
         */
        @JavascriptInterface
        public void saveImage(String img) {
            try {
                // Seconds, not milliseconds, go into the name. A time of 1234 gives
                // "parent_share_code_1234.png", so two saves in the same second share a name.
                long time = System.currentTimeMillis() / 1000;
                Intent intent = new Intent(ShareActivity.this, DownloadIntentService.class);
                intent.putExtra("url", img);
                // Kept in the field so that downloadImgEvent can open this file when the service
                // reports "finish".
                fileName = "parent_share_code_" + time + ".png";
                intent.putExtra("fileName", fileName);
                startService(intent);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        @JavascriptInterface
        public void share(String title, String content, String img) {
            try {
                // Calls NetServer.shareAccount() before showing the picker. The dialog choice
                // decides the action: 0 saves the image locally, 1 shares to a WeChat chat, and 2
                // shares to WeChat Moments.
                NetServer.getInstance().shareAccount();
                ShareDialog dialog = new ShareDialog(ReflectionUtils.getActivity());
                dialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onclick(int type) {
                        // Stored before dispatching, because the share callbacks read "shareType"
                        // later and send it back to the page. Choices other than 0 to 2 are stored
                        // but do nothing.
                        SpUtils.put(MyApplication.getInstance(), "shareType", type);
                        switch (type) {
                            case 0://保存到本地
                                FileUtils.saveImage(ShareActivity.this, img);
                                showToastMain(R.string.str_save_success);
                                break;
                            case 1://微信
                                shareWechat(title, content, img, SHARE_MEDIA.WEIXIN);
                                break;
                            case 2://微信朋友圈
                                shareWechat(title, content, img, SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * 分享图片
         */
        @JavascriptInterface
        public void shareImage(String img) {
            // Works like the three-argument share, but never stores "shareType". SDK callbacks
            // therefore report whatever type was stored last, or 1 if none was stored. The invite
            // string is used as both title and text.
            try {
                Logger.logDebug("XXXXXXXXXX", "img:" + img);
                NetServer.getInstance().shareAccount();
                ShareDialog dialog = new ShareDialog(ReflectionUtils.getActivity());
                dialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onclick(int type) {
                        switch (type) {
                            case 0://保存到本地
                                FileUtils.saveImage(ShareActivity.this, img);
                                showToastMain(R.string.str_save_success);
                                break;
                            case 1://微信
                                shareWechat(getString(R.string.str_invite_friends), getString(R.string.str_invite_friends), img, SHARE_MEDIA.WEIXIN);
                                break;
                            case 2://微信朋友圈
                                shareWechat(getString(R.string.str_invite_friends), getString(R.string.str_invite_friends), img, SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * 分享对标视频或者其他视频
         */
        @JavascriptInterface
        public void shareVideo(String title, String content, String share_video, int type) {
            // Types 1 and 2 share to WeChat chat and Moments through Umeng, and type 3 uses
            // Umeng's publish platform. Type 4 goes to Xiaohongshu, whose callback always reports
            // type 4. Any other type only stores the value and calls shareAccount.
            try {
                NetServer.getInstance().shareAccount();
                SpUtils.put(MyApplication.getInstance(), "shareType", type);
                if (type == 1) {
                    shareVideoV(title, content, share_video, SHARE_MEDIA.WEIXIN);
                }
                if (type == 2) {
                    shareVideoV(title, content, share_video, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                if (type == 3) {
                    shareVideoV(title, content, share_video, SHARE_MEDIA.BYTEDANCE_PUBLISH);
                }
                if (type == 4) {
                    // The callback must be installed before shareNote, so this instance receives
                    // the Xiaohongshu result.
                    initXhsShareSdk();
                    shareVideoXiaohongshu(title, content, share_video);
                }

            } catch (Exception e) {
                Logger.logException(e);
            }

        }

        /**
         * 分享网页
         */
        @JavascriptInterface
        public void shareWeb(String title, String content, String share_img, String share_jump_url, int type) {
            // Same type mapping as shareVideo for types 1 to 3. There is no type-4 branch, so
            // Xiaohongshu web shares do nothing beyond storing the type.
            try {
                NetServer.getInstance().shareAccount();
                SpUtils.put(MyApplication.getInstance(), "shareType", type);
                if (type == 1) {
                    shareWebH5(title, content, share_img, share_jump_url, SHARE_MEDIA.WEIXIN);
                }
                if (type == 2) {
                    shareWebH5(title, content, share_img, share_jump_url, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                if (type == 3) {
                    shareWebH5(title, content, share_img, share_jump_url, SHARE_MEDIA.BYTEDANCE_PUBLISH);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * 跳转页面
         */
        @JavascriptInterface
        public void skipPage(String className) {
            Logger.logDebug("XXXXXXXXX", "className:" + className);
            // A name containing "MineFamilyActivity" is routed by membership. familyFlockId > 0
            // opens the family page, and 0 or below opens family creation. Every other string is
            // used as a full class name inside the app's package.
            if (className.contains("MineFamilyActivity")) {
                long familyFlockId = MyApplication.getMyApplication().getUserInfo().getFamilyFlockId();
                if (familyFlockId > 0) {
                    startActivity(new Intent(ShareActivity.this, MineFamilyActivity.class));
                } else {
                    startActivity(new Intent(ShareActivity.this, MineFamilyCreateActivity.class));
                }
            } else {
                startActivity(new Intent().setClassName("com.melromex.phonemanager.parent", className));
            }

        }

        /**
         * 跳转页面原生
         */
        @JavascriptInterface
        public void skipProtogenesisPage(String className) {
            Logger.logDebug("XXXXXXXXX", "type:" + className);
            // Only the two exact keys "vipCenter" and "activateCodeCenter" open a page. Any other
            // string, including null, is ignored.
            if ("vipCenter".equals(className)) {
                startActivity(new Intent(ShareActivity.this, VipCenterActivity.class));
            }
            if ("activateCodeCenter".equals(className)) {
                startActivity(new Intent(ShareActivity.this, MineActivateActivity.class));
            }

        }

        /**
         * 跳转淘宝
         */
        @JavascriptInterface
        public void toTaobao() {
            // Three paths. If the shop app's package is installed, the deep link is sent to its
            // explicit shop activity, and a failure there is only printed. If the app is missing,
            // the link goes to any ACTION_VIEW handler. If that throws, the outer catch opens a
            // fixed web link as a new task.
            try {
                if (AppInstallUtil.isAppInstalled(ShareActivity.this, "com.taobao.taobao")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(URL));
                        intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(URL));
                    startActivity(intent);
                }
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://m.tb.cn/h.UiwTkoo"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        /**
         * 单张图片分享，app端选择分享
         */
        @JavascriptInterface
        public void share(String title, String content, String img, int type) {
            // Shares directly with the given type and no picker. Type 0 saves, 1 goes to a WeChat
            // chat, 2 to WeChat Moments, and other values only store "shareType".
            try {
                Logger.logDebug("CCCCCCCC", "title:" + title + ",content:" + content + ",type:" + type);
                NetServer.getInstance().shareAccount();
                SpUtils.put(MyApplication.getInstance(), "shareType", type);
                switch (type) {
                    case 0://保存到本地
                        FileUtils.saveImage(ShareActivity.this, img);
                        showToastMain(R.string.str_save_success);
                        break;
                    case 1://微信
                        shareWechat(title, content, img, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2://微信朋友圈
                        shareWechat(title, content, img, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                Logger.logException(e);
            }

        }

        @JavascriptInterface
        public void shareMoreImgs(String title, String content, List<String> urls, int type) {
            try {
                Logger.logDebug("CCCCCCCC_shareMoreImgs", "title:" + title + ",content:" + content + ",type:" + type);
                Logger.logObject("CCCCCCCC", urls);
                // The cast requires the runtime list to be an ArrayList. Any other List type
                // throws ClassCastException, which is logged, and nothing opens.
                startActivity(new Intent(ShareActivity.this, ShareDailyDataActivity.class).putExtra("title", title)
                        .putExtra("content", content).putExtra("type", type).putStringArrayListExtra("urls", (ArrayList<String>) urls));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        @JavascriptInterface
        public void shareMoreImgs(String title, String content, String urls, int type) {
            try {
                // Types 4 and 5 install the Xiaohongshu callback or the Kwai listener here, so
                // that results those SDKs report go to this activity's page through shareCallback.
                if (type == 4) {
                    initXhsShareSdk();
                }
                if (type == 5) {
                    initKuaishou();
                }
                Logger.logDebug("CCCCCCCC_shareMoreImgs_s", "title:" + title + ",content:" + content + ",type:" + type);
                Logger.logDebug("CCCCCCCC", urls);
                Gson gson = new Gson();
                // Parses a JSON array string, so ["a","b"] becomes a list of two URLs. A string of
                // "null" gives a null list, and the extra is then null.
                List<String> urlList = gson.fromJson(urls, new TypeToken<ArrayList<String>>() {
                }.getType());
                startActivity(new Intent(ShareActivity.this, ShareDailyDataActivity.class).putExtra("title", title)
                        .putExtra("content", content).putExtra("type", type).putStringArrayListExtra("urls", (ArrayList<String>) urlList));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        @JavascriptInterface
        public void shareToDouyin(String title, String content, ArrayList<String> urls) {
            try {
                Logger.logDebug("CCCCCCCC_shareToDouyin", "title:" + title + ",content:" + content);
                Logger.logObject("CCCCCCCC", urls);
                // Unlike the shareMoreImgs variants, no "type" extra is added.
                startActivity(new Intent(ShareActivity.this, ShareDailyDataActivity.class).putExtra("title", title)
                        .putExtra("content", content).putStringArrayListExtra("urls", urls));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

    /**
     * Posts to the WebView's queue so that loadUrl runs on its thread no matter which thread makes
     * the call.
     */
    private void rechargeSuccessCallback() {
        webView.post(() -> {
            webView.loadUrl("javascript:rechargeSuccessCallback()");
        });
    }

    /**
     * 任务完成回调
     */
    private void rewardCallBack(String type, String status) {
        Logger.logDebug("XXXXXXXXXX", "type:" + type + ",status:" + status);
        webView.post(() -> {
            // Both values are inserted inside single quotes, so ("evaluate","success") runs
            // rewardCallBack('evaluate','success').
            webView.loadUrl("javascript:rewardCallBack('" + type + "','" + status + "')");
        });
    }

    /**
     * 分享回调
     */
    private void shareCallback(int type, String status) {
        Logger.logDebug("XXXXXXXXXX", "type:" + type + ",status:" + status);
        webView.post(() -> {
            // The int is quoted too, so the page receives strings. For example, (4,"success") runs
            // shareCallback('4','success').
            webView.loadUrl("javascript:shareCallback('" + type + "','" + status + "')");
        });
    }

    /**
     * 分享网页H5
     *
     * @param title             标题
     * @param content           描述
     * @param share_img         缩略图，网络地址或base64数据
     * @param share_jump_url    网页地址
     * @param umshareMediaType  分享平台
     */
    private void shareWebH5(String title, String content, String share_img, String share_jump_url, SHARE_MEDIA umshareMediaType) {
        //创建网页分享对象
        UMWeb web = new UMWeb(share_jump_url);
        //网页标题
        web.setTitle(title);
        //网页描述
        web.setDescription(content);
        //设置分享图片
        if (!TextUtils.isEmpty(share_img)) {
            // An http(s) thumbnail is loaded by URL. Any other non-empty value is treated as a
            // data URI, and only the part after the first comma is Base64-decoded. For example,
            // "data:image/png;base64,AAAA" decodes "AAAA".
            if (share_img.startsWith("http")) {
                web.setThumb(new UMImage(this, share_img));
            } else {
                String base64_data[] = share_img.split(",");
                // A value without a comma yields no thumbnail, and the web share still proceeds.
                if (base64_data.length > 1) {
                    //获得base64去掉前部完整数据
                    byte[] decodedString = Base64.decode(base64_data[1], Base64.DEFAULT);
                    web.setThumb(new UMImage(ShareActivity.this, decodedString));
                }
            }
        }
        // Each listener method reads "shareType" when it fires, not when the share starts. The
        // default is 1 if nothing has been stored.
        new ShareAction(this).setPlatform(umshareMediaType).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.logDebug("UMShareListener", "onStart:" + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                shareCallback((int) SpUtils.get("shareType", 1), "success");
                Logger.logDebug("UMShareListener", "onResult:" + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Logger.logDebug("UMShareListener", "onError:" + share_media);
                shareCallback((int) SpUtils.get("shareType", 1), "error");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.logDebug("UMShareListener", "onCancel:" + share_media);
                shareCallback((int) SpUtils.get("shareType", 1), "cancel");
            }
        }).withText(content).withMedia(web).share();
    }

    /**
     * Shares a video by URL through Umeng. Results go back through the same "shareType"-based
     * listener used for web shares.
     */
    private void shareVideoV(String title, String content, String share_video, SHARE_MEDIA umshareMediaType) {
        UMVideo video = new UMVideo(share_video);
        //视频的标题
        video.setTitle(title);
        // 视频的描述
        video.setDescription(content);
        new ShareAction(this).setPlatform(umshareMediaType).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.logDebug("UMShareListener", "onStart:" + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                shareCallback((int) SpUtils.get("shareType", 1), "success");
                Logger.logDebug("UMShareListener", "onResult:" + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Logger.logDebug("UMShareListener", "onError:" + share_media);
                shareCallback((int) SpUtils.get("shareType", 1), "error");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.logDebug("UMShareListener", "onCancel:" + share_media);
                shareCallback((int) SpUtils.get("shareType", 1), "cancel");
            }
        }).withText(content).withMedia(video).share();
    }

    /**
     * Builds a Xiaohongshu note with a video taken from the URL. Its result goes to the static
     * callback, which the caller installs first with initXhsShareSdk.
     */
    private void shareVideoXiaohongshu(String title, String content, String share_video) {
        XhsNote xhsNote = new XhsNote();
        xhsNote.setTitle(title);
        xhsNote.setContent(content);
        // 添加视频资源
        XhsVideoResourceBean xhsVideoResourceBean = XhsVideoResourceBean.fromUrl(share_video);
        XhsVideoInfo xhsVideoInfo = new XhsVideoInfo(xhsVideoResourceBean);
        xhsNote.setVideoInfo(xhsVideoInfo);
        XhsShareSdk.shareNote(this, xhsNote);
    }

    /**
     * 分享base64图片
     *
     * @param title            标题
     * @param content          描述
     * @param img              base64图片数据
     * @param umshareMediaType 分享平台
     */
    private void shareWechat(String title, String content, String img, SHARE_MEDIA umshareMediaType) {
        // Expects a data URI. An image string with no comma returns early, so no share happens and
        // the page receives no callback.
        Logger.logDebug("XXXXXXXXXX", "title:" + title + ",content:" + content + ",img:");
        String base64_data[] = img.split(",");
        // Guards the index below. With only one part, base64_data[1] would not exist.
        if (base64_data.length <= 1) {
            return;
        }
        //获得base64去掉前部完整数据
        byte[] decodedString = Base64.decode(base64_data[1], Base64.DEFAULT);
        //图片转换
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        // The bitmap comes from BitmapFactory.decodeByteArray, which returns null when the bytes
        // are not a decodable image.
        UMImage image = new UMImage(this, decodedByte);//图片
        image.setTitle(title);
        //设置Description
        image.setDescription(content);

        new ShareAction(this).setPlatform(umshareMediaType).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.logDebug("UMShareListener", "onStart:" + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                shareCallback((int) SpUtils.get("shareType", 1), "success");
                Logger.logDebug("UMShareListener", "onResult:" + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Logger.logDebug("UMShareListener", "onError:" + share_media);
                shareCallback((int) SpUtils.get("shareType", 1), "error");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.logDebug("UMShareListener", "onCancel:" + share_media);
                shareCallback((int) SpUtils.get("shareType", 1), "cancel");
            }
        }).withText(content).withMedia(image).share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Umeng needs the activity result to finish shares that return through another app's
        // activity.
        super.onActivityResult(requestCode, resultCode, data);
        // 分享结果交给友盟处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayResultEvent event) {
        // The code "0" is success and tells the page through rechargeSuccessCallback. "-2" means
        // the user cancelled. Every other code, including null, is reported as an unknown error.
        switch (event.resultCode) {
            case "0":
                rechargeSuccessCallback();
                showToast(R.string.status_recharge_success);
                break;
            case "-2":
                showToast(R.string.status_payment_cancelled);
                break;
            default:
                showToast(R.string.tip_payment_unknown_error);
                break;
        }
    }

    //原生绑定回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent event) {
        // Events without an auth code are ignored here. onShareBack handles the share-response
        // part of the same event type.
        if (TextUtils.isEmpty(event.code)) {
            return;
        }
        toBindWechat(event.code);
    }

    //微信分享监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareBack(WechatAuthEvent event) {
        // Both this method and wechatLoginEvent subscribe to WechatAuthEvent, so every such event
        // reaches both. An event with no resp is ignored here.
        com.tencent.mm.opensdk.modelbase.BaseResp baseResp = event.resp;
        Logger.logObject("XXXXXXXXXX", baseResp);
        if (baseResp != null) {
            Logger.logDebug("XXXXXXXXXX2", "baseResp.errCode:" + baseResp.errCode);
            // OK maps to "success", user cancel maps to "cancel", and every other error code maps
            // to "error". Each uses the stored "shareType".
            switch (baseResp.errCode) {
                case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK:
                    shareCallback((int) SpUtils.get("shareType", 1), "success");
                    break;
                case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL:
                    shareCallback((int) SpUtils.get("shareType", 1), "cancel");
                    break;
                default:
                    shareCallback((int) SpUtils.get("shareType", 1), "error");
                    break;
            }
        }
    }

    //下载完成后打开文件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadImgEvent(DownloadEvent event) {
        // Opens the file named by the most recent saveImage once its download reports "finish".
        // Other statuses are ignored.
        if (event.status.equals("finish")) {
            FileUtils.openFile(ShareActivity.this, fileName, 1);
        }
    }

    private void toBindWechat(String code) {
        try {
            // Sends the auth code to the server. RxLife ties the subscription to this activity's
            // lifecycle, and observeOn delivers results on the main thread.
            NetServer.getInstance().bindWechat(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        try {
                            // A successful server reply tells the page status 1.
                            bindWechatCallback(1);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            // A failed reply tells the page status 0. A ParseException shows its
                            // own message, and any other failure shows the generic network
                            // message.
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

    @SuppressLint("SetJavaScriptEnabled")
    public void bindWechatCallback(int status) {
        // Calls loadUrl directly without posting, so it must be called on the UI thread, as
        // toBindWechat's main-thread observer does.
        webView.loadUrl("javascript:bindWechatCallback('" + status + "')");
    }

    public void webBackHomePage() {
        if (webView != null) {
            // Steps back one entry at a time until the history is empty, leaving the first loaded
            // page shown.
            while (webView.canGoBack()) {//返回上一页面
                webView.goBack();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates within the WebView when possible, and otherwise finishes the activity.
        // super.onKeyDown is never called and false is returned for every key, so the activity's
        // default key handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断webView是否能返回上个页面
            if (webView.canGoBack()) {
                WebBackForwardList history = webView.copyBackForwardList();
                // canGoBack guarantees an entry at the current index minus one. Its URL decides
                // the bridge exposure before the page loads.
                bridgeFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                webView.goBack();// 返回上一个页面
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a market rating at most once. The "evaluate" flag defaults to true, and
        // "evaluateTime" is read in milliseconds with a default of 0.
        boolean isEvaluate = (boolean) SpUtils.getWithContext(this, "evaluate", true);
        if (isEvaluate) {
            long evaluateTime = (long) SpUtils.get("evaluateTime", (long) 0);
            long nowTime = System.currentTimeMillis();
            // Nothing happens within 10 s of evaluateTime, and the flag stays set. After that, the
            // flag is cleared. The reward is sent only if at most 300000 ms (5 min) have passed.
            // For example, 60000 ms elapsed clears the flag and rewards, while 400000 ms elapsed
            // only clears it.
            if (nowTime - evaluateTime >= 10000) {
                SpUtils.putWithContext(this, "evaluate", false);
                if (nowTime - evaluateTime <= 300000) {
                    rewardCallBack("evaluate", "success");
                }
            }
        }
    }

    /**
     * Bridge client that logs page events and filters URL loads before handing them to the bridge
     * base class.
     */
    public class MyWebViewClient extends X5WVJBWebViewClient {
        /**
         * Updated only when a URL passes every check above it. Once it holds a URL matching the
         * third check, every later load is blocked.
         */
        private String lastUrl = "";

        public MyWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "onPageFinished:" + url);
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.logVerbose("WebviewActivity", "onPageStarted:" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);
            // Returning true stops the WebView from loading. A URL containing "login=android" is
            // swallowed here.
            if (url.contains("login=android")) {
                return true;
            }
            // Blocks URLs containing the first host string, unless they contain its
            // mobile-subdomain form.
            if (url.contains("speedtest.cn") && !url.contains("m.speedtest.cn")) {
                return true;
            }
            if (lastUrl.contains("ikuai8-wifi.com")) {
                return true;
            }
            // Only http(s) URLs update the bridge. Custom schemes leave the current exposure as it
            // is.
            if (url.startsWith("http")) {
                bridgeFor(url);
            }
            lastUrl = url;
            // lastUrl is recorded before delegating, so the next call sees this URL.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

}
