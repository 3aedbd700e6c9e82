/*
 * Shows a customer-service screen with a QR code image, a dial button and a button that opens a
 * WeChat customer-service chat. On creation the views are bound, click handlers are attached and
 * getCode loads the QR code into ivCode. Logged-in users get the server's URL, with url_default as
 * the Glide error fallback, and logged-out users get url_default directly. Saving needs
 * write-storage permission: without it a dialog offers to request it, and with it the code is
 * drawn into an off-screen layout and written to the album. onResume stamps pageViewTime and
 * onDestroy reports the seconds elapsed since that stamp.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ShareTotalEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.FileUtils;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineKefuActivity extends BaseActivity {
    private TextView tvSub;
    private ImageView ivCode;
    private TextView tvPhone, tvKefuOnline;
    private ImageView ivSaveCode;
    /**
     * Request code passed to requestPermissions by initData. onRequestPermissionsResult compares
     * results against PERMISSION_REQUEST, which holds the same value 100, so the two must stay
     * equal for the denial toast to appear.
     */
    int REQUEST_EXTERNAL_STORAGE = 100;
    private final int PERMISSION_REQUEST = 100;
    /**
     * Set on every resume, so the duration reported on destroy covers only the time since the last
     * resume, not since creation.
     */
    private long pageViewTime = 0;
    /**
     * QR code URL from the server. It stays empty until getCode succeeds and is reused by the save
     * handler so the saved image matches the shown one.
     */
    private String url = "";
    private String url_default = "https://assets.example/parent/icon_kefu_qrcode.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every setup step runs inside one try, so an exception is only logged and the later steps
        // are skipped. initView must run before initListener because the listeners are attached to
        // the fields it binds.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_kefu);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_customer_service);
            setBackButton();

            initView();
            initListener();
            getCode();

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void getCode() {

        try {
            // Only a logged-in session asks the server. Otherwise the bundled default URL is shown
            // and url stays empty.
            if (MyApplication.getMyApplication().islogin()) {
                NetServer.getInstance().getKefuCode()
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(new Consumer<ShareTotalEntity>() {
                            @Override
                            public void accept(ShareTotalEntity data) throws Exception {
                                // Stored before loading so a later save request loads the same
                                // address. The error fallback covers a bad or unreachable URL.
                                url = data.qr_code;

                                Glide.with(MineKefuActivity.this)
                                        .load(data.qr_code)
                                        .error(url_default)
                                        .into(ivCode);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                try {
                                    // A parse failure carries a server-side message that is shown
                                    // as-is. Any other failure, such as no network, shows the
                                    // generic retry text.
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                        });
            } else {
                // Not logged in: show the default QR code
                Glide.with(this).load(url_default).into(ivCode);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The duration is integer-divided into whole seconds, so 95,400 ms since the last resume
        // is reported as 95.
        EventTracker.trackPageEnd(this, "人工客服", "首页-个人", (System.currentTimeMillis()-pageViewTime)/1000, getString(R.string.label_home_personal));
    }

    private void initData() {
        // Keeps only the permissions not yet granted and prompts only if any remain. With this
        // single entry the request holds either zero or one permission.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }
        if (permissionList.size() > 0) {
            permissions = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                permissions[i] = permissionList.get(i);
            }
            ActivityCompat.requestPermissions(MineKefuActivity.this, permissions, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for request code 100 are handled. Each denied write-storage entry adds its
        // label between the two fixed texts of the toast.
        if (requestCode == PERMISSION_REQUEST) {
            try {
                StringBuilder sbPermission = new StringBuilder();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        switch (permissions[i]) {
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                sbPermission.append(getString(R.string.home_act_str_007)).append("");
                                break;
                        }
                    }
                }
                showToast(getString(R.string.tip_please_allow) + sbPermission.toString() + getString(R.string.mineactivate_act_cplx_str_001));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        // Called after the local handling so the base class still receives every result, including
        // other request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initListener() {
        tvSub.setOnClickListener(v -> {

            EventTracker.trackEvent(MineKefuActivity.this, "保存", "人工客服页面");
            try {
                // Without storage permission, nothing is saved on this tap. If the user chooses to
                // open permissions in the dialog, only the permission prompt is shown, so the user
                // must tap save again once it is granted.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog dialog=new CommonDialog(MineKefuActivity.this);
                    dialog.setMessage(getString(R.string.msg_save_cs_qr_code_enable_storage_permission));
                    dialog.setDoubleButton(getString(R.string.action_open), () -> initData(), getString(R.string.action_temp_not_open), null);
                    dialog.show();
                    return;
                }

                // Render the QR code layout off-screen and save it to the album
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // The layout is inflated with no parent and never attached to the window. It is
                // sized to the screen's pixel dimensions by FileUtils.layoutView before it is
                // handed to saveToAlbum.
                View layoutView = inflater.inflate(R.layout.view_kefu, null);
                ImageView ivSaveCode = layoutView.findViewById(R.id.ivSaveCode);
                // Glide loads asynchronously, so the layout is captured only once the image has
                // arrived.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The target receives the drawable itself instead of an ImageView, so the capture
                // happens in onResourceReady only after the image has arrived.
                Glide.with(MineKefuActivity.this).load(url).error(url_default).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        try {
                            // The image is set before layout and capture so that it appears in the
                            // saved picture.
                            ivSaveCode.setImageDrawable(resource);
                            FileUtils.layoutView(layoutView, dm.widthPixels, dm.heightPixels);
                            FileUtils.saveToAlbum(MineKefuActivity.this, layoutView, 0);
                            showToast(R.string.status_save_success_view_in_album);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

            } catch (Exception e) {
                Logger.logException(e);
            }

        });
        tvPhone.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call, so no call permission is needed.
            Intent intent_phone = new Intent(Intent.ACTION_DIAL);
            intent_phone.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(intent_phone);
        });
        tvKefuOnline.setOnClickListener(v -> {
            IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
            // Reports the API level supported by the installed WeChat. Below the required level,
            // the same failure toast is shown as when sending fails.
            int wxSdkVersion = api.getWXAppSupportAPI();
            if (wxSdkVersion >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID"; // 企业ID
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                // The request carries the enterprise ID and the customer-service URL. sendReq
                // returning false means WeChat did not accept it, so the user is asked to retry.
                boolean isSendReq = api.sendReq(req);

                if (!isSendReq) {
                    showToastMain(R.string.status_open_wechat_cs_failed_please_retry);
                }
            } else {
                showToastMain(R.string.status_open_wechat_cs_failed_please_retry);
            }
        });
    }

    private void initView() {
        tvSub = (TextView) findViewById(R.id.tvSub);
        ivCode = (ImageView) findViewById(R.id.ivCode);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        // This binds the activity layout's ivSaveCode. The save handler uses its own ivSaveCode
        // looked up in the inflated off-screen layout instead.
        ivSaveCode = (ImageView) findViewById(R.id.ivSaveCode);
        tvKefuOnline = findViewById(R.id.tvKefuOnline);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime=System.currentTimeMillis();
    }
}
