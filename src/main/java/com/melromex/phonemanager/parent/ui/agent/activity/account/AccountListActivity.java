/*
 * Shows a paged list of employee accounts with pull-to-refresh and load-more. The shared `page`
 * counter drives every request: refresh resets it to 1, load-more increments it before loading,
 * and a failed load undoes the increment. Results accumulate into `accounts`, the list handed to
 * the adapter, which is then notified. Tapping an item opens the details screen in edit mode with
 * the item as JSON, and the toolbar action opens it with no extra, which is add mode.
 */
package com.melromex.phonemanager.parent.ui.agent.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.AccountListResp;
import com.melromex.phonemanager.parent.ui.agent.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import adapter.AccountListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AgentAccountListBinding;

import com.rxjava.rxlife.RxLife;

public class AccountListActivity extends BaseActivity {
    public AgentAccountListBinding binding;
    public AccountListAdapter adapter;
    public List<AccountListResp.Databean> accounts;
    public final int pageSize = 10;
    /**
     * 1-based; every request for `pageSize` (10) records uses this value.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.TRANSPARENT, true);
        binding = AgentAccountListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_employee_manage);
        setBackButton();
        initView();
    }

    private void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadAccounts();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Increment happens before the request; `onLoadError` rolls it back if the request
            // fails.
            page++;
            loadAccounts();
        });

        binding.customToolbar.actionText.setText(R.string.action_add);
        // This list is passed to the adapter and is only cleared and appended to, never
        // reassigned.
        accounts = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountListAdapter(accounts, this::openAccountDetail);
        binding.recyclerView.setAdapter(adapter);
        // Initial load of page 1 runs directly, without triggering the refresh header.
        loadAccounts();
        binding.customToolbar.actionText.setOnClickListener(v -> {
            Intent intent = new Intent(this, AccountDetailsActivity.class);
            startActivity(intent);
        });
    }


    /**
     * No loading dialog here; results arrive on the main thread, and the subscription is tied to
     * this activity's lifecycle.
     */
    public final void loadAccounts() {
        NetServer.getInstance().getAccountList(page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onAccountsLoaded, this::onLoadError);
    }

    public final void onAccountsLoaded(AccountListResp accountListResp) {
        try {
            // Both finish calls run whichever gesture started the request, so neither indicator
            // keeps spinning.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                accounts.clear();
            }
            // For example, pages=3 with page=3 disables load-more, while page=2 keeps it enabled.
            if (accountListResp.getPages() <= page) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // An empty page only toasts; items already loaded stay visible.
            if (accountListResp.getRecords().size() > 0) {
                accounts.addAll(accountListResp.getRecords());
            } else {
                showToast(R.string.str_temp_no_data);
            }

            if (accounts == null || accounts.size() == 0) {
                binding.emptyText.setVisibility(View.VISIBLE);
            } else {
                binding.emptyText.setVisibility(View.GONE);
            }
            // Joins total, current and pages; for example, total 25, current 2 and pages 3 produce
            // the label, 25, the second label, then "2/3".
            binding.totalText.setText(getString(R.string.label_user_count_colon) + accountListResp.getTotal() + getString(R.string.accountlist_act_cplx_str_001) + accountListResp.getCurrent() + "/" + accountListResp.getPages());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onLoadError(Throwable e) {
        // Rolls back the load-more increment so the next load-more asks for the same page again;
        // for example, a failed page 3 leaves page at 2. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        try {
            showToast(e.getMessage());
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Serializes the tapped item under "dataJson", the extra `AccountDetailsActivity` reads to
     * enter edit mode.
     */
    public final void openAccountDetail(AccountListResp.Databean bean) {
        Intent intent = new Intent(this, AccountDetailsActivity.class);
        intent.putExtra("dataJson", new Gson().toJson(bean));
        startActivity(intent);
    }
}
