/*
 * Plays history videos one at a time by loading each item's videoUrl into a web view, and switches
 * items with vertical fling gestures. onCreate must call initData before initWidget: initData
 * fills mList from the intent JSON and picks connectUrl from currentIndex, and initWidget loads
 * connectUrl. loadNextUrl asks getData for the next history page when the user reaches the last
 * item, with page, isMore and loadFailed carrying the paging state between those calls and
 * getData's callbacks. MyWebViewClient drops non-http navigations and otherwise defers to its base
 * class.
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
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.KidstudyvideohistorysResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

import com.rxjava.rxlife.RxLife;

@SuppressLint("JavascriptInterface")
public class VideoLogWebviewActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();

    private WebView webView;

    private MyWebViewClient mMyWebViewClient;

    /**
     * URL shown in the web view. It stays empty if the starting index is out of range.
     */
    private String connectUrl = "";

    /**
     * Index in mList of the item whose videoUrl is loaded.
     */
    private int currentIndex = 0;
    private int page = 1;
    private boolean isMore = true;
    /**
     * Set when a page request fails, so that loadNextUrl retries once the user swipes past the
     * last item.
     */
    private boolean loadFailed = false;
    private List<KidstudyvideohistorysResp.VideoItem> mList = new ArrayList<>();
    private String subject;
    GestureDetector gestureDetector;

    /**
     * Requests history page `page` and appends its items to mList, clearing the list first when
     * page is 1. On failure it rolls page back and sets loadFailed, so the next swipe at the end
     * asks for the same page again.
     */
    private void getData() {
        NetServer.getInstance().getDouyinlog(this.page, TextUtils.isEmpty(this.subject) ? null : this.subject)
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(kidstudyvideohistorysResp -> {
                    if (this.page == 1) {
                        this.mList.clear();
                    }
                    // For example, totalPage 4 with page 4 sets isMore to false.
                    if (kidstudyvideohistorysResp.getTotalPage() > page) {
                        this.isMore = true;
                    } else {
                        isMore = false;
                    }
                    this.mList.addAll(kidstudyvideohistorysResp.getList());
                }, throwable -> {
                    this.page--;
                    this.loadFailed = true;
                });
    }

    private void initData() {
        // Page that the intent's data belongs to; loadNextUrl increments it before each further
        // request.
        page = getIntent().getIntExtra("page", 1);
        subject = getIntent().getStringExtra("subject");
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            showToastMain(R.string.status_data_error);
            finish();
            return;
        }
        Type type = new TypeToken<List<KidstudyvideohistorysResp.VideoItem>>() {
        }.getType();
        List<KidstudyvideohistorysResp.VideoItem> list = new Gson().fromJson(data, type);
        this.mList.addAll(list);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // An index beyond the list leaves connectUrl empty.
        if (currentIndex < mList.size()) {
            connectUrl = mList.get(currentIndex).getVideoUrl();
        }
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Minimum travel in pixels and speed in pixels per second for a fling to count as a
            // swipe.
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only mostly vertical flings count. For example, dy -300 and dx 40 at velocity
                // -900 is a swipe up and loads the next item.
                if (Math.abs(diffY) > Math.abs(diffX)) {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            // Swiped down
                            loadPreviousUrl();
                        } else {
                            // Swiped up
                            loadNextUrl();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is consumed only when the detector handles it, so other touches still
                // reach the web view.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        try {
            webView = this.findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings();
            webView.setVerticalScrollbarOverlay(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setUseWideViewPort(false); // 设置此属性，可任意比例缩放。大视图模式
            webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
            webSettings.setAppCacheEnabled(false); // 是否使用缓存
            webSettings.setBuiltInZoomControls(false); // 设置显示缩放按钮
            webSettings.setDatabaseEnabled(false);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(false);

            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            int type = this.getIntent().getIntExtra("type", 0);
            // An intent type of 1 selects the single-column layout.
            if (type == 1) {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            webView.loadUrl(connectUrl);

            mMyWebViewClient = new MyWebViewClient(webView);
            webView.setWebViewClient(mMyWebViewClient);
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
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 返回 true 代表不处理本次长按
                    return true;
                }
            });
            webView.setLongClickable(false);
            initGestureDetector();
        } catch (Exception e) {
            Logger.logDebug(TAG, e.getMessage());
        }
    }

    public class MyWebViewClient extends X5WVJBWebViewClient {
        private String lastUrl = "";


        public MyWebViewClient(WebView webView) {
            super(webView);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.logVerbose("WebviewActivity", "onPageFinished:" + url);

            super.onPageFinished(view, url);

        }

        @Override
        public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(webView, detail);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

            Logger.logVerbose("WebviewActivity", "shouldInterceptRequest:" + url);
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);

            // Non-http schemes are swallowed here; "https" also passes this check.
            if (!url.startsWith("http")) {
                return true;
            }
            // isBack always returns false, so every http or https URL goes to the base client.
            boolean isBack = isBack(url);
            Logger.logVerbose("WebviewActivity", "isBack:" + isBack);
            if (isBack) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    private boolean isBack(String url) {

        return false;
    }

    /**
     * Moves to the next item and loads it. When that item is the last one in mList and more pages
     * exist, the next page is requested. For example, with 10 items, moving to index 9 fetches
     * more. At the end of the list, only an earlier failed request leads to a retry.
     */
    private void loadNextUrl() {
        if (currentIndex < this.mList.size() - 1) {
            currentIndex++;
            connectUrl = this.mList.get(currentIndex).getVideoUrl();
            webView.loadUrl(connectUrl);
            if (currentIndex > this.mList.size() - 2 && this.isMore) {
                this.page++;
                getData();
            }
        } else if (this.loadFailed && this.isMore) {
            this.loadFailed = false;
            this.page++;
            getData();
        }
    }

    /**
     * Stops at index 0; no earlier page is fetched.
     */
    private void loadPreviousUrl() {
        if (currentIndex > 0) {
            currentIndex--;
            connectUrl = this.mList.get(currentIndex).getVideoUrl();
            webView.loadUrl(connectUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(Color.BLACK, false);
        setContentView(R.layout.activity_vedio_webview);
        initData();
        initWidget();
        setBackButton();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                // Errors while destroying the web view are only logged, so teardown continues.
                webView.destroy();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
