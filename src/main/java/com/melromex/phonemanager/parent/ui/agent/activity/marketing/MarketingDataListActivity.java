package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.MarketingDataResp;
import com.rxjava.rxlife.RxLife;

import java.util.List;
import java.util.Locale;

import adapter.MarketingDataAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 营销数据: the totals (registered parents, bound kids, activated control, unbound kids, first
 * and renewal payments) and the same figures per employee, filtered by register and pay dates.
 */
public class MarketingDataListActivity extends MarketingListActivity<MarketingDataResp> {
    @BindView(R.id.llTotal)
    LinearLayout llTotal;
    @BindView(R.id.llParentPhone)
    LinearLayout llParentPhone;
    @BindView(R.id.action_right_tv)
    TextView tvFiltrate;
    @BindView(R.id.llPayDate)
    LinearLayout llPayDate;
    @BindView(R.id.tvPayStartDate)
    TextView tvPayStartDate;
    @BindView(R.id.tvPayEndDate)
    TextView tvPayEndDate;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvRegisterCount)
    TextView tvRegisterCount;
    @BindView(R.id.tvBindKidCount)
    TextView tvBindKidCount;
    @BindView(R.id.tvDeviceAdminCount)
    TextView tvDeviceAdminCount;
    @BindView(R.id.tvUnbindKidCount)
    TextView tvUnbindKidCount;
    @BindView(R.id.tvPayMoneyFirst)
    TextView tvPayMoneyFirst;
    @BindView(R.id.tvPayMoneySecond)
    TextView tvPayMoneySecond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_marketing_data, new MarketingDataAdapter(dataList, null), false);
        setToolbarTitle(R.string.label_marketing_manage);
        // This list has no parent-phone filter, only the dates.
        llParentPhone.setVisibility(View.GONE);
        llPayDate.setVisibility(View.VISIBLE);
        getData();
    }

    @Override
    public final void getData() {
        String startDate = textOrNull(tvStartTime);
        String endDate = textOrNull(tvEndTime);
        String payStartDate = textOrNull(tvPayStartDate);
        String payEndDate = textOrNull(tvPayEndDate);
        NetServer.getInstance().getMarketingData(startDate, endDate, payStartDate, payEndDate)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onSumLoaded, this::showRequestError);
        NetServer.getInstance().getMarketingDataList(startDate, endDate, payStartDate, payEndDate)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onListLoaded, e -> {
                    mRefreshLayout.finishRefresh();
                    showRequestError(e);
                });
    }

    public final void onSumLoaded(MarketingDataResp resp) {
        tvRegisterCount.setText(String.valueOf(resp.getRegisterCount()));
        tvBindKidCount.setText(String.valueOf(resp.getKidCount()));
        tvDeviceAdminCount.setText(String.valueOf(resp.getControlActivateCount()));
        tvUnbindKidCount.setText(String.valueOf(resp.getUnbindCount()));
        tvPayMoneyFirst.setText(String.format(Locale.CHINA, getString(R.string.marketingdatalist_adp_cplx_fmt_001), resp.getSumAmount(), resp.getOrderCount(), resp.getPayMember()));
        tvPayMoneySecond.setText(String.format(Locale.CHINA, getString(R.string.marketingdatalist_adp_cplx_fmt_001), resp.getSumAmountRenew(), resp.getOrderCountRenew(), resp.getPayMemberRenew()));
    }

    public final void onListLoaded(List<MarketingDataResp> list) {
        mRefreshLayout.finishRefresh();
        dataList.clear();
        dataList.addAll(list);
        tvTotal.setText(getString(R.string.marketingdatalist_act_cplx_fmt_001, dataList.size()));
        tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPayStartDate) {
            pickDate(tvPayStartDate, getString(R.string.tip_please_select_pay_start_time));
        } else if (id == R.id.tvPayEndDate) {
            pickDate(tvPayEndDate, getString(R.string.tip_please_select_pay_end_time));
        } else {
            super.onClick(v);
        }
    }
}
