/*
 * Shows a paged list of events for the current kid in a RecyclerView with pull-to-refresh and
 * load-more. onViewCreated reads the kid info, wires the views, then requests the first page.
 * pageNumber is shared state. onRefresh resets it to 1, onLoadMore advances it, and onLoadError
 * steps it back, while onEventsLoaded either replaces or extends the events list depending on its
 * value. Responses are delivered on the main thread, and each callback returns early once the view
 * binding is gone.
 */
package app.torravel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TorraVelAdapter;
import app.ui.binding.TorraVelBinding;
import app.util.Logger;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.TorraVelListEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

@SuppressLint("NonConstantResourceId")
public class TorraVelYesterdayFragment extends BaseFragment {

    public TorraVelBinding binding;
    public KidInfoEntity kidInfo;
    /**
     * This is the same list the adapter displays, so changes to it show only after
     * notifyDataSetChanged.
     */
    public final List events = new ArrayList<>();
    public TorraVelAdapter adapter;
    public int pageNumber = 1;

    private void loadEvents() {
        try {
            // Requests page pageNumber with 20 items per page. The loading dialog opens on
            // subscribe and doFinally closes it after either success or error, and RxLife ties the
            // subscription to this fragment's lifecycle.
            NetServer.getInstance().getTorraVelPage(kidInfo.kidId, 1, pageNumber, 20)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showLoading).doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(torraVelEntityList -> TorraVelYesterdayFragment.this.onEventsLoaded(torraVelEntityList), throwable -> TorraVelYesterdayFragment.this.onLoadError(throwable));
        } catch (Exception e) {
            // Synchronous failures, such as a null kidInfo when reading kidId, are logged here
            // instead of reaching the error callback.
            Logger.logException(e);
        }
    }

    private void initViews() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> TorraVelYesterdayFragment.this.onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> TorraVelYesterdayFragment.this.onLoadMore(refreshLayout));

        // The adapter receives the events list itself, so onEventsLoaded edits it in place rather
        // than replacing it.
        this.adapter = new TorraVelAdapter(getActivity(), this.events);
        binding.dataRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataRecyclerView.setAdapter(this.adapter);
    }

    /**
     * Takes the Disposable only so the method reference fits doOnSubscribe.
     */
    private void showLoading(Disposable disposable) {
        showLoadingDialog(getString(R.string.str_loading));
    }

    private void onEventsLoaded(TorraVelListEntity torraVelEntityList) {
        // A response can arrive after onDestroyView has cleared binding, so it is dropped then.
        if (!isAdded() || getActivity() == null || binding == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        try {
            // Both are finished because the same callback serves refresh and load-more requests.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

            // With totalPage 3 and pageNumber 3, this was the last page, so load-more is turned
            // off and the adapter's show-more flag is set; with pageNumber 2 it stays enabled.
            if (torraVelEntityList.getTotalPage() <= this.pageNumber) {
                binding.refreshLayout.setEnableLoadMore(false);
                this.adapter.setShowMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // Page 1 replaces the list, so a refresh drops stale rows; later pages append.
            if (this.pageNumber == 1) {
                this.events.clear();
            }
            if (torraVelEntityList.getList().size() > 0) {
                this.events.addAll(torraVelEntityList.getList());
            }
            this.adapter.notifyDataSetChanged();
            // The empty-state text is chosen from the whole accumulated list, not just this
            // response.
            if (this.events.isEmpty()) {
                binding.hasEventLayout.setVisibility(View.GONE);
                binding.noEventText.setVisibility(View.VISIBLE);
            } else {
                binding.hasEventLayout.setVisibility(View.VISIBLE);
                binding.noEventText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLoadError(Throwable throwable) {
        if (!isAdded() || getActivity() == null || binding == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A failed load-more steps pageNumber back so the same page is requested again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        try {
            // Only a ParseException's own message is shown; every other error gets the generic
            // retry text.
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            } else {
                showToast(getString(R.string.tip_network_abnormal_please_retry));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // This re-enables load-more after the last page turned it off.
        binding.refreshLayout.setEnableLoadMore(true);
        loadEvents();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber is advanced before the request, and onLoadError steps it back on failure.
        pageNumber++;
        loadEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself.
        this.binding = TorraVelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is what makes the late-response guards in the callbacks return early.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // This must come before loadEvents, whose request reads kidInfo.kidId.
            this.kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            initViews();
            loadEvents();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
