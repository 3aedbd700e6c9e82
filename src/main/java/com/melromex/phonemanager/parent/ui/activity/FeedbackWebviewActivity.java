/*
 * Shows a web page in an embedded WebView and lets that page call back into the activity. The page
 * address comes from the "url" intent extra and gets a time parameter appended. initWidget
 * configures the settings, starts loading the page, then creates MyWebViewClient and registers
 * bridge handlers on it before attaching it. The loading indicator shown at the end of onCreate is
 * dismissed when a page finishes loading. The hardware back key and the toolbar back both step
 * back through WebView history before finishing.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import org.greenrobot.eventbus.EventBus;

@SuppressLint({"JavascriptInterface"})
public class FeedbackWebviewActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    private WebViewNewBinding binding;

    // Stays null until initWidget assigns it, so initView must run only after that assignment or
    // it throws.
    private MyWebViewClient mMyWebViewClient;
    private ValueCallback<Uri> uriValueCallback;
    // Request code passed with the permission request in initData.
    private final int REQUEST_EXTERNAL_STORAGE = 1001;
    // Deep-link URI that toTaobao opens through both its explicit and its implicit intent.
    private String URL = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=283780281";

    // Returns true only when all three permissions are already granted. On the first missing one
    // it requests all three together and returns false; the grant result arrives later, through
    // the activity's permission callback.
    private boolean initData() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_EXTERNAL_STORAGE);
                return false;
            }
        }
        return true;
    }

    // Registers two named bridge handlers. Each one logs the data sent by the page and replies
    // with an empty string. Exceptions are only logged, so a failing reply does not escape into
    // the bridge.
    private void initView() {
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
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWidget() {
        WebSettings webSettings;
        try {
            webSettings = binding.webView.getSettings();
            binding.webView.setVerticalScrollbarOverlay(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDatabaseEnabled(false);
            webSettings.setSupportZoom(false);
            // JavaScript must be on both for the bridge handlers and for the "android" interface
            // added below.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDomStorageEnabled(true);
            binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Exposes this activity to page script under the name "android", so its methods marked
            // @JavascriptInterface (closePage, toTaobao) can be invoked from the page.
            binding.webView.addJavascriptInterface(this, "android");

            String url = getIntent().getStringExtra("url");
            // Zoom is turned back on only when the URL contains both substrings. A null or empty
            // URL keeps zoom off.
            if (!TextUtils.isEmpty(url) && url.contains("agreement") && url.contains("syb_resources")) {
                webSettings.setSupportZoom(true);
            }
            Logger.logDebug(TAG, "url:" + url);
            // A missing "type" extra reads as 0, so single-column layout applies only when the
            // caller passes exactly 1.
            if (getIntent().getIntExtra("type", 0) == 1) {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            }

            // Append a timestamp so the page is not served from cache
            if (!TextUtils.isEmpty(url)) {
                // The separator depends only on whether a '?' is present. For example, "page?a=1"
                // becomes "page?a=1&time=123" and "page" becomes "page?time=123", where 123 is the
                // current epoch milliseconds.
                if (url.contains("?")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url);
                    sb.append("&time=");
                    sb.append(System.currentTimeMillis());
                    url = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url);
                    sb.append("?time=");
                    sb.append(System.currentTimeMillis());
                    url = sb.toString();
                }
            }
            Logger.logDebug(TAG, "url:" + url);
            // With a null or empty URL nothing is loaded, so no page-finished callback arrives to
            // dismiss the loading indicator.
            if (!TextUtils.isEmpty(url)) {
                binding.webView.loadUrl(url);
            }
            mMyWebViewClient = new MyWebViewClient(binding.webView);
            // Handlers are registered on the client here, before the client is attached to the
            // WebView below.
            initView();

            binding.webView.setWebViewClient(mMyWebViewClient);
            // Alerts are logged and then left to the default chrome-client behaviour.
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                    Logger.logVerbose("WebviewActivity", "onJsAlert:" + url);
                    return super.onJsAlert(webView, url, message, jsResult);
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only logged, which leaves the WebView configured up to
            // the failing step.
            Logger.logDebug(TAG, e.getMessage());
        }
    }

    @JavascriptInterface
    public void closePage() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initMainBar(0, true);
        // The binding must exist before initWidget, which reads binding.webView.
        binding = WebViewNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        initWidget();
        setBackButton();
        // Toolbar back mirrors onKeyDown: it goes back in page history while possible, and
        // otherwise closes.
        setOnBackClickListener(() -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
        });
        // Shown after loading has started; MyWebViewClient.onPageFinished dismisses it.
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup failures are logged rather than thrown, because super.onDestroy has already run.
        try {
            EventBus.getDefault().unregister(this);
            if (binding.webView != null) {
                binding.webView.destroy();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back return false without calling super, so they are reported as not
        // handled.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The back key is always consumed: it either steps back through history or finishes the
        // activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        finish();
        return true;
    }

    @JavascriptInterface
    public void toTaobao() {
        try {
            if (AppInstallUtil.isAppInstalled(this, "com.taobao.taobao")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(URL));
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(URL));
                startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://m.tb.cn/h.UiwTkoo"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // Bridge-aware client that also filters navigations and remembers the last URL it let through.
    public class MyWebViewClient extends X5WVJBWebViewClient {
        /**
         * Starts empty, so the host check in shouldOverrideUrlLoading cannot match on the first
         * navigation.
         */
        private String lastUrl = "";

        public MyWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "onPageFinished:" + url);
            // The loading indicator is dismissed after the bridge client has handled the finished
            // page.
            super.onPageFinished(webView, url);
            FeedbackWebviewActivity.this.dismissLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);
            if (url.contains("login=android")) {
                return true;
            }
            if (url.contains("speedtest.cn") && !url.contains("m.speedtest.cn")) {
                return true;
            }
            if (this.lastUrl.contains("ikuai8-wifi.com")) {
                FeedbackWebviewActivity.this.finish();
                return true;
            }
            this.lastUrl = url;
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
