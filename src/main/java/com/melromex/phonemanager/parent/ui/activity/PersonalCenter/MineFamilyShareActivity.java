/*
 * Shows a QR code that invites someone to join the family, and lets the user save it to the album
 * or share it through the QQ and WeChat buttons. onCreate binds the views, attaches the click
 * handlers and then asks NetServer for a join code. The response fills the shared code field, the
 * expiry label and both QR image views. Each button first checks code, then write-storage
 * permission, and only then renders layoutSave to an image. onResume and onDestroy together report
 * how many seconds the page was open.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.FileUtils;
import app.util.Logger;
import app.util.QrCodeUtil;

import com.rxjava.rxlife.RxLife;

public class MineFamilyShareActivity extends BaseActivity {


    private ImageView ivCode;
    private TextView tvSave;
    private TextView tvWechat;
    private TextView tvQQ;
    private LinearLayout layoutSave;
    private ImageView ivSaveCode;
    private TextView tvExpireTime;

    /**
     * Base address of the QR text; getData appends the join code to it as a query parameter.
     */
    private String downloadUrl = "https://download.example/resources/parent/parent-app-download.html";
    /**
     * Stays empty until getJoinCode succeeds; all three buttons test it and show the retry tip
     * while it is empty.
     */
    String code = "";
    /**
     * Set on every onResume, so the duration reported in onDestroy counts only from the latest
     * resume.
     */
    private long pageViewTime = 0;

    /**
     * Both request-code constants are 100, so the request made here with REQUEST_EXTERNAL_STORAGE
     * is answered in the PERMISSION_REQUEST case of onRequestPermissionsResult.
     */
    int REQUEST_EXTERNAL_STORAGE = 100;
    private CommonDialog dialog;
    private final int PERMISSION_REQUEST = 100;


    /**
     * The result is delivered on the main thread because it touches views, and the subscription is
     * bound to this activity's lifecycle through RxLife. On failure nothing changes, so code stays
     * empty and the buttons keep showing the retry tip.
     */
    private void getData() {
        NetServer.getInstance().getJoinCode().observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).
                subscribe(resp -> {
                    // For a join code of AB12, the QR text becomes the download page address
                    // followed by ?joinCode=AB12.
                    code = downloadUrl + "?joinCode=" + resp.getJoinCode();
                    tvExpireTime.setText(getString(R.string.label_expire_time_colon) + resp.getExpireTime());
                    Bitmap qrBitmap = QrCodeUtil.createQrCode(code, 1000, 1000, "UTF-8", "H", "0",
                            getResources().getColor(R.color.text_color_1), Color.WHITE, null, 0.2f);
                    // The same bitmap is loaded into the on-screen code and into ivSaveCode, the
                    // copy that the save and share paths use.
                    Glide.with(this).load(qrBitmap).into(ivCode);
                    Glide.with(this).load(qrBitmap).into(ivSaveCode);
                }, throwable -> {

                });

    }

    /**
     * Requests write-storage permission only when it is not already granted. The list is copied
     * into an array because requestPermissions takes an array. The user's answer arrives in
     * onRequestPermissionsResult.
     */
    private void initData() {
        String[] PERMISSION = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        List<String> mPermissionList = new ArrayList<>();
        if (checkSelfPermission(PERMISSION[0]) != PackageManager.PERMISSION_GRANTED) {
            // 没有授权，编写申请权限代码
            mPermissionList.add(PERMISSION[0]);
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            String[] PERMISSIONS = new String[mPermissionList.size()];
            for (int i = 0; i < mPermissionList.size(); i++) {
                PERMISSIONS[i] = mPermissionList.get(i);
            }
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_EXTERNAL_STORAGE);
        }
    }

    private void initListener() {
        // Steps are ordered so that an empty code returns before tracking or any permission
        // prompt, and a missing permission returns before anything is rendered.
        tvSave.setOnClickListener(v -> {
            if (TextUtils.isEmpty(code)) {
                showToastMain(R.string.tip_network_abnormal_please_retry);
                return;
            }
            EventTracker.trackEvent(this, "保存", "邀请亲友页面");
            try {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setMessage(getString(R.string.msg_save_invite_qr_code_enable_storage_permission));
                    // The confirm button runs initData to ask for the permission; the other button
                    // has no action and only closes the dialog.
                    dialog.setDoubleButton(getString(R.string.action_open), this::initData, getString(R.string.action_temp_not_open), null);
                    dialog.show();
                    return;
                }
                // layoutSave is sized to the full display in pixels before capture; on a 1080×2340
                // screen it is set to 1080×2340 and then rendered.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                FileUtils.setViewSize(layoutSave, width, height);
                // The final argument, 0 here, is the only thing that differs from the QQ (2) and
                // WeChat (1) paths, apart from the success toast shown only here.
                FileUtils.saveViewAsImage(this, layoutSave, 0);
                showToast(R.string.status_save_success_view_in_album);
            } catch (Exception e) {
                // Any failure while measuring or saving is logged, and the user sees no message.
                Logger.logException(e);
            }
        });

        // Same guard and capture steps as saving, passing 2 to saveViewAsImage and showing no
        // toast.
        tvQQ.setOnClickListener(v -> {
            if (TextUtils.isEmpty(code)) {
                showToastMain(R.string.tip_network_abnormal_please_retry);
                return;
            }
            EventTracker.trackEvent(this, "QQ", "邀请亲友页面");
            try {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setMessage(getString(R.string.msg_share_qq_need_save_qr_code_enable_storage_permission));
                    dialog.setDoubleButton(getString(R.string.action_open), this::initData, getString(R.string.action_temp_not_open), null);
                    dialog.show();
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                FileUtils.setViewSize(layoutSave, width, height);
                FileUtils.saveViewAsImage(this, layoutSave, 2);
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
        // Same guard and capture steps, passing 1 to saveViewAsImage.
        tvWechat.setOnClickListener(v -> {
            if (TextUtils.isEmpty(code)) {
                showToastMain(R.string.tip_network_abnormal_please_retry);
                return;
            }
            EventTracker.trackEvent(this, "微信", "邀请亲友页面");
            try {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setMessage(getString(R.string.msg_share_wechat_need_save_qr_code_enable_storage_permission));
                    dialog.setDoubleButton(getString(R.string.action_open), this::initData, getString(R.string.action_temp_not_open), null);
                    dialog.show();
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                FileUtils.setViewSize(layoutSave, width, height);
                FileUtils.saveViewAsImage(this, layoutSave, 1);
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
    }

    private void initView() {
        ivCode = findViewById(R.id.ivCode);
        tvSave = findViewById(R.id.tvSave);
        tvWechat = findViewById(R.id.tvWechat);
        tvQQ = findViewById(R.id.tvQQ);
        layoutSave = findViewById(R.id.layoutSave);
        ivSaveCode = findViewById(R.id.ivSaveCode);
        tvExpireTime = findViewById(R.id.tvExpireTime);

    }


    /**
     * setContentView must come before initView so findViewById finds the views. initView must come
     * before initListener and getData, which use the bound fields. Exceptions are logged, not
     * rethrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_family_share);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_invite_family_guard_child_together);
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Seconds come from integer division: resumed at 10,000 ms and destroyed at 73,500 ms
        // gives 63.
        EventTracker.trackPageDuration(this, "邀请亲友", "家庭守护",
                (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_family_guard));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();

    }


    /**
     * permissions and grantResults are read by the same index. Each denied storage entry adds a
     * label to the toast text, and super is called for every request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                try {
                    StringBuilder msg = new StringBuilder();
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            switch (permissions[i]) {
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    msg.append(getString(R.string.home_act_str_007)).append("");
                                    break;
                            }
                        }
                    }
                    showToast(getString(R.string.tip_please_allow) + msg.toString() + getString(R.string.mineactivate_act_cplx_str_001));
                    break;
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
