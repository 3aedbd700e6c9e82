package com.melromex.phonemanager.parent.ui.agent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResponse;
import com.rxjava.rxlife.RxLife;

import app.widget.AgentCommonDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Cancels one activation from the activated-devices list (extras "id" of the code and the
 * parent's "phone"); RESULT_OK tells the list to reload.
 */
public class ActivateLogoutActivity extends BaseActivity {
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    public int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(R.layout.activity_activate_logout);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.action_cancel_account);
        setBackButton();
        id = getIntent().getIntExtra("id", 0);
        tvPhone.setText(getIntent().getStringExtra("phone"));
    }

    public void onClick(View v) {
        AgentCommonDialog dialog = new AgentCommonDialog(this);
        dialog.setMessage(getString(R.string.msg_whether_confirm_cancel));
        dialog.setDoubleButton(getString(R.string.str_confirm), this::cancelActivate, getString(R.string.str_cancel), null);
        dialog.show2();
    }

    public final void cancelActivate() {
        NetServer.getInstance().activateCodeCancel(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(this::onCancelResult, this::showRequestError);
    }

    public final void onCancelResult(DataNullResponse response) {
        if (response.getCode() == 200) {
            showToast(response.getMsg());
            setResult(RESULT_OK);
            finish();
        } else {
            showDialogBg(response.getMsg());
        }
    }
}
