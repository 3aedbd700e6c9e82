/*
 * Shows a platform WebView for the "url" intent extra. The toolbar title starts from the "title"
 * extra and is replaced by the page's own title whenever a page finishes loading. initWidget sets
 * the settings, starts the load and installs a client and a chrome client; no JavaScript bridge is
 * added. Back walks the page history before closing, and onDestroy destroys the WebView.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.ActivityWebviewBinding;

import app.util.Logger;

@SuppressLint("JavascriptInterface")
public class WebviewActivity extends BaseActivity {
    private ActivityWebviewBinding binding;
    private final String TAG = getClass().getSimpleName();


    private void initView() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        try {
            // This is only the first title; onPageFinished replaces it with the loaded page's
            // title.
            setToolbarTitle(getIntent().getStringExtra("title"));
            WebSettings settings = binding.webView.getSettings();
            binding.webView.setVerticalScrollbarOverlay(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不读本地cache，每次都从网络载入内容
            settings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

            settings.setBuiltInZoomControls(true);// 设置支持缩放
            settings.setSupportZoom(false);  //设置是否支持webView的缩放控件。

            settings.setJavaScriptEnabled(true);
            binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
            String url = getIntent().getStringExtra("url");
            Logger.logDebug(TAG, "url:" + url);
            // type 1 switches the layout to a single column; any other value keeps the default.
            if (getIntent().getIntExtra("type", 0) == 1) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            // An empty or missing url loads nothing and leaves the page blank.
            if (!TextUtils.isEmpty(url)) {
                binding.webView.loadUrl(url);
            }
            initView();

            // Only onPageFinished is overridden, so links keep opening inside this WebView through
            // the default handling.
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    setToolbarTitle(view.getTitle());
                }
            });
            binding.webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onJsAlert(WebView view, String url, String message,
                                         JsResult result) {
                    Logger.logVerbose("WebviewActivity", "onJsAlert:" + url);
                    return super.onJsAlert(view, url, message, result);
                }
            });
        } catch (Exception e) {
            // Only the message is logged, and every step after the failing one is skipped.
            Logger.logDebug(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMainBar(0, true);
            binding = ActivityWebviewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            initWidget();
            setBackButton();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // binding can be null here if onCreate failed before the inflate.
            if (binding != null && binding.webView != null)
            binding.webView.destroy();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the activity only when none is left; other
        // keys return false.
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

}
