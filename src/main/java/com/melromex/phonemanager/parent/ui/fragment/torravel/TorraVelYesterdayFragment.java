/*
 * Shows a paged list of one child's event records, fetched through NetServer for the kid stored on
 * the application object. onViewCreated binds the views, reads the kid info, sets up the refresh
 * callbacks and adapter in initViews, then requests the current page. Pull-to-refresh resets page
 * to 1, and load-more advances it before requesting. Each response is handled on the UI thread:
 * the first page replaces eventList, later pages append to it, load-more is switched off once the
 * last page is reached, and either the list or the empty-state text is shown. A failed request
 * steps page back and shows a toast.
 */
package com.melromex.phonemanager.parent.ui.fragment.torravel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.TorraVelEntity;
import com.melromex.phonemanager.parent.entity.TorraVelListEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TorraVelAdapter;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * 孩子昨日事件列表
 */
@SuppressLint("NonConstantResourceId")
public class TorraVelYesterdayFragment extends BaseFragment {

    public View rootView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerViewData)
    RecyclerView mRecyclerViewData;
    @BindView(R.id.tvNoEvent)
    TextView tvNoEvent;
    @BindView(R.id.llHasEvent)
    LinearLayout llHasEvent;

    public TorraVelAdapter adapter;
    public KidInfoEntity kidInfo;//孩子的信息

    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=123456789";//淘宝店铺链接

    /**
     * The adapter keeps this same list instance, so it is only changed in place with clear and
     * addAll; reassigning it would leave the adapter showing the old list.
     */
    public List<TorraVelEntity.DataBean> eventList = new ArrayList<>();//事件列表
    /**
     * One-based number of the page last requested. Load-more raises it, refresh resets it to 1,
     * and a failure lowers it again.
     */
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and returned as the fragment's view.
        rootView = inflater.inflate(R.layout.fragment_kid_event, null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Binding must come before initViews and loadEvents, because both use the bound
            // fields.
            ButterKnife.bind(this, view);
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            initViews(view);
            loadEvents();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //显示加载动画
    private void showLoading(Disposable disposable) throws Throwable {
        showLoadingDialog("加载中...");
    }

    //隐藏加载动画
    public void hideLoading() {
        dismissLoadingDialog();
    }

    private void handleEventList(TorraVelListEntity entity) {
        try {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Example: with totalPage 3, a response for page 3 disables load-more and marks the
            // adapter as having no more data, while a response for page 2 keeps load-more enabled.
            if (entity.getTotalPage() <= page) {
                mRefreshLayout.setEnableLoadMore(false);
                adapter.setNoMoreData(true);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // On the first page the old items are dropped, so a refresh replaces the list instead
            // of appending to it.
            if (page == 1) {
                eventList.clear();
                adapter.notifyDataSetChanged();
            }

            if (entity.getList().size() > 0) {
                eventList.addAll(entity.getList());
            }
            adapter.notifyDataSetChanged();

            // Visibility depends on the whole accumulated list, not only the page just received,
            // so an empty later page keeps the list visible.
            if (eventList == null || eventList.size() == 0) {
                llHasEvent.setVisibility(View.GONE);
                tvNoEvent.setVisibility(View.VISIBLE);
            } else {
                llHasEvent.setVisibility(View.VISIBLE);
                tvNoEvent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //响应结果界面处理
    private void postEventList(TorraVelListEntity entity) throws Throwable {
        // Moves the list and view updates onto the main thread.
        getActivity().runOnUiThread(() -> {
            handleEventList(entity);
        });
    }

    private void stopRefreshing() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void handleLoadError(Throwable throwable) throws Throwable {
        // The refresh indicators are stopped and page is rolled back after a failed load-more, so
        // the next attempt requests the same page again.
        getActivity().runOnUiThread(() -> {
            // Stops page going below 1. Example: a load-more from page 2 to 3 fails, and page
            // returns to 2 so the next pull asks for page 3 again.
            if (page > 1) {
                page--;
            }
            stopRefreshing();
        });

        try {
            // Messages from ParseException are shown as they are. Any other failure gets a generic
            // network-error message.
            if (throwable instanceof ParseException) {
                ParseException e = (ParseException) throwable;
                showToast(e.getMessage());
            } else {
                showToast("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onRefreshTriggered(RefreshLayout refreshLayout) {
        page = 1;
        // Load-more may have been switched off when the last page was reached, so it is switched
        // back on for the new first page.
        mRefreshLayout.setEnableLoadMore(true);
        loadEvents();
    }

    private void onLoadMoreTriggered(RefreshLayout refreshLayout) {
        // Page is advanced before the request. handleLoadError undoes this if the request fails.
        page++;
        loadEvents();
    }

    public final void loadEvents() {
        try {
            // A null kidInfo throws here and is only logged. The loading dialog opens on
            // subscribe, and doFinally closes it after either success or error. RxLife ties the
            // subscription to this fragment's lifecycle.
            NetServer.getInstance()
                    .getTorraVelPage(kidInfo.kidId, 1, page, 20)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        showLoading(disposable);
                    }).doFinally(() -> {
                hideLoading();
            }).to(RxLife.to(this))
                    .subscribe(response -> {
                        postEventList(response);
                    }, throwable -> {
                        handleLoadError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void initViews(View view) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshTriggered(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreTriggered(refreshLayout));
        // The adapter is given eventList itself, which is why handleEventList only needs
        // notifyDataSetChanged after changing it.
        adapter = new TorraVelAdapter(getActivity(), eventList);
        mRecyclerViewData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewData.setAdapter(adapter);
    }
}
