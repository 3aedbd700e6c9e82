/*
 * Opens the video link carried in the intent's JSON entity in an embedded WebView and lets the
 * user submit that entity to the server from a bottom bar. onCreate sets up the widgets first and
 * only then reads the intent, so the WebView and the submit bar exist when initData loads the URL
 * or hides the bar. Page navigation passes through MyWebViewClient, which lets through only the
 * first http URL it sees and blocks other URLs. A successful submit hides the bar and posts a
 * DataRefreshEvent on the default EventBus.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.RecommendVideosEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import event.DataRefreshEvent;

import com.rxjava.rxlife.RxLife;

/**
 * <p>
 * 视频需求webview
 */
@SuppressLint("JavascriptInterface")
public class RecommendVideoWebviewActivity extends BaseActivity {
    /**
     * Log tag, the class's simple name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private WebView webView;

    private MyWebViewClient mMyWebViewClient;
    private Button btnSubmit;
    private LinearLayout llSubmit;
    /**
     * Video link taken from the entity; empty until initData runs.
     */
    private String connectUrl = "";
    RecommendVideosEntity mRecommendVideosEntity;
    /**
     * First http URL accepted by MyWebViewClient; while it is empty, the next http URL becomes it.
     */
    private String fastUrl = "";
    private long time = 0;

    @Override
    public void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        initMainBar(Color.BLACK, false);
        setContentView(R.layout.activity_recommend_vedio_webview);
        initWidget();
        initData();
        setBackButton();

    }

    /**
     * Reads the "data" extra and, if it is empty, shows an error and finishes before parsing.
     * "isShow" defaults to true, so only an explicit false hides the submit bar.
     */
    private void initData() {
        String jsonData = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(jsonData)) {
            showToastMain(R.string.status_data_error);
            finish();
            return;
        }
        if (!getIntent().getBooleanExtra("isShow", true)) {
            llSubmit.setVisibility(View.GONE);
        }
        mRecommendVideosEntity = new Gson().fromJson(jsonData, RecommendVideosEntity.class);
        connectUrl = mRecommendVideosEntity.getVideoUrl();
        // The URL is loaded only when initWidget found the WebView and the entity has a non-empty
        // link.
        if (webView != null && !TextUtils.isEmpty(connectUrl)) {
            webView.loadUrl(connectUrl);
        }
    }

    /**
     * 初始化控件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        // All setup sits in one try block, so an exception at any step is logged and the remaining
        // steps, such as installing the client and the long-click handling, are skipped.
        try {
            llSubmit = findViewById(R.id.llSubmit);
            btnSubmit = findViewById(R.id.btnSubmit);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No request is made before the entity has been parsed, and an empty link
                    // shows a dialog instead.
                    if (mRecommendVideosEntity == null) return;
                    if (TextUtils.isEmpty(mRecommendVideosEntity.getVideoUrl())) {
                        showDialogMain(R.string.tip_video_link_not_detected);
                        return;
                    }
                    recommendvideos();
                }
            });
            webView = findViewById(R.id.webview);
            webView.setVerticalScrollbarOverlay(false);
            WebSettings settings = webView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setUseWideViewPort(false);
            settings.setLoadWithOverviewMode(true);
            // 不支持缓存
            settings.setAppCacheEnabled(false);
            // 不支持在内置缩放
            settings.setBuiltInZoomControls(false);
            // 不支持数据库存储
            settings.setDatabaseEnabled(false);
            // 不支持控制网页大小
            settings.setSupportZoom(false);
            settings.setJavaScriptEnabled(false);

            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            //SINGLE_COLUMN 设置了这种布局类型后，文本被重新格式化为适应组件大小的单列布局
            if (getIntent().getIntExtra("type", 0) == 1) {
                // Only a "type" extra equal to 1 switches this on; any other value, including a
                // missing extra, keeps the default layout.
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }

            webView.loadUrl(connectUrl);
            // The client is built around this WebView and installed on it, so its URL filtering
            // applies to later navigations.
            mMyWebViewClient = new MyWebViewClient(webView);
            webView.setWebViewClient(mMyWebViewClient);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView webView, String url, String message,
                                         JsResult result) {
                    return super.onJsAlert(webView, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    super.onProgressChanged(webView, progress);
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                }
            });

            // Returning true consumes the long press, and long clicks are also turned off on the
            // view, so the default long-press handling does not run.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true; //禁用长按
                }
            });

            webView.setLongClickable(false);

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
        public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldInterceptRequest:" + url);
            return super.shouldInterceptRequest(webView, url);
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "onPageFinished:" + url);
            super.onPageFinished(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logVerbose("WebviewActivity", "shouldOverrideUrlLoading:" + url);

            // Returning true tells the WebView not to load the URL, so any URL not starting with
            // "http" is dropped.
            if (!url.startsWith("http")) return true;
            // The first http URL is stored in fastUrl and handed to the base client, and later
            // calls go through only for that same URL. Example: with fastUrl empty, a first http
            // URL is stored and passed on. A different http URL afterwards returns true and is not
            // loaded, while the stored one still passes.
            if (TextUtils.isEmpty(fastUrl) || url.equals(fastUrl)) {
                fastUrl = url;

                return super.shouldOverrideUrlLoading(webView, url);
            }

            return true;


        }
    }


    /**
     * 检测是否返回
     */
    private boolean isBack(String url) {
        try {
            if (url.startsWith("https://m.douyin.com/share/video/")
                    || url.startsWith("https://www.iesdouyin.com/share/video/")) {
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown, and only if setup found it;
        // any exception is logged rather than thrown.
        try {
            if (webView != null)
                webView.destroy();
        } catch (Exception e) {
            Logger.logException(e);
        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Static accessors for fastUrl. Setting it back to empty lets the next http URL be accepted as
     * the new allowed one.
     */
    public static String getFastUrl(RecommendVideoWebviewActivity activity) {
        return activity.fastUrl;
    }

    public static void setFastUrl(RecommendVideoWebviewActivity activity, String fastUrl) {
        activity.fastUrl = fastUrl;
    }

    public static void submitRecommendVideos(RecommendVideoWebviewActivity activity) {
        activity.recommendvideos();
    }

    /**
     * Sends the entity to the server, handles the reply on the main thread and ties the
     * subscription to the activity through RxLife. Code 200 shows a success dialog, hides the
     * submit bar and posts a DataRefreshEvent. Another code shows the server's message, and a
     * failure shows a data error toast.
     */
    private void recommendvideos() {
        final NetServer httpServer = NetServer.getInstance();
        Observable<DataNullResp> observable = httpServer.recommendvideos(mRecommendVideosEntity);
        observable.observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                            if (resp.getCode() == 200) {
                                showDialogMain(R.string.str_add_success);
                                llSubmit.setVisibility(View.GONE);
                                EventBus.getDefault().post(new DataRefreshEvent());
                                return;
                            }
                            showDialogMain(resp.getMsg());
                        },
                        throwable -> {
                            showToastMain(R.string.status_data_error);
                        });
    }
}
