/*
 * Shows the history of activation-code exports as a paged list, with pull to refresh and load
 * more. page and pageSize are sent with each request. A refresh resets page to 1, and onLogsLoaded
 * then replaces the list; load more advances page and appends to the list. Load more stays enabled
 * only while the server reports more pages than page, and tapping an entry opens its details by
 * export id.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.export;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import adapter.ExportLogAdapter;

import app.ui.binding.ExportActivateCodeLogBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

public class ExportActivateCodeLogActivity extends BaseActivity {
    /**
     * Number of entries requested per page; it is sent with every log request.
     */
    public final int pageSize = 10;
    /**
     * One-based page number; onLogsLoaded treats 1 as a fresh list rather than an append.
     */
    public int page = 1;
    public ExportActivateCodeLogBinding binding;
    public List<ExportActivateCodeLogResp.Databean> logList;//日志列表
    public ExportLogAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = ExportActivateCodeLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_export_activate_code_records);
        setBackButton();
        initView();
    }

    private void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes onLogsLoaded clear the old entries before adding the first
            // page.
            page = 1;
            loadLogs();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request; onLogsError rolls it back if the request fails.
            page++;
            loadLogs();
        });
        logList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ExportLogAdapter(logList, this::openLogDetails);
        binding.recyclerView.setAdapter(adapter);
        loadLogs();
    }

    public final void loadLogs() {
        NetServer.getInstance()
                .activatecodesLog(page,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onLogsLoaded, this::onLogsError);
    }

    public final void onLogsLoaded(ExportActivateCodeLogResp result) {
        try{
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Only the first page replaces the list; later pages are appended to it.
            if (page == 1) {
                logList.clear();
            }
            // For example, with a total of 3 pages, loading page 3 disables load more, while page
            // 2 leaves it enabled.
            if (result.getTotalPage() <= page) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (result.getList().size() > 0) {
                logList.addAll(result.getList());
            } else {
                // An empty page leaves the list unchanged and only shows a no-data toast.
                showToast(R.string.str_temp_no_data);
            }
            // The empty-state text depends on the whole list, not on the last page, so an empty
            // later page keeps the earlier entries visible.
            if (logList ==null || logList.size()==0){
                binding.emptyText.setVisibility(View.VISIBLE);
            }else{
                binding.emptyText.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void onLogsError(Throwable error) {
        try{
            // Never goes below 1, so a failed first-page load or refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
            showToast(error.getMessage());
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void openLogDetails(ExportActivateCodeLogResp.Databean item) {
        Intent intent = new Intent(this, ExportActivateCodeLogDetailsActivity.class);
        // The details screen reads this "exportId" extra and closes itself when it is missing or
        // 0.
        intent.putExtra("exportId", item.getId());
        startActivity(intent);
    }

}
