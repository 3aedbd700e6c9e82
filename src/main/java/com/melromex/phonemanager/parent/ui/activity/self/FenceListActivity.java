/*
 * Lists the fence regions returned by getParentRegion and reloads them every time the page resumes
 * or the user pulls to refresh. getData refills mList for FenceAdapter and switches between the
 * list and the empty-state text. Adapter callbacks either change a region's on/off status or
 * delete it after a confirmation dialog, and a 200 response from either call reloads the list
 * through getData. Adding a fence or tapping one opens WebPositionActivity with the "fenceManage"
 * extra. Each request is observed on the main thread and tied to this activity through
 * RxLife.to(this).
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.KidPosition.WebPositionActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FenceListBinding;

import app.util.Logger;

import app.adapter.FenceAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * 围栏列表
 */
public class FenceListActivity extends BaseActivity {

    /**
     * Set to null in onDestroy after the view is gone.
     */
    private FenceListBinding binding;
    private FenceAdapter mFenceAdapter;

    /**
     * Passed to the adapter at creation and only changed in place, with clear and addAll, never
     * reassigned.
     */
    private List<SelfLocationEntity> mList = new ArrayList<>();

    private long pageViewTime = 0; // 记录页面开始时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is inside the try as well, so any setup failure is logged and not thrown.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(Color.TRANSPARENT, true);

            binding = FenceListBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_fence_manage);
            setBackButton();
            // Creates mFenceAdapter, which getData uses. onResume runs after onCreate, so the
            // adapter exists by the first load.
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        pageViewTime = System.currentTimeMillis(); // 页面开始时间
        // Reloading on each resume means fences added in WebPositionActivity show up when the user
        // comes back.
        getData();
    }

    private void getData() {
        try {
            NetServer.getInstance()
                    .getParentRegion()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        try {
                            // Stops the pull-to-refresh animation whether or not the result has
                            // entries.
                            binding.refreshLayout.finishRefresh();
                            mList.clear();
                            mList.addAll(list);
                            mFenceAdapter.notifyDataSetChanged();
                            // An empty result hides the list and shows the no-message text.
                            // Otherwise the reverse.
                            if (null == list || list.size() == 0) {
                                binding.tvNoMsg.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                binding.tvNoMsg.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        // Any request error clears the list and shows the same empty state as an
                        // empty result.
                        binding.refreshLayout.finishRefresh();
                        mList.clear();
                        mFenceAdapter.notifyDataSetChanged();
                        binding.tvNoMsg.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        updateView();
    }

    private void updateView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is off because the whole list comes in a single request. Only pull-to-refresh
        // remains.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> getData());

        mFenceAdapter = new FenceAdapter(mList, new FenceAdapter.FenceActionListener() {

            @Override
            public void onCheck(SelfLocationEntity entity, boolean check) {
                // Sends the inverse of the adapter's flag. Example: check=true calls
                // updateParentRegionStatus with false, which sends status 0.
                updateParentRegionStatus(entity, !check);
            }

            @Override
            public void onClick(SelfLocationEntity entity, int position) {
                // Opens the same screen as the add button. The tapped entity and position are not
                // passed.
                startActivity(new Intent(FenceListActivity.this, WebPositionActivity.class).putExtra("fenceManage", "fenceManage"));
            }

            @Override
            public void onDelete(SelfLocationEntity entity, int position) {
                // Only the confirm button deletes. Cancel has a null action and just closes the
                // dialog.
                new CommonDialog(FenceListActivity.this)
                        .setTitle(getString(R.string.str_tip))
                        .setMessage(getString(R.string.msg_you_are_deleting_this_fence_confirm))
                        .showClose()
                        .setDoubleButton(getString(R.string.str_confirm_2), () -> updateParentRegion(entity), getString(R.string.str_cancel), null)
                        .show();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mFenceAdapter);

        binding.tvAddFence.setOnClickListener(v -> {
            startActivity(new Intent(this, WebPositionActivity.class).putExtra("fenceManage", "fenceManage"));
        });
    }

    /***
     * 删除围栏信息
     */
    private void updateParentRegion(SelfLocationEntity item) {
        try {
            // The loading dialog is shown on subscribe and dismissed in doFinally, so it closes on
            // both success and error.
            NetServer.getInstance().deleteParentRegion(item.regionId)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_deleting)))
                    .doFinally(()-> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // Code 200 means success: show a toast and reload. Any other code shows
                        // the server's message.
                        if (resp.getCode() == 200) {
                            showToastbg(R.string.status_delete_fence_success);
                            getData();
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, throwable -> {
                        showDialogBg(throwable.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /***
     * 更新围栏状态
     */
    private void updateParentRegionStatus(SelfLocationEntity item, boolean check) {
        try {
            // Maps the flag to the server's status value: true becomes 1, false becomes 0.
            NetServer.getInstance()
                    .updateParentRegionStatus(item.regionId, check ? 1 : 0)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_updating)))
                    .doFinally(()-> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // On success the whole list is reloaded, not just the changed row, so the
                        // switch matches the server state.
                        if (resp.getCode() == 200) {
                            showToastbg(R.string.status_update_fence_status_success);
                            getData();
                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }, throwable -> {
                        showDialogBg(throwable.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
