/*
 * Shows the user's login records as a paged list that can be pulled down to reload and pulled up
 * to load more. onResume and pull-to-refresh reset page to 1. getData asks NetServer for that page
 * and handles the reply on the main thread, bound by RxLife to this activity. A first page
 * replaces mList and any later page appends to it, then the adapter is told to redraw. Load-more
 * stays on only while the server reports pages beyond the current one, and a failed request rolls
 * page back so the same page is asked for again.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.LoginLogEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityLoginLogBinding;

import app.util.Logger;

import app.adapter.LoginLogAdapter;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class LoginLogActivity extends BaseActivity {
    private ActivityLoginLogBinding binding;
    private LoginLogAdapter adapter;
    /**
     * The list given to the adapter; it is only cleared or appended to, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<LoginLogEntity.DataBean> mList = new ArrayList<>();
    /**
     * 1-based number of the page to request: reset to 1, raised by load-more, and lowered again
     * when a load-more request fails.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 20;
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged rather than crashing the screen.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // binding must exist before initView, because updateView reads binding for every view
            // it sets up.
            binding = ActivityLoginLogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_login_records);
            setBackButton();
            initView();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks use binding, so they depend on RxLife having disposed the request along with
        // the activity.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the front, and
        // pageViewTime restarts then.
        page = 1;
        // onResume runs after onCreate, so the adapter that the result callback notifies already
        // exists.
        getData();
        pageViewTime = System.currentTimeMillis();
    }

    private void getData() {
        try {
            // 获取登录日志数据
            NetServer.getInstance().getLoginLog(page, limit)
                    // 在主线程中处理结果
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(LoginLogActivity.this))
                    .subscribe(loginLog -> {
                        // One callback serves refresh, load-more and onResume loads, so both
                        // indicators are stopped whichever one started the request.
                        binding.mRefreshLayout.finishRefresh();
                        binding.mRefreshLayout.finishLoadMore();

                        // Load-more stays enabled only while the server has pages beyond the one
                        // just requested; once page reaches the page count the list is complete.
                        if (loginLog.getPages() <= page) {
                            //加载完全部数据
                            binding.mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            binding.mRefreshLayout.setEnableLoadMore(true);
                        }
                        // Clearing only for page 1 lets a refresh replace the list while later
                        // pages are added after it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (loginLog.getRecords().size() > 0) {
                            mList.addAll(loginLog.getRecords());
                        }
                        adapter.notifyDataSetChanged();
                    }, throwable -> {
                        binding.mRefreshLayout.finishRefresh();
                        binding.mRefreshLayout.finishLoadMore();
                        // Undoes the increment made by load-more, e.g. a failed request for page 3
                        // sets page back to 2, so the next pull requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        try {
                            // A ParseException shows its own message; any other error shows the
                            // generic network tip.
                            if (throwable instanceof ParseException) {
                                ParseException parseException = (ParseException) throwable;
                                showDialogBg(parseException.getMessage());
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

    /**
     * 初始化视图。
     */
    private void initView() {
        updateView();
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // 设置刷新头部和加载底部
        binding.mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // 设置下拉刷新监听器
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // 当下拉刷新时，加载第一页数据
            page = 1;
            // 启用上拉加载更多
            binding.mRefreshLayout.setEnableLoadMore(true);
            // 获取数据
            getData();
        });
        // 设置上拉加载更多监听器
        binding.mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 当上拉加载更多时，加载下一页数据
            page += 1;
            // 获取数据
            getData();
        });
        // 创建适配器
        adapter = new LoginLogAdapter(mList, new LoginLogAdapter.LoginLogListener() {
            @Override
            public void onItemClick(LoginLogEntity.DataBean data) {
            }
        });
        // 设置RecyclerView的嵌套滚动功能为禁用
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        // 设置布局管理器为线性布局管理器
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        binding.mRecyclerView.setAdapter(adapter);
    }
}
