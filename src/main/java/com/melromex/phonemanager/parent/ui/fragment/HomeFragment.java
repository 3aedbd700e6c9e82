/*
 * Drives the home screen where a parent sees and manages a child's phone: device status and
 * control reliability, the control policy now running, today's usage and events, location,
 * banners, and a grid of control shortcuts. When there are no kids it shows a step-by-step add-kid
 * and bind flow instead. The hosting HomeActivity pushes the kid list in through setKidData, which
 * picks currentKid, rebuilds the kid strip and starts the NetServer requests; each result is
 * posted to the UI thread and drawn into the ButterKnife-bound views. Most click handlers first
 * pass checkLoginRequired, checkDeviceBound and sometimes checkVipExpired, then copy the kid's ids
 * into MyApplication and intent extras before opening a screen. Views must be bound in
 * onViewCreated before setKidData or showUnboundState runs.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.ml.scan.HmsScan;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateCodeEntity;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.HomeControlEntity;
import com.melromex.phonemanager.parent.entity.HomeDataEntity;
import com.melromex.phonemanager.parent.entity.TorraVelEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PositionEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.push.PushMsgResp;
import com.melromex.phonemanager.parent.ui.activity.AppManager.AppManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.BlackAppManager.BlackAppManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.CallWhiteManager.CallWhiteManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.CarefulControl.CarefulControlNewActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportAppUseDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.FlexibleControl.FlexibleControlNewActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.TorraVel.TorraVelActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidAddActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.KidPosition.KidPositionActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.MiniProgramManager.MiniProgramManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.NetworkBlackManager.NetworkManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.OutlineExplainActivity;
import com.melromex.phonemanager.parent.ui.activity.PermissionsManager.PermissionsManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PointExplainActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanActivateSuccessActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanJoinFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlActivity;
import com.melromex.phonemanager.parent.ui.activity.TemporaryControl.TemporaryControlActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportActivity;
import com.melromex.phonemanager.parent.ui.view.ChooseKidDialog;
import com.melromex.phonemanager.parent.ui.view.DiyIdentityDialog;
import com.melromex.phonemanager.parent.ui.view.HomeBannerTipDialog;
import com.melromex.phonemanager.parent.ui.view.InstallTipDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.SelectIdentityDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import event.EventMessage;
import com.melromex.phonemanager.parent.ui.adapter.BindKidAdapter;
import app.adapter.HomeControlAdapter;
import app.adapter.TorraVelAdapter;
import base.BaseFragment;
import app.util.EventTracker;
import app.util.AppInstallUtil;
import app.util.FileUtils2;
import app.util.AdRouter;
import app.util.Logger;
import app.util.DensityUtils;
import app.util.SpUtils;
import com.phonemanager.parent.core.util.SpanUtils;
import app.util.DateUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.exception.ParseException;

/**
 * The per-kid state shared by every renderer and click handler lives in currentKid, homeData,
 * kidList and bindKidList. Fields marked with BindView stay null until ButterKnife binds them in
 * onViewCreated.
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    /**
     * Filled by showBanner with the banner set that loadBanner fetched last. setKidData chooses
     * that set from the kid's install and device state, and showUnboundState chooses the
     * logged-out set.
     */
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.banner_not_install)
    public Banner bannerNotInstall;
    /**
     * Shown when at least one kid exists and in the logged-out visitor view. setKidData shows
     * exactly one of this and layoutUnBind, the container for the empty-list onboarding steps.
     */
    @BindView(R.id.layout_bind)
    public LinearLayout layoutBind;
    @BindView(R.id.layout_unBind)
    public LinearLayout layoutUnBind;
    @BindView(R.id.rv_control)
    public RecyclerView mRecyclerViewControl;
    @BindView(R.id.rv_data)
    public RecyclerView mRecyclerViewData;
    @BindView(R.id.rv_kid)
    public RecyclerView mRecyclerViewHomeBindKidList;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_has_event)
    public LinearLayout llHasEvent;
    @BindView(R.id.tv_no_event)
    public TextView tvNoEvent;
    @BindView(R.id.tv_text1)
    public TextView tvText1;
    @BindView(R.id.tv_text2)
    public TextView tvText2;
    @BindView(R.id.tv_text3)
    public TextView tvText3;
    /**
     * layoutHomeUnbindAddKid, layoutHomeUnbindDownload and layoutHomeUnbindBind are the add-kid,
     * download and bind steps of the empty-list flow. The tab and next handlers toggle their
     * visibility.
     */
    @BindView(R.id.layout_home_unbind_add_kid)
    public LinearLayout layoutHomeUnbindAddKid;
    @BindView(R.id.iv_add_kid_check1)
    public ImageView ivAddKidCheck1;
    @BindView(R.id.iv_add_kid_check2)
    public ImageView ivAddKidCheck2;
    @BindView(R.id.tv_next_add)
    public TextView tvNextAdd;
    @BindView(R.id.layout_home_unbind_download)
    public LinearLayout layoutHomeUnbindDownload;
    @BindView(R.id.tv_next_download)
    public TextView tvNextDownload;
    @BindView(R.id.layout_home_unbind_bind)
    public LinearLayout layoutHomeUnbindBind;
    @BindView(R.id.iv_bind)
    public ImageView ivBind;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_left1)
    public TextView tvLeft1;
    @BindView(R.id.ll_doing_now)
    public LinearLayout llDoingNow;
    @BindView(R.id.ll_daily)
    public LinearLayout llDaily;
    @BindView(R.id.ll_weekly)
    public LinearLayout llWeekly;
    @BindView(R.id.iv_close_weekly)
    public ImageView ivCloseWeekly;
    @BindView(R.id.ll_install)
    public LinearLayout llInstall;
    @BindView(R.id.ll_tip)
    public LinearLayout llTip;
    @BindView(R.id.ll_use_app_now)
    public LinearLayout llUseAppNow;
    @BindView(R.id.iv_use_app_now)
    public ImageView ivUseAppNow;
    @BindView(R.id.iv_position)
    public ImageView ivPosition;
    @BindView(R.id.ll_create_family)
    public LinearLayout llCreateFamily;
    @BindView(R.id.iv_close_create_family)
    public ImageView ivCloseCreateFamily;
    @BindView(R.id.rl_boy)
    public RelativeLayout reBoy;
    @BindView(R.id.rl_girl)
    public RelativeLayout reGirl;
    @BindView(R.id.tv_identity)
    public TextView tvIdentity;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.rl_bind_top)
    public RelativeLayout reBindTop;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_pwd)
    public TextView tvPwd;
    @BindView(R.id.iv_download)
    public ImageView ivDownload;
    @BindView(R.id.ll_position)
    public LinearLayout llPosition;
    @BindView(R.id.ll_unbind_install_bg)
    public LinearLayout llUnbindInstallBg;
    @BindView(R.id.ll_install_control)
    public LinearLayout llInstallControl;
    @BindView(R.id.ll_sys_msg)
    public LinearLayout llSysMsg;
    @BindView(R.id.tv_sum_use_time)
    public TextView tvSumUseTime;
    @BindView(R.id.tv_use_app_now)
    public TextView tvUseAppNow;
    @BindView(R.id.ll_top_view_name)
    public LinearLayout llTopViewName;
    @BindView(R.id.ll_top_view_status)
    public LinearLayout llTopViewStatus;
    @BindView(R.id.tv_point)
    public TextView tvPoint;
    @BindView(R.id.tv_text)
    public TextView tvTip;
    @BindView(R.id.tv_sys_msg)
    public TextView tvSysMsg;
    @BindView(R.id.tv_boy)
    public TextView tvBoy;
    @BindView(R.id.tv_girl)
    public TextView tvGirl;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    /**
     * Set to the online or offline text by updateOnlineStatus after the deviceStatus request, and
     * cleared when the kid has no bound device.
     */
    @BindView(R.id.tv_onloine_status)
    public TextView tvOnloineStatus;
    /**
     * Its text doubles as state. onStatusMsgClick and onInstallControlClick choose their action by
     * comparing it with the fixed labels written in setKidData, updateKidStatusViews and
     * showUnboundState, so renaming one of those labels means changing both handlers.
     */
    @BindView(R.id.tv_status_msg)
    public TextView tvStatusMsg;
    @BindView(R.id.tv_bind_name)
    public TextView tvBindName;
    @BindView(R.id.ll_guide2)
    public LinearLayout llGuide2;
    @BindView(R.id.iv_do_sth)
    public ImageView ivDoingNow;
    @BindView(R.id.tv_do_sth)
    public TextView tvDoingNow;
    /**
     * Reliability badge. updateKidStatusViews sets its text, background and visibility from the
     * device's install and permission state.
     */
    @BindView(R.id.tv_lv)
    public TextView tvLv;
    @BindView(R.id.tv_battery)
    public TextView tvBattery;
    @BindView(R.id.iv_status_arrow)
    public ImageView ivStatusArrow;
    @BindView(R.id.ll_guide3)
    public LinearLayout llGuide3;
    @BindView(R.id.iv_guide_gif)
    public ImageView ivGuideGif;
    @BindView(R.id.tv_guide)
    public TextView tvGuide;
    @BindView(R.id.iv_install_tip)
    public ImageView ivInstallTip;
    @BindView(R.id.tv_install_tip)
    public TextView tvInstallTip;


    @BindView(R.id.tv_kid_event)
    public TextView tvTorraVel;
    @BindView(R.id.tv_more_event)
    public TextView tvMoreEvent;
    @BindView(R.id.iv_notData)
    public ImageView ivNotData;
    @BindView(R.id.ll_hasData)
    public LinearLayout llHasData;
    @BindView(R.id.tv_vip1)
    public TextView tvVip1;
    @BindView(R.id.tv_vip2)
    public TextView tvVip2;

    @BindView(R.id.tv_refresh)
    public TextView tvRefresh;
    @BindView(R.id.re_head)
    public RoundImageView reHead;//头像

    /**
     * Kid name field of the add-kid form, read by onAddKidNextClick, addKid2 and editKid2 and
     * filled by showKidInfo.
     */
    @BindView(R.id.ed_kid_name)
    public EditText edKidName;

    @BindView(R.id.iv_change_kid_bind)
    public ImageView ivChangeKidBind;

    @BindView(R.id.scrollview)
    public NestedScrollView scrollView;

    @BindView(R.id.tv_position)
    public TextView tvPosition;

    @BindView(R.id.tv_position_update_time)
    public TextView tvPositionUpdateTime;

    @BindView(R.id.tv_unbind_tip)
    public TextView tvUnbindTip;

    public HomeControlAdapter controlAdapter;
    /**
     * Built once in initView by joining controlNames, controlActions and controlIcons index by
     * index, so tile order follows array order.
     */
    public List<HomeControlEntity> controlList = new ArrayList<>();
    /**
     * The three arrays are parallel: entry i of each describes the same tile, so they must keep
     * equal length and order. The loop in initView runs over controlNames.length, so a shorter
     * controlActions or controlIcons array would throw an index exception.
     */
    public String[] controlNames = new String[]{"一键锁屏", "临时管控", "精细管控", "弹性管控", "权限设置", "应用管理", "小程序管理", "应用黑名单", "通话白名单", "网站黑名单",};
    /**
     * Keys that onControlItemClick switches on to choose the target screen and the gates that
     * apply before it.
     */
    public String[] controlActions = new String[]{"lockScreen", "tempContrl", "careContrl", "flexibleContrl", "permissionContrl", "appContrl", "miniAppContrl", "blackAppContrl", "callWhiteContrl", "networkContrl",};
    public int[] controlIcons = new int[]{R.mipmap.icon_home_lock, R.mipmap.icon_home_temporary_control, R.mipmap.icon_home_careful_control, R.mipmap.icon_home_flexible_control, R.mipmap.icon_home_permission, R.mipmap.icon_home_app_manager, R.mipmap.icon_home_miniprogram_manager, R.mipmap.icon_app_black, R.mipmap.icon_call_white, R.mipmap.icon_network,};
    /**
     * Last response from getTorraVel, kept by updateKidEvents.
     */
    public TorraVelEntity torraVelEntity;
    public TorraVelAdapter dataAdapter;
    /**
     * Backing list of dataAdapter. updateKidEvents refills it in place so the adapter keeps the
     * same list reference.
     */
    public List<TorraVelEntity.DataBean> eventList = new ArrayList<>();
    /**
     * 1 for boy and 0 for girl, as set by selectBoy, selectGirl and showKidInfo. It is sent with
     * addKid and editKid, and onKidAdded reports 0 as the girl label.
     */
    public int gender = 1;

    /**
     * Every kid from the latest setKidData call, minus currentKid when the list is not empty.
     * ChooseKidDialog indexes into this reduced list.
     */
    public List<KidInfoEntity> kidList = new ArrayList<>();
    /**
     * Backing list of the horizontal kid strip. It holds the other kids padded with empty entries
     * to six, then currentKid inserted at index 3, so slot 3 is always the shown kid after
     * setKidData.
     */
    public List<KidInfoEntity> bindKidList = new ArrayList<>();
    public BindKidAdapter bindKidAdapter;
    /**
     * Null when the kid list is empty. The kid-specific handlers read it and its deviceInfo, in
     * most cases after checkDeviceBound has returned false.
     */
    public KidInfoEntity currentKid;

    /**
     * Passed on to MineActivateActivity and PushDialog by checkVipExpired, and stays -1 until
     * setKidData supplies a position.
     */
    public int kidPosition = -1;//当前展示第几个孩子

    /**
     * Used by the three attempts in onTaobaoClick. The web link used as a last resort is a
     * separate literal in that method's outer catch.
     */
    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001";//跳转的店铺链接

    // 消息103：直接打开当前孩子的临时管控页
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                // For message 103, runs the same bound check a click would, then sets the
                // controlFirstInstall preference to false and logs the seconds since the host page
                // was viewed. It then copies the kid id, device id, controlled type, model and
                // entity into both the intent and MyApplication and opens
                // TemporaryControlActivity. Exceptions inside are logged and do not reach the
                // looper.
                if (msg.what == 103) {
                    try {
                        if (checkDeviceBoundOf(HomeFragment.this)) return;
                        SpUtils.put(HomeFragment.this.getContext(), "controlFirstInstall", false);
                        EventTracker.onPageClick(HomeFragment.this.getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) HomeFragment.this.getActivity()).pageViewTime) / 1000), "临时管控");
                        Intent intent = new Intent();
                        intent.setClass(HomeFragment.this.getContext(), TemporaryControlActivity.class);
                        intent.putExtra("kidId", getCurrentKid(HomeFragment.this).kidId);
                        MyApplication.getMyApplication().setKidId(getCurrentKid(HomeFragment.this).kidId);
                        intent.putExtra("deviceId", getCurrentKid(HomeFragment.this).deviceInfo.deviceId);
                        MyApplication.getMyApplication().setDeviceId(getCurrentKid(HomeFragment.this).deviceInfo.deviceId);
                        MyApplication.getMyApplication().setControlledType(getCurrentKid(HomeFragment.this).controlledType);
                        MyApplication.getMyApplication().setModel(getCurrentKid(HomeFragment.this).deviceInfo.model);
                        MyApplication.getMyApplication().setKidInfoEntity(getCurrentKid(HomeFragment.this));
                        HomeFragment.this.startActivity(intent);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        rootView = view;
        return view;
    }

    public View rootView;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Binding must come before initView, which calls methods on the bound views right
            // away. An exception from either is logged rather than failing view creation.
            ButterKnife.bind(this, view);
            initView(view);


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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 100 only, walks permissions and grantResults in step and collects the
        // display name of each camera permission that was not granted.
        if (requestCode == 100) {
            try {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        switch (permissions[i]) {
                            case "android.permission.CAMERA":
                                builder.append("相机");
                                builder.append("、");
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sets up the refresh layout, control grid, event list and kid strip once per view. The
     * adapters hold controlList, eventList and bindKidList, which later code changes in place
     * before calling notifyDataSetChanged.
     */
    public final void initView(View view) {


        // The refresh layout is used for pull-to-refresh only: load-more is off, and a pull
        // reloads the kid list through the host activity.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {

            onRefreshKids(refreshLayout);
        });

        for (int i = 0; i < controlNames.length; i++) {
            HomeControlEntity homeControlEntity = new HomeControlEntity(controlNames[i], controlActions[i], controlIcons[i]);
            controlList.add(homeControlEntity);
        }
        controlAdapter = new HomeControlAdapter(controlList, (pos, data) -> {
                    onControlItemClick(pos, data);
                }
        );

        new PagerGridLayoutManager(1, 4, LinearLayoutManager.HORIZONTAL);
        // Five columns, so the ten tiles lay out as two rows of five.
        mRecyclerViewControl.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerViewControl.setAdapter(controlAdapter);

        dataAdapter = new TorraVelAdapter(getContext(), eventList);
        mRecyclerViewData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the event list moves with the surrounding NestedScrollView
        // instead of scrolling on its own.
        mRecyclerViewData.setNestedScrollingEnabled(false);
        mRecyclerViewData.setAdapter(dataAdapter);

        // Highlights the last six characters of the tip's own layout text. The offsets are counted
        // back from the text length, so a changed string resource shifts which characters are
        // highlighted.
        tvUnbindTip.setText(SpanUtils.emphasize(tvUnbindTip.getText().toString(), getResources().getColor(R.color.home_unbind_tip), tvUnbindTip.getText().toString().length() - 6, tvUnbindTip.getText().toString().length()));

        // Strip clicks report the entry and its slot index, and onBindKidClick gives slots 3 and 6
        // fixed meanings.
        bindKidAdapter = new BindKidAdapter(getContext(), bindKidList, (data, position1) -> {
            onBindKidClick(data, position1);
        });
        mRecyclerViewHomeBindKidList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewHomeBindKidList.setAdapter(bindKidAdapter);
        bindClickListeners();
    }

    /**
     * Wires each clickable view to its handler. It runs at the end of initView, after the adapters
     * exist.
     */
    public final void bindClickListeners() {
        reHead.setOnClickListener(v -> onHeadClick(v));
        ivChangeKidBind.setOnClickListener(v -> showChooseKidDialog(v));
        reBoy.setOnClickListener(v -> selectBoy(v));
        reGirl.setOnClickListener(v -> selectGirl(v));
        tvIdentity.setOnClickListener(v -> showIdentityDialog(v));
        tvBirthday.setOnClickListener(v -> showBirthdayPicker(v));
        tvNextAdd.setOnClickListener(v -> onAddKidNextClick(v));
        tvNextDownload.setOnClickListener(v -> onDownloadNextClick(v));
        tvLeft.setOnClickListener(v -> onAddKidTabClick(v));
        tvLeft1.setOnClickListener(v -> onDownloadTabClick(v));
        llPosition.setOnClickListener(v -> onPositionCardClick(v));
        tvPosition.setOnClickListener(v -> onPositionRefreshClick(v));
        tvMoreEvent.setOnClickListener(v -> onMoreEventClick(v));
        tvTorraVel.setOnClickListener(v -> onTorraVelClick(v));
        llDaily.setOnClickListener(v -> onDailyReportClick(v));
        llWeekly.setOnClickListener(v -> onWeeklyReportClick(v));
        ivCloseWeekly.setOnClickListener(v -> onCloseWeeklyClick(v));
        llCreateFamily.setOnClickListener(v -> onCreateFamilyClick(v));
        ivCloseCreateFamily.setOnClickListener(v -> onCloseCreateFamilyClick(v));
        llInstall.setOnClickListener(v -> onInstallClick(v));
        tvTip.setOnClickListener(v -> onBuyPhoneClick(v));
        tvPoint.setOnClickListener(v -> onPointClick(v));
        llInstallControl.setOnClickListener(v -> onInstallControlClick(v));
        tvStatusMsg.setOnClickListener(v -> onStatusMsgClick(v));
        llDoingNow.setOnClickListener(v -> onControlClick(v));
        llUseAppNow.setOnClickListener(v -> onUseAppClick(v));
        tvUnbindTip.setOnClickListener(v -> onTaobaoClick(v));
    }

    /**
     * Opens the shop link in tiers. With the shop app installed it targets that app's shop
     * activity explicitly; if that start throws, it retries as a plain VIEW intent on the same
     * link. Without the app it goes straight to the plain VIEW intent. An exception escaping any
     * of these, such as ActivityNotFoundException when nothing handles the link's scheme, lands in
     * the outer catch, which opens the shop's web page in a new task.
     */
    private void onTaobaoClick(View view) {
        try {

            if (AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao")) { // 判断本地是否有淘宝应用
                try {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(shopUrl));
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(shopUrl));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(shopUrl));
                startActivity(intent);
            }
        } catch (Exception e) {
            //跳转手机浏览器
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=100000002&shopId=100000001&inShopPageId=100000003&pathInfo=shop/index2"));
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
        }


    }

    /**
     * 未登录或孩子未绑定设备时返回true
     */
    public final boolean checkDeviceBound() {
        // Login is checked first, so a logged-out user only gets the login tip and currentKid is
        // not read.
        if (checkLoginRequired()) return true;
        // Logged in but with no device bound: opens the bind-code screen with the kid's QR code,
        // account and password, marked as a new bind, and reports true so the caller stops. After
        // a false return, deviceInfo is non-null.
        if (currentKid.deviceInfo == null) {
            Intent intent = new Intent(getContext(), KidBindCodeActivity.class);
            Logger.logObject("CCCCCCCCC", currentKid.kidId);
            intent.putExtra("qrCode", currentKid.qrCode);
            intent.putExtra("account", currentKid.account);
            intent.putExtra("password", currentKid.password);
            intent.putExtra("isNewBind", true);
            startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * 未登录时弹出登录提示并返回true
     */
    public final boolean checkLoginRequired() {
        if (!MyApplication.getMyApplication().islogin()) {
            // The login tip dialog is created once and reused, and its confirm action opens
            // LoginActivity.
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> {
                    openLogin();
                });

            }

            // Skipped while the dialog is already showing, so repeated taps do not stack it.
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }

            return true;
        }
        return false;
    }

    private void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }


    public LoginTipDialog loginTipDialog;


    /**
     * Routes by the status label's current text. The offline label opens the offline explanation,
     * and the not-installed or reliability labels open the download page for currentKid. The
     * not-bound label goes through checkDeviceBound, which opens the bind screen or the login tip.
     * Any other text does nothing.
     */
    private void onStatusMsgClick(View v) {
        if(tvStatusMsg.getText().toString().equals("手机离线")){
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "手机离线");
            Intent intent = new Intent(getContext(), OutlineExplainActivity.class);
            startActivity(intent);
        }else if(tvStatusMsg.getText().toString().equals("未安装管控") || tvStatusMsg.getText().toString().equals("管控可靠性")){
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "下载管控引导H5");
            AdRouter.openDownloadPage(getContext(), "download", currentKid);
        }else if(tvStatusMsg.getText().toString().equals("未安装绑定")){
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "下载管控引导H5");
            checkDeviceBound();
        }

    }

    /**
     * Uses the same routing as onStatusMsgClick, driven by the same label text, for the larger
     * install-control area.
     */
    private void onInstallControlClick(View v) {
        if(tvStatusMsg.getText().toString().equals("手机离线")){
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "手机离线");
            Intent intent = new Intent(getContext(), OutlineExplainActivity.class);
            startActivity(intent);
        }else if(tvStatusMsg.getText().toString().equals("未安装管控") || tvStatusMsg.getText().toString().equals("管控可靠性")){
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "下载管控引导H5");
            AdRouter.openDownloadPage(getContext(), "download", currentKid);
        }else if(tvStatusMsg.getText().toString().equals("未安装绑定")){
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "下载管控引导H5");
            checkDeviceBound();
        }
    }

    /**
     * Opens the download page in its shop mode for currentKid, without a login or bound check
     * first.
     */
    private void onBuyPhoneClick(View view) {
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "买手机引导H5");
        AdRouter.openDownloadPage(getContext(), "shop", currentKid);
    }

    /**
     * Opens the same download page as the not-installed status label, but without going through
     * the bound check.
     */
    private void onInstallClick(View view) {
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "下载管控引导H5");
        AdRouter.openDownloadPage(getContext(), "download", currentKid);
    }

    private void onCreateFamilyClick(View view) {
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "创建家庭");
        Intent intent = new Intent(getContext(), MineFamilyCreateActivity.class);
        startActivity(intent);
    }

    /**
     * The dismissal is remembered under the CreateFamily preference, which updateKidStatusViews
     * checks before showing the card again.
     */
    private void onCloseCreateFamilyClick(View view) {
        llCreateFamily.setVisibility(View.GONE);
        SpUtils.put(getContext(), "CreateFamily", true);

    }

    /**
     * Opens the weekly report for currentKid without a bound check, tagged as coming from the home
     * page.
     */
    private void onWeeklyReportClick(View view) {
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "周报");
        Intent intent = new Intent(getContext(), WeeklyReportActivity.class);
        intent.putExtra("kidId", currentKid.kidId);
        intent.putExtra("from", "首页");
        startActivity(intent);
    }

    /**
     * Hides the card before telling the server. A thrown failure is only logged, and the card
     * stays hidden for this view.
     */
    private void onCloseWeeklyClick(View view) {
        try {
            llWeekly.setVisibility(View.GONE);
            NetServer.getInstance().closeWeekReport();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * After the bound check returns false, deviceInfo is known to be non-null, so its device id
     * can be copied into MyApplication for the report screen.
     */
    private void onDailyReportClick(View view) {
        if (checkDeviceBound()) return;
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "今日使用数据");
        Intent intent = new Intent(getContext(), DailyReportActivity.class);
        intent.putExtra("kidId", currentKid.kidId);
        MyApplication.getMyApplication().setDeviceId(currentKid.deviceInfo.deviceId);
        startActivity(intent);
    }

    /**
     * The events title and the more link both open the same events screen for currentKid after the
     * same bound check.
     */
    private void onTorraVelClick(View v) {
        if (checkDeviceBound()) return;
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "今日动态");
        Intent intent = new Intent(getContext(), TorraVelActivity.class);
        intent.putExtra("kidId", currentKid.kidId);
        startActivity(intent);
    }

    private void onMoreEventClick(View v) {
        if (checkDeviceBound()) return;
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "今日动态");
        Intent intent = new Intent(getContext(), TorraVelActivity.class);
        intent.putExtra("kidId", currentKid.kidId);
        startActivity(intent);
    }

    /**
     * The position label holds either an address or the tap-to-refresh placeholder written by
     * showPosition. With the placeholder, a tap shows the loading indicator and refetches, and
     * loadPosition hides it again in doFinally. Otherwise the tap opens the track screen, gated by
     * the VIP check.
     */
    private void onPositionRefreshClick(View v) {
        if (checkDeviceBound()) return;
        if (tvPosition.getText().toString().contains("点击刷新")) {
            showLoading();
            loadPosition(currentKid.kidId);
        } else {
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "孩子位置");
            if (checkVipExpired("VIP会员已到期", "您的VIP会员已到期,无法查看孩子轨迹，邀请好友绑定就送VIP和收益分成吧")) return;
            Intent intent = new Intent(getContext(), KidPositionActivity.class);
            intent.putExtra("kidId", currentKid.kidId);
            intent.putExtra("sex", currentKid.sex);
            startActivity(intent);
        }

    }

    private void onPointClick(View v) {
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "孩子积分");
        Intent intent = new Intent(getContext(), PointExplainActivity.class);
        startActivity(intent);
    }

    /**
     * Ignored while the label shows the no-usage placeholder. Otherwise it opens today's usage
     * details for the app in homeData's current-app entry, so homeData must already be loaded.
     */
    private void onUseAppClick(View view) {
        if (tvUseAppNow.getText().toString().equals("无使用")) return;
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "应用详情");
        Intent intent = new Intent(getContext(), DailyReportAppUseDetailsActivity.class);
        intent.putExtra("kidId", currentKid.kidId);
        intent.putExtra("isInstall", currentKid.deviceInfo.isInstalledControlApp);
        intent.putExtra("date", DateUtils.getTodayDate());
        intent.putExtra("name", homeData.getCurUsingApp().getAppName());
        intent.putExtra("packageName", homeData.getCurUsingApp().getPackageName());
        startActivity(intent);
    }

    /**
     * Gate order matters: checkVipExpired reads deviceInfo, which is only guaranteed non-null once
     * checkDeviceBound has returned false.
     */
    private void onPositionCardClick(View v) {
        if (checkDeviceBound()) return;
        if (checkVipExpired("VIP会员已到期", "您的VIP会员已到期,无法查看孩子轨迹，邀请好友绑定就送VIP和收益分成吧")) return;
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "孩子位置");
        Intent intent = new Intent(getContext(), KidPositionActivity.class);
        intent.putExtra("kidId", currentKid.kidId);
        intent.putExtra("sex", currentKid.sex);
        startActivity(intent);
    }

    /**
     * Moves the onboarding from the download step to the bind step.
     */
    private void onDownloadNextClick(View v) {
        layoutHomeUnbindDownload.setVisibility(View.GONE);
        layoutHomeUnbindBind.setVisibility(View.VISIBLE);
    }

    /**
     * Name, birthday and identity must all be non-empty; the first empty field stops the step with
     * a toast. With a current kid the form edits that kid, otherwise it creates one, and either
     * success reloads the kid list through the host activity.
     */
    private void onAddKidNextClick(View v) {
        if (TextUtils.isEmpty(edKidName.getText().toString())) {
            showToast("请填写孩子姓名");
            return;
        }

        if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            showToast("请选择孩子出生日期");
            return;
        }

        if (TextUtils.isEmpty(tvIdentity.getText().toString())) {
            showToast("请选择您的身份");
            return;
        }

        layoutHomeUnbindAddKid.setVisibility(View.GONE);
        layoutHomeUnbindDownload.setVisibility(View.GONE);
        layoutHomeUnbindBind.setVisibility(View.VISIBLE);
        if (currentKid != null) {
            editKid2();
        } else {
            addKid2();
        }


    }

    /**
     * Returns from the download step to the add-kid step.
     */
    private void onDownloadTabClick(View v) {
        layoutHomeUnbindDownload.setVisibility(View.GONE);
        layoutHomeUnbindAddKid.setVisibility(View.VISIBLE);


    }


    private void onAddKidTabClick(View v) {
        //展示添加孩子
        layoutHomeUnbindAddKid.setVisibility(View.VISIBLE);
        layoutHomeUnbindBind.setVisibility(View.GONE);


    }

    /**
     * Mirrors the choice into gender and swaps the check marks and text colours; selectGirl does
     * the reverse.
     */
    private void selectBoy(View v) {
        gender = 1;
        ivAddKidCheck1.setVisibility(View.VISIBLE);
        ivAddKidCheck2.setVisibility(View.GONE);
        tvBoy.setTextColor(getResources().getColor(R.color.text_color_1));
        tvGirl.setTextColor(getResources().getColor(R.color.text_color_3));
    }

    private void selectGirl(View v) {
        gender = 0;
        ivAddKidCheck1.setVisibility(View.GONE);
        ivAddKidCheck2.setVisibility(View.VISIBLE);
        tvBoy.setTextColor(getResources().getColor(R.color.text_color_3));
        tvGirl.setTextColor(getResources().getColor(R.color.text_color_1));
    }


    /**
     * A preset identity fills tvIdentity directly. The custom option opens DiyIdentityDialog,
     * whose result also ends up in tvIdentity.
     */
    private void showIdentityDialog(View view) {
        SelectIdentityDialog dialog = new SelectIdentityDialog(getContext());
        dialog.showM("身份");
        dialog.setOnSelectListener(data -> {
            setIdentityText(data);
        });
        dialog.setOnDiyClickListener(() -> {
            showDiyIdentityDialog();
        });


    }

    private void showDiyIdentityDialog() {
        DiyIdentityDialog dialog = new DiyIdentityDialog(getContext());
        dialog.showM((HomeActivity) getActivity());
        dialog.setOnClickListener(data -> {
            setIdentity(data);
        });
    }

    private void setIdentityText(String data) {
        tvIdentity.setText(data);
    }

    private void setIdentity(String data) {
        tvIdentity.setText(data);
    }

    /**
     * Birthday picker limited to dates from sixty years ago up to today. It opens on eight years
     * ago, or on the current field value, which is parsed as yyyy-MM-dd. DateUtils.formatDate
     * therefore has to keep writing that format for a reopened picker to start on the chosen day.
     */
    private void showBirthdayPicker(View view) {

        TimePickerBuilder binder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateString = DateUtils.formatDate(date.getTime());
                tvBirthday.setText(dateString);
            }


        });
        // The flags select year, month and day and leave out hour, minute and second.
        binder.setType(new boolean[]{true, true, true, false, false, false});
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -60);
        binder.setRangDate(calendar, calendar2);

        Calendar defaultCalendar = Calendar.getInstance();
        defaultCalendar.add(Calendar.YEAR, -8);
        if (!TextUtils.isEmpty(tvBirthday.getText().toString())) {
            defaultCalendar.setTime(DateUtils.parseDate(tvBirthday.getText().toString(), "yyyy-MM-dd"));
        }
        binder.setDate(defaultCalendar);
        binder.build().show();
    }

    /**
     * Opens the screen for the policy now running, as reported in homeData. Gates are the bound
     * check, apkVersion of at least 276, and a parentRole other than 2, which gets a toast
     * instead. Policy types without a case here, including 1 and 7 that updateHomeData shows as
     * school control, do nothing. Exceptions are printed, not rethrown.
     */
    private void onControlClick(View view) {
        try {

            if (checkDeviceBound()) return;

            if (currentKid.deviceInfo.apkVersion < 276) {
                showDialog("孩子管控插件版本过低，请升级孩子管控插件后进行管控");
                if (true) return;
            }
            if (currentKid.parentRole == 2) {
                showToast("守护员角色没有该权限喔~");
                return;
            }
            //跳转到管控页
            Intent intent = new Intent();
            intent.putExtra("kidId", currentKid.kidId);
            // Ids go into the extras and MyApplication before the switch, so every branch that
            // starts an activity carries the same data.
            MyApplication.getMyApplication().setKidId(currentKid.kidId);
            intent.putExtra("deviceId", currentKid.deviceInfo.deviceId);
            MyApplication.getMyApplication().setDeviceId(currentKid.deviceInfo.deviceId);
            MyApplication.getMyApplication().setControlledType(currentKid.controlledType);
            MyApplication.getMyApplication().setModel(currentKid.deviceInfo.model);
            MyApplication.getMyApplication().setKidInfoEntity(currentKid);
            switch (homeData.getPolicyEntityInfo().getPolicyType()) {
                case 2: //临时管控
                    EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "临时管控");
                    intent.setClass(getContext(), TemporaryControlActivity.class);
                    startActivity(intent);
                    break;
                case 3: //锁屏
                case 9: //限时锁屏
                    EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "一键锁屏");
                    intent.setClass(getContext(), ScreenControlActivity.class);
                    startActivity(intent);
                    break;
                case 4:     //精细管控
                    EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "精细管控");
                    intent.setClass(getContext(), CarefulControlNewActivity.class);
                    startActivity(intent);
                    break;
                case 5: //自律计划
                case 8:
                    // Types 5 and 8 open no screen here. A sticky selectTab event is posted
                    // instead, so a subscriber that registers later still receives it.
                    EventBus.getDefault().postSticky(new EventMessage("selectTab"));
                    break;
                case 6: //弹性管控
                    EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "弹性管控");
                    intent.setClass(getContext(), FlexibleControlNewActivity.class);
                    startActivity(intent);
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tile gate order: bound check, control app installed (otherwise the install tip), apkVersion
     * of at least 276, parentRole not 2, and an active VIP. The switch only picks the target class
     * and logs the click; extras and the MyApplication copies are added after it for every target.
     */
    private void onControlItemClick(int pos, HomeControlEntity data) {

        if (checkDeviceBound()) return;

        if (currentKid.deviceInfo.isInstalledControlApp == 0) {
            showInstallTip();
            return;
        }
        if (currentKid.deviceInfo.apkVersion < 276) {
            showDialog("孩子管控插件版本过低，请升级孩子管控插件后进行管控");
            return;
        }
        if (currentKid.parentRole == 2) {
            showToast("守护员角色没有该权限喔~");
            return;
        }
        if (checkVipExpired("VIP会员已到期", "邀请好友绑定就送VIP和收益分成")) return;
        Intent intent = new Intent();


        switch (data.action) {
            case "lockScreen"://一键锁屏
                EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "一键锁屏");
                intent.setClass(getContext(), ScreenControlActivity.class);
                break;
            case "tempContrl"://临时管控
                EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "临时管控");
                intent.setClass(getContext(), TemporaryControlActivity.class);
                break;
            case "careContrl"://精细管控
                EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "精细管控");
                intent.setClass(getContext(), CarefulControlNewActivity.class);
                break;
            case "flexibleContrl"://弹性管控
                EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "弹性管控");
                intent.setClass(getContext(), FlexibleControlNewActivity.class);
                break;
            case "appContrl"://应用管理
                EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "应用管理");
                intent.setClass(getContext(), AppManagerActivity.class);
                break;
            case "permissionContrl"://权限设置
                EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "权限设置");
                intent.setClass(getContext(), PermissionsManagerActivity.class);
                break;
            case "miniAppContrl"://小程序管理
                EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "小程序管理");
                intent.setClass(getContext(), MiniProgramManagerActivity.class);
                break;
            case "networkContrl"://网站黑名单
                // The site blacklist needs all three conditions: apkVersion of at least 3000, an
                // enterprise device, and a model starting with one of the three listed prefixes.
                // Otherwise a tip dialog shows the bannerAds and the method returns before
                // anything starts.
                if (currentKid.deviceInfo.apkVersion >= 3000 && currentKid.deviceInfo.isEnterprise == 1
                        && (currentKid.deviceInfo.model.startsWith("HONOR") || currentKid.deviceInfo.model.startsWith("HUAWEI") || currentKid.deviceInfo.model.startsWith("OPPO"))) {
                    EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "权限设置");
                    intent.setClass(getContext(), NetworkManagerActivity.class);
                } else {
                    showHomeBannerTip("您孩子手机机型暂不支持设置网站黑名单，如需要可以购买示例品牌荣耀或者OPPO定制手机。");
                    return;
                }
                break;
            case "blackAppContrl"://应用黑名单
                // The app blacklist and call whitelist tiles only need an enterprise device; other
                // devices get the tip dialog and return early.
                if (currentKid.deviceInfo.isEnterprise == 1) {
                    EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "权限设置");
                    intent.setClass(getContext(), BlackAppManagerActivity.class);
                } else {
                    showHomeBannerTip("您孩子手机机型暂不支持设置应用黑名单");
                    return;
                }
                break;
            case "callWhiteContrl"://通话白名单
                if (currentKid.deviceInfo.isEnterprise == 1) {
                    EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "权限设置");
                    intent.setClass(getContext(), CallWhiteManagerActivity.class);
                } else {
                    showHomeBannerTip("您孩子手机机型暂不支持设置通话白名单");
                    return;
                }
                break;

        }
        intent.putExtra("kidId", currentKid.kidId);
        MyApplication.getMyApplication().setKidId(currentKid.kidId);
        intent.putExtra("deviceId", currentKid.deviceInfo.deviceId);
        MyApplication.getMyApplication().setDeviceId(currentKid.deviceInfo.deviceId);
        MyApplication.getMyApplication().setControlledType(currentKid.controlledType);
        MyApplication.getMyApplication().setModel(currentKid.deviceInfo.model);
        MyApplication.getMyApplication().setKidInfoEntity(currentKid);
        startActivity(intent);
    }


    /**
     * The latest getHomeMessage result, written only by updateHomeData and null until the first
     * response arrives. onUseAppClick and onControlClick read it.
     */
    public HomeDataEntity homeData;

    /**
     * Entry point from the host activity. It copies kidList1, takes kidInfoEntity as currentKid
     * and kidPosi as kidPosition, then draws either the empty-list onboarding or the bound view.
     */
    public void setKidData(List<KidInfoEntity> kidList1, KidInfoEntity kidInfoEntity, int kidPosi) {
        kidList.clear();
        bindKidList.clear();
        kidList.addAll(kidList1);
        currentKid = kidInfoEntity;
        kidPosition = kidPosi;

        MyApplication.getMyApplication().setKidInfoEntity(currentKid);
        // No kids: shows the add-kid step, drops currentKid and clears the form. The isAddKid
        // preference lets the automatic addKid2 call, which creates a kid from form values or
        // defaults, happen only until some non-empty kid list has been seen.
        if (kidList.size() == 0) {
            llTopViewName.setVisibility(View.GONE);
            llTopViewStatus.setVisibility(View.GONE);
            reBindTop.setVisibility(View.GONE);
            layoutBind.setVisibility(View.GONE);
            layoutUnBind.setVisibility(View.VISIBLE);
            layoutHomeUnbindAddKid.setVisibility(View.VISIBLE);
            layoutHomeUnbindDownload.setVisibility(View.GONE);
            layoutHomeUnbindBind.setVisibility(View.GONE);
            currentKid = null;
            showKidInfo(0);
            if (!SpUtils.get("isAddKid", false)) {
                addKid2();
            }
        } else {
            // Records that a non-empty kid list has been seen; the empty-list branch above reads
            // this flag.
            SpUtils.put(getContext(), "isAddKid", true);
            // Example with three kids: removing currentKid leaves two, padding adds four empty
            // entries to reach six, and inserting currentKid at index 3 gives seven slots, with
            // the current kid in slot 3 and slot 6 empty. Removal uses equals, so currentKid must
            // match an entry to be left out. With seven or more kids no padding happens and the
            // strip grows beyond seven slots.
            kidList.remove(currentKid);
            bindKidList.addAll(kidList);
            for (int i = bindKidList.size(); i < 6; i++) {
                bindKidList.add(new KidInfoEntity());
            }
            bindKidList.add(3, currentKid);
            //展示管控信息
            reBindTop.setVisibility(View.VISIBLE);
            layoutBind.setVisibility(View.VISIBLE);
            layoutUnBind.setVisibility(View.GONE);
            llTopViewName.setVisibility(View.VISIBLE);
            llTopViewStatus.setVisibility(View.VISIBLE);
            // The kid id, controlled type and entity are mirrored into MyApplication for screens
            // opened later. Device id and model follow only when a device is bound.
            MyApplication.getMyApplication().setKidId(currentKid.kidId);
            MyApplication.getMyApplication().setControlledType(currentKid.controlledType);
            MyApplication.getMyApplication().setKidInfoEntity(currentKid);
            loadKidEvents(currentKid.kidId);
            // Position, home data, unread promises and device status need a bound device; events
            // are loaded either way.
            if (currentKid.deviceInfo != null) {
                loadPosition(currentKid.kidId);
                loadHomeMessage(currentKid.kidId);
                MyApplication.getMyApplication().setDeviceId(currentKid.deviceInfo.deviceId);
                MyApplication.getMyApplication().setModel(currentKid.deviceInfo.model);

                loadSelfUnread();
                // Banner set by device state: one for installed control on a listed model or an
                // enterprise device, one for installed control elsewhere, one for no control app
                // (which also marks the status as not installed), and one for no bound device.
                if (currentKid.deviceInfo.isInstalledControlApp == 1) {
                    checkDeviceStatus(currentKid.kidId);
                    tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_2));
                    ivStatusArrow.setVisibility(View.GONE);
                    if (currentKid.deviceInfo.model.contains("HUAWEI") || currentKid.deviceInfo.model.contains("HONOR") || currentKid.deviceInfo.model.contains("XIAOMI") || currentKid.deviceInfo.model.contains("REDMI") || currentKid.deviceInfo.model.contains("SAMSUNG") || currentKid.deviceInfo.isEnterprise == 1) {
                        loadBanner("HomeBannerNewSize");
                    }else {
                        loadBanner("NoEnterpriseBannerNewSize");
                    }
                } else {
                    loadBanner("NoInstallControllBannerNewSize");
                    ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_uninstall_control, null));
                    ivStatus.setVisibility(View.VISIBLE);
                    tvLv.setVisibility(View.GONE);
                    tvStatusMsg.setText("未安装管控");
                    tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_t));
                    ivStatusArrow.setVisibility(View.VISIBLE);
                }
            }else {
                loadBanner("NoInstallKidBannerNewSize");
            }

            // Runs after the branch above and can override it. It hides ivStatus and shows tvLv
            // whenever a device is bound, and rewrites the status label when control is installed
            // or permissionStatus is 1.
            updateKidStatusViews();
        }

        // The system message request and the strip refresh run for both the empty and the bound
        // case.
        loadSysMsg();
        bindKidAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches system messages, with the subscription tied to the fragment's lifecycle through
     * RxLife. Only the first message is shown.
     */
    public final void loadSysMsg() {
        try {
            NetServer.getInstance()
                    .sysMsg()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((r) -> {
                        showSysMsgOnUi(r);
                    }, (t) -> {
                        handleSysMsgError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Asks whether a promise awaits signing for currentKid. The answer marks the control grid
     * through updatePromiseView.
     */
    public final void loadSelfUnread() {
        try {
            NetServer.getInstance().getHomeSelfUnread(currentKid.kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((promiseList) -> {
                        postPromise(promiseList);
                    }, (throwable -> {
                        handlePromiseError(throwable);
                    }));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void handleSysMsgError(Throwable throwable) throws Throwable {
        try {
            // As in the other error handlers here, only a ParseException is surfaced, using its
            // message; other failures are silent.
            if (throwable instanceof ParseException) {
                showDialog(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showSysMsgOnUi(List<String> r) throws Throwable {
        // Each result handler in this class follows the same pattern: it hops to the UI thread
        // through the hosting activity before touching any view.
        getActivity().runOnUiThread(() -> {
            showSysMsg(r);
        });
    }

    /**
     * An empty list hides the bar; otherwise only the first message is shown and the TextView is
     * marked selected.
     */
    private void showSysMsg(List<String> r) {
        if (r.size() == 0) {
            llSysMsg.setVisibility(View.GONE);
        } else {
            llSysMsg.setVisibility(View.VISIBLE);
            tvSysMsg.setText(r.get(0));
            tvSysMsg.setSelected(true);
        }
    }


    /**
     * Opens the kid details for currentKid, the same target as slot 3 of the kid strip.
     */
    private void onHeadClick(View view) {
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "孩子信息");
        Intent intent = new Intent(getContext(), KidDetailsActivity.class);
        intent.putExtra("from", "首页");
        intent.putExtra("kidId", currentKid.kidId);
        startActivity(intent);
    }


    /**
     * Asks the host activity for a fresh kid list and ends the refresh animation after 500 ms,
     * whenever that reload finishes.
     */
    private void onRefreshKids(RefreshLayout refreshLayout) {
        ((HomeActivity) getActivity()).getKidList();
        mRefreshLayout.finishRefresh(500);
    }

    /**
     * Slot meanings come from the layout built in setKidData. Slot 6 opens add-kid with a slide
     * transition, slot 3 opens the current kid's details, and any other slot switches to that kid
     * on the server unless its kidId is 0.
     */
    private void onBindKidClick(KidInfoEntity data, int position) {
        if (checkLoginRequired())
            return;

        if (position == 6) {
            //添加孩子
            Intent intent = new Intent(getContext(), KidAddActivity.class);
            intent.putExtra("from", "首页");
            startActivity(intent);
            ((HomeActivity) getActivity()).overridePendingTransition(R.anim.left_in, R.anim.right_out);


        } else if (position == 3) {
            //孩子信息
            EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "孩子信息");
            Intent intent = new Intent(getContext(), KidDetailsActivity.class);
            intent.putExtra("from", "首页");
            intent.putExtra("kidId", currentKid.kidId);
            startActivity(intent);
        } else {
            if (bindKidList.get(position).kidId != 0) {
                selectKid2(bindKidList.get(position).kidId);
            }

        }
    }


    /**
     * Lists kidList, which leaves out currentKid after setKidData, so the returned index refers to
     * that reduced list; selectKidAt maps it back to a kidId.
     */
    private void showChooseKidDialog(View view) {
        ChooseKidDialog dialog = new ChooseKidDialog(getContext());
        dialog.showM(kidList, -1);
        dialog.setOnClickListener((data) -> {
            selectKidAt(data);

        });
        dialog.setOnAddClickListener(() -> {
            openAddKid();
        });
    }

    private void openAddKid() {
        EventTracker.onPageClick(getContext(), "首页", "欢迎页", ((System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000), "添加孩子");
        Intent intent = new Intent(getContext(), KidAddActivity.class);
        intent.putExtra("from", "首页");
        startActivity(intent);
    }

    private void selectKidAt(int data) {
        selectKid2(kidList.get(data).kidId);
    }


    /**
     * Fetches the kid's event list and hands it to updateKidEvents on the UI thread; a parse error
     * shows its message in a dialog.
     */
    public final void loadKidEvents(long kidId) {
        try {
            NetServer.getInstance()
                    .getTorraVel(kidId, 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((data) -> {
                        updateKidEventsOnUi(data);
                    }, (t) -> {
                        handleTorraVelError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fills bannerAds from the enterprise-tip banner set. Failures are ignored and leave the
     * previous ads, which showHomeBannerTip displays.
     */
    public final void loadEnterpriseTip() {
        try {
            NetServer.getInstance().banner("HomeEnterpriseTip")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((list) -> {
                        showEnterpriseTipOnUi(list);
                    }, (throwable -> {
                    }));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Limits the automatic install tip in setInstallTipBanners to once per fragment instance. Tile
     * clicks call showInstallTip directly and are not limited by this flag.
     */
    public boolean tipShown = false;



    /**
     * Triggered by updateKidStatusViews for a device without the control app. The banners are
     * stored for the install tip dialog, which is then shown at most once automatically.
     */
    public final void loadInstallControlTip() {
        try {
            NetServer.getInstance().banner("InstallControllTipBannerNewSize")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((list) -> {
                        showInstallTipOnUi(list);
                    }, (throwable -> {
                        try {
                            if (throwable instanceof ParseException) {

                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The home data feeds the current-app, usage-time and policy cards through updateHomeData.
     */
    public final void loadHomeMessage(long kidId) {
        try {
            NetServer.getInstance().getHomeMessage(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((HomeData) -> {
                        postHomeData(HomeData);
                    }, (throwable -> {
                        handleHomeMessageError(throwable);
                    }));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void handleHomeMessageError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialog(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * doFinally runs when the request completes, fails or is disposed, so the loading indicator
     * shown by onPositionRefreshClick is dismissed in each of those cases.
     */
    public final void loadPosition(long kidId) {
        try {
            NetServer.getInstance()
                    .getPosition(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        dismissLoadingOnUi();
                    })
                    .to(RxLife.to(this))
                    .subscribe((data) -> {
                        showPositionOnUi(data);
                    }, (t) -> {
                        handlePositionError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void dismissLoadingOnUi() throws Throwable {
        dismissLoading();
    }

    private void handlePositionError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showDialog(t.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showPositionOnUi(PositionEntity data) throws Throwable {
        getActivity().runOnUiThread(() -> {
            showPosition(data);
        });
    }

    /**
     * No data or an empty address shows a placeholder with characters 10 to 16 highlighted as the
     * tap target; onPositionRefreshClick recognises it by its refresh words. Otherwise the
     * server's createTime is converted to millis and shown as month, day and time in the CHINA
     * locale.
     */
    private void showPosition(PositionEntity data) {
        if (data == null || TextUtils.isEmpty(data.address)) {
            tvPosition.setText(SpanUtils.highlight("还未获取到孩子数据，点击刷新试试", getResources().getColor(R.color.app_color_strong), 10, 16));
            tvPositionUpdateTime.setText("(最后更新：无)");
        } else {
            tvPosition.setText(data.address);
            long startTimeMillis = DateUtils.dateTimeToMillis(data.createTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
            tvPositionUpdateTime.setText("(最后更新：" + sdf.format(new Date(startTimeMillis)) + ")");

        }
    }

    /**
     * Fetches the banner set named by type. Errors are swallowed, and the banner keeps its
     * previous content.
     */
    public final void loadBanner(String type) {
        try {
            NetServer.getInstance().banner(type)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((list) -> {
                        showBannerOnUi(list);
                    }, (throwable -> {
                        try {
                            if (throwable instanceof ParseException) {

                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showBannerOnUi(List<AdEntity> list) throws Throwable {
        getActivity().runOnUiThread(() -> {
            showBanner(list);
        });
    }

    /**
     * Ads shown inside HomeBannerTipDialog, replaced as a whole by setBannerAds.
     */
    public List<AdEntity> bannerAds = new ArrayList<>();
    /**
     * Ads handed to InstallTipDialog, replaced as a whole by setInstallTipBanners.
     */
    public List<AdEntity> installTipBanners = new ArrayList<>();




    /**
     * Sizes the banner from the first ad's aspect ratio and cycles through every ad every 3
     * seconds with a circle indicator.
     */
    private void showBanner(final List<AdEntity> ads) {
        try {
            if (ads.size() == 0) {
                banner.setVisibility(View.GONE);
            }else {
                // Example: on a 1080 px screen where dp2px turns 32 dp into 96 px, the width is
                // 984 px. A first ad of 690 by 300 then gives 984 * 300 / 690 = 427 px in integer
                // arithmetic. A first ad whose width is 0 throws ArithmeticException, which the
                // outer catch logs before the banner changes.
                int screenWidth = DensityUtils.getScreenWidth(getActivity());
                int width = screenWidth - DensityUtils.dp2px(getActivity(), 32);
                AdEntity data1 = ads.get(0);
                int w = data1.width;
                int h = data1.height;
                int height = width * h / w;

                banner.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(width, height);
                layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.topMargin = DensityUtils.dp2px(getActivity(), 10);
                banner.setLayoutParams(layoutParams);
                List<String> data = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    data.add(ads.get(i).pictureUrl);
                }
                banner.setAdapter(new BannerImageAdapter<String>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                })
                        .setIndicator(new CircleIndicator(getContext()), false)
                        .setLoopTime(3000)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                try {
                                    // Ads without a redirect are not clickable. The banner
                                    // position indexes straight back into ads, the same list the
                                    // image URLs came from.
                                    if (TextUtils.isEmpty(ads.get(position).redirect)) return;

                                    AdRouter.openRedirect(getContext(), ads.get(position));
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

    private void showEnterpriseTipOnUi(List<AdEntity> list) throws Throwable {
        getActivity().runOnUiThread(() -> {
            setBannerAds(list);
        });
    }

    private void setBannerAds(List<AdEntity> list) {
        try {
            bannerAds.clear();
            bannerAds.addAll(list);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    private void showInstallTipOnUi(List<AdEntity> list) throws Throwable {
        getActivity().runOnUiThread(() -> {
            setInstallTipBanners(list);
        });
    }

    /**
     * Also triggers the first automatic install tip, gated by tipShown.
     */
    private void setInstallTipBanners(List<AdEntity> list) {
        try {
            installTipBanners.clear();
            installTipBanners.addAll(list);
            if (!tipShown) {
                tipShown = true;
                showInstallTip();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Draws the current-app card, total usage time and running-policy card. The policy type
     * selects one renderer: 1 and 7 school control, 2 temporary control, 3 and 9 lock screen, 4
     * fine control, 5 and 8 self-discipline plan, 6 flexible control. Any other type shows the
     * nothing-running text and hides both the data and no-data views.
     */
    private void updateHomeData(HomeDataEntity data) {
        homeData = data;

        tvUseAppNow.setText(homeData.getCurUsingApp().getAppName());
        // The no-usage placeholder name gets the local icon. Any other name loads the server icon,
        // with a generic app icon on error.
        if (homeData.getCurUsingApp().getAppName().equals("无使用")) {
            ivUseAppNow.setImageResource(R.mipmap.icon_home_use_now);
        } else {
            Glide.with(getContext()).load(homeData.getCurUsingApp().getAppIcon()).error(R.mipmap.icon_commom_app).into(ivUseAppNow);
        }

        // Zero usage shows a no-data text instead of a formatted duration.
        if (homeData.getSumUseTime() == 0) {
            tvSumUseTime.setText("暂无数据");
        } else {
            tvSumUseTime.setText(DateUtils.formatDuration(homeData.getSumUseTime()));
        }
        switch (homeData.getPolicyEntityInfo().getPolicyType()) {
            case 1:
            case 7:
                showSchoolControl(homeData.getPolicyEntityInfo());
                break;
            case 2: //临时管控
                showTemporaryControl(homeData.getPolicyEntityInfo());
                break;
            case 3: //锁屏
            case 9: //限时锁屏
                showLockScreenStatus(homeData.getPolicyEntityInfo(), homeData.getPolicyEntityInfo().getPolicyType());
                break;
            case 4:     //精细管控
                showCarefulControl(homeData.getPolicyEntityInfo());
                break;
            case 5: //自律计划
            case 8:
                showSelfPlan(homeData.getPolicyEntityInfo());
                break;
            case 6: //弹性管控
                showFlexibleControl(homeData.getPolicyEntityInfo());
                break;
            default:
                ivDoingNow.setVisibility(View.GONE);
                tvDoingNow.setText("暂无执行");
                llHasData.setVisibility(View.GONE);
                ivNotData.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Shows the controlled mode name over the begin-end range, with tvText3 hidden.
     */
    public final void showSchoolControl(HomeDataEntity.PolicyEntityInfo homeData) {
        ivDoingNow.setVisibility(View.VISIBLE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_school);
        llHasData.setVisibility(View.VISIBLE);
        ivNotData.setVisibility(View.GONE);
        tvDoingNow.setText("校园管理");
        tvText1.setVisibility(View.VISIBLE);
        tvText1.setText(homeData.getControlledModeName());
        tvText2.setText(homeData.getBeginTime() + "-" + homeData.getEndTime());
        tvText3.setVisibility(View.GONE);


    }


    public final void showTemporaryControl(HomeDataEntity.PolicyEntityInfo homeData) {
        ivDoingNow.setVisibility(View.VISIBLE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_temporary);
        llHasData.setVisibility(View.VISIBLE);
        ivNotData.setVisibility(View.GONE);
        tvDoingNow.setText("临时管控");
        // 24 * 60 * 60 is 86400 seconds, so a total of a day or more is shown as permanent
        // control. Otherwise the end time is shown as hours and minutes, prefixed with tomorrow
        // when the date parts of begin and end differ. An end time part of 18:30:00 reads 18 : 30.
        // Both times are expected as a date and a time separated by one space.
        if (homeData.getTotalEndSeconds() >= 24 * 60 * 60) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("一直管控");
            tvText3.setVisibility(View.INVISIBLE);
        } else {
            tvText1.setVisibility(View.VISIBLE);
            tvText3.setVisibility(View.VISIBLE);
            tvText1.setText("结束时间");
            if (homeData.getBeginTime().split(" ")[0].equals(homeData.getEndTime().split(" ")[0])) {
                tvText2.setText(homeData.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
            } else {
                tvText2.setText("明天" + homeData.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
            }
            tvText3.setText("共" + DateUtils.formatDuration(homeData.getTotalEndSeconds()));
        }

    }

    /**
     * Cases are tried in order. A used-up limit (playtimeLimit <= useTime, such as 3600 of 3600)
     * shows study mode with time used up. familyPlaytimePolicyType 1 shows study mode with the
     * window, marked next-day when begin is not before end, so 22:00 and 06:00 read 22:00-次日06:00.
     * Otherwise currIsOpenPlay picks study mode with total and remaining time, or play mode with a
     * countdown of playtimeLimit - useTime.
     */
    public final void showFlexibleControl(HomeDataEntity.PolicyEntityInfo homeData) {
        ivDoingNow.setVisibility(View.VISIBLE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_flexible);
        llHasData.setVisibility(View.VISIBLE);
        ivNotData.setVisibility(View.GONE);
        tvDoingNow.setText("弹性管控");
        if (homeData.getPlaytimeLimit() <= homeData.getUseTime()) {
            tvText1.setVisibility(View.GONE);
            tvText2.setText("学习模式");
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText("开放时长已用完");
        } else if (homeData.getFamilyPlaytimePolicyType() == 1) {
            tvText1.setVisibility(View.GONE);
            tvText2.setText("学习模式");
            tvText3.setVisibility(View.VISIBLE);
            if (DateUtils.parseTime(homeData.getBeginTime(), "HH:mm") < DateUtils.parseTime(homeData.getEndTime(), "HH:mm")) {
                tvText3.setText(homeData.getBeginTime() + "-" + homeData.getEndTime());
            } else {
                tvText3.setText(homeData.getBeginTime() + "-次日" + homeData.getEndTime());
            }
        } else {
            tvText3.setVisibility(View.VISIBLE);
            if (homeData.getCurrIsOpenPlay() == 0) {
                tvText1.setVisibility(View.GONE);
                tvText1.setText("");
                tvText2.setText("学习模式");
                tvText3.setText("娱乐总时长：" + DateUtils.formatDuration(homeData.getPlaytimeLimit()) + "\n" + "剩余：" + DateUtils.formatDuration(homeData.getPlaytimeLimit() - homeData.getUseTime()));
            } else {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText("娱乐模式剩余时长");
                tvText2.setText(DateUtils.formatCountdown(homeData.getPlaytimeLimit() - homeData.getUseTime()));
                tvText3.setText("共" + DateUtils.formatDuration(homeData.getPlaytimeLimit()));
            }
        }

    }

    /**
     * 展示锁屏状态
     *
     * @param policyEntityInfo
     * @param type             3 临时锁屏; 其他 定时锁屏
     */
    public final void showLockScreenStatus(HomeDataEntity.PolicyEntityInfo policyEntityInfo, int type) {
        ivDoingNow.setVisibility(View.VISIBLE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_lock);
        llHasData.setVisibility(View.VISIBLE);
        ivNotData.setVisibility(View.GONE);
        // Type 3 is a one-off lock. Only more than 86400 seconds counts as locked until further
        // notice, so exactly 86400 still shows an end time, formatted as in showTemporaryControl.
        if (type == 3) {
            tvDoingNow.setText("临时锁屏");
            if (policyEntityInfo.getTotalEndSeconds() > 24 * 60 * 60) {
                tvText1.setVisibility(View.INVISIBLE);
                tvText2.setText("一直锁屏");
                tvText3.setVisibility(View.INVISIBLE);
            } else {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText("结束时间");
                if (policyEntityInfo.getBeginTime().split(" ")[0].equals(policyEntityInfo.getEndTime().split(" ")[0])) {
                    tvText2.setText(policyEntityInfo.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
                } else {
                    tvText2.setText("明天" + policyEntityInfo.getEndTime().split(" ")[1].substring(0, 5).replace(":", " : "));
                }
                tvText3.setVisibility(View.VISIBLE);
                tvText3.setText("共" + DateUtils.formatDuration(policyEntityInfo.getTotalEndSeconds()));
            }
        } else {
            tvDoingNow.setText("定时锁屏");
            tvText1.setText("锁屏时间");
            tvText1.setVisibility(View.VISIBLE);
            tvText3.setVisibility(View.INVISIBLE);

            // A fixed window drops the last three characters of each time part, so 21:00:00
            // becomes 21:00. fixedScreenaAcrossDay 1 puts tomorrow before the end time.
            if (policyEntityInfo.getFixedScreenaAcrossDay() == 1) {
                tvText2.setText(policyEntityInfo.getBeginTime().split(" ")[1].substring(0, policyEntityInfo.getBeginTime().split(" ")[1].length() - 3) + "-" + "明天" + policyEntityInfo.getEndTime().split(" ")[1].substring(0, policyEntityInfo.getEndTime().split(" ")[1].length() - 3));
            } else {
                tvText2.setText(policyEntityInfo.getBeginTime().split(" ")[1].substring(0, policyEntityInfo.getBeginTime().split(" ")[1].length() - 3) + "-" + policyEntityInfo.getEndTime().split(" ")[1].substring(0, policyEntityInfo.getEndTime().split(" ")[1].length() - 3));

            }

        }


    }

    public final void showCarefulControl(HomeDataEntity.PolicyEntityInfo homeData) {
        ivDoingNow.setVisibility(View.VISIBLE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_careful);
        llHasData.setVisibility(View.VISIBLE);
        ivNotData.setVisibility(View.GONE);
        tvDoingNow.setText("精细管控");
        if (homeData.getBeginTime() == null) {
            //还未设置过精细管控时段
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("学习模式");
            tvText3.setVisibility(View.INVISIBLE);
            return;
        }
        // With a window set, tvText1 shows the play-policy name, falling back to the play-mode
        // label when it is empty, above the begin-end range.
        tvText1.setVisibility(View.VISIBLE);
        tvText1.setText(TextUtils.isEmpty(homeData.getFamilyPlaytimePolicyTypeName()) ? "娱乐模式" : homeData.getFamilyPlaytimePolicyTypeName());
        tvText2.setText(homeData.getBeginTime() + "-" + homeData.getEndTime());
        tvText3.setVisibility(View.GONE);
    }


    public final void showSelfPlan(HomeDataEntity.PolicyEntityInfo homeData) {
        ivDoingNow.setVisibility(View.VISIBLE);
        ivDoingNow.setImageResource(R.mipmap.icon_self);
        llHasData.setVisibility(View.VISIBLE);
        ivNotData.setVisibility(View.GONE);
        tvDoingNow.setText("自律计划");
        tvText1.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.INVISIBLE);
        // Type 8 is the penalty-free state. For the other type, isRunPunishment picks between plan
        // running and penalty running. Both end texts show a fixed 24:00, not a server time.
        if (homeData.getPolicyType() == 8) {
            tvText3.setVisibility(View.VISIBLE);
            tvText2.setText("违规免惩罚中");
            tvText3.setText("免惩罚结束时间：" + "24:00");
        } else {
            if (homeData.getIsRunPunishment() == 0) {
                tvText2.setText("正在执行自律计划");
            } else {
                tvText3.setVisibility(View.VISIBLE);
                tvText2.setText("自律计划违规惩罚中");
                tvText3.setText("惩罚结束时间：" + "24:00");
            }
        }
    }

    private void postHomeData(HomeDataEntity HomeData) throws Throwable {
        getActivity().runOnUiThread(() -> {
            updateHomeDataOnUi(HomeData);
        });
    }

    private void postPromise(PromiseEntity homePromiseEntity) throws Throwable {
        getActivity().runOnUiThread(() -> {
            updatePromiseView(homePromiseEntity);
        });
    }

    /**
     * Passes the to-be-signed flag on as 1 or 0, treating any value other than 1 as 0, and redraws
     * the whole grid.
     */
    private void updatePromiseView(PromiseEntity homePromiseEntity) {
        if (homePromiseEntity.isToBeSigned == 1) {
            controlAdapter.setToBeSigned(1);
        } else {
            controlAdapter.setToBeSigned(0);
        }
        controlAdapter.notifyDataSetChanged();
    }

    private void handlePromiseError(Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ParseException) {
                showDialog(throwable.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateHomeDataOnUi(HomeDataEntity data) {
        try {
            FragmentActivity activity = getActivity();
            // requireNonNull makes a missing activity throw inside the try, so a detached fragment
            // produces a logged exception instead of a crash.
            Objects.requireNonNull(activity);
            activity.runOnUiThread(() -> {
                updateHomeData(data);
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void handleTorraVelError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showDialog(t.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateKidEventsOnUi(TorraVelEntity data) throws Throwable {
        getActivity().runOnUiThread(() -> {
            updateKidEvents(data);
        });
    }

    private void updateKidEvents(TorraVelEntity data) {
        torraVelEntity = data;


        // An empty response only toggles visibility and leaves the earlier items in eventList
        // behind the hidden list. A non-empty one replaces the items in place, so the adapter's
        // list reference stays valid.
        if (torraVelEntity.eventList.size() == 0) {
            llHasEvent.setVisibility(View.GONE);
            tvNoEvent.setVisibility(View.VISIBLE);
        } else {
            eventList.clear();
            eventList.addAll(torraVelEntity.eventList);
            llHasEvent.setVisibility(View.VISIBLE);
            tvNoEvent.setVisibility(View.GONE);
            if (dataAdapter != null) {
                dataAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Switches the server's selected kid, then asks the host activity to reload the kid list. A
     * parse error shows its message in a dialog.
     */
    public final void selectKid2(long kidId) {
        try {
            NetServer.getInstance()
                    .selectKid(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((r) -> {
                        reloadKidListOnUi(r);
                    }, (t) -> {
                        handleSelectKidError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void handleSelectKidError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showDialog(t.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void reloadKidListOnUi(String r) throws Throwable {
        getActivity().runOnUiThread(() -> {
            reloadKidList();
        });
    }

    private void reloadKidList() {
        ((HomeActivity) getActivity()).getKidList();

    }

    /**
     * Index 0 means no kid: only the name and identity fields are cleared, so birthday and gender
     * keep their values. Any other index fills the avatar, bind QR code, account, password and
     * add-kid form from currentKid, which must be set. Sex 1 maps to the boy choice and anything
     * else to the girl choice.
     */
    public final void showKidInfo(int index) {
        if (index == 0) {
            edKidName.setText("");
            tvIdentity.setText("");
        } else {
            reHead.setBorderWidth(1);
            reHead.setBorderColor(getContext().getResources().getColor(R.color.app_color_line));
            Glide.with(this)
                    .load(currentKid.qrCode)
                    .error(R.mipmap.ic_launcher)
                    .into(ivBind);
            tvAccount.setText("账号：" + currentKid.account);
            tvPwd.setText("密码：" + currentKid.password);
            if (currentKid.sex == 1) {
                reHead.setImageResource(R.mipmap.icon_boy);
                gender = 1;

                ivAddKidCheck1.setVisibility(View.VISIBLE);
                ivAddKidCheck2.setVisibility(View.GONE);
                tvBoy.setTextColor(getResources().getColor(R.color.text_color_1));
                tvGirl.setTextColor(getResources().getColor(R.color.text_color_3));
            } else {
                reHead.setImageResource(R.mipmap.icon_girl);
                gender = 0;
                ivAddKidCheck1.setVisibility(View.GONE);
                ivAddKidCheck2.setVisibility(View.VISIBLE);

                tvBoy.setTextColor(getResources().getColor(R.color.text_color_3));
                tvGirl.setTextColor(getResources().getColor(R.color.text_color_1));
            }
            edKidName.setText(currentKid.name);
            tvIdentity.setText(currentKid.membership);
            tvBirthday.setText(currentKid.birthday);
        }

        llUnbindInstallBg.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_home_unbind_bg, null));
    }

    /**
     * 显示未绑定信息
     */
    public void showUnboundState() {
        // Logged-out visitor view: reuses the bound layout with placeholder status texts and a
        // visitor name, rebuilds both kid lists, and loads the logged-out banner set.
        try {
            reBindTop.setVisibility(View.VISIBLE);
            layoutBind.setVisibility(View.VISIBLE);
            layoutUnBind.setVisibility(View.GONE);
            llTopViewName.setVisibility(View.VISIBLE);
            llTopViewStatus.setVisibility(View.VISIBLE);
            llInstall.setVisibility(View.GONE);
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.shape_status_red, null));
            tvOnloineStatus.setText("");
            tvStatusMsg.setText("未安装绑定");
            tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_t));
            tvPoint.setText("积分0");
            llCreateFamily.setVisibility(View.GONE);
            tvLv.setVisibility(View.GONE);
            //显示未绑定
            tvBindName.setText("游客");
            bindKidList.clear();
            kidList.clear();
            // Five empty entries plus the visitor entry inserted at index 3 give six slots, so the
            // slot 6 used by setKidData does not exist here. Tapping any slot hits
            // checkLoginRequired first.
            for (int i = 1; i < 6; i++) {
                bindKidList.add(new KidInfoEntity());
            }

            KidInfoEntity kidInfoEntity = new KidInfoEntity();
            kidInfoEntity.name = "游客";
            bindKidList.add(3, kidInfoEntity);
            bindKidAdapter.notifyDataSetChanged();
            loadBanner("NoLoginBanner");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, and request code 100 is the scan
        // result.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //扫码返回
            if (requestCode == 100) {
                //返回的二维码信息
                HmsScan result = data.getParcelableExtra("SCAN_RESULT");
                if (result == null) {
                    showDialog("二维码识别失败");
                    return;
                }

                String resultData = result.getOriginalValue();
                Logger.logDebug("CaptureActivity", "resultData:" + resultData);
                if (resultData.contains("joinFamily")) {
                    Logger.logDebug("CaptureActivity", "a");
                    Intent intent = new Intent(getContext(), ScanJoinFamilyActivity.class);
                    // Join-family codes are expected to look like "...joinFamily...:<id>". The
                    // part after the first colon must parse as a long, or the code is rejected.
                    try {
                        intent.putExtra("id", Long.parseLong(resultData.split(":")[1]));
                    } catch (RuntimeException e) {
                        showDialog("二维码识别失败");
                        return;
                    }
                    startActivity(intent);
                } else {
                    Logger.logDebug("CaptureActivity", "b");
                    String prefix = FileUtils2.md5Short("num");
                    Logger.logDebug("CaptureActivityAA", "MD5_16:" + prefix);
                    Logger.logDebug("CaptureActivityAA", "resultData:" + resultData);
                    if (!TextUtils.isEmpty(resultData)) {
                        // Any code other than a join-family code is an activation code. If it
                        // contains the prefix from FileUtils2.md5Short, the code is what follows
                        // that prefix minus one separator character: text of the form prefix,
                        // colon, ABC splits into an empty part and :ABC, which becomes ABC. split
                        // treats the prefix as a regular expression, and only the part up to a
                        // second occurrence is kept. Without the prefix, the whole text is sent.
                        if (resultData.contains(prefix)) {
                            String[] parts = resultData.split(prefix);
                            if (parts.length < 2 || parts[1].isEmpty()) {
                                showDialog("二维码识别失败");
                                return;
                            }
                            String portData = parts[1];
                            portData = portData.substring(1);
                            // Activation is sent for currentKid, so a kid must be selected when
                            // the scan returns.
                            scanActivate2(currentKid.kidId, portData);
                        } else {
                            scanActivate2(currentKid.kidId, resultData);
                        }
                    } else {
                        showDialog("二维码识别失败");
                    }
                }
            }
        }


    }

    /**
     * Sends the scanned code for the kid. Unlike most requests here, a failure that is not a parse
     * error also shows a network error dialog.
     */
    public final void scanActivate2(long kidId, String portData) {
        try {
            NetServer.getInstance()
                    .scanActivate(kidId, portData)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((r) -> {
                        handleActivateOnUi(r);
                    }, (t) -> {
                        handleScanError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void handleActivateOnUi(ActivateCodeEntity r) throws Throwable {
        getActivity().runOnUiThread(() -> {
            handleActivateResult(r);
        });
    }

    private void handleActivateResult(ActivateCodeEntity data) {
        // statue 0 means the code was stored among the activation codes. Any other value opens the
        // success screen with the kid name, day text and day count from the response, plus
        // currentKid's sex.
        if (data.statue == 0) {
            showToast("已保存至激活码中");
        } else {
            showToast("使用成功");
            Intent intent = new Intent(getContext(), ScanActivateSuccessActivity.class);
            intent.putExtra("name", data.activateCode.kidName);
            intent.putExtra("day", data.activateCode.dayFormat);
            intent.putExtra("days", data.activateCode.days);
            intent.putExtra("sex", currentKid.sex);
            startActivity(intent);
        }
    }

    private void handleScanError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showDialog(t.getMessage());
            } else {
                showDialog("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Creates a kid from the form and fills empty fields with defaults. The name becomes 大宝 plus
     * characters 7 to 10 of the user's phone, the last four digits of an 11-digit number. Identity
     * defaults to 妈妈, and the birthday to DateUtils.getDefaultDate. A phone shorter than 11
     * characters makes substring throw; the catch only logs, so no request is sent.
     */
    public final void addKid2() {
        try {
            String trueName = edKidName.getText().toString();
            if (TextUtils.isEmpty(trueName)) {
                trueName = "大宝" + MyApplication.getMyApplication().getUserInfo().getPhone().substring(7, 11);
            }
            String identity = tvIdentity.getText().toString();
            if (TextUtils.isEmpty(identity)) {
                identity = "妈妈";
            }
            String birthday = tvBirthday.getText().toString();
            if (TextUtils.isEmpty(birthday)) {
                birthday = DateUtils.getDefaultDate();
            }
            NetServer.getInstance()
                    .addKid(trueName, gender, identity, birthday)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((r) -> {
                        onKidAddedOnUi(r);

                    }, (t) -> {
                        handleAddKidError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * r == 1 is reported as a first add and any other value as a repeat. The event also carries
     * the gender, current year and parent id, and then the kid list is reloaded.
     */
    private void onKidAdded(Integer r) {
        //添加孩子
        Map<String, Object> map = new HashMap<>();

        map.put("Um_Key_Usertype", r == 1 ? "首次添加" : "再次添加");
        map.put("Um_Key_Gender", gender == 0 ? "女" : "男");
        map.put("Um_Key_Year", DateUtils.getCurrentYear());
        map.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
        MobclickAgent.onEventObject(getContext(), "Um_Event_AddChildren", map);
        ((HomeActivity) getActivity()).getKidList();
    }

    private void onKidAddedOnUi(Integer r) throws Throwable {
        getActivity().runOnUiThread(() -> {
            onKidAdded(r);

        });
    }

    /**
     * Sends the raw form values with no defaults, unlike addKid2. onAddKidNextClick has already
     * required each value to be non-empty.
     */
    public final void editKid2() {
        try {

            NetServer.getInstance()
                    .editKid(currentKid.kidId, edKidName.getText().toString(), gender, tvIdentity.getText().toString(), tvBirthday.getText().toString())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((r) -> {
                        refreshKidListAfterEdit(r);
                    }, (t) -> {
                        handleEditKidError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void refreshKidListAfterEdit(String r) throws Throwable {
        getActivity().runOnUiThread(() -> {
            refreshKidList();
        });
    }

    private void refreshKidList() {
        ((HomeActivity) getActivity()).getKidList();
    }

    private void handleEditKidError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showDialog(t.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void handleAddKidError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showDialog(t.getMessage());
            } else {
                showDialog("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the kid's online status: 1 is shown as online in blue, and any other value as
     * offline in red.
     */
    public final void checkDeviceStatus(long kidId) {
        try {
            NetServer.getInstance()
                    .deviceStatus(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((r) -> {
                        checkDeviceStatusOnUi(r);
                    }, (t) -> {
                        handleDeviceStatusError(t);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void checkDeviceStatusOnUi(Integer r) throws Throwable {
        getActivity().runOnUiThread(() -> {
            updateOnlineStatusOnUi(r);
        });
    }

    private void updateOnlineStatusOnUi(Integer r) {
        try {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            activity.runOnUiThread(() -> {
                updateOnlineStatus(r);
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void updateOnlineStatus(Integer r) {
        if (r == 1) {
            tvOnloineStatus.setText("在线");
            tvOnloineStatus.setTextColor(getResources().getColor(R.color.app_color_blue));
        } else {
            tvOnloineStatus.setText("离线");
            tvOnloineStatus.setTextColor(getResources().getColor(R.color.red));
        }
    }

    private void handleDeviceStatusError(Throwable t) throws Throwable {
        try {
            if (t instanceof ParseException) {
                showDialog(t.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Static bridges that the message-103 handler uses to reach the instance check and currentKid.
     */
    public static boolean checkDeviceBoundOf(HomeFragment homeFragment) {
    return homeFragment.checkDeviceBound();
    }

    public static KidInfoEntity getCurrentKid(HomeFragment homeFragment) {
        return homeFragment.currentKid;
    }

    /**
     * Created lazily and kept, so showInstallTip resets its banner list and listener on every
     * call.
     */
    public InstallTipDialog installTipDialog = null;

    /**
     * Shows the install tip dialog with the latest installTipBanners. Its confirm action opens the
     * download page for currentKid and dismisses the dialog.
     */
    public final void showInstallTip() {
        try {
            // Mode 100 applies to non-enterprise devices whose model starts with either of the two
            // listed prefixes. Otherwise the mode is 1 when the model passes the contains check
            // below, and 0 for the rest.
            final boolean oppoVivoTip = currentKid.deviceInfo.isEnterprise != 1 && (currentKid.deviceInfo.model.startsWith("OPPO") || currentKid.deviceInfo.model.startsWith("VIVO"));

            if (installTipDialog == null) {
                installTipDialog = new InstallTipDialog(getContext());
            }
            installTipDialog.setBannerList(installTipBanners);
            if (currentKid.deviceInfo.model.contains("IOS")){
                installTipDialog.showM(oppoVivoTip ? 100 : 1);
            }else {
                installTipDialog.showM(oppoVivoTip ? 100 : 0);
            }
            installTipDialog.setOnClickListener(() -> {
                onInstallTipConfirm();
            });

            if (!installTipDialog.isShowing()) {
                installTipDialog.showM(oppoVivoTip ? 100 : 0);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onInstallTipConfirm() {
        AdRouter.openDownloadPage(getContext(), "download", currentKid);
        installTipDialog.dismiss();
    }

    public final void showHomeBannerTip(String tip) {
        HomeBannerTipDialog homeBannerTipDialog = new HomeBannerTipDialog(getContext());
        homeBannerTipDialog.showM(bannerAds, tip);
    }

    /**
     * Returns true when the caller must stop because the kid's device has isVip 0. It reads
     * currentKid.deviceInfo, so callers run checkDeviceBound first.
     */
    public final boolean checkVipExpired(String title, String msg) {
        if (currentKid.deviceInfo.isVip == 0) {

            // If the host activity reports an activation code on hand, the activation page opens
            // with kidPosition. Otherwise a push-style dialog shows the given title and message.
            if (((HomeActivity) getActivity()).isHaveActivateCode) {
                Intent intent = new Intent(getContext(), MineActivateActivity.class);
                intent.putExtra("kidPosi", kidPosition);
                intent.putExtra("from", "首页");
                startActivity(intent);
                return true;
            }
            PushDialog dialog = new PushDialog(getActivity());
            PushMsgResp msgResp = new PushMsgResp();
            msgResp.setText(title);
            msgResp.setContent(msg);
            dialog.showM((HomeActivity) getActivity(), 0, kidPosition, msgResp);
            return true;
        }
        return false;
    }


    /**
     * Refreshes the header for currentKid, which must be set: scroll to top, name, VIP tag,
     * reliability badge and status label, install tip image, points and create-family card. It
     * then fetches the enterprise tip ads.
     */
    public final void updateKidStatusViews() {
        scrollView.scrollTo(0, 0);
        tvBindName.setText(currentKid.name);
        if (currentKid.deviceInfo != null) {

            //可以显示VIP标签
            if (currentKid.deviceInfo.isVip == 1) {
                tvVip1.setVisibility(View.GONE);
                tvVip2.setVisibility(View.VISIBLE);
                tvVip2.setText(currentKid.deviceInfo.vipOrderInfo.vipEndTime.split(" ")[0] + "到期");
                long vipEndTime = DateUtils.toMillis(currentKid.deviceInfo.vipOrderInfo.vipEndTime);
                long nowTime = System.currentTimeMillis();
                // More than 30 whole years until expiry is shown as lifetime membership. Integer
                // division by a 365-day year turns 40 years into 40, which passes, while 30.9
                // years gives 30 and keeps the date text.
                if ((vipEndTime - nowTime) / (365 * 24 * 60 * 60 * 1000L) > 30) {
                    tvVip2.setText("终身会员");
                }
            } else if (currentKid.deviceInfo.vipOrderInfo == null) {
                // Not VIP and no order info means no tag at all. The final else, not VIP but with
                // order info, shows tvVip1 instead.
                tvVip1.setVisibility(View.GONE);
                tvVip2.setVisibility(View.GONE);
            } else {
                tvVip1.setVisibility(View.VISIBLE);
                tvVip2.setVisibility(View.GONE);
            }

            if (currentKid.deviceInfo.isInstalledControlApp == 0) {
                loadInstallControlTip();
            }
            tvBattery.setText("电量" + currentKid.deviceInfo.battery + "%");
            ivStatus.setVisibility(View.GONE);
            tvLv.setVisibility(View.VISIBLE);

            // Reliability rules. Not installed with permissionStatus other than 1 shows only the
            // install prompt. Otherwise listed models or enterprise devices rate high; other
            // devices rate medium when permissionStatus is 2 and keep the earlier badge text for
            // any other value. permissionStatus 1 then overrides the rating to low and shows the
            // install prompt again.
            if (currentKid.deviceInfo.isInstalledControlApp != 1 && currentKid.deviceInfo.permissionStatus != 1) {
                llInstall.setVisibility(View.VISIBLE);
            } else {
                llInstall.setVisibility(View.GONE);
                if (currentKid.deviceInfo.model.contains("HUAWEI") || currentKid.deviceInfo.model.contains("HONOR") || currentKid.deviceInfo.model.contains("XIAOMI") || currentKid.deviceInfo.model.contains("REDMI") || currentKid.deviceInfo.model.contains("SAMSUNG") || currentKid.deviceInfo.isEnterprise == 1) {
                    llTip.setVisibility(View.GONE);

                    tvLv.setText("高");
                    tvLv.setBackgroundResource(R.drawable.shape_status_green);
                    tvStatusMsg.setTextColor(getResources().getColor(R.color.app_color_blue));
                } else {
                    llTip.setVisibility(View.GONE);
                    if (currentKid.deviceInfo.permissionStatus == 2) {
                        tvLv.setText("中");
                        tvLv.setBackgroundResource(R.drawable.shape_status_oreng);
                        tvStatusMsg.setTextColor(getResources().getColor(R.color.app_color_strong));
                    }
                }
                if (currentKid.deviceInfo.permissionStatus == 1) {
                    tvLv.setText("低");
                    tvLv.setBackgroundResource(R.drawable.shape_status_red);
                    tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_t));
                    llInstall.setVisibility(View.VISIBLE);
                }
                // Only this branch writes the reliability label, which onStatusMsgClick handles
                // like the not-installed label.
                tvStatusMsg.setText("管控可靠性");
            }

            // Models passing this contains check always get the first tip image. For other models
            // the tip text and image follow the same model-or-enterprise rule as the high rating.
            if (currentKid.deviceInfo.model.contains("IOS")){
                Glide.with(this).load(R.mipmap.img_set_permission_tip).into(ivInstallTip);
            }else {
                if (currentKid.deviceInfo.model.contains("HUAWEI") || currentKid.deviceInfo.model.contains("HONOR") || currentKid.deviceInfo.model.contains("XIAOMI") || currentKid.deviceInfo.model.contains("REDMI") || currentKid.deviceInfo.model.contains("SAMSUNG") || currentKid.deviceInfo.isEnterprise == 1) {
                    tvInstallTip.setText("就差一步 就可以管理孩子手机啦");
                    Glide.with(this).load(R.mipmap.img_set_permission_tip_2).into(ivInstallTip);
                } else {
                    tvInstallTip.setText("当前管控可靠性低，请升级强管控");
                    Glide.with(this).load(R.mipmap.img_set_permission_tip).into(ivInstallTip);
                }
            }
        } else {
            // No bound device shows a red status dot and the not-bound label, which routes status
            // taps to checkDeviceBound.
            llInstall.setVisibility(View.GONE);
            tvOnloineStatus.setText("");
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.shape_status_red, null));
            ivStatus.setVisibility(View.VISIBLE);
            tvLv.setVisibility(View.GONE);
            tvStatusMsg.setText("未安装绑定");
            tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_t));
        }

        // Points are cut to an int for display.
        tvPoint.setText("积分" + (int) currentKid.points);

        // The card stays hidden when the user already has a family (a non-zero family id) or has
        // dismissed it, as recorded in the CreateFamily preference.
        if (MyApplication.getMyApplication().getUserInfo() != null && MyApplication.getMyApplication().getUserInfo().getFamilyFlockId() != 0) {
            llCreateFamily.setVisibility(View.GONE);
        } else {
            if (SpUtils.get("CreateFamily", false)) {
                llCreateFamily.setVisibility(View.GONE);
            } else {
                llCreateFamily.setVisibility(View.VISIBLE);
            }
        }

        // Refetched on each header refresh so showHomeBannerTip has current ads.
        loadEnterpriseTip();
    }
}
