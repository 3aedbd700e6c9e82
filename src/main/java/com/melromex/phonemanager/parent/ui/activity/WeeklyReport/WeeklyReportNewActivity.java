/*
 * Lists weekly entries for the kid that MyApplication marks as current, with that kid's name in
 * the title. getData loads the entries behind a loading indicator, finds the largest interval
 * value across all weeks and hands it to the adapter before refreshing. Tapping a row passes every
 * week's date range and the tapped week's position in reversed order to
 * WeeklyReportDetailsActivity. pageViewTime, reset on each resume, feeds the time-on-page reports.
 */
package com.melromex.phonemanager.parent.ui.activity.WeeklyReport;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.WeeklyListEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.adapter.WeeklyReportAdapter;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class WeeklyReportNewActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private WeeklyReportAdapter adapter;
    /**
     * Taken from MyApplication in onCreate. The title, the request and the details intent all read
     * it.
     */
    KidInfoEntity kidInfoEntity;
    private List<WeeklyListEntity> mList = new ArrayList<>();
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_weekly_report_new);
            setRootViewFitsSystemWindows(this);

            kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            // The title is a prefix string, then the kid's name, then a suffix string.
            setTitleName(getString(R.string.promisecontract_act_str_001) + kidInfoEntity.name + getString(R.string.weeklyreportnew_act_cplx_str_001));
            setBackButton();
            initView();
            // Runs after initView, so the adapter exists when the response arrives.
            getData();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new WeeklyReportAdapter(mList, (entity, posi) -> {
            // Stops here when isHasAccess returns false for "1016". The expired-membership text is
            // passed to it.
            if (!isHasAccess("1016", getString(R.string.tip_vip_expired_cannot_view_weekly_report_invite_friends))) {
                return;
            }
            String dateArr = "";
            String dateAtArr = "";
            int pos = 0;
            // Walks mList from last to first, adding every week to both strings, so the order is
            // reversed. The tapped index is mapped into that order as size - posi - 1. With 4
            // weeks, tapping index 1 gives pos 2, which is the third entry in the strings.
            for (int i = mList.size() - 1; i > -1; i--) {
                if (i == posi) {
                    pos = mList.size() - posi - 1;
                }
                // dateArr holds the short ranges joined by "-" for display; dateAtArr holds the full dates
                // joined by "~". Each entry ends with a comma.
                dateArr = dateArr + DateUtils.formatShortDate(mList.get(i).getStartDate()) + "-" + DateUtils.formatShortDate(mList.get(i).getEndDate()) + ",";
                dateAtArr = dateAtArr + DateUtils.formatFullDate(mList.get(i).getStartDate()) + "~" + DateUtils.formatFullDate(mList.get(i).getEndDate()) + ",";
            }
            // Reports the time on page before opening the details screen.
            EventTracker.trackPageDuration(this, "周报", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.str_weekly_report_details));
            Intent intent = new Intent(this, WeeklyReportDetailsActivity.class);
            intent.putExtra("kidId", kidInfoEntity.kidId);
            intent.putExtra("posi", pos);
            intent.putExtra("dateArr", dateArr);
            intent.putExtra("dateAtArr", dateAtArr);
            startActivity(intent);


        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            //重写canScrollVertically实现用户不可上下滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
    }


    private void getData() {
        try {
            // Unlike WeeklyReportActivity, this request sends only the kid id and no date.
            NetServer.getInstance().getWeeklyList(kidInfoEntity.kidId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                                mList.clear();
                                mList.addAll(list);

                                //最大时长
                                int max = 0;
                                for (WeeklyListEntity weeklyEntity : mList) {
                                    for (WeeklyListEntity.WeekIntervalList weekIntervalList : weeklyEntity.getWeekIntervalList()
                                    ) {
                                        if (max < weekIntervalList.getIntervalValue()) {
                                            max = weekIntervalList.getIntervalValue();
                                        }

                                    }
                                }
                                // The largest value goes to the adapter through
                                // setSelectedPosition before the refresh.
                                adapter.setSelectedPosition(max);
                                adapter.notifyDataSetChanged();


                            },
                            throwable -> {
                                try {
                                    // A ParseException's message is shown as is. Any other error
                                    // shows the generic network retry text.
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
        // The "from" extra is reported as both the source and the destination of the time spent
        // here.
        EventTracker.trackPageDuration(this, "周报", getIntent().getStringExtra("from"), (System.currentTimeMillis() - pageViewTime) / 1000, getIntent().getStringExtra("from"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the page timer on every resume.
        pageViewTime = System.currentTimeMillis();
    }
}
