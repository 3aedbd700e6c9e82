/*
 * Shows a share page whose QR code is built from a code fetched from the server, and lets the user
 * save the framed code as an image or send it through the Umeng share SDK. onCreate sets the
 * layout and calls initView, which starts getShareQrcode; that request rewrites the returned link,
 * renders it to a bitmap and loads it into ivQrcode. onClick snapshots llCode, the container
 * around the code. It either writes the snapshot to a PNG on a pool thread, with mHandler messages
 * 100 and 101 marking start and end, or wraps it in a UMImage for share, which reuses one
 * ShareAction across calls.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.rxjava.rxlife.RxLife;
import app.util.DensityUtils;
import app.util.FileUtils;
import app.util.Logger;
import app.util.QrCodeUtil;

public class MineShareActivity extends BaseActivity {

    private ImageView ivQrcode;
    private TextView tvText;
    private LinearLayout llCode;

    private String text = "http://parent-h5.example/rego-vip";

    ShareAction mShareAction;

    /**
     * Reports each share outcome: onStart only logs, while result, error and cancel each log and
     * then show their own toast.
     */
    private UMShareListener callback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.logDebug("CCCCCCCCC", "onStart" + ":" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.logDebug("CCCCCCCCC", "onResult" + ":" + platform);
            showToast(R.string.str_share_success);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.logDebug("CCCCCCCCC", "onError" + ":" + platform);
            showToast(R.string.str_share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.logDebug("CCCCCCCCC", "onCancel" + ":" + platform);
            showToast(R.string.str_share_close);
        }
    };

    /**
     * The loading dialog opens on subscribe and closes in doFinally, so it closes on success, on
     * error and on disposal alike; RxLife ties the subscription to this activity's lifecycle.
     */
    private void getShareQrcode() {
        NetServer.getInstance().getShareQrcode().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            showLoading(getString(R.string.str_loading));
        }).doFinally(() -> {
            dismissLoading();
        }).to(RxLife.to(this)).subscribe(parentCodeEntity -> {
            String qrcode = parentCodeEntity.getParentCode();
            // Only a non-empty code that contains a query string is used; otherwise ivQrcode keeps
            // its current image. Example: "a/qrcode?x=1" becomes "a/rego-vip?x=1&channel=WZQD",
            // and replace swaps every occurrence of "qrcode", not just the first.
            if (!TextUtils.isEmpty(qrcode) && qrcode.contains("?")) {
                qrcode = qrcode.replace("qrcode", "rego-vip") + "&channel=WZQD";
                Logger.logDebug("rx", "qrcode:" + qrcode);
                // Both sides are converted from 200 dp to pixels for the current screen density,
                // so the code has the same physical size on any screen; it is drawn in the theme's
                // light text colour on white.
                Bitmap bitmap = QrCodeUtil.createQrCode(qrcode, DensityUtils.dp2px(this, 200.0F), DensityUtils.dp2px(this, 200.0F), "UTF-8"
                , "H", "0", getResources().getColor(R.color.text_color_light_1), Color.WHITE, null, 0.2F);
                // Glide is given the in-memory bitmap directly, so nothing is fetched or written
                // to disk here.
                Glide.with(this).load(bitmap).into(ivQrcode);
            }
        }, throwable -> {
        });
    }

    private void initView() {
        llCode = findViewById(R.id.llCode);
        ivQrcode = findViewById(R.id.ivQrcode);
        tvText = findViewById(R.id.tvText);
        if (Config.BASE_URL.contains("test")) {
        }
        getShareQrcode();
    }

    /**
     * Creates the ShareAction lazily on first use and attaches callback only then; later calls
     * just change the platform and media before sharing again.
     */
    private void share(SHARE_MEDIA share_media, UMImage umImage) {
        if (mShareAction == null) {
            mShareAction = new ShareAction(this);
            mShareAction.setCallback(callback);
        }
        mShareAction.setPlatform(share_media)
                .withMedia(umImage)
                .share();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDownload:
                // Message 100 makes mHandler show the loading dialog before the snapshot and file
                // write start.
                mHandler.sendEmptyMessage(100);
                final Bitmap snapshot = snapshotView(llCode);
                MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> {
                    // The view is read on the UI thread above; only the file is written here. 101 is
                    // sent even when the save failed, since savePhotoBitmap swallows its errors.
                    savePhotoBitmap(snapshot);
                    mHandler.sendEmptyMessage(101);
                });
                break;
            case R.id.llWechat:
            case R.id.llWechat1:
                // Copies the drawing cache into a new bitmap before turning the cache off, so the
                // shared image stays valid after the cached one is released.
                llCode.setDrawingCacheEnabled(true);
                Bitmap bitmap1 = Bitmap.createBitmap(llCode.getDrawingCache());
                llCode.setDrawingCacheEnabled(false);
                UMImage image = new UMImage(this, bitmap1);
                image.setTitle(getString(R.string.label_num_help_parent));//分享卡片的标题
                image.setDescription(getString(R.string.mineshare_act_str_001));//分享卡片的描述
                // llWechat shares to SHARE_MEDIA.WEIXIN and llWechat1 to WEIXIN_CIRCLE; the same
                // snapshot, title and description are used for both.
                share(view.getId() == R.id.llWechat ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE ,image);
                break;
        }
    }

    /**
     * Takes the snapshot and writes the file on the calling thread, unlike the llDownload path,
     * which writes on the pool.
     */
    public void savePhotoView(final View view) {
        savePhotoBitmap(snapshotView(view));
    }

    /**
     * Returns a copy of the view's drawing cache, or null when creating it throws, for example
     * when the cache is null because the view has not been laid out yet.
     */
    private Bitmap snapshotView(View view) {
        try {
            //获取view的截图
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces share_poster.png under Config.getFileSPath(), deleting any older copy first, then
     * passes the file to FileUtils.scanFile. Every exception is printed and swallowed, so callers
     * cannot tell whether the save worked.
     */
    private void savePhotoBitmap(Bitmap bitmap) {
        try {
            File file = new File(Config.getFileSPath() + "/share_poster.png");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // PNG is lossless, so the compressor ignores the quality value 60.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileUtils.scanFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initView runs its findViewById calls; any exception
        // during setup is logged instead of crashing the activity.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_share);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_share_promotion);
            setBackButton();

            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound to the main looper so that messages sent from the pool thread update the dialog and
     * toast on the UI thread; 101 both dismisses the dialog and shows the save-success toast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    showLoading();
                    break;
                case 101:
                    dismissLoading();
                    showToast(R.string.str_save_success);
                    break;
            }
        }
    };
}
