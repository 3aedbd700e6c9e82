/*
 * Shows a paged history of recommended videos with pull-to-refresh and load-more, plus a checkbox
 * that switches the filter value sent with each request. Deleting an item asks for confirmation
 * first, and the row is removed locally only after the server answers with code 200. Tapping an
 * item parses its share URL on a pool thread, then opens a list player with the parsed result or
 * falls back to a web view. The refresh, load-more and checkbox handlers share the page field.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.network.response.RecommendVideoLogResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.RecommendLogBinding;

import app.util.DouyinParser;

import app.adapter.RecommendLogAdapter;

import com.rxjava.rxlife.RxLife;

public class RecommendLogActivity extends BaseActivity {
    private RecommendLogBinding binding;
    private RecommendLogAdapter mRecommendLogAdapter;

    private List<RecommendVideoLogResp.VideoItem> mList = new ArrayList<>();
    /**
     * One-based page number. Load-more raises it, and a failed request lowers it again.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(Color.WHITE, true);
        binding = RecommendLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);

        setToolbarTitle(R.string.label_recommend_history);
        initView();
        setBackButton();
    }

    /**
     * `index` is the position passed when the delete was tapped, and it is used directly for
     * removal once the server confirms.
     */
    private void deleteRecommendVideo(RecommendVideoLogResp.VideoItem videoItem, int index) {
        NetServer.getInstance().deleteRecommendVideo(videoItem.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    if (resp.getCode() == 200) {
                        mList.remove(index);
                        // After removing a row, the rows from `index` onward are rebound so the
                        // shifted items pick up their new positions. For example, deleting index 1
                        // of 5 items calls notifyItemRemoved(1) and then notifyItemRangeChanged(1,
                        // 4).
                        mRecommendLogAdapter.notifyItemRemoved(index);
                        mRecommendLogAdapter.notifyItemRangeChanged(index, mList.size());
                    } else {
                        // A non-200 response leaves the list untouched and shows the server's
                        // message.
                        showDialogMain(resp.getMsg());
                    }

                }, e -> {

                    // A failed request shows the exception message and leaves the list untouched.
                    showDialogBg(e.getMessage());
                });
    }

    private void getData() {
        // A checked box sends 0 and an unchecked box sends 1 as the second argument.
        NetServer.getInstance().getRecommendVideo(page, binding.mCheckBox.isChecked() ? 0 : 1)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    if (page == 1) {
                        mList.clear();
                    }
                    // With totalPage 2, page 2 turns load-more off and page 1 leaves it on.
                    if (resp.getTotalPage() <= page) {
                        binding.mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        binding.mRefreshLayout.setEnableLoadMore(true);
                    }

                    // Items are appended exactly as returned, with no date grouping. The old size
                    // becomes the start of the inserted range.
                    int size = mList.size();
                    mList.addAll(resp.getList());
                    if (page == 1) {
                        mRecommendLogAdapter.notifyDataSetChanged();
                    } else {
                        mRecommendLogAdapter.notifyItemRangeInserted(size, mList.size() - size);
                    }
                    // Shows the empty-state view only when nothing is loaded.
                    if (mList.isEmpty()) {
                        binding.llNotData.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNotData.setVisibility(View.GONE);
                    }

                }, e -> {
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    // Undoing the increment lets the next load-more retry the same page. Page 1 is
                    // never lowered.
                    if (page > 1) {
                        page--;
                    }
                });
    }

    private void initView() {
        binding.mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                page += 1;
                getData();
            }
        });
        binding.mRefreshLayout.setEnableLoadMore(true);
        // Toggling the checkbox reloads from page 1, so the list is replaced under the new filter
        // value.
        binding.mCheckBox.setOnClickListener(view -> {
            page = 1;
            getData();
        });

        mRecommendLogAdapter = new RecommendLogAdapter(mList, new RecommendLogAdapter.OnRecommendClickListener() {
            @Override
            public void onClick(RecommendVideoLogResp.VideoItem listBean, int position) {
                toRecommendVideoPage(listBean);
            }

            @Override
            public void onDeleted(RecommendVideoLogResp.VideoItem model, int position) {

                // The delete request is sent only from the dialog's confirm click, and cancelling
                // sends nothing.
                new ContractSuccessDialog(RecommendLogActivity.this)
                        .setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.msg_confirm_delete_recommended_video), "")
                        .setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                            @Override
                            public void click() {
                                deleteRecommendVideo(model, position);
                            }
                        }).show();
            }
        });
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(mRecommendLogAdapter);
        // The first page is requested only after the adapter is attached, so the success handler
        // can notify it.
        getData();

    }

    /**
     * Parses the item's share URL off the main thread and picks the next screen from the result.
     */
    private void toRecommendVideoPage(RecommendVideoLogResp.VideoItem listBean) {
        showLoading();
        MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> {
            try {
                DouyinSearchResp resp = DouyinParser.parseDouyinShare(listBean.getVideoUrl());
                // With no parse result or an empty video URL, the web view opens with isShow false
                // and the item as JSON.
                if (resp == null || TextUtils.isEmpty(resp.getVideoUrl())) {
                    startActivity(new Intent(this, RecommendVideoWebviewActivity.class)
                            .putExtra("isShow", false)
                            .putExtra("data", new Gson().toJson(listBean)));
                    // Dismissed here because the return skips the dismiss call at the end.
                    dismissLoading();
                    return;
                }
                // The list player receives both the parsed response and the item, each serialized
                // separately.
                startActivity(new Intent(this, RecommendVideoListActivity.class)
                        .putExtra("DouyinSearchResp", new Gson().toJson(resp))
                        .putExtra("data", new Gson().toJson(listBean))
                );


            } catch (Exception e) {
                // Any exception while parsing leads to the same web view fallback as an empty
                // result.
                startActivity(new Intent(this, RecommendVideoWebviewActivity.class)
                        .putExtra("isShow", false)
                        .putExtra("data", new Gson().toJson(listBean)));
                e.printStackTrace();
            }
            dismissLoading();
        });
    }
}
