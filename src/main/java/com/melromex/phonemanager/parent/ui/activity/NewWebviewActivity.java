/*
 * Hosts a smtt WebView that loads the "url" intent extra with time and stored-token query
 * parameters added, and lets page script call back into the activity. initWidget sets up the view
 * and starts the load. It then builds MyWebViewClient and calls initView to register the bridge
 * handlers before installing the client. MyWebViewClient filters navigations: some are dropped,
 * non-http(s) schemes go to the system through ACTION_VIEW, and the last http(s) URL is kept in
 * lastUrl. The @JavascriptInterface methods let the page close the activity, change orientation or
 * open a shop page in another app.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.ui.binding.WebViewNewBinding;

import app.util.AppInstallUtil;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("JavascriptInterface")
public class NewWebviewActivity extends BaseActivity {
    private WebViewNewBinding binding;
    private final String TAG = getClass().getSimpleName();
    private ValueCallback<Uri> uriValueCallback;
    /**
     * Request code used when initData asks for the storage and camera permissions.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1001;
    private MyWebViewClient mMyWebViewClient;

    /**
     * Deep link opened by toTaobao; its scheme is not http(s), so it is resolved by an installed
     * app rather than a browser.
     */
    private String URL = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001";
    /**
     * Returns true only when all three permissions are already granted. At the first missing one
     * it requests the whole array at once and returns false, so the user's answer arrives later
     * through the activity's permission result callback.
     */
    private boolean initData() {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //权限还没有授予，进行申请
        for (String s : permission) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, s);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permission, REQUEST_EXTERNAL_STORAGE);
                return false;
            }
        }
        return true;
    }

    /**
     * Must run after mMyWebViewClient is constructed in initWidget, since the field is null before
     * that. Each handler logs the data and replies with an empty string; an exception while
     * replying is logged, not thrown.
     */
    private void initView() {
        mMyWebViewClient.registerHandler("getUserInfo", new X5WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, X5WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                try {
                    Logger.logDebug(TAG, "getUserInfo called:" + data);
                    jsCallback.callback("");
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        mMyWebViewClient.registerHandler("getToken", new X5WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, X5WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                try {
                    Logger.logDebug(TAG, "getToken called:" + data);
                    jsCallback.callback("");
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

    }

    /**
     * Bridge client that adds URL filtering on top of X5WVJBWebViewClient; it reads and finishes
     * the enclosing activity.
     */
    public class MyWebViewClient extends X5WVJBWebViewClient {
        /**
         * Last http(s) URL that passed the filters; it starts empty so the portal check below
         * cannot match before one is seen.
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
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);
            if (url.contains("login=android")) {
                return true;
            }
            // Drops speedtest.cn links except those on the m.speedtest.cn host.
            if (url.contains("speedtest.cn") && !url.contains("m.speedtest.cn")) {
                return true;
            }
            // Tests the previous URL, not the new one: once a URL containing this text has passed
            // through, the next navigation of any kind closes the activity.
            if (lastUrl.contains("portal.example")) {
                finish();
                return true;
            }

            // 非 http(s) 链接交给系统打开
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));

                    startActivity(intent);
                } catch (Exception e) {
                    // If no app handles the scheme, startActivity throws and a fixed https shop
                    // page is opened in its place.
                    Intent intent =  new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=100000002&shopId=100000001&inShopPageId=100000003&pathInfo=shop/index2"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                return true;
            } else {
                lastUrl = url;
            }
            // Only http(s) URLs that passed every filter reach the base class, whose return value
            // decides whether the WebView loads them.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * Any exception is logged with its message, and every step after the failing one is skipped.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        try {
            WebSettings settings = binding.webView.getSettings();
            binding.webView.setVerticalScrollbarOverlay(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
            settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

            settings.setAppCacheEnabled(false);//关闭H5的应用缓存

            settings.setBuiltInZoomControls(true);// 设置支持缩放
            settings.setDatabaseEnabled(false);// 禁用数据库
            settings.setSupportZoom(false);  //设置是否支持webView的缩放控件。

            // 开启js支持
            settings.setJavaScriptEnabled(true);
            settings.setDatabaseEnabled(true);// 启用数据库
            settings.setDomStorageEnabled(true);

            //开启 DOM storage API 功能
            settings.setDomStorageEnabled(true);
            binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");

            // Exposes this activity to page scripts as "android", so the @JavascriptInterface
            // methods below can be called as android.closePage() and so on.
            binding.webView.addJavascriptInterface(this, "android");

            // A true showTitle extra hides the whole title bar; false or a missing extra leaves it
            // shown.
            if (getIntent().getBooleanExtra("showTitle", false)) {
                binding.titleBar.getRoot().setVisibility(View.GONE);
            }

            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                // Zoom is turned back on only for URLs containing both "agreement" and
                // "syb_resources".
                if (url.contains("agreement") && url.contains("syb_resources")) {
                    settings.setSupportZoom(true);
                }
            }
            Logger.logDebug(TAG, "url:" + url);
            if (getIntent().getIntExtra("type", 0) == 1) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            // A true showToolbar extra hides only the toolbar inside the title bar.
            if (getIntent().getBooleanExtra("showToolbar", false)) {
                binding.titleBar.toolbar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(url)){
                if (url.contains("?")) {
                    url = url + "&time=" + System.currentTimeMillis() + "&token=" + SpUtils.getString("Token");
                } else {
                    url = url + "?time=" + System.currentTimeMillis() + "&token=" + SpUtils.getString("Token");
                }
            }

            // 日志中隐去 token
            Logger.logDebug(TAG, "url:" + (url == null ? null : url.replaceAll("token=[^&]*", "token=***")));

            if (!TextUtils.isEmpty(url)) {

                binding.webView.loadUrl(url);
            }

            // initView needs this client, and the client is installed on the view only after its
            // handlers are registered.
            mMyWebViewClient = new MyWebViewClient(binding.webView);
            initView();

            binding.webView.setWebViewClient(mMyWebViewClient);
            binding.webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void openFileChooser(ValueCallback<Uri> uploadFile, String accept, String capture) {
                }
                @Override
                public boolean onJsAlert(WebView view, String url, String message,
                                         JsResult result) {
                    Logger.logVerbose("WebviewActivity", "onJsAlert:" + url);
                    // Logs the page URL, then leaves the alert to the default handling.
                    return super.onJsAlert(view, url, message, result);
                }

            });
        } catch (Exception e) {
            Logger.logDebug(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = WebViewNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setRootViewFitsSystemWindows(this);

        // initWidget reads binding, so it must come after the inflate and setContentView above.
        initWidget();

        setBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors from unregistering or destroying the WebView are logged so that onDestroy itself
        // does not throw.
        try {
            EventBus.getDefault().unregister(this);
            if (binding.webView != null)
                binding.webView.destroy();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and closes the activity only when none is left; any
        // other key returns false so default handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }


    /**
     * Called from page script to close the activity.
     */
    @JavascriptInterface
    public void closePage( ){
        finish();
    }

    /**
     * 强制横屏显示。在H5中通过调用此函数控制
     */
    @JavascriptInterface
    public void setScreenOrientationLandscape(){
        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 重置横竖屏显示，由H5控制横屏或竖屏方向
     * @param type 1为横屏，其他为竖屏
     */
    @JavascriptInterface
    public void setScreenOrientation( int type){
        // type 1 gives sensor landscape; any other value, such as 0 or 2, gives sensor portrait.
        int value = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if(type == 1){
            value = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        try{
            setRequestedOrientation(value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When the app is installed, URL is sent straight to its shop activity by class name, and a
     * failure there is only printed. Otherwise any app that handles the deep link gets it. If the
     * outer block throws, for example because nothing handles the scheme, a fixed https link is
     * opened instead.
     */
    @JavascriptInterface
    public void toTaobao() {
        try {
            if (AppInstallUtil.isAppInstalled(this, "com.taobao.taobao")) {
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
                Intent intent =  new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URL));
                startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent =  new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://m.tb.cn/h.Example"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
