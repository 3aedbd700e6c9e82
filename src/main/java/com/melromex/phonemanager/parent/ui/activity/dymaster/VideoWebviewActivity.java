/*
 * Shows a list of video links, passed in as a JSON intent extra, one page at a time in an X5
 * WebView, and switches to the previous or next link on a vertical fling. initData parses the list
 * and picks the start index, then initWidget sets up the WebView, loads connectUrl and installs
 * the gesture detector. currentIndex and connectUrl are the shared state that loadNextUrl and
 * loadPreviousUrl move through mList. JavaScript, zoom, the database and long press are turned
 * off, and MyWebViewClient logs navigation and blocks any link that does not start with "http".
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

/**
 * 视频WebView加载界面
 */
@SuppressLint("JavascriptInterface")
public class VideoWebviewActivity extends BaseActivity {
    /**
     * Used as the log tag when initWidget catches an exception.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Assigned in initWidget; onDestroy checks it for null before destroying it.
     */
    private WebView webView;

    /**
     * 当前连接地址
     */
    private String connectUrl = "";

    /**
     * WebView客户端
     */
    private MyWebViewClient mMyWebViewClient;

    /** 当前索引位置 */
    private int currentIndex = 0;

    /** 视频列表 */
    private List<DouyinSearchResp> mList = new ArrayList<>();

    /** 手势滑动监听（实现上下滑动切换视频） */
    GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData must run before initWidget, because initWidget loads the connectUrl that
        // initData sets.
        super.onCreate(savedInstanceState);
        initMainBar(Color.BLACK, false);
        setContentView(R.layout.activity_vedio_webview);
        initData();
        initWidget();
        setBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView frees its native resources; any exception is logged so that
        // teardown still finishes.
        try {
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The extra is expected to be a JSON array of DouyinSearchResp objects.
        String data = getIntent().getStringExtra("data");
        // A null or empty extra shows an error toast and closes the screen. onCreate still goes on
        // to initWidget, with connectUrl left as "".
        if (TextUtils.isEmpty(data)) {
            showToastMain(R.string.status_data_error);
            finish();
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List<DouyinSearchResp> type, so Gson
        // builds typed elements and not raw maps.
        List<DouyinSearchResp> list = new Gson().fromJson(data, new TypeToken<List<DouyinSearchResp>>() {
        }.getType());
        mList.addAll(list);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // An index at or past the list size leaves connectUrl empty, for example currentIndex 5
        // with 3 items.
        if(currentIndex < mList.size()){
            connectUrl = mList.get(currentIndex).getLink();
        }
    }

    /**
     * 设置手势监听
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Both thresholds are compared with absolute values: pixels of travel and pixels per
            // second of fling speed.
            private static final int SWIPE_THRESHOLD = 100; // 滑动阈值
            private static final int SWIPE_VELOCITY_THRESHOLD = 100; // 滑动速率阈值

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Worked example: e1.y=800, e2.y=500 and x moving by 40 give diffY=-300. That is
                // mostly vertical and 300>100, so with enough speed the negative sign loads the
                // next link.
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // 检查是否是上下滑动
                if (Math.abs(diffY) > Math.abs(diffX)) {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            // 下滑，加载上一个
                            loadPreviousUrl();
                            return true;
                        } else {
                            // 上滑，加载下一个
                            loadNextUrl();
                            return true;
                        }
                    }
                }
                // Horizontal, short or slow flings are not consumed, so the WebView still handles
                // them.
                return false;
            }
        });
        // 在 WebView 上设置触摸事件监听
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector returns false, the WebView still gets the event itself, so
                // normal scrolling and taps keep working.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 初始化控件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        // Any failure during setup is only logged at debug level, which can leave the page blank.
        try {
            webView = findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings();
            webView.setVerticalScrollbarOverlay(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(false);// 设置缓存不可用
            webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮
            webSettings.setDatabaseEnabled(false);
            webSettings.setSupportZoom(false); //是否可以缩放，默认true
            webSettings.setJavaScriptEnabled(false); //禁用JAVA脚本
            // This goes through getSettings() again, which sets the same settings object as
            // webSettings.
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // An extra "type" of 1 turns on single-column layout. Any other value keeps the
            // default layout.
            int type = getIntent().getIntExtra("type",0);
            if(type == 1){
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
            }
            // Loads the start link chosen by initData, which is empty if no entry matched
            // currentIndex.
            webView.loadUrl(connectUrl);
            mMyWebViewClient = new MyWebViewClient(webView);
            webView.setWebViewClient(mMyWebViewClient);
            // Each override only delegates to the default behaviour.
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

            });

            // 屏蔽长按
            webView.setOnLongClickListener(v -> true);
            // The listener returns true to consume long presses, and the WebView is also marked
            // not long-clickable, so no text selection or context menu appears.
            webView.setLongClickable(false);

            // Must run after webView is assigned above, because it attaches the touch listener to
            // it.
            initGestureDetector();
        } catch (Exception e) {
            Logger.logDebug(TAG, e.getMessage());
        }

    }

    //是否有返回
    private boolean isBack(String url) {
        // Always returns false, so shouldOverrideUrlLoading never blocks an http link through this
        // check.
        return false;
    }

    /**
     * Extends the bridge client bound to the given WebView. Each override logs and then defers to
     * it.
     */
    public class MyWebViewClient extends X5WVJBWebViewClient {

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
        public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
            return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // Logs every resource request, including images and scripts, and not just page
            // navigations.
            Logger.logVerbose("WebviewActivity", "shouldInterceptRequest:" + url);
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);
            if (url.startsWith("http")) {
                boolean isBack = isBack(url);
                Logger.logVerbose("WebviewActivity", "isBack:" + isBack);
                if (isBack) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }// 拦截非http链接
            return true;
        }
    }

    /**
     * 加载下一个链接
     */
    private void loadNextUrl() {
        // Stops at the last entry. With 5 items and currentIndex 4, a swipe up does nothing.
        if(currentIndex < mList.size()-1){
            currentIndex++;
            connectUrl = mList.get(currentIndex).getLink();
            webView.loadUrl(connectUrl);
        }
    }

    /**
     * 加载上一个链接
     */
    private void loadPreviousUrl() {
        // Stops at the first entry, so swiping down at index 0 leaves the current page as it is.
        if(currentIndex > 0){
            currentIndex--;
            connectUrl = mList.get(currentIndex).getLink();
            webView.loadUrl(connectUrl);
        }
    }
}
