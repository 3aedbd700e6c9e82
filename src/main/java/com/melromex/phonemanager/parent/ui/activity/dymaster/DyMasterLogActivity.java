/*
 * Shows a paged watch history that can be filtered by a subject picked from a wrapping row of
 * choices, with pull-to-refresh and load-more. Setting up the view starts the first history
 * request and the subject request. Each history response is merged into mList, and an item gets
 * its date set only when its day differs from the last dated item before it. Tapping an item
 * resolves a playable URL on a pool thread, then opens a list player or falls back to a web view,
 * passing the whole list as JSON with the current page and subject. The refresh, load-more and
 * subject handlers and those extras all share the page and subject fields.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DyMasterSubjectEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.network.response.KidstudyvideohistorysResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityDymasterLogBinding;

import app.util.DateUtils;
import app.util.DouyinParser;

import app.adapter.VideoLogAdapter;
import app.adapter.SubjectAdapter;

import com.rxjava.rxlife.RxLife;

public class DyMasterLogActivity extends BaseActivity {
    private ActivityDymasterLogBinding binding;

    private VideoLogAdapter mDyMasterLogAdapter;
    private SubjectAdapter mDyMasterSubjectAdapter;
    private List<DyMasterSubjectEntity> mSubjectList = new ArrayList<>();
    private List<KidstudyvideohistorysResp.VideoItem> mList = new ArrayList<>();
    /**
     * One-based page number. Load-more raises it before the request, and a failed request lowers
     * it again.
     */
    private int page = 1;
    /**
     * Null until a subject is tapped, and passed to the history request as it stands.
     */
    String subject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(Color.WHITE, true);
        binding = ActivityDymasterLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);

        setToolbarTitle(R.string.str_watch_history);
        initView();
        setBackButton();
    }

    /**
     * Requests history page `page` for `subject`; the loading indicator is dismissed in doFinally
     * whether the call succeeds or fails.
     */
    private void getData() {
        NetServer.getInstance().getDouyinlog(page, subject)
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(resp -> {
                    // Both indicators are finished, so whichever gesture started this fetch stops
                    // its animation.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // Page 1 comes from a refresh, a subject change or the first load, so the old
                    // items are replaced rather than appended to.
                    if (page == 1) {
                        mList.clear();
                    }
                    // With totalPage 3, page 3 turns load-more off and page 2 leaves it on.
                    if (resp.getTotalPage() <= page) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true);
                    }

                    // The count from before appending becomes the start of the inserted range
                    // below.
                    int size = mList.size();
                    for (KidstudyvideohistorysResp.VideoItem listBean : resp.getList()) {

                        // Parsing and re-formatting reduces the timestamp to a day string, so
                        // items are compared by day.
                        String date = DateUtils.formatDate(DateUtils.parseDate(listBean.getCreateTime()));

                        // The first item of an empty list always gets its date.
                        if (mList.isEmpty()) {
                            listBean.setDate(date);
                        } else {
                            // only mark the item when its day differs from the last dated item
                            for (int i = mList.size() - 1; i >= 0; i--) {
                                // Items appended earlier from this same response are already in
                                // mList, so the backward scan covers them too. It skips undated
                                // items and stops at the first dated one. For example, with dates
                                // [A, "", ""], a new item on day A stays undated and one on day B
                                // gets B.
                                KidstudyvideohistorysResp.VideoItem bean1 = mList.get(i);
                                if (!TextUtils.isEmpty(bean1.getDate())) {
                                    if (!bean1.getDate().equals(date)) {
                                        listBean.setDate(date);
                                    }
                                    break;
                                }
                            }
                        }
                        mList.add(listBean);
                    }
                    // For example, if 10 items follow 20 existing ones, this calls
                    // notifyItemRangeInserted(20, 10).
                    if (page == 1) {
                        mDyMasterLogAdapter.notifyDataSetChanged();
                    } else {
                        mDyMasterLogAdapter.notifyItemRangeInserted(size, mList.size() - size);
                    }
                    // Shows the empty-state view only when nothing is loaded.
                    if (mList.isEmpty()) {
                        binding.llNotData.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNotData.setVisibility(View.GONE);
                    }


                }, e -> {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // Undoing the increment lets the next load-more ask for the same page again.
                    // Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                });
    }

    /**
     * Rebuilds mSubjectList, one entry per returned name. On error the stack trace is only printed
     * and the list stays unchanged.
     */
    private void getSubjectList() {
        NetServer.getInstance().getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    mSubjectList.clear();
                    for (String s : list) {
                        mSubjectList.add(new DyMasterSubjectEntity(s));
                    }
                    mDyMasterSubjectAdapter.notifyDataSetChanged();
                }, e -> {
                    e.printStackTrace();
                });
    }

    private void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                page += 1;
                getData();
            }
        });
        binding.refreshLayout.setEnableLoadMore(true);

        mDyMasterSubjectAdapter = new SubjectAdapter(mSubjectList, new SubjectAdapter.OnSubjectClickListener() {
            @Override
            public void onClick(DyMasterSubjectEntity entity, int position) {

                // Only the tapped position ends up checked, so exactly one subject is marked.
                for (int i = 0; i < mSubjectList.size(); i++) {
                    if (i == position) {
                        mSubjectList.get(i).setChecked(true);
                    } else {
                        mSubjectList.get(i).setChecked(false);
                    }
                }
                mDyMasterSubjectAdapter.notifyDataSetChanged();
                // The tapped title becomes the filter, and history reloads from page 1.
                subject = entity.getTitle();
                page = 1;
                getData();

            }
        });
        // Row direction with wrapping lays the subjects out left to right and wraps them onto new
        // lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvSubject.setLayoutManager(flexboxLayoutManager);
        binding.rvSubject.setAdapter(mDyMasterSubjectAdapter);


        mDyMasterLogAdapter = new VideoLogAdapter(mList, new VideoLogAdapter.OnVideoClickListener() {
            @Override
            public void onClick(KidstudyvideohistorysResp.VideoItem listBean, int position) {
                toPage(listBean, position);
            }
        });
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setAdapter(mDyMasterLogAdapter);
        // Both requests start only after both adapters are attached, so their success handlers can
        // notify them.
        getData();
        getSubjectList();

    }

    /**
     * Runs on a pool thread, so the parsing never runs on the main thread. A stored original URL
     * is used first. Otherwise the share URL is parsed.
     */
    private void toPage(KidstudyvideohistorysResp.VideoItem videoItem, int index) {
        showLoading();
        MyApplication.getMyApplication().getThreadPoolUtils().execute(() -> {
            try {
                String videoOriginalUrl = videoItem.getVideoOriginalUrl();
                if (TextUtils.isEmpty(videoOriginalUrl)) {
                    DouyinSearchResp resp = DouyinParser.parseDouyinShare(videoItem.getVideoUrl());
                    videoOriginalUrl = resp.getVideoUrl();
                }

                // If no playable URL comes out, the web view activity opens at index `index` with
                // the full list.
                if(TextUtils.isEmpty(videoOriginalUrl)) {
                    startActivity(
                            new Intent(this, VideoLogWebviewActivity.class)
                                    .putExtra("currentIndex", index)
                                    .putExtra("page", page)
                                    .putExtra("subject", subject)
                                    .putExtra("data", new Gson().toJson(mList))
                    );
                    // Dismissed here because the return skips the dismiss call at the end.
                    dismissLoading();
                    return;
                }
                // Stores the resolved URL on the list item, so the serialized list carries it and
                // a later tap on this item skips parsing.
                mList.get(index).setVideoOriginalUrl(videoOriginalUrl);
                startActivity(new Intent(this, VideoLogListActivity.class)
                        .putExtra("data", new Gson().toJson(mList))
                        .putExtra("page", page)
                        .putExtra("subject", subject)
                        .putExtra("position", index)
                );

            } catch (Exception e) {

                // Any exception thrown while resolving the URL leads to the same web view
                // fallback.
                startActivity(
                        new Intent(this, VideoLogWebviewActivity.class)
                                .putExtra("currentIndex", index)
                                .putExtra("page", page)
                                .putExtra("subject", subject)
                                .putExtra("data", new Gson().toJson(mList))
                );
                e.printStackTrace();
            }
            dismissLoading();
        });
    }

}
