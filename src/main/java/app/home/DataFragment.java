/*
 * Hosts three child fragments (today, yesterday, weekly report) in the R.id.mFragment container
 * and shows one at a time, chosen through a radio group. onCreateView inflates the binding, keeps
 * the HomeActivity host and calls initFragments. initFragments reuses children that the child
 * manager restored, found by their class-name tags, or creates new ones, then shows today.
 * Pull-to-refresh, tab changes and becoming unhidden reload only the visible child's data. The
 * weekly tab needs a kid with a device and access to feature "1016"; without them, the radio
 * selection falls back to the tab stored in selectedTab.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportNewActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfTrackActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseFragment;

import app.report.DailyHomeFragment;
import app.report.HomeFragment;
import app.report.WeeklyReportFragment;

import app.ui.binding.FragmentDataBinding;

import app.util.EventTracker;
import app.util.Logger;
import app.util.DensityUtils;

@SuppressLint("NonConstantResourceId")
public class DataFragment extends BaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; every method that touches views assumes it
     * is non-null.
     */
    public FragmentDataBinding binding;

    /**
     * Each child is added with its class name as tag, which is how initFragments finds instances
     * after recreation.
     */
    public HomeFragment todayFragment;
    public DailyHomeFragment yesterdayFragment;
    public WeeklyReportFragment weeklyFragment;
    /**
     * Set in onCreateView by casting the host activity; the weekly branch of onTabChanged calls
     * it.
     */
    public HomeActivity homeActivity;
    public FragmentManager fragmentManager;

    public String taobaoUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=000000000";
    public String headerImageUrl = "https://assets.example/parent/img_self_data_tip.png";

    public KidInfoEntity kidInfo;
    public long lastRefreshTime = 0;
    public final int maxRefreshCount = 100;
    /**
     * Last tab actually shown; the weekly tab never writes it, so a refused weekly click reverts
     * to this value.
     */
    public int selectedTab = 0; // 0-今天,1-昨天
    /**
     * Time of the last unhide, used to skip reloads that come within five seconds.
     */
    public long lastHiddenTime = 0;

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        Fragment fragment = fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        Fragment fragment1 = fragmentManager.findFragmentByTag(DailyHomeFragment.class.getName());
        Fragment fragment2 = fragmentManager.findFragmentByTag(WeeklyReportFragment.class.getName());
        // A restored instance is preferred, so a recreated fragment does not add a second child
        // under the same tag; otherwise an existing field value is kept or a new one is made.
        if (fragment instanceof HomeFragment) {
            todayFragment = (HomeFragment) fragment;
        } else {
            if (todayFragment == null) {
                todayFragment = new HomeFragment();
            }
        }
        if (fragment1 instanceof DailyHomeFragment) {
            yesterdayFragment = (DailyHomeFragment) fragment1;
        } else {
            if (yesterdayFragment == null) {
                yesterdayFragment = new DailyHomeFragment();
            }
        }
        if (fragment2 instanceof WeeklyReportFragment) {
            weeklyFragment = (WeeklyReportFragment) fragment2;
        } else {
            if (weeklyFragment == null) {
                weeklyFragment = new WeeklyReportFragment();
            }
        }
        // Only pull-down refresh is enabled; the listener is set after all three children exist
        // because onRefresh dereferences each of them.
        binding.mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.mRefreshLayout.setEnableLoadMore(false);
        binding.mRefreshLayout.setOnRefreshListener(this::onRefresh);

        // showFragment executes its transaction at once, so today's fragment is attached before
        // the posted refreshToday runs.
        showFragment(todayFragment);

        updateKidInfo();
        // Posted to the view's message queue, so the first load runs after onCreateView has
        // returned.
        binding.rbTd.post(this::refreshToday);

        binding.rgB.setOnCheckedChangeListener(this::onTabChanged);
        binding.tvMore.setOnClickListener(this::onWeeklyReportClick);
        binding.tvSubmit.setOnClickListener(this::onSelfTrackClick);

        loadHeaderImage();
    }

    /**
     * Each child's isVisible is checked, so only the shown one reloads; for today, the server is
     * first asked to update usage time. The indicator is closed after 500 ms, whether or not the
     * loads have finished.
     */
    private void onRefresh(RefreshLayout mRefreshLayout) {
        try {
            if (todayFragment.isVisible()) {
                //使用时长需要更新
                NetServer.getInstance().pushDevice("updateUsedTime");
                todayFragment.loadDailyData();
            }
            if (yesterdayFragment.isVisible()) {
                yesterdayFragment.loadDailyData();
            }
            if (weeklyFragment.isVisible()) {
                weeklyFragment.loadWeeklyDetails();
            }
            binding.mRefreshLayout.finishRefresh(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshToday() {
        try {
            if (todayFragment != null) {
                todayFragment.loadDailyData();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 点击查看更多数据报告
     */
    private void onWeeklyReportClick(View view) {
        try {
            if (null == kidInfo.deviceInfo) {
                return;
            }
            String remindTip = getString(R.string.tip_vip_expired_cannot_view_weekly_report_data_invite_friends_alt);
            // Feature code "1016" gates the weekly report; when access is refused, the tip text
            // goes to hasAccess and the click stops.
            if (!hasAccess("1016", remindTip)) {
                return;
            }

            // Dwell time in whole seconds since HomeActivity's pageViewTime; for example, 12500 ms
            // gives 12 after integer division.
            EventTracker.trackEvent(getContext(), "数据", "欢迎页",
                    (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, getString(R.string.label_more_data));

            Intent intent = new Intent(getContext(), WeeklyReportNewActivity.class);
            intent.putExtra("kidId", kidInfo.kidId);
            intent.putExtra("from", getString(R.string.label_today_usage_data));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击自律提交
     */
    private void onSelfTrackClick(View view) {
        Intent intent = new Intent(getContext(), SelfTrackActivity.class);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * 显示指定的Fragment
     *
     * @param fragment 要显示的Fragment
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getChildFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            // The fragment is added only on its first show, tagged with its class name; later
            // shows just unhide it.
            if (!fragment.isAdded()) {
                transaction.add(R.id.mFragment, fragment, fragment.getClass().getName());
            }
            // commitAllowingStateLoss lets this run even after state is saved.
            // executePendingTransactions then applies the change now, so isAdded and isVisible are
            // already current for the caller's next step.
            transaction.show(fragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction Fragment事务
     */
    public void hideFragments(FragmentTransaction transaction) {
        // Hides every added child; showFragment then shows the target in the same transaction, so
        // only the target ends up visible.
        if (todayFragment != null && todayFragment.isAdded()) {
            transaction.hide(todayFragment);
        }
        if (weeklyFragment != null && weeklyFragment.isAdded()) {
            transaction.hide(weeklyFragment);
        }
        if (yesterdayFragment != null && yesterdayFragment.isAdded()) {
            transaction.hide(yesterdayFragment);
        }
    }

    public final void loadHeaderImage() {
        // The height is 1924/1492 of the width; for example, a width of 1080 px gives
        // 1080*1924/1492 = 1392 px.
        int imgW = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 0.0F);
        int imgH = imgW * 1924 / 1492;
        Glide.with(this).load(headerImageUrl).override(imgW, imgH).into(binding.ivSelfBg);
    }

    /**
     * 处理标签切换
     *
     * @param group 分组
     * @param id    选中的标签ID
     */
    public final void onTabChanged(RadioGroup group, int id) {
        try {
            // Kid info is read again from the application first, because the weekly branch depends
            // on it.
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            if (id == R.id.rbTd) {
                selectedTab = 0;
                showFragment(todayFragment);
                todayFragment.loadDailyData();
            } else if (id == R.id.rbYd) {
                selectedTab = 1;
                showFragment(yesterdayFragment);
                yesterdayFragment.loadDailyData();
            } else if (id == R.id.rb7D) {
                Logger.logDebug("XXXXXXXXX","setOnCheckedChangeListener");
                boolean refreshView = false;
                // The weekly tab needs a device and access via homeActivity; on success it shows,
                // loads and returns, leaving selectedTab unchanged.
                if (null == kidInfo || null == kidInfo.deviceInfo) {
                    refreshView = true;
                } else {
                    String remindTip = getString(R.string.tip_vip_expired_cannot_view_weekly_report_data_invite_friends_spaced);
                    boolean hasAccess = homeActivity.isHasAccess("1016", remindTip);
                    if (!hasAccess) {
                        refreshView = true;
                    } else {
                        showFragment(weeklyFragment);
                        weeklyFragment.loadWeeklyDetails();
                        return;
                    }
                }

                // Re-checking the old button fires this listener again, which shows and reloads
                // that tab again.
                if (refreshView) {
                    if (selectedTab == 0) {
                        binding.rbTd.setChecked(true);
                    }
                    if (selectedTab == 1) {
                        binding.rbYd.setChecked(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** HomeActivity's name for switchTab: 2 opens the weekly tab, anything else today. */
    public void selectPage(int type) {
        switchTab(type);
    }

    /**
     * performClick checks the button, which fires onTabChanged through the group listener, so a
     * programmatic switch goes through the same access check as a tap.
     */
    public void switchTab(int mode) {
        if (mode == 2) {
            binding.rb7D.performClick();
        } else {
            binding.rbTd.performClick();
        }
    }

    /**
     * llNotKid is hidden in both branches. The title holds the kid's name and the "more" link
     * shows only when a device is bound.
     */
    public void updateKidInfo() {
        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();

        if (null == kidInfo || null == kidInfo.deviceInfo) {
            binding.llNotKid.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.str_child_data);
            binding.tvMore.setVisibility(View.GONE);
        } else {
            binding.llNotKid.setVisibility(View.GONE);
            binding.tvTitle.setText(getString(R.string.promisecontract_act_str_001) + kidInfo.name + getString(R.string.home_data));
            binding.tvMore.setVisibility(View.VISIBLE);
        }

        if (null != kidInfo && null != kidInfo.deviceInfo) {
            // The match is case-sensitive on "IOS"; a missing kid or device hides the tip.
            if (kidInfo.deviceInfo.model.contains("IOS")) {
                binding.llIosTip.setVisibility(View.VISIBLE);
            } else {
                binding.llIosTip.setVisibility(View.GONE);
            }
        } else {
            binding.llIosTip.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initFragments runs, because that method configures its
        // views.
        binding = FragmentDataBinding.inflate(inflater, container, false);
        initRootView(binding.getRoot());
        homeActivity = ((HomeActivity) getActivity());
        initFragments();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; view-touching methods must not run
        // after this.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The header is always refreshed on unhide. The data reload is skipped if the previous
        // unhide was less than 5000 ms ago. The timestamp is reset either way, so toggling every 3
        // seconds never reloads.
        if (!hidden) {
            updateKidInfo();
            //hidden到显示时做数据刷新
            if (System.currentTimeMillis() - lastHiddenTime < 5 * 1000) {
                //五秒内显示不刷新
                lastHiddenTime = System.currentTimeMillis();
                return;
            }

            lastHiddenTime = System.currentTimeMillis();

            // Only the child currently shown reloads its data.
            if (todayFragment.isVisible()) {
                todayFragment.loadDailyData();
            }
            if (weeklyFragment.isVisible()) {
                weeklyFragment.loadWeeklyDetails();
            }
            if (yesterdayFragment.isVisible()) {
                yesterdayFragment.loadDailyData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
