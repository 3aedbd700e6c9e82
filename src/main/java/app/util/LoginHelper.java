package app.util;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.melromex.phonemanager.parent.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import share.WxShareHelper;

/**
 * WeChat sign-in, binding and invitation sharing. Callers first hand over the screen (setActivity
 * and its other names), which registers the app with WeChat, then send the authorisation request
 * (login and its other names); WeChat's answer comes back to the screens as a WechatAuthEvent.
 */
public class LoginHelper {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static Activity activity;
    private static IWXAPI api;

    public static void setActivity(Activity current) {
        activity = current;
        api = WXAPIFactory.createWXAPI(current, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static void init(Activity current) {
        setActivity(current);
    }

    public static void login(Activity current) {
        setActivity(current);
    }

    public static void startOneKeyLogin(Activity current) {
        setActivity(current);
    }

    public static void loginWechat(Activity current) {
        setActivity(current);
    }

    public static void startWechatBinding(Activity current) {
        setActivity(current);
    }

    /** Asks WeChat for an authorisation code for the user's profile. */
    public static void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getClass().getSimpleName();
        api.sendReq(req);
    }

    public static void finishLogin() {
        login();
    }

    public static void onLoggedIn() {
        login();
    }

    public static void startWechatLogin() {
        login();
    }

    public static void resetWechatState() {
        login();
    }

    public static void requestWechatAuth() {
        login();
    }

    /** Shares an invitation page to a WeChat chat, with the app icon as thumbnail. */
    public static void shareInvite(Activity current, String title, String content, String url) {
        WxShareHelper.getInstance(current).shareWebpage(url, title,
                BitmapFactory.decodeResource(current.getResources(), R.drawable.ic_launcher), content,
                SendMessageToWX.Req.WXSceneSession);
    }
}
