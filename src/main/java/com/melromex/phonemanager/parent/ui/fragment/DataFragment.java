/*
 * Shows a child's usage data under a pull-to-refresh layout with three date tabs, each backed by a
 * child fragment (today, yesterday, seven-day weekly) placed in the R.id.mFragment container.
 * onViewCreated binds the views and calls initViews, which creates the three children and shows
 * today's. The radio group listener then swaps children through showDateFragment, which hides all
 * three and shows one, so at most one child is visible and a refresh reloads only that one.
 * kidInfo is re-read from MyApplication on title updates and tab changes. The weekly tab and the
 * more link both depend on a bound device and VIP status, and a refused weekly tab falls back to
 * the day tab held in selectedIndex.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.push.PushMsgResp;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportNewActivity;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseFragment;
import app.util.EventTracker;
import app.util.Logger;

@SuppressLint("NonConstantResourceId")
public class DataFragment extends BaseFragment {
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rgB)
    public RadioGroup rgB;
    @BindView(R.id.rbYd)
    public RadioButton rbYd;
    @BindView(R.id.rbTd)
    public RadioButton rbTd;
    @BindView(R.id.rb7D)
    public RadioButton rb7D;
    @BindView(R.id.llNotKid)
    public LinearLayout llNotKid;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    public View rootView;

    public TodayDataFragment todayFragment;
    public YesterdayDataFragment yesterdayFragment;
    public WeeklyFragment weeklyFragment;
    /**
     * Fetched lazily on the first showDateFragment call and reused for every later transaction.
     */
    public FragmentManager childFragmentManager;
    /**
     * Last day tab chosen: 0 for today, 1 for yesterday. The weekly tab never writes it, so a
     * refused weekly selection can re-check the day tab the user came from.
     */
    public int selectedIndex = 0;
    public HomeActivity homeActivity;
    /**
     * Cached copy of the application's current kid, refreshed in updateTitle and onDateTabChecked;
     * openWeeklyReport and checkVipAndTip read it without a null check.
     */
    public KidInfoEntity kidInfo;
    public long lastRefreshTime = 0;


    /**
     * The layout is inflated without a parent; the framework then passes this view to
     * onViewCreated, where the fields get bound.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_data, null);
        initRootView(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the host shows this fragment again. The kid may have changed while it was
        // hidden, so the title is rebuilt and the visible child reloads; only one child can be
        // visible, because showDateFragment hides the rest.
        if (!hidden) {
            if (System.currentTimeMillis() - lastRefreshTime > 5000) {
                lastRefreshTime = System.currentTimeMillis();
            }

            updateTitle();

            if (todayFragment.isVisible()) {
                todayFragment.loadDailyData();
            }
            if (weeklyFragment.isVisible()) {
                weeklyFragment.loadData();
            }

            if (yesterdayFragment.isVisible()) {
                yesterdayFragment.loadPageData();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binding must come before initViews, which uses mRefreshLayout, rgB and tvMore. Any exception
     * here is only logged, and the tabs are then left without children or listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            homeActivity = (HomeActivity) getActivity();
            initViews(view);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Hides all three children, adds the requested one under its class name on first use, then
     * shows it, all in one transaction. Switching tabs therefore keeps each child instead of
     * recreating it. Example: going from today to yesterday hides today and weekly, adds yesterday
     * the first time only, and shows it.
     */
    public final void showDateFragment(Fragment fragment) {
        try {
            if (childFragmentManager == null) {
                childFragmentManager = this.getChildFragmentManager();
            }
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            hideOtherFragments(ft);
            if (!fragment.isAdded()) {
                ft.add(R.id.mFragment, fragment, fragment.getClass().getName());
            }
            ft.show(fragment).commit();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Hides every created child, including the one about to be shown; the later show in the same
     * transaction wins. The null checks cover calls made before initViews has created the
     * children.
     */
    public void hideOtherFragments(FragmentTransaction ft) {
        if (todayFragment != null) {
            ft.hide(todayFragment);
        }
        if (weeklyFragment != null) {
            ft.hide(weeklyFragment);
        }
        if (yesterdayFragment != null) {
            ft.hide(yesterdayFragment);
        }
    }


    /**
     * Creates the children before any transaction touches them and shows today's first, matching
     * the initial selectedIndex of 0. Load-more is switched off, so only a pull-down refresh
     * reaches refreshData.
     */
    public final void initViews(View view) {
        todayFragment = new TodayDataFragment();
        yesterdayFragment = new YesterdayDataFragment();
        weeklyFragment = new WeeklyFragment();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(
                refreshLayout -> refreshData(refreshLayout));
        showDateFragment(todayFragment);

        rgB.setOnCheckedChangeListener(
                (group, checkedId) -> onDateTabChecked(group, checkedId));

        tvMore.setOnClickListener(
                v -> openWeeklyReport(v));
    }

    /**
     * Opens the weekly report for the current kid. Returns silently when no device is bound, and
     * stops when checkVipAndTip has already sent a non-VIP parent elsewhere. A null kidInfo throws
     * inside the try and is only printed.
     */
    private void openWeeklyReport(View v) {
        try {
            if (kidInfo.deviceInfo == null) {
                return;
            }
            if (checkVipAndTip("VIP会员已到期", "您的VIP会员已到期,无法查看孩子周报数据，邀请好友绑定就送VIP和收益分成吧")) {
                return;
            }
            // Seconds since HomeActivity's pageViewTime, truncated by integer division: 90500 ms
            // elapsed gives 90.
            long toValue = (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000;
            EventTracker.trackEvent(getContext(), "数据", "欢迎页", toValue, "更多数据");
            Intent intent = new Intent(getContext(), WeeklyReportNewActivity.class);
            intent.putExtra("kidId", kidInfo.kidId);
            intent.putExtra("from", "今日使用数据");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads only the visible child; for today it first sends the device an update request. The
     * spinner closes after 500 ms whether or not the loads have finished.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        try {
            if (todayFragment.isVisible()) {
                NetServer.getInstance().pushDevice("updateUsedTime");
                todayFragment.loadDailyData();
            }

            if (yesterdayFragment.isVisible()) {
                yesterdayFragment.loadPageData();
            }
            if (weeklyFragment.isVisible()) {
                weeklyFragment.loadData();
            }

            mRefreshLayout.finishRefresh(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * kidInfo is re-read so the weekly checks see the current kid. The day tabs always switch and
     * reload. Re-checking a day button in the weekly branch fires this listener again, so the
     * fallback tab is shown and reloaded by its own case before this call returns.
     */
    private void onDateTabChecked(RadioGroup group, int checkedId) {
        try {
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            switch (checkedId) {
                case R.id.rbTd:
                    selectedIndex = 0;
                    showDateFragment(todayFragment);
                    todayFragment.loadDailyData();

                    break;
                case R.id.rbYd:
                    selectedIndex = 1;
                    showDateFragment(yesterdayFragment);
                    yesterdayFragment.loadPageData();

                    break;
                case R.id.rb7D:
                    Logger.logDebug("XXXXXXXXX", "setOnCheckedChangeListener");

                    // weekly report unavailable: go back to the previously selected tab
                    if (kidInfo == null) {
                        if (selectedIndex == 0) {
                            rbTd.setChecked(true);
                        }
                        if (selectedIndex == 1) {
                            rbYd.setChecked(true);
                        }
                        return;
                    }
                    if (kidInfo.deviceInfo == null) {
                        if (selectedIndex == 0) {
                            rbTd.setChecked(true);
                        }
                        if (selectedIndex == 1) {
                            rbYd.setChecked(true);
                        }
                        return;
                    }
                    // isHasAccess receives an id string and the message to show on refusal; a
                    // false result reverts the tab in the same way as the two checks above.
                    if (!homeActivity.isHasAccess("1016", "您的VIP已过期，暂无法查看孩子周报数据，邀请好友绑定就送VIP和收益分成吧")) {
                        if (selectedIndex == 0) {
                            rbTd.setChecked(true);
                        }
                        if (selectedIndex == 1) {
                            rbYd.setChecked(true);
                        }
                        return;
                    }
                    // selectedIndex keeps its day-tab value while the weekly tab is shown.
                    showDateFragment(weeklyFragment);
                    weeklyFragment.loadData();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches tabs from code: 2 clicks the weekly button, and any other value clicks today.
     * Clicking a button that is already checked produces no change event, so nothing reloads in
     * that case.
     */
    public void selectDateTab(int index) {
        if (index == 2) {
            rb7D.performClick();
        } else {
            rbTd.performClick();
        }

    }

    /**
     * Returns true when the kid's device has isVip 0 and the parent has been redirected: to the
     * activation screen when the app holds an activate code, otherwise to a dialog built with
     * toast as its text and msg as its content. Any other isVip value returns false. Requires
     * kidInfo and its deviceInfo to be non-null.
     */
    public final boolean checkVipAndTip(String toast, String msg) {
        if (kidInfo.deviceInfo.isVip == 0) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (MyApplication.getMyApplication().isHaveActivateCode) {
                {
                    Intent intent = new Intent(getContext(), MineActivateActivity.class);
                    intent.putExtra("kidPosi", homeActivity.getKidPosi());
                    intent.putExtra("from", "首页");
                    startActivity(intent);
                    return true;
                }
            } else {
                PushDialog pushDialog = new PushDialog(getActivity());
                PushMsgResp msgResp = new PushMsgResp();
                msgResp.setText(toast);
                msgResp.setContent(msg);
                pushDialog.showM((HomeActivity) getActivity(), 0, homeActivity.getKidPosi(), msgResp);
                return true;
            }

        }
        return false;
    }

    /**
     * Re-reads the kid and sets the header. With no kid or no device, it shows a generic title and
     * hides the more link. Otherwise the title includes the kid's name and the link is shown.
     * llNotKid is hidden either way.
     */
    public void updateTitle() {
        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        if (kidInfo == null || kidInfo.deviceInfo == null) {
            llNotKid.setVisibility(View.GONE);
            tvTitle.setText("孩子数据");
            tvMore.setVisibility(View.GONE);
        } else {
            llNotKid.setVisibility(View.GONE);
            tvTitle.setText("孩子" + kidInfo.name + "数据");
            tvMore.setVisibility(View.VISIBLE);
        }
    }
}
