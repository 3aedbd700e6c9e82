package com.melromex.phonemanager.parent.ui.activity.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.StudyDateLogEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyDateLogAdapter;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The study plan timeline of one day (getStudyPlanDetailMore); "timeTag" 0 is today, 1 yesterday.
 */
public class StudyDateLogsActivity extends BaseActivity {
    private final List<StudyDateLogEntity> mList = new ArrayList<>();
    private StudyDateLogAdapter adapter;
    private View llNoPlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_study_date_logs);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_study_dynamic);
            setBackButton();
            llNoPlan = findViewById(R.id.llNoPlan);
            RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
            adapter = new StudyDateLogAdapter(mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getData() {
        NetServer.getInstance().getStudyPlanDetailMore(MyApplication.getMyApplication().getKidId(), getIntent().getIntExtra("timeTag", 0))
                .doOnSubscribe(d -> showLoading(getString(R.string.str_loading)))
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    mList.clear();
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                    llNoPlan.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> showDialogBg(error.getMessage()));
    }
}
