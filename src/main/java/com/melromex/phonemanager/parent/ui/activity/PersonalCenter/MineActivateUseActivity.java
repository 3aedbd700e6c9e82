/*
 * Lets a parent redeem a member code for a child, either typed into a field or read from a QR or
 * Data Matrix scan. On create, the screen is built from the application's cached kid list, and a
 * kid with state 1 becomes the target; updateView then shows that kid's icon, name and VIP status,
 * or a no-kid layout. Typed codes go through useActivate, and scanned codes go from
 * onActivityResult into scanActivate. Both call NetServer, observe on the main thread with the
 * subscription tied to this activity by RxLife, and then either close the page or open the success
 * screen with analytics. pageViewTime is reset on every resume and supplies the duration sent with
 * tracking events.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateCodeEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanActivateSuccessActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.FileUtils2;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineActivateUseActivity extends BaseActivity {

    private LinearLayout llNoKid;
    private LinearLayout llHasKid;
    private ImageView ivIcon;
    private TextView tvName, tvVipStatus;
    private EditText edCode;
    private ImageView ivScan;
    private TextView tvSub;
    /**
     * A local copy of the application's kid list, filled once in initView.
     */
    private List<KidInfoEntity> kidInfoEntityList = new ArrayList<>();
    /**
     * Request code for the camera permission request in initData; its value equals
     * PERMISSION_REQUEST, so onRequestPermissionsResult handles that reply.
     */
    int REQUEST_EXTERNAL_STORAGE = 100;
    /**
     * The kid a code is redeemed for; null means no kid is chosen, and both the layout and the
     * request arguments depend on that.
     */
    private KidInfoEntity kidInfoEntity;
    private int kidPosi = 0;
    /**
     * Time in milliseconds of the last useActivate call that got past the one-second guard.
     */
    private long usetime = 0;
    /**
     * Request code passed to the scan screen and matched again in onActivityResult.
     */
    private final int QrCodeRequest = 0x65;
    private final int PERMISSION_REQUEST = 100;
    /**
     * Set on each resume; tracking calls send the seconds elapsed since then.
     */
    private long pageViewTime = 0;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Any exception during setup is only logged, so the page can stay partly built.
        // setContentView must run before initView so findViewById finds the views, and initView
        // must run before initListener so the listeners attach to non-null views.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_activate_use);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_member_code_exchange);
            setBackButton();
            initView();
            initListener();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Requests only the permissions not yet granted, here just the camera. When everything is
     * already granted, nothing is requested and no result callback follows.
     */
    private void initData() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };
        ArrayList<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            String[] allPermission = new String[mPermissionList.size()];
            for (int i = 0; i < mPermissionList.size(); i++) {
                allPermission[i] = mPermissionList.get(i);
            }
            ActivityCompat.requestPermissions(this, allPermission, REQUEST_EXTERNAL_STORAGE);
        }

    }

    private void initListener() {
        tvName.setOnClickListener(v -> {

        });
        // Without camera permission, a dialog explains why it is needed; its open button runs
        // initData, and the other button gets no action. With permission, Scan Kit starts, limited
        // to QR and Data Matrix codes, and its result comes back to onActivityResult under
        // QrCodeRequest.
        ivScan.setOnClickListener(v -> {
            int permission = checkSelfPermission(Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                CommonDialog dialog1 = new CommonDialog(this);
                dialog1.setMessage(getString(R.string.msg_scan_qr_need_camera_permission_and_storage_for_album_confirm));
                dialog1.setMsgGravity(Gravity.LEFT);
                dialog1.setDoubleButton(getString(R.string.action_open), () -> {
                    initData();
                }, getString(R.string.action_temp_not_open), null);
                dialog1.show();
            } else {
                ScanUtil.startScan(this, QrCodeRequest, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create());
            }
        });
        // The start event is tracked before validation, so it is sent even when the input is
        // rejected.
        tvSub.setOnClickListener(v -> {
            EventTracker.trackStart(this, "\u5151\u6362", "\u5151\u6362\u7801\u9875\u9762");

            // Empty input gets a prompt to enter a code; any input shorter than 8 characters gets
            // an error toast. For example, "ABC1234" has 7 characters and is rejected. Only the
            // length is checked, and spaces count toward it.
            if (edCode.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_exchange_code);
                return;
            }
            if (edCode.getText().toString().length() < 8) {
                showToast(R.string.tip_exchange_code_error);
                return;
            }
            // With no kid selected (no kids, or none with state 1: the no-kid layout is shown),
            // -1 stands for "no kid". Otherwise the selected kid's id is sent.
            if (kidInfoEntity == null) {
                useActivate(-1, edCode.getText().toString());
                return;
            }
            useActivate(kidInfoEntity.kidId, edCode.getText().toString());

        });

    }

    private void initView() {
        llNoKid = findViewById(R.id.llNoKid);
        llHasKid = findViewById(R.id.llHasKid);
        ivIcon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvName);
        tvVipStatus = findViewById(R.id.tvVipStatus);
        edCode = findViewById(R.id.edCode);
        ivScan = findViewById(R.id.ivScan);
        tvSub = findViewById(R.id.tvSub);
        // addAll copies the current entries into this list, so later changes to the application's
        // list do not show here. The visibility set below is set again by updateView, based on
        // kidInfoEntity.
        kidInfoEntityList.addAll(MyApplication.getMyApplication().getKidInfoEntityList());
        if (kidInfoEntityList.size() == 0) {
            llNoKid.setVisibility(View.VISIBLE);
            llHasKid.setVisibility(View.GONE);

        } else {
            llNoKid.setVisibility(View.GONE);
            llHasKid.setVisibility(View.VISIBLE);
        }
        // The loop does not break, so the last kid with state 1 wins: for states [1, 0, 1], index
        // 2 is chosen. If no kid has state 1, kidInfoEntity stays null and the no-kid layout is
        // shown even when the list is not empty.
        for (int i = 0; i < kidInfoEntityList.size(); i++) {//默认选中state==1
            if (kidInfoEntityList.get(i).state == 1) {
                kidInfoEntity = kidInfoEntityList.get(i);
                kidPosi = i;
            }
        }
        updateView();
    }

    /**
     * Redeems a scanned code. The kid id goes out as a boxed Long that is null when no kid is
     * chosen, unlike the -1 used by useActivate. No time guard applies here, and exceptions thrown
     * while building the request are only logged.
     */
    private void scanActivate(String code) {
        try {
            Long kidId = null;
            if (kidInfoEntity != null) {
                kidId = kidInfoEntity.kidId;
            }
            NetServer.getInstance()
                    .scanActivate(kidId, code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(activateCodeEntity -> {
                        // A statue of 0 is treated as plain success and just closes the page. Any
                        // other value goes to the success screen with analytics, which relies on
                        // activateCode being present.
                        if (activateCodeEntity.statue == 0) {
                            showToast(R.string.str_exchange_success);
                            MineActivateUseActivity.this.finish();
                        } else {
                            Map<String, Object> mMap = new HashMap<>();
                            mMap.put("Um_Key_days", activateCodeEntity.activateCode.dayFormat);
                            mMap.put("Um_Key_Agent", activateCodeEntity.agentName);
                            if (kidInfoEntity != null && kidInfoEntity.deviceInfo != null) {
                                // Sends only the part of the device model before the first "|";
                                // for "ABC|123" this is "ABC".
                                mMap.put("Um_Key_Chiphones", kidInfoEntity.deviceInfo.model.split("\\|")[0]);
                            }
                            mMap.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                            MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Mcode", mMap);

                            // Duration is whole seconds since the last onResume, using integer
                            // division.
                            EventTracker.trackEnd(this, "\u5151\u6362\u7801", "\u4f1a\u5458\u7801\u7ba1\u7406", (System.currentTimeMillis() - pageViewTime) / 1000,getString(R.string.status_member_code_use_success));
                            showToast(R.string.str_use_success);
                            Intent mIntent = new Intent(MineActivateUseActivity.this, ScanActivateSuccessActivity.class);
                            // Uses the server's kid name unless it is empty and a kid is chosen
                            // locally, in which case the local kid's name is used.
                            mIntent.putExtra("name", TextUtils.isEmpty(activateCodeEntity.activateCode.kidName) && kidInfoEntity != null ? kidInfoEntity.name : activateCodeEntity.activateCode.kidName);
                            mIntent.putExtra("from", getString(R.string.label_exchange_code));
                            mIntent.putExtra("day", activateCodeEntity.activateCode.dayFormat);
                            mIntent.putExtra("days", activateCodeEntity.activateCode.days);
                            if (kidInfoEntity != null) {
                                mIntent.putExtra("sex", kidInfoEntity.sex);
                            }
                            startActivity(mIntent);
                        }
                    }, throwable -> {
                        // A ParseException has its own message shown in the dialog; any other
                        // error shows the generic network-retry text.
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fills the kid card from kidInfoEntity. A null kid shows the no-kid layout, hides the VIP
     * badge and returns early.
     */
    private void updateView() {
        if (kidInfoEntity == null) {
            llNoKid.setVisibility(View.VISIBLE);
            llHasKid.setVisibility(View.GONE);
            tvVipStatus.setVisibility(View.GONE);
            llHasKid.setBackground(getResources().getDrawable(R.mipmap.icon_mine_ativate_no_kid, null));
            return;
        }
        llNoKid.setVisibility(View.GONE);
        llHasKid.setVisibility(View.VISIBLE);

        // Sex 0 shows the girl icon; any other value shows the boy icon.
        if (kidInfoEntity.sex == 0) {
            ivIcon.setImageResource(R.mipmap.icon_girl);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_boy);
        }
        tvName.setText(kidInfoEntity.name);
        // Without device info, the badge is hidden and the submit label and card background are
        // left as they are.
        if (kidInfoEntity.deviceInfo == null) {
            tvVipStatus.setVisibility(View.GONE);
        } else {
            tvSub.setText(R.string.str_exchange);
            String vipEndTime = kidInfoEntity.vipEndTime;
            // When a VIP end time exists, the badge shows the part before the first space followed
            // by a fixed suffix.
            if (!TextUtils.isEmpty(vipEndTime)) {
                tvVipStatus.setVisibility(View.VISIBLE);
                tvVipStatus.setText(vipEndTime.split(" ")[0] + getString(R.string.kiddetails_act_cplx_str_003));
                long residueTime = DateUtils.toMillis(vipEndTime) - System.currentTimeMillis();
                // Integer division of the remaining milliseconds by a 365-day year. For 35 years
                // left, 35 > 30, so the long-term label replaces the date. For 30 years and some
                // days, the quotient is 30 and the date stays.
                if (residueTime / (1000L * 60 * 60 * 24 * 365) > 30) {
                    tvVipStatus.setText(R.string.label_long_term_member);
                }
                tvVipStatus.setBackground(getResources().getDrawable(R.drawable.vip_center_use_bg, null));
                llHasKid.setBackground(getResources().getDrawable(R.mipmap.icon_mine_activate_has_kid, null));

            } else {
                // deviceInfo is already known to be non-null in this branch, so the choice depends
                // only on vipOrderInfo. Null shows an expired badge; otherwise the badge is hidden
                // and the no-kid background is used.
                if (kidInfoEntity.deviceInfo != null && kidInfoEntity.deviceInfo.vipOrderInfo == null) {
                    tvVipStatus.setVisibility(View.VISIBLE);
                    tvVipStatus.setText(R.string.str_expired);
                    tvVipStatus.setBackground(getResources().getDrawable(R.drawable.vip_cneter_outtime_bg, null));
                } else {
                    tvVipStatus.setVisibility(View.GONE);
                    llHasKid.setBackground(getResources().getDrawable(R.mipmap.icon_mine_ativate_no_kid, null));
                }
            }
        }
    }

    /**
     * Redeems a typed code for kidId, where -1 means no kid.
     */
    private void useActivate(long kidId, String code) {
        try {
            // Calls within 1000 ms of the last accepted call are dropped. Taps at t and t+600 ms
            // send once; a tap at t+1200 ms sends again. usetime is updated before the request, so
            // a request that fails still blocks a new one for a second.
            if (System.currentTimeMillis() - usetime < 1000) {
                return;
            }
            usetime = System.currentTimeMillis();
            // The residue day count sent with every request is always 1.
            int residueDay = 1;
            NetServer.getInstance()
                    .useActivate(kidId, code, residueDay)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(activateCodeEntity -> {
                        if (activateCodeEntity.statue == 0) {
                            showToast(R.string.str_exchange_success);
                            MineActivateUseActivity.this.finish();
                        } else {
                            Map<String, Object> mMap = new HashMap<>();
                            mMap.put("Um_Key_days", activateCodeEntity.activateCode.dayFormat);
                            mMap.put("Um_Key_Agent", activateCodeEntity.agentName);
                            if (kidInfoEntity != null && kidInfoEntity.deviceInfo != null) {
                                mMap.put("Um_Key_Chiphones", kidInfoEntity.deviceInfo.model.split("\\|")[0]);
                            }
                            mMap.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
                            MobclickAgent.onEventObject(getApplicationContext(), "Um_Event_Mcode", mMap);
                            EventTracker.trackEnd(this, "\u5151\u6362\u7801", "\u4f1a\u5458\u7801\u7ba1\u7406", (System.currentTimeMillis() - pageViewTime) / 1000,getString(R.string.status_member_code_use_success));

                            showToast(R.string.str_use_success);
                            Intent mIntent = new Intent(MineActivateUseActivity.this, ScanActivateSuccessActivity.class);
                            // Prefers the local kid's name whenever a kid is chosen and falls back
                            // to the server's name, the reverse of scanActivate.
                            mIntent.putExtra("name", kidInfoEntity != null ? kidInfoEntity.name : activateCodeEntity.activateCode.kidName);
                            mIntent.putExtra("from", getString(R.string.label_exchange_code));
                            mIntent.putExtra("day", activateCodeEntity.activateCode.dayFormat);
                            mIntent.putExtra("days", activateCodeEntity.activateCode.days);
                            if (kidInfoEntity != null) {
                                mIntent.putExtra("sex", kidInfoEntity.sex);
                            }
                            startActivity(mIntent);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or missing data does nothing; request codes other than QrCodeRequest
        // are also ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 接受Scan Kit返回的扫码结果
        if (requestCode == QrCodeRequest) {
            String resultData = null;
            // The scan object comes back as a parcelable extra under ScanUtil.RESULT; null means
            // nothing was recognised, so the failure dialog is shown.
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj == null) {
                showDialogBg(R.string.status_qr_code_recognize_failed);
                return;
            } else {
                HmsScanBase base = obj;
                resultData = base.getOriginalValue();
                // The marker is computed again on each result and logged with the raw text.
                String MD5_16 = FileUtils2.md5Short("num");
                Logger.logDebug("CaptureActivity", "MD5_16:" + MD5_16);
                Logger.logDebug("CaptureActivity", "resultData:" + resultData);
                if (!TextUtils.isEmpty(resultData)) {
                    if (resultData.contains(MD5_16)) {
                        // When the scanned text contains the short MD5 of "num", the code is taken
                        // from after that marker, with one more character dropped. For
                        // "xx<marker>=ABC" this sends "ABC". If nothing follows the marker, the
                        // recognition failure dialog is shown instead.
                        String[] parts = resultData.split(MD5_16);
                        if (parts.length > 1 && parts[1].length() > 0) {
                            scanActivate(parts[1].substring(1));
                        } else {
                            showDialogBg(R.string.status_qr_code_recognize_failed);
                        }
                    } else {
                        // Text without the marker is sent whole as the code.
                        scanActivate(resultData);
                    }
                } else {
                    showDialogBg(R.string.status_qr_code_recognize_failed);
                }
            }
            // Reached only when a scan object was returned, including the paths that showed the
            // failure dialog.
            Logger.logDebug("onActivityResult", "resultData=>" + resultData);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST) {
            try {
                StringBuilder mName = new StringBuilder();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        switch (permissions[i]) {
                            case Manifest.permission.CAMERA:
                                mName.append(getString(R.string.mineactivateuse_act_str_001)).append("");
                                break;
                        }
                    }
                }

                showToast(getString(R.string.tip_please_allow) + mName.toString() + getString(R.string.mineactivate_act_cplx_str_001));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the timer here makes every duration count from the most recent resume, not
        // from creation.
        pageViewTime=System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        // Sends the page-leave event with the seconds since the last resume and the manage-page
        // label.
        super.onDestroy();
        EventTracker.trackEnd(this, "\u5151\u6362\u7801", "\u4f1a\u5458\u7801\u7ba1\u7406", (System.currentTimeMillis() - pageViewTime) / 1000,getString(R.string.str_member_code_manage));
    }
}
