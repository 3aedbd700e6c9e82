package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import android.content.Intent;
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
import com.melromex.phonemanager.parent.network.response.MarketingRegisterListResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.manager.KidActivateActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.MarketingRegisterAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 注册列表: parents registered through this agent, filtered by phone, register dates and (for an
 * admin) employee, 10 a page. A parent with used codes opens their kids' codes.
 */
public class MarketingRegisterListActivity extends BaseActivity {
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
    public List<MarketingRegisterListResp.Databean> dataList = new ArrayList<>();
    public MarketingRegisterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(0, true);
        setContentView(R.layout.activity_marketing_list);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle("注册列表");
        setBackButton();
        // Only an admin sees the employees' parents, so only an admin filters by employee.
        llChoosePerson.setVisibility(MyApplication.getMyApplication().getUserInfoResp().getIsAdmin() > 0 ? View.VISIBLE : View.GONE);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketingRegisterAdapter(dataList, item ->
                startActivity(new Intent(this, KidActivateActivity.class).putExtra("parentId", item.getParentId())));
        mRecyclerView.setAdapter(adapter);
        getData();
    }

    public final void refresh() {
        pageNo = 1;
        getData();
    }

    public final void getData() {
        NetServer.getInstance().getMarketingRegisterList(pageNo, pageSize, textOrNull(etUserName), agentUserId,
                        textOrNull(tvStartTime), textOrNull(tvEndTime))
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onDataLoaded, e -> {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    showRequestError(e);
                });
    }

    public final void onDataLoaded(MarketingRegisterListResp resp) {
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
            pickDate(tvStartTime, getString(R.string.tip_please_select_register_start_time));
        } else if (id == R.id.tvEndTime) {
            pickDate(tvEndTime, getString(R.string.tip_please_select_register_end_time));
        } else if (id == R.id.tvChoosePerson) {
            chooseAgentUser(tvChoosePerson, userId -> agentUserId = userId);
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
