/*
 * Shows the current kid's promise records as a paged list with pull-to-refresh and load-more.
 * Tapping a record opens its details screen. getData fetches page `page` with `limit` items: page
 * 1 replaces the list, later pages append, and load-more is turned off once the server's total
 * page count is reached. The page field is shared by refresh, load-more, resume and the error
 * path. An empty list is swapped for a no-data message.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PlanEntity;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PromiseRecordAdapter;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PromiseRecordActivity extends BaseActivity {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<PromiseRecordEntity> mList = new ArrayList<>();
    private PromiseRecordAdapter promiseRecordAdapter;
    /**
     * The current page starts at 1, and every request asks for 20 records.
     */
    private int page = 1,limit = 20;
    private TextView tvNoMsg;
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_record);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_promise_records);
            setBackButton();
            initView();
            initListener();
            getData();
            // Registers this activity with the application's activity list.
            MyApplication.getMyApplication().addActivity(this);
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(PromiseRecordActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(PromiseRecordActivity.this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 and re-enables load-more. getData may turn load-more off
            // again if page 1 is the last page.
            page = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the request. A failed request undoes the
            // increment.
            page++;
            getData();
        });
        tvNoMsg = findViewById(R.id.tvNoMsg);
        updateView();
    }

    private void updateView() {
        // A tapped record opens the details screen, passing the record's id and this screen's
        // title as the source.
        promiseRecordAdapter = new PromiseRecordAdapter(mList, (entity, i) -> {
            Intent intent = new Intent(PromiseRecordActivity.this,PromiseRecordDetailsActivity.class);
            intent.putExtra("from",getString(R.string.label_promise_records));
            intent.putExtra("id",entity.id);
            startActivity(intent);
        });

        promiseRecordAdapter.setCheckMode(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(promiseRecordAdapter);
    }


    private void initListener() {

    }

    private void getData() {
        try {
            NetServer.getInstance().getPlanList(MyApplication.getMyApplication().getKidId(),page,limit).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data-> {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                // Load-more stays on only while more pages remain. For example,
                                // with totalPage 3, being on page 3 turns it off and being on page
                                // 2 keeps it on.
                                if (data.getTotalPage() <= page){
                                    mRefreshLayout.setEnableLoadMore(false);
                                }else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                // Page 1 replaces the list, so a refresh or resume does not
                                // duplicate rows. Later pages are appended.
                                if (page == 1){
                                    mList.clear();
                                }
                                if (data.getList().size() > 0){
                                    mList.addAll(data.getList());
                                }
                                promiseRecordAdapter.notifyDataSetChanged();
                                // The no-data message appears only when no records are loaded
                                // across all fetched pages.
                                if (mList == null || mList.size() == 0) {
                                    tvNoMsg.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }  else {
                                    tvNoMsg.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }
                            },
                            th -> {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                // The page number never drops below 1, so a failed first-page load
                                // leaves it at 1.
                                if (page > 1) {
                                    page--;
                                }
                                try {
                                    if (th instanceof ParseException) {
                                        showDialogBg(th.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                }catch (Exception e){
                                    Logger.logException(e);
                                }
                            });
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from the first page when the screen resumes.
        page = 1;
        getData();
        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports seconds since the last resume as the time spent on this page.
        EventTracker.trackPageDuration(PromiseRecordActivity.this,"承诺记录","首页",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

}
