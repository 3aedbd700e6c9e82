/*
 * Hosts one X5 WebView page, whose address comes from the intent's "url" extra, and exposes a
 * JavaScript bridge object named "android" to it. Orientation changes are pushed into the page by
 * evaluating a javascript: URL. Through the bridge, the page can change orientation, read the
 * clipboard and device details, and use a stored key/value set. Token and key/value access is
 * gated by isOwnOrigin, which compares pageUrl (refreshed by MyWebViewClient on each page start)
 * with the launch url. Lifecycle callbacks forward pause, resume and destroy to the WebView, and
 * Back walks the WebView history before finishing.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melromex.phonemanager.parent.R;
import app.util.Logger;
import app.util.SpUtils;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

@SuppressLint("JavascriptInterface")
public class SimulationWebViewActivity extends BaseActivity {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Request code shared by the request in initData and the switch in onRequestPermissionsResult.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1001;
    private ProgressBar mProgressBar;
    private MyWebViewClient mMyWebViewClient;

    protected WebView webView;
    /**
     * Launch address, set once in initWidget; isOwnOrigin uses it as the reference origin.
     */
    String url;
    /**
     * Written by onPageStarted and read by bridge methods, which the WebView may call off the main
     * thread, hence volatile.
     */
    private volatile String pageUrl;

    /**
     * Maps landscape to 1 and portrait to 0 before notifying the page; any other orientation value
     * sends nothing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenOrientationCallBack(1);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenOrientationCallBack(0);
        }

    }

    /**
     * 检查录音、音频设置和存储权限，可选自动申请
     */
    private boolean initData(boolean autoApply) {
        // isOk turns true only after a granted permission, and the first denied one returns false
        // at once, so true means all three are granted.
        boolean isOk = false;
        String[] permissionList = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissionList) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permission)) {
                if (autoApply) {
                    // Asks for the whole list, not just the missing entry, under the code that
                    // onRequestPermissionsResult switches on.
                    ActivityCompat.requestPermissions(this, permissionList, REQUEST_EXTERNAL_STORAGE);//自定义的code
                }
                return false;
            } else {
                isOk = true;
            }
        }
        return isOk;
    }

    /**
     * Builds and loads the WebView; any exception during setup is only logged, leaving whatever
     * part was already configured.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        try {
            mProgressBar = findViewById(R.id.mProgressBar);
            webView = (WebView) findViewById(R.id.webview);
            WebSettings settings = webView.getSettings();
            webView.setVerticalScrollbarOverlay(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAppCacheEnabled(false);
            settings.setBuiltInZoomControls(true);
            settings.setDatabaseEnabled(false);
            settings.setSupportZoom(false);
            settings.setJavaScriptEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Registered before loadUrl so page scripts can reach the bridge from the first load.
            webView.addJavascriptInterface(new JS(), "android");
            url = getIntent().getStringExtra("url");
            Logger.logDebug(TAG, "url:" + url);
            // A "type" extra of 1 selects single-column layout; a missing extra defaults to 0 and
            // keeps the normal layout.
            if (getIntent().getIntExtra("type", 0) == 1) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            mMyWebViewClient = new MyWebViewClient(webView);
            initView();
            webView.setWebViewClient(mMyWebViewClient);
            webView.setWebChromeClient(new WebChromeClient() {
                // 权限请求回调
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Below Lollipop the request is neither granted nor denied. Otherwise, a page
                    // with the same scheme and authority as the launch url gets every requested
                    // resource; any other origin is denied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (isOwnOrigin(String.valueOf(request.getOrigin()))) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                }

                @Override
                public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                    Logger.logDebug("WebviewActivity", "onJsAlert:" + url);
                    return super.onJsAlert(webView, url, message, jsResult);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The bar hides only at exactly 100 and reappears for any lower value, such as
                    // when a new page starts.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            });
            // Consuming the long press stops the WebView's default long-press handling.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webView.setLongClickable(false);
            // Seeded before loading so bridge calls made before the first onPageStarted are
            // checked against the launch url.
            pageUrl = url;
            webView.loadUrl(url);
            Logger.logDebug("WebviewActivity", "isX5Core:" + !QbSdk.isX5Core());
        } catch (Exception e) {
            Logger.logDebug(TAG, e.getMessage());
        }
    }

    private void initView() {
    }

    private boolean isOwnOrigin(String pageUrl) {
        Uri page = Uri.parse(String.valueOf(pageUrl));
        Uri own = Uri.parse(String.valueOf(url));
        return own.getAuthority() != null && own.getAuthority().equalsIgnoreCase(page.getAuthority()) && own.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /**
     * Filters navigations and keeps pageUrl current for the bridge's origin checks.
     */
    class MyWebViewClient extends X5WVJBWebViewClient {

        /**
         * Last URL this client let through; starts empty so the host check below cannot match on
         * the first navigation.
         */
        private String lastUrl = "";

        public MyWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logDebug("WebviewActivity", "shouldOverrideUrlLoading:" + url);

            if (url.contains("login=android")) {
                return true;
            }

            if (!url.contains("")) {
                return true;
            } else {
                if (lastUrl.contains("ikuai8-wifi.com")) {
                    return true;
                }
            }
            // Only URLs that reach this point are remembered.
            lastUrl = url;
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Updated at each page start, so origin checks follow redirects and links rather than
            // the launch page.
            pageUrl = url;
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            Logger.logDebug("WebviewActivity", "onPageFinished:" + url);
            super.onPageFinished(webView, url);
        }
    }

    /**
     * The status is quoted, so the page's global screenOrientationCallBack receives the string "0"
     * or "1".
     */
    private void notifyScreenOrientation(int status) {
        //Android和js交互(java调js的方法)
        String url = "javascript:screenOrientationCallBack('" + status + "')";
        // A javascript: URL runs the script in the current page instead of navigating away.
        webView.loadUrl(url);
    }

    /**
     * Posting to the WebView's queue defers the script until the current callback returns and
     * keeps the call on the WebView's thread.
     */
    private void screenOrientationCallBack(int status) {
        webView.post(() -> notifyScreenOrientation(status));
    }

    /**
     * Each annotated method is callable from page script as android.<method>.
     */
    public class JS {
        @JavascriptInterface
        public String getAppVersion() {
            return "4.4.1";
        }

        @JavascriptInterface
        public int getAppVersionCode() {
            return 4004001;
        }

        /**
         * Returns the text of the first clip item, or "" when there is no clip, no item, or the
         * item has no text.
         */
        @JavascriptInterface
        public String getShearPlateText() {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            String text = "";
            if (mClipboardManager.hasPrimaryClip()) {
                ClipData cd = mClipboardManager.getPrimaryClip();
                if (cd != null
                        && cd.getItemCount() > 0
                        && cd.getItemAt(0).getText() != null) {
                    text = cd.getItemAt(0).getText().toString();
                }
            }
            return text;
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void setScreenOrientationLandscape() {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 1 means landscape and any other value means portrait, matching the codes sent by
         * screenOrientationCallBack.
         */
        @JavascriptInterface
        public void setScreenOrientation(int status) {
            try {
                setRequestedOrientation(status == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Hands the URL to whichever app handles ACTION_VIEW for it; startActivity throws if none
         * does.
         */
        @JavascriptInterface
        public void openBrowserH5(String url) {
            Logger.logDebug("XXXXXXXXX", "url:" + url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        /**
         * Pages outside the launch origin get "" instead of the stored token.
         */
        @JavascriptInterface
        public String getToken() {
            return isOwnOrigin(pageUrl) ? SpUtils.getString("Token") : "";
        }

        @JavascriptInterface
        public void reload() {
            try {
                // Posted because bridge calls may arrive off the main thread, while the WebView
                // must be driven from its own thread.
                webView.post(webView::reload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same origin gate as getToken; other pages read "".
         */
        @JavascriptInterface
        public String getData(String key) {
            return isOwnOrigin(pageUrl) ? SpUtils.getString(key) : "";
        }

        @JavascriptInterface
        public void saveData(String key, String value) {
            // Writes from other origins are dropped without any error reaching the page.
            if (isOwnOrigin(pageUrl)) {
                SpUtils.put(SimulationWebViewActivity.this, key, value);
            }
        }

        @JavascriptInterface
        public void removeData(String key) {
            // Removal follows the same origin gate as saveData.
            if (isOwnOrigin(pageUrl)) {
                SpUtils.remove(SimulationWebViewActivity.this, key);
            }
        }

        @JavascriptInterface
        public void startEvaluating(String key) {
        }

        @JavascriptInterface
        public void stopEvaluating() {
        }

        /**
         * Device model string as reported by the platform build info.
         */
        @JavascriptInterface
        public String getModel() {
            return Build.MODEL;
        }

        @JavascriptInterface
        public String getBrand() {
            return Build.BRAND;
        }
    }

    /**
     * Builds a label list from denied entries. Only a denied CAMERA entry adds a label, so the
     * toast appears only in that case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                try {
                    StringBuilder deniedPermission = new StringBuilder();
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            switch (permissions[i]) {
                                case Manifest.permission.CAMERA:
                                    deniedPermission.append("相机");
                                    break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(deniedPermission.toString())) {
                        showToastMain("未获取" + deniedPermission.toString() + "权限");
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
        }
    }

    /**
     * The layout must be set before initWidget looks up the progress bar and WebView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_study);
        initWidget();
    }

    /**
     * webView stays null if initWidget failed before assigning it, hence the check; destroy errors
     * are only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null)
                webView.destroy();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Back pops WebView history and finishes only at the first page, always consuming the key.
     * Other keys return false without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pauses the WebView along with the activity; resumed again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }

    /**
     * Adds nothing beyond the base class behavior.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
