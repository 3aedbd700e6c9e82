/*
 * Lists the apps used in one time slot of a day, with each app's share of that slot. getData
 * fetches entries using the kidId, date and time extras. It converts each entry into a
 * PersonalAppEntity in mList and passes the summed usage to the adapter. The header text comes
 * straight from the title and use extras, not from the response.
 */
package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AppProgressAdapter;
import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class DailyReportHourUseActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView tvTime;
    private TextView tvUseTime;

    private AppProgressAdapter appProgressAdapter;

    /**
     * Shared with appProgressAdapter, so it is mutated in place and the adapter is then notified.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();

    /**
     * Set in onResume and read in onDestroy to time the visit.
     */
    private long pageViewTime=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_daily_report_hour_use_details);
            setRootViewFitsSystemWindows(this);

            setToolbarTitle(R.string.label_use_app);
            setBackButton();

            // initView must run before getData because the response callback uses
            // appProgressAdapter, which updateView creates.
            initView();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventTracker.trackPageView(this,"时段使用详情",  "今日使用数据", (System.currentTimeMillis() - pageViewTime) / 1000,getString(R.string.label_today_usage_data));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime=System.currentTimeMillis();
    }

    private void getData() {
        try {
            NetServer.getInstance()
                    .getDailyHourUseDetails(getIntent().getLongExtra("kidId", -1), getIntent().getStringExtra("date"), getIntent().getStringExtra("time"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(DailyReportHourUseActivity.this))
                    .subscribe(resp -> {

                        // Clearing first keeps a repeated response from adding duplicate rows.
                        mList.clear();

                        // Sums every app's usage in the slot: 120 and 300 give 420. An empty
                        // response leaves the total at 0 and the list empty.
                        int useTime = 0;
                        for (int i = 0; i < resp.size(); i++) {
                            useTime += resp.get(i).appTotalUsingAt;
                            PersonalAppEntity data = new PersonalAppEntity();
                            data.setAppName(resp.get(i).appName);
                            data.setIcon(resp.get(i).appIcon);
                            data.setUseTime(resp.get(i).appTotalUsingAt);

                            mList.add(data);
                        }

                        // The new total is given to the adapter before the redraw, so rows are
                        // drawn against it.
                        appProgressAdapter.setTotalUseTime(useTime);

                        appProgressAdapter.notifyDataSetChanged();

                    }, throwable -> {
                        try {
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

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvTime = findViewById(R.id.tvTime);
        tvUseTime = findViewById(R.id.tvUseTime);

        updateView();
    }

    private void updateView() {
        // Both header texts come from the launching intent, so they show whatever the caller
        // passed even if the fetch fails.
        tvTime.setText(getIntent().getStringExtra("title"));
        tvUseTime.setText(getString(R.string.str_use_duration)+getIntent().getStringExtra("use"));

        appProgressAdapter = new AppProgressAdapter(mList, item -> {
        });
        // A vertical linear list, one row per app.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(appProgressAdapter);
    }
}
