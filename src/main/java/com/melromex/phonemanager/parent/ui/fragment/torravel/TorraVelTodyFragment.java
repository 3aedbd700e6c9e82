/*
 * Lists events for the current kid in a pull-to-refresh RecyclerView, page by page, through
 * NetServer.getTorraVelPage with the kid's id and a second argument of 0. After binding views and
 * reading the kid from MyApplication, onViewCreated wires the listeners and loads page 1. A
 * refresh resets pageNo to 1, load-more raises it, and both call loadEvents. Success posts
 * showEvents to the UI thread, which rebuilds or extends the events list that the adapter reads.
 * On failure, onLoadError stops the indicators, steps pageNo back and shows a toast.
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

@SuppressLint("NonConstantResourceId")
public class TorraVelTodyFragment extends BaseFragment {

    /**
     * Package-private so the generated binding can assign them; they stay null until onViewCreated
     * binds the view.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mRecyclerViewData)
    RecyclerView mRecyclerViewData;

    @BindView(R.id.tvNoEvent)
    TextView tvNoEvent;

    @BindView(R.id.llHasEvent)
    LinearLayout llHasEvent;

    public View rootView;
    public TorraVelAdapter eventAdapter;
    public KidInfoEntity kidInfo;
    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000000";
    /**
     * Shared with TorraVelAdapter from initViews; showEvents mutates this same object and then
     * notifies, so it must never be replaced.
     */
    public List<TorraVelEntity.DataBean> events = new ArrayList<>();
    /**
     * One-based page most recently requested.
     */
    public int pageNo = 1;

    /**
     * Hooked to doOnSubscribe; the Disposable goes unused. doFinally pairs it with hideLoading, so
     * the dialog closes after success, error or disposal.
     */
    private void showLoading(Disposable d) throws Throwable {
        showLoadingDialog("加载中...");
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Takes one page result: ends both indicators, sets the load-more state, merges items into
     * events and picks the list or the empty text. An exception is printed, and any steps after it
     * are skipped.
     */
    private void showEvents(TorraVelListEntity eventListEntity) {
        try {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // With totalPage 2, pageNo 2 turns load-more off and flags no more data, while pageNo
            // 1 keeps it enabled.
            if (eventListEntity.getTotalPage() <= pageNo) {
                mRefreshLayout.setEnableLoadMore(false);
                eventAdapter.setNoMoreData(true);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // A first page replaces all rows, so pulling down never stacks duplicates on old data.
            if (pageNo == 1) {
                events.clear();
                eventAdapter.notifyDataSetChanged();
            }
            // A page with no items leaves events as it was, but the adapter is still notified
            // below.
            if (eventListEntity.getList().size() > 0) {
                events.addAll(eventListEntity.getList());
            }
            eventAdapter.notifyDataSetChanged();

            // This looks at all accumulated events; the empty message shows only when no page has
            // produced a row.
            if (events == null || events.size() == 0) {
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

    /**
     * Success callback: views must be touched on the main thread, so showEvents is posted through
     * the activity, which must still be attached.
     */
    private void onEventsLoaded(TorraVelListEntity eventListEntity) throws Throwable {
        getActivity().runOnUiThread(() -> showEvents(eventListEntity));
    }

    /**
     * Stops both animations because either gesture could have started the failed request.
     */
    private void finishRefreshing() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Error callback: posts finishRefreshing first, then steps pageNo back (3 becomes 2; 1 stays
     * 1) so load-more retries that page. A ParseException shows its own message, and every other
     * error shows a fixed network-error text. A toast failure is only logged.
     */
    private void onLoadError(Throwable e) throws Throwable {
        getActivity().runOnUiThread(this::finishRefreshing);
        if (pageNo > 1) {
            pageNo -= 1;
        }
        try {
            if (e instanceof ParseException) {
                showToast(e.getMessage());
            } else {
                showToast("网络异常，请稍后再试");
            }
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    /**
     * Pull-down: back to page 1, with load-more turned back on in case the last page had turned it
     * off.
     */
    private void onRefreshEvents(RefreshLayout refreshLayout) {
        pageNo = 1;
        mRefreshLayout.setEnableLoadMore(true);
        loadEvents();
    }

    private void onLoadMoreEvents(RefreshLayout refreshLayout) {
        // The page number advances before the request and is rolled back if loading fails, so
        // a retry asks for the same page.
        pageNo += 1;
        loadEvents();
    }

    /**
     * Requests the current pageNo. The loading dialog shows on subscribe and hides in doFinally,
     * and RxLife disposes the subscription with this fragment's lifecycle.
     */
    public final void loadEvents() {
        try {
            // kidInfo comes from onViewCreated; a null one throws here, which is caught and logged
            // with no request sent.
            NetServer.getInstance().getTorraVelPage(kidInfo.kidId, 0, pageNo, 20)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showLoading)
                    .doFinally(this::hideLoading)
                    .to(RxLife.to(this))
                    .subscribe(this::onEventsLoaded, this::onLoadError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Needs the views bound first, since it uses the injected fields directly.
     */
    public final void initViews(View view) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        mRefreshLayout.setOnRefreshListener(this::onRefreshEvents);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMoreEvents);

        // Created over the events field; showEvents refreshes it with notifyDataSetChanged after
        // editing that list.
        eventAdapter = new TorraVelAdapter(getActivity(), events);
        mRecyclerViewData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewData.setAdapter(eventAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the container's layout parameters are not applied to the root view.
        rootView = inflater.inflate(R.layout.fragment_kid_event, null);
        return rootView;
    }

    /**
     * The steps run in a fixed order, each relying on the one before: bind, read the kid, set up
     * views, then load. Any exception is logged, and the steps after it are skipped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            initViews(view);
            loadEvents();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
