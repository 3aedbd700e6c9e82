/*
 * Shows a paged, pull-to-refresh list of message records for the id from MyApplication.getKidId(),
 * and lets the user clear them all. onCreate binds the views and listeners, then loads page 1.
 * Refresh resets the page to 1 and load-more advances it; both call getData, whose success handler
 * fills the shared mList that the adapter renders and switches between the list and the
 * empty-state text. Clearing calls the server, then reloads from page 1. Network results are
 * observed on the main thread and tied to this activity's lifecycle through RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.MessageEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.MessageAdapter;

import com.rxjava.rxlife.RxLife;

public class SelfMessageActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter holds this same list instance, so updates are made in place with clear and
     * addAll followed by notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<MessageEntity.DataBean> mList = new ArrayList<>();
    private MessageAdapter adapter;
    private TextView tvNoMsg;
    private TextView action_right_tv;


    /**
     * One-based page index sent to messageList. Refresh resets it to 1, load-more increments it,
     * and a failed request rolls it back by one.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Epoch-millisecond time of the most recent onResume.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before initView can find views, initView must
        // assign action_right_tv before initListener uses it, and getData runs last because its
        // callback needs the adapter.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_mine_message);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_child_messages);
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception error) {
            Logger.logException(error);
        }
    }

    private void getData() {
        try {
            NetServer.getInstance().messageList(page, limit, 0, MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data ->
                            {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                // Load-more stays enabled only while pages remain. For example,
                                // with 3 total pages it is disabled once page 3 loads and stays
                                // enabled after page 2.
                                if (data.getPages() <= page) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                // Page 1 replaces the list contents, and later pages append to
                                // them.
                                if (page == 1) {
                                    mList.clear();
                                }
                                if (data.getRecords().size() > 0) {
                                    mList.addAll(data.getRecords());
                                }
                                adapter.notifyDataSetChanged();
                                // The list is never null, so this check comes down to whether any
                                // records are present.
                                if (mList != null && mList.size() != 0) {
                                    tvNoMsg.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoMsg.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }

                            , throwable ->
                            {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                // This undoes the increment from a failed load-more. For example,
                                // if loading page 3 fails, page returns to 2 and the next
                                // load-more requests page 3 again. Page 1 is never decremented.
                                if (page > 1) {
                                    page--;
                                }
                                try{
                                    // A ParseException's own message is shown to the user, and any
                                    // other error shows a generic retry prompt.
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception error) {
                                    Logger.logException(error);
                                }
                            });
        } catch (Exception error) {
            Logger.logException(error);
        }
    }


    private void initListener() {
        action_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the list is empty there is nothing to clear, so the button closes the
                // screen instead of asking for confirmation.
                if (mList.size() == 0) {
                    finish();
                    return;
                }
                CommonDialog dialog = new CommonDialog(SelfMessageActivity.this);
                dialog.setTitle(getString(R.string.msg_whether_clear_messages));
                dialog.hideContent();
                // Only the confirm button has an action, which calls clearMessage. Cancel passes a
                // null listener.
                dialog.setDoubleButton(getString(R.string.minemessage_act_str_001), new CommonDialog.ComfirmBtnOnClickListener() {
                    @Override
                    public void onClick() {
                        clearMessage();
                    }
                }, getString(R.string.str_cancel), null);
                dialog.show();
            }
        });

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        tvNoMsg = findViewById(R.id.tvNoMsg);
        action_right_tv = findViewById(R.id.action_right_tv);
        updateView();
    }

    private void updateView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(SelfMessageActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(SelfMessageActivity.this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is re-enabled because reaching the last page earlier may have disabled
                // it. getData then re-checks it against the returned page count.
                mRefreshLayout.setEnableLoadMore(true);
                getData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        // The adapter is given mList itself, which is what getData updates in place.
        adapter = new MessageAdapter(mList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SelfMessageActivity.this));
        mRecyclerView.setAdapter(adapter);

    }

    // Clears all messages on the server, then reloads the list
    public void clearMessage() {
        try {
            NetServer.getInstance().clearMessage()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s ->
                            {
                                showToast(R.string.status_clear_success);
                                // Resetting to page 1 makes getData clear the old list, so the
                                // emptied result shows the no-message text.
                                page = 1;
                                getData();
                            }
                            , throwable ->
                            {
                                try{
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }

                                } catch (Exception error) {
                                    Logger.logException(error);
                                }
                            });
        } catch (Exception error) {
            Logger.logException(error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This value is updated each time the activity resumes.
        pageViewTime = System.currentTimeMillis();
    }

}
