/*
 * Shows a web page in the Tencent X5 WebView and gives that page a JavaScript bridge named
 * "android". onCreate builds the view in initWidget, which reads the start URL from the launching
 * intent and loads it with the stored agent token appended. A custom client filters navigations
 * and records each started page in pageUrl. Bridge methods that touch stored data, tokens or user
 * info check that recorded page against the start URL's scheme and host with isOwnOrigin, and so
 * do the page's permission requests. Orientation changes are passed to the page as a JavaScript
 * call, and the back key walks the page history.
 */
package com.melromex.phonemanager.parent.ui.agent.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;

import app.util.Logger;
import app.util.SpUtils;

@SuppressLint("JavascriptInterface")
public class WebViewActivity extends BaseActivity {
    public final String TAG = getClass().getSimpleName();
    public final int REQUEST_CODE = 1001;  //APP申请权限的响应code
    /**
     * Start URL from the "url" intent extra; isOwnOrigin compares every page against it.
     */
    public String url;
    /**
     * Current page URL, written in onPageStarted and read by the bridge methods; volatile so those
     * reads see the latest write even on another thread.
     */
    public volatile String pageUrl;
    public WebView webView;
    public ProgressBar progressBar;
    public CustomWebViewClient webViewClient;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are passed on; any other orientation value sends nothing to
        // the page.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                screenOrientationCallBack(1);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                screenOrientationCallBack(0);
                break;
        }

    }

    /**
     * Runs the page's global screenOrientationCallBack function with the type as a quoted string,
     * for example "javascript:screenOrientationCallBack('1')" after a turn to landscape; post
     * makes loadUrl run on the view's UI thread.
     */
    public final void screenOrientationCallBack(int type) {
        webView.post(() -> {
            String functionName = "screenOrientationCallBack";
            webView.loadUrl("javascript:" + functionName + "('" + type + "')");
        });

    }

    public WebViewActivity() {
        super();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.WHITE, true);
        setContentView(R.layout.activity_webview_study);
        setRootViewFitsSystemWindows(this);
        initWidget();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * Any exception here is logged and skips the rest of the setup, so webView may stay null;
     * onResume, onPause and onDestroy check for that.
     */
    public final void initWidget() {
        try {
            progressBar = findViewById(R.id.mProgressBar);
            webView = findViewById(R.id.webview);
            WebSettings webSetting = webView.getSettings();
            webView.setVerticalScrollbarOverlay(true);
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setAppCacheEnabled(false);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setDatabaseEnabled(false);
            webSetting.setSupportZoom(false);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Pages see this object as window.android, and each @JavascriptInterface method of
            // JsInterface becomes callable from script.
            webView.addJavascriptInterface(new JsInterface(), "android");
            url = getIntent().getStringExtra("url");
            Logger.logDebug(TAG, "url:" + url);

            // An intent extra "type" of 1 selects single-column layout; a missing extra counts as
            // 0 and keeps the default layout.
            if (getIntent().getIntExtra("type", 0) == 1) {
                webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }

            webViewClient = new CustomWebViewClient(webView);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Logger.logVerbose("WebviewActivity", "onJsAlert:" + url);
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    super.onProgressChanged(webView, progress);
                    // The bar is shown for every value below 100 and hidden at 100, so it
                    // reappears each time a new load begins.
                    progressBar.setProgress(progress);
                    if (progress == 100) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Grants every requested resource when the requesting origin has the same
                    // scheme and host as the start URL, and denies everything otherwise.
                    if (isOwnOrigin(String.valueOf(request.getOrigin()))) {
                        request.grant(request.getResources());//只允许本页来源的权限申请
                    } else {
                        request.deny();
                    }
                }
            });

            // Returning true consumes the long press, so the view's own long-press handling does
            // not run.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // consume long presses
                    return true;
                }
            });
            webView.setLongClickable(false);
            // pageUrl gets the start URL before loading, so bridge calls made before the first
            // onPageStarted are checked against a real value.
            pageUrl = url;
            // The token stored under "AgentToken" goes into the query string of the first request
            // only; later navigations do not add it.
            webView.loadUrl(url + "?token=" + SpUtils.getString("AgentToken"));
            Logger.logVerbose("WebviewActivity", "isX5Core:" + !QbSdk.isX5Core());
        } catch (Exception ex) {
            Logger.logDebug(TAG, ex.getMessage());
        }
    }

    public final boolean isOwnOrigin(String pageUrl) {
        Uri page = Uri.parse(String.valueOf(pageUrl));
        Uri own = Uri.parse(String.valueOf(url));
        return own.getAuthority() != null && own.getAuthority().equalsIgnoreCase(page.getAuthority()) && own.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /**
     * Filters navigations before passing them to X5WVJBWebViewClient, and keeps pageUrl in step
     * with the page being loaded.
     */
    public class CustomWebViewClient extends X5WVJBWebViewClient {
        public String lastUrl = "";

        public CustomWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);
            // Returning true cancels the navigation, so any URL carrying "login=android" is never
            // loaded in this view.
            if (url.contains("login=android")) {
                return true;
            }
            if (!url.contains("")) {
                return true;
            }
            // Because lastUrl is updated only below this check, once a followed URL contains this
            // host string every later navigation is blocked.
            if (lastUrl.contains("ikuai8-wifi.com")) {
                return true;
            }
            lastUrl = url;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for each page start, including redirects, so the origin checks follow the page
            // currently loading.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.logVerbose("WebviewActivity", "onPageFinished:" + url);
            super.onPageFinished(view, url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves one step through the page history and closes the activity only when there is
        // no earlier page. Every back press is consumed, and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    public class JsInterface {

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void reload() {
            try {
                // post makes reload run on the view's UI thread, because bridge calls can arrive
                // from a different thread.
                webView.post(webView::reload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void saveData(String key, String data) {
            if (isOwnOrigin(pageUrl)) {
                SpUtils.putString(WebViewActivity.this, key, data);
            }
        }

        @JavascriptInterface
        public String getData(String key) {
            // Pages from another origin receive an empty string rather than the stored value.
            return isOwnOrigin(pageUrl) ? SpUtils.getString(key) : "";
        }

        @JavascriptInterface
        public void removeData(String key) {
            if (isOwnOrigin(pageUrl)) {
                SpUtils.remove(WebViewActivity.this, key);
            }
        }

        @JavascriptInterface
        public int getAppVersionCode() {
            return 5000007;
        }

        @JavascriptInterface
        public String getAppVersion() {
            return "5.0.7";
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Serializes the application's current user-info response to JSON with Gson, for
            // same-origin pages only.
            return isOwnOrigin(pageUrl) ? new Gson().toJson(MyApplication.getMyApplication().getUserInfoResp()) : "";
        }

        @JavascriptInterface
        public String getToken() {
            // Hands out the stored "Token" value, which is a different key from the "AgentToken"
            // sent in the first URL.
            return isOwnOrigin(pageUrl) ? SpUtils.getString("Token") : "";
        }


        @JavascriptInterface
        public String getModel() {
            return Build.MODEL;
        }

        @JavascriptInterface
        public String getBrand() {
            return Build.BRAND;
        }

        @JavascriptInterface
        public void openBrowserH5(String url) {
            Logger.logDebug("XXXXXXXXX", "url:" + url);
            // Passes the URL to the system as an ACTION_VIEW intent, so another app such as a
            // browser opens it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public String getShearPlateText() {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm.hasPrimaryClip()) {
                // 获取剪切板中的ClipData，里面包含发送到剪切板的数据。
                ClipData clipData = cm.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item.getText();
                    if (text != null) {
                        return text.toString();
                    }
                }
            }
            return "";
        }

        @JavascriptInterface
        public void startEvaluating(String url) {

        }

        @JavascriptInterface
        public void stopEvaluating() {
        }

        @JavascriptInterface
        public void setScreenOrientation(int screenOrientationType) {
            try {
                // A value of 1 requests landscape, and any other value, for example 2, requests
                // portrait. The resulting configuration change comes back to the page through
                // screenOrientationCallBack.
                setRequestedOrientation(screenOrientationType == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void setScreenOrientationLandscape() {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The view is destroyed only after the base class has finished its own teardown, and
            // any failure is logged rather than thrown.
            if (webView != null) {
                webView.destroy();
            }
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Collects a display name for each denied permission, but only the camera permission has
        // one. If any name was collected, a toast joins the "not obtained" text, the names and a
        // closing message.
        if (requestCode == REQUEST_CODE) {
            try {
                StringBuilder deniedPermissionNames = new StringBuilder();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        switch (permissions[i]) {
                            case Manifest.permission.CAMERA:
                                deniedPermissionNames.append(getString(R.string.mineactivateuse_act_str_001));
                                break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(deniedPermissionNames.toString())) {
                    showCustomToast(getString(R.string.status_not_obtained) + deniedPermissionNames + getString(R.string.mineactivate_act_cplx_str_001), Toast.LENGTH_SHORT);
                    return;
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

}
