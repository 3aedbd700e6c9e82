/*
 * Shows a paged list of clock-in entries split into pending and approved tabs, and opens the
 * approval screen for a tapped entry. The selected tab index becomes type, and getData sends it
 * with page; page 1 replaces the list, while later pages are appended. Pull to refresh, a tab
 * change and onResume on the pending tab each reset page to 1 and turn load more back on, while
 * load more increments page. The first load comes from onResume, since onCreate only builds the
 * views.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.SelfClockInListResp;
import com.melromex.phonemanager.parent.network.response.SelfClockInResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

import app.adapter.SelfClockInAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * 打卡审批
 */
public class SelfClockInActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView tvNoMsg;
    private TextView action_right_tv;
    private SmartRefreshLayout mRefreshLayout;
    private CommonTabLayout mSlidingTabLayout;

    /**
     * Backing list the adapter was built with; getData changes it in place and then notifies the
     * adapter, so it has to stay the same list object.
     */
    private List<SelfClockInResp> mList = new ArrayList<>();
    /**
     * Last page response received; its total goes to the approval screen as "count".
     */
    private SelfClockInListResp mSelfClockInListResp;
    private SelfClockInAdapter adapter;

    /**
     * type is the selected tab position, 0 for pending and 1 for approved; page counts from 1.
     */
    private int type = 0, page = 1;
    /**
     * Time in milliseconds when the screen last came to the front, set in onResume.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_self_clock_in);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_check_approval);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        tvNoMsg = findViewById(R.id.tvNoMsg);
        action_right_tv = findViewById(R.id.action_right_tv);
        // updateView runs before the tabs are set up because it creates the adapter and refresh
        // listeners that every getData call relies on.
        updateView();
        mSlidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] tabs = new String[]{getString(R.string.status_pending_approval)
                , getString(R.string.status_approved)};
        for (int index = 0; index < tabs.length; index++) {
            tabEntities.add(new TabEntity(tabs[index], 0, 0));
        }
        mSlidingTabLayout.setTabData(tabEntities);
        // The tab is selected before its listener is attached, so this does not start a load.
        mSlidingTabLayout.setCurrentTab(0);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    // A new tab starts from page 1 with load more on again, since the previous tab
                    // may have turned it off at its last page.
                    mRefreshLayout.setEnableLoadMore(true);
                    page = 1;
                    type = position;
                    getData();
                } catch (Exception E) {
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void updateView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mRefreshLayout.setEnableLoadMore(true);
            page = 1;
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page; if that request fails, the error handler steps page back.
            page++;
            getData();
        });
        adapter = new SelfClockInAdapter(mList);
        adapter.setClickListener(new SelfClockInAdapter.OnClockInClickListener() {
            @Override
            public void onClick(int index) {
                // Sends the tapped entry as JSON along with the current tab and total, so the
                // approval screen can show it without another request.
                startActivity(new Intent(SelfClockInActivity.this
                        , SelfClockInApplyActivity.class)
                        .putExtra("count", mSelfClockInListResp.getTotal())
                        .putExtra("type", type)
                        .putExtra("dataJson", new Gson().toJson(mList.get(index))));
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    public void getData() {
        try {
            NetServer.getInstance().getSeltClockIn(type, page)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SelfClockInActivity.this))
                    .subscribe(response -> {
                        mSelfClockInListResp = response;
                        // Both animations are ended because this one callback serves pull to
                        // refresh and load more alike.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Page 1 replaces the list; any later page is appended after the entries
                        // already shown.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(response.getRecords());
                        adapter.notifyDataSetChanged();
                        // Shows the empty message in place of the list when no entries remain
                        // after the merge.
                        if (mList == null || mList.size() == 0) {
                            tvNoMsg.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            tvNoMsg.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // Load more is turned off once the last page arrives; for example, with 3
                        // pages, receiving page 3 disables it.
                        if (page == response.getPages()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    }, throwable -> {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed later page is stepped back so the next load more asks for it
                        // again, and page 1 never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        showDialogBg(throwable.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
        // Reloads the pending tab each time the screen returns to the front, so items handled in
        // the approval screen drop out of the list. The reload restarts from page 1 and turns
        // load-more back on, so the list is replaced rather than appended to.
        if (type == 0) {
            mRefreshLayout.setEnableLoadMore(true);
            page = 1;
            getData();
        }
    }
}
