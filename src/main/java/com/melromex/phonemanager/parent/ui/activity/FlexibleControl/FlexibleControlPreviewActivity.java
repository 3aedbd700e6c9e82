package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WeekTimePolicyAdapter;
import app.util.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.FinishEvent;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * Last step of the flexible guide: shows the days configured so far. With all seven days it
 * submits them, otherwise it goes back to configure the rest.
 */
public class FlexibleControlPreviewActivity extends BaseActivity {
    private Button btStart;
    private List<CarefulCheckTimeEntity.WeekData> weekDataLists = new ArrayList<>();
    private List<FamilyTimePolicyEntity> policyList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(0, true);
        setContentView(R.layout.activity_flexible_control_preview);
        setRootViewFitsSystemWindows(this);
        setBackButton();
        initView();
    }

    private void initView() {
        String data = getIntent().getStringExtra("weekDataLists");
        if (!TextUtils.isEmpty(data)) {
            weekDataLists.addAll(new Gson().fromJson(data, new TypeToken<List<CarefulCheckTimeEntity.WeekData>>() {
            }.getType()));
        }
        // The week list adapter shows policies, so each configured day is shown as one.
        for (CarefulCheckTimeEntity.WeekData weekData : weekDataLists) {
            FamilyTimePolicyEntity policy = new FamilyTimePolicyEntity();
            policy.week = weekData.week;
            policy.playtimeLimit = weekData.hourIndex * 3600L + weekData.minIndex * 600L;
            policy.familyPlaytimePolicySegmentList = new ArrayList<>();
            for (CarefulCheckTimeEntity.FamilyPlaytimePolicySegment segment : weekData.familyPlaytimePolicySegmentList) {
                SegmentEntity segmentEntity = new SegmentEntity();
                segmentEntity.segmentName = segment.segmentName;
                segmentEntity.beginTime = segment.beginTime;
                segmentEntity.endTime = segment.endTime;
                policy.familyPlaytimePolicySegmentList.add(segmentEntity);
            }
            policyList.add(policy);
        }
        Collections.sort(policyList, (a, b) -> a.week - b.week);

        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(new WeekTimePolicyAdapter(policyList, null));

        btStart = findViewById(R.id.btStart);
        if (weekDataLists.size() < 7) {
            setToolbarTitle(R.string.label_novice_config_view_config);
            btStart.setText(R.string.action_continue_config);
        } else {
            setToolbarTitle(R.string.label_novice_config_complete_config);
            btStart.setText(R.string.str_submit);
        }
        btStart.setOnClickListener(v -> {
            if (weekDataLists.size() < 7) {
                finish();
                return;
            }
            if (!isLoginDialog()) {
                return;
            }
            submit();
        });
    }

    private void submit() {
        try {
            NetServer.getInstance().editCarefulAndFlexible(null, MyApplication.getMyApplication().getKidId(), 1, weekDataLists, -1L)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(s -> {
                        showToast(R.string.str_add_success);
                        // Closes the guide screens that are still open.
                        EventBus.getDefault().post(new FinishEvent("guide"));
                        finish();
                    }, e -> {
                        if (e instanceof ParseException) {
                            showDialogBg(e.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
