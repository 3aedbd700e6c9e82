package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.MarketingOrderListResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.MarketingOrderAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 订单列表: VIP orders of this agent's parents, filtered by phone, order dates, pay dates, pay
 * state and (for an admin) employee, 10 a page.
 */
public class MarketingOrderListActivity extends BaseActivity {
    @BindView(R.id.llFiltrate)
    LinearLayout llFiltrate;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvChoosePerson)
    TextView tvChoosePerson;
    @BindView(R.id.llChoosePerson)
    LinearLayout llChoosePerson;
    @BindView(R.id.llChoosePayStatus)
    LinearLayout llChoosePayStatus;
    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    @BindView(R.id.tvPayStartTime)
    TextView tvPayStartTime;
    @BindView(R.id.tvPayEndTime)
    TextView tvPayEndTime;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public int pageNo = 1;
    public int pageSize = 10;
    public Integer agentUserId;
    /**
     * Order status filter: null for all, 1 paid, 0 pending.
     */
    public Integer status;
    public List<MarketingOrderListResp.Databean> dataList = new ArrayList<>();
    public MarketingOrderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(0, true);
        setContentView(R.layout.activity_marketing_list);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle("订单列表");
        setBackButton();
        llChoosePayStatus.setVisibility(View.VISIBLE);
        // Only an admin sees the employees' orders, so only an admin filters by employee.
        llChoosePerson.setVisibility(MyApplication.getMyApplication().getUserInfoResp().getIsAdmin() > 0 ? View.VISIBLE : View.GONE);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketingOrderAdapter(dataList, null);
        mRecyclerView.setAdapter(adapter);
        getData();
    }

    public final void refresh() {
        pageNo = 1;
        getData();
    }

    public final void getData() {
        NetServer.getInstance().getMarketingOrderList(pageNo, pageSize, textOrNull(etUserName), agentUserId,
                        textOrNull(tvPayStartTime), textOrNull(tvPayEndTime), status, textOrNull(tvStartTime), textOrNull(tvEndTime))
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onDataLoaded, e -> {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    showRequestError(e);
                });
    }

    public final void onDataLoaded(MarketingOrderListResp resp) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(resp.getPages() > pageNo);
        if (pageNo == 1) {
            dataList.clear();
        }
        if (resp.getRecords() != null) {
            dataList.addAll(resp.getRecords());
        }
        tvTotal.setText(getString(R.string.marketingregisterlist_act_cplx_fmt_001, resp.getTotal()));
        tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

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
        } else if (id == R.id.tvChoosePerson) {
            chooseAgentUser(tvChoosePerson, userId -> agentUserId = userId);
        } else if (id == R.id.tvPayStatus) {
            List<String> names = Arrays.asList(getString(R.string.label_all), getString(R.string.status_paid), getString(R.string.status_pending_payment));
            showPopupMenu(tvPayStatus, names, which -> status = which == 0 ? null : 2 - which);
        } else if (id == R.id.tvFiltrate) {
            llFiltrate.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvSumbit) {
            llFiltrate.setVisibility(View.GONE);
            refresh();
        } else {
            llFiltrate.setVisibility(View.GONE);
        }
    }
}
