/*
 * Renders the parent app's home screen for the currently selected child and routes taps to the
 * matching management pages. HomeActivity drives it through updateKidList, which stores the chosen
 * kid here and in MyApplication. It then starts the network loads for events, position, home data,
 * online status, banners, unread promises and system messages. Each load subscribes through RxLife
 * bound to this fragment and re-posts its result with runOnUiThread before a show or update method
 * touches views. updateKidView reads kidInfo directly, so it runs only after updateKidList has a
 * kid; with no kid, showDemoData fills the screen from a bundled JSON asset. Click handlers check
 * login, the install tip, plugin version and parent role before writing the kid's ids into
 * MyApplication and starting an activity.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.HomeControlEntity;
import com.melromex.phonemanager.parent.entity.HomeDataEntity;
import com.melromex.phonemanager.parent.entity.TorraVelEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.PositionEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AppManager.AppManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.BlackAppManager.BlackAppManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.CallWhiteManager.CallWhiteManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.CarefulControl.CarefulControlNewActivity;
import com.melromex.phonemanager.parent.ui.activity.FlexibleControl.FlexibleControlNewActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.BeianActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.ControllLvActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.MoreUseAppDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.RiskForewarningActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.UnlockScreenActivity;
import com.melromex.phonemanager.parent.ui.activity.TorraVel.TorraVelActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidAddActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.KidPosition.KidPositionActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.MiniProgramManager.MiniProgramManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.NetworkBlackManager.NetworkManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.PermissionsManager.PermissionsManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineReinforceNumberActivity;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlActivity;
import com.melromex.phonemanager.parent.ui.activity.TemporaryControl.TemporaryControlActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportActivity;
import com.melromex.phonemanager.parent.ui.activity.vip.VIPListActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseKidDialog;
import com.melromex.phonemanager.parent.ui.view.HomeBannerTipDialog;
import com.melromex.phonemanager.parent.ui.view.InstallTipDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import lib.app.common.module.event.TabSelectEvent;
import app.adapter.HomeControlAdapter;
import app.adapter.TorraVelAdapter;
import base.BaseFragment;
import app.util.DensityUtils;
import app.util.SpUtils;
import com.phonemanager.parent.core.util.SpanUtils;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.AdRouter;
import app.util.FileUtils2;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.exception.ParseException;

/**
 * 主页面
 */
@SuppressLint("NonConstantResourceId")
public class MainFragment extends BaseFragment {

    public View rootView;

    @BindView(R.id.llHasEvent)
    public LinearLayout llHasEvent;

    @BindView(R.id.tvNoEvent)
    public TextView tvNoEvent;

    @BindView(R.id.tvBindName)
    public TextView tvBindName;

    @BindView(R.id.rivHeader)
    public RoundImageView rivHeader;

    @BindView(R.id.llHasData)
    public LinearLayout llHasData;

    @BindView(R.id.tvText1)
    public TextView tvText1;

    @BindView(R.id.tvText2)
    public TextView tvText2;

    @BindView(R.id.tvText3)
    public TextView tvText3;

    @BindView(R.id.ivUseAppNow)
    public ImageView ivUseAppNow;

    @BindView(R.id.tvDoingNow)
    public TextView tvDoingNow;

    @BindView(R.id.tvTUseTime)
    public TextView tvTUseTime;

    @BindView(R.id.tvYUseTime)
    public TextView tvYUseTime;

    @BindView(R.id.tvUseAppNow)
    public TextView tvUseAppNow;

    @BindView(R.id.rvControl)
    public RecyclerView mRecyclerViewControl;

    @BindView(R.id.rvData)
    public RecyclerView mRecyclerViewData;

    /**
     * Grid adapter over controlEntities; updateKidView rebuilds that list and calls
     * notifyDataSetChanged, and updatePromise sets the adapter's to-be-signed flag.
     */
    public HomeControlAdapter controlAdapter;
    /**
     * Event list adapter, built over eventList in initViews and notified by showTorraVel after a
     * refill.
     */
    public TorraVelAdapter dataAdapter;

    /**
     * Entries currently shown in the control grid, built from the three parallel arrays below.
     * When logged in with a bound device, updateKidView leaves out the entries the kid's device
     * cannot use.
     */
    public List<HomeControlEntity> controlEntities = new ArrayList<>();

    /**
     * Labels, action keys and icons are parallel arrays: index i of each describes the same grid
     * item, so all three must keep the same length (ten) and order. onControlClick switches on the
     * action key, not the label.
     */
    public String[] controlNames = new String[]{
            "一键锁屏", "临时管控",
            "精细管控", "弹性管控",
            "权限设置", "应用管理",
            "小程序管理", "应用黑名单",
            "通话白名单", "网站黑名单"
    };

    public String[] controlActions = new String[]{
            "lockScreen", "tempContrl",
            "careContrl", "flexibleContrl",
            "permissionContrl", "appContrl",
            "miniAppContrl", "blackAppContrl",
            "callWhiteContrl", "networkContrl"

    };

    /**
     * Icon resource for each position of controlNames and controlActions; reordering one array
     * without the others pairs an icon with the wrong action.
     */
    public int[] controlIcons = new int[]{
            R.mipmap.icon_home_lock, R.mipmap.icon_home_temporary_control,
            R.mipmap.icon_home_careful_control, R.mipmap.icon_home_flexible_control,
            R.mipmap.icon_home_permission, R.mipmap.icon_home_app_manager,
            R.mipmap.icon_home_miniprogram_manager, R.mipmap.icon_app_black,
            R.mipmap.icon_call_white, R.mipmap.icon_network
    };

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ivStatus)
    public ImageView ivStatus;
    @BindView(R.id.tvOnloineStatus)
    public TextView tvOnloineStatus;

    @BindView(R.id.tvModel)
    public TextView tvModel;

    @BindView(R.id.llInstall)
    public LinearLayout llInstall;

    @BindView(R.id.ivDoingNow)
    public ImageView ivDoingNow;

    @BindView(R.id.llInstallLv)
    public LinearLayout llInstallLv;
    @BindView(R.id.tvRanking)
    public TextView tvRanking;

    @BindView(R.id.cbShowMore)
    public CheckBox cbShowMore;

    @BindView(R.id.llTip)
    public LinearLayout llTip;

    @BindView(R.id.tvTip)
    public TextView tvTip;

    @BindView(R.id.tvSub)
    public TextView tvSub;

    @BindView(R.id.ivQrcode)
    public ImageView ivQrcode;

    @BindView(R.id.ll7Use)
    public LinearLayout ll7Use;

    @BindView(R.id.tvAppUseCount)
    public TextView tvAppUseCount;

    @BindView(R.id.tvAppUseTime)
    public TextView tvAppUseTime;

    @BindView(R.id.tvAppUseScale)
    public TextView tvAppUseScale;

    @BindView(R.id.tvAppUseName)
    public TextView tvAppUseName;


    @BindView(R.id.llCreateFamily)
    public LinearLayout llCreateFamily;

    @BindView(R.id.llWeekly)
    public LinearLayout llWeekly;

    /**
     * Last event-feed response from loadTorraVel, kept by showTorraVel.
     */
    public TorraVelEntity torraVel;

    /**
     * Currently selected child, set by updateKidList and null when the account has no kids.
     * updateKidView and most click paths read it directly, so they assume a kid is selected.
     */
    public KidInfoEntity kidInfo;

    /**
     * Latest home data exactly as received, which may be null; ll7Use and llDoingNow read it on
     * tap.
     */
    public HomeDataEntity homeData;

    /**
     * Host activity cast in onCreateView; it supplies showInstallTip, isHasAccess, switchPage,
     * getKidList, pageViewTime and the isStudyControlNow flag.
     */
    public HomeActivity homeActivity;


    @BindView(R.id.tvPosition)
    public TextView tvPosition;

    @BindView(R.id.tvPositionUpdateTime)
    public TextView tvPositionUpdateTime;

    @BindView(R.id.ivControlLv)
    public ImageView ivLock;

    @BindView(R.id.tvControlLv)
    public TextView tvControlLv;

    @BindView(R.id.ivTipUp)
    public ImageView ivTipUp;

    @BindView(R.id.ivInstallTip)
    public ImageView ivInstallTip;
    @BindView(R.id.tvInstallTip)
    public TextView tvInstallTip;

    @BindView(R.id.tv7DaySueTime)
    public TextView tv7DaySueTime;
    @BindView(R.id.tv7DaySueTimeTotle)
    public TextView tv7DaySueTimeTotle;
    @BindView(R.id.tv7DayLv)
    public TextView tv7DayLv;

    @BindView(R.id.tv7DayEye)
    public TextView tv7DayEye;

    /**
     * Handler on the main looper, so handleMessage runs on the UI thread. Only message 103 is
     * acted on: it opens the temporary-control page for the current kid after the install-tip
     * check and stores false under controlFirstInstall.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 103) {
                    try {
                        // A true result from the host's install-tip check ends handling without
                        // navigating.
                        if (homeActivity.showInstallTip()) {
                            return;
                        }
                        SpUtils.put(getContext(), "controlFirstInstall", false);
                        trackPageAnalyze("临时管控");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), TemporaryControlActivity.class);
                        // The kid's ids are written both as intent extras and into MyApplication,
                        // so the opened page sees the same kid through either source. A null kid
                        // or deviceInfo throws here and is logged by the inner catch.
                        intent.putExtra("kidId", getKidInfo().kidId);
                        MyApplication.getMyApplication().setKidId(getKidInfo().kidId);
                        intent.putExtra("deviceId", getKidInfo().deviceInfo.deviceId);
                        MyApplication.getMyApplication().setDeviceId(getKidInfo().deviceInfo.deviceId);
                        MyApplication.getMyApplication().setControlledType(getKidInfo().controlledType);
                        MyApplication.getMyApplication().setModel(getKidInfo().deviceInfo.model);
                        MyApplication.getMyApplication().setKidInfoEntity(getKidInfo());
                        startActivity(intent);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @BindView(R.id.llMoreUseData)
    public LinearLayout llMoreUseData;

    @BindView(R.id.scrollview)
    public NestedScrollView scrollView;

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.tvVip)
    public TextView tvVip;

    @BindView(R.id.llSysMsg)
    public LinearLayout llSysMsg;
    @BindView(R.id.tvSysMsg)
    public TextView tvSysMsg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so fragment_home's root layout params are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        setRootView(rootView);
        // The cast assumes the fragment is hosted by HomeActivity; any other host throws
        // ClassCastException here.
        homeActivity = (HomeActivity) getActivity();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(100);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Binding must come before initViews, which uses the bound views. A failure in either
            // is logged and leaves the screen partly set up.
            ButterKnife.bind(this, view);
            initViews();
            // llBeian is wired by hand here rather than through the @OnClick list on onViewClick.
            view.findViewById(R.id.llBeian).setOnClickListener(this::gotoBeian);

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void gotoBeian(View view) {
        startActivity(new Intent(getContext(), BeianActivity.class));
    }


    /**
     * One-time setup run from onViewCreated. It configures pull-to-refresh with load-more
     * disabled, fills the control grid with all ten items and sets up the event list and the
     * show-more toggle. It also sizes the seven-day card and shows or hides the unbind-password
     * reminder.
     */
    public final void initViews() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

        // Until updateKidView filters by device, the grid shows every entry.
        for (int i = 0; i < controlActions.length; i++) {
            HomeControlEntity controlEntity = new HomeControlEntity(controlNames[i], controlActions[i], controlIcons[i]);
            controlEntities.add(controlEntity);
        }

        controlAdapter = new HomeControlAdapter(controlEntities, this::onControlClick);
        // Five columns, so the ten items lay out as two rows.
        mRecyclerViewControl.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerViewControl.setAdapter(controlAdapter);


        dataAdapter = new TorraVelAdapter(getContext(), eventList);
        mRecyclerViewData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list sits inside the NestedScrollView, so nested scrolling is turned off and the
        // outer view does the scrolling.
        mRecyclerViewData.setNestedScrollingEnabled(false);
        mRecyclerViewData.setAdapter(dataAdapter);


        cbShowMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    animateMoreData(View.VISIBLE);
                } else {
                    animateMoreData(View.GONE);
                }
            }
        });

        // Width is the screen width minus 30dp of margins, split into thirds for ll7Use. For
        // example, a 1080px screen at density 3 gives (1080 - 90) / 3 = 330px.
        int w = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 30);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        ll7Use.setLayoutParams(layoutParams);


        // The reminder shows only while the account has no unbind password and the user has not
        // yet tapped it; the llNotifyPwd click sets notifyStatus.
        if (TextUtils.isEmpty(MyApplication.getMyApplication().getUserInfo().getUnbindPassword())
                && !SpUtils.getBoolean("notifyStatus", false)) {
            llNotifyPwd.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("防止孩子使用家长账号解绑孩子手机，请设置解绑密码");
            // Span 20..24 colours the last four characters, 解绑密码, of the 24-character prompt.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF662C")), 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNotifyPwd.setText(spannableString);
        } else {
            llNotifyPwd.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true when the user is NOT logged in, after showing a login prompt whose button opens
     * LoginActivity. Callers treat true as a signal to stop.
     */
    public final boolean checkLoginOrTip() {
        if (!MyApplication.getMyApplication().islogin()) {
            LoginTipDialog tipDialog = new LoginTipDialog(getContext());
            tipDialog.setOnClickListener(this::gotoLogin);
            if (!tipDialog.isShowing()) {
                tipDialog.showM();
            }
            return true;
        }
        return false;
    }

    private void gotoLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    private void gotoAddKid() {
        startActivity(new Intent(getContext(), KidAddActivity.class));
    }

    /**
     * Single ButterKnife handler for every listed id, dispatched by view id. Branches that need a
     * bound device first call homeActivity.showInstallTip() and stop when it returns true.
     * VIP-gated pages also pass a feature code and an expiry message to isHasAccess.
     */
    @OnClick({R.id.rivHeader, R.id.llDoingNow, R.id.llUseAppNow, R.id.llKidName, R.id.llPosition, R.id.llDaily, R.id.llControlLv, R.id.llCreateFamily, R.id.llWeekly, R.id.tvPosition, R.id.llInstall, R.id.tvTip, R.id.tvTorraVel, R.id.tvMoreEvent, R.id.tvVip, R.id.llv2, R.id.llRiskForewarning, R.id.tvNotifyPwd, R.id.llNotifyPwd, R.id.ll7DaySueTime, R.id.ivCloseCreateFamily, R.id.ivCloseWeekly, R.id.ll7Use, R.id.ll7DayLv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvVip://开通VIP
                startActivity(new Intent(getContext(), VIPListActivity.class));
                break;
            case R.id.ll7Use://近七天应用详情
                if (homeActivity.showInstallTip()) {
                    return;
                }
                // Without home data or its often-used-apps block there is nothing to pass, so the
                // tap does nothing. The block travels as a JSON string extra.
                if (homeData == null || homeData.getOftenUseApps() == null) {
                    return;
                }
                if (homeData != null) {
                    startActivity(new Intent(getContext(), MoreUseAppDetailsActivity.class)
                            .putExtra("oftenUseApps", new Gson().toJson(homeData.getOftenUseApps())));
                }
                break;
            case R.id.ll7DayLv://手机沉迷等级
                startActivity(new Intent(getContext(), WebviewActivity.class)
                        .putExtra("title", "手机沉迷等级")
                        .putExtra("url", "https://www.h5-site.example/h5/level_test/index.html"));
                break;
            case R.id.ll7DaySueTime://近七天使用时长
                // Stops when isHasAccess returns false for code 1016; otherwise it switches the
                // host to page 1, sub-tab 2.
                if (!homeActivity.isHasAccess("1016", "您的VIP已过期，暂无法查看近七天使用记录，邀请好友绑定就送VIP和收益分成吧")) {
                    return;
                }
                homeActivity.switchPage(1, 2);
                break;
            case R.id.llNotifyPwd://通知设置解绑密码
            case R.id.tvNotifyPwd:
                if (checkLoginOrTip()) {
                    return;
                }
                // Hiding the banner and saving notifyStatus=true keeps initViews from showing the
                // reminder again.
                llNotifyPwd.setVisibility(View.GONE);
                SpUtils.put(getContext(), "notifyStatus", true);
                startActivity(new Intent(getContext(), MineReinforceNumberActivity.class));
                break;
            case R.id.llRiskForewarning://风险预警
                startActivity(new Intent(getContext(), RiskForewarningActivity.class));
                break;
            case R.id.llCreateFamily://创建家庭
                trackPageAnalyze("创建家庭");
                startActivity(new Intent(getContext(), MineFamilyCreateActivity.class));
                break;
            case R.id.ivCloseCreateFamily://关闭创建家庭
                llCreateFamily.setVisibility(View.GONE);
                // CreateFamily=true makes updateKidView keep the family card hidden on later
                // loads.
                SpUtils.put(getContext(), "CreateFamily", true);
                break;
            case R.id.llWeekly://周报
                trackPageAnalyze("周报");
                startActivity(new Intent(getContext(), WeeklyReportActivity.class)
                        .putExtra("kidId", getKidInfo().kidId)
                        .putExtra("from", "首页"));
                break;
            case R.id.ivCloseWeekly://关闭周报
                try {
                    llWeekly.setVisibility(View.GONE);
                    // The card is hidden locally even when the server call throws; the catch only
                    // logs.
                    NetServer.getInstance().closeWeekReport();
                } catch (Exception e) {
                    Logger.logException(e);
                }

                break;
            case R.id.llv2:
                if (homeActivity.showInstallTip()) {
                    return;
                }
                break;
            case R.id.llInstall:
                trackPageAnalyze("下载管控引导H5");
                AdRouter.openDownloadPage(getContext(), "download", getKidInfo());
                break;
            case R.id.llPosition://位置
                // Logged-out users get the position page without extras.
                if (!MyApplication.getMyApplication().islogin()) {
                    startActivity(new Intent(getContext(), KidPositionActivity.class));
                    return;
                }
                if (homeActivity.showInstallTip()) {
                    return;
                }
                trackPageAnalyze("孩子位置");
                startActivity(new Intent(getContext(), KidPositionActivity.class)
                        .putExtra("kidId", getKidInfo().kidId)
                        .putExtra("sex", getKidInfo().sex));
                break;
            case R.id.llDoingNow://正在执行
                try {
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    // Devices whose plugin apkVersion is below 276 are refused with a toast;
                    // onControlClick applies the same threshold.
                    if (getKidInfo().deviceInfo.apkVersion < 276) {
                        showToast("孩子管控插件版本过低，请升级孩子管控插件后进行管控");
                        return;
                    }
                    // parentRole 2 is refused with the message that the guardian role lacks this
                    // permission.
                    if (kidInfo.parentRole == 2) {
                        showTip("守护员角色没有该权限喔~");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("kidId", getKidInfo().kidId);
                    MyApplication.getMyApplication().setKidId(getKidInfo().kidId);
                    intent.putExtra("deviceId", getKidInfo().deviceInfo.deviceId);
                    MyApplication.getMyApplication().setDeviceId(getKidInfo().deviceInfo.deviceId);
                    MyApplication.getMyApplication().setControlledType(getKidInfo().controlledType);
                    MyApplication.getMyApplication().setModel(getKidInfo().deviceInfo.model);
                    MyApplication.getMyApplication().setKidInfoEntity(getKidInfo());

                    // A pending unlock request during screen punishment takes priority over the
                    // policy pages.
                    if (kidInfo.isScreenPunishment == 1 && kidInfo.isApplyUnlock == 1) {
                        startActivity(new Intent(getContext(), UnlockScreenActivity.class));
                        return;
                    }

                    // Opens the page for the running policy, reusing the intent built above. Types
                    // 5 and 8 instead post a sticky TabSelectEvent, and other types such as 0, 1,
                    // 7 and 10 do nothing. A null homeData throws here and is caught below.
                    switch (homeData.getPolicyEntityInfo().getPolicyType()) {
                        case 3://锁屏
                        case 9:
                            trackPageAnalyze("一键锁屏");
                            intent.setClass(getContext(), ScreenControlActivity.class);
                            startActivity(intent);
                            break;
                        case 2://临时管控
                            trackPageAnalyze("临时管控");
                            intent.setClass(getContext(), TemporaryControlActivity.class);
                            startActivity(intent);
                            break;
                        case 4://精细管控
                            trackPageAnalyze("精细管控");
                            intent.setClass(getContext(), CarefulControlNewActivity.class);
                            startActivity(intent);
                            break;
                        case 6://弹性管控
                            trackPageAnalyze("弹性管控");
                            intent.setClass(getContext(), FlexibleControlNewActivity.class);
                            startActivity(intent);
                            break;
                        case 5://自律计划
                        case 8:
                            EventBus.getDefault().postSticky(new TabSelectEvent("selectTab"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llKidName:
                if (checkLoginOrTip()) {
                    return;
                }

                // The chooser lists kidList, which updateKidList fills with the kids other than
                // the selected one. A pick goes to selectKidAt and the add button goes to addKid2.
                ChooseKidDialog chooseKidDialog = new ChooseKidDialog(getContext());
                chooseKidDialog.showM(kidList, -1);
                chooseKidDialog.setOnClickListener(this::selectKidAt);
                chooseKidDialog.setOnAddClickListener(this::addKid2);
                break;
            case R.id.tvPosition://位置刷新
                if (!MyApplication.getMyApplication().islogin()) {
                    startActivity(new Intent(getContext(), KidPositionActivity.class));
                    return;
                }
                // The placeholder that showPosition sets contains 点击刷新. A tap on it reloads the
                // position and shows a loading indicator that onPositionFinished hides; any other
                // text makes the tap open the position page.
                if (tvPosition.getText().toString().contains("点击刷新")) {
                    showLoading();
                    loadPosition(kidInfo.kidId);
                } else {
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    trackPageAnalyze("孩子位置");
                    startActivity(new Intent(getContext(), KidPositionActivity.class)
                            .putExtra("kidId", getKidInfo().kidId)
                            .putExtra("sex", getKidInfo().sex));
                }
                break;
            case R.id.llControlLv:
                if (homeActivity.showInstallTip()) {
                    return;
                }
                // updateKidView makes ivTipUp visible when permissionStatus is 1, so in that state
                // the tap opens the download page instead of the control-level page.
                if (ivTipUp.getVisibility() == View.VISIBLE) {
                    AdRouter.openDownloadPage(getContext(), "download", getKidInfo());
                } else {
                    startActivity(new Intent(getContext(), ControllLvActivity.class));
                }
                break;
            case R.id.llUseAppNow://正在使用的应用
                if (homeActivity.showInstallTip()) {
                    return;
                }
                break;
            case R.id.llDaily:
                if (homeActivity.showInstallTip()) {
                    return;
                }
                // Switches the host to page 1, sub-tab 0.
                homeActivity.switchPage(1, 0);
                break;
            case R.id.tvTip:
                trackPageAnalyze("买手机引导H5");
                AdRouter.openDownloadPage(getContext(), "shop", getKidInfo());
                break;
            case R.id.tvTorraVel:
            case R.id.tvMoreEvent:
                if (homeActivity.showInstallTip()) {
                    return;
                }
                // Same access check as the seven-day card, with feature code 1017.
                if (!homeActivity.isHasAccess("1017", "您的VIP已过期，暂无法查看孩子使用动态记录，邀请好友绑定就送VIP和收益分成吧")) {
                    return;
                }
                trackPageAnalyze("今日动态");
                startActivity(new Intent(getContext(), TorraVelActivity.class)
                        .putExtra("kidId", getKidInfo().kidId));
                break;
            case R.id.rivHeader:
                if (checkLoginOrTip()) {
                    return;
                }
                // Logged in but with no kid yet, the tap offers the add-kid prompt instead of the
                // details page.
                if (kidInfo == null) {
                    LoginTipDialog tipDialog = new LoginTipDialog(getContext());
                    tipDialog.setOnClickListener(this::gotoAddKid);
                    tipDialog.showAddKid();
                    return;
                }
                trackPageAnalyze("孩子信息");
                startActivity(new Intent(getContext(), KidDetailsActivity.class)
                        .putExtra("from", "首页")
                        .putExtra("kidId", getKidInfo().kidId));
                break;
        }
    }

    /**
     * Opens the add-kid page from the chooser's add button, with from set to the home-page label.
     */
    private void addKid2() {
        trackPageAnalyze("添加孩子");
        startActivity(new Intent(getContext(), KidAddActivity.class)
                .putExtra("from", "首页"));
    }


    /**
     * Handles a tap on a control grid entry. When logged in, it first runs the checks: install
     * tip, control app installed, plugin version and parent role. It then copies the kid's ids
     * into MyApplication. When logged out, it skips every check and extra and opens the target
     * page bare. The action key picks the target activity.
     */
    private void onControlClick(int pos, HomeControlEntity entity) {

        if (MyApplication.getMyApplication().islogin()) {
            if (homeActivity.showInstallTip()) {
                return;
            }
            // isInstalledControlApp 0 shows this fragment's install-tip dialog and stops
            // navigation.
            if (kidInfo.deviceInfo.isInstalledControlApp == 0) {
                showInstallTip();
                return;
            }
            if (getKidInfo().deviceInfo.apkVersion < 276) {
                showToast("孩子管控插件版本过低，请升级孩子管控插件后进行管控");
                return;
            }
            if (kidInfo.parentRole == 2) {
                showTip("守护员角色没有该权限喔~");
                return;
            }
            // A non-VIP device under a channel-merchant account opens lock screen straight away
            // with only kidId and deviceId, skipping the MyApplication writes below.
            if ("lockScreen".equals(entity.action) && this.kidInfo.deviceInfo.isVip == 0
                    && MyApplication.getMyApplication().getUserInfo().getIsChannelMerchants() == 1) {
                startActivity(new Intent(getContext(), ScreenControlActivity.class)
                        .putExtra("kidId", kidInfo.kidId)
                        .putExtra("deviceId", kidInfo.deviceInfo.deviceId));
                return;
            }

            MyApplication.getMyApplication().setKidId(getKidInfo().kidId);
            MyApplication.getMyApplication().setDeviceId(getKidInfo().deviceInfo.deviceId);
            MyApplication.getMyApplication().setControlledType(getKidInfo().controlledType);
            MyApplication.getMyApplication().setModel(getKidInfo().deviceInfo.model);
            MyApplication.getMyApplication().setKidInfoEntity(getKidInfo());
        }


        Intent intent = new Intent();

        switch (entity.action) {
            case "lockScreen":
                trackPageAnalyze("一键锁屏");
                intent.setClass(getContext(), ScreenControlActivity.class);
                break;
            case "tempContrl":
                trackPageAnalyze("临时管控");
                intent.setClass(getContext(), TemporaryControlActivity.class);
                break;
            case "careContrl":
                trackPageAnalyze("精细管控");
                intent.setClass(getContext(), CarefulControlNewActivity.class);
                break;
            case "flexibleContrl":
                trackPageAnalyze("弹性管控");
                intent.setClass(getContext(), FlexibleControlNewActivity.class);
                break;
            case "permissionContrl":
                trackPageAnalyze("权限设置");
                intent.setClass(getContext(), PermissionsManagerActivity.class);
                break;
            case "appContrl":
                trackPageAnalyze("应用管理");
                intent.setClass(getContext(), AppManagerActivity.class);
                break;
            case "miniAppContrl":
                trackPageAnalyze("小程序管理");
                intent.setClass(getContext(), MiniProgramManagerActivity.class);
                break;
            case "blackAppContrl":
                // App blacklist and call whitelist need isEnterprise 1 on the kid's device;
                // otherwise a banner-tip dialog explains and nothing opens.
                if (MyApplication.getMyApplication().islogin()) {
                    if (kidInfo.deviceInfo.isEnterprise != 1) {
                        showBannerTip("您孩子手机机型暂不支持设置应用黑名单");
                        return;
                    }
                }
                trackPageAnalyze("权限设置");
                intent.setClass(getContext(), BlackAppManagerActivity.class);
                break;
            case "callWhiteContrl":
                if (MyApplication.getMyApplication().islogin()) {
                    if (kidInfo.deviceInfo.isEnterprise != 1) {
                        showBannerTip("您孩子手机机型暂不支持设置通话白名单");
                        return;
                    }
                }
                trackPageAnalyze("权限设置");
                intent.setClass(getContext(), CallWhiteManagerActivity.class);
                break;
            case "networkContrl":
                // Website blacklist needs plugin apkVersion 3000 or more, an enterprise device and
                // a model starting with HONOR, HUAWEI or OPPO. For example, an enterprise OPPO
                // device on version 2999 is refused.
                if (MyApplication.getMyApplication().islogin()) {
                    if (kidInfo.deviceInfo.apkVersion < 3000
                            || kidInfo.deviceInfo.isEnterprise != 1
                            || (!kidInfo.deviceInfo.model.startsWith("HONOR")
                            && !kidInfo.deviceInfo.model.startsWith("HUAWEI")
                            && !kidInfo.deviceInfo.model.startsWith("OPPO")
                    )) {
                        showBannerTip("您孩子手机机型暂不支持设置网站黑名单，如需要可以购买示例品牌荣耀或者OPPO定制手机。");
                        return;
                    }
                }
                trackPageAnalyze("权限设置");
                intent.setClass(getContext(), NetworkManagerActivity.class);
                break;
        }
        // The extras come from kidInfo, which this method reads only on the logged-in path.
        if (MyApplication.getMyApplication().islogin()) {
            intent.putExtra("kidId", kidInfo.kidId);
            intent.putExtra("deviceId", kidInfo.deviceInfo.deviceId);
        }
        startActivity(intent);
    }

    /**
     * Time in ms of the last pushDevice call made by onRefresh; 0 means none yet.
     */
    public long lastRefreshTime = 0;

    /**
     * Pull-to-refresh always reloads the kid list through the host, but asks the device to push
     * updated usage time at most once per 30 seconds. For example, refreshes at 0s, 10s and 35s
     * push at 0s and 35s. The header closes after 500 ms whatever the loads do.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((HomeActivity) getActivity()).getKidList();
        if (0 == lastRefreshTime || System.currentTimeMillis() - lastRefreshTime > 30 * 1000) {
            NetServer.getInstance().pushDevice("updateUsedTime");
            lastRefreshTime = System.currentTimeMillis();
        }
        mRefreshLayout.finishRefresh(500);
    }


    /**
     * Fetches the carousel ads for a topic id and shows them through postBanner. Errors are
     * dropped, so the banner keeps its previous state.
     */
    public final void loadBanner(String topicId) {
        try {
            NetServer.getInstance()
                    .banner(topicId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postBanner, throwable -> {
                        try {
                            boolean isParseError = throwable instanceof ParseException;
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postBanner(List<AdEntity> banners) throws Throwable {
        // Views are touched only on the UI thread, so the result is re-posted there.
        this.getActivity().runOnUiThread(() -> showBanner(banners));
    }

    /**
     * An empty list hides the carousel. Otherwise the first ad's width and height set the aspect
     * ratio for every page.
     */
    private void showBanner(List<AdEntity> banners) {

        try {
            if (banners.size() == 0) {
                banner.setVisibility(View.GONE);

            } else {
                banner.setVisibility(View.VISIBLE);
                int w = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20);
                AdEntity adEntity = banners.get(0);
                // Height keeps the first ad's aspect ratio at width w, which is the screen width
                // minus 20dp. For example, w = 1020px with a 690x300 ad gives 1020 * 300 / 690 =
                // 443px after integer division. An ad width of 0 throws ArithmeticException, which
                // the outer catch logs.
                int h = (w * adEntity.height / adEntity.width);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
                layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.topMargin = DensityUtils.dp2px(getActivity(), 10);
                banner.setLayoutParams(layoutParams);

                List<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    imageUrls.add(banners.get(i).pictureUrl);
                }

                // Each page loads its pictureUrl through Glide with 30px rounded corners, and the
                // carousel advances every 3000 ms.
                banner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);

                    }
                }).setIndicator(new CircleIndicator(getContext()), false)
                        .setLoopTime(3000)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                try {
                                    // A click on an ad without a redirect does nothing; any other
                                    // ad goes through AdRouter. position indexes banners, which
                                    // matches imageUrls because both follow the same order.
                                    if (TextUtils.isEmpty(banners.get(position).redirect)) {
                                        return;
                                    }
                                    AdRouter.openRedirect(getContext(), banners.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Redraws the child card from kidInfo, starting with name and avatar. A bound device gets the
     * VIP label, model and battery, hardening level, install tip and a filtered control grid. With
     * no device, it shows the full grid and the binding QR code. It ends by setting the family
     * card and fetching the enterprise tip banner.
     */
    public final void updateKidView() {

        tvBindName.setText(kidInfo.name);

        // sex 0 shows the girl avatar; any other value shows the boy avatar.
        if (kidInfo.sex == 0) {
            rivHeader.setImageResource(R.mipmap.icon_girl);
        } else {
            rivHeader.setImageResource(R.mipmap.icon_boy);
        }

        StringBuilder model = new StringBuilder();
        if (kidInfo.deviceInfo != null) {
            ivQrcode.setVisibility(View.GONE);
            if (isVip()) {
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setText(kidInfo.vipEndTime.split(" ")[0] + "到期");
                // More than 30 years until vipEndTime is shown as long-term membership instead of
                // the date. The L suffix makes the divisor a long (31,536,000,000 ms), which an
                // int cannot hold. For example, 40 years left divides to 40, which is above 30.
                if ((DateUtils.parseDate(kidInfo.vipEndTime) - System.currentTimeMillis()) / (365 * 24 * 3600 * 1000L) > 30) {
                    tvVip.setText("长期会员");
                }
            } else if (kidInfo.deviceInfo.vipOrderInfo == null) {
                tvVip.setVisibility(View.GONE);
            }

            // With no control app yet, this fetches the install-tip banners, which also open the
            // install dialog the first time.
            if (kidInfo.deviceInfo.isInstalledControlApp == 0) {
                loadInstallBanner();
            }

            // Builds the subtitle "model | 电量battery% | "; for example, model M with battery 85
            // reads "M | 电量85% | ".
            model.append(kidInfo.deviceInfo.model);
            model.append(" | ");
            model.append("电量");
            model.append(kidInfo.deviceInfo.battery);
            model.append("% | ");
            ivLock.setVisibility(View.VISIBLE);
            ivTipUp.setVisibility(View.GONE);
            // Hardening applies when the control app is installed or permissionStatus is 1.
            // HUAWEI, HONOR, XIAOMI, REDMI, SAMSUNG and enterprise devices then read as hardened;
            // other devices do only when permissionStatus is 2. permissionStatus 1 then overrides
            // this with not hardened, and shows the install entry and the up-tip arrow that
            // llControlLv checks.
            if (kidInfo.deviceInfo.isInstalledControlApp == 1 || kidInfo.deviceInfo.permissionStatus == 1) {
                llInstall.setVisibility(View.GONE);

                if (kidInfo.deviceInfo.model.contains("HUAWEI")
                        || kidInfo.deviceInfo.model.contains("HONOR")
                        || kidInfo.deviceInfo.model.contains("XIAOMI")
                        || kidInfo.deviceInfo.model.contains("REDMI")
                        || kidInfo.deviceInfo.model.contains("SAMSUNG")
                        || kidInfo.deviceInfo.isEnterprise == 1) {
                    llTip.setVisibility(View.GONE);
                    tvControlLv.setText("管控已加固");
                    ivLock.setImageResource(R.mipmap.icon_is_lock);
                } else {
                    llTip.setVisibility(View.GONE);
                    if (kidInfo.deviceInfo.permissionStatus == 2) {
                        tvControlLv.setText("管控已加固");
                        ivLock.setImageResource(R.mipmap.icon_is_lock);
                    }
                }

                if (kidInfo.deviceInfo.permissionStatus == 1) {
                    tvControlLv.setText("管控未加固");
                    ivLock.setImageResource(R.mipmap.icon_is_lock);
                    llInstall.setVisibility(View.VISIBLE);
                    ivTipUp.setVisibility(View.VISIBLE);
                }

            } else {
                llInstall.setVisibility(View.VISIBLE);
            }

            // IOS models keep the existing tip text and only swap the image.
            if (kidInfo.deviceInfo.model.contains("IOS")) {
                Glide.with(this).load(R.mipmap.img_set_permission_tip).into(ivInstallTip);
            } else if (kidInfo.deviceInfo.model.contains("HUAWEI")
                    || kidInfo.deviceInfo.model.contains("HONOR")
                    || kidInfo.deviceInfo.model.contains("XIAOMI")
                    || kidInfo.deviceInfo.model.contains("REDMI")
                    || kidInfo.deviceInfo.model.contains("SAMSUNG") || kidInfo.deviceInfo.isEnterprise == 1) {
                tvInstallTip.setText("就差一步 就可以管理孩子手机啦");
                Glide.with(this).load(R.mipmap.img_set_permission_tip_2).into(ivInstallTip);
            } else {
                tvInstallTip.setText("当前管控可靠性低，请升级强管控");
                Glide.with(this).load(R.mipmap.img_set_permission_tip).into(ivInstallTip);
            }
            llInstallLv.setVisibility(View.VISIBLE);


            // Rebuilds the grid for this device. Logged out, all ten entries stay. Logged in,
            // networkContrl needs apkVersion 3000+, isEnterprise 1 and a model starting with
            // HONOR, HUAWEI, OPPO or VIVO. blackAppContrl and callWhiteContrl need isEnterprise 1,
            // and the other seven always stay. For example, a non-enterprise device keeps seven
            // entries.
            controlEntities.clear();
            for (int i = 0; i < controlActions.length; i++) {
                HomeControlEntity controlEntity = new HomeControlEntity(controlNames[i], controlActions[i], controlIcons[i]);
                // 已登录时，按孩子设备的机型与企业版状态过滤不支持的管控项
                if (!MyApplication.getMyApplication().islogin()

                        || (((!"networkContrl".equals(controlActions[i]))
                        || (
                        kidInfo.deviceInfo.apkVersion >= 3000
                                && kidInfo.deviceInfo.isEnterprise == 1
                                && (kidInfo.deviceInfo.model.startsWith("HONOR")
                                || kidInfo.deviceInfo.model.startsWith("HUAWEI")
                                || kidInfo.deviceInfo.model.startsWith("OPPO")
                                || kidInfo.deviceInfo.model.startsWith("VIVO")
                        )))
                        && (
                        !("blackAppContrl".equals(controlActions[i])
                                || "callWhiteContrl".equals(controlActions[i])
                        ) || kidInfo.deviceInfo.isEnterprise == 1)
                )) {
                    controlEntities.add(controlEntity);
                }
            }

            controlAdapter.notifyDataSetChanged();
        } else {//未绑定
            // With no device bound, this shows every entry and hides the hardening row and install
            // entry. It also shows the kid's QR code for the child phone to scan.
            controlEntities.clear();
            for (int i = 0; i < controlActions.length; i++) {
                HomeControlEntity controlEntity = new HomeControlEntity(controlNames[i], controlActions[i], controlIcons[i]);
                controlEntities.add(controlEntity);
            }

            controlAdapter.notifyDataSetChanged();

            llInstallLv.setVisibility(View.INVISIBLE);
            llInstall.setVisibility(View.GONE);
            tvOnloineStatus.setText("请用孩子手机扫下方二维码绑定");
            ivStatus.setImageResource(R.mipmap.icon_home_uninstall_control);

            ivQrcode.setVisibility(View.VISIBLE);
            Glide.with(this).load(kidInfo.qrCode).into(ivQrcode);
        }

        // Left empty when there is no device.
        tvModel.setText(model.toString());

        // A non-zero familyFlockId means a family exists, so the create-family card is hidden.
        // Otherwise the card is hidden only after the user closed it, as recorded in the
        // CreateFamily preference. A null user info counts as no family.
        if (MyApplication.getMyApplication().getUserInfo() == null ? false
                : MyApplication.getMyApplication().getUserInfo().getFamilyFlockId() != 0) {
            llCreateFamily.setVisibility(View.GONE);
        } else {
            if (SpUtils.getBoolean("CreateFamily", false)) {
                llCreateFamily.setVisibility(View.GONE);
            } else {
                llCreateFamily.setVisibility(View.VISIBLE);
            }
        }

        // Refreshes topBannerAds, which showBannerTip passes to its dialog.
        loadEnterpriseBanner();
    }

    private KidInfoEntity getKidInfo() {
        return kidInfo;
    }

    /**
     * List handed to dataAdapter in initViews; showTorraVel refills it in place.
     */
    public List<TorraVelEntity.DataBean> eventList = new ArrayList<>();

    /**
     * Kids other than the selected one, offered by ChooseKidDialog; selectKidAt indexes into this
     * list.
     */
    public List<KidInfoEntity> kidList = new ArrayList<>();

    private void postTorraVel(TorraVelEntity torraVel) throws Throwable {
        this.getActivity().runOnUiThread(() -> showTorraVel(torraVel));
    }

    private void onTorraVelError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the kid's event feed and shows it through postTorraVel. Only ParseException errors
     * reach the user, as a toast with the server message.
     */
    public void loadTorraVel(long kidId) {
        try {
            NetServer.getInstance().getTorraVel(kidId, 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postTorraVel, this::onTorraVelError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * An empty feed shows the no-event text and leaves eventList and the adapter untouched.
     * Otherwise the list is replaced and the adapter notified.
     */
    private void showTorraVel(TorraVelEntity torraVel) {
        this.torraVel = torraVel;
        if (torraVel.eventList.size() == 0) {
            llHasEvent.setVisibility(View.GONE);
            tvNoEvent.setVisibility(View.VISIBLE);
        } else {
            eventList.clear();
            eventList.addAll(this.torraVel.eventList);
            llHasEvent.setVisibility(View.VISIBLE);
            tvNoEvent.setVisibility(View.GONE);
            if (dataAdapter != null) {
                dataAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * status 1 means online: it shows the green dot and sets MyApplication's online flag. Any
     * other value means offline.
     */
    private void updateOnlineStatus(Integer status) {
        MyApplication.getMyApplication().setOnlineStatus(status == 1);
        if (status == 1) {
            ivStatus.setImageResource(R.drawable.shape_status_green);
            tvOnloineStatus.setText("在线");
        } else {
            ivStatus.setImageResource(R.drawable.shape_status_gray);
            tvOnloineStatus.setText("离线");
        }
    }

    /**
     * updateKidList calls this only when the control app is installed on the kid's device.
     */
    public final void loadDeviceStatus(long kidId) {
        try {
            NetServer.getInstance().deviceStatus(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postDeviceStatus, this::onDeviceStatusError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postDeviceStatus(Integer status) throws Throwable {
        try {
            // requireActivity throws IllegalStateException once the fragment is detached; the
            // catch logs it and the status is not shown.
            this.requireActivity().runOnUiThread(() -> updateOnlineStatus(status));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onDeviceStatusError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showHomeData0(HomeDataEntity data) {
        updateHomeData(data);
    }

    /**
     * Fetches home data, which passes through postHomeData, showHomeData and showHomeData0, each
     * re-posting to the UI thread, before updateHomeData runs. Errors are ignored, so the card
     * keeps its previous content.
     */
    public void loadHomeMessage(long kidId) {
        try {
            NetServer.getInstance().getHomeMessage(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postHomeData, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showHomeData(HomeDataEntity data) {
        try {
            this.requireActivity().runOnUiThread(() -> showHomeData0(data));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postHomeData(HomeDataEntity data) throws Throwable {
        this.getActivity().runOnUiThread(() -> showHomeData(data));
    }


    /**
     * doFinally runs after success or error, so the loading indicator shown by the tvPosition tap
     * is hidden either way.
     */
    public void loadPosition(long kidId) {
        try {
            NetServer.getInstance().getPosition(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::onPositionFinished)
                    .to(RxLife.to(this))
                    .subscribe(this::showPositionOnUi, this::onPositionError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onPositionFinished() throws Throwable {
        hideLoading();
    }

    private void showPositionOnUi(PositionEntity position) throws Throwable {
        this.getActivity().runOnUiThread(() -> showPosition(position));
    }

    private void onPositionError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * A missing position or empty address shows a tap-to-refresh placeholder. It colours
     * characters 10..16, 点击刷新试试, the last six of 16, and onViewClick looks for this text.
     * Otherwise it shows the address and its createTime formatted as MM月dd日 HH:mm:ss.
     */
    private void showPosition(PositionEntity position) {
        if (position == null || TextUtils.isEmpty(position.address)) {
            tvPosition.setText(SpanUtils.colorize("还未获取到孩子数据，点击刷新试试", getResources().getColor(R.color.app_color_strong), 10, 16));

            tvPositionUpdateTime.setText("(最后更新：无)");
        } else {
            tvPosition.setText(position.address);
            long timeMillis = DateUtils.toMillis(position.createTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
            tvPositionUpdateTime.setText("(最后更新：" + sdf.format(new Date(timeMillis)) + ")");
        }

    }

    /**
     * Records a home-page event with the whole seconds since the host's pageViewTime; for example,
     * 95,400 ms elapsed is sent as 95.
     */
    private void trackPageAnalyze(String pageName) {
        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, pageName);
    }


    /**
     * Ads from the HomeEnterpriseTip topic, shown by showBannerTip.
     */
    public List<AdEntity> topBannerAds = new ArrayList<>();


    /**
     * The list is replaced wholesale on each load.
     */
    private void updateTopBanner(List<AdEntity> banners) {
        try {
            topBannerAds.clear();
            topBannerAds.addAll(banners);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void loadEnterpriseBanner() {
        try {
            NetServer.getInstance().banner("HomeEnterpriseTip")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postEnterpriseTip, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void postEnterpriseTip(List<AdEntity> banners) throws Throwable {
        this.getActivity().runOnUiThread(() -> updateTopBanner(banners));
    }

    public final void loadSysMsg() {
        try {
            NetServer.getInstance().sysMsg()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postSysMsg, this::onSysMsgError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postSysMsg(List<String> sysMsg) throws Throwable {
        this.getActivity().runOnUiThread(() -> showSysMsg(sysMsg));
    }

    private void onSysMsgError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Only the first message is shown. Selecting the TextView lets marquee ellipsizing run, since
     * Android scrolls a marquee only in a selected or focused view.
     */
    private void showSysMsg(List<String> sysMsg) {
        if (sysMsg.size() == 0) {
            llSysMsg.setVisibility(View.GONE);
        } else {
            llSysMsg.setVisibility(View.VISIBLE);
            tvSysMsg.setText(sysMsg.get(0));
            tvSysMsg.setSelected(true);
        }
    }

    /**
     * Ads from the InstallControllTipBannerNewSize topic, given to installTipDialog.
     */
    public List<AdEntity> installTipBannerAds = new ArrayList<>();

    /**
     * installTipShown limits the automatic popup to once per fragment instance; later loads only
     * refresh the ads.
     */
    private void updateInstallBanners(List<AdEntity> banners) {
        try {
            installTipBannerAds.clear();
            installTipBannerAds.addAll(banners);
            if (!installTipShown) {
                installTipShown = true;
                showInstallTip();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void loadInstallBanner() {
        try {
            NetServer.getInstance().banner("InstallControllTipBannerNewSize")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(banners -> {
                        postInstallBanner(banners);
                    }, throwable -> {
                        try {
                            boolean isParseError = throwable instanceof ParseException;
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postInstallBanner(List<AdEntity> banners) throws Throwable {
        this.getActivity().runOnUiThread(() -> updateInstallBanners(banners));
    }

    /**
     * Set by updateInstallBanners after the first automatic install-tip popup.
     */
    public boolean installTipShown = false;

    /**
     * Created lazily and reused, so later calls update the same dialog. updateKidList closes it
     * once the kid has a device.
     */
    public InstallTipDialog installTipDialog = null;

    /**
     * The dialog mode is 100 for non-enterprise devices whose model starts with OPPO or VIVO.
     * Otherwise it is 1 for IOS models and 0 for the rest. The dialog's button opens the download
     * page and closes the dialog.
     */
    public final void showInstallTip() {
        try {
            boolean needInstallTip = false;
            if (kidInfo.deviceInfo.isEnterprise != 1 && (kidInfo.deviceInfo.model.startsWith("OPPO") || kidInfo.deviceInfo.model.startsWith("VIVO"))) {
                needInstallTip = true;
            }
            if (installTipDialog == null) {
                installTipDialog = new InstallTipDialog(getContext());
            }
            installTipDialog.setBannerList(installTipBannerAds);

            if (kidInfo.deviceInfo.model.contains("IOS")) {
                installTipDialog.showM(needInstallTip ? 100 : 1);
            } else {
                installTipDialog.showM(needInstallTip ? 100 : 0);
            }
            installTipDialog.setOnClickListener(this::downloadApp);
            if (!installTipDialog.isShowing()) {
                installTipDialog.showM(needInstallTip ? 100 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadApp() {
        AdRouter.openDownloadPage(getContext(), "download", kidInfo);
        installTipDialog.dismiss();
    }


    @BindView(R.id.llNotifyPwd)
    public LinearLayout llNotifyPwd;

    @BindView(R.id.tvNotifyPwd)
    public TextView tvNotifyPwd;



    /**
     * pos comes from ChooseKidDialog showing kidList, so it maps to the same kid.
     */
    private void selectKidAt(int pos) {
        selectKid2(kidList.get(pos).kidId);
    }

    /**
     * Tells the server which kid is selected. On success the host reloads the kid list, and only
     * parse errors are shown.
     */
    public final void selectKid2(long kidId) {
        try {
            NetServer.getInstance().selectKid(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postSelectKid, this::onSelectKidError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void refreshKidList() {
        ((HomeActivity) getActivity()).getKidList();
    }

    private void postSelectKid(String s) throws Throwable {
        getActivity().runOnUiThread(() -> refreshKidList());
    }

    private void onSelectKidError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fills the screen for the no-kid case from the bundled temp/demo_home_data.json, with a
     * sample name, a sample address and the current time as the update time. kidInfo is null here,
     * so updateHomeData shows the placeholder standard-time label.
     */
    public void showDemoData() {
        try {
            llInstall.setVisibility(View.GONE);
            llCreateFamily.setVisibility(View.GONE);
            tvBindName.setText("演示账号");
            loadBanner("NoLoginBanner");
            llInstallLv.setVisibility(View.INVISIBLE);

            ivStatus.setImageResource(R.mipmap.icon_home_uninstall_control);
            tvOnloineStatus.setText("未安装绑定");


            String json = FileUtils2.readAsset("temp/demo_home_data.json");
            Gson gson = new Gson();
            updateHomeData(gson.fromJson(json, HomeDataEntity.class));

            tvPosition.setText("示例省示例市示例区示例路1号");
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
            tvPositionUpdateTime.setText("(最后更新：" + sdf.format(new Date(System.currentTimeMillis())) + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades llMoreUseData over 400 ms. Hiding sets GONE only when the fade ends, so the view stays
     * laid out while it fades. Showing sets alpha 0 and VISIBLE first, so it fades in. Each call
     * replaces the previous animation listener.
     */
    public final void animateMoreData(int targetVisibility) {
        if (targetVisibility == View.GONE) {
            llMoreUseData.setAlpha(1f);
            llMoreUseData.animate().alpha(0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    llMoreUseData.setVisibility(View.GONE);
                }
            });
        } else {
            llMoreUseData.setAlpha(0f);
            llMoreUseData.setVisibility(View.VISIBLE);
            llMoreUseData.animate().alpha(1f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    llMoreUseData.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Shows the given tip in a dialog together with the enterprise tip ads.
     */
    public final void showBannerTip(String tip) {
        new HomeBannerTipDialog(getContext()).showM(topBannerAds, tip);
    }


    /**
     * With null data this substitutes a default entity (policy type 0, the 无使用 app, zero times) so
     * the rest can render. Screen punishment on the kid overrides the policy panel. Otherwise the
     * policy type picks a renderer, and only type 10 sets the host's isStudyControlNow. The rest
     * fills the current app, today and yesterday, the seven-day average against the age standard,
     * a level from 1 to 8, the ranking and the most-used app.
     */
    @SuppressLint("SetTextI18n")
    public final void updateHomeData(HomeDataEntity data) {

        // Stored before the null substitution, so homeData stays null and ll7Use and llDoingNow
        // still see no data.
        homeData = data;
        if (data == null) {
            data = new HomeDataEntity();
            HomeDataEntity.PolicyEntityInfo policyEntityInfo = new HomeDataEntity.PolicyEntityInfo();
            policyEntityInfo.setPolicyType(0);
            data.setPolicyEntityInfo(policyEntityInfo);

            PersonalAppEntity personalAppEntity = new PersonalAppEntity();
            personalAppEntity.setAppName("无使用");
            data.setCurUsingApp(personalAppEntity);

            data.setCurrDayUseTime(0);
            data.setDays7UseTime(0);
            data.setYesterdayUseTime(0);
            data.setProtecteVisionCount(0);
            HomeDataEntity.OftenUseApps oftenUseApps = new HomeDataEntity.OftenUseApps();
            oftenUseApps.setAppName("");
            data.setOftenUseApps(oftenUseApps);
        }

        if (kidInfo != null && kidInfo.isScreenPunishment == 1) {
            updatePositionPunish();
        } else {
            homeActivity.isStudyControlNow = false;
            switch (data.getPolicyEntityInfo().getPolicyType()) {
                case 3://临时锁屏
                case 9://定时锁屏
                    updateTimedLockPolicy(data.getPolicyEntityInfo(), data.getPolicyEntityInfo().getPolicyType());
                    break;
                case 2://临时管控
                    updateTempPolicy(data.getPolicyEntityInfo());
                    break;
                case 4://精细管控
                    updateCarefulPolicy(data.getPolicyEntityInfo());
                    break;
                case 6://弹性管控
                    updateFlexiblePolicy(data.getPolicyEntityInfo());
                    break;
                case 5://自律计划
                case 8:
                    updateSelfPlanPolicy(data.getPolicyEntityInfo());
                    break;
                case 1://校园管理
                case 7:
                    updateSchoolPolicy(data.getPolicyEntityInfo());
                    break;
                case 10://学习管控
                    homeActivity.isStudyControlNow = true;
                    updateStudyPolicy(data.getPolicyEntityInfo());
                    break;
                default:
                    ivDoingNow.setVisibility(View.GONE);
                    tvDoingNow.setText("暂无执行");
                    llHasData.setVisibility(View.VISIBLE);
                    tvText2.setText("不管控");
                    tvText3.setVisibility(View.INVISIBLE);
                    tvText1.setVisibility(View.INVISIBLE);
                    break;
            }

        }

        tvUseAppNow.setText(data.getCurUsingApp().getAppName());
        // 无使用 is the default entity's app name; it gets the built-in icon instead of a Glide load.
        if (data.getCurUsingApp().getAppName().equals("无使用")) {
            ivUseAppNow.setImageResource(R.mipmap.icon_home_use_now);
        } else {

            Glide.with(getContext()).load(data.getCurUsingApp().getAppIcon()).error(R.mipmap.icon_commom_app).into(ivUseAppNow);
        }

        if (data.getCurrDayUseTime() == 0) {
            tvTUseTime.setText("暂无数据");
        } else {
            tvTUseTime.setText(DateUtils.formatDuration(data.getCurrDayUseTime()));
        }

        if (data.getYesterdayUseTime() == 0) {
            tvYUseTime.setText("昨天0分钟");
        } else {
            tvYUseTime.setText("昨天" + DateUtils.formatDuration(data.getYesterdayUseTime()));
        }

        // Daily average over seven days. The level thresholds below are written as seconds: 6 min,
        // 24 min, 1 h, 2 h, 4 h, 6 h and 8 h.
        long time7s = data.getDays7UseTime() / 7;
        tv7DaySueTime.setText(DateUtils.formatDuration(time7s));
        if (kidInfo != null) {
            // A positive difference from the standard time for the birthday shows 高于国标 with the up
            // icon. Zero or a negative difference shows the absolute gap with the down icon.
            long time_ = time7s - DateUtils.getStandardTime(kidInfo.birthday);
            if (time_ > 0) {
                tv7DaySueTimeTotle.setText("高于国标:" + DateUtils.formatDuration(time_));
                tv7DaySueTime.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.mipmap.icon_home_data_up), null, null, null);
            } else {
                tv7DaySueTime.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.mipmap.icon_home_data_down), null, null, null);
                tv7DaySueTimeTotle.setText("低于国标:" + DateUtils.formatDuration(Math.abs(time_)));
            }
        } else {
            tv7DaySueTimeTotle.setText("高于国标:-小时");
            tv7DaySueTime.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.shape_label_7day_use), null, null, null);
        }


        // For example, days7UseTime 50,400 gives time7s 7,200, which falls in the up-to-7,200
        // band, level 4.
        int lv = 1;
        if (time7s <= 6 * 60) {
            lv = 1;
        } else if (time7s <= 24 * 60) {
            lv = 2;
        } else if (time7s <= 60 * 60) {
            lv = 3;
        } else if (time7s <= 2 * 60 * 60) {
            lv = 4;
        } else if (time7s <= 4 * 60 * 60) {
            lv = 5;
        } else if (time7s <= 6 * 60 * 60) {
            lv = 6;
        } else if (time7s <= 8 * 60 * 60) {
            lv = 7;
        } else {
            lv = 8;
        }

        tv7DayLv.setText(String.format("当前%d级", lv));
        tv7DayEye.setText(String.format("%d次", data.getProtecteVisionCount()));
        // The ranking is 100 - 10*lv + (10 - lv) = 110 - 11*lv: level 1 gives 99%, level 4 gives
        // 66% and level 8 gives 22%. %% prints a literal percent sign.
        tvRanking.setText(String.format("您的管理能力超过全网%d%%的家长", 100 - lv * 10 + (10 - lv)));

        // Default used when the server omits the block, so the labels below always have an object
        // to read.
        if (data.getOftenUseApps() == null) {
            HomeDataEntity.OftenUseApps oftenUseApps = new HomeDataEntity.OftenUseApps();
            oftenUseApps.setAppName("");
            oftenUseApps.setUseCount(0);
            oftenUseApps.setUseTime(0L);
            oftenUseApps.setUseRatio(0.0);
            data.setOftenUseApps(oftenUseApps);
        }

        tvAppUseCount.setText(data.getOftenUseApps().getUseCount() + "次");
        tvAppUseTime.setText(data.getOftenUseApps().getUseTime() / 60 + "分钟");
        // useRatio is a fraction truncated to a whole percent; for example, 0.456 shows 45%.
        tvAppUseScale.setText((int) (data.getOftenUseApps().getUseRatio() * 100) + "%");
        if (!TextUtils.isEmpty(data.getOftenUseApps().getAppName())) {
            tvAppUseName.setText(data.getOftenUseApps().getAppName() + "近七天");
        } else {
            tvAppUseName.setText("无数据");
        }
    }

    /**
     * Policy types 1 and 7 show the controlled mode name and the begin-end time.
     */
    public final void updateSchoolPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_school);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("校园管理");
        tvText1.setVisibility(View.VISIBLE);
        tvText1.setText(policyEntityInfo.getControlledModeName());
        tvText2.setText(policyEntityInfo.getBeginTime() + "-" + policyEntityInfo.getEndTime());
        tvText3.setVisibility(View.INVISIBLE);
    }

    /**
     * Type 10 shows fixed text and ignores its argument.
     */
    public final void updateStudyPolicy(HomeDataEntity.PolicyEntityInfo data) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_study_control);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("学习管控");
        tvText1.setVisibility(View.VISIBLE);
        tvText1.setText("英语学习");
        tvText2.setText("00:00-24:00");
        tvText3.setVisibility(View.INVISIBLE);
    }

    /**
     * With no begin time the panel shows study mode. Otherwise it shows the play-time policy name,
     * defaulting to 娱乐模式, and the begin-end window.
     */
    public final void updateCarefulPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_careful);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("精细管控");
        if (policyEntityInfo.getBeginTime() == null) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("学习模式");
            tvText3.setVisibility(View.INVISIBLE);
        } else {
            tvText1.setVisibility(View.VISIBLE);
            tvText1.setText(TextUtils.isEmpty(policyEntityInfo.getFamilyPlaytimePolicyTypeName()) ? "娱乐模式" : policyEntityInfo.getFamilyPlaytimePolicyTypeName());
            tvText2.setText(policyEntityInfo.getBeginTime() + "-" + policyEntityInfo.getEndTime());
            tvText3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Three states. When the limit is at most the time used, the allowance is spent. Policy type 1
     * shows the study window. Otherwise a remaining-time or countdown view is chosen by
     * currIsOpenPlay.
     */
    public final void updateFlexiblePolicy(HomeDataEntity.PolicyEntityInfo data) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_flexible);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("弹性管控");

        if (data.getPlaytimeLimit() <= data.getUseTime()) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("学习模式");
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText("开放时长已用完");
        } else if (data.getFamilyPlaytimePolicyType() == 1) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("学习模式");
            tvText3.setVisibility(View.VISIBLE);
            // An end clock that is not after the begin clock crosses midnight; for example, 22:00
            // and 06:00 show 22:00-次日06:00.
            if (DateUtils.parseClock(data.getBeginTime(), "HH:mm") < DateUtils.parseClock(data.getEndTime(), "HH:mm")) {
                tvText3.setText(data.getBeginTime() + "-" + data.getEndTime());
            } else {
                tvText3.setText(data.getBeginTime() + "-次日" + data.getEndTime());
            }
        } else {
            tvText3.setVisibility(View.VISIBLE);
            if (data.getCurrIsOpenPlay() == 0) {
                tvText1.setVisibility(View.INVISIBLE);
                tvText1.setText("");
                tvText2.setText("学习模式");
                // For example, a limit of 3600 with 1200 used shows the total of 3600 and the
                // remaining 2400 through formatDuration.
                tvText3.setText("娱乐总时长：" + DateUtils.formatDuration(data.getPlaytimeLimit()) + "\n剩余：" + DateUtils.formatDuration(data.getPlaytimeLimit() - data.getUseTime()));
            } else {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText("娱乐模式剩余时长");
                tvText2.setText(DateUtils.formatCountdown(data.getPlaytimeLimit() - data.getUseTime()));
                tvText3.setText("共" + DateUtils.formatDuration(data.getPlaytimeLimit()));
            }
        }
    }

    /**
     * Type 8 is the penalty-exempt state. Type 5 shows the plan running, or the penalty state when
     * isRunPunishment is non-zero; both states end at 24:00.
     */
    public final void updateSelfPlanPolicy(HomeDataEntity.PolicyEntityInfo data) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_self);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("自律计划");
        tvText1.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.INVISIBLE);

        if (data.getPolicyType() == 8) {
            tvText3.setVisibility(View.VISIBLE);
            tvText2.setText("违规免惩罚中");
            tvText3.setText("免惩罚结束时间：24:00");

        } else {
            if (data.getIsRunPunishment() == 0) {
                tvText2.setText("正在执行自律计划");
            } else {
                tvText3.setVisibility(View.VISIBLE);
                tvText2.setText("自律计划违规惩罚中");
                tvText3.setText("惩罚结束时间：24:00");
            }
        }
    }

    /**
     * A total of 86,400 seconds or more reads as permanent control. Otherwise begin and end are
     * split at the space into date and time parts. Matching dates show the end time alone, and
     * different dates prefix 明天. For example, an end time part of 21:30:00 shows 21 : 30.
     */
    public final void updateTempPolicy(HomeDataEntity.PolicyEntityInfo data) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_temporary);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("临时管控");

        if (data.getTotalEndSeconds() >= 24 * 60 * 60) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("一直管控");
            tvText3.setVisibility(View.INVISIBLE);
        } else {
            tvText1.setVisibility(View.VISIBLE);
            tvText3.setVisibility(View.VISIBLE);
            tvText1.setText("结束时间");
            if (data.getBeginTime().split(" ")[0].equals(data.getEndTime().split(" ")[0])) {
                tvText2.setText(data.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
            } else {
                tvText2.setText("明天" + data.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
            }
            tvText3.setText("共" + DateUtils.formatDuration(data.getTotalEndSeconds()));
        }
    }

    /**
     * Type 3 reads as permanent above 86,400 seconds; otherwise it shows the end time, with 明天
     * when the dates differ, and the total. Type 9 shows the daily window with the last three
     * characters cut, so 07:30:00 becomes 07:30. It adds 明天 before the end when
     * fixedScreenaAcrossDay is 1.
     */
    public final void updateTimedLockPolicy(HomeDataEntity.PolicyEntityInfo data, int policyType) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_lock);
        llHasData.setVisibility(View.VISIBLE);
        if (policyType == 3) {
            tvDoingNow.setText("临时锁屏");
            if (data.getTotalEndSeconds() > 24 * 60 * 60) {
                tvText1.setVisibility(View.INVISIBLE);
                tvText2.setText("一直锁屏");
                tvText3.setVisibility(View.INVISIBLE);
            } else {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText("结束时间");
                if (data.getBeginTime().split(" ")[0].equals(data.getEndTime().split(" ")[0])) {
                    tvText2.setText(data.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
                } else {
                    tvText2.setText("明天" + data.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
                }
                tvText3.setVisibility(View.VISIBLE);
                tvText3.setText("共" + DateUtils.formatDuration(data.getTotalEndSeconds()));
            }
        } else {
            tvDoingNow.setText("定时锁屏");
            tvText1.setText("锁屏时间");
            tvText1.setVisibility(View.VISIBLE);
            tvText3.setVisibility(View.INVISIBLE);
            if (data.getFixedScreenaAcrossDay() == 1) {
                tvText2.setText(data.getBeginTime().split(" ")[1].substring(0, data.getBeginTime().split(" ")[1].length() - 3)
                        + "-明天"
                        + data.getEndTime().split(" ")[1].substring(0, data.getEndTime().split(" ")[1].length() - 3));
            } else {
                tvText2.setText(data.getBeginTime().split(" ")[1].substring(0, data.getBeginTime().split(" ")[1].length() - 3)
                        + "-" + data.getEndTime().split(" ")[1].substring(0, data.getEndTime().split(" ")[1].length() - 3));
            }
        }
    }

    /**
     * Replaces the policy panel while kidInfo.isScreenPunishment is 1. The third line is visible,
     * and it reads the unlock-request text only when isApplyUnlock is 1; otherwise it keeps its
     * earlier text.
     */
    public final void updatePositionPunish() {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_self);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("定位惩戒");
        tvText1.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.VISIBLE);
        tvText2.setText("关闭定位惩戒中");
        if (kidInfo.isApplyUnlock == 1) {
            tvText3.setText("孩子申请解锁");
        }
    }

    /**
     * Creates a first kid named 大宝 plus characters 7 to 10 of the account phone, the last four of
     * an 11-character number, with today's date. A phone shorter than 11 characters throws, and
     * the catch only logs it.
     */
    public final void addDefaultKid() {
        try {
            String phone = MyApplication.getMyApplication().getUserInfo().getPhone();
            String kidName = "大宝" + phone.substring(7, 11);
            NetServer.getInstance().addKid(kidName,
                            1, "妈妈", DateUtils.getTodayDate())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postAddKid, this::onAddKidError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Parse errors show the server message; any other failure shows a generic network message.
     */
    private void onAddKidError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            } else {
                showToast("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postAddKid(Integer parentRole) throws Throwable {
        this.getActivity().runOnUiThread(() -> trackAddKid(parentRole));
    }

    /**
     * parentRole 1 is reported as a first add and any other value as a repeat add. The kid list is
     * then reloaded so the new kid appears.
     */
    private void trackAddKid(Integer parentRole) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_Usertype", parentRole == 1 ? "首次添加" : "再次添加");
        map.put("Um_Key_Gender", "男");
        map.put("Um_Key_Year", DateUtils.getCurrentYear());
        map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
        MobclickAgent.onEventObject(getContext(), "Um_Event_AddChildren", map);

        ((HomeActivity) getActivity()).getKidList();
    }

    /**
     * Entry point from HomeActivity with the full kid list and the selected kid. For an empty
     * list, kidInfo becomes null and a default kid is created once per phone. The isAddKid<phone>
     * preference tracks that, and demo data is shown. Otherwise the selected kid goes to
     * MyApplication, the loads start and a banner topic is chosen from install state and brand.
     * updateKidView then redraws the card. System messages load in both cases.
     */
    public void updateKidList(List<KidInfoEntity> data, KidInfoEntity kidInfoEntity, int type) {
        kidList.clear();
        kidList.addAll(data);
        kidInfo = kidInfoEntity;
        MyApplication.getMyApplication().setKidInfoEntity(kidInfo);
        String phone = MyApplication.getMyApplication().getUserInfo() == null
                ? ""
                : MyApplication.getMyApplication().getUserInfo().getPhone();
        Logger.logDebug("BBBBBBBBBBBBB", "updateKidList" + SpUtils.getBoolean("isAddKid" + phone, false));

        if (kidList.size() == 0) {
            kidInfo = null;
            if (!SpUtils.getBoolean("isAddKid" + phone, false)) {
                addDefaultKid();
            }
            showDemoData();
        } else {
            llInstallLv.setVisibility(View.VISIBLE);

            // Marks this phone's account as having kids, so addDefaultKid is not tried again for
            // it.
            SpUtils.put(getContext(), "isAddKid" + phone, true);

            // After this, kidList holds only the other kids for the chooser; the removal matches
            // by KidInfoEntity equals.
            kidList.remove(kidInfo);

            MyApplication.getMyApplication().setKidId(kidInfo.kidId);
            MyApplication.getMyApplication().setControlledType(kidInfo.controlledType);
            MyApplication.getMyApplication().setKidInfoEntity(kidInfo);

            loadTorraVel(kidInfo.kidId);

            if (kidInfo.deviceInfo != null) {
                loadPosition(kidInfo.kidId);
                loadHomeMessage(kidInfo.kidId);
                MyApplication.getMyApplication().setDeviceId(kidInfo.deviceInfo.deviceId);
                MyApplication.getMyApplication().setModel(kidInfo.deviceInfo.model);

                loadSelfUnread();

                if (kidInfo.deviceInfo.isInstalledControlApp == 1) {//已安装管控
                    loadDeviceStatus(kidInfo.kidId);
                    if (kidInfo.deviceInfo.model.contains("HUAWEI")
                            || kidInfo.deviceInfo.model.contains("HONOR")
                            || kidInfo.deviceInfo.model.contains("XIAOMI")
                            || kidInfo.deviceInfo.model.contains("REDMI")
                            || kidInfo.deviceInfo.model.contains("SAMSUNG") || kidInfo.deviceInfo.isEnterprise == 1) {
                        loadBanner("HomeBannerNewSize");
                    } else {
                        loadBanner("NoEnterpriseBannerNewSize");
                    }

                } else {
                    MyApplication.getMyApplication().setOnlineStatus(false);
                    ivStatus.setImageResource(R.drawable.shape_status_gray);
                    tvOnloineStatus.setText("");
                    loadBanner("NoInstallControllBannerNewSize");
                }

                // Once the kid has a device, an open install-tip dialog is closed.
                if (installTipDialog != null && installTipDialog.isShowing()) {
                    installTipDialog.dismiss();
                }
            } else {
                // With no device, the card gets the default home data and the banner topic for
                // kids without an install.
                updateHomeData(null);
                loadBanner("NoInstallKidBannerNewSize");
            }

            updateKidView();
        }

        loadSysMsg();
    }

    /**
     * Fetches the kid's pending-promise state and passes it to updatePromise on the UI thread.
     */
    public final void loadSelfUnread() {
        try {
            NetServer.getInstance().getHomeSelfUnread(kidInfo.kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postPromise, this::onUnreadError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onUnreadError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * isToBeSigned 1 turns the adapter's to-be-signed flag on and any other value turns it off;
     * the grid is then redrawn.
     */
    private void updatePromise(PromiseEntity promise) {
        if (promise.isToBeSigned == 1) {
            controlAdapter.setToBeSigned(1);
        } else {
            controlAdapter.setToBeSigned(0);
        }
        controlAdapter.notifyDataSetChanged();
    }

    private void postPromise(PromiseEntity promise) throws Throwable {
        this.getActivity().runOnUiThread(() -> updatePromise(promise));
    }
}
