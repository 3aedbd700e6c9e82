/*
 * Personal-center screen that shows the signed-in parent's profile, balances and invite progress,
 * a server-fed image banner, and a set of entries that open other screens. Profile data comes
 * either from the copy cached on MyApplication or from NetServer.getParentInfo. Fetched data is
 * stored on the application object and in shared preferences, then drawn by updateUserInfoView.
 * Network results are posted to the UI thread before any view is touched, and ButterKnife must
 * bind the views in onViewCreated before initView or any update runs. Most entries call checkLogin
 * first, which shows a login prompt instead of navigating when the user is signed out.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.FeedbackWebviewActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.ChatActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.ComplainActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineAccountActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateUseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineDataActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineMessageActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineOrderActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineTestActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.study.SimulationWebViewActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.MainActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.util.AppInstallUtil;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpUtils;
import app.util.UpdateChecker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rxhttp.wrapper.exception.ParseException;

/**
 * ButterKnife fills the annotated view fields by resource id, and onClick switches on those R.id
 * values, which is what the lint suppression covers.
 */
@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment {

    @BindView(R.id.ivIcon)
    RoundImageView ivIcon;

    @BindView(R.id.ivScan)
    ImageView ivScan;

    /**
     * Resized by adjustLayoutSizes to the full screen width and a height in the 1125:843 design
     * ratio.
     */
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;   // 顶部背景

    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Unread-message dot, shown only while the profile's message count is above zero.
     */
    @BindView(R.id.tvMsgPoint)
    TextView tvMsgPoint;

    @BindView(R.id.tvShuyuCoin)
    TextView tvShuyuCoin;

    @BindView(R.id.tvPoints)
    TextView tvPoints;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.tvVipCount)
    TextView tvVipCount;

    /**
     * Balance card that adjustLayoutSizes sizes, insets by 16dp on each side and pins to the
     * bottom of its RelativeLayout parent.
     */
    @BindView(R.id.llYue)
    LinearLayout llYue;

    @BindView(R.id.llMiddle)
    LinearLayout llMiddle;

    /**
     * App deep link for the shop page. The llPhone entry opens it first inside the installed shop
     * app, then through any handler of the link.
     */
    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001";


    @BindView(R.id.llPhone)
    LinearLayout llPhone;

    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    @BindView(R.id.llComplain)
    LinearLayout llComplain;

    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;

    @BindView(R.id.llGood)
    LinearLayout llGood;
    @BindView(R.id.llShare)
    LinearLayout llShare;


    @BindView(R.id.llInviteFriends)
    LinearLayout llInviteFriends;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    /**
     * Hidden when the server returns no banners; otherwise its size comes from the first banner's
     * aspect ratio.
     */
    @BindView(R.id.banner)
    Banner banner;


    /**
     * Pull-to-refresh only: load-more is turned off in initView, and a pull reloads the profile.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Invite progress bar, filled on a 0..100 scale by updateUserInfoView.
     */
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.tvdays)
    TextView tvdays;

    @BindView(R.id.tvGiveVip)
    TextView tvGiveVip;

    public View rootView;

    /**
     * Last profile drawn while signed in. Only updateUserInfoView sets it, and the family entry
     * reads it to choose between the view and create screens.
     */
    public UserInfoEntity userInfo;

    /**
     * Created once on the first signed-out check and then reused, so repeated taps never build a
     * second dialog.
     */
    public LoginTipDialog loginTipDialog;


    /**
     * Passed to the scan activity and matched in onActivityResult to recognise scan results.
     */
    public final int scanRequestCode = 100;

    /**
     * Reloads the profile when the fragment is shown again, but only if more than 5 seconds have
     * passed since the previous show. Every show resets the timer, including a skipped one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Example: a show at 0 s refreshes, a show at 3 s is skipped and moves the mark to 3
            // s, and a show at 7 s is also skipped because 7 − 3 = 4 < 5.
            if (System.currentTimeMillis() - lastHiddenTime < 5000) {
                lastHiddenTime = System.currentTimeMillis();
                return;
            }
            lastHiddenTime = System.currentTimeMillis();
            refreshUserInfo();
        }
    }


    public long lastShowTime = 0L;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Time of the previous show seen by onHiddenChanged. It starts at 0, so the first such show
     * always refreshes.
     */
    public long lastHiddenTime = 0L;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's root takes no layout params from the
        // container.
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        setRootView(rootView);
        return rootView;
    }

    /**
     * Binding must come first because initView and the channel check use the bound fields. Any
     * exception is logged, and the steps after it are skipped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            initView(view);
            loadBanners();
            // 华为渠道屏蔽问题描述
            if ("_huawei".equals(getUmengChannel())){
                llFeedback.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * 加载banner
     */
    public final void loadBanners() {
        try{
            // Fetches the banner list for the "MineBannerNewSize" slot, with the subscription tied
            // to this fragment through RxLife. Results go through postShowBanners, and errors end
            // in checkParseError, so the banner keeps its layout state on failure.
            NetServer.getInstance().banner("MineBannerNewSize")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(com.rxjava.rxlife.RxLife.to(this))
                    .subscribe(listResultInfo -> postShowBanners(listResultInfo), throwable -> checkParseError(throwable));

        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Reads the UMENG_CHANNEL meta-data from this app's manifest entry. It returns the empty
     * string when the package lookup throws NameNotFoundException.
     */
    public String getUmengChannel(){
        String channel = "";
        try {
            ApplicationInfo appInfo = getContext().getPackageManager().getApplicationInfo(ContextUtil.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
        }
        return channel;
    }

    /**
     * When signed in, fetches the profile and saves it through postSaveUserInfo. Fetch errors go
     * to ignoreError, so the current view stays as drawn. When signed out, it draws a blank
     * entity, which updateUserInfoView turns into the signed-out placeholders.
     */
    public final void refreshUserInfo(){
        try{
            if (MyApplication.getMyApplication().islogin()){
                NetServer.getInstance().getParentInfo()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .to(com.rxjava.rxlife.RxLife.to(this))
                        .subscribe(userInfo -> postSaveUserInfo(userInfo), throwable -> ignoreError(throwable));
            }else{
                UserInfoEntity userInfo = new UserInfoEntity();
                updateUserInfoView(userInfo);
            }
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Request code sent with the camera permission request.
     */
    public int permissionRequestCode = 100;


    /**
     * Asks only for the permissions not yet granted, and does nothing when all are granted. Here
     * that means the system prompt appears only if CAMERA is missing.
     */
    public final void requestCameraPermission(){
        String[] permissionNeeded = {Manifest.permission.CAMERA};
        List<String> permission_list = new ArrayList<String>();
        for (String per:permissionNeeded){
            if (getContext().checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                permission_list.add(per);
            }
        }
        if (permission_list.size() > 0){
            String[] missingPermissions = new String[permission_list.size()];
            for (int i = 0;i < permission_list.size();i++){
                missingPermissions[i] = permission_list.get(i);
            }
            ActivityCompat.requestPermissions(
                    getActivity(),
                    missingPermissions,
                    permissionRequestCode
            );
        }

    }

    /**
     * Sizes the header and balance card, then sets up pull-to-refresh. It draws the cached profile
     * if MyApplication holds one; otherwise it starts a fetch and shows the sign-in placeholder
     * name until that fetch returns.
     */
    public final void initView(View view) {
        try {
            adjustLayoutSizes();
            mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
            if (MyApplication.getMyApplication().getUserInfo() != null) {
                updateUserInfoView(MyApplication.getMyApplication().getUserInfo());
            } else {
                refreshUserInfo();
                tvName.setText("点击登录");
            }
            tvVersionName.setText("v4.8.5");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The refresh animation ends after 500 ms whether or not the profile request has finished.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshUserInfo();
        //结束刷新
        mRefreshLayout.finishRefresh(500);
    }

    /**
     * Returns true when signed in. Otherwise it shows the login prompt, whose button opens
     * LoginActivity, and returns false so the caller stops.
     */
    public final boolean checkLogin() {
        if (!MyApplication.getMyApplication().islogin()) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> {
                    goToLogin();
                });
            }

            // Skipped while the prompt is already on screen, so a second tap does not show it
            // twice.
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return false;
        }
        return true;
    }

    private void goToLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * One handler for every listed entry. Entries that need an account return early when
     * checkLogin fails. Tracking events send the seconds since HomeActivity.pageViewTime; for
     * example, 95,400 ms becomes 95 because the long division truncates. The host must be
     * HomeActivity, or the cast throws, the outer catch prints it, and no screen opens.
     */
    @OnClick({R.id.ivScan,R.id.ivIcon, R.id.llAccount, R.id.llActivate, R.id.llActivateCode, R.id.llOrder,R.id.llKefuOnline,
            R.id.llVip, R.id.llShuyubi, R.id.llPoints, R.id.llFamily, R.id.reMessage, R.id.llInviteFriends,R.id.tvMakeMoney,
            R.id.llFeedback, R.id.llComplain, R.id.llKefu, R.id.llPhone,R.id.tvWithdraw,R.id.llShare, R.id.llGood,R.id.llUpdate,R.id.llVideo
            ,R.id.llAgent,R.id.llQuestion})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivScan:
                    if (!checkLogin()) {
                        return;
                    }
                    // Without camera permission, an explanation dialog is shown instead of the
                    // scanner. Only its first button requests the permission, and the user must
                    // tap scan again afterwards.
                    if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        CommonDialog dialog = new CommonDialog(getContext());
                        dialog.setMessage("扫码二维码功能需要开启相机权，是否开启相机权限？\n注：扫码功能使用了三方SDK，扫码页面如需使用相册扫描，请允许文件读写权限。");
                        dialog.setMsgGravity(Gravity.LEFT);
                        dialog.setDoubleButton("开启", () -> {
                            requestCameraPermission();
                        }, "暂不开启",null);
                        dialog.show();
                        return;
                    }
                    // Limits recognition to QR and Data Matrix codes. The result comes back to
                    // onActivityResult under scanRequestCode.
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
                            .create();
                     ScanUtil.startScan(getActivity(), scanRequestCode, options);
                    break;
                case R.id.ivIcon:
                    if (!checkLogin()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "个人资料");
                    startActivity(new Intent(getContext(), MineDataActivity.class));
                    break;
                case R.id.llAccount:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "账户资料");
                    startActivity(new Intent(getContext(), MineAccountActivity.class));
                    break;
                case R.id.llActivate:
                    if (!checkLogin()) {
                            return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "会员码管理");
                    startActivity(new Intent(getContext(), MineActivateActivity.class));
                    break;
                case R.id.llActivateCode:
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), MineActivateUseActivity.class));
                    break;
                case R.id.llOrder:
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), MineOrderActivity.class));
                    break;
                case R.id.llKefuOnline:
                    if (!checkLogin()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "在线客服");
                    startActivity(new Intent(getContext(), ChatActivity.class));
                    break;
                // Both the VIP row and the coin row open the VIP center, tagged with the home-page
                // origin.
                case R.id.llVip:
                case R.id.llShuyubi:
                    if (!checkLogin()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "购买会员");
                    startActivity(new Intent(getContext(), VipCenterActivity.class).putExtra("from", "首页"));
                    break;
                case R.id.llPoints:
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("toJudgePage","/lottery/detail"));
                    break;
                case R.id.llFamily:
                    if (!checkLogin()) {
                        return;
                    }
                    // A family group id of 0 means no group exists yet, so the create screen opens
                    // instead of the group screen.
                    if (userInfo.getFamilyFlockId() != 0) {
                        EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "家庭守护");
                        startActivity(new Intent(getContext(), MineFamilyActivity.class));
                    } else {
                        EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "创建家庭");
                        startActivity(new Intent(getContext(), MineFamilyCreateActivity.class));
                    }
                    break;
                case R.id.reMessage:
                    if (!checkLogin()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "消息通知");
                    startActivity(new Intent(getContext(), MineMessageActivity.class));
                    break;
                case R.id.llInviteFriends:
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("url", "/webActivity/referralAssist"));
                    break;
                // Three fallbacks open the shop. If the shop app is installed, the deep link is
                // sent to its shop activity. If that launch throws, or the app is missing, the
                // link goes to any handler. If all of that throws, a web page is opened in a new
                // task.
                case R.id.llPhone: // 天猫首页
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "天猫首页");
                    try {
                        if (AppInstallUtil.isAppInstalled(getContext(), "com.taobao.taobao")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(shopUrl));
                                intent.setClassName("com.taobao.taobao"
                                        , "com.taobao.android.shop.activity.ShopHomePageActivity");
                                startActivity(intent);
                            }catch (Exception e){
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
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1000000000001&shopId=100000001&inShopPageId=100000002&pathInfo=shop/index2"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                case R.id.llFeedback:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "问题描述");
                    startActivity(new Intent(getContext(), FeedbackWebviewActivity.class).putExtra("url","https://support.qq.com/product/YOUR_PRODUCT_ID"));
                    break;
                case R.id.llComplain:
                    if (!checkLogin()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "投诉举报");
                    startActivity(new Intent(getContext(), ComplainActivity.class));
                    break;
                case R.id.llKefu:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "人工客服");
                    startActivity(new Intent(getContext(), MineKefuActivity.class));
                    break;
                case R.id.llQuestion:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "常见问题");
                    startActivity(new Intent(getContext(), FeedbackWebviewActivity.class).putExtra("url","https://www.parentapp.example/qiyewenhua/"));
                    break;
                case R.id.llGood:
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "五星好评");
                    startActivity(new Intent(getContext(), MineTestActivity.class));
                    break;
                case R.id.llShare:
                case R.id.tvMakeMoney:
                    if (!checkLogin()) {
                        return;
                    }
                    EventTracker.trackEvent(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity)getActivity()).pageViewTime)/1000, "分享推广");
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("from", "vipCenter"));
                    break;

                // Runs the update check immediately when the user taps this entry.
                case R.id.llUpdate:
                    UpdateChecker updateDialog = new UpdateChecker(getActivity());
                    updateDialog.checkUpdate(true);
                    break;
                case R.id.tvWithdraw:
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("toJudgePage","/top-up").putExtra("from", "vipCenter"));
                    break;
                case R.id.llVideo:
                    startActivity(new Intent(getContext(), SimulationWebViewActivity.class).putExtra("showTitle",true).putExtra("url","https://parent-h5.parentapp.example/teaching-videos"));
                    break;
                case R.id.llAgent:
                    if (!checkLogin()) {
                        return;
                    }
                    // A stored success flag from an earlier agent sign-in opens the agent main
                    // screen; otherwise the agent login screen opens.
                    if (SpUtils.getBoolean(getContext(), "agentLoginSeccuss", false)) {
                        startActivity(new Intent(getContext(), MainActivity.class));
                    }else{
                        startActivity(new Intent(getContext(), com.melromex.phonemanager.parent.ui.agent.activity.LoginActivity.class));
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only successful results that carry data are read. A scan result is taken from the
     * "SCAN_RESULT" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            Logger.logDebug("CaptureActivity","requestCode:" + requestCode);
            if (requestCode == scanRequestCode) {
                //获取扫码结果
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                // A missing scan object is reported to the user as a recognition failure.
                if (obj == null) {
                    showToast("二维码识别失败");
                    return;
                }
                // A recognised code is only logged; nothing else is done with it here.
                Logger.logDebug("CaptureActivity","resultData:" + obj.getOriginalValue());
            }
        }
    }


    /** HomeActivity has just fetched and stored the user info; only the view is updated. */
    public void refreshUserInfo(UserInfoEntity userInfo) {
        updateUserInfoView(userInfo);
    }

    /**
     * Draws a profile. When signed out, it resets the name and the four counters and returns
     * without storing the entity, so the userInfo field keeps its previous value. Any exception
     * while drawing is printed, and the rest of the update is skipped.
     */
    public void updateUserInfoView(UserInfoEntity userInfo) {
        try {
            if (!MyApplication.getMyApplication().islogin()) {
                tvName.setText("点击登录");
                tvShuyuCoin.setText("0");
                tvPoints.setText("0");
                tvBalance.setText("0");
                tvVipCount.setText("0");
                return;
            }

            // Stored before drawing so that click handlers such as the family entry see the
            // profile on screen.
            this.userInfo = userInfo;
            // The avatar loads only when a URL is present; it is decoded at 180x180 and falls back
            // to the default head icon on error.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                Glide.with(this).load(this.userInfo.getAvatar()).override(180, 180).error(R.mipmap.icon_head_commom).into(ivIcon);
            }
            if (TextUtils.isEmpty(this.userInfo.getNickName())) {
                tvName.setText("昵称");
            } else {
                tvName.setText(this.userInfo.getNickName());
            }
            if (this.userInfo.getMessageNum() > 0) {
                tvMsgPoint.setVisibility(View.VISIBLE);
            } else {
                tvMsgPoint.setVisibility(View.GONE);
            }
            // The int cast drops any fraction, so a value of 12.9 shows as 12. The balance below
            // is printed as returned.
            tvShuyuCoin.setText((int) userInfo.getShuyuCoin() + "");
            tvPoints.setText((int) userInfo.getPoints() + "");
            tvBalance.setText(userInfo.getBalanceAmount() + "");
            tvVipCount.setText(userInfo.getActivateCodeCount() + "");
            // The invite section shows only when the profile carries assistance info.
            if (userInfo.getAssistanceInfo() == null) {
                llInviteFriends.setVisibility(View.GONE);
            } else {
                llInviteFriends.setVisibility(View.VISIBLE);
                UserInfoEntity.ParentAssistanceInfoRespVo assistanceInfo = userInfo.getAssistanceInfo();
                int levelOne = assistanceInfo.getLevelOne();
                int levelTwo = assistanceInfo.getLevelTwo();
                int levelThree = assistanceInfo.getLevelThree();
                int newUser = assistanceInfo.getNewUser();
                int newUserCount = assistanceInfo.getNewUserCount(); // 新用户数量
                // Three old users count as one unit toward progress; for example, a raw count of 7
                // gives 2.
                int oldUserCount = assistanceInfo.getOldUserCount()/3;
                int vipCount = assistanceInfo.getVipCount();
                int progress = 0;
                Logger.logDebug("XXXXXXXXXXXXX", "vipCount:" + vipCount + ",newUserCount:" + newUserCount + ",oldUserCount:" + oldUserCount);
                // Each VIP tier fills up to its own ceiling: 28 for tier 0, 58 for tier 1 and 100
                // above that. Example for tier 0 with levelOne=3, newUser=1, newUserCount=1 and 6
                // old users (2 units): min(3−1, 2)=2, and (1+2)/3×28 = 28.
                if (vipCount == 0) {
                    progress = (int)((newUserCount + Math.min(levelOne - newUser,oldUserCount)) * 1.0/levelOne*28);
                    mProgressBar.setProgress(progress);
                } else if (vipCount == 1) {
                    progress = (int)((newUserCount + Math.min(levelTwo - newUser*2,oldUserCount)) * 1.0/levelTwo*58);
                    mProgressBar.setProgress(progress);
                }else {
                    progress = (int)((newUserCount + Math.min(levelThree - newUser*3,oldUserCount)) * 1.0/levelThree*100);
                }
                Logger.logDebug("XXXXXXXXXXXXX", "progress:" + progress);
                // Clamped so that counts beyond the tier target cannot push the bar past 100.
                mProgressBar.setProgress(Math.min(progress,100));
                tvdays.setText(assistanceInfo.getDays() + "");
                // The message uses the raw old-user count, not the divided one. Flag 0 in
                // Html.fromHtml selects legacy HTML parsing.
                tvMsg.setText(Html.fromHtml(String.format(Locale.CHINA, "已邀请 %d 位新用户，%d 位老用户 <font color='#FF951C'>已获得 %d个月会员<font>",
                        assistanceInfo.getNewUserCount(), assistanceInfo.getOldUserCount(), assistanceInfo.getVipCount()), 0));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sizes the banner to the screen width minus 32dp, with its height scaled from the first
     * banner, then loads all picture URLs in server order. A zero width on the first banner makes
     * the division throw, which is logged and leaves the banner unchanged.
     */
    private void showBanners(List<AdEntity> banners) {
        try {
            if (banners.size() == 0) {
                banner.setVisibility(View.GONE);
            } else {
                int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32);
                AdEntity adEntity = banners.get(0);
                // Example: a 1080 px screen at density 3 gives width 1080 − 96 = 984. A 686×200
                // banner then gives 984×200/686 = 286, since integer division drops the fraction.
                int height = width * adEntity.height / adEntity.width;
                banner.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        width, height
                );
                layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 10);
                layoutParams.topMargin = DensityUtils.dp2px(getActivity(), 10);
                banner.setLayoutParams(layoutParams);
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    AdEntity ad = banners.get(i);
                    urls.add(ad.pictureUrl);
                }
                // Pages rotate every 3000 ms. The click listener gets the full AdEntity list so
                // that a tapped position maps back to its ad.
                banner.setAdapter(new BannerGlideAdapter(MineFragment.this, urls))
                        .setIndicator(new CircleIndicator(getContext()), false)
                        .setLoopTime(3000)
                        .setOnBannerListener(new BannerClickListener(MineFragment.this, banners));
            }
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Moves the result to the UI thread before any views change, since the chain sets no observe
     * scheduler. It needs the fragment to still be attached to an activity.
     */
    private void postShowBanners(List<AdEntity> banners) throws Throwable {
        getActivity().runOnUiThread(() -> showBanners(banners));
    }

    /**
     * Terminal error handler for the banner request. Errors are consumed here, so a failed load
     * leaves the banner as it is.
     */
    public static void checkParseError(Throwable throwable) throws Throwable {
        try{
            if (throwable instanceof ParseException) {
            }
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Updates the in-memory copy on MyApplication, then the JSON copy in shared preferences under
     * "userInfo", and only then redraws. A later initView finds the cached profile this way.
     */
    private void saveUserInfo(UserInfoEntity userInfo) {
        MyApplication.getMyApplication().setUserInfo(userInfo);
        SpUtils.putString(getContext(), "userInfo", new Gson().toJson(userInfo));
        updateUserInfoView(userInfo);
    }

    /**
     * Posts the save to the UI thread because saveUserInfo ends by updating views.
     */
    private void postSaveUserInfo(UserInfoEntity userInfo) throws Throwable {
        getActivity().runOnUiThread(() -> saveUserInfo(userInfo));
    }

    /**
     * Error handler for the profile fetch. It consumes the error, so a failed refresh keeps the
     * last drawn profile.
     */
    public static void ignoreError(Throwable throwable) throws Throwable {

    }

    /**
     * 适应计算view的大小，等比例计算
     */
    public final void adjustLayoutSizes() {
        // Scales the header and balance card from the screen width using design-drawing ratios.
        // Any exception is printed, and the layouts keep their XML sizes.
        try{
            int width = DensityUtils.getScreenWidth(getContext());                          //获取屏幕宽度
            // Example: on a 1080 px screen, the header is 1080×843/1125 = 809 px tall.
            int hegight = width * 843 / 1125;                  //根据设计图的大小比例来定义的真实高度
            rlTop.setLayoutParams(new LinearLayout.LayoutParams(width, hegight));


            // The 32dp removed here equals the two 16dp side margins set below. At density 3 the
            // card is 984 px wide and 984×80/343 = 229 px tall.
            int width2 = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 16 * 2);
            int height2 = width2 * 80 / 343;
            // 调整余额view的大小信息
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width2, height2);
            layoutParams.leftMargin = layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 16);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            llYue.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
