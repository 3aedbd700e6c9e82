/*
 * Shows the parent's list of kids, reloads it from the server on every resume and on
 * pull-to-refresh, and sends taps to the bind, add, details and VIP screens. onCreate builds the
 * views through initView, whose updateView creates the adapter, and only then calls initListener,
 * which registers a listener on that adapter. Reversing that order would throw on a null adapter,
 * and the catch in onCreate would only log it. getData refills the shared mList in place, appends
 * one blank KidInfoEntity as a trailing add row, and hands the list to MyApplication. pageViewTime
 * is reset in onResume, and every navigation reports the seconds elapsed since then.
 */
package com.melromex.phonemanager.parent.ui.activity.KidManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.KidInfoAdapter;

import com.rxjava.rxlife.RxLife;

public class KidListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private LinearLayout llNotKid, llAdd;
    /**
     * Backs the adapter and is refilled in place by getData rather than replaced, so the adapter
     * built in updateView keeps seeing current data; whenever kids exist, its last entry is a
     * blank placeholder.
     */
    private List<KidInfoEntity> mList = new ArrayList<>();
    private KidInfoAdapter adapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Start of the current visit in epoch milliseconds, set in onResume; durations sent to
     * EventTracker are (now - pageViewTime) / 1000, so a stay of 12,345 ms is reported as 12
     * seconds.
     */
    private long pageViewTime = 0;
    private LinearLayout ll_back;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {

            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_kid_list);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_child_list);
            initView();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                // finishRefresh(500) ends the spinner after a fixed 500 ms delay, whether or not
                // getData's request has finished or failed by then.
                mRefreshLayout.finishRefresh(500);
            }
        });

        llNotKid = findViewById(R.id.llNotKid);
        llAdd = findViewById(R.id.llAdd);
        ll_back = findViewById(R.id.ll_back);
        // Creates the adapter, so this call must run before initListener, which registers the item
        // click listener on it.
        updateView();
    }

    private void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });
        // This listener is separate from the two callbacks given to the constructor in updateView;
        // it opens KidBindActivity with the entity's stored qrCode, account and password and
        // isNewBind set to true.
        adapter.setOnItemClickListener(entity -> {
            long stayTime = System.currentTimeMillis() - pageViewTime;
            EventTracker.recordPageDuration(KidListActivity.this,"孩子列表","首页",stayTime/1000,getString(R.string.label_child_bind_code));
            Intent intent = new Intent(KidListActivity.this, KidBindActivity.class);
            intent.putExtra("qrCode", entity.qrCode);
            intent.putExtra("account", entity.account);
            intent.putExtra("password", entity.password);
            intent.putExtra("isNewBind", true);
            startActivity(intent);
        });
        llAdd.setOnClickListener(view -> {
            EventTracker.trackEvent(KidListActivity.this,"添加孩子","孩子列表页面");
            long stayTime = System.currentTimeMillis() - pageViewTime;
            EventTracker.recordPageDuration(KidListActivity.this,"孩子列表","首页",stayTime/1000,getString(R.string.str_add_child));
            Intent intent = new Intent(KidListActivity.this, KidAddActivity.class);
            intent.putExtra("from", getString(R.string.label_child_list));
            startActivity(intent);
        });
    }

    private void updateView() {
        adapter = new KidInfoAdapter(mList, (entity, position) -> {
            // The last position holds the blank KidInfoEntity that getData appends, so it acts as
            // the add row. Example: with two kids mList has size 3; positions 0 and 1 open
            // KidDetailsActivity and position 2 opens KidAddActivity. With no kids the
            // RecyclerView is hidden, so this callback is not reached through it.
            if (position == mList.size() - 1) {
                long stayTime = System.currentTimeMillis() - pageViewTime;
                EventTracker.recordPageDuration(KidListActivity.this,"孩子列表","首页",stayTime/1000,getString(R.string.str_add_child));
                Intent intent = new Intent(KidListActivity.this, KidAddActivity.class);
                intent.putExtra("from", getString(R.string.label_child_list));
                startActivity(intent);
                return;
            }
            long stayTime = System.currentTimeMillis() - pageViewTime;
            EventTracker.recordPageDuration(KidListActivity.this,"孩子列表","首页",stayTime/1000,getString(R.string.str_child_info));
            Intent intent = new Intent(KidListActivity.this, KidDetailsActivity.class);
            intent.putExtra("from", getString(R.string.label_child_list));
            intent.putExtra("kidId", entity.kidId);
            startActivity(intent);

        }, (entity, position) -> {
            // 开通会员
            Intent intent = new Intent(KidListActivity.this, VipCenterActivity.class);
            intent.putExtra("from", getString(R.string.label_child_list));
            startActivity(intent);
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(KidListActivity.this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getData runs on every resume, so coming back from the add, bind or details screen
        // reloads the list; pageViewTime is set afterwards and restarts the stay measured for the
        // next navigation or for onDestroy.
        getData();
        pageViewTime = System.currentTimeMillis();
    }

    private void getData() {
        try {
            NetServer
                    .getInstance()
                    .getKidList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(KidListActivity.this))
                    .subscribe(
                            entities -> {
                                // An empty result shows the "no kid" panel and empties mList,
                                // the adapter and the application-wide kid list.
                                if (entities.size() == 0) {
                                    llNotKid.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    mList.clear();
                                    MyApplication.getMyApplication().setKidInfoEntityList(mList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    llNotKid.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mList.clear();
                                    mList.addAll(entities);
                                    // Blank placeholder that updateView's first click callback
                                    // treats as the add row; it is also part of the list given to
                                    // MyApplication.
                                    mList.add(new KidInfoEntity());
                                    MyApplication.getMyApplication().setKidInfoEntityList(mList);
                                    adapter.notifyDataSetChanged();
                                }

                            }, throwable -> {
                                // A ParseException has its message shown as is; any other failure
                                // gets the generic network retry text. An error while showing the
                                // dialog is only logged.
                                try {
                                    // 保留错误提示
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                    );
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Measured from the last onResume, not from onCreate, and reported in whole seconds.
        long stayTime = System.currentTimeMillis() - pageViewTime;
        EventTracker.recordPageDuration(this,"孩子列表","首页",stayTime/1000,getString(R.string.str_home));
    }
}
