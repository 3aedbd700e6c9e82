package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsResp;
import com.melromex.phonemanager.parent.ui.agent.activity.AgentListActivity;
import com.rxjava.rxlife.RxLife;

import adapter.PreAuthAdapter;
import app.widget.AgentCommonDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Pre-authorization records, extra "type": 0 grants not yet activated (they can still be
 * withdrawn), 1 activated ones (with the parent phone, which can be searched). Filtered by grant
 * dates, 10 a page.
 */
public class PreAuthorizationLogActivity extends AgentListActivity<ActivateCodeGrantsResp> {
    @BindView(R.id.action_right_tv)
    TextView action_right_tv;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        PreAuthAdapter adapter = new PreAuthAdapter(dataList, new PreAuthAdapter.PreAuthListener() {
            @Override
            public void onItemClick(ActivateCodeGrantsResp item) {
            }

            @Override
            public void onDeleteClick(ActivateCodeGrantsResp item) {
                AgentCommonDialog dialog = new AgentCommonDialog(PreAuthorizationLogActivity.this);
                dialog.setMessage(getString(R.string.msg_confirm_cancel_current_activation_code_auth));
                dialog.setDoubleButton(getString(R.string.str_confirm), () -> cancelGrant(item), getString(R.string.str_cancel), null);
                dialog.show2();
            }
        });
        adapter.setShowActivateInfo(type == 1);
        setUp(R.layout.activity_pre_authotization_log, adapter, true);
        setToolbarTitle(R.string.label_activate_code_pre_auth);
        llParent.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        getData();
    }

    @Override
    public final void getData() {
        NetServer.getInstance().getActivateCodeGrantsPageResp(type, pageNo, pageSize,
                        tvStartTime.getText().toString(), tvEndTime.getText().toString(), textOrNull(etPhone))
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> onPageLoaded(resp.pages, resp.records), this::onLoadFailed);
    }

    public final void cancelGrant(ActivateCodeGrantsResp item) {
        NetServer.getInstance().deleteActivateCodeGrants(item.getDeviceId(), item.getGrantTime())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_canceling_authorization)))
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(result -> refresh(), this::showRequestError);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_right_tv) {
            // Clears every filter.
            tvStartTime.setText("");
            tvEndTime.setText("");
            etPhone.setText("");
            refresh();
        } else if (id == R.id.tvStartTime) {
            pickDate(tvStartTime, getString(R.string.tip_please_select_start_time));
        } else if (id == R.id.tvEndTime) {
            pickDate(tvEndTime, getString(R.string.tip_please_select_end_time));
        } else {
            refresh();
        }
    }
}
