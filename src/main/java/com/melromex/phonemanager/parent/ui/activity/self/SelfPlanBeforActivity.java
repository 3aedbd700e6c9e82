/*
 * Shows a child's self-plan results for the previous day. onCreate builds the screen, initView
 * binds a list adapter to mList, and getData starts two independent network requests whose results
 * arrive on the main thread. One request refills mList and refreshes the adapter, and the other
 * fills the points, keep and default counters. initView must run before getData because the list
 * callback notifies the adapter that initView creates. Both subscriptions are tied to the
 * activity's lifecycle through RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanHomeDataResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SelfPlanBeforBinding;

import app.util.DateUtils;
import app.util.Logger;
import app.util.DensityUtils;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.SelfPlanAdapter2;

import com.rxjava.rxlife.RxLife;

public class SelfPlanBeforActivity extends BaseActivity {
    private SelfPlanBeforBinding binding;

    /**
     * The adapter holds this same list instance, so callbacks change its contents in place rather
     * than assigning a new list, which the adapter would never see.
     */
    List<LorreVexTemplatesResp> mList = new ArrayList<>();
    private SelfPlanAdapter2 mSelfPlanBeforAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged rather than rethrown, so a failure leaves a partly
        // built screen instead of ending the activity.
        try {
            super.onCreate(savedInstanceState);


            initMainBar(0, true);
            binding = SelfPlanBeforBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_yesterday_plan);
            setBackButton();
            initView();
            getData();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void getData() {
        try {
            // Plan statistics starting from the beginning of yesterday
            NetServer.getInstance().getStatSelfPlan(MyApplication.getMyApplication().getKidId(), DateUtils.getDateByOffset(-1) + " 00:00:00")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(list -> {
                        // Clearing before adding makes each response replace the rows instead of
                        // appending to them, so a repeated delivery does not duplicate entries.
                        mList.clear();
                        mList.addAll(list);
                        mSelfPlanBeforAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        // A parse failure carries its own message, which is shown as is; every
                        // other error type gets the generic network retry text.
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
            NetServer.getInstance().getSelfHomeData(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((SelfPlanHomeDataResp selfHomeData) -> {
                        try {
                            // Only negative totals use text_color_og, so -3 shows in that colour
                            // while 0 and 5 use text_color_g.
                            if (selfHomeData.getPoints() < 0) {
                                binding.tvYPoints.setTextColor(getApplication().getColor(R.color.text_color_og));
                            } else {
                                binding.tvYPoints.setTextColor(getApplication().getColor(R.color.text_color_g));
                            }
                            binding.tvYPoints.setText(String.valueOf(selfHomeData.getPoints()));
                            binding.tvKeepCount.setText(String.valueOf(selfHomeData.getKeepCount()));
                            binding.tvDefaultCount.setText(String.valueOf(selfHomeData.getDefaultCount()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        // Must be created before getData runs, since the list callback calls notifyDataSetChanged
        // on it.
        mSelfPlanBeforAdapter = new SelfPlanAdapter2(mList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mSelfPlanBeforAdapter);
        // With nested scrolling off, the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Both sizes go through dp2px with the top bar's context, so the drawable scales with
        // screen density.
        ShadowDrawable.setShadowDrawable(binding.llTop,
                Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(binding.llTop.getContext(), 15.0F),
                Color.parseColor("#F3F3F3"),
                DensityUtils.dp2px(binding.llTop.getContext(), 5.0F), 0, 0);

    }


}
