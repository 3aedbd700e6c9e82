/*
 * Lists the kid's family time policies and opens FlexibleControlAddTimeActivity for the tapped
 * row. getData loads the policies when the fragment is resumed, shown again or gets its view.
 * update_Flexiblys rebuilds flexibleList on the UI thread with an empty placeholder at the end and
 * works out doingNow. A tap on the last row opens the add screen as type 0, and other rows open it
 * as type 1. Each tap passes the row's id, week and doingNow.
 */
package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.network.NetServer;

import app.parent.shared.core.ui.adapter.FlexibleAdapter;
import base.BaseFragment;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * Class: [弹性管控列表fragment]
 */
@Deprecated
public class FlexibleControlListFragment extends BaseFragment {
    public View mView;
    private RecyclerView mRecyclerView;
    public FlexibleAdapter flexibleControlAdapter;
    /**
     * Shared with flexibleControlAdapter; after each load the last entry is an empty
     * FamilyTimePolicyEntity placeholder.
     */
    private List<FamilyTimePolicyEntity> flexibleList = new ArrayList<>();
    /**
     * Week of a policy found running, or -1 until one is found. update_Flexiblys never resets it,
     * so it keeps its last value across loads.
     */
    private int doingNow = -1;
    private long pageViewTime = 0;

    public void initView(View v) {
        mRecyclerView = mView.findViewById(R.id.mRecyclerView);
        flexibleControlAdapter = new FlexibleAdapter(flexibleList, (entity, position) -> {
            onPolicyItemClick(entity, position);
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(flexibleControlAdapter);
    }

    private void onPolicyItemClick(FamilyTimePolicyEntity entity, int position) {
        // Whole seconds since onResume, reported with the edit-duration event.
        long residence = System.currentTimeMillis() - pageViewTime;
        residence = residence / 1000;
        EventTracker.recordPageTime(getContext(), "弹性管控", "首页", residence, "编辑时长");
        Intent intent = new Intent(getContext(), FlexibleControlAddTimeActivity.class);
        // The last row is the placeholder, so it opens the screen as type 0 and logs an add event;
        // real policies open it as type 1.
        if (position == flexibleList.size() - 1) {
            intent.putExtra("type", 0);
            EventTracker.recordEvent(getContext(), "添加娱乐时长", "弹性管控首页");
        } else {
            intent.putExtra("type", 1);
        }
        intent.putExtra("familyTimePolicyId", flexibleList.get(position).familyTimePolicyId);
        intent.putExtra("week", flexibleList.get(position).week);
        intent.putExtra("doingNow", doingNow);
        startActivity(intent);
    }

    /**
     * 获取弹性管控列表
     */
    public void getData() {
        try {
            // Requests policies for the current kid id with arguments 1 and 0; success goes to
            // update_Flexiblys and failures go to showLoadError.
            NetServer.getInstance().familyTimePolicy(MyApplication.getMyApplication().getKidId(), 1, 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        update_Flexiblys(result);
                    }, throwable -> {
                        showLoadError(throwable);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void update_Flexiblys(List<FamilyTimePolicyEntity> flexiblys) throws Throwable {
        getActivity().runOnUiThread(() -> {
            flexibleList.clear();
            flexibleList.addAll(flexiblys);
            // The placeholder is appended after the real policies so the adapter's last row is the
            // add entry.
            flexibleList.add(new FamilyTimePolicyEntity());
            flexibleControlAdapter.notifyDataSetChanged();
            // The loop stops before the placeholder. A policy sets doingNow if its statusType is 1
            // or any segment's currenStatus is 1, and a later match overwrites an earlier one: if
            // weeks 2 and 5 are both active, doingNow ends at 5.
            for (int i = 0; i < flexibleList.size() - 1; i++) {
                if (flexibleList.get(i).statusType == 1) {
                    doingNow = flexibleList.get(i).week;
                }
                for (int j = 0; j < flexibleList.get(i).familyPlaytimePolicySegmentList.size(); j++) {
                    if (flexibleList.get(i).familyPlaytimePolicySegmentList.get(j).currenStatus == 1) {
                        doingNow = flexibleList.get(i).week;
                    }
                }
            }
        });
    }

    /**
     * A ParseException shows its own message, and any other throwable shows a fixed network
     * message; dialog exceptions are only logged.
     */
    private void showLoadError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialog(throwable.getMessage());
            } else {
                showDialog("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_flexible_control_1, null);
        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again, since hiding and showing does not trigger
        // onResume.
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            // Builds flexibleControlAdapter before the first getData, so update_Flexiblys has an
            // adapter to notify.
            initView(view);
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
