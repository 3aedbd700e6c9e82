/*
 * Lists message notifications in pages of limit (20) inside a SmartRefreshLayout. The field page
 * is shared state: pull-to-refresh resets it to 1, load-more increments it, and getData fetches
 * that page. Page 1 replaces the contents of mList and later pages append to it, then
 * MessageAdapter is notified. The right toolbar text closes the screen when the list is empty, or
 * otherwise asks for confirmation and calls clearMessage, which refetches from page 1 on success.
 * Page-view time is stamped on resume and reported on destroy.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.MessageEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.MessageAdapter;

import com.rxjava.rxlife.RxLife;

public class MineMessageActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private MessageAdapter adapter;
    /**
     * The same list instance is passed to MessageAdapter and is only changed in place with clear
     * and addAll.
     */
    private List<MessageEntity.DataBean> mList = new ArrayList<>();
    private TextView tvNoMsg;
    /**
     * A 1-based page number. It changes before each request, and the error handler steps it back
     * so that the next load-more asks for the failed page again.
     */
    private int page = 1;
    private int limit = 20;
    private long pageViewTime=0;
    /**
     * The right-hand toolbar text, used as the clear-all action.
     */
    private TextView action_right_tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_mine_message);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_message_notification);
            setBackButton();

            initView();
            initListener();

            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.trackPageEnd(this, "消息通知", "首页-个人", (System.currentTimeMillis()-pageViewTime)/1000, getString(R.string.label_home_personal));
    }


    @Override
    public void onResume() {
        super.onResume();
        pageViewTime=System.currentTimeMillis();
    }

    private void getData() {

        try {
            NetServer.getInstance().messageList(page, limit)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<MessageEntity>() {
                        @Override
                        public void accept(MessageEntity data) throws Exception {
                            // Both finish calls are made whichever gesture started the request,
                            // which stops both the header and footer animations.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();

                            // getPages is the server's total page count. With 3 pages, a response
                            // for page 3 disables load-more, while a response for page 2 keeps it
                            // enabled.
                            if (data.getPages() <= page) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // Page 1 replaces the list, so a refresh or a post-clear reload drops
                            // any stale messages.
                            if (page == 1) {
                                mList.clear();
                            }
                            if(data.getRecords().size()>0){
                                mList.addAll(data.getRecords());
                            }
                            adapter.notifyDataSetChanged();
                            // The empty state depends on the whole accumulated list, not on this
                            // page. An empty later page therefore keeps the messages already
                            // shown.
                            if (mList == null || mList.size() == 0) {
                                tvNoMsg.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                tvNoMsg.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        // Failure also stops the refresh header or footer, since both finish
                        // calls are made here.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // Undoes the increment made by load-more, so page 1 is never
                            // decremented below 1.
                            if (page > 1) {
                                page--;
                            }
                            try {
                                if (throwable instanceof ParseException) {
                                    showDialogBg(throwable.getMessage());
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void initListener() {
        action_right_tv.setOnClickListener(v -> {
            // With nothing to clear, the action simply closes the screen without asking.
            if (mList.size()==0){
                finish();
                return;
            }
            CommonDialog dialog=new CommonDialog(this);
            dialog.setTitle(getString(R.string.msg_whether_clear_messages));
            dialog.hideContent();
            // Only the confirm button triggers clearMessage. The cancel action is null, so
            // cancelling does nothing.
            dialog.setDoubleButton(getString(R.string.minemessage_act_str_001), () -> clearMessage(), getString(R.string.str_cancel), null);
            dialog.show();
        });
    }

    private void clearMessage() {
        try {
            NetServer.getInstance().clearMessage()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String data) throws Exception {
                            showToast(R.string.status_clear_success);
                            // Refetches from the first page so the cleared list replaces the old
                            // one.
                            page = 1;
                            getData();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            try {
                                if (throwable instanceof ParseException) {
                                    showDialogBg(throwable.getMessage());
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        tvNoMsg = (TextView) findViewById(R.id.tvNoMsg);
        action_right_tv=findViewById(R.id.action_right_tv);

        // Must run after the views are bound, because it configures mRefreshLayout and
        // mRecyclerView.
        updateView();
    }

    private void updateView() {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Load-more is re-enabled because reaching the last page earlier may have turned it
            // off.
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request and stepped back on failure, so a retry
            // asks for the same page.
            page = page + 1;
            getData();
        });

        adapter = new MessageAdapter(mList);
        // Nested scrolling is turned off so that the RecyclerView does not take scroll gestures
        // from the refresh layout's nested-scrolling handling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }
}
