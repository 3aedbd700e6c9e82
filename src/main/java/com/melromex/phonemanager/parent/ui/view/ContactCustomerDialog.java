/*
 * Shows a support-contact dialog whose buttons either place a direct phone call or open a WeChat
 * customer-service chat, and show a toast when either path is unavailable. The view is built and
 * wired once, in the constructor, through initView. The phone button depends on
 * checkReadPermission, which raises the CALL_PHONE permission request on the Activity passed to
 * setActivity. That Activity should therefore be set before the phone button can be tapped.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.Logger;

/**
 * 联系客服对话框
 */
public class ContactCustomerDialog extends Dialog {

    public interface OnClickListener {
        void onContinue();
        void onOpen();
    }

    private OnClickListener mOnClickListener;

    /**
     * Activity that receives the CALL_PHONE permission request; the dialog's own Context is used
     * only for the grant check.
     */
    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Applies the toolDialog style; every constructor ends in initView, so the content view is
     * ready before show().
     */
    public ContactCustomerDialog(@NonNull Context context) {
        super(context, R.style.toolDialog);
        initView(context);
    }

    public ContactCustomerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ContactCustomerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Inflates the layout without a parent and wires the three buttons; any exception during
     * inflation or view lookup is logged, leaving the dialog without content instead of failing
     * the constructor.
     */
    private void initView(Context context) {
        try {

            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_contact_cstomer,
                    null);

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            view.findViewById(R.id.tvPhone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The call is placed only when CALL_PHONE is already granted. Otherwise the
                    // permission prompt is raised and this tap ends with a toast, so the user must
                    // tap again after granting.
                    if (checkReadPermission()) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + "4001234567");
                        intent.setData(data);
                        getContext().startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), MyApplication.getInstance().getString(R.string.tip_please_enable_phone_permission_first), Toast.LENGTH_SHORT).show();
                    }
                    // Runs on both branches, so the dialog closes whether or not a call was
                    // placed.
                    dismiss();
                }
            });

            view.findViewById(R.id.btn_comfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the chat request, so any failure toast appears over
                    // the underlying screen.
                    dismiss();
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                    // When the installed client reports a supported API level below this minimum,
                    // no request is sent and the hotline toast is shown.
                    if (iwxapi.getWXAppSupportAPI() >= 671090490) {
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        // 企业ID
                        req.corpId = "YOUR_CORP_ID";
                        // 客服链接
                        req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";
                        // A false result from sendReq leads to the same hotline toast as the
                        // version check.
                        if (!iwxapi.sendReq(req)) {
                            Toast.makeText(getContext(), MyApplication.getInstance().getString(R.string.tip_current_version_not_support_online_cs_call_hotline), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), MyApplication.getInstance().getString(R.string.tip_current_version_not_support_online_cs_call_hotline), Toast.LENGTH_LONG).show();
                    }
                }
            });

            setContentView(view);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns true only if CALL_PHONE is granted right now. A false result also means a request
     * with code 100 was just issued, so the user's answer arrives later in that Activity's
     * permission callback, not here.
     */
    private boolean checkReadPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 100);
            return false;
        }
    }

}
