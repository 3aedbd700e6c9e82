/*
 * Shows the agent's remaining activation codes in a two-column grid with pull-to-refresh. onCreate
 * builds the screen, initView wires the refresh control and the adapter, and getData fetches the
 * list from NetServer. The result is observed on the main thread and tied to this activity's
 * lifecycle through RxLife. Each result replaces the contents of dataList, which the adapter holds
 * by reference, before the grid is notified.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import adapter.SurplusCodeAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SurplusActivateCodeBinding;

import com.rxjava.rxlife.RxLife;

public class SurplusActivateCodeActivity extends BaseActivity {
    /**
     * Handed to the adapter in initView, so it must be changed in place rather than reassigned, or
     * the grid would stop seeing new data.
     */
    public List dataList = new ArrayList<>();
    public SurplusActivateCodeBinding binding;

    public SurplusCodeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = SurplusActivateCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_remaining_activate_code);
        setBackButton();
        initView();
        getData();
    }

    private void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // getData requests the whole list with no paging, so only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getData());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SurplusCodeAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
    }

    private void getData() {
        NetServer.getInstance().getSurplusCode().observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    try {
                        // Clearing first means an empty response leaves no stale codes on screen;
                        // the size check only skips a needless addAll.
                        dataList.clear();
                        if (resp.size() > 0) {
                            dataList.addAll(resp);
                        }
                        // Both finish calls run on every result, so the header stops whether a
                        // pull or onCreate started the load.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (dataList == null || dataList.size() == 0) {
                            // A response of size 0 leaves dataList empty, which shows the
                            // empty-state text instead of a blank grid.
                            binding.emptyText.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyText.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    // On failure the previous list stays as it was; only a toast with the error
                    // message appears and the refresh indicator stops.
                    try {
                        showToast(e.getMessage());
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
    }
}
