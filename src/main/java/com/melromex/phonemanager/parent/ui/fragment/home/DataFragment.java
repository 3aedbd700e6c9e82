/*
 * Shows a child's usage data as three switchable child fragments (today, yesterday and seven days)
 * under a pull-to-refresh layout, with a header naming the current kid. After inflation,
 * onViewCreated binds the annotated views, and initViews creates the child fragments, wires the
 * refresh, tab and more listeners, and shows the today fragment; all later paths assume those
 * objects exist. Tab changes and refreshes reload only the visible child. Becoming visible again
 * rereads the kid from the application and reloads, throttled by a five-second window. The
 * seven-day tab and the more link both pass an access check, and a refused tab check falls back to
 * the earlier tab.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportNewActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfTrackActivity;
import com.melromex.phonemanager.parent.ui.fragment.home.data.TodayDataFragment;
import com.melromex.phonemanager.parent.ui.fragment.home.data.YesterdayDataFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.melromex.phonemanager.parent.ui.fragment.WeeklyFragment;

import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;

@SuppressLint("NonConstantResourceId")
public class DataFragment extends BaseFragment {

    @BindView(R.id.tvMore)
    TextView tvMore;
    /**
     * Created in initViews and shown one at a time through switchFragment; whichever is visible
     * decides what a refresh or a reshow reloads.
     */
    public TodayDataFragment todayFragment;
    public YesterdayDataFragment yesterdayFragment;
    public WeeklyFragment weekFragment;
    /**
     * The host activity, cast in onViewCreated; used for the access check before the seven-day tab
     * is shown.
     */
    public HomeActivity homeActivity;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rgB)
    RadioGroup rgB;
    @BindView(R.id.rb7D)
    RadioButton rb7D;
    @BindView(R.id.rbTd)
    RadioButton rbTd;
    @BindView(R.id.rbYd)
    RadioButton rbYd;
    public View rootView;
    /**
     * Cached copy of the application's current kid, refreshed by updateKidInfo and on each tab
     * change; null, or a missing deviceInfo, means no usable device.
     */
    public KidInfoEntity kidInfo;
    @BindView(R.id.llNotKid)
    LinearLayout llNotKid;
    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=123456789";

    public String selfBgUrl = "https://assets.example/parent/img_self_data_tip.png";
    @BindView(R.id.llSeltData)
    LinearLayout llSeltData;
    @BindView(R.id.ivSelfBg)
    ImageView ivSelfBg;
    @BindView(R.id.llIosTip)
    LinearLayout llIosTip;
    public long lastLoadTime = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_data, null);
        initRootView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        try {
            // Binding must come first so the @BindView fields are set before initViews touches
            // them. Any exception here, including a host that is not a HomeActivity, is only
            // logged, which leaves the child fragments null.
            ButterKnife.bind(this, rootView);
            homeActivity = (HomeActivity) getActivity();

            initViews(rootView);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs before the throttle so the title and iOS tip follow a kid change even when the
            // data is not reloaded.
            updateKidInfo();
            // A show within five seconds of the previous one skips the reload but still restarts
            // the window. Example: shown at 0 s it loads, at 3 s it skips, and at 7 s it skips
            // again because only 4 s have passed since 3 s.
            if (System.currentTimeMillis() - lastHiddenChangeTime < 5000) {
                lastHiddenChangeTime = System.currentTimeMillis();
                return;
            }
            lastHiddenChangeTime = System.currentTimeMillis();
            if (todayFragment.isVisible()) {
                todayFragment.loadDailyData();
            }
            if (weekFragment.isVisible()) {
                weekFragment.loadData();
            }
            if (yesterdayFragment.isVisible()) {
                yesterdayFragment.loadDailyData();
            }
        }
    }

    public final int limit = 100;
    public FragmentManager childFragmentManager;
    /**
     * 0 for today and 1 for yesterday; the seven-day tab never changes it, so a refused seven-day
     * check returns to whichever of the two was chosen last.
     */
    public int selectedTab = 0;

    /**
     * 刷新数据
     */
    private void refreshData(RefreshLayout refreshLayout) {
        try {
            if (todayFragment.isVisible()) {
                // Only the today tab sends an updateUsedTime push before loading.
                NetServer.getInstance().pushDevice("updateUsedTime");
                todayFragment.loadDailyData();
            }
            if (yesterdayFragment.isVisible()) {
                yesterdayFragment.loadDailyData();
            }
            if (weekFragment.isVisible()) {
                weekFragment.loadData();
            }
            // Closes the header after a 500 ms delay; it does not wait for the loads started above
            // to finish.
            mRefreshLayout.finishRefresh(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 数据选项卡切换
     */
    private void onTabChecked(RadioGroup radioGroup, int i) {
        try {
            // Rereads the kid on every tab change so the seven-day check below sees the current
            // device.
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            if (i == R.id.rbTd) {
                selectedTab = 0;
                switchFragment(todayFragment);
                todayFragment.loadDailyData();
            } else if (i == R.id.rbYd) {
                selectedTab = 1;
                switchFragment(yesterdayFragment);
                yesterdayFragment.loadDailyData();
            } else if (i == R.id.rb7D) {
                Logger.logDebug("XXXXXXXXX", "setOnCheckedChangeListener");
                if (kidInfo == null || kidInfo.deviceInfo == null) {
                    // Checking the previous button fires this listener again with that button's
                    // id, which switches back to that tab and reloads it.
                    if (selectedTab == 0) {
                        rbTd.setChecked(true);
                    }
                    if (selectedTab == 1) {
                        rbYd.setChecked(true);
                    }
                    return;
                }
                // The same fallback applies when HomeActivity refuses access for the given code;
                // the message is handed to that check.
                if (!homeActivity.isHasAccess("1016", "您的VIP已过期，暂无法查看孩子周报数据，邀请好友绑定就送VIP和收益分成吧")) {
                    if (selectedTab == 0) {
                        rbTd.setChecked(true);
                    }
                    if (selectedTab == 1) {
                        rbYd.setChecked(true);
                    }
                    return;
                }
                switchFragment(weekFragment);
                weekFragment.loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更多数据按钮回调
     */
    private void onMoreClick(View view) {
        try {
            if (kidInfo.deviceInfo == null) {
                return;
            }
            if (!hasAccess("1016", "您的VIP会员已到期,无法查看孩子周报数据，邀请好友绑定就送VIP和收益分成吧")) {
                return;
            }
            // Logs the click with the whole seconds since HomeActivity's pageViewTime; for
            // example, 90500 ms elapsed gives 90.
            EventTracker.trackClick(getContext(), "数据", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "更多数据");
            Intent intent = new Intent(getContext(), WeeklyReportNewActivity.class);
            // The report screen receives the kid id and a source label as extras.
            intent.putExtra("kidId", this.kidInfo.kidId);
            intent.putExtra("from", "今日使用数据");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wired by DataFragment_ViewBinding through a debouncing listener rather than by a listener
     * set here.
     */
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                startActivity(new Intent(getContext(), SelfTrackActivity.class));
                break;
        }
    }

    public long lastHiddenChangeTime = 0;

    public final void initViews(View rootView) {
        todayFragment = new TodayDataFragment();
        yesterdayFragment = new YesterdayDataFragment();
        weekFragment = new WeeklyFragment();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-down only: load-more is disabled, so the footer never triggers a load.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData(refreshLayout);
        });
        // Today is shown first, matching the initial selectedTab of 0.
        switchFragment(todayFragment);
        rgB.setOnCheckedChangeListener((radioGroup, i) -> {
            onTabChecked(radioGroup, i);
        });

        tvMore.setOnClickListener(view -> {
            onMoreClick(view);
        });
        loadBackground();
    }

    public final void loadBackground() {
        // Subtracting 0 dp leaves the full screen width.
        int width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(), 0.0F);
        // Keeps a 1492:1924 width-to-height ratio with integer division; a 1080 px wide screen
        // gives 1080 * 1924 / 1492 = 1392 px.
        int height = width * 1924 / 1492;
        Glide.with(this)
                .load(selfBgUrl)
                .override(width, height).into(ivSelfBg);
    }

    public final void switchFragment(Fragment fragment) {
        try {
            // The child manager is fetched once and reused for every later switch.
            if (childFragmentManager == null) {
                childFragmentManager = getChildFragmentManager();
            }
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            // Each transaction hides all three children first, so only the requested fragment is
            // left shown.
            hideAllFragments(ft);
            if (!fragment.isAdded()) {
                // Added once with its class name as tag; later switches only show it again.
                ft.add(R.id.mFragment, fragment, fragment.getClass().getName());
            }
            // A failure anywhere in the switch is only logged, and no change is applied.
            ft.show(fragment).commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void hideAllFragments(FragmentTransaction ft) {
        // Null checks skip children that have not been created yet.
        if (todayFragment != null) {
            ft.hide(todayFragment);
        }
        if (weekFragment != null) {
            ft.hide(weekFragment);
        }
        if (yesterdayFragment != null) {
            ft.hide(yesterdayFragment);
        }
    }

    /**
     * 选中tab
     *
     * @param date
     */
    public void selectTab(int date) {
        // 2 selects the seven-day tab, and any other value selects today. performClick goes
        // through the radio group listener, so the access check and loading apply as for a user
        // tap.
        if (date == 2) {
            rb7D.performClick();
        } else {
            rbTd.performClick();
        }
    }

    public void updateKidInfo() {
        this.kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        // Without a kid or its device, the title stays generic and the more link is hidden; with
        // one, the title includes the kid's name.
        if (this.kidInfo == null || this.kidInfo.deviceInfo == null) {
            llNotKid.setVisibility(View.GONE);
            tvTitle.setText("孩子数据");
            tvMore.setVisibility(View.GONE);
        } else {
            llNotKid.setVisibility(View.GONE);
            tvTitle.setText("孩子" + kidInfo.name + "数据");
            tvMore.setVisibility(View.VISIBLE);
        }
        // The iOS tip appears only when the device model string contains "IOS", matched
        // case-sensitively.
        if (this.kidInfo != null && this.kidInfo.deviceInfo != null && this.kidInfo.deviceInfo.model.contains("IOS")) {
            llIosTip.setVisibility(View.VISIBLE);
        } else {
            llIosTip.setVisibility(View.GONE);
        }

    }
}
