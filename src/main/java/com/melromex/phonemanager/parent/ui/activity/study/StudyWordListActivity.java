package com.melromex.phonemanager.parent.ui.activity.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyWordAdapter;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The words of the study plan (viewWord), 20 a page, of the kind ("wordType") and period ("tab")
 * the caller's counter showed.
 */
public class StudyWordListActivity extends BaseActivity {
    private SmartRefreshLayout mRefreshLayout;
    private View llNoPlan;
    private final List<String> mList = new ArrayList<>();
    private StudyWordAdapter adapter;
    private int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_study_word_list);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_learn_new_words);
            setBackButton();
            mRefreshLayout = findViewById(R.id.mRefreshLayout);
            llNoPlan = findViewById(R.id.llNoPlan);
            RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
            adapter = new StudyWordAdapter(this, mList, new StudyWordAdapter.OnWordClickListener() {
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                getData();
            });
            mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageNum++;
                getData();
            });
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getData() {
        NetServer.getInstance().getViewWord(pageNum, getIntent().getIntExtra("wordType", 0), getIntent().getIntExtra("tab", 0))
                .doFinally(() -> {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                    llNoPlan.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    showDialogBg(error.getMessage());
                });
    }
}
