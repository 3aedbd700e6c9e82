package com.melromex.phonemanager.parent.ui.agent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.CancelactivatesCResp;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.rxjava.rxlife.RxLife;

import app.widget.AgentCommonDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 激活码注销: looks an activation up by its 8-digit code (typed) or its QR (scanned), shows it,
 * and cancels it on a second tap of the submit button.
 */
public class ActivateLogoutByCodeActivity extends BaseActivity {
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;

    public final int scanRequestCode = 100;
    /**
     * The activation last looked up; submit cancels it while the typed code still matches it.
     */
    public CancelactivatesCResp activate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_activate_logout_bycode);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.action_cancel_activate_code);
        setBackButton();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tvScan) {
            startActivityForResult(new Intent(this, CaptureActivity.class), scanRequestCode);
            return;
        }
        String code = etCode.getText().toString();
        if (activate != null && code.equals(activate.getCode())) {
            AgentCommonDialog dialog = new AgentCommonDialog(this);
            dialog.setMessage(getString(R.string.msg_whether_confirm_cancel));
            dialog.setDoubleButton(getString(R.string.str_confirm), this::cancelActivate, getString(R.string.str_cancel), null);
            dialog.show2();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showDialogSimple(getString(R.string.tip_please_enter_or_scan_8_digit_code));
            return;
        }
        query(code, null);
    }

    /**
     * cancelactivates sends its first argument as the typed code and its second as the scanned QR.
     */
    public final void query(String code, String qrCode) {
        NetServer.getInstance().cancelactivates(code, qrCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(this::onActivateLoaded, this::showRequestError);
    }

    public final void onActivateLoaded(CancelactivatesCResp resp) {
        activate = resp;
        etCode.setText(resp.getCode());
        tvCode.setText(resp.getCode());
        tvYear.setText(resp.getName());
        tvPhone.setText(resp.getParentPhone());
        tvCreateTime.setText(resp.getActivateTime());
    }

    public final void cancelActivate() {
        NetServer.getInstance().activateCodeCancel(activate.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(this::onCancelResult, this::showRequestError);
    }

    public final void onCancelResult(DataNullResponse response) {
        if (response.getCode() != 200) {
            showDialogBg(response.getMsg());
            return;
        }
        showToast(response.getMsg());
        activate = null;
        etCode.setText("");
        tvCode.setText("");
        tvYear.setText("");
        tvPhone.setText("");
        tvCreateTime.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode && resultCode == RESULT_OK && data != null) {
            query(null, data.getStringExtra("SCAN_RESULT"));
        }
    }
}
