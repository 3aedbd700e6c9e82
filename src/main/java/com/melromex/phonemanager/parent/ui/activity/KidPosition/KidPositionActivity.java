/*
 * Shows a child's latest reported position, a paged movement trace for a chosen day, and paged
 * boundary-alarm records, switching among three panels with icon buttons. onCreate fills in
 * placeholder child info when no one is logged in, builds the two lists and all listeners,
 * requests the position, then may open the trace or alarm panel from the "ShowType" intent extra.
 * Day offsets (0, -1, -2) and 1-based page counters live in fields shared by the listeners and the
 * request methods. The request callbacks read those fields when the response arrives, so a counter
 * must be set before its request is fired. Each request is bound to this activity with RxLife and
 * handled on the main thread.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.KidRegionInfoEntity;
import com.melromex.phonemanager.parent.entity.PositionEntity;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.MapAppDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.KidPositionBinding;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.MapNavigator;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.LocationAdapter;
import app.adapter.KidRegionAdapter;

import com.rxjava.rxlife.RxLife;

public class KidPositionActivity extends BaseActivity {
    /**
     * Every view is reached through this binding; it is created in onCreate and set to null in
     * onDestroy.
     */
    private KidPositionBinding binding;

    /**
     * Backs LocationAdapter, which is given this same list, so it is only changed in place. A
     * page-1 response replaces its contents and later pages append to it.
     */
    private final List<PositionEntity> flexibleList = new ArrayList<>();
    private LocationAdapter adapter;

    /**
     * Day offset handed to DateUtils.getDateByOffset for both trace requests; only the day radio
     * group changes it.
     */
    private int day = 0;//0今天，-1昨天，-2前天
    /**
     * 1-based page of the trace list sent with getTraseLocation.
     */
    private int page = 1;


    private KidRegionAdapter mKidRegionAdapter;

    /**
     * Day offset for alarm records, kept as minus the selected tab position, e.g. tab 2 gives -2.
     */
    private int dayRegion = 0;
    /**
     * 1-based page of the alarm list; the day radio group also resets it to 1.
     */
    private int index = 1;
    /**
     * Never null once initKidInfo has run; initView reads its name and sex directly.
     */
    private KidInfoEntity kidInfoEntity = null;

    /**
     * Start of the current visible period; set in onResume and read in onDestroy.
     */
    private long pageViewTime = 0;

    private final List<SelfLocationEntity> locationEntities = new ArrayList<>();//已设置安全区域地址列表
    private final List<KidRegionInfoEntity.DataBean> mDangerList = new ArrayList<>();//活动越界列表
    private PositionEntity positionEntity;//当前位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding must exist before initKidInfo touches tvIosTip,
        // initKidInfo must run before initView reads kidInfoEntity, and listeners must be
        // installed before showView calls performClick. Any exception here is only logged, leaving
        // the screen partly built.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = KidPositionBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_child_track);
            setBackButton();

            showDemoView();
            initKidInfo();
            initView();
            initListener();

            getPosition();

            // Runs last so its simulated clicks reach the listeners installed by initListener.
            showView();
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both lists are refreshed on every return to the foreground, not only on first creation.
        getRegionNoReadCount();
        getParentRegion();

        pageViewTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reports whole seconds since the latest onResume, using integer division, e.g. 12,900 ms
        // gives 12.
        EventTracker.onPageView(this, "\u5b69\u5b50\u4f4d\u7f6e", "\u9996\u9875",
                (System.currentTimeMillis() - pageViewTime) / 1000,
                getString(R.string.str_home)
        );
        binding = null;
    }


    /**
     * 获取孩子信息
     */
    private void initKidInfo() {
        // Starts from the stored entity, which may be null. When logged out it is replaced by a
        // placeholder whose name is a login prompt and whose sex is 0, and the method returns
        // before the tip's visibility is set.
        kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();

        if (!isLogin()) {//未登录
            kidInfoEntity = new KidInfoEntity();
            kidInfoEntity.name = getString(R.string.tip_click_to_login);
            kidInfoEntity.sex = 0;
            return;
        }

        //苹果设备显示提示
        if (kidInfoEntity == null) {
            // An empty entity stands in for a missing one, so initView can read name and sex
            // without null checks.
            kidInfoEntity = new KidInfoEntity();
        }
        // The match is a case-sensitive substring test on the model string, and it is skipped when
        // deviceInfo is null.
        if (kidInfoEntity.deviceInfo != null && kidInfoEntity.deviceInfo.model.contains("IOS")) {
            binding.tvIosTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvIosTip.setVisibility(View.GONE);
        }
    }

    private void initView() {
        binding.tvName.setText(kidInfoEntity.name);

        // Sex 0 selects the girl icon and any other value selects the boy icon; the logged-out
        // placeholder uses 0.
        binding.ivAvatar.setImageResource(kidInfoEntity.sex == 0 ? R.mipmap.icon_girl : R.mipmap.icon_boy);
        // These titles read the stored entity directly rather than kidInfoEntity, so they do not
        // use the logged-out placeholder name; with no stored entity the name is left out.
        KidInfoEntity storedKid = MyApplication.getMyApplication().getKidInfoEntity();
        String storedName = storedKid == null ? "" : storedKid.name;
        binding.tvTraceTitle.setText(storedName + getString(R.string.label_exercise_track));
        binding.tvRegionTitle.setText(storedName + getString(R.string.label_fence_alarm_of));

        binding.rbToday.setChecked(true);
        // day is still 0 here, so both labels start on the date for offset 0.
        binding.tvTraceTime.setText(getString(R.string.label_time_colon) + DateUtils.getDateByOffset(day));
        binding.tvRegionTime.setText(getString(R.string.label_time_colon) + DateUtils.getDateByOffset(day));

        // A day change needs a login. It resets both page counters, sets the trace day, relabels
        // the trace time, and reloads the trace. The alarm panel keeps its own tab-driven day.
        binding.rgDay.setOnCheckedChangeListener((group, checkedId) -> {
            if (!isLoginDialog()) {
                return;
            }
            index = 1;
            page = 1;
            if (checkedId == R.id.rbTd) {
                day = 0;
                // Only this choice also refetches the current position.
                getPosition();
            } else if (checkedId == R.id.rbYd) {
                day = -1;
            } else if (checkedId == R.id.rb7D) {
                day = -2;
            }
            binding.tvTraceTime.setText(getString(R.string.label_time_colon) + DateUtils.getDateByOffset(day));

            // page is reset above, so the reloaded trace starts again from its first page.
            getTraseLocation();
            getTrase();
        });
        // Tab positions 0, 1 and 2 become alarm day offsets 0, -1 and -2 in onTabSelect.
        String[] mTitles = {getString(R.string.str_today), getString(R.string.str_yesterday), getString(R.string.str_day_before_yesterday)};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }
        binding.tabLayout.setTabData(mTabEntities);
        binding.tabLayout.setCurrentTab(0);

        // Checking the box hides both the content area and the bottom bar; unchecking shows them
        // again.
        binding.cbCollapse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.layoutContent.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            binding.layoutBottom.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (!isLoginDialog()) {
                    return;
                }
                index = 1;
                // Negating the position gives the offset, e.g. position 1 becomes -1.
                dayRegion = -position;
                binding.tvRegionTime.setText(getString(R.string.label_time_colon) + DateUtils.getDateByOffset(dayRegion));
                getKidRegionInfo(dayRegion);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.refreshTrace.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshTrace.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh re-enables load-more, which an earlier last-page response may have
        // turned off.
        binding.refreshTrace.setOnRefreshListener(refreshLayout -> {
            page = 1;
            binding.refreshTrace.setEnableLoadMore(true);
            getTraseLocation();
        });
        binding.refreshTrace.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; a failed request steps page back, so the next
            // load-more asks for that page again.
            page++;
            getTraseLocation();
        });

        binding.refreshRegion.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshRegion.setRefreshFooter(new ClassicsFooter(this));
        // Same restart-from-page-1 pattern as the trace list, using index and dayRegion.
        binding.refreshRegion.setOnRefreshListener(refreshLayout -> {
            index = 1;
            binding.refreshRegion.setEnableLoadMore(true);
            getKidRegionInfo(dayRegion);
        });
        binding.refreshRegion.setOnLoadMoreListener(refreshLayout -> {
            // As with the trace list, the counter moves first and the failure handler in
            // getKidRegionInfo steps it back.
            index++;
            getKidRegionInfo(dayRegion);
        });

        binding.rvTrace.setNestedScrollingEnabled(false);
        binding.rvTrace.setLayoutManager(new LinearLayoutManager(this));
        // The item-click callback does nothing; the adapter only renders flexibleList.
        adapter = new LocationAdapter(flexibleList, (entity, pos) -> {
        });
        binding.rvTrace.setAdapter(adapter);

        binding.rvRegion.setNestedScrollingEnabled(false);
        binding.rvRegion.setLayoutManager(new LinearLayoutManager(this));
        mKidRegionAdapter = new KidRegionAdapter(mDangerList, (entity, pos) -> {

        });
        binding.rvRegion.setAdapter(mKidRegionAdapter);
    }

    /**
     * When logged out, a fixed sample position stamped with the current time is shown with no
     * network call. When logged in, the child's position is requested, and the loading indicator
     * started by the refresh buttons is dismissed in doFinally whether the call succeeds or fails.
     */
    private void getPosition() {
        try {
            if (!isLogin()) {
                // The sample becomes positionEntity, so the refresh and navigation buttons can use
                // it as they would a real fix.
                positionEntity = new PositionEntity();
                positionEntity.accuracy = 30.0;
                positionEntity.latitude = 22.877141;
                positionEntity.longitude = 108.278550;
                positionEntity.address = getString(R.string.kidposition_act_str_001);
                positionEntity.createTime = DateUtils.formatDateTime(System.currentTimeMillis());
                binding.layoutNoPosition.setVisibility(View.GONE);
                updateView(positionEntity);
                return;
            }

            NetServer.getInstance()
                    .getPosition(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        // A null result or a latitude of exactly 0 counts as no fix.
                        // positionEntity is then left unchanged, so the refresh buttons and
                        // navigation keep the last good position.
                        if (data == null || data.latitude == 0) {
                            binding.layoutNoPosition.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutNoPosition.setVisibility(View.GONE);
                            positionEntity = data;
                            updateView(data);
                        }
                    }, throwable -> {
                        // A ParseException carries a message that is shown as is; any other error
                        // shows the generic retry text.
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    private void getTraseLocation() {
        try {
            // The window covers the whole selected day: getDateByOffset(day) plus 00:00:00 through
            // 23:59:59 on the same date.
            String startTime = DateUtils.getDateByOffset(day) + " 00:00:00";
            String endTime = DateUtils.getDateByOffset(day) + " 23:59:59";

            NetServer.getInstance()
                    .getTrase(MyApplication.getMyApplication().getKidId(), startTime, endTime, page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        // Page 1 replaces the list and any later page appends to it. The check
                        // reads the field when the response arrives, not when the request was
                        // sent.
                        if (page == 1) {
                            flexibleList.clear();
                        }
                        // Load-more stays on only while more pages exist, e.g. totalPage 3 with
                        // page 3 turns it off.
                        binding.refreshTrace.setEnableLoadMore(data.totalPage > page);
                        // One handler serves both refresh and load-more, so both finish calls are
                        // made; finishing the one not in progress is harmless.
                        binding.refreshTrace.finishRefresh();
                        binding.refreshTrace.finishLoadMore();

                        flexibleList.addAll(data.list);
                        adapter.notifyDataSetChanged();
                    }, throwable -> {
                        binding.refreshTrace.finishRefresh();
                        binding.refreshTrace.finishLoadMore();
                        // Undoes a load-more increment; page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }


    /**
     * Needs a login and access under "1012", otherwise the access check shows its expiry message.
     * Tapping while the alarm panel is already visible does nothing, so repeated taps do not
     * refetch. Otherwise it highlights the alarm icon, shows only the alarm panel and reloads page
     * 1.
     */
    private void handleIvDangerClick() {
        if (!isLoginDialog()) {
            return;
        }
        if (!isHasAccess("1012", getString(R.string.tip_vip_expired_cannot_use_safe_area_invite_friends))) {
            return;
        }

        if (binding.layoutDanger.getVisibility() == View.VISIBLE) {
            return;
        }

        binding.ivDanger.setBackgroundResource(R.mipmap.icon_position_danger_s);
        binding.ivTrace.setBackgroundResource(R.mipmap.icon_trace);
        binding.ivRefresh.setBackgroundResource(R.mipmap.icon_refresh);

        binding.layoutPosition.setVisibility(View.GONE);
        binding.layoutTrace.setVisibility(View.GONE);
        binding.layoutDanger.setVisibility(View.VISIBLE);

        index = 1;
        // The day is read from the current tab rather than from dayRegion, e.g. tab 2 gives -2.
        dayRegion = -binding.tabLayout.getCurrentTab();
        binding.tvRegionTime.setText(getString(R.string.label_time_colon) + DateUtils.getDateByOffset(dayRegion));
        getKidRegionInfo(dayRegion);
    }

    /**
     * Opens FenceActivity after the login check; nothing is returned to this screen.
     */
    private void handleTvRegionClick() {
        if (!isLoginDialog()) {
            return;
        }
        Intent intent = new Intent(this, FenceActivity.class);
        startActivity(intent);
    }

    private void initListener() {

        // Every accepted tap refetches the position behind a loading indicator. Only when another
        // panel is showing does it switch back to the position panel, reset the icon highlights
        // and redraw the last known position before the new response arrives.
        binding.ivRefresh.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            showLoading();
            getPosition();

            if (binding.layoutPosition.getVisibility() != View.VISIBLE) {
                binding.layoutPosition.setVisibility(View.VISIBLE);
                binding.layoutDanger.setVisibility(View.GONE);
                binding.layoutTrace.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.VISIBLE);

                binding.ivDanger.setBackgroundResource(R.mipmap.icon_position_danger);
                binding.ivTrace.setBackgroundResource(R.mipmap.icon_trace);
                binding.ivRefresh.setBackgroundResource(R.mipmap.icon_refresh_s);

                updateView(positionEntity);
            }
        });

        // Same steps as the refresh icon, so both controls behave alike.
        binding.tvRefresh.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            showLoading();
            getPosition();

            if (binding.layoutPosition.getVisibility() != View.VISIBLE) {
                binding.layoutPosition.setVisibility(View.VISIBLE);
                binding.layoutDanger.setVisibility(View.GONE);
                binding.layoutTrace.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.VISIBLE);

                binding.ivDanger.setBackgroundResource(R.mipmap.icon_position_danger);
                binding.ivTrace.setBackgroundResource(R.mipmap.icon_trace);
                binding.ivRefresh.setBackgroundResource(R.mipmap.icon_refresh_s);

                updateView(positionEntity);
            }
        });

        // Needs the same login and "1012" access checks as the alarm panel, with its own expiry
        // message, and does nothing if the trace panel is already showing.
        binding.ivTrace.setOnClickListener(v -> {
            if (!isLoginDialog()) {
                return;
            }
            if (!isHasAccess("1012",
                    getString(R.string.tip_vip_expired_cannot_use_child_track_invite_friends))) {
                return;
            }

            if (binding.layoutTrace.getVisibility() == View.VISIBLE) {
                return;
            }

            binding.layoutPosition.setVisibility(View.GONE);
            binding.layoutDanger.setVisibility(View.GONE);
            binding.layoutTrace.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.ivDanger.setBackgroundResource(R.mipmap.icon_position_danger);
            binding.ivTrace.setBackgroundResource(R.mipmap.icon_trace_s);
            binding.ivRefresh.setBackgroundResource(R.mipmap.icon_refresh);

            // Restarts paging before firing both trace requests for the current day.
            page = 1;
            getTraseLocation();
            getTrase();
        });

        // Logs an event, then offers a choice of map apps. Choices 0, 1 and 2 open navigation in
        // one of three apps to positionEntity's coordinates and address, with 0, 0 and null as the
        // other arguments. Any exception while opening is logged and shown as a not-installed
        // toast.
        binding.tvNavigation.setOnClickListener(v -> {
            EventTracker.onEvent(this, "\u53bb\u5bfc\u822a", "\u5b69\u5b50\u4f4d\u7f6e\u9875\u9762");

            MapAppDialog mapAppDialog = new MapAppDialog(KidPositionActivity.this);
            mapAppDialog.showM();
            // This lambda's index is the dialog choice; it shadows the page field of the same
            // name.
            mapAppDialog.setOnSelectListener(index -> {
                if (index == 0) {
                    try {
                        MapNavigator.openGaodeNavigation(
                                this,
                                0, 0, null,
                                positionEntity.latitude,
                                positionEntity.longitude,
                                positionEntity.address);
                    } catch (Exception e) {
                        Logger.logException(e);
                        showToast(R.string.tip_your_phone_not_installed_app);
                    }
                } else if (index == 1) {
                    try {
                        MapNavigator.openBaiduNavigation(
                                this,
                                0, 0, null,
                                positionEntity.latitude,
                                positionEntity.longitude,
                                positionEntity.address);
                    } catch (Exception e) {
                        Logger.logException(e);
                        showToast(R.string.tip_your_phone_not_installed_app);
                    }
                } else if (index == 2) {
                    try {
                        MapNavigator.openTencentNavigation(
                                this,
                                0, 0, null,
                                positionEntity.latitude,
                                positionEntity.longitude,
                                positionEntity.address);
                    } catch (Exception e) {
                        Logger.logException(e);
                        showToast(R.string.tip_your_phone_not_installed_app);
                    }
                }
            });
        });

        binding.ivDanger.setOnClickListener(v -> handleIvDangerClick());

        binding.tvRegion.setOnClickListener(v -> handleTvRegionClick());
    }

    /**
     * Fills the address, update time and accuracy. Accuracy is cast to int, which truncates, e.g.
     * 30.7 shows as "30". Any exception is printed and ignored, leaving the earlier text in place.
     */
    private void updateView(PositionEntity data) {
        try {
            binding.tvAddress.setText(data.address);
            binding.tvUpdateTime.setText(getString(R.string.label_last_update_time_colon) + data.createTime);
            binding.tvAccuracy.setText(String.valueOf((int) data.accuracy));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The parameter day shadows the trace field; callers pass dayRegion. The date for that offset
     * and the current index are sent, and the response is handled with the same paging rules as
     * the trace list.
     */
    private void getKidRegionInfo(int day) {
        try {
            NetServer.getInstance()
                    .getKidRegionInfo(MyApplication.getMyApplication().getKidId(), DateUtils.getDateByOffset(day), index)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::dismissLoading)
                    .to(RxLife.to(this))
                    .subscribe(data -> {
                        // Page 1 replaces the alarm list and later pages append to it.
                        if (index == 1) {
                            mDangerList.clear();
                        }
                        // e.g. totalPage 2 with index 2 turns load-more off.
                        binding.refreshRegion.setEnableLoadMore(data.totalPage > index);
                        binding.refreshRegion.finishRefresh();
                        binding.refreshRegion.finishLoadMore();
                        mDangerList.addAll(data.list);
                        mKidRegionAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        binding.refreshRegion.finishRefresh();
                        binding.refreshRegion.finishLoadMore();
                        // Steps back a failed load-more so the next attempt asks for the same page
                        // again.
                        if (index > 1) {
                            index--;
                        }
                        if (throwable instanceof ParseException) {
                            showDialogBg(throwable.getMessage());
                        } else {
                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                        }
                    });
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    /**
     * Replaces the stored safe-area list with the server's list on each call; failures are only
     * logged and the old list is kept.
     */
    private void getParentRegion() {
        NetServer.getInstance()
                .getParentRegion()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> {
                    locationEntities.clear();
                    locationEntities.addAll(data);
                }, Logger::logThrowable);
    }

    /**
     * 未读越界消息
     */
    private void getRegionNoReadCount() {
        // Skipped unless someone is logged in, a kid id other than 0 is set and stored kid info
        // exists. The unread marker shows for any count above 0.
        if (!isLogin() || MyApplication.getMyApplication().getKidId() == 0 || MyApplication.getMyApplication().getKidInfoEntity() == null) {
            return;
        }
        NetServer.getInstance()
                .getRegionNoReadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> binding.tvRegionUnread.setVisibility(data > 0 ? View.VISIBLE : View.GONE), Logger::logThrowable);
    }

    /**
     * Unlike getTraseLocation, this returns at once when logged out. It requests the same
     * whole-day window without a page number.
     */
    private void getTrase() {
        if (!isLogin()) {
            return;
        }

        String startTime = DateUtils.getDateByOffset(day) + " 00:00:00";
        String endTime = DateUtils.getDateByOffset(day) + " 23:59:59";

        NetServer.getInstance()
                .getTrase(MyApplication.getMyApplication().getKidId(), startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .to(RxLife.to(this))
                .subscribe(data -> {
                }, throwable -> {
                    // Errors are reported the same way as in the other requests.
                    if (throwable instanceof ParseException) {
                        showDialogBg(throwable.getMessage());
                    } else {
                        showDialogBg(R.string.tip_network_abnormal_please_retry);
                    }
                });
    }


    private void showView() {
        // A missing "ShowType" extra reads as 0, which leaves the position panel showing.
        int showType = getIntent().getIntExtra("ShowType", 0);
        if (showType == 1) {
            // performClick goes through the same login and access checks as a real tap. The
            // fence-settings link is then hidden whether or not the panel opened.
            binding.ivDanger.performClick();
            binding.tvRegion.setVisibility(View.GONE);
        } else if (showType == 2) {
            binding.ivTrace.performClick();
        }
    }
}
