/*
 * Shows a child's reward exchange list in a three-column grid and, on a second tab, the history of
 * rewards already exchanged, both fetched from NetServer for the kid id held by MyApplication.
 * onCreate binds views, builds both adapters and the two-tab selector, wires the add button and
 * loads the list. onResume loads the list again and restarts the page timer that the duration
 * events measure from. Tab 0 shows the list and tip and refetches the list, while tab 1 shows and
 * fetches the history. Tapping a reward opens either a details screen or PromiseAwardAddActivity
 * in edit mode, and the add button opens it in add mode.
 */
package com.melromex.phonemanager.parent.ui.activity.SelfControl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AwardAdapter;
import app.adapter.AwardHistoryAdapter;
import app.adapter.SelfTabAdapter;
import app.util.EventTracker;
import app.util.Logger;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AwardEntity;
import com.melromex.phonemanager.parent.entity.AwardHistoryEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class PromiseAwardActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView_tab;
    /**
     * Tab titles fed to SelfTabAdapter. updateView appends to this list, and its single call from
     * initView leaves two entries.
     */
    private List<String> mTab = new ArrayList<>();
    private TextView tv_add;
    private SelfTabAdapter tabAdapter;
    /**
     * Backing list handed to AwardAdapter in initView; getData refills this same object and
     * notifies the adapter rather than assigning a new list.
     */
    private List<AwardEntity> mList = new ArrayList<>();
    private AwardAdapter exchangeAdapter;

    /**
     * Backing list of AwardHistoryAdapter, refilled in place by getExchangeHistory.
     */
    private List<AwardHistoryEntity> exchangeHistoryEntityList = new ArrayList<>();
    private AwardHistoryAdapter exchangeHistoryAdapter;
    private RecyclerView mRecyclerViewForExchange;
    private TextView tvNotHistory;

    /**
     * llList and reTip are visible for tab 0 and llExchange for tab 1; the tab callback in
     * updateView toggles them.
     */
    private LinearLayout llList;
    private RelativeLayout reTip;
    private LinearLayout llExchange;
    private int select = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(Color.TRANSPARENT, true);
            setContentView(R.layout.activity_promise_award);
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initView();
            initListener();
            getData();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Whole seconds since the last onResume, truncated by integer division, so 95,800 ms
        // becomes 95.
        long pageDuration = (System.currentTimeMillis() - pageViewTime) / 1000;
        EventTracker.trackPageDuration(this, "兑换列表","首页", pageDuration,getString(R.string.str_home));
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            getData();
            pageViewTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the exchange list for the current kid id. observeOn moves the callbacks to the main
     * thread so the adapter can be touched, and RxLife.to(this) ties the subscription to this
     * activity's lifecycle. On success the list is replaced wholesale. On failure a ParseException
     * shows its own message in a dialog, any other error shows the generic retry text, and the old
     * list stays on screen.
     */
    private void getData() {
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
                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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

    /**
     * Uses the same request pattern as getData, but for the exchanged history. After the refill,
     * an empty result hides the history list and shows the tvNotHistory placeholder, and one or
     * more entries do the reverse.
     */
    private void getExchangeHistory() {
        try {
            NetServer.getInstance().getExchangeHistoryList(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                                try {
                                    exchangeHistoryEntityList.clear();
                                    exchangeHistoryEntityList.addAll(result);
                                    exchangeHistoryAdapter.notifyDataSetChanged();
                                    if (exchangeHistoryEntityList.size() > 0) {
                                        tvNotHistory.setVisibility(View.GONE);
                                        mRecyclerViewForExchange.setVisibility(View.VISIBLE);
                                    } else {
                                        tvNotHistory.setVisibility(View.VISIBLE);
                                        mRecyclerViewForExchange.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            },
                            error -> {
                                try {
                                    if (error instanceof ParseException) {
                                        ParseException throwable = (ParseException) error;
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

    /**
     * Epoch milliseconds of the last onResume; 0 until then.
     */
    private long pageViewTime = 0;

    private void initListener() {
        tv_add.setOnClickListener(v -> {
            EventTracker.trackClick(this,"自定义","兑换列表页面");
            // A parentRole of 2 gets a no-permission toast and no navigation; any other value goes
            // on.
            if( MyApplication.getMyApplication().getKidInfoEntity().parentRole==2){
                showToast(R.string.tip_guardian_role_no_permission);
                return;
            }
            // Duration is logged before leaving, with the add-custom-reward label as the
            // destination.
            long pageDuration = (System.currentTimeMillis() - pageViewTime) / 1000;
            EventTracker.trackPageDuration(this, "兑换列表","首页", pageDuration,getString(R.string.action_add_custom_reward));
            Intent intent = new Intent(this, PromiseAwardAddActivity.class);
            // isAdd true puts PromiseAwardAddActivity in create mode, where it hides delete and
            // loads no details.
            intent.putExtra("isAdd", true);
            startActivity(intent);
        });
    }

    private void initView() {
        reTip = findViewById(R.id.reTip);
        llList = findViewById(R.id.llList);
        llExchange = findViewById(R.id.llExchange);
        tv_add = findViewById(R.id.tvAdd);
        tvNotHistory = findViewById(R.id.tvNotHistory);
        mRecyclerView_tab = findViewById(R.id.mRecyclerViewTab);
        // Type 0 rewards open the details screen. Any other type opens the add screen in edit mode
        // with its exchangeId, and both paths log page duration first.
        exchangeAdapter = new AwardAdapter(mList, (entity, index) -> {
            if (entity.getType() == 0) {
                long pageDuration = (System.currentTimeMillis() - pageViewTime) / 1000;
                EventTracker.trackPageDuration(this, "兑换列表","首页", pageDuration,getString(R.string.str_reward_details));
                Intent intent = new Intent(this, PromiseAwardDetailsActivity.class);
                intent.putExtra("exchangeId", entity.getExchangeId());
                startActivity(intent);
            } else {
                long pageDuration = (System.currentTimeMillis() - pageViewTime) / 1000;
                EventTracker.trackPageDuration(this, "兑换列表","首页", pageDuration,getString(R.string.label_custom_reward_details));
                Intent intent = new Intent(this, PromiseAwardAddActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("exchangeId", entity.getExchangeId());
                startActivity(intent);
            }
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(exchangeAdapter);

        exchangeHistoryAdapter = new AwardHistoryAdapter(exchangeHistoryEntityList);
        mRecyclerViewForExchange = findViewById(R.id.mRecyclerViewForExchange);
        mRecyclerViewForExchange.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewForExchange.setAdapter(exchangeHistoryAdapter);

        // The tab bar is built last, after both adapters exist, because the tab callback starts
        // fetches whose callbacks notify those adapters.
        updateView();
    }

    private void updateView() {
        // Tab positions follow this array: position 0 is the exchange list and position 1 the
        // exchanged history.
        String[] titles = {getString(R.string.label_exchange_list), getString(R.string.status_exchanged)};
        mTab.addAll(Arrays.asList(titles));
        tabAdapter = new SelfTabAdapter(mTab, position -> {
            // Positions other than 0 and 1 change nothing. Each tab switch refetches its data
            // instead of reusing what was already loaded.
            switch (position) {
                case 0:
                    llList.setVisibility(View.VISIBLE);
                    llExchange.setVisibility(View.GONE);
                    reTip.setVisibility(View.VISIBLE);
                    getData();
                    break;
                case 1:
                    llList.setVisibility(View.GONE);
                    llExchange.setVisibility(View.VISIBLE);
                    reTip.setVisibility(View.GONE);
                    getExchangeHistory();
                    break;
            }
        });
        // Two columns, one per title, so both tabs sit side by side.
        mRecyclerView_tab.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView_tab.setNestedScrollingEnabled(false);
        mRecyclerView_tab.setAdapter(tabAdapter);
    }

}
