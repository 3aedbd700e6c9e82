/*
 * Drives the personal-center tab of the home screen: it binds the header, balance card, banner and
 * menu rows, then routes each tap to a detail screen, usually after checkLogin and a
 * click-tracking event. User data is drawn from the application's cached UserInfoEntity on first
 * layout and is fetched again from NetServer when the tab is shown or pulled down. Each response
 * is stored on the application object and in SharedPreferences, then drawn by showUserInfo. Banner
 * ads are fetched once in onViewCreated and sized to the first ad's aspect ratio. The scan entry
 * checks camera permission, asks for permissions through a dialog when it is missing, and
 * otherwise launches the scanner, whose result is logged in onActivityResult.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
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
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineDataActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineMessageActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineOrderActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineTestActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import base.BaseFragment;
import app.util.AppInstallUtil;
import app.util.DensityUtils;
import app.util.SpUtils;
import app.util.EventTracker;
import app.util.UpdateChecker;
import app.util.AdRouter;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * The lint suppression covers the switch on R.id values in onClick, which lint flags because
 * resource IDs are not compile-time constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment {
    @BindView(R.id.tvPoints)
    public TextView tvPoints;
    @BindView(R.id.ivScan)
    public ImageView ivScan;
    @BindView(R.id.ivIcon)
    public RoundImageView ivIcon;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvMsgPoint)
    public TextView tvMsgPoint;
    @BindView(R.id.tvShuyuCoin)
    public TextView tvShuyuCoin;
    @BindView(R.id.tvBalance)
    public TextView tvBalance;
    @BindView(R.id.tvVipCount)
    public TextView tvVipCount;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvGiveVip)
    public TextView tvGiveVip;
    @BindView(R.id.rlTop)
    public RelativeLayout rlTop;
    @BindView(R.id.llYue)
    public LinearLayout llYue;
    @BindView(R.id.tvVersionName)
    public TextView tvVersionName;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.llGood)
    public LinearLayout llGood;
    @BindView(R.id.llFeedback)
    public LinearLayout llFeedback;
    @BindView(R.id.llComplain)
    public LinearLayout llComplain;
    @BindView(R.id.llMiddle)
    public LinearLayout llMiddle;
    @BindView(R.id.llPhone)
    public LinearLayout llPhone;
    @BindView(R.id.llShare)
    public LinearLayout llShare;
    /**
     * Custom-scheme shop address opened by the llPhone branch, first in the shop app and then
     * through any handler of the VIEW action.
     */
    public String shopUrl = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001";
    /**
     * Written by onHiddenChanged when more than 5 seconds have passed since the last write;
     * nothing else reads it.
     */
    public long lastRefreshTime = 0;
    /**
     * Last user info drawn while logged in; it stays null until showUserInfo runs with a login, so
     * the llFamily branch must handle null.
     */
    public UserInfoEntity userInfo;
    /**
     * Created lazily by checkLogin and reused, so repeated taps never build more than one dialog.
     */
    public LoginTipDialog loginTipDialog;
    /**
     * Request code passed with the runtime permission request; the scan launch and
     * onActivityResult use the literal 100 separately.
     */
    public int requestCode = 100;
    public View rootView;

    /**
     * ButterKnife routes every listed view to this single handler. Most branches follow the same
     * order: checkLogin gate, tracking event, then startActivity; rows without the gate (account,
     * hotline, FAQ, rating, feedback, shop, update) open even when logged out.
     */
    @OnClick({R.id.ivIcon, R.id.ivScan, R.id.reMessage, R.id.llOrder, R.id.llKefu,
            R.id.llShuyubi, R.id.llVip, R.id.llPoints, R.id.llFamily, R.id.tvWithdraw, R.id.llPhone,
            R.id.llShare, R.id.llGood, R.id.llAccount, R.id.llQuestion, R.id.llFeedback, R.id.llKefuOnline, R.id.llActivate,
            R.id.tvMakeMoney,R.id.llUpdate,R.id.llComplain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIcon:
                if (!checkLogin()) return;
                // The tracked duration is whole seconds since HomeActivity's pageViewTime,
                // truncated by long division: 12,999 ms gives 12. The cast requires the host
                // activity to be HomeActivity.
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "个人资料");
                startActivity(new Intent(getContext(), MineDataActivity.class));
                break;
            case R.id.ivScan:
                if (!checkLogin()) return;
                // Below Android M the camera permission is granted at install time, so the check
                // runs only from M upward and older devices go straight to the scanner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setMessage("扫码二维码功能需要开启以下权限：\n1、开启相机权限用于相机扫描二维码；\n2、开启存储权限用于识别二维码图片；\n是否开启相机和存储权限？");
                    commonDialog.setMsgGravity(Gravity.LEFT);
                    commonDialog.setDoubleButton("开启", () -> {
                        requestScanPermissions();
                    }, "暂不开启", null);
                    commonDialog.show();
                } else {
                    // Restricts recognition to QR and Data Matrix codes. The literal 100 must
                    // match the request-code check in onActivityResult.
                    ScanUtil.startScan(getActivity(), 100, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create());
                }
                break;
            case R.id.llAccount:
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "账户资料");
                startActivity(new Intent(getContext(), MineAccountActivity.class));
                break;
            case R.id.reMessage:
                if (!checkLogin()) return;
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "消息通知");
                startActivity(new Intent(getContext(), MineMessageActivity.class));
                break;
            case R.id.llOrder:
                if (!checkLogin()) return;
                startActivity(new Intent(getContext(), MineOrderActivity.class));
                break;
            case R.id.llActivate:
                if (!checkLogin()) return;
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "激活码管理");
                startActivity(new Intent(getContext(), MineActivateActivity.class));
                break;
            case R.id.llVip:
                if (!checkLogin()) return;
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "会员中心");
                startActivity(new Intent(getContext(), VipCenterActivity.class).putExtra("from", "首页"));
                break;
            case R.id.llShuyubi:
            case R.id.llPoints:
            case R.id.tvMakeMoney:
                if (!checkLogin()) return;
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "分享推广");
                // The coin, points and earn-money entries share one destination, ShareActivity
                // opened with from set to vipCenter, the same as the share row.
                startActivity(new Intent(getContext(), ShareActivity.class).putExtra("from", "vipCenter"));
                break;
            case R.id.llKefu:
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "人工客服");
                startActivity(new Intent(getContext(), MineKefuActivity.class));
                break;
            case R.id.llKefuOnline:
                if (!checkLogin()) return;
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "在线客服");
                startActivity(new Intent(getContext(), ChatActivity.class));
                break;
            case R.id.llFamily:
                if (!checkLogin()) return;
                // With no user info loaded yet, the tap only starts a fetch and returns; the user
                // has to tap again after the response has been drawn.
                if (userInfo == null) { loadUserInfo(); return; }
                // A non-zero family group id means the user already belongs to a family, so the
                // family page opens; zero leads to the create-family page.
                if (userInfo.getFamilyFlockId() != 0) {
                    EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "家庭守护");
                    startActivity(new Intent(getContext(), MineFamilyActivity.class));
                } else {
                    EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "创建家庭");
                    startActivity(new Intent(getContext(), MineFamilyCreateActivity.class));
                }
                break;
            case R.id.tvWithdraw:
                if (!checkLogin()) return;
                // Same screen as the share entry, with the extra take-money flag added to the
                // intent.
                startActivity(new Intent(getContext(), ShareActivity.class).putExtra("take-money", true).putExtra("from", "vipCenter"));
                break;
            case R.id.llPhone:
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "天猫首页");
                // Opening the shop falls back in three steps: an explicit activity in the shop app
                // when AppInstallUtil reports it installed, then any handler for the custom-scheme
                // URI, and finally, if anything in the try throws, a web page in the browser.
                try {
                    // The explicit class name below is tried only when the package is installed,
                    // because an explicit intent to a missing app has no target.
                    if (AppInstallUtil.isInstalled(getContext(), "com.taobao.taobao")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(shopUrl);
                            intent.setData(content_url);
                            intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(shopUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(shopUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Reached when every attempt above throws, for example when nothing handles
                    // the custom scheme; the https page can be opened by a browser, and NEW_TASK
                    // lets it start as its own task.
                    Uri uri = Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1000000000002&shopId=100000001&inShopPageId=100000003&pathInfo=shop/index2");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
                break;
            case R.id.llShare:
                if (!checkLogin()) return;
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "分享推广");
                startActivity(new Intent(getContext(), ShareActivity.class).putExtra("from", "vipCenter"));
                break;
            case R.id.llQuestion:
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "常见问题");
                startActivity(new Intent(getContext(), FeedbackWebviewActivity.class).putExtra("url", "https://support.qq.com/embed/phone/100004/faqs-more/"));
                break;
            case R.id.llGood:
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "五星好评");
                startActivity(new Intent(getContext(), MineTestActivity.class));
                break;
            case R.id.llUpdate:
                // Runs whether or not the user is logged in, because this branch has no checkLogin
                // gate.
                new UpdateChecker(getActivity()).checkUpdate(true);
                break;
            case R.id.llComplain:
                if (!checkLogin()) return;
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "投诉举报");
                startActivity(new Intent(getContext(), ComplainActivity.class));
                break;
            case R.id.llFeedback:
                EventTracker.trackClick(getContext(), "首页-个人", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "问题描述");
                startActivity(new Intent(getContext(), FeedbackWebviewActivity.class).putExtra("url", "https://support.qq.com/product/100004"));
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in rootView and also handed to BaseFragment through setRootView before
        // it is returned.
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        setRootView(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible the user info is fetched again; the 5-second check
        // only updates lastRefreshTime and does not stop the fetch.
        if (!hidden) {
            if (System.currentTimeMillis() - lastRefreshTime > 5000) {
                lastRefreshTime = System.currentTimeMillis();
            }
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // Binding must come before initView and the channel check, since both use the bound
            // fields; any exception is logged, leaving the screen only partly set up.
            ButterKnife.bind(this, view);
            initView(view);
            loadBanner();
            // For one particular channel value the feedback row is hidden. A null channel just
            // fails the equals test because the constant is the receiver.
            if ("_huawei".equals(getChannel())) {
                llFeedback.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void loadBanner() {
        try {
            // RxLife.to(this) ties the subscription to the fragment's lifecycle, so a response
            // arriving after the view is gone is not delivered. On success the list goes to
            // postBanners and then to showBanner on the UI thread.
            NetServer.getInstance().banner("MineBannerNewSize").subscribeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(this::postBanners, e -> {
                        try {
                            boolean parseError = e instanceof ParseException;
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * 获取渠道版本
     */
    public String getChannel() {
        // Stays the empty string when the package lookup throws NameNotFoundException, so callers
        // get "" rather than an exception in that case.
        String channel = "";
        try {
            PackageManager pm = getContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(ContextUtil.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the channel name that the build writes into the manifest meta-data under the
            // UMENG_CHANNEL key.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channel;
    }

    public final void loadUserInfo() {
        try {
            // Logged-out users get no request at all, so showUserInfo keeps whatever placeholders
            // are on screen.
            if (!MyApplication.getMyApplication().islogin()) return;
            // Success flows through postUserInfo to saveUserInfo on the UI thread; errors go to an
            // empty handler, so a failed fetch changes nothing on screen.
            NetServer.getInstance().getParentInfo().subscribeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                    .subscribe(this::postUserInfo, e -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void postUserInfo(UserInfoEntity userInfoEntity) throws Throwable {
        // Moves the callback to the UI thread, since saveUserInfo ends in showUserInfo, which
        // changes views.
        getActivity().runOnUiThread(() -> saveUserInfo(userInfoEntity));
    }

    private void postBanners(List<AdEntity> adEntities) throws Throwable {
        // Same UI-thread hop as postUserInfo, but for the banner list.
        getActivity().runOnUiThread(() -> showBanner(adEntities));
    }

    public final void requestPermissions() {
        // Camera is needed to scan codes and external storage to read code images, matching the
        // explanation in the scan dialog.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List mPermissionList = new ArrayList<>();
        // Only from Android M are these runtime permissions; below it the method does nothing
        // because they are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (getContext().checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // When both permissions are already granted the list is empty and no request is made.
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                String[] missingPermissions = new String[mPermissionList.size()];
                for (int i = 0; i < mPermissionList.size(); i++) {
                    missingPermissions[i] = (String) mPermissionList.get(i);
                }
                // Only the missing permissions are requested, for example just storage when camera
                // is already granted. The request goes through the activity, so the activity
                // receives the result callback.
                ActivityCompat.requestPermissions(getActivity(), missingPermissions, requestCode);
            }
        }
    }

    private void saveUserInfo(UserInfoEntity userInfoEntity) {
        // Saves to the application object first, so initView on a later view creation can draw
        // from it without a network round trip.
        MyApplication.getMyApplication().setUserInfo(userInfoEntity);
        // The same info is persisted as a Gson JSON string under the userInfo key in
        // SharedPreferences.
        SpUtils.putString(getContext(), "userInfo", new Gson().toJson(userInfoEntity));
        showUserInfo(userInfoEntity);
    }

    public final void initView(View view) {
        try {
            // Sizing runs first so the header and balance card have their final size before
            // content is drawn into them.
            applyLayoutSizes();
            mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
            // Cached info is drawn at once; without it a fetch starts and the placeholder name
            // shows until the response arrives.
            if (MyApplication.getMyApplication().getUserInfo() != null) {
                showUserInfo(MyApplication.getMyApplication().getUserInfo());
            } else {
                loadUserInfo();
                tvName.setText("演示账号");
            }
            // The version label is a fixed string here, not read from the package manager.
            tvVersionName.setText("v4.0.1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBanner(List<AdEntity> adEntities) {
        try {
            // An empty list hides the banner instead of leaving a blank slot.
            if (adEntities.size() == 0) {
                banner.setVisibility(View.GONE);
                return;
            }
            // Width is the screen width less 32 dp, for example 1080 px minus 96 px at a density
            // of 3, which gives 984.
            int winWidth = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32);
            // Height keeps the first ad's aspect ratio using integer arithmetic: a 690 by 300 ad
            // at width 984 gives 984 × 300 / 690 = 427. A width of zero throws
            // ArithmeticException, which the outer catch logs.
            int height = winWidth * adEntities.get(0).height / adEntities.get(0).width;
            banner.setVisibility(View.VISIBLE);
            // LinearLayout params assume the banner's parent is a LinearLayout; 10 dp margins are
            // added on the left, right and top.
            ViewGroup.LayoutParams linearParams =new LinearLayout.LayoutParams(winWidth, height);
            ((LinearLayout.LayoutParams) linearParams).leftMargin= DensityUtils.dp2px(getActivity(), 10);
            ((LinearLayout.LayoutParams) linearParams).rightMargin= DensityUtils.dp2px(getActivity(), 10);
            ((LinearLayout.LayoutParams) linearParams).topMargin= DensityUtils.dp2px(getActivity(), 10);

            banner.setLayoutParams(linearParams);
            // Only the picture URLs go into the adapter, while clicks look up the full entity by
            // position in adEntities, so both lists keep the same order.
            List<String> adList = new ArrayList<>();
            for (int i = 0; i < adEntities.size(); i++) {
                AdEntity adEntity = adEntities.get(i);
                adList.add(adEntity.pictureUrl);
            }
            // Each page loads its URL with Glide using rounded corners of radius 30 px; the circle
            // indicator is attached outside the banner, and pages rotate every 3 seconds.
            banner.setAdapter(new BannerImageAdapter<String>(adList) {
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
                                // Ads without a redirect are ignored; other ads are opened by
                                // AdRouter with the full entity.
                                if (TextUtils.isEmpty(adEntities.get(position).redirect)) return;
                                AdRouter.openRedirect(getContext(), adEntities.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void showUserInfo(UserInfoEntity userInfo) {
        try {
            // When logged out, every counter shows 0 and the placeholder name is set; the userInfo
            // field is left unchanged.
            if (!MyApplication.getMyApplication().islogin()) {
                tvName.setText("演示账号");
                tvShuyuCoin.setText("0");
                tvPoints.setText("0");
                tvBalance.setText("0");
                tvVipCount.setText("0");
                return;
            }
            // Stored before drawing, so the llFamily branch can use the family group id even if a
            // later view update throws.
            this.userInfo = userInfo;
            // The avatar is requested only when its URL is non-empty and loaded at 180 by 180 px;
            // a load error shows the default head icon, and an empty URL leaves the current image.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                Glide.with(getContext()).load(this.userInfo.getAvatar()).override(180, 180)
                        .error(R.mipmap.icon_head_commom).into(ivIcon);
            }
            if (TextUtils.isEmpty(this.userInfo.getNickName())) {
                tvName.setText("昵称");
            } else {
                tvName.setText(this.userInfo.getNickName());
            }
            // The unread-message dot is shown only for a positive count, and is hidden for zero or
            // below.
            if (this.userInfo.getMessageNum() > 0) {
                tvMsgPoint.setVisibility(View.VISIBLE);
            } else {
                tvMsgPoint.setVisibility(View.GONE);
            }
            // Coin and points values are cast to int, which truncates, so 12.9 displays as 12.
            // Balance and code count are shown unchanged.
            tvShuyuCoin.setText("" + (int) userInfo.getShuyuCoin());
            tvPoints.setText("" + (int) userInfo.getPoints());
            tvBalance.setText("" + userInfo.getBalanceAmount());
            tvVipCount.setText("" + userInfo.getActivateCodeCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadUserInfo();
        // The pull-to-refresh spinner closes after 500 ms whether or not the fetch started above
        // has finished.
        mRefreshLayout.finishRefresh(500);
    }

    /**
     * 适配不同设备的尺寸
     */
    public final void applyLayoutSizes() {
        try {
            //top 桌面大小
            int w = DensityUtils.getScreenWidth(getContext());
            // Header height follows a fixed ratio of screen width with integer division: 1080 px
            // wide gives 1080 × 843 / 1125 = 809.
            int h = w * 843 / 1125;
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(w, h);
            rlTop.setLayoutParams(linearParams);


            //yue
            int ww = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 32);
            // The balance card spans the screen less 32 dp with a fixed ratio: at 984 px wide, 984
            // × 80 / 343 = 229 px high.
            int hh = ww * 80 / 343;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ww, hh);
            layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 16);
            layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 16);
            // The 16 dp margins on each side equal the 32 dp taken off the width, and the card
            // sits at the bottom of the header's RelativeLayout.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            llYue.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    private void requestScanPermissions() {
        requestPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Logger.logDebug("CaptureActivity", "requestCode:" + requestCode);
            // Matches the literal 100 passed to ScanUtil.startScan; only then is the data read as
            // a scan result.
            if (requestCode == 100) {
                // The scanner returns an HmsScan under the SCAN_RESULT extra; when it is missing,
                // a toast reports that recognition failed, and otherwise the decoded text is only
                // logged.
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj == null) {
                    showToast("二维码识别失败");
                    return;
                }
                Logger.logDebug("CaptureActivity", "resultData:" + obj.getOriginalValue());
            }
        }
    }

    public final boolean checkLogin() {
        if (!MyApplication.getMyApplication().islogin()) {
            // Built once and wired to openLogin, so tapping the dialog's action opens
            // LoginActivity.
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> openLogin());
            }
            // Prevents a second show while the dialog is up; the method returns false either way,
            // so callers stop before navigating.
            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            return false;
        }
        return true;
    }
}
