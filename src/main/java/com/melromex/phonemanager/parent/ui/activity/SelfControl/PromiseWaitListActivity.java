/*
 * Shows the current kid's list of records still waiting to be signed, and opens a detail screen
 * when a row is tapped. onCreate builds the views and hands the record list to the adapter. Each
 * onResume fetches a fresh list from the server, replaces the list contents in place and switches
 * between the empty placeholder and the list. pageViewTime is reset on every resume and is used to
 * report time on page when a row is tapped and when the screen is destroyed.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.adapter.PromiseRecordAdapter;
import app.util.EventTracker;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class PromiseWaitListActivity extends BaseActivity {

    private RecyclerView mRecyclerViewPromiseRecord;
    private LinearLayout llNotPromise;
    private PromiseRecordAdapter promiseRecordAdapter;
    /**
     * Given to the adapter when it is built and afterwards only changed in place by getRecord,
     * never reassigned.
     */
    private List<PromiseRecordEntity> promiseEntityRecord = new ArrayList<>();
    /**
     * Milliseconds of the last onResume, 0 before the first one. Durations are whole seconds, for
     * example 95,400 ms on page gives 95.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A failure anywhere in setup is logged instead of crashing, and the steps after the
        // failing one are skipped.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_promise_wait_list);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_pending_sign);
            setBackButton();

            initView();
            initListener();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void initListener() {

    }

    private void initView() {
        llNotPromise = findViewById(R.id.llNotPromise);
        mRecyclerViewPromiseRecord = findViewById(R.id.mRecyclerViewPromiseRecord);

        // Tapping a row first reports the time spent here, then opens the details screen with this
        // screen's title as "from" and the record's id.
        promiseRecordAdapter = new PromiseRecordAdapter(promiseEntityRecord, (entity, position) -> {
            EventTracker.trackPageDuration(PromiseWaitListActivity.this, "待签约", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_pending_sign_promise_details));
            Intent intent = new Intent(PromiseWaitListActivity.this, PromiseRecordDetailsActivity.class);
            intent.putExtra("from", getString(R.string.str_pending_sign));
            intent.putExtra("id", entity.id);
            startActivity(intent);
        });
        mRecyclerViewPromiseRecord.setLayoutManager(new LinearLayoutManager(PromiseWaitListActivity.this));
        mRecyclerViewPromiseRecord.setNestedScrollingEnabled(false);
        mRecyclerViewPromiseRecord.setAdapter(promiseRecordAdapter);

    }


    /**
     * Asks the server for the pending list of the kid id held by MyApplication. Results are
     * handled on the main thread, and RxLife ties the request to this activity's lifecycle.
     */
    private void getRecord() {
        try {
            NetServer.getInstance().getWaitPlanList(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                                // An empty result shows the placeholder layout and hides the list.
                                // Any other size does the reverse.
                                if (list.size() == 0) {
                                    llNotPromise.setVisibility(View.VISIBLE);
                                    mRecyclerViewPromiseRecord.setVisibility(View.GONE);
                                } else {
                                    llNotPromise.setVisibility(View.GONE);
                                    mRecyclerViewPromiseRecord.setVisibility(View.VISIBLE);
                                }
                                // Clearing and refilling the same list object, then notifying,
                                // keeps the adapter's rows in step with the data.
                                promiseEntityRecord.clear();
                                promiseEntityRecord.addAll(list);
                                promiseRecordAdapter.notifyDataSetChanged();

                            },
                            throwable -> {
                                try {
                                    // A ParseException's own message is shown in the dialog. Any
                                    // other error shows the generic network retry text.
                                    if (throwable instanceof ParseException) {
                                        showDialogBg(throwable.getMessage());
                                    } else {
                                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the seconds since the last resume, with the home label as the destination.
        EventTracker.trackPageDuration(this, "待签约", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_home));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the details screen reloads the list. The timer
        // is restarted after the request has been started.
        getRecord();
        pageViewTime = System.currentTimeMillis();
    }
}
