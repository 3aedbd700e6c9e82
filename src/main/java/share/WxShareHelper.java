/*
 * Shares web pages to WeChat through its Open SDK. getInstance keeps one shared helper; on each
 * call it replaces the Context and registers the API again with APP_ID, so it must be called
 * before each share. shareWebpage builds the webpage object, scales the thumbnail to 150x150 and
 * hands it to sendMedia. sendMedia fills the message, turns the thumbnail into JPEG bytes with
 * toThumbBytes and sends the request. Every thumbnail passed in ends up recycled, so callers must
 * not use it afterwards.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareHelper {
    public IWXAPI api;
    /**
     * Shared by every caller and holds the Context from the most recent getInstance call.
     */
    public static WxShareHelper instance;
    public String APP_ID = "YOUR_WECHAT_APP_ID";
    public Context context;


    /**
     * 使用时每次都需要调用该方法以实例化
     */
    public static WxShareHelper getInstance(Context context) {
        if (null == instance) {
            instance = new WxShareHelper();
        }

        // The previous registration is removed before a new API object is created, so only the
        // latest Context stays registered.
        if(null != instance.api) {
            instance.api.unregisterApp();
        }

        instance.context = context;
        instance.registerApp2();

        return instance;
    }

    /**
     * Crops a square from the top-left corner, with its side equal to the shorter edge. For
     * example, a 300x200 bitmap gives the left 200x200 part, and a 150x150 bitmap is kept whole.
     * The result uses RGB_565, which drops transparency, and is then encoded as JPEG at quality
     * 100.
     */
    public final byte[] toThumbBytes(Bitmap bitmap, boolean needRecycle) {
        int w;
        int h;
        Bitmap bmp;

        if (bitmap.getHeight() > bitmap.getWidth()) {
            w = bitmap.getWidth();
            h = bitmap.getWidth();
        } else {
            w = bitmap.getHeight();
            h = bitmap.getHeight();
        }
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);

        // 关闭输出流失败时按高度重新绘制
        while (true) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new Rect(0, 0, w, h),
                    null);

            // The source is recycled after its draw when asked. bmp is recycled after compressing
            // because only the bytes are returned.
            if (needRecycle) {
                bitmap.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bmp.recycle();

            byte[] result = output.toByteArray();
            try {
                // Closing a ByteArrayOutputStream has no effect, so the first pass returns the
                // result.
                output.close();
                return result;
            } catch (Exception e) {
                w = bitmap.getHeight();
                h = bitmap.getHeight();
            }
        }
    }

    /**
     * 当前微信支持的 API 版本是否达到要求
     */
    public boolean isTimelineSupported() {
        // Compares the API level supported by the installed WeChat with a fixed threshold. api
        // must already have been created by getInstance.
        return api.getWXAppSupportAPI() >= 654314752;
    }

    public final void registerApp2() {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // Registration must follow creation before sendReq is used.
        api.registerApp(APP_ID);
    }

    /**
     * 分享的核心方法
     * @param mediaObject 分享内容的对象
     * @param title 标题
     * @param thumb 缩略图
     * @param description 描述信息
     * @param scene 描述要分享到微信好友还是朋友圈
     */
    public final boolean sendMedia(WXMediaMessage.IMediaObject mediaObject, String title,
                              Bitmap thumb, String description, int scene) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (null != title) {
            msg.title = title;
        }
        if (null != description) {
            msg.description = description;
        }
        if (null != thumb) {
            msg.thumbData = toThumbBytes(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id, unless two
        // sends happen in the same millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        return api.sendReq(req);
    }

    /**
     * 分享的入口
     */
    public boolean shareWebpage(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // Scaled to 150x150 whatever the aspect ratio, so the square crop in toThumbBytes keeps
        // the whole image. thumb must be non-null here, unlike in sendMedia. If a new bitmap was
        // made, the original is recycled now; otherwise toThumbBytes recycles it.
        Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        if (bitmap != thumb) {
            thumb.recycle();
        }
        return sendMedia(webpage, title, bitmap, description, scene);
    }
}
