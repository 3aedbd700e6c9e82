package com.melromex.phonemanager.parent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.push.DownloadIntentService;
import com.melromex.phonemanager.parent.ui.view.ShareDialog;
import com.melromex.phonemanager.parent.ui.view.javascriptBridge.X5WVJBWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import com.melromex.phonemanager.parent.event.MessageEvent;
import event.WechatAuthEvent;
import app.util.AppInstallUtil;
import app.util.FileUtils;
import app.util.Logger;
import app.util.SpUtils;
import app.util.LoginHelper;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.exception.ParseException;

public class ShareActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();


    public WebView webView;
    private MyWebViewClient mMyWebViewClient;

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        try {
            webView = findViewById(R.id.webview);
            WebSettings settings = webView.getSettings();
            webView.setVerticalScrollbarOverlay(true); //指定的垂直滚动条有叠加样式
            //如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象
            settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);//不加载缓存内容
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAppCacheEnabled(false);//设置是否应当启用缓存
            settings.setBuiltInZoomControls(true);//   用于设置是否应该使用其内置的缩放机制
            settings.setDatabaseEnabled(false); //设置启用或禁用文件系统的数据库
            settings.setSupportZoom(false);//设置是否支持缩放
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");//这里设置了网页的字符集, 以免出现gb2312这种后续版本无法识别的字符集, 出现乱码
            webView.addJavascriptInterface(new JS(), "android");
            webView.loadUrl("https://parent-h5.example/?token=" + (String) SpUtils.get("Token", "") + "&time=" + System.currentTimeMillis());



            mMyWebViewClient = new MyWebViewClient(webView);
            webView.setWebViewClient(mMyWebViewClient);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Logger.logInfo("WebviewActivity", "onJsAlert:" + url);
                    return super.onJsAlert(view, url, message, result);
                }
            });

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


    private String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.fragment_share);
            setRootViewFitsSystemWindows(this);
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * 取消订阅
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅
        EventBus.getDefault().unregister(this);

    }

    //如果不做处理, 按下返回键会直接销毁页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 回退到网页首页
    public void webBackHomePage() {
        if (webView != null) {
            while (webView.canGoBack()) {
                webView.goBack();
            }
        }
    }



    private void share(String base64, SHARE_MEDIA platform){

        //生成bitmap
        byte[] decodedString = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        UMImage image = new UMImage(this, bmp);//图片分享
        image.setTitle("分享标题");//标题
        image.setDescription("这里是分享描述");//描述


        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(image)
                .share();

    }



    public class JS {

        @JavascriptInterface
        public void saveImage(String url) {
            try {
                long currentTimeSeconds = System.currentTimeMillis() / 1000;


                Intent tempIntent = new Intent(ShareActivity.this, DownloadIntentService.class);

                // 告知服务需要下载的文件
                tempIntent.putExtra("url", url);
                fileName = "parent_share_code_"+currentTimeSeconds+".png";
                tempIntent.putExtra("fileName", fileName);

                startService(tempIntent);

            } catch (Exception e) {
                Logger.logException(e);
            }

        }

        @JavascriptInterface
        public void shareImage(String base64) {
            try{
                NetServer.getInstance().shareAccount();
                ShareDialog shareDialog = new ShareDialog(ReflectionUtils.getActivity());
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onclick(int type) {

                        if (type==0){
                            FileUtils.saveImage(ShareActivity.this, base64);
                            ShareActivity.this.showToastMain("保存成功");
                        }else if (type==1){
                            ShareActivity.this.share(base64,SHARE_MEDIA.WEIXIN);
                        }else if (type==2){
                            ShareActivity.this.share(base64,SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }

                });
                shareDialog.show();
            }catch (Exception e){
                Logger.logException(e);
            }
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void bindWechat() {
            LoginHelper.init(ShareActivity.this);
            LoginHelper.login();
        }

        private String URL = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=123456789";

        @JavascriptInterface
        public void toTaobao() {

            try {

                if (AppInstallUtil.isInstalled(ShareActivity.this,"com.taobao.taobao")){
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(URL);

                        intent.setData(uri);

                        intent.setClassName("com.taobao.taobao",
                                "com.taobao.android.shop.activity.ShopHomePageActivity");

                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(URL);
                    intent.setData(uri);
                    startActivity(intent);
                }

            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://m.tb.cn/h.Example1");
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    public class MyWebViewClient extends X5WVJBWebViewClient {
        private String lastUrl = "";

        public MyWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            Logger.logInfo("WebviewActivity", "onPageFinished:" + url);
            super.onPageFinished(webView, url);
        }


        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            Logger.logInfo("WebviewActivity", "onPageStarted:" + url);
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.logInfo("WebviewActivity", "shouldOverrideUrlLoading:" + url);
            if (url.contains("login=android")) {
                return true;
            }

            if (url.contains("speedtest.cn")) {
                if (!url.contains("m.speedtest.cn")) {
                    return true;
                }
            }

            if (lastUrl.contains("ikuai8-wifi.com")) {
                return true;
            }

            lastUrl = url;
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }






    /**
     * 下载事件回调
     *
     * @param messageEvent 下载事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadImgEvent(MessageEvent messageEvent) {
        if (messageEvent.type.equals("finish")){
            FileUtils.show(this, fileName,1);
        }
    }


    /**
     * 通知网页微信绑定成功
     */
    private void notifyWechatBindSuccess() {
        try {
            bindWechatCallback(1);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onBindWechatResponse(DataNullResp response) throws Throwable {
        ReflectionUtils.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyWechatBindSuccess();
            }
        });

    }

    private void toBindWechat(String code) {
        try {

            NetServer.getInstance().bindWechat(code)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    //成功回调和失败回调
                    .subscribe(this::onBindWechatResponse, this::onBindWechatError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onBindWechatError(Throwable throwable) throws Throwable {
        try {
            bindWechatCallback(0);
            if (throwable instanceof ParseException) {
                showDialogMain(throwable.getMessage());
            } else {
                showDialogMain("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void bindWechatCallback(int status) {
        // 将微信绑定结果回传给网页
        webView.loadUrl("javascript:bindWechatCallback('" + status + "')");
    }


    /**
     * 微信登录回调，用返回的code绑定微信
     *
     * @param messageEvent 微信登录回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatAuthEvent messageEvent) {
        toBindWechat(messageEvent.code);
    }

}
