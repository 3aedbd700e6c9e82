package com.melromex.phonemanager.parent.ui.agent.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An agent list screen: pulling down loads page 1 again; a paged list, 10 a page, loads the next
 * page at its end while pages remain. tvEmpty shows while the list is empty.
 */
public abstract class AgentListActivity<T> extends BaseActivity {
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;
    @BindView(R.id.mRefreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public int pageNo = 1;
    public int pageSize = 10;
    public List<T> dataList = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;

    public abstract void getData();

    /**
     * Shows layout, bound to this screen's fields, with the back button and adapter's list.
     */
    public final void setUp(int layout, RecyclerView.Adapter<?> adapter, boolean paged) {
        setStatusBar(Color.TRANSPARENT, true);
        setContentView(layout);
        ButterKnife.bind(this);
        setRootViewFitsSystemWindows(this);
        setBackButton();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        if (paged) {
            mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
            mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageNo++;
                getData();
            });
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public final void refresh() {
        pageNo = 1;
        getData();
    }

    public final void onLoadFailed(Throwable e) {
        if (pageNo > 1) {
            pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showRequestError(e);
    }

    /**
     * Page pageNo of pages came: page 1 replaces the list, a later page adds to it.
     */
    public final void onPageLoaded(int pages, List<T> records) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(pages > pageNo);
        if (pageNo == 1) {
            dataList.clear();
        }
        if (records != null) {
            dataList.addAll(records);
        }
        tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
