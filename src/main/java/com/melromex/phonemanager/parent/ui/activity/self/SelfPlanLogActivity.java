package com.melromex.phonemanager.parent.ui.activity.self;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.SelfPlanLogResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelfPlanLogAdapter;
import app.ui.binding.SelfPlanLogBinding;
import app.util.Logger;

import com.rxjava.rxlife.RxLife;

/**
 * 历史自律计划记录，分页加载
 */
public class SelfPlanLogActivity extends BaseActivity {

    private SelfPlanLogBinding binding;
    private SelfPlanLogAdapter adapter;
    private List<SelfPlanLogResp> mList = new ArrayList<>();
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        binding = SelfPlanLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.str_history_plan);
        setBackButton();
        initView();
        getData();
    }

    private void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            binding.refreshLayout.setEnableLoadMore(true);
            page = 1;
            getData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        adapter = new SelfPlanLogAdapter(mList, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void getData() {
        try {
            // getSelfPlanLog sends its second argument as the page.
            NetServer.getInstance().getSelfPlanLog(page, page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(response -> {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(response.getRecords());
                        adapter.notifyDataSetChanged();
                        binding.tvNoMsg.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        binding.recyclerView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                        if (page >= response.getPages()) {
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    }, throwable -> {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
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
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
