/*
 * Shows the apps inside one category for a child and date, each with its share of the category's
 * total time. The category name arrives as the "name" extra and is used both as the toolbar title
 * and as the query key, together with "kidId" and "date". The success callback turns each result
 * into a PersonalAppEntity and sums the usage times, then gives that sum to AppProgressAdapter
 * before refreshing. Tapping an app opens DailyReportAppUseDetailsActivity for that app; time on
 * screen is reported when the activity is destroyed.
 */
package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AppProgressAdapter;
import app.util.EventTracker;
import app.util.Logger;

import com.rxjava.rxlife.RxLife;

/**
 * app类型使用详情
 */
public class DailyReportTypeUseDetailsActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private AppProgressAdapter appProgressAdapter;
    /**
     * Shared with the adapter and refilled in place on each response, so the adapter and this list
     * stay the same object.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Timestamp set in onResume and read in onDestroy to compute seconds spent here.
     */
    private long pageViewTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is created in initView before getData subscribes, since the callback needs
        // it to set the total and refresh.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_daily_report_type_details);
            setRootViewFitsSystemWindows(this);
            // The title is the category name chosen on the previous screen; it is null if the
            // extra is absent.
            setToolbarTitle(getIntent().getStringExtra("name"));
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //获取数据
    private void getData() {
        try {
            // The category name is the lookup key; a missing "kidId" is sent as -1.
            NetServer.getInstance().getDailyTypeUseDetails(getIntent().getLongExtra("kidId", -1),
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("date"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<List<DailyEntity.AppUsing>>() {
                        @Override
                        public void accept(List<DailyEntity.AppUsing> list) throws Exception {
                            // Clears old rows so a second response does not duplicate entries.
                            mList.clear();
                            // Running total of all rows' usage times; with three apps at 600, 300
                            // and 100 it ends at 1000, so each row's share can be taken against
                            // 1000.
                            int totalUeseTime=0;
                            for (int i = 0; i < list.size(); i++) {
                                PersonalAppEntity mEntity =
                                        new PersonalAppEntity();
                                mEntity.setAppName(list.get(i).appName);
                                mEntity.setIcon(list.get(i).appIcon);
                                mEntity.setUseTime(list.get(i).appTotalUsingAt);
                                // The package name is kept here because the click handler forwards
                                // it to the per-app screen.
                                mEntity.setPackageName(list.get(i).packageName);
                                mList.add(mEntity);
                                totalUeseTime += list.get(i).appTotalUsingAt;
                            }
                            // The total must be set before notifyDataSetChanged so rebound rows
                            // use the new sum; an empty result sets it to 0.
                            appProgressAdapter.setTotalUseTime(totalUeseTime);
                            appProgressAdapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            try {
                                // Parse errors show their own message; every other failure shows
                                // the generic retry text.
                                if (throwable instanceof rxhttp.wrapper.exception.ParseException) {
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
    //事件监听
    private void initListener() {

    }
    //初始化view
    private void initView() {
        mRecyclerView =  findViewById(R.id.mRecyclerView);
        updateView();
    }
    //更新view
    private void updateView(){

        // Each tap forwards the child, date and install flag from this screen's extras, plus the
        // tapped app's name and package.
        appProgressAdapter = new AppProgressAdapter(mList, new AppProgressAdapter.AppClickListener() {
            @Override
            public void onClick(PersonalAppEntity entity) {
                Intent intent = new Intent(DailyReportTypeUseDetailsActivity.this, DailyReportAppUseDetailsActivity.class);
                intent.putExtra("kidId", getIntent().getLongExtra("kidId", -1));
                intent.putExtra("date", getIntent().getStringExtra("date"));
                intent.putExtra("name", entity.getAppName());
                intent.putExtra("packageName", entity.getPackageName());
                intent.putExtra("isInstall",getIntent().getIntExtra("isInstall", -1));

                startActivity(intent);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(appProgressAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Seconds on screen come from integer division of the elapsed milliseconds, e.g. 4,999 ms
        // reports 4.
        EventTracker.trackPageTime(DailyReportTypeUseDetailsActivity.this, "类别使用详情", "类别时长详情",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_category_duration_details));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so the report in onDestroy covers only the latest visible
        // stretch.
        pageViewTime = System.currentTimeMillis();

    }
}
