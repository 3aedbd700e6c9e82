/*
 * Shows how long a child used each app category on one day, as a list loaded from the server.
 * onCreate builds the list and its adapter first, then requests the categories for the "kidId" and
 * "date" extras and copies each result into a PersonalAppEntity row. Tapping a row opens
 * DailyReportTypeUseDetailsActivity with the same child and date plus the tapped category name.
 * The time from onResume is reported to EventTracker when a row is tapped and again in onDestroy.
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

import app.adapter.AppManagerAdapter;
import app.util.EventTracker;
import app.util.Logger;

import com.rxjava.rxlife.RxLife;

/**
 * app类型使用情况
 */
public class DailyReportTypeUseActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private AppManagerAdapter appManagerAdapter;
    /**
     * Backing list for the adapter; it is cleared and refilled in place, never reassigned, so the
     * adapter keeps its reference.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Set in onResume; the tracking calls subtract it from the current time to get seconds on
     * screen.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before getData, because the success callback calls
        // notifyDataSetChanged on the adapter that initView creates; any exception in the setup is
        // logged and the screen stays as built so far.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            setContentView(R.layout.activity_daily_report_type_use);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_category_duration_details);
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
            // A missing "kidId" extra is sent as -1; RxLife ties the subscription to this activity
            // so the callbacks run on the main thread only while it is alive.
            NetServer.getInstance().getDailyTypeUseList(getIntent().getLongExtra("kidId", -1),
                    getIntent().getStringExtra("date"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<List<DailyEntity.CategoryDetail>>() {
                        @Override
                        public void accept(List<DailyEntity.CategoryDetail> list) throws Exception {
                            // Clearing first means a repeated response replaces the rows instead
                            // of appending duplicates; an empty response leaves an empty list.
                            mList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                PersonalAppEntity mEntity =
                                        new PersonalAppEntity();
                                // Only name, icon and usage time are copied from each category;
                                // the category name goes into the app-name field, which the click
                                // handler later forwards as "name".
                                mEntity.setAppName(list.get(i).categoryName);
                                mEntity.setIcon(list.get(i).categoryIcon);
                                mEntity.setUseTime(list.get(i).appTotalUsingAt);
                                mList.add(mEntity);
                            }
                            appManagerAdapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            try {
                                // A parse error carries a message worth showing as is; any other
                                // failure gets the generic network retry prompt.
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
        // Builds the adapter over mList with a click handler, and hands it to the RecyclerView
        // with a vertical layout.
        appManagerAdapter = new AppManagerAdapter(mList, new AppManagerAdapter.OnAppClickListener() {
            @Override
            public void onClick(PersonalAppEntity entity) {
                // Elapsed seconds use integer division, e.g. 95,400 ms since onResume gives 95.
                EventTracker.trackPageTime(DailyReportTypeUseActivity.this, "类别时长详情", "今日使用数据",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_category_usage_details));
                Intent intent = new Intent(DailyReportTypeUseActivity.this, DailyReportTypeUseDetailsActivity.class);
                // The child id, date and install flag are passed through from this activity's own
                // extras, so the next screen queries the same child and day.
                intent.putExtra("kidId", getIntent().getLongExtra("kidId", -1));
                intent.putExtra("date", getIntent().getStringExtra("date"));
                intent.putExtra("name", entity.getAppName());
                intent.putExtra("packageName", entity.getPackageName());
                intent.putExtra("isInstall",getIntent().getIntExtra("isInstall", -1));
                startActivity(intent);
            }
        });
        // Hides the limit controls and shows the usage icon, so rows are display-only apart from
        // the tap.
        appManagerAdapter.setShowLimitMode(false);
        appManagerAdapter.setShowUsageIcon(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(appManagerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the same elapsed seconds as the click handler, with the today-usage label
        // instead.
        EventTracker.trackPageTime(DailyReportTypeUseActivity.this, "类别时长详情", "今日使用数据",(System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_today_usage_data));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer on every resume, so each report counts time since the latest return
        // to this screen.
        pageViewTime = System.currentTimeMillis();

    }
}
