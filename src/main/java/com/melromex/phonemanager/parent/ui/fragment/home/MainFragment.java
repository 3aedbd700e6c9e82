/*
 * Runs the parent app's home screen for the currently selected child. HomeActivity feeds it the
 * kid list through updateKidList, which stores the current kid in fields and in the MyApplication
 * singleton, then starts several network loads (events, position, home message, device status,
 * banners). Each load subscribes through NetServer with RxLife tied to this fragment, hops to the
 * UI thread with runOnUiThread, and hands the result to a render method. updateHomeData picks a
 * policy card renderer by policy type and fills the usage statistics. The grid and view click
 * handlers check login, install state and parent role in order, then copy the kid's ids into
 * MyApplication and start the matching activity.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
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

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.AppManager.AppManagerNewActivity;
import com.melromex.phonemanager.parent.ui.activity.BlackAppManager.BlackAppManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.CallWhiteManager.CallWhiteManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.CarefulControl.CarefulControlNewActivity;
import com.melromex.phonemanager.parent.ui.activity.FlexibleControl.FlexibleControlNewActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.BeianActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.MoreUseAppDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.RiskForewarningActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeData.UnlockScreenActivity;
import com.melromex.phonemanager.parent.ui.activity.TorraVel.TorraVelActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidAddActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.UpdateKidTypeActivity;
import com.melromex.phonemanager.parent.ui.activity.KidPosition.WebPositionActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.MiniProgramManager.MiniProgramManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.PermissionsManager.PermissionsManagerActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineReinforceNumberActivity;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlActivity;
import com.melromex.phonemanager.parent.ui.activity.TemporaryControl.TemporaryControlActivity;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportActivity;
import com.melromex.phonemanager.parent.ui.activity.browser.SybBrowserSettingsActivity;
import com.melromex.phonemanager.parent.ui.activity.sport.SportHomeActivity;
import com.melromex.phonemanager.parent.ui.activity.study.SimulationWebViewActivity;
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
import com.youth.banner.indicator.CircleIndicator;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.AdRouter;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.DensityUtils;
import app.util.SpUtils;
import com.phonemanager.parent.core.util.SpanUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.melromex.phonemanager.parent.event.MessageEvent;

import app.adapter.HomeControlAdapter;
import app.adapter.TorraVelAdapter;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

/**
 * Silences the lint warning that switch statements on R.id values, as in onViewClick, would
 * otherwise raise, since those ids are not guaranteed to be compile-time constants.
 */
@SuppressLint("NonConstantResourceId")
public class MainFragment extends BaseFragment {
    @BindView(R.id.cbShowMore)
    CheckBox cbShowMore;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerViewControl)
    RecyclerView mRecyclerViewControl;
    @BindView(R.id.mRecyclerViewData)
    RecyclerView mRecyclerViewData;
    @BindView(R.id.rivHeader)
    RoundImageView rivHeader;
    @BindView(R.id.ivLock)
    ImageView ivLock;
    /**
     * Its text doubles as state: showPosition puts a "点击刷新" prompt here when there is no address,
     * and onViewClick checks for that substring to decide between refetching and opening the map
     * page.
     */
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvPositionUpdateTime)
    TextView tvPositionUpdateTime;
    @BindView(R.id.tvBindName)
    TextView tvBindName;
    /**
     * Set to online or offline by updateOnlineStatus, to an offline label when the control app is
     * not installed, and to a scan-to-bind hint when the kid has no device.
     */
    @BindView(R.id.tvOnloineStatus)
    TextView tvOnloineStatus;
    /**
     * onViewClick reads this text back: if it contains "已加固" the click does nothing, otherwise it
     * opens the download page.
     */
    @BindView(R.id.tvControlLv)
    TextView tvControlLv;
    @BindView(R.id.llControlLv)
    LinearLayout llControlLv;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;
    /**
     * Shown by initViews only when the user has no unbind password and the "notifyStatus"
     * preference is still false; a click hides it and sets that preference so it stays hidden.
     */
    @BindView(R.id.llNotifyPwd)
    LinearLayout llNotifyPwd;
    @BindView(R.id.tvNotifyPwd)
    TextView tvNotifyPwd;
    @BindView(R.id.ll7Use)
    LinearLayout ll7Use;
    @BindView(R.id.tv7DaySueTimeTotle)
    TextView tv7DaySueTimeTotle;
    @BindView(R.id.tvVipName)
    TextView tvVipName;
    @BindView(R.id.llVipStatus)
    LinearLayout llVipStatus;
    @BindView(R.id.llInstallLv)
    LinearLayout llInstallLv;
    @BindView(R.id.llInstall)
    LinearLayout llInstall;
    @BindView(R.id.llUpdateKidType)
    LinearLayout llUpdateKidType;
    @BindView(R.id.llSysMsg)
    LinearLayout llSysMsg;
    @BindView(R.id.tvSysMsg)
    TextView tvSysMsg;
    @BindView(R.id.tvInstallTip)
    TextView tvInstallTip;
    @BindView(R.id.tvDoingNow)
    TextView tvDoingNow;
    @BindView(R.id.ivDoingNow)
    ImageView ivDoingNow;
    @BindView(R.id.llHasData)
    LinearLayout llHasData;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.tvUseAppNow)
    TextView tvUseAppNow;
    @BindView(R.id.ivUseAppNow)
    ImageView ivUseAppNow;
    @BindView(R.id.tvTUseTime)
    TextView tvTUseTime;
    @BindView(R.id.tvYUseTime)
    TextView tvYUseTime;
    @BindView(R.id.tvAppUseScale)
    TextView tvAppUseScale;
    @BindView(R.id.ivInstallTip)
    ImageView ivInstallTip;
    @BindView(R.id.tv7DayEye)
    TextView tv7DayEye;
    @BindView(R.id.tv7DayLv)
    TextView tv7DayLv;
    @BindView(R.id.tv7DaySueTime)
    TextView tv7DaySueTime;
    @BindView(R.id.tvRanking)
    TextView tvRanking;
    @BindView(R.id.tvModel)
    TextView tvModel;
    /**
     * Shown by updateKidInfoUi when the user has no family group, unless the "CreateFamily"
     * preference was set by its close button.
     */
    @BindView(R.id.llCreateFamily)
    LinearLayout llCreateFamily;
    /**
     * Hidden at start when the "showHomeVideo" preference is true, which the close button in
     * onViewClick writes.
     */
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.llWeekly)
    LinearLayout llWeekly;
    @BindView(R.id.tvSub)
    TextView tvSub;
    /**
     * Sized and filled by showBanner; it stays GONE when the banner list comes back empty.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivVipStatus)
    ImageView ivVipStatus;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Made visible only when the device's permissionStatus is 1, alongside the "管控未加固" text in
     * updateKidInfoUi.
     */
    @BindView(R.id.llNotJiaGu)
    LinearLayout llNotJiaGu;
    @BindView(R.id.tvAppUseCount)
    TextView tvAppUseCount;
    @BindView(R.id.tvAppUseTime)
    TextView tvAppUseTime;
    @BindView(R.id.tvAppUseName)
    TextView tvAppUseName;
    /**
     * Faded in and out by setMoreUseVisible, driven by the cbShowMore checkbox.
     */
    @BindView(R.id.llMoreUseData)
    LinearLayout llMoreUseData;

    /**
     * Created in initViews; updateControlItem calls setStatus on it and then a full refresh.
     */
    public HomeControlAdapter controlAdapter;
    public TorraVelAdapter dataAdapter;

    /**
     * Filled once in initViews from the three parallel arrays below, so index i of the grid
     * corresponds to index i of each array.
     */
    public List<HomeControlEntity> controlList = new ArrayList<>();
    /**
     * Display titles for the control grid; this array, controlActions and controlIcons must stay
     * the same length (11 each) and in the same order, because initViews indexes all three with
     * the same i.
     */
    public String[] controlTitles = new String[]{
            "一键锁屏", "一键学习", "精细管控", "弹性管控", "权限设置", "应用管理", "小程序管理", "通话白名单", "网址过滤", "运动管理", "安全围栏",
    };
    /**
     * Action keys that onControlClick switches on; a key with no matching case there leaves the
     * Intent with no target class.
     */
    public String[] controlActions = new String[]{
            "lockScreen", "tempContrl", "careContrl", "flexibleContrl", "permissionContrl",
            "appContrl", "miniAppContrl", "callWhiteContrl", "networkContrl", "sport", "region"
    };
    /**
     * Icon resources for the grid, matched by index with controlTitles and controlActions.
     */
    public int[] controlIcons = new int[]{
            R.mipmap.icon_home_lock, R.mipmap.icon_home_temporary_control, R.mipmap.icon_home_careful_control,
            R.mipmap.icon_home_flexible_control,
            R.mipmap.icon_home_permission, R.mipmap.icon_home_app_manager, R.mipmap.icon_home_miniprogram_manager,
            R.mipmap.icon_call_white, R.mipmap.icon_network, R.mipmap.icon_home_sport,
            R.mipmap.icon_home_region
    };

    /**
     * The same list instance is handed to TorraVelAdapter in initViews, so showKidEvents refills
     * it in place and calls notifyDataSetChanged instead of replacing the reference.
     */
    public List<TorraVelEntity.DataBean> eventList = new ArrayList<>();

    /**
     * Holds the last argument given to updateHomeData, which is null when no data was passed; the
     * ll7Use and llDoingNow click handlers read it.
     */
    public HomeDataEntity homeData;
    /**
     * The kid whose data the page shows; null before login, when the kid list is empty, or after
     * updateKidList clears it. Most click handlers check it before use.
     */
    public KidInfoEntity currentKid;
    /**
     * Cast from getActivity in onCreateView; used for showInstallTip, switchPage, access checks
     * and the shared isSelf and isStudyControlNow flags.
     */
    public HomeActivity homeActivity;
    public View rootView;

    /**
     * Index passed in by updateKidList; -1 until a list has been delivered.
     */
    public int selectedKidIndex = -1;
    /**
     * Kept in sync by updateKidList with clear and addAll; onKidSelected uses the dialog position
     * as an index into it.
     */
    public List<KidInfoEntity> kidList = new ArrayList<>();

    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=000000000";
    public TorraVelEntity torraVel;
    @BindView(R.id.llHasEvent)
    LinearLayout llHasEvent;
    @BindView(R.id.tvNoEvent)
    TextView tvNoEvent;
    @BindView(R.id.tvMoreEvent)
    TextView tvMoreEvent;

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.llTip)
    LinearLayout llTip;

    /**
     * Time of the last "updateUsedTime" push in milliseconds; 0 means no push has been sent yet,
     * which onRefresh treats as allowing one right away.
     */
    public long lastPushTime = 0;
    public long lastRequestTime = 0;
    // Message 103 opens the one-key study page for the current kid
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            try {
                // Only what == 103 is handled; any other message falls through and is ignored.
                if (message.what == 103) {
                    try {
                        // showInstallTip returning true means HomeActivity showed its install
                        // prompt, so the study page is not opened.
                        if (homeActivity.showInstallTip()) {
                            return;
                        }
                        // Clears the first-install flag so the welcome flow that posts this
                        // message is not repeated.
                        SpUtils.put(getContext(), "controlFirstInstall", false);
                        EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "一键学习");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), TemporaryControlActivity.class);
                        intent.putExtra("kidId", currentKid.kidId);
                        // The kid and device ids, controlled type, model and entity are copied
                        // into MyApplication as well as into the Intent extras, so the opened page
                        // and anything reading the singleton see the same kid.
                        MyApplication.getMyApplication().setKidId(currentKid.kidId);
                        intent.putExtra("deviceId", currentKid.deviceInfo.deviceId);
                        MyApplication.getMyApplication().setDeviceId(currentKid.deviceInfo.deviceId);
                        MyApplication.getMyApplication().setControlledType(currentKid.controlledType);
                        MyApplication.getMyApplication().setModel(currentKid.deviceInfo.model);
                        MyApplication.getMyApplication().setKidInfoEntity(currentKid);
                        startActivity(intent);
                    }
                    catch (Exception e1) {
                        Logger.logException(e1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public HomeBannerTipDialog bannerTipDialog = null;
    public List<AdEntity> bannerAds = new ArrayList<>();
    /**
     * Filled by setInstallTipBanners from the "InstallControllTipBannerNewSize" request and handed
     * to the install dialog by showInstallTipDialog.
     */
    public List<AdEntity> installTipBanners = new ArrayList<>();
    /**
     * Makes setInstallTipBanners open the install dialog automatically only once for this fragment
     * instance; later banner loads only refresh the list.
     */
    public boolean installTipShown = false;
    /**
     * Created lazily by showInstallTipDialog and reused; updateKidList dismisses it when a kid
     * with a device is shown, and downloadControlApp dismisses it after opening the download page.
     */
    public InstallTipDialog installTipDialog = null;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; bindContentView is given the root before onViewCreated binds
        // the @BindView fields with ButterKnife.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        bindContentView(rootView);
        // Stored once here; every later use of homeActivity assumes the host is a HomeActivity,
        // because the cast fails otherwise.
        homeActivity = (HomeActivity)getActivity();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageHandler.removeMessages(100);
    }

    /**
     * Runs on the UI thread after addDefaultKid succeeds. It sends an analytics event, where a
     * response value of 1 is tagged "首次添加" and any other value "再次添加", then asks HomeActivity to
     * reload the kid list so the new kid appears.
     */
    private void trackAddKid(Integer kidId) {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("Um_Key_Usertype", kidId == 1 ? "首次添加" : "再次添加");
        params1.put("Um_Key_Gender", "男");
        params1.put("Um_Key_Year", DateUtils.currentYear());
        // getUserInfo() is dereferenced directly, so this assumes a logged-in user, which
        // addDefaultKid checks before sending the request.
        params1.put("Um_Key_UserID", MyApplication.getMyApplication().getUserInfo().getParentId());
        MobclickAgent.onEventObject(getContext(), "Um_Event_AddChildren", params1);
        ((HomeActivity)getActivity()).getKidList();
    }

    /**
     * Error handler for addDefaultKid: a ParseException shows the server's message, and any other
     * failure shows a generic network error text.
     */
    private void onAddKidError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showToast(e.getMessage());
            } else {
                showToast("网络异常，请稍后再试");
            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * Shows the banner carousel sized from the first ad's aspect ratio, or hides it when the list
     * is empty. Any exception, including a zero ad width, is caught and logged.
     */
    private void showBanner(List<AdEntity> list) {
        try {
            if (list.size() == 0) {
                banner.setVisibility(View.GONE);
                return;
            }
            banner.setVisibility(View.VISIBLE);
            // Banner width is the screen width minus 20 dp, which matches the 10 dp left and right
            // margins set below.
            int w = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20);
            AdEntity ad = list.get(0);
            // Height keeps the first ad's aspect ratio. For example, a 1080 px wide screen at
            // density 3 gives w = 1080 - 60 = 1020, and a 750 by 300 ad gives h = 300 * 1020 / 750
            // = 408 px. Every page is shown at that size, whatever its own dimensions.
            int h = ad.height * w / ad.width;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            params.leftMargin = DensityUtils.dp2px(getActivity(), 10);
            params.rightMargin = DensityUtils.dp2px(getActivity(), 10);
            params.topMargin = DensityUtils.dp2px(getActivity(), 10);
            banner.setLayoutParams(params);
            List<String> urls = new ArrayList<>();
            // Only the picture URLs go to the adapter; the full AdEntity list goes to
            // BannerClickListener so a click can be mapped back to its ad.
            for (int i = 0; i < list.size(); i++) {
                urls.add(list.get(i).pictureUrl);
            }
            // Pages rotate every 3000 ms with a circle indicator; passing false to setIndicator
            // keeps the indicator from being attached inside the banner.
            banner
                    .setAdapter(new RoundedBannerAdapter(this, urls))
                    .setIndicator(new CircleIndicator(getContext()), false)
                    .setLoopTime(3000).setOnBannerListener(new BannerClickListener(this, list));
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Subscriber for addDefaultKid; the network result arrives off the UI thread path, so the view
     * and analytics work is posted with runOnUiThread.
     */
    private void postTrackAddKid(Integer kidId) throws Throwable {
        getActivity().runOnUiThread(() -> {
            trackAddKid(kidId);
        });
    }

    /**
     * Moves banner rendering onto the UI thread; getActivity() is used without a null check here.
     */
    private void postBanner(List<AdEntity> list) throws Throwable {
        getActivity().runOnUiThread(() -> {
            showBanner(list);
        });
    }

    /**
     * Swallows banner load failures: the ParseException branch is empty, so neither a toast nor a
     * log is produced for a failed banner request.
     */
    public static void ignoreBannerError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {

            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * An online status of 1 means online; every other value is treated as offline, both for the
     * indicator and for the flag stored in MyApplication.
     */
    private void updateOnlineStatus(Integer onlineStatus) {
        MyApplication.getMyApplication().setOnlineStatus(onlineStatus == 1);
        if (onlineStatus == 1) {
            ivStatus.setImageResource(R.drawable.shape_status_green);
            tvOnloineStatus.setText("在线");
        }
        else {
            ivStatus.setImageResource(R.drawable.shape_status_gray);
            tvOnloineStatus.setText("离线");
        }
    }

    /**
     * requireActivity throws when the fragment is detached; the catch logs that case instead of
     * letting it reach the subscriber.
     */
    private void postOnlineStatus(Integer onlineStatus) throws Throwable {
        try {
            requireActivity().runOnUiThread(() -> {
                updateOnlineStatus(onlineStatus);
            });
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Device status failures only show a toast for ParseException; other errors leave the previous
     * online indicator as it was.
     */
    private void onDeviceStatusError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showToast(e.getMessage());
            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * Replaces the cached ads that showVipTip later passes to HomeBannerTipDialog; the list is
     * filled from the "HomeEnterpriseTip" request.
     */
    private void setBannerAds(List<AdEntity> list) {
        try {
            bannerAds.clear();
            bannerAds.addAll(list);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postBannerAds(List<AdEntity> list) throws Throwable {
        getActivity().runOnUiThread(() -> {
            setBannerAds(list);
        });
    }

    /**
     * Deliberately empty: a failed enterprise tip request leaves bannerAds unchanged.
     */
    public static void ignoreEnterpriseTipError(Throwable e) throws Throwable {
    }

    /**
     * Caches the install-tip banners and, on the first delivery only, opens the install dialog so
     * the banners are ready before it is shown.
     */
    private void setInstallTipBanners(List<AdEntity> list) {
        try {
            installTipBanners.clear();
            installTipBanners.addAll(list);
            if (!installTipShown) {
                installTipShown = true;
                showInstallTipDialog();
            }
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postInstallTipBanners(List<AdEntity> list) throws Throwable {
        getActivity().runOnUiThread(() -> {
            setInstallTipBanners(list);
        });
    }

    /**
     * Same swallowing pattern as ignoreBannerError: install-tip banner failures are neither shown
     * nor logged.
     */
    public static void ignoreInstallTipError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {

            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * Stores the response and toggles between the event list and the empty label. On an empty
     * response only the visibility changes; eventList keeps its earlier contents because it is
     * cleared only in the non-empty branch.
     */
    private void showKidEvents(TorraVelEntity torraVel) {
        this.torraVel = torraVel;
        if (this.torraVel.eventList.size() == 0) {
            llHasEvent.setVisibility(View.GONE);
            tvNoEvent.setVisibility(View.VISIBLE);
        }
        else {
            eventList.clear();
            eventList.addAll(this.torraVel.eventList);
            llHasEvent.setVisibility(View.VISIBLE);
            tvNoEvent.setVisibility(View.GONE);
            // The null check covers responses that arrive before initViews has created the
            // adapter.
            if (dataAdapter != null) {
                dataAdapter.notifyDataSetChanged();
            }
        }
    }

    private void postKidEvents(TorraVelEntity torraVelEntity) throws Throwable {
        getActivity().runOnUiThread(() -> {
            showKidEvents(torraVelEntity);
        });
    }

    private void onKidEventsError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showToast(e.getMessage());
            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * Thin wrapper so the posted lambda calls a single method; all rendering lives in
     * updateHomeData.
     */
    private void applyHomeData(HomeDataEntity data) {
        updateHomeData(data);
    }

    /**
     * Second UI-thread hop; requireActivity throws if the fragment is no longer attached, and the
     * catch logs that instead of crashing.
     */
    private void postApplyHomeData(HomeDataEntity data) {
        try {
            requireActivity().runOnUiThread(() -> {
                applyHomeData(data);
            });
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Subscriber for loadHomeMessage. It posts to the UI thread, which posts again through
     * postApplyHomeData, so updateHomeData runs on the main thread after any already queued UI
     * work.
     */
    private void onHomeDataReceived(HomeDataEntity data) throws Throwable {
        getActivity().runOnUiThread(() -> {
            postApplyHomeData(data);
        });
    }

    public static void ignoreHomeDataError(Throwable e) throws Throwable {
    }

    /**
     * Runs through doFinally in loadPosition after success or error, closing the loading indicator
     * that the tvPosition click opens before refetching.
     */
    private void onPositionRequestFinished() throws Throwable {
        hideLoading();
    }

    /**
     * With a null response or an empty address, shows the colored "tap to refresh" prompt and
     * "(最后更新：无)". Otherwise it shows the address and formats createTime, converted by
     * DateUtils.toMillis, as "MM月dd日 HH:mm:ss" in the China locale.
     */
    private void showPosition(PositionEntity position) {
        if (position == null || TextUtils.isEmpty(position.address)) {
            tvPosition.setText(SpanUtils.colorText("还未获取到孩子数据，点击刷新试试",
                    getResources().getColor(R.color.app_color_strong), 10, 16));
            tvPositionUpdateTime.setText("(最后更新：无)");
        }
        else {
            tvPosition.setText(position.address);
            long t = DateUtils.toMillis(position.createTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
            tvPositionUpdateTime.setText("(最后更新：" + sdf.format(new Date(t)) + ")");
        }
    }

    private void postPosition(PositionEntity position) throws Throwable {
        getActivity().runOnUiThread(() -> {
            showPosition(position);
        });
    }

    private void onPositionError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showToast(e.getMessage());
            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * Shows only the first system message, parsed as HTML in compact mode, and hides the strip
     * when the list is empty.
     */
    private void showSysMsg(List<String> sysMsg) {
        if (sysMsg.size() == 0) {
            llSysMsg.setVisibility(View.GONE);
        }
        else {
            llSysMsg.setVisibility(View.VISIBLE);
            tvSysMsg.setText(Html.fromHtml(sysMsg.get(0), Html.FROM_HTML_MODE_COMPACT));
            // setSelected(true) is what lets a TextView styled as a marquee start scrolling;
            // without selection, marquee text stays still.
            tvSysMsg.setSelected(true);
        }
    }

    private void postSysMsg(List<String> sysMsg) throws Throwable {
        getActivity().runOnUiThread(() -> {
            showSysMsg(sysMsg);
        });
    }

    private void onSysMsgError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showToast(e.getMessage());
            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * Pull-to-refresh handler: it asks HomeActivity to reload the kid list, which drives the rest
     * of the page, and may also ask the device to report usage.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((HomeActivity)getActivity()).getKidList();
        // Limits the "updateUsedTime" push to one per 30 seconds. With pushes at t = 0 s and a
        // refresh at t = 20 s, the second refresh sends nothing; a refresh at t = 31 s sends again
        // and resets lastPushTime.
        if (lastPushTime == 0 || (System.currentTimeMillis() - lastPushTime) > 30 * 1000) {
            NetServer.getInstance().pushDevice("updateUsedTime");
            lastPushTime = System.currentTimeMillis();
        }
        // Closes the refresh header after 500 ms instead of waiting for the kid list, which is
        // loaded separately.
        mRefreshLayout.finishRefresh(500);
    }

    /**
     * Handles taps on the control grid. When logged in with a kid, the checks run in a fixed
     * order: install prompt, control app missing, self-discipline mode, guardian role, then the
     * special lock-screen case. After that the kid's ids go into MyApplication and the action
     * picks the target activity. Any exception is caught and printed.
     */
    private void onControlClick(int pos, HomeControlEntity item) {
        try {
            // When not logged in, or no kid is selected, none of these checks run and the switch
            // below is reached directly.
            if (MyApplication.getMyApplication().islogin() && currentKid != null) {
                if (homeActivity.showInstallTip()) {
                    return;
                }
                // An isInstalledControlApp of 0 opens the install dialog instead of the control
                // page.
                if (currentKid.deviceInfo != null && currentKid.deviceInfo.isInstalledControlApp == 0) {
                    showInstallTipDialog();
                    return;
                }
                // isSelf is set by updateHomeData for policy types 5 and 8; in that state the
                // strong control features are blocked with a tip dialog.
                if (homeActivity.isSelf) {
                    showTipDialog("孩子正在执行自律管理", "强管功能暂不可用");
                    return;
                }
                // parentRole 2 is the guardian role, which has no permission for the grid actions.
                if (currentKid.parentRole == 2) {
                    showMessageDialog("守护员角色没有该权限喔~");
                    return;
                }
                if (currentKid.deviceInfo != null) {
                    // For channel-merchant users whose kid has no VIP, "lockScreen" opens
                    // ScreenControlActivity right here and returns, skipping the analytics event
                    // that the normal lockScreen case sends.
                    if ("lockScreen".equals(item.action)
                            && currentKid.deviceInfo.isVip == 0
                            && MyApplication.getMyApplication().getUserInfo().getIsChannelMerchants() == 1) {
                        startActivity(new Intent(getContext(), ScreenControlActivity.class)
                                .putExtra("kidId", currentKid.kidId)
                                .putExtra("deviceId", currentKid.deviceInfo.deviceId));
                        return;
                    }
                }
                // Copies the current kid into MyApplication before any target page starts, so
                // pages that read the singleton see the kid the user tapped from.
                MyApplication.getMyApplication().setKidId(currentKid.kidId);
                MyApplication.getMyApplication().setDeviceId(currentKid.deviceInfo.deviceId);
                MyApplication.getMyApplication().setControlledType(currentKid.controlledType);
                MyApplication.getMyApplication().setModel(currentKid.deviceInfo.model);
                MyApplication.getMyApplication().setKidInfoEntity(currentKid);
            }
            Intent intent = new Intent();
            // Cases that return early ("region", "sport" and the failed checks) start their own
            // activity or none at all; the others only set the class, and the shared code after
            // the switch adds extras and starts the Intent.
            switch (item.action) {
                case "lockScreen":
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "一键锁屏");
                    intent.setClass(getContext(), ScreenControlActivity.class);
                    break;
                case "tempContrl":
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "一键学习");
                    intent.setClass(getContext(), TemporaryControlActivity.class);
                    break;
                case "careContrl":
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "精细管控");
                    intent.setClass(getContext(), CarefulControlNewActivity.class);
                    break;
                // The fence page is started here, with only the "fenceManage" extra and no kid
                // ids, after the feature and iOS checks pass.
                case "region":
                    if (!isFeatureAvailable()) {
                        return;
                    }
                    if (isIosUnsupported()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), WebPositionActivity.class).putExtra("fenceManage", "fenceManage"));
                    return;
                case "flexibleContrl":
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "弹性管控");
                    intent.setClass(getContext(), FlexibleControlNewActivity.class);
                    break;
                case "permissionContrl":
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "权限设置");
                    intent.setClass(getContext(), PermissionsManagerActivity.class);
                    break;
                case "sport":
                    if (!isFeatureAvailable()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SportHomeActivity.class));
                    return;
                case "appContrl":
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "应用管理");
                    intent.setClass(getContext(), AppManagerNewActivity.class);
                    break;
                case "miniAppContrl":
                    if (isIosUnsupported()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "小程序管理");
                    intent.setClass(getContext(), MiniProgramManagerActivity.class);
                    break;
                case "callWhiteContrl":
                    if (isIosUnsupported()) {
                        return;
                    }
                    // Devices without isEnterprise == 1 get a VIP tip dialog instead of the call
                    // whitelist page; this check only applies while logged in.
                    if (MyApplication.getMyApplication().islogin() && currentKid.deviceInfo.isEnterprise != 1) {
                        showVipTip("您孩子手机机型暂不支持设置通话白名单");
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "权限设置");
                    intent.setClass(getContext(), CallWhiteManagerActivity.class);
                    break;
                case "networkContrl":
                    if (isIosUnsupported()) {
                        return;
                    }
                    if (!isFeatureAvailable()) {
                        return;
                    }
                    // Module code "1005" must be in the user's access, otherwise hasModuleAccess
                    // shows the given expired-VIP message and the page is not opened.
                    if (!hasModuleAccess("1005", "您的VIP已过期，暂无法查看网址过滤，邀请好友绑定就送VIP和收益分成吧")) {
                        return;
                    }
                    intent.setClass(getContext(), SybBrowserSettingsActivity.class);
                    break;
                case "blackAppContrl":
                    if (MyApplication.getMyApplication().islogin() && currentKid.deviceInfo.isEnterprise != 1) {
                        showVipTip("您孩子手机机型暂不支持设置应用黑名单");
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "权限设置");
                    intent.setClass(getContext(), BlackAppManagerActivity.class);
                    break;
            }
            // kidId and deviceId extras are added only when logged in; logged-out users reach the
            // target pages without them.
            if (MyApplication.getMyApplication().islogin()) {
                intent.putExtra("kidId", currentKid.kidId);
                intent.putExtra("deviceId", currentKid.deviceInfo.deviceId);
            }
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    private void openAddKid() {
        startActivity(new Intent(getContext(), KidAddActivity.class));
    }

    /**
     * pos is the row the user picked in ChooseKidDialog, which was shown with kidList, so it
     * indexes that same list.
     */
    private void onKidSelected(int pos) {
        selectKid2(kidList.get(pos).kidId);
    }

    private void openAddKidWithTrack() {
        EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "添加孩子");
        startActivity(new Intent(getContext(), KidAddActivity.class).putExtra("from", "首页"));
    }

    private void openBeian(View view) {
        startActivity(new Intent(getContext(), BeianActivity.class));
    }

    /**
     * A single ButterKnife click target for all the listed ids, switching on view.getId(). Every
     * case runs inside one try, so an exception in a branch is printed and the click does nothing
     * further.
     */
    @OnClick({R.id.ivCloseCreateFamily, R.id.ivCloseVideo, R.id.ivCloseWeekly, R.id.ll7DayLv, R.id.ll7DaySueTime,
            R.id.ll7Use, R.id.llControlLv, R.id.llCreateFamily, R.id.llDaily, R.id.llDoingNow, R.id.llInstall,
            R.id.llKidInfo, R.id.rivHeader, R.id.llKidName, R.id.llNotifyPwd, R.id.tvNotifyPwd, R.id.llPosition,
            R.id.llRiskForewarning, R.id.llUpdateKidType, R.id.llUseAppNow, R.id.llVideo, R.id.llWeekly, R.id.llv2,
            R.id.tvTorraVel, R.id.tvMoreEvent, R.id.tvPosition, R.id.tvTip})
    public void onViewClick(View view) {
        try {
            switch (view.getId()) {
                // Tracks the event, then lets AdRouter open its "shop" page for the current kid,
                // which may be null.
                case R.id.tvTip:
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "买手机引导H5");
                    AdRouter.openDownloadPage(getContext(), "shop", currentKid);
                    break;
                case R.id.llCreateFamily:
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "创建家庭");
                    startActivity(new Intent(getContext(), MineFamilyCreateActivity.class));
                    break;
                // Hides the create-family card and records that in the "CreateFamily" preference,
                // which updateKidInfoUi checks before showing it again.
                case R.id.ivCloseCreateFamily:
                    llCreateFamily.setVisibility(View.GONE);
                    SpUtils.put(getContext(), "CreateFamily", true);
                    break;
                case R.id.llv2:
                    homeActivity.showInstallTip();
                    break;
                case R.id.ll7DaySueTime:
                    // Module code "1016" gates the seven-day usage view; without access a
                    // VIP-expired message is shown and nothing else happens.
                    if (!homeActivity.isHasAccess("1016", "您的VIP已过期，暂无法查看近七天使用记录，邀请好友绑定就送VIP和收益分成吧")) {
                        return;
                    }
                    // Switches HomeActivity to page 1, sub-tab 2; llDaily below uses page 1,
                    // sub-tab 0.
                    homeActivity.switchPage(1, 2);
                    break;
                case R.id.llUpdateKidType:
                    startActivity(new Intent(getContext(), UpdateKidTypeActivity.class));
                    break;
                case R.id.llRiskForewarning:
                    startActivity(new Intent(getContext(), RiskForewarningActivity.class));
                    break;
                case R.id.llWeekly:
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "周报");
                    startActivity(new Intent(getContext(), WeeklyReportActivity.class).putExtra("kidId", currentKid.kidId).putExtra("from", "首页"));
                    break;
                case R.id.llInstall:
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "下载管控引导H5");
                    AdRouter.openDownloadPage(getContext(), "download", currentKid);
                    break;
                // Hides the weekly card at once and tells the server to close the weekly report; a
                // failure in either step is only logged.
                case R.id.ivCloseWeekly:
                    try {
                        llWeekly.setVisibility(View.GONE);
                        NetServer.getInstance().closeWeekReport();
                    }
                    catch (Exception e2) {
                        Logger.logException(e2);
                    }
                    break;
                case R.id.ll7DayLv:
                    startActivity(new Intent(getContext(), WebviewActivity.class).putExtra("title",  "手机沉迷等级").putExtra("url", "https://www.demo-home.example/h5/level_test/index.html"));
                    break;
                case R.id.ivCloseVideo:
                    llVideo.setVisibility(View.GONE);
                    SpUtils.put(getContext(), "showHomeVideo", true);
                    showToast("已成功关闭功能视频介绍，您可前往个人中心查看相关内容");
                    break;
                case R.id.llVideo:
                    startActivity(new Intent(getContext(), SimulationWebViewActivity.class).putExtra("showTitle", true).putExtra("url", "https://parent-h5.demo-edu.example/teaching-videos"));
                    break;
                // Opening app details needs loaded home data; when homeData is null (no data yet,
                // or updateHomeData got null) the click does nothing.
                case R.id.ll7Use:
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    if (homeData == null || homeData.getOftenUseApps() == null) {
                        return;
                    }
                    // The often-used apps are passed as a Gson JSON string extra, so the receiving
                    // activity must parse the same HomeDataEntity.OftenUseApps structure.
                    startActivity(new Intent(getContext(), MoreUseAppDetailsActivity.class).putExtra("oftenUseApps", new Gson().toJson(homeData.getOftenUseApps())));
                    break;
                // Both the "more events" link and the events title open the same page after the
                // install-prompt check and a module "1017" access check.
                case R.id.tvMoreEvent:
                case R.id.tvTorraVel:
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    if (!homeActivity.isHasAccess("1017", "您的VIP已过期，暂无法查看孩子使用动态记录，邀请好友绑定就送VIP和收益分成吧")) {
                        return;
                    }
                    if (currentKid == null) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "今日动态");
                    startActivity(new Intent(getContext(), TorraVelActivity.class).putExtra("kidId", currentKid.kidId));
                    break;
                // Tapping the unbind-password reminder hides it for good by setting
                // "notifyStatus", which initViews also checks, and opens the reinforcement page.
                case R.id.tvNotifyPwd:
                case R.id.llNotifyPwd:
                    if (requireLogin()) {
                        return;
                    }
                    llNotifyPwd.setVisibility(View.GONE);
                    SpUtils.put(getContext(), "notifyStatus", true);
                    startActivity(new Intent(getContext(), MineReinforceNumberActivity.class));
                    break;
                // requireLogin returns true and shows a login dialog when logged out, so every
                // later line in this case runs for a logged-in user.
                case R.id.tvPosition:
                    if (requireLogin()) {
                        return;
                    }
                    if (!MyApplication.getMyApplication().islogin()) {
                        startActivity(new Intent(getContext(), WebPositionActivity.class));
                        return;
                    }
                    if (currentKid == null) {
                        return;
                    }
                    // The placeholder text from showPosition means there is no address yet, so the
                    // tap refetches; showLoading is closed by onPositionRequestFinished.
                    if (tvPosition.getText().toString().contains("点击刷新")) {
                        showLoading();
                        loadPosition(currentKid.kidId);
                        return;
                    }
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "孩子位置");
                    startActivity(new Intent(getContext(), WebPositionActivity.class).putExtra("kidId", currentKid.kidId).putExtra("sex", currentKid.sex));
                    break;
                case R.id.llPosition:
                    if (requireLogin()) {
                        return;
                    }
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    if (currentKid == null) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "孩子位置");
                    startActivity(new Intent(getContext(), WebPositionActivity.class).putExtra("kidId", currentKid.kidId).putExtra("sex", currentKid.sex));
                    break;
                // Taps on the control level open the download page unless the text shows the
                // device is already reinforced.
                case R.id.llControlLv:
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    if (tvControlLv.getText().toString().contains("已加固")) {
                        return;
                    }
                    AdRouter.openDownloadPage(getContext(), "download", currentKid);
                    break;
                // With no current kid, the header and info area show an add-kid dialog instead of
                // the kid details page.
                case R.id.rivHeader:
                case R.id.llKidInfo:
                    if (requireLogin()) {
                        return;
                    }
                    if (currentKid == null) {
                        LoginTipDialog loginTipDialog = new LoginTipDialog(getContext());
                        loginTipDialog.setOnClickListener(this::openAddKid);
                        loginTipDialog.showAddKid();
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "孩子信息");
                    startActivity(new Intent(getContext(), KidDetailsActivity.class).putExtra("from", "首页").putExtra("kidId", currentKid.kidId));
                    break;
                // The kid chooser is shown with -1 as its second argument; picking a row calls
                // onKidSelected, and its add button starts KidAddActivity with analytics.
                case R.id.llKidName:
                    if (requireLogin()) {
                        return;
                    }
                    ChooseKidDialog chooseKidDialog = new ChooseKidDialog(getContext());
                    chooseKidDialog.showM(kidList, -1);
                    chooseKidDialog.setOnClickListener(this::onKidSelected);
                    chooseKidDialog.setOnAddClickListener(() -> {
                        openAddKidWithTrack();
                    });
                    break;
                case R.id.llDaily:
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    homeActivity.switchPage(1, 0);
                    break;
                case R.id.llUseAppNow:
                    homeActivity.showInstallTip();
                    break;
                // Opens the page for whatever policy is currently running, as stored in homeData,
                // after checks on kid, role and unlock requests.
                case R.id.llDoingNow:
                    if (homeActivity.showInstallTip()) {
                        return;
                    }
                    try {
                    if (currentKid == null) {
                        return;
                    }
                    if (currentKid.parentRole == 2) {
                        showMessageDialog("守护员角色没有该权限喔~");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("kidId", currentKid.kidId);
                    MyApplication.getMyApplication().setKidId(currentKid.kidId);
                    intent.putExtra("deviceId", currentKid.deviceInfo.deviceId);
                    MyApplication.getMyApplication().setDeviceId(currentKid.deviceInfo.deviceId);
                    MyApplication.getMyApplication().setControlledType(currentKid.controlledType);
                    MyApplication.getMyApplication().setModel(currentKid.deviceInfo.model);
                    MyApplication.getMyApplication().setKidInfoEntity(currentKid);
                    // A kid under screen punishment who has also asked to unlock goes to the
                    // unlock page before the policy switch is reached.
                    if (currentKid.isScreenPunishment == 1 && currentKid.isApplyUnlock == 1) {
                        startActivity(new Intent(getContext(), UnlockScreenActivity.class));
                        return;
                    }
                    // Policy types map to pages: 2 study, 3 and 9 lock screen, 4 careful control,
                    // 6 flexible control. Types 5 and 8 post a sticky "selectTab" event and 10 a
                    // sticky "changeTab" event with 2; other types do nothing. A null homeData
                    // throws here and the inner catch prints it.
                    switch (homeData.getPolicyEntityInfo().getPolicyType()) {
                        case 2:
                            EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "一键学习");
                            intent.setClass(getContext(), TemporaryControlActivity.class);
                            startActivity(intent);
                            break;
                        case 3:
                        case 9:
                            EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "一键锁屏");
                            intent.setClass(getContext(), ScreenControlActivity.class);
                            startActivity(intent);
                            break;
                        case 4:
                            EventTracker.trackEvent(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "精细管控");
                            intent.setClass(getContext(), CarefulControlNewActivity.class);
                            startActivity(intent);
                            break;
                        case 6:
                            intent.setClass(getContext(), FlexibleControlNewActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                        case 8:
                            EventBus.getDefault().postSticky(new MessageEvent("selectTab"));
                            break;
                        case 10:
                            EventBus.getDefault().postSticky(new MessageEvent("changeTab", 2));
                            break;
                    }
                    }
                    catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static accessors for code outside this class
    public static KidInfoEntity getCurrentKid(MainFragment frag) {
        return frag.currentKid;
    }

    /**
     * Static entry point that forwards to setMoreUseVisible so code elsewhere can fade the
     * more-usage area.
     */
    public static void applyMoreUseVisibility(MainFragment fragment, int visibility) {
        fragment.setMoreUseVisible(visibility);
    }

    private void reloadKidList() {
        ((HomeActivity)getActivity()).getKidList();
    }

    /**
     * Subscriber for selectKid2; the server's result string is ignored and only a kid list reload
     * is posted to the UI thread.
     */
    private void postReloadKidList(String result) throws Throwable {
        getActivity().runOnUiThread(() -> {
            reloadKidList();
        });
    }

    private void onSelectKidError(Throwable e) throws Throwable {
        try {
            if (e instanceof ParseException) {
                showToast(e.getMessage());
            }
        }
        catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    /**
     * Listener for the install dialog: it opens the "download" page for the current kid, then
     * dismisses installTipDialog, which showInstallTipDialog has created before setting this
     * listener.
     */
    private void downloadControlApp() {
        AdRouter.openDownloadPage(getContext(), "download", currentKid);
        installTipDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Binding must happen before initViews, which touches many @BindView fields and would
            // fail on unbound nulls.
            ButterKnife.bind(this, view);
            initViews();
            view.findViewById(R.id.llBeian).setOnClickListener(this::openBeian);
            // System messages do not depend on the selected kid, so they are loaded once when the
            // view is created rather than in updateKidList.
            loadSysMsg();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Creates a starter kid for a logged-in user who has none; updateKidList calls it at most once
     * per phone number through the "isAddKid" preference.
     */
    public final void addDefaultKid() {
        try {
            if (!MyApplication.getMyApplication().islogin()) {
                return;
            }
            // The default name is "大宝" plus characters 7 to 10 of the user's phone; for an
            // 11-character phone "13800001234" that is "1234". A shorter phone throws and the
            // catch logs it.
            String name = "大宝" + MyApplication.getMyApplication().getUserInfo().getPhone().substring(7, 11);
            // Sends the name, the value 1, the label "妈妈" and today's date from DateUtils; on
            // success postTrackAddKid records analytics and reloads the list.
            NetServer.getInstance().addKid(name, 1, "妈妈", DateUtils.currentDate())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postTrackAddKid, this::onAddKidError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Loads the carousel for the given banner type; updateKidList and showDemoData choose the type
     * from the device state, and errors are swallowed by ignoreBannerError.
     */
    public final void loadBanner(String type) {
        try {
            NetServer.getInstance().banner(type)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postBanner, MainFragment::ignoreBannerError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Requests the online state for the kid; called only when the control app is installed, and
     * the result is rendered through postOnlineStatus.
     */
    public final void loadDeviceStatus(long kidId) {
        try {
            NetServer.getInstance().deviceStatus(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postOnlineStatus, this::onDeviceStatusError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Asks the server to make the given kid current; on success the kid list is reloaded so
     * HomeActivity can deliver the new selection.
     */
    public final void selectKid2(long id) {
        try {
            NetServer.getInstance().selectKid(id)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postReloadKidList, this::onSelectKidError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the "HomeEnterpriseTip" ads into bannerAds for later VIP tip dialogs; called at the
     * end of each updateKidInfoUi.
     */
    public final void loadEnterpriseTip() {
        try {
            NetServer.getInstance().banner("HomeEnterpriseTip")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postBannerAds, MainFragment::ignoreEnterpriseTipError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fades llMoreUseData over 400 ms. Hiding keeps the view VISIBLE until the fade ends and then
     * sets GONE; showing sets VISIBLE at alpha 0 first so the fade-in can be seen.
     */
    public final void setMoreUseVisible(int visibility) {
        if (visibility == View.GONE) {
            llMoreUseData.setAlpha(1f);
            // A listener is set on every call because animate() hands back the view's shared
            // animator; without replacing it, a hide listener left from an earlier call would set
            // GONE at the end of a later fade-in.
            llMoreUseData.animate().alpha(0f).setDuration(400)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            llMoreUseData.setVisibility(View.GONE);
                        }
                    });
        } else {
            llMoreUseData.setAlpha(0f);
            llMoreUseData.setVisibility(View.VISIBLE);
            llMoreUseData.animate().alpha(1f).setDuration(400)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            llMoreUseData.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Loads the install-tip banners; the first successful result also opens the install dialog
     * through setInstallTipBanners.
     */
    public final void loadInstallTipBanner() {
        try {
            NetServer.getInstance().banner("InstallControllTipBannerNewSize")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postInstallTipBanners, MainFragment::ignoreInstallTipError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Marks one grid item through the adapter's setStatus and redraws the whole grid; errors, such
     * as a call before initViews, are printed.
     */
    public void updateControlItem(int position) {
        try {
            controlAdapter.setStatus(position);
            controlAdapter.notifyDataSetChanged();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point from HomeActivity with the kid list and the selection. It copies the list,
     * stores the current kid in MyApplication, and chooses between the demo page for no kids and
     * the per-kid loads and UI. The VIP badge is hidden first and only shown again by the checks
     * below.
     */
    public void updateKidList(List<KidInfoEntity> kidList, KidInfoEntity currentKid, int selectedKidIndex) {
        this.kidList.clear();
        this.kidList.addAll(kidList);
        this.currentKid = currentKid;
        this.selectedKidIndex = selectedKidIndex;
        // Written before the list is examined, so the singleton can hold the passed kid even in
        // the empty branch, where only this fragment's field is cleared.
        MyApplication.getMyApplication().setKidInfoEntity(this.currentKid);
        UserInfoEntity info = MyApplication.getMyApplication().getUserInfo();
        String phone = info == null ? "" : info.getPhone();
        // The "isAddKid" preference key is suffixed with the phone, so each account has its own
        // flag; without user info the suffix is empty.
        Logger.logDebug("BBBBBBBBBBBBB", "updateKidList" + SpUtils.getBoolean("isAddKid" + phone, false));
        llVipStatus.setVisibility(View.GONE);
        if (this.kidList.size() == 0) {
            this.currentKid = null;
            // The default kid is requested only the first time an empty list is seen for this
            // phone; the flag is then set whether or not the request succeeds.
            if (!SpUtils.getBoolean("isAddKid" + phone, false)) {
                addDefaultKid();
            }
            SpUtils.put(getContext(), "isAddKid" + phone, true);
            showDemoData();
        }
        else {
            llInstallLv.setVisibility(View.VISIBLE);
            SpUtils.put(getContext(), "isAddKid" + phone, true);

            // A non-empty list implies currentKid is not null; it is dereferenced here without a
            // check.
            MyApplication.getMyApplication().setKidId(this.currentKid.kidId);
            MyApplication.getMyApplication().setControlledType(this.currentKid.controlledType);
            MyApplication.getMyApplication().setKidInfoEntity(this.currentKid);
            loadKidEvents(this.currentKid.kidId);
            // A kid with no deviceInfo has not bound a phone; the else branch clears the stats
            // with updateHomeData(null) and loads the "NoInstallKidBannerNewSize" banners.
            if (this.currentKid.deviceInfo != null) {
                loadPosition(this.currentKid.kidId);
                loadHomeMessage(this.currentKid.kidId);
                MyApplication.getMyApplication().setDeviceId(this.currentKid.deviceInfo.deviceId);
                MyApplication.getMyApplication().setModel(this.currentKid.deviceInfo.model);
                onKidInfoReady();
                // Status and banners depend on the install flag: an installed app queries live
                // status, while a missing app is shown offline and gets the not-installed banner
                // set.
                if (this.currentKid.deviceInfo.isInstalledControlApp == 1) {
                    loadDeviceStatus(this.currentKid.kidId);
                    // Model names containing any of the five listed brand substrings, or
                    // enterprise devices, get the "HomeBannerNewSize" banners; the rest get
                    // "NoEnterpriseBannerNewSize". updateKidInfoUi uses the same list for the
                    // reinforced state.
                    if (this.currentKid.deviceInfo.model.contains("HUAWEI") || this.currentKid.deviceInfo.model.contains("HONOR") || this.currentKid.deviceInfo.model.contains("XIAOMI")
                            || this.currentKid.deviceInfo.model.contains("REDMI") || this.currentKid.deviceInfo.model.contains("SAMSUNG") || this.currentKid.deviceInfo.isEnterprise == 1) {
                        loadBanner("HomeBannerNewSize");
                    }
                    else {
                        loadBanner("NoEnterpriseBannerNewSize");
                    }
                }
                else {
                    MyApplication.getMyApplication().setOnlineStatus(false);
                    ivStatus.setImageResource(R.drawable.shape_status_gray);
                    tvOnloineStatus.setText("离线");
                    loadBanner("NoInstallControllBannerNewSize");
                }
                // Switching to a kid with a device closes any install dialog left open from the
                // previous kid.
                if (installTipDialog != null && installTipDialog.isShowing()) {
                    installTipDialog.dismiss();
                }
                // Super VIP only counts when parentRole is 0; otherwise the kid's module codes
                // pick the badge, with "1007" plus "1003" checked before "1019".
                if (info != null && info.getIsSuperVip() == 1 && this.currentKid.parentRole == 0) {
                    llVipStatus.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.icon_vip_super).into(ivVipStatus);
                    tvVipName.setText("超级管控会员");
                }
                else {
                    if (!TextUtils.isEmpty(this.currentKid.vipControlledModuleCode)) {
                        if (this.currentKid.vipControlledModuleCode.contains("1007") && this.currentKid.vipControlledModuleCode.contains("1003")) {
                            llVipStatus.setVisibility(View.VISIBLE);
                            Glide.with(this).load(R.mipmap.icon_vip_qgk).into(ivVipStatus);
                            tvVipName.setText("管控会员");
                        }
                        else if (this.currentKid.vipControlledModuleCode.contains("1019")) {
                            llVipStatus.setVisibility(View.VISIBLE);
                            Glide.with(this).load(R.mipmap.icon_vip_ph).into(ivVipStatus);
                            tvVipName.setText("普惠版会员");
                        }
                    }
                }
            }
            else {
                // Passing null renders the placeholder stats and sets homeData to null, so
                // llDoingNow and ll7Use clicks do nothing for this kid.
                updateHomeData(null);
                loadBanner("NoInstallKidBannerNewSize");
            }
            updateKidInfoUi();
        }
    }

    /**
     * Returns true after showing a login prompt when the user is logged out, so callers write "if
     * (requireLogin()) return;". The isShowing check runs on a newly made dialog, so it is
     * expected to be false.
     */
    public final boolean requireLogin() {
        if (!MyApplication.getMyApplication().islogin()) {
            LoginTipDialog loginTipDialog = new LoginTipDialog(getContext());
            loginTipDialog.setOnClickListener(this::openLogin);
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return true;
        }
        return false;
    }

    /**
     * Renders the running policy card and the usage statistics. homeData keeps the raw argument,
     * but a null argument is replaced locally by a placeholder with policy type 0, "无使用" as the
     * current app, and zero times, so the code below never sees null.
     */
    @SuppressLint("SetTextI18n")
    public final void updateHomeData(HomeDataEntity data) {
        homeData = data;
        if (data == null) {
            data = new HomeDataEntity();
            HomeDataEntity.PolicyEntityInfo policyEntityInfo = new HomeDataEntity.PolicyEntityInfo();
            policyEntityInfo.setPolicyType(0);
            data.setPolicyEntityInfo(policyEntityInfo);
            PersonalAppEntity curUsingApp = new PersonalAppEntity();

            curUsingApp.setAppName("无使用");
            data.setCurUsingApp(curUsingApp);
            data.setCurrDayUseTime(0);
            data.setDays7UseTime(0);
            data.setYesterdayUseTime(0);
            data.setProtecteVisionCount(0);
            HomeDataEntity.OftenUseApps oftenUseApps = new HomeDataEntity.OftenUseApps();
            oftenUseApps.setAppName("");
            data.setOftenUseApps(oftenUseApps);
        }
        // Both study flags and isSelf are reset on every call; only policy types 5, 8 and 10 below
        // set them again, so HomeActivity's gates follow the latest data.
        SpUtils.put(getContext(), "isStudyControlNow", false);
        homeActivity.isSelf = false;
        // Screen punishment takes priority over the policy type, and in that branch
        // homeActivity.isStudyControlNow is not reset.
        if (currentKid != null && currentKid.isScreenPunishment == 1) {
            showPunishmentPolicy();
        }
        else {
            homeActivity.isStudyControlNow = false;
            // Types 1 and 7 share the school card, 3 and 9 the lock card, 5 and 8 the self-plan
            // card, and 0 or any unknown type shows "暂无执行" with "不管控".
            switch (data.getPolicyEntityInfo().getPolicyType()) {
                case 1:
                case 7:
                    showSchoolPolicy(data.getPolicyEntityInfo());
                    break;
                case 2:
                    showTemporaryPolicy(data.getPolicyEntityInfo());
                    break;
                case 3:
                case 9:
                    showLockPolicy(data.getPolicyEntityInfo(), data.getPolicyEntityInfo().getPolicyType());
                    break;
                case 4:
                    showCarefulPolicy(data.getPolicyEntityInfo());
                    break;
                case 5:
                case 8:
                    homeActivity.isSelf = true;
                    showSelfPlanPolicy(data.getPolicyEntityInfo());
                    break;
                case 6:
                    showFlexiblePolicy(data.getPolicyEntityInfo());
                    break;
                case 10:
                    homeActivity.isStudyControlNow = true;
                    SpUtils.put(getContext(), "isStudyControlNow", true);
                    showStudyPolicy(data.getPolicyEntityInfo());
                    break;
                case 11:
                    showSelfProtectPolicy(data.getPolicyEntityInfo());
                    break;
                default:
                    ivDoingNow.setVisibility(View.GONE);
                    tvDoingNow.setText("暂无执行");
                    llHasData.setVisibility(View.VISIBLE);
                    tvText1.setVisibility(View.INVISIBLE);
                    tvText2.setText("不管控");
                    tvText3.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        tvUseAppNow.setText(data.getCurUsingApp().getAppName());
        // The "无使用" placeholder gets a local icon; any other app name loads its icon URL with
        // Glide, falling back to a generic app icon on error.
        if (data.getCurUsingApp().getAppName().equals("无使用")) {
            ivUseAppNow.setImageResource(R.mipmap.icon_home_use_now);
        } else {
            Glide.with(this).load(data.getCurUsingApp().getAppIcon()).error(R.mipmap.icon_commom_app).into(ivUseAppNow);
        }
        // A zero total shows "暂无数据" instead of a formatted zero; yesterday's zero shows "昨天0分钟" so
        // that line always has a value.
        if (data.getCurrDayUseTime() == 0) {
            tvTUseTime.setText("暂无数据");
        }
        else {
            tvTUseTime.setText(DateUtils.formatDuration(data.getCurrDayUseTime()));
        }
        if (data.getYesterdayUseTime() == 0) {
            tvYUseTime.setText("昨天0分钟");
        }
        else {
            tvYUseTime.setText("昨天" + DateUtils.formatDuration(data.getYesterdayUseTime()));
        }
        // Integer division gives the daily average over seven days; a total of 25200 gives 3600,
        // and a total of 6 gives 0.
        long daySueTime = data.getDays7UseTime() / 7;
        tv7DaySueTime.setText(DateUtils.formatDuration(daySueTime));
        if (currentKid != null) {
            // The average is compared with DateUtils.standardUseTime for the kid's birthday. A
            // positive difference shows "高于国标" with an up arrow, and zero or negative shows "低于国标"
            // with the absolute difference.
            long t = DateUtils.standardUseTime(currentKid.birthday);
            long use_time = daySueTime - t;
            if (use_time > 0) {
                tv7DaySueTimeTotle.setText("高于国标:" + DateUtils.formatDuration(use_time));
                tv7DaySueTime.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.mipmap.icon_home_data_up), null, null, null);
            }
            else {
                tv7DaySueTime.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.mipmap.icon_home_data_down), null, null, null);
                tv7DaySueTimeTotle.setText("低于国标:" + DateUtils.formatDuration(Math.abs(use_time)));
            }
        }
        else {
            tv7DaySueTimeTotle.setText("高于国标:-小时");
            tv7DaySueTime.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.shape_label_7day_use), null, null, null);
        }
        // Bands on the daily average: at most 360 is level 1, 1440 level 2, 3600 level 3, 7200
        // level 4, 14400 level 5, 21600 level 6, 28800 level 7, and anything above is level 8. An
        // average of 3600 is level 3.
        int lv = 0;
        if (daySueTime <= 60 * 6) {
            lv = 1;
        }
        else if (daySueTime <= 60 * 24) {
            lv = 2;
        }
        else if (daySueTime <= 60 * 60) {
            lv = 3;
        }
        else if (daySueTime <= 60 * 60 * 2) {
            lv = 4;
        }
        else if (daySueTime <= 60 * 60 * 4) {
            lv = 5;
        }
        else if (daySueTime <= 60 * 60 * 6) {
            lv = 6;
        }
        else if (daySueTime <= 60 * 60 * 8) {
            lv = 7;
        }
        else {
            lv = 8;
        }
        tv7DayLv.setText(String.format("当前%d级", lv));
        tv7DayEye.setText(String.format("%d次", data.getProtecteVisionCount()));
        // This simplifies to 110 - 11 * lv: level 1 gives 99, level 3 gives 77 and level 8 gives
        // 22, so the ranking percent falls as the level rises.
        int percent = 100 - lv * 10 + (10 - lv);
        tvRanking.setText(String.format("您的管理能力超过全网%d%%的家长", percent));
        // Demo JSON or server data may leave the often-used entry out; a zeroed entry is filled in
        // so the three text views below always get numbers.
        if (data.getOftenUseApps() == null) {
            HomeDataEntity.OftenUseApps oftenUseApps = new HomeDataEntity.OftenUseApps();
            oftenUseApps.setAppName("");
            oftenUseApps.setUseCount(0);
            oftenUseApps.setUseTime(0);
            oftenUseApps.setUseRatio(0);
            data.setOftenUseApps(oftenUseApps);
        }
        tvAppUseCount.setText(data.getOftenUseApps().getUseCount() + "次");
        // useTime / 60 with integer division is shown as minutes; 3599 shows "59分钟".
        tvAppUseTime.setText(data.getOftenUseApps().getUseTime() / 60 + "分钟");
        // useRatio is multiplied by 100 and cut to an int, so 0.456 shows "45%".
        tvAppUseScale.setText((int)(data.getOftenUseApps().getUseRatio() * 100) + "%");
        if (!TextUtils.isEmpty(data.getOftenUseApps().getAppName())) {
            tvAppUseName.setText(data.getOftenUseApps().getAppName() + "近七天");
        }
        else {
            tvAppUseName.setText("无数据");
        }
    }

    /**
     * The punishment card has its icon hidden and its first line invisible. The third line reads
     * "孩子申请解锁" only when the kid has asked to unlock, otherwise it keeps its earlier text;
     * currentKid must be non-null, which updateHomeData checks before calling.
     */
    public final void showPunishmentPolicy() {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_self);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("定位惩戒");
        tvText1.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.VISIBLE);
        tvText2.setText("关闭定位惩戒中");
        if (currentKid.isApplyUnlock == 1) {
            tvText3.setText("孩子申请解锁");
        }
    }

    /**
     * The school card shows the controlled mode name on the first line and the begin and end times
     * joined with a dash.
     */
    public final void showSchoolPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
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
     * The self-protect card has a fixed end time of "24:00"; the policy argument is not read.
     */
    public final void showSelfProtectPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_self);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("自律守护");
        tvText1.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.VISIBLE);
        tvText2.setText("自律守护中");
        tvText3.setText("结束时间：24:00");
    }

    /**
     * Type 8 shows the penalty-free state ending at 24:00. Type 5 shows either the running plan
     * or, when isRunPunishment is not 0, the self-protect state with an empty third line.
     */
    public final void showSelfPlanPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_self);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("自律计划");
        tvText1.setVisibility(View.INVISIBLE);
        tvText3.setVisibility(View.INVISIBLE);
        if (policyEntityInfo.getPolicyType() == 8) {
            tvText3.setVisibility(View.VISIBLE);
            tvText2.setText("违规免惩罚中");
            tvText3.setText("免惩罚结束时间：24:00");
        }
        else {
            if (policyEntityInfo.getIsRunPunishment() == 0) {
                tvText2.setText("正在执行自律计划");
            }
            else {
                tvText3.setVisibility(View.VISIBLE);
                tvText2.setText("自律守护中");
                tvText3.setText("");
            }
        }

    }

    /**
     * Study control sets homeActivity.isStudyControlNow, and the open-play branch below turns it
     * back off.
     */
    public final void showStudyPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        homeActivity.isStudyControlNow = true;
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_study_control);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("学习管控");
        if (policyEntityInfo.getFamilyPlaytimePolicyType() == 1) {
            tvText1.setVisibility(View.GONE);
            tvText2.setText("英语学习");
            tvText3.setVisibility(View.VISIBLE);
            // When begin is not earlier than end, the window crosses midnight and "次日" is put
            // before the end: 22:00 and 06:00 show "22:00-次日06:00", while 08:00 and 10:00 show
            // "08:00-10:00".
            if (DateUtils.parseTime(policyEntityInfo.getBeginTime(), "HH:mm") < DateUtils.parseTime(policyEntityInfo.getEndTime(), "HH:mm")) {
                tvText3.setText(policyEntityInfo.getBeginTime() + "-" + policyEntityInfo.getEndTime());
            } else {
                tvText3.setText(policyEntityInfo.getBeginTime() + "-次日" + policyEntityInfo.getEndTime());
            }
        } else {
            tvText3.setVisibility(View.VISIBLE);
            // Outside open play, the card shows the total allowance and what is left,
            // playtimeLimit - useTime; in open play the title changes to "开放模式" and the remaining
            // time is shown as a countdown.
            if (policyEntityInfo.getCurrIsOpenPlay() == 0) {
                tvText1.setVisibility(View.GONE);
                tvText1.setText("");
                tvText2.setText("英语学习");
                tvText3.setText("开放总时长：" + DateUtils.formatDuration(policyEntityInfo.getPlaytimeLimit())
                        + "\n剩余：" + DateUtils.formatDuration(policyEntityInfo.getPlaytimeLimit() - policyEntityInfo.getUseTime()));
            } else {
                homeActivity.isStudyControlNow = false;
                tvDoingNow.setText("开放模式");
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText("开放模式剩余时长");
                tvText2.setText(DateUtils.formatCountdown(policyEntityInfo.getPlaytimeLimit() - policyEntityInfo.getUseTime()));
                tvText3.setText("共" + DateUtils.formatDuration(policyEntityInfo.getPlaytimeLimit()));
            }
        }

    }

    /**
     * The flexible card counts reward time in the allowance: total is playtimeLimit +
     * rewardDuration.
     */
    public final void showFlexiblePolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_flexible);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("弹性管控");
        long total = policyEntityInfo.getPlaytimeLimit() + policyEntityInfo.getRewardDuration();
        // Checked before the policy subtype: with a limit of 3600, a reward of 600 and 4200 used,
        // total 4200 <= 4200 shows "开放时长已用完".
        if (total <= policyEntityInfo.getUseTime()) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("管控模式");
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText("开放时长已用完");
        } else if (policyEntityInfo.getFamilyPlaytimePolicyType() == 1) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("管控模式");
            tvText3.setVisibility(View.VISIBLE);
            if (DateUtils.parseTime(policyEntityInfo.getBeginTime(), "HH:mm") < DateUtils.parseTime(policyEntityInfo.getEndTime(), "HH:mm")) {
                tvText3.setText(policyEntityInfo.getBeginTime() + "-" + policyEntityInfo.getEndTime());
            } else {
                tvText3.setText(policyEntityInfo.getBeginTime() + "-次日" + policyEntityInfo.getEndTime());
            }
        } else {
            tvText3.setVisibility(View.VISIBLE);
            if (policyEntityInfo.getCurrIsOpenPlay() == 0) {
                tvText1.setVisibility(View.GONE);
                tvText1.setText("");
                tvText2.setText("管控模式");
                tvText3.setText("开放总时长：" + DateUtils.formatDuration(total)
                        + "\n剩余：" + DateUtils.formatDuration(total - policyEntityInfo.getUseTime()));
            } else {
                tvText1.setVisibility(View.GONE);
                tvText2.setText("开放模式");
                tvText3.setText("开放总时长：" + DateUtils.formatDuration(total)
                        + "\n剩余：" + DateUtils.formatDuration(total - policyEntityInfo.getUseTime()));
            }
        }

    }

    /**
     * Temporary study shows "一直学习" when totalEndSeconds is at least 86400; otherwise it shows the
     * end time and the total length.
     */
    public final void showTemporaryPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_temporary);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("临时学习");
        if (policyEntityInfo.getTotalEndSeconds() >= 86400) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("一直学习");
            tvText3.setVisibility(View.INVISIBLE);
        }
        else {
            tvText1.setVisibility(View.VISIBLE);
            tvText3.setVisibility(View.VISIBLE);
            tvText1.setText("结束时间");
            // Begin and end are split on a space and the first parts compared; if they differ, the
            // end is shown as "明天". A time part of "18:30:00" becomes "18 : 30" by taking 5
            // characters and spacing the colon. A value without a space throws here.
            if (policyEntityInfo.getBeginTime().split(" ")[0].equals(policyEntityInfo.getEndTime().split(" ")[0])) {
                tvText2.setText(policyEntityInfo.getEndTime()
                        .split(" ")[1].substring(0, 5).replace(":", " : "));
            }
            else {
                tvText2.setText("明天" + policyEntityInfo.getEndTime()
                        .split(" ")[1].substring(0, 5).replace(":", " : "));
            }
            tvText3.setText("共" + DateUtils.formatDuration(policyEntityInfo.getTotalEndSeconds()));
        }
    }

    /**
     * Type 3 is a temporary lock and anything else, which from updateHomeData means type 9, is a
     * fixed lock window. Note the temporary lock uses > 86400 for "一直锁屏", so exactly 86400 still
     * shows an end time.
     */
    public final void showLockPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo, int policyType) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_lock);
        llHasData.setVisibility(View.VISIBLE);
        if (policyType == 3) {
            tvDoingNow.setText("临时锁屏");
            if (policyEntityInfo.getTotalEndSeconds() > 86400) {
                tvText1.setVisibility(View.INVISIBLE);
                tvText2.setText("一直锁屏");
                tvText3.setVisibility(View.INVISIBLE);
            }
            else {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText("结束时间");
                if (policyEntityInfo.getBeginTime().split(" ")[0].equals(policyEntityInfo.getEndTime().split(" ")[0])) {
                    tvText2.setText(policyEntityInfo.getEndTime()
                            .split(" ")[1].substring(0, 5).replace(":", " : "));
                }
                else {
                    tvText2.setText("明天" + policyEntityInfo.getEndTime()
                            .split(" ")[1].substring(0, 5).replace(":", " : "));
                }
                tvText3.setVisibility(View.VISIBLE);
                tvText3.setText("共" + DateUtils.formatDuration(policyEntityInfo.getTotalEndSeconds()));
            }
        }
        else {
            tvDoingNow.setText("定时锁屏");
            tvText1.setText("锁屏时间");
            tvText1.setVisibility(View.VISIBLE);
            tvText3.setVisibility(View.INVISIBLE);
            // Both times must contain a space-separated time part; dropping the last three
            // characters turns "21:00:00" into "21:00".
            String begin = policyEntityInfo.getBeginTime().split(" ")[1];
            String end = policyEntityInfo.getEndTime().split(" ")[1];
            // fixedScreenaAcrossDay 1 marks a window that ends the next day, so "-明天" is put
            // before the end time.
            if (policyEntityInfo.getFixedScreenaAcrossDay() == 1) {
                tvText2.setText(begin.substring(0, begin.length() - 3) + "-明天" + end.substring(0, end.length() - 3));
            }
            else {
                tvText2.setText(begin.substring(0, begin.length() - 3) + "-" + end.substring(0, end.length() - 3));
            }
        }
    }

    /**
     * With no begin time only the policy type name is shown; otherwise the name, or "开放模式" when it
     * is empty, goes above the time range.
     */
    public final void showCarefulPolicy(HomeDataEntity.PolicyEntityInfo policyEntityInfo) {
        ivDoingNow.setVisibility(View.GONE);
        ivDoingNow.setImageResource(R.mipmap.icon_home_careful);
        llHasData.setVisibility(View.VISIBLE);
        tvDoingNow.setText("精细管控");
        if (policyEntityInfo.getBeginTime() == null) {
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText(policyEntityInfo.getFamilyPlaytimePolicyTypeName());
            tvText3.setVisibility(View.INVISIBLE);
        }
        else {
            tvText1.setVisibility(View.VISIBLE);
            tvText1.setText(TextUtils.isEmpty(policyEntityInfo.getFamilyPlaytimePolicyTypeName()) ? "开放模式"
                    : policyEntityInfo.getFamilyPlaytimePolicyTypeName());
            tvText2.setText(policyEntityInfo.getBeginTime() + "-" + policyEntityInfo.getEndTime());
            tvText3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true and shows a toast when the current kid's model starts with "IOS"; with no kid,
     * no device or an empty model it returns false, so the caller goes on.
     */
    public final boolean isIosUnsupported() {
        if (currentKid != null && currentKid.deviceInfo != null && !TextUtils.isEmpty(currentKid.deviceInfo.model)
                && currentKid.deviceInfo.model.startsWith("IOS")) {
            showToast("苹果手机暂不支持该功能");
            return true;
        }
        return false;
    }

    /**
     * HomeActivity sends this shortly after setting up its tabs; a logged-out user gets the demo
     * page, a logged-in one keeps waiting for the kid list (updateKidList).
     */
    public void showNoLoginState() {
        if (!MyApplication.getMyApplication().islogin()) {
            showDemoData();
        }
    }

    /**
     * Fills the page for a logged-out user or a user with no kids. It hides the kid-specific
     * cards, shows the login prompt and "NoLoginBanner", renders bundled stats from the demo
     * asset, and shows a fixed sample address stamped with the current time.
     */
    public void showDemoData() {
        try {
            llInstall.setVisibility(View.GONE);
            llCreateFamily.setVisibility(View.GONE);
            llVipStatus.setVisibility(View.GONE);
            tvBindName.setText("点击登录");
            tvModel.setText("");
            loadBanner("NoLoginBanner");
            llInstallLv.setVisibility(View.INVISIBLE);
            ivStatus.setImageResource(R.mipmap.icon_home_uninstall_control);
            tvOnloineStatus.setText("未安装绑定");
            // The asset is read and parsed on the calling thread; if it is missing or invalid, the
            // exception skips the remaining lines, so the sample address is not set.
            String json = FileUtils2.readAsset("temp/demo_home_data.json");
            updateHomeData(new Gson().fromJson(json, HomeDataEntity.class));
            tvPosition.setText("示例省示例市示例区示例路1号");
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
            tvPositionUpdateTime.setText("(最后更新：" + sdf.format(new Date(System.currentTimeMillis())) + ")");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the kid's events with a second argument of 0; the result goes to showKidEvents on
     * the UI thread.
     */
    public void loadKidEvents(long kidId) {
        try {
            NetServer.getInstance().getTorraVel(kidId, 0)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postKidEvents, this::onKidEventsError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows a tip dialog with the cached enterprise ads and the given message; if
     * loadEnterpriseTip has not finished, bannerAds may still be empty.
     */
    public final void showVipTip(String msg) {
        new HomeBannerTipDialog(getContext()).showM(bannerAds, msg);
    }

    /**
     * Requests the per-kid home data that ends in updateHomeData; errors are ignored, so the card
     * keeps whatever was shown before.
     */
    public void loadHomeMessage(long kidId) {
        try {
            NetServer.getInstance().getHomeMessage(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onHomeDataReceived, MainFragment::ignoreHomeDataError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void initViews() {
        // The "showHomeVideo" preference is set when the video card is closed, so the card stays
        // hidden across launches.
        if (SpUtils.getBoolean("showHomeVideo", false)) {
            llVideo.setVisibility(View.GONE);
        }
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableLoadMore(false);
        // Only pull-to-refresh is enabled; load-more is turned off even though a footer is
        // installed.
        mRefreshLayout.setOnRefreshListener(MainFragment.this::onRefresh);

        // Loops over controlActions.length, so a shorter controlTitles or controlIcons array would
        // throw here; all three currently hold 11 entries.
        for (int i = 0; i < controlActions.length; i++) {
            HomeControlEntity controlItem = new HomeControlEntity(controlTitles[i], controlActions[i], controlIcons[i]);
            controlList.add(controlItem);
        }
        controlAdapter = new HomeControlAdapter(controlList, MainFragment.this::onControlClick);
        mRecyclerViewControl.setNestedScrollingEnabled(false);
        // Four columns put the 11 grid items in three rows, with three items in the last.
        mRecyclerViewControl.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewControl.setAdapter(controlAdapter);

        dataAdapter = new TorraVelAdapter(getContext(), eventList);
        mRecyclerViewData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewData.setNestedScrollingEnabled(false);
        mRecyclerViewData.setAdapter(dataAdapter);

        cbShowMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMoreUseVisible(View.VISIBLE);
                } else {
                    setMoreUseVisible(View.GONE);
                }
            }
        });

        // The seven-day block takes a third of the screen width less 30 dp; a 1080 px screen at
        // density 3 gives (1080 - 90) / 3 = 330 px.
        int w = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        ll7Use.setLayoutParams(params);

        // getUserInfo() is dereferenced without a null check, so this assumes user info is present
        // when the view is created.
        if (TextUtils.isEmpty(MyApplication.getMyApplication().getUserInfo().getUnbindPassword())
                && !SpUtils.getBoolean("notifyStatus", false)) {
            llNotifyPwd.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("防止孩子使用家长账号解绑孩子手机，请设置解绑密码");
            // Characters 20 to 24 of the 24-character prompt are colored, which covers its last
            // four characters, "解绑密码".
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF662C")), 20, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNotifyPwd.setText(ss);
        }
        else {
            llNotifyPwd.setVisibility(View.GONE);
        }
    }

    public final void onKidInfoReady() {
    }

    /**
     * Fills the kid header: name, gender avatar, and model with battery. It then works out the
     * control status text, the install and reinforcement cards, and the create-family card. It
     * ends by reloading the enterprise tip ads. currentKid must not be null.
     */
    public final void updateKidInfoUi() {
        tvBindName.setText(currentKid.name);
        tvModel.setText("");
        if (currentKid.sex == 0) {
            rivHeader.setImageResource(R.mipmap.icon_girl);
        }
        else {
            rivHeader.setImageResource(R.mipmap.icon_boy);
        }
        boolean isInstallApp = true;
        StringBuilder sb = new StringBuilder();
        // With a device the QR code is hidden; without one the else branch shows the kid's binding
        // QR code and an unbound status instead.
        if (currentKid.deviceInfo != null) {
            ivQrcode.setVisibility(View.GONE);
            // A device without the control app starts loading the install-tip banners, whose first
            // result may open the install dialog.
            if (currentKid.deviceInfo.isInstalledControlApp == 0) {
                loadInstallTipBanner();
            }
            tvModel.setText(currentKid.deviceInfo.model + " |");
            // Battery text is wrapped in HTML: 1 or below shows a red low-power shutdown label, 2
            // to 20 shows the percent in red, and higher shows plain "| 电量NN% | ". 15 gives "|
            // 电量<font color='#FF5D5D'>15%</font> | ".
            if (currentKid.deviceInfo.battery <= 1) {
                sb.append("| <font color='#FF2C2C'>电量低关机");
                sb.append("</font> | ");
            }
            else if (currentKid.deviceInfo.battery <= 20) {
                sb.append("| 电量<font color='#FF5D5D'>");
                sb.append(currentKid.deviceInfo.battery);
                sb.append("%</font> | ");
            }
            else {
                sb.append("| 电量");
                sb.append(currentKid.deviceInfo.battery);
                sb.append("% | ");
            }
            ivLock.setVisibility(View.VISIBLE);
            llNotJiaGu.setVisibility(View.GONE);
            Logger.logObject("XXXXXXXXXXXXXXX", currentKid.deviceInfo);
            // Only when the app is not installed and permissionStatus is not 1 does the text read
            // "未安装插件" with the install card shown; every other combination counts as installed.
            if (currentKid.deviceInfo.isInstalledControlApp != 1
                    && currentKid.deviceInfo.permissionStatus != 1) {
                tvControlLv.setText(Html.fromHtml(sb.append("未安装插件").toString(), Html.FROM_HTML_MODE_COMPACT));
                llInstall.setVisibility(View.VISIBLE);
                isInstallApp = false;
            }
            else {
                llInstall.setVisibility(View.GONE);
                // The five listed brand substrings or an enterprise device count as reinforced;
                // other models count as reinforced only with permissionStatus 2.
                if (currentKid.deviceInfo.model.contains("HUAWEI") || currentKid.deviceInfo.model.contains("HONOR") || currentKid.deviceInfo.model.contains("XIAOMI")
                        || currentKid.deviceInfo.model.contains("REDMI") || currentKid.deviceInfo.model.contains("SAMSUNG") || currentKid.deviceInfo.isEnterprise == 1) {
                    llTip.setVisibility(View.GONE);
                    tvControlLv.setText(Html.fromHtml(sb.append("管控已加固").toString(), Html.FROM_HTML_MODE_COMPACT));
                    ivLock.setImageResource(R.mipmap.icon_is_lock);
                    isInstallApp = true;
                }
                else {
                    if (currentKid.deviceInfo.permissionStatus == 2) {
                        llTip.setVisibility(View.GONE);
                        tvControlLv.setText(Html.fromHtml(sb.append("管控已加固").toString(), Html.FROM_HTML_MODE_COMPACT));
                        ivLock.setImageResource(R.mipmap.icon_is_lock);
                        isInstallApp = true;
                    }
                    else {
                        llTip.setVisibility(View.GONE);
                        isInstallApp = false;
                    }
                }
                // Models containing "IOS" hide the control level text completely.
                if (currentKid.deviceInfo.model.contains("IOS")) {
                    tvControlLv.setVisibility(View.GONE);
                }
                // permissionStatus 1 overrides the result above, showing "管控未加固" together with the
                // install and not-reinforced cards; any "管控已加固" already added is removed from the
                // text first.
                if (currentKid.deviceInfo.permissionStatus == 1) {
                    tvControlLv.setText(Html.fromHtml(sb.toString().replace("管控已加固", "") + "管控未加固", Html.FROM_HTML_MODE_COMPACT));
                    ivLock.setImageResource(R.mipmap.icon_is_lock);
                    llInstall.setVisibility(View.VISIBLE);
                    llNotJiaGu.setVisibility(View.VISIBLE);
                }
            }
            // Chooses the install card's image and wording: a generic permission picture for "IOS"
            // models, a low-reliability upgrade message for models outside the brand list, and a
            // one-step-left message for the rest.
            if (currentKid.deviceInfo.model.contains("IOS")) {
                Glide.with(this).load(R.mipmap.img_set_permission_tip).into(ivInstallTip);
            }
            else if (!currentKid.deviceInfo.model.contains("HUAWEI") && !currentKid.deviceInfo.model.contains("HONOR") && !currentKid.deviceInfo.model.contains("XIAOMI")
                    && !currentKid.deviceInfo.model.contains("REDMI") && !currentKid.deviceInfo.model.contains("SAMSUNG") && currentKid.deviceInfo.isEnterprise != 1) {
                tvInstallTip.setText("当前管控可靠性低，请升级强管控");
                Glide.with(this).load(R.mipmap.img_set_permission_tip).into(ivInstallTip);
            }
            else {
                tvInstallTip.setText("就差一步 就可以管理孩子手机啦");
                Glide.with(this).load(R.mipmap.img_set_permission_tip_2).into(ivInstallTip);
            }
        }
        else {
            llInstall.setVisibility(View.GONE);
            tvOnloineStatus.setText("请用孩子手机扫右侧二维码绑定");
            tvControlLv.setText("");
            ivStatus.setImageResource(R.mipmap.icon_home_uninstall_control);
            ivQrcode.setVisibility(View.VISIBLE);
            Glide.with(this).load(currentKid.qrCode).into(ivQrcode);
            isInstallApp = false;
        }
        // The create-family card shows only for users with no family group, or with no user info,
        // and only until its close button records "CreateFamily".
        if (MyApplication.getMyApplication().getUserInfo() == null || MyApplication.getMyApplication().getUserInfo().getFamilyFlockId() == 0) {
            if (SpUtils.getBoolean("CreateFamily", false)) {
                llCreateFamily.setVisibility(View.GONE);
            }
            else {
                llCreateFamily.setVisibility(View.VISIBLE);
            }
        }
        else {
            llCreateFamily.setVisibility(View.GONE);
        }

        // For kidType 1 without an installed app, the install card is replaced by the
        // update-kid-type card.
        if (llInstall.getVisibility() == View.VISIBLE && currentKid.kidType == 1 && !isInstallApp) {
            llInstall.setVisibility(View.GONE);
            llUpdateKidType.setVisibility(View.VISIBLE);
        }
        loadEnterpriseTip();
    }

    /**
     * Fetches the kid's last known position; doFinally closes the loading indicator after success
     * or error, so each click that showed loading has it closed.
     */
    public void loadPosition(long kidId) {
        try {
            NetServer.getInstance().getPosition(kidId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::onPositionRequestFinished)
                    .to(RxLife.to(this))
                    .subscribe(this::postPosition, this::onPositionError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Requests the system messages once per created view; failures show a toast only for
     * ParseException.
     */
    public final void loadSysMsg() {
        try {
            NetServer.getInstance().sysMsg()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::postSysMsg, this::onSysMsgError);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Opens the install dialog for the current kid, using a mode chosen from the model.
     * Non-enterprise devices whose model starts with either of the two listed prefixes use mode
     * 100; otherwise "IOS" models use 1 and the rest 0. currentKid and its deviceInfo must be
     * present, and any exception is printed.
     */
    public final void showInstallTipDialog() {
        try {
            int isOppoVivo = 0;
            if (currentKid.deviceInfo.isEnterprise != 1 && (currentKid.deviceInfo.model.startsWith("OPPO") || currentKid.deviceInfo.model.startsWith("VIVO"))) {
                isOppoVivo = 1;
            }
            // The dialog is built once and reused, so its banner list and click listener are
            // refreshed on every call.
            if (installTipDialog == null) {
                installTipDialog = new InstallTipDialog(getContext());
            }
            installTipDialog.setBannerList(installTipBanners);
            if (currentKid.deviceInfo.model.contains("IOS")) {
                installTipDialog.showM(isOppoVivo == 1 ? 100 : 1);
            }
            else {
                installTipDialog.showM(isOppoVivo == 1 ? 100 : 0);
            }
            installTipDialog.setOnClickListener(this::downloadControlApp);
            if (!installTipDialog.isShowing()) {
                installTipDialog.showM(isOppoVivo == 1 ? 100 : 0);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
