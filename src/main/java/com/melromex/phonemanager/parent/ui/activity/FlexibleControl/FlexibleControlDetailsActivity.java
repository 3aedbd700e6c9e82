/*
 * Shows usage details for one time policy, identified by the familyTimePolicyId intent extra:
 * allowed playtime, remaining playtime, opening time and a per-app usage list. onCreate builds the
 * views and appUseAdapter before getData requests the details. showDetails moves the result onto
 * the UI thread, where updateDetails fills the text views and refills mList for the adapter.
 * onResume and onDestroy bracket a timer used to report page time.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import app.parent.shared.core.ui.activity.control.AppUseConfig;
import app.parent.shared.core.ui.adapter.AppUseAdapter;
import app.util.EventTracker;
import app.util.Logger;
import app.util.DateUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * <p>
 * Package:com.melromex.phonemanager.parent.ui.activity.FlexibleControl
 * </p>
 */
@Deprecated
public class FlexibleControlDetailsActivity extends BaseActivity {

    // 可娱乐时长
    private TextView tvHappyTime;
    // 剩余时长
    private TextView tvSurplusTime;
    // 应用使用记录列表
    private RecyclerView mRecyclerView;
    // 计划开放
    private TextView tvOpenTime;

    private AppUseAdapter appUseAdapter;
    /**
     * Shared with appUseAdapter and refilled in place, so the adapter shows new content after
     * notifyDataSetChanged.
     */
    private List<PersonalAppEntity> mList = new ArrayList<>();
    /**
     * Set in onResume; onDestroy reports the time elapsed since then.
     */
    private long pageViewTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        setContentView(R.layout.activity_flexible_control_details);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle("使用详情");
        setBackButton();
        initView();
        initListener();
        getData();
    }

    private void initListener() {

    }

    /**
     * 获取数据
     */
    private void getData() {
        try {
            // If the extra is missing, the id falls back to 0.
            NetServer.getInstance().flexibleDetails(getIntent().getLongExtra("familyTimePolicyId", 0))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        showDetails(result);
                    }, throwable -> {
                        showLoadError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showDetails(FamilyTimePolicyEntity result) throws Throwable {
        runOnUiThread(() -> {
            updateDetails(result);
        });
    }

    private void updateDetails(FamilyTimePolicyEntity details) {
        tvHappyTime.setText(DateUtils.formatDuration(details.playtimeLimit));
        // Remaining time is the limit minus the time used; for example, 3600 and 1000 give 2600
        // before formatting.
        tvSurplusTime.setText(DateUtils.formatDuration(details.playtimeLimit - details.useTime));
        // Drops the first five and the last three characters of beginTime, so a 19-character
        // string keeps its characters 5 through 15.
        tvOpenTime.setText(details.beginTime.substring(5, details.beginTime.length() - 3));
        mList.clear();
        mList.addAll(details.appUsingRespVoList);
        appUseAdapter.notifyDataSetChanged();
    }

    /**
     * A ParseException shows its own message through showDialogBg, and any other failure shows a
     * fixed network message; exceptions from the dialog are only logged.
     */
    private void showLoadError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialogBg(throwable.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        tvHappyTime = findViewById(R.id.tvHappyTime);
        tvSurplusTime = findViewById(R.id.tvSurplusTime);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvOpenTime = findViewById(R.id.tvOpenTime);
        // Creates appUseAdapter, which must exist before getData's result reaches updateDetails.
        updateView();

    }

    private void updateView() {
        appUseAdapter = new AppUseAdapter(mList, AppUseConfig.DEFAULT);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls along with its parent container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(appUseAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports whole seconds since the last onResume, so after a pause and resume only the
        // final visit is counted.
        long residence = System.currentTimeMillis() - pageViewTime;
        residence = residence / 1000;
        EventTracker.recordPageTime(this, "使用详情", "弹性管控", residence, "弹性管控");
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }
}
