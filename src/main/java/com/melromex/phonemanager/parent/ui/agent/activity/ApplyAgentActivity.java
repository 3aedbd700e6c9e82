package com.melromex.phonemanager.parent.ui.agent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * A parent applies to become a sales agent (name, phone, reason), from the "applyAgent" banner.
 */
public class ApplyAgentActivity extends BaseActivity {
    @BindView(R.id.etComplain)
    EditText etComplain;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etName)
    EditText etName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_apply_agent);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.action_apply_agent);
        setBackButton();
        findViewById(R.id.tvSubmit).setOnClickListener(v -> submit());
    }

    public final void submit() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showDialogSimple("请输入姓名");
            return;
        }
        String phone = etMobile.getText().toString();
        if (phone.length() < 11) {
            showDialogSimple(getString(R.string.tip_please_enter_contact_phone));
            return;
        }
        String reason = etComplain.getText().toString();
        if (reason.length() < 10) {
            showDialogSimple(getString(R.string.tip_apply_reason_not_less_than_10_chars));
            return;
        }
        NetServer.getInstance().agentApply(name, reason, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(this::onApplyResult, this::showRequestError);
    }

    public final void onApplyResult(DataNullResp resp) {
        if (resp.getCode() == 200) {
            showToast(R.string.str_submit_success);
            finish();
        } else {
            showDialogBg(resp.getMsg());
        }
    }
}
