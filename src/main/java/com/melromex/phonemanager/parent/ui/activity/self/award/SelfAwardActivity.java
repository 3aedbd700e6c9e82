/*
 * Shows a child's reward items in a three-column grid and their exchange history in a list,
 * switched by a two-tab bar. getData and getExchangeHistory fetch by the current kid id, refill
 * the shared lists on the main thread and then notify the adapters. Tapping a grid item opens the
 * details screen for type 0 or the edit form otherwise, and the add button opens the create form
 * unless the parent role is 2. onResume refetches the grid so changes made on those screens show
 * up on return, and onResume and onDestroy together time the visit.
 */
package com.melromex.phonemanager.parent.ui.activity.self.award;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AwardEntity;
import com.melromex.phonemanager.parent.entity.AwardHistoryEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SelfAwardBinding;

import app.util.EventTracker;
import app.util.Logger;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AwardAdapter;
import app.adapter.AwardHistoryAdapter;

import com.rxjava.rxlife.RxLife;

public class SelfAwardActivity extends BaseActivity {

    /**
     * Backing list for the grid; getData clears and refills this same object and then notifies
     * exchangeAdapter, so the list object is never replaced.
     */
    private List<AwardEntity> mList = new ArrayList<>();
    /**
     * Backing list for the history tab, refilled the same way by getExchangeHistory.
     */
    private List<AwardHistoryEntity> exchangeHistoryEntityList = new ArrayList<>();
    private AwardAdapter exchangeAdapter;
    private AwardHistoryAdapter exchangeHistoryAdapter;
    private SelfAwardBinding binding;
    private int select = 0;
    /**
     * Wall-clock start of the current visit in ms, set in onResume and read in onDestroy; stays 0
     * until the first onResume.
     */
    private long pageViewTime = 0L;

    /**
     * Static accessor the tab listener uses to reach the binding; returns null once onDestroy has
     * run.
     */
    public static SelfAwardBinding getBinding(SelfAwardActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The binding must exist before initView and initListener, which wire views through
            // it. initView must also run before getData, so the adapter exists when the response
            // arrives.
            binding = SelfAwardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        // Opens the form with isAdd true; SelfAwardAddActivity reads that flag to hide its delete
        // button and to call addAward on save.
        binding.tvAdd.setOnClickListener(v -> {
            if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {//监护人无操作权限
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            Intent intent = new Intent(SelfAwardActivity.this, SelfAwardAddActivity.class);
            intent.putExtra("isAdd", true);
            startActivity(intent);
        });
    }

    private void initView() {
        exchangeAdapter = new AwardAdapter(mList, (entity, position) -> {
            // Type 0 items open the details screen. Any other type opens the form in edit mode,
            // which loads the item by exchangeId.
            if (entity.getType() == 0) {
                Intent intent = new Intent(SelfAwardActivity.this, SelfAwardDetailsActivity.class);
                intent.putExtra("exchangeId", entity.getExchangeId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(SelfAwardActivity.this, SelfAwardAddActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("exchangeId", entity.getExchangeId());
                startActivity(intent);
            }
        });
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mRecyclerView.setAdapter(exchangeAdapter);

        exchangeHistoryAdapter = new AwardHistoryAdapter(exchangeHistoryEntityList);
        binding.mRecyclerViewForExchange.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.mRecyclerViewForExchange.setAdapter(exchangeHistoryAdapter);

        updateView();
    }

    private void updateView() {
        String[] mTitles = new String[]{
                getString(R.string.label_exchangeable),
                getString(R.string.status_exchanged)
        };
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        // Builds one tab entry per title, so tab index 0 is the exchangeable grid and index 1 the
        // exchanged history, matching the branches in onTabSelect.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        binding.mSlidingTabLayout.setTabData(mTabEntities);
        // Starts on tab 0; the listener is not attached yet, so this call cannot reach
        // onTabSelect.
        binding.mSlidingTabLayout.setCurrentTab(0);

        // 添加监听器，当Tab切换时触发这个方法
        binding.mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    // Each switch refetches its tab's data rather than reusing the last response,
                    // and hides the other tab's container; the tip row belongs to the grid tab
                    // only.
                    if (position == 0) {
                        getBinding(SelfAwardActivity.this).llList.setVisibility(View.VISIBLE);
                        getBinding(SelfAwardActivity.this).llExchange.setVisibility(View.GONE);
                        getBinding(SelfAwardActivity.this).reTip.setVisibility(View.VISIBLE);
                        getData();
                    } else if (position == 1) {
                        getBinding(SelfAwardActivity.this).llList.setVisibility(View.GONE);
                        getBinding(SelfAwardActivity.this).llExchange.setVisibility(View.VISIBLE);
                        getBinding(SelfAwardActivity.this).reTip.setVisibility(View.GONE);
                        getExchangeHistory();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Requests the reward list for the current kid. observeOn moves the callbacks to the main
     * thread, where the list and adapter are touched, and RxLife.to(this) ties the subscription to
     * this activity's lifecycle.
     */
    public void getData() {
        try {
            NetServer.getInstance().getExchangeList(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        try {
                            mList.clear();
                            mList.addAll(result);
                            exchangeAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            // A ParseException's own message is shown as is; every other failure
                            // shows the generic network retry tip.
                            if (throwable instanceof ParseException) {
                                String msg = throwable.getMessage();
                                showDialogBg(msg);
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

    public void getExchangeHistory() {
        try {
            NetServer.getInstance().getExchangeHistoryList(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                        try {
                            exchangeHistoryEntityList.clear();
                            exchangeHistoryEntityList.addAll(result);
                            exchangeHistoryAdapter.notifyDataSetChanged();

                            // Empty-state switch: with 0 entries the no-history text replaces the
                            // list; otherwise the list is shown and the text hidden.
                            if (exchangeHistoryEntityList.size() > 0) {
                                binding.tvNotHistory.setVisibility(View.GONE);
                                binding.mRecyclerViewForExchange.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvNotHistory.setVisibility(View.VISIBLE);
                                binding.mRecyclerViewForExchange.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            if (throwable instanceof ParseException) {
                                String msg = throwable.getMessage();
                                showDialogBg(msg);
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
        // Measured from the latest onResume, and integer division truncates to whole seconds:
        // resumed at 10,000 ms and destroyed at 75,500 ms gives 65.
        long stayTime = (System.currentTimeMillis() - pageViewTime) / 1000L;
        EventTracker.trackPageDuration(this, "兑换列表", "首页", stayTime, "首页");
        binding = null;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Refetches the grid every time the screen returns to the front, including after the
            // add, edit or delete form finishes, and restarts the visit timer.
            getData();
            pageViewTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
