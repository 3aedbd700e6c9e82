/*
 * Lists the user's orders in pages of limit (20) with pull-to-refresh and load-more, using the
 * same paging flow as the message list. The field page is reset to 1 on refresh, incremented on
 * load-more and rolled back on failure. getData replaces or extends mList, the list instance given
 * to OrderAdapter, then notifies the adapter. The end of the data is detected when a page is
 * shorter than limit, not from a page count. Page-view time is stamped on resume and reported on
 * destroy under the account-info label.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.OrderEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.OrderAdapter;

import com.rxjava.rxlife.RxLife;

public class MineOrderActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private OrderAdapter adapter;
    private List<OrderEntity.DataBean> mList = new ArrayList<>();
    private TextView tvNoOrder;
    /**
     * A 1-based page number, advanced by load-more before each request and stepped back if that
     * request fails.
     */
    private int page = 1;
    private int limit = 20;
    private long pageViewTime=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_mine_order);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_my_orders);
            setBackButton();

            initView();
            initListener();

            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.trackPageEnd(this, "我的订单", "账号资料", (System.currentTimeMillis()-pageViewTime)/1000, getString(R.string.str_account_info));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime=System.currentTimeMillis();
    }

    private void getData() {
        try {
            NetServer.getInstance().orderList(page, limit)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<OrderEntity>() {
                        @Override
                        public void accept(OrderEntity data) throws Exception {
                            // An empty page shows the empty state only when no orders are listed.
                            if (data.getList().size() == 0 && (page == 1 || mList.isEmpty())) {
                                tvNoOrder.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                tvNoOrder.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // Page 1 replaces the list, so a refresh never duplicates orders.
                            if (page == 1) {
                                mList.clear();
                            }
                            // A short page means there is nothing more to load
                            if (data.getList().size() < limit) {
                                // With limit 20, a page of 7 orders disables load-more. A page of
                                // exactly 20 leaves it enabled, and the next load-more that
                                // returns 0 disables it then.
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                            mList.addAll(data.getList());
                            adapter.notifyDataSetChanged();

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // Rolls back the load-more increment so a retry requests the same
                            // page. Page 1 stays at 1.
                            if (page > 1) {
                                page--;
                            }
                            try {
                                if (throwable instanceof ParseException) {
                                    // A parse failure shows a fixed text here rather than the
                                    // exception message, unlike the other two screens.
                                    showDialogBg("暂无数据");
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void initListener() {

    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tvNoOrder = (TextView) findViewById(R.id.tvNoOrder);
        mRefreshLayout=(SmartRefreshLayout) findViewById(R.id.mRefreshLayout);

        updateView();

    }
    private void updateView(){

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Load-more is re-enabled because a short page earlier may have turned it off.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request and stepped back on failure.
            page = page + 1;
            getData();
        });

        adapter = new OrderAdapter(mList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

}
