package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.MarketingOrderListResp;
import com.rxjava.rxlife.RxLife;

import java.util.Arrays;
import java.util.List;

import adapter.MarketingOrderAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 订单列表: VIP orders of this agent's parents, filtered by phone, order dates, pay dates, pay
 * state and (for an admin) employee, 10 a page.
 */
public class MarketingOrderListActivity extends MarketingListActivity<MarketingOrderListResp.Databean> {
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.llChoosePayStatus)
    LinearLayout llChoosePayStatus;
    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    @BindView(R.id.tvPayStartTime)
    TextView tvPayStartTime;
    @BindView(R.id.tvPayEndTime)
    TextView tvPayEndTime;

    /**
     * Order status filter: null for all, 1 paid, 0 pending.
     */
    public Integer status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpPaged("订单列表", new MarketingOrderAdapter(dataList, null));
        llChoosePayStatus.setVisibility(View.VISIBLE);
        getData();
    }

    @Override
    public final void getData() {
        NetServer.getInstance().getMarketingOrderList(pageNo, pageSize, textOrNull(etUserName), agentUserId,
                        textOrNull(tvPayStartTime), textOrNull(tvPayEndTime), status, textOrNull(tvStartTime), textOrNull(tvEndTime))
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> onPageLoaded(resp.getPages(), resp.getRecords(), resp.getTotal()), this::onLoadFailed);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvStartTime) {
            pickDate(tvStartTime, getString(R.string.tip_please_select_order_start_time));
        } else if (id == R.id.tvEndTime) {
            pickDate(tvEndTime, getString(R.string.tip_please_select_order_end_time));
        } else if (id == R.id.tvPayStartTime) {
            pickDate(tvPayStartTime, getString(R.string.tip_please_select_pay_start_time));
        } else if (id == R.id.tvPayEndTime) {
            pickDate(tvPayEndTime, getString(R.string.tip_please_select_pay_end_time));
        } else if (id == R.id.tvPayStatus) {
            List<String> names = Arrays.asList(getString(R.string.label_all), getString(R.string.status_paid), getString(R.string.status_pending_payment));
            showPopupMenu(tvPayStatus, names, which -> status = which == 0 ? null : 2 - which);
        } else {
            super.onClick(v);
        }
    }
}
