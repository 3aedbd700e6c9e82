/*
 * Drives the parent app's self-control home tab for the currently selected kid. It shows the kid's
 * name, avatar, VIP state, battery, points and online status, plus the promise list for yesterday,
 * today or tomorrow, an active punishment, unread markers and one system message. refreshKidInfo
 * runs on resume, when the tab is unhidden and on pull-to-refresh. It reads the kid from
 * MyApplication, binds the header and starts five independent network loads, each of which posts
 * its result back to the UI thread. Every shortcut entry first passes ensureKidBound, which checks
 * login and binding. onActivityResult turns a scanned QR code into either a family join or an
 * activation request.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.hms.ml.scan.HmsScan;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateCodeEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.PunishmentEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.KidManager.KidBindCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.activity.OutlineExplainActivity;
import com.melromex.phonemanager.parent.ui.activity.PointExplainActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanActivateSuccessActivity;
import com.melromex.phonemanager.parent.ui.activity.ScanCode.ScanJoinFamilyActivity;
import com.melromex.phonemanager.parent.ui.activity.SelfControl.PromiseAddActivity;
import com.melromex.phonemanager.parent.ui.activity.SelfControl.PromiseAwardActivity;
import com.melromex.phonemanager.parent.ui.activity.SelfControl.PromiseNowDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.SelfControl.PromisePunishmentActivity;
import com.melromex.phonemanager.parent.ui.activity.SelfControl.PromiseRecordActivity;
import com.melromex.phonemanager.parent.ui.activity.SelfControl.PromiseWaitListActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.LoginTipDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.SelfTipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.DateUtils;
import app.util.EventTracker;
import app.util.AdRouter;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.LoginUrlHelper;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.PromiseAdapter;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

@SuppressLint("NonConstantResourceId")
public class SelfFragment extends BaseFragment {


    public int pageIndex = 1;
    /**
     * Selected day relative to today: -1 yesterday, 0 today, 1 tomorrow. It is set by the radio
     * group and reused by refreshKidInfo, so a reload keeps the day the user picked.
     */
    public int dayOffset = 0;
    /**
     * Cached copy of the application-wide kid, refreshed in refreshKidInfo. Null, or non-null with
     * a null deviceInfo, means no usable bound kid.
     */
    public KidInfoEntity kidInfo;

    /**
     * The adapter holds this same list instance, so showPromiseNow mutates it in place and then
     * notifies the adapter instead of replacing the list.
     */
    public List<PromiseEntity> promiseList = new ArrayList<>();
    public PromiseAdapter promiseAdapter;

    public LoginTipDialog loginTipDialog;
    public CommonDialog commonDialog;

    /**
     * Request code checked in onActivityResult for a scan result; both constants equal 100.
     */
    public final int scanRequestCode = 100;
    public final int permissionRequestCode = 100;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llNotKid)
    LinearLayout llNotKid;
    @BindView(R.id.rgB)
    RadioGroup rgB;
    //常驻消息分割线
    @BindView(R.id.tvSysMsg)
    TextView tvSysMsg;
    @BindView(R.id.llSysMsg)
    LinearLayout llSysMsg;
    //孩子信息
    @BindView(R.id.tvSelfName)
    TextView tvSelfName;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatusMsg)
    TextView tvStatusMsg;
    @BindView(R.id.ivStatusArrow)
    ImageView ivStatusArrow;
    @BindView(R.id.llInstallControl)
    LinearLayout llInstallControl;
    @BindView(R.id.reHeadBind)
    RoundImageView reHeadBind;
    @BindView(R.id.tvVip1)
    TextView tvVip1;
    @BindView(R.id.tvVip2)
    TextView tvVip2;
    @BindView(R.id.tvBattery)
    TextView tvBattery;
    @BindView(R.id.tvPoint)
    TextView tvPoint;

    //已有承诺或惩罚
    @BindView(R.id.llNotPromise)
    LinearLayout llNotPromise;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rePunishment)
    RelativeLayout rePunishment;
    @BindView(R.id.tvPunishment)
    TextView tvPunishment;

    //快捷功能入口
    @BindView(R.id.llHasAdd)
    LinearLayout llHasAdd;
    @BindView(R.id.reAdd)
    RelativeLayout reAdd;
    @BindView(R.id.tvAward)
    TextView tvAward;
    @BindView(R.id.tvMsgPoint1)
    TextView tvMsgPoint1;
    @BindView(R.id.tvMsgPoint3)
    TextView tvMsgPoint3;
    @BindView(R.id.llHasRecord)
    LinearLayout llHasRecord;
    @BindView(R.id.tvPunishmentTime)
    TextView tvPunishmentTime;
    @BindView(R.id.reRecord)
    RelativeLayout reRecord;
    @BindView(R.id.reWait)
    RelativeLayout reWait;


    public View rootView;
    @BindView(R.id.tvMsgPoint)
    TextView tvMsgPoint;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Inflates with a null parent, so the root's own layout params are not applied from a
     * container. Binding must come before initViews and bindClickListeners, because both use the
     * bound views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_self, null);
        ButterKnife.bind(this, rootView);
        initBaseView(rootView);
        initViews(rootView);
        bindClickListeners();
        return rootView;
    }

    /**
     * Wires each shortcut area to its handler. Each handler runs its own guard first, so a tap by
     * a logged-out user or with no bound kid only shows the login dialog or opens binding.
     */
    public final void bindClickListeners() {
        //快捷入口
        reWait.setOnClickListener(v -> openPromiseWaitList(v));
        reAdd.setOnClickListener(v -> openPromiseAdd(v));
        reRecord.setOnClickListener(v -> openPromiseRecord(v));
        tvAward.setOnClickListener(v -> openAwardList(v));
        tvPunishment.setOnClickListener(v -> onPunishmentClick(v));
        tvPoint.setOnClickListener(v -> openPointExplain(v));
        llInstallControl.setOnClickListener(v -> onInstallControlClick(v));
    }

    private void openPointExplain(View v) {
        if(ensureKidBound()){
            return;
        }

        // Logs the seconds spent on the page, taken from HomeActivity.pageViewTime with integer
        // division. For example, 12,900 ms elapsed is recorded as 12. The cast requires this
        // fragment to be hosted by HomeActivity.
        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "孩子积分");
        startActivity(new Intent(getContext(), PointExplainActivity.class));
    }

    /**
     * Acts on the status label text set by refreshKidInfo or updateDeviceStatus. "手机离线" opens the
     * offline explanation, "未安装管控" opens the download page, and any other label does nothing.
     */
    private void onInstallControlClick(View v) {
        if(ensureKidBound()){
            return;
        }

        if (tvStatusMsg.getText().toString().equals("手机离线")) {
            EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "手机离线");
            startActivity(new Intent(getContext(), OutlineExplainActivity.class));
        } else if (tvStatusMsg.getText().toString().equals("未安装管控")) {
            EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "下载管控引导H5");
            AdRouter.openDownloadPage(getContext(), "download", kidInfo);
        }
    }

    /**
     * Shows the one-time tip dialog, configures pull-to-refresh (refresh only, no load-more),
     * hooks the day selector, and attaches the promise adapter in "now" mode to a vertical list.
     */
    public final void initViews(View view) {
        // The tip keeps appearing each time the view is created until the user agrees, because
        // only an agree click stores true under "SelfDialogStatus".
        final Boolean showed = (Boolean) SpUtils.get("SelfDialogStatus", false);
        if (!showed) {
            final SelfTipDialog selfTipDialog = new SelfTipDialog(getContext());
            selfTipDialog.showM();
            selfTipDialog.setOnClickListener(agree -> saveSelfDialogStatus(agree));
        }

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableLoadMore(false);
        // Load-more is disabled, so the footer is set but never triggered; only the pull-down
        // refresh path runs.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        rgB = view.findViewById(R.id.rgB);
        rgB.setOnCheckedChangeListener((group, checkedId) -> onTimeRangeChecked(group, checkedId));

        // Tapping a row opens its details; the position argument is passed to the handler but not
        // used there.
        promiseAdapter = new PromiseAdapter(promiseList, (entity, position) -> openPromiseDetail(entity, position));
        promiseAdapter.setNowMode(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Disabling nested scrolling lets the list move with its enclosing scroll container
        // instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(promiseAdapter);
    }

    private void saveSelfDialogStatus(boolean agree) {
        if (agree) {
            SpUtils.put(getContext(), "SelfDialogStatus", true);
        }
    }


    /**
     * Pull-to-refresh handler; the header is closed after a fixed 500 ms delay, whether or not the
     * network calls have finished.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Selecting today first resets dayOffset to 0 through onTimeRangeChecked when the
        // selection actually changes. The refreshKidInfo call that follows then reloads today's
        // promises. If today is already checked, no change event fires.
        rgB.check(R.id.rbTd);
        refreshKidInfo();
        mRefreshLayout.finishRefresh(500);
    }

    /**
     * Nothing is loaded when the user is logged out or no kid is bound. Otherwise each button
     * stores its offset and requests that day's promises. An id not listed leaves dayOffset
     * unchanged.
     */
    private void onTimeRangeChecked(RadioGroup group, int checkedId) {

        if(ensureKidBound()){
            return;
        }

        switch (checkedId) {
            case R.id.rbYd:
                dayOffset = -1;
                loadPromiseNow(dayOffset);
                break;
            case R.id.rbTd:
                dayOffset = 0;
                loadPromiseNow(dayOffset);
                break;
            case R.id.rbTmrD:
                dayOffset = 1;
                loadPromiseNow(dayOffset);
                break;
        }
    }


    /**
     * Returns true when the user is logged out, after making sure the login prompt is on screen.
     * One dialog instance is created lazily and reused, and it is not shown a second time while it
     * is already visible.
     */
    public final boolean checkLoginState(){
        boolean isLogout = false;
        if (!MyApplication.getMyApplication().islogin()) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext());
                loginTipDialog.setOnClickListener(() -> openLogin());
            }

            if (!loginTipDialog.isShowing()) {
                loginTipDialog.showM();
            }
            isLogout = true;
        }

        return isLogout;
    }


    /**
     * Opens the promise details screen, passing the tapped entity as an extra. The "now" flag and
     * the "首页" source are also sent, matching the adapter's now mode.
     */
    private void openPromiseDetail(PromiseEntity entity, int position) {
        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "承诺详情");
        Intent intent = new Intent(getContext(), PromiseNowDetailsActivity.class);
        intent.putExtra("from", "首页");
        intent.putExtra("entity", entity);
        intent.putExtra("now", true);
        startActivity(intent);
    }

    private void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Each entry handler follows the same sequence: the ensureKidBound guard, then a timing event,
     * then storing the kid in MyApplication, then launching the screen.
     */
    private void openPromiseWaitList(View v) {

        if(ensureKidBound()){
            return;
        }

        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "待签约");
        Intent intent = new Intent(getContext(), PromiseWaitListActivity.class);
        // The kid id and full entity are stored on the application object before launch; the
        // intent itself carries no extras.
        MyApplication.getMyApplication().setKidId(this.kidInfo.kidId);
        MyApplication.getMyApplication().setKidInfoEntity(this.kidInfo);
        startActivity(intent);
    }

    private void openPromiseAdd(View v) {
        //先拿出来可用的孩子kid
        //然后传给添加承诺页面
        if(ensureKidBound()){
            return;
        }

        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "选择承诺");
        Intent intent = new Intent(getContext(), PromiseAddActivity.class);
        MyApplication.getMyApplication().setKidId(this.kidInfo.kidId);
        MyApplication.getMyApplication().setKidInfoEntity(this.kidInfo);
        startActivity(intent);
    }

    /**
     * Opens the promise history for the current kid, using the same guard and hand-off through
     * MyApplication as the other entries.
     */
    private void openPromiseRecord(View v) {
        if(ensureKidBound()){
            return;
        }

        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "承诺记录");
        Intent intent = new Intent(getContext(), PromiseRecordActivity.class);
        MyApplication.getMyApplication().setKidId(this.kidInfo.kidId);
        MyApplication.getMyApplication().setKidInfoEntity(this.kidInfo);
        startActivity(intent);
    }


    /**
     * Needs a bound kid and a valid VIP. checkVip receives the code "1011" and the expiry message,
     * and the method stops when checkVip returns false.
     */
    private void openAwardList(View v) {
        if(ensureKidBound()){
            return;
        }

        //判断VIP是否过期
        if (!checkVip("1011","您的VIP已过期，暂无法查看孩子自律奖励，" +
                "邀请好友绑定就送VIP和收益分成吧")) return;

        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "兑换列表");
        Intent intent = new Intent(getContext(), PromiseAwardActivity.class);
        MyApplication.getMyApplication().setKidId(this.kidInfo.kidId);
        MyApplication.getMyApplication().setKidInfoEntity(this.kidInfo);
        startActivity(intent);
    }

    /**
     * Runs when the dialog button in onPunishmentClick is pressed. It opens the same download page
     * as the "未安装管控" status entry.
     */
    private void openDownloadGuide() {
        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "下载管控引导H5");
        AdRouter.openDownloadPage(getContext(), "download", kidInfo);
    }

    /**
     * Punishment settings need a working control app on the kid's phone. Otherwise a closable
     * dialog offers the download guide, and the punishment screen is not opened.
     */
    private void onPunishmentClick(View v) {

        if(ensureKidBound()){
            return;
        }

        // Blocks when the control app is reported as not installed (0) or when permissionStatus
        // equals 1.
        if (kidInfo.deviceInfo.isInstalledControlApp == 0 || kidInfo.deviceInfo.permissionStatus == 1) {
            commonDialog = new CommonDialog(getContext());
            commonDialog.showClose();
            commonDialog.setTitle("未下载管控插件");
            commonDialog.setMessage("下载后才能管理孩子手机");
            commonDialog.setSingleButton("查看下载教程", () -> openDownloadGuide());
            commonDialog.show();
            return;
        }

        EventTracker.track(getContext(), "首页", "欢迎页", (System.currentTimeMillis() - ((HomeActivity) getActivity()).pageViewTime) / 1000, "违约惩罚");
        Intent intent = new Intent(getContext(), PromisePunishmentActivity.class);
        MyApplication.getMyApplication().setKidId(this.kidInfo.kidId);
        // Unlike the other entries, this one stores the device id rather than the kid entity
        // before launching.
        MyApplication.getMyApplication().setDeviceId(this.kidInfo.deviceInfo.deviceId);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                try {
                    for (int index = 0; index < permissions.length; index++) {
                        switch (permissions[index]) {
                            case Manifest.permission.CAMERA:
                                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                                }
                        }
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            default:
        }
        // Whatever the request code, the permission result is passed on to the superclass at the
        // end.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fragments switched by show/hide do not get onResume, so becoming visible again triggers the
     * same refresh here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // lastShowTime is updated only when more than 5 seconds have passed since its last
            // value, but the refresh below runs on every reveal either way.
            if (System.currentTimeMillis() - lastShowTime > 5000) {
                lastShowTime = System.currentTimeMillis();
            }
            refreshKidInfo();
        }
    }

    /**
     * Timestamp in milliseconds of the last reveal that counted as new under the 5-second rule in
     * onHiddenChanged; 0 before the first one.
     */
    public long lastShowTime = 0;

    /**
     * 通过Onresume保证每次页面弹起的时候能重新获取数据
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshKidInfo();
    }



    /**
     * Handles only a successful scan with non-null data. The scanner returns an HmsScan under
     * "SCAN_RESULT", and its raw text decides between a family-join link and an activation code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            //Activity的静态变量 RESULT_OK
            if (requestCode == scanRequestCode) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj == null) {
                    showError("二维码识别失败");
                    return;
                }
                String resultData = obj.getOriginalValue();
                Logger.logDebug("CaptureActivity", "resultData:" + resultData);
                // Text containing "joinCode" is parsed as URL-style parameters. An empty or
                // missing joinCode value shows "找不到该家庭信息" instead of opening the join screen.
                if (resultData.contains("joinCode")) {
                    Map<String, String> param = LoginUrlHelper.parse(resultData);
                    if (TextUtils.isEmpty(param.get("joinCode"))) {
                        showToast("找不到该家庭信息");
                    } else {
                        Intent intent = new Intent(getContext(), ScanJoinFamilyActivity.class);
                        intent.putExtra("joinCode", param.get("joinCode"));
                        startActivity(intent);
                    }
                } else {
                    // Marker string derived by FileUtils2.md5Short. When it appears in the scanned
                    // text, only the part after it is treated as the activation code.
                    String md5_16 = FileUtils2.md5Short("num");
                    Logger.logDebug("CaptureActivity", "MD5_16:" + md5_16);
                    Logger.logDebug("CaptureActivity", "resultData:" + resultData);
                    if (!TextUtils.isEmpty(resultData)) {
                        if (resultData.contains(md5_16)) {
                            // Only the text after the first occurrence of the marker is kept, and
                            // the first character after it (a separator) is dropped. If nothing
                            // follows the marker, the code is rejected.
                            String[] parts = resultData.split(md5_16);
                            if (parts.length < 2 || parts[1].isEmpty()) {
                                showError("二维码识别失败");
                                return;
                            }
                            // Worked example: "xyzMARK:ABC" splits into "xyz" and ":ABC", and
                            // substring(1) yields "ABC". split treats the marker as a regular
                            // expression, and a remainder of one character gives an empty code
                            // that is still sent.
                            String content = parts[1];
                            content = content.substring(1);
                            scanActivate2(kidInfo.kidId, content);
                        } else {
                            // Text without the marker is sent as the code unchanged, together with
                            // the current kid's id.
                            scanActivate2(kidInfo.kidId, resultData);
                        }
                    } else {
                        showError("二维码识别失败");
                    }
                }
            }
        }
    }

    /**
     * Sends an activation code for the given kid. The success and error callbacks are tied to this
     * fragment's lifecycle through RxLife. Exceptions thrown while building the request are only
     * logged.
     */
    public final void scanActivate2(long kidId, String content) {
        try {
            NetServer.getInstance().scanActivate(kidId, content).subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(activateCodeEntity -> {
                        onScanActivateSuccess(activateCodeEntity);
                    }, e -> {
                        onScanActivateError(e);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Only a ParseException shows its message to the user. Any other error type is dropped without
     * a message, and a failure while showing the error is logged.
     */
    private void onScanActivateError(Throwable e) throws Throwable {
        try {
            if(e instanceof ParseException){
                showError(((ParseException) e).getMessage());
            }
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }

    /**
     * A statue of 0 only shows "兑换成功". Any other value shows "使用成功" and opens the success screen
     * with the kid's name, day text and day count from the response, plus the sex of the currently
     * cached kid.
     */
    private void onScanActivateSuccess(ActivateCodeEntity activateCodeEntity) throws Throwable {
        getActivity().runOnUiThread(() -> {
            if (activateCodeEntity.statue == 0) {
                showToast("兑换成功");
            } else {
                showToast("使用成功");
                Intent intent = new Intent(getContext(), ScanActivateSuccessActivity.class);
                intent.putExtra("name",activateCodeEntity.activateCode.kidName);
                intent.putExtra("day",activateCodeEntity.activateCode.dayFormat);
                intent.putExtra("days",activateCodeEntity.activateCode.days);
                intent.putExtra("sex",kidInfo.sex);
                startActivity(intent);
            }
        });

    }

    /**
     * Fetches the list of system messages, using the same subscribe, lifecycle and error pattern
     * as the other loaders.
     */
    public final void loadSysMsg() {
        try {
            NetServer.getInstance().sysMsg().subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(msgs -> {
                        onSysMsgLoaded(msgs);
                    }, e -> {
                        onSysMsgError(e);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onSysMsgError(Throwable e) throws Throwable {
        try {
            if(e instanceof ParseException){
                showError(((ParseException) e).getMessage());
            }
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }

    /**
     * The result is posted to the UI thread before the views are touched, as every loader callback
     * in this class does.
     */
    private void onSysMsgLoaded(List<String> msgs) throws Throwable {
        getActivity().runOnUiThread(()->{
            showSysMsg(msgs);
        });
    }

    /**
     * An empty list hides the message bar. Otherwise only the first message is shown, and any
     * others are ignored.
     */
    private void showSysMsg(List<String> msgs) {
        if (msgs.size() == 0) {
            llSysMsg.setVisibility(View.GONE);
        } else {
            llSysMsg.setVisibility(View.VISIBLE);
            // setSelected is what lets a marquee-ellipsized TextView scroll its text.
            tvSysMsg.setText(msgs.get(0));
            tvSysMsg.setSelected(true);
        }
    }

    /**
     * Central reload, called from onResume, onHiddenChanged and onRefresh. A kid with device info
     * gets its header bound and five loads started. Otherwise the header falls back to the
     * placeholder state.
     */
    public void refreshKidInfo() {
        // The application object is the source of truth for the selected kid. The same instance is
        // written back below, so other screens read this kid too.
        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        if (kidInfo != null &&kidInfo.deviceInfo!=null) {
            llNotKid.setVisibility(View.GONE);
            MyApplication.getMyApplication().setKidInfoEntity(kidInfo);
            bindKidInfo();
            loadPromiseNow(dayOffset);
            loadUnread();
            loadPunishment();
            loadSysMsg();

            // The online status is fetched only when the control app is installed (1). Any other
            // value shows the "未安装管控" state, whose arrow hints that the row can be tapped.
            if (kidInfo.deviceInfo.isInstalledControlApp == 1) {
                loadDeviceStatus(kidInfo.kidId);
                ivStatusArrow.setVisibility(View.GONE);
                tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_2));
            } else {
                ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_uninstall_control, null));
                tvStatusMsg.setText("未安装管控");
                tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_t));
                ivStatusArrow.setVisibility(View.VISIBLE);
            }
        } else {
            //还没有孩子
            llNotKid.setVisibility(View.GONE);
            // Placeholder header for the no-kid case: default boy avatar, "点击登录" as the name,
            // empty battery text and 0 points.
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_uninstall_control, null));
            tvStatusMsg.setText("未安装绑定");
            tvStatusMsg.setTextColor(getResources().getColor(R.color.text_color_t));
            ivStatusArrow.setVisibility(View.VISIBLE);
            tvSelfName.setText("点击登录");
            reHeadBind.setImageResource(R.mipmap.icon_boy);
            tvBattery.setText("");
            tvPoint.setText("积分0");
        }

    }

    /**
     * Requires kidInfo and its deviceInfo to be non-null; refreshKidInfo calls it only after
     * checking both.
     */
    public final void bindKidInfo() {
        tvSelfName.setText(kidInfo.name);
        if (kidInfo.sex == 1) {
            reHeadBind.setImageResource(R.mipmap.icon_boy);
        } else {
            reHeadBind.setImageResource(R.mipmap.icon_girl);
        }

        // A VIP kid (isVip 1) shows the expiry date taken from vipEndTime. A non-VIP kid with no
        // order info shows no badge, and a non-VIP kid with order info shows tvVip1.
        if (kidInfo.deviceInfo.isVip == 1) {
            tvVip1.setVisibility(View.GONE);
            tvVip2.setVisibility(View.VISIBLE);
            // Keeps only the date before the first space. For example, "2030-05-01 12:00:00" is
            // displayed as "2030-05-01到期".
            tvVip2.setText(kidInfo.deviceInfo.vipOrderInfo.vipEndTime.split(" ")[0] + "到期");
            long end = DateUtils.toMillis(kidInfo.deviceInfo.vipOrderInfo.vipEndTime);
            long cur = System.currentTimeMillis();
            //计算差几年
            long year = (end - cur) / (1000L * 60 * 60 * 24 * 365);
            // Remaining time is divided by 365-day years. An end date 40 years away gives 40,
            // which is over 30, so the label changes to "长期会员".
            if (year > 30) {
                tvVip2.setText("长期会员");
            }
        } else if (kidInfo.deviceInfo.vipOrderInfo == null) {
            tvVip1.setVisibility(View.GONE);
            tvVip2.setVisibility(View.GONE);
        } else {
            tvVip1.setVisibility(View.VISIBLE);
            tvVip2.setVisibility(View.GONE);
        }
        tvBattery.setText("电量" + kidInfo.deviceInfo.battery + "%");
        // Points are cast to int before display and prefixed with "积分".
        tvPoint.setText("积分" + (int) kidInfo.points);
    }

    /**
     * Requests the online status for the given kid. It is started only when the control app is
     * installed, and the integer result drives updateDeviceStatus.
     */
    public final void loadDeviceStatus(long kidId) {
        try {
            NetServer.getInstance().deviceStatus(kidId).subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(status -> {
                        onDeviceStatusLoaded(status);
                    }, e -> {
                        onDeviceStatusError(e);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onDeviceStatusError(Throwable e) throws Throwable {
        try {
            if(e instanceof ParseException){
                showError(((ParseException) e).getMessage());
            }
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }

    private void onDeviceStatusLoaded(Integer status) throws Throwable {
        getActivity().runOnUiThread(()->{
            updateDeviceStatusOnUi(status);
        });
    }

    /**
     * Posts to the UI thread once more and logs any exception thrown while doing so, such as a
     * failure to get the activity.
     */
    private void updateDeviceStatusOnUi(Integer status) {
        try {
            getActivity().runOnUiThread(()->updateDeviceStatus(status));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Status 1 shows the green "手机在线" state. Any other value shows the red "手机离线" state, which
     * onInstallControlClick uses to open the offline explanation.
     */
    private void updateDeviceStatus(Integer status) {
        if(status==1){
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.shape_status_green, null));
            tvStatusMsg.setText("手机在线");
            ivStatusArrow.setVisibility(View.GONE);
        }else{
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.shape_status_red, null));
            tvStatusMsg.setText("手机离线");
            ivStatusArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the promises for kidInfo's kid on the day offset (-1, 0 or 1). kidInfo must be
     * non-null, or the call fails inside the try and is only logged.
     */
    public final void loadPromiseNow(int offset) {
        try {
            NetServer.getInstance().getPromiseNow(kidInfo.kidId, offset).subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(promiseEntities -> {
                        onPromiseNowLoaded(promiseEntities);
                    }, e -> {
                        onPromiseNowError(e);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onPromiseNowError(Throwable e) throws Throwable {
        try {
            if(e instanceof ParseException){
                showError(((ParseException) e).getMessage());
            }
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }

    private void onPromiseNowLoaded(List<PromiseEntity> promiseEntities) throws Throwable {
        getActivity().runOnUiThread(()->{
            showPromiseNow(promiseEntities);
        });
    }

    /**
     * Swaps the contents of the shared list and toggles between the empty-state view and the list.
     * A response with zero items shows llNotPromise and hides the RecyclerView.
     */
    private void showPromiseNow(List<PromiseEntity> promiseEntities) {
        promiseList.clear();
        promiseList.addAll(promiseEntities);

        if (promiseList.size() == 0) {
            llNotPromise.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            llNotPromise.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // The adapter shares promiseList, so a full data-set notification is enough after the
        // in-place replace.
        promiseAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches today's punishment for the kid; a null startTime in the result means there is none.
     */
    public final void loadPunishment() {
        try {
            NetServer.getInstance().getHomeSelfPunishment(kidInfo.kidId).subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(punishmentEntity -> {
                        onPunishmentLoaded(punishmentEntity);
                    }, e -> {
                        onPunishmentError(e);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onPunishmentError(Throwable e) throws Throwable {
        try {
            if(e instanceof ParseException){
                showError(((ParseException) e).getMessage());
            }
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }

    private void onPunishmentLoaded(PunishmentEntity punishmentEntity) throws Throwable {
        getActivity().runOnUiThread(()->{
            showPunishment(punishmentEntity);
        });
    }

    private void showPunishment(PunishmentEntity punishmentEntity) {
        if(punishmentEntity.startTime!=null){
            rePunishment.setVisibility(View.VISIBLE);
            // Shows the punishment as running from its start to the end of the day. For example, a
            // startTime of "20:00" displays "惩罚时间：20:00-23:59".
            tvPunishment.setText("惩罚时间："+punishmentEntity.startTime+"-23:59");
        }else{
            rePunishment.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches unread flags for the kid; the response entity carries isToBeSigned and isToBeOpen.
     */
    public final void loadUnread() {
        try {
            NetServer.getInstance().getHomeSelfUnread(kidInfo.kidId).subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                        onUnreadLoaded(entity);
                    }, e -> {
                        onUnreadError(e);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onUnreadError(Throwable e) throws Throwable {
        try {
            if(e instanceof ParseException){
                showError(((ParseException) e).getMessage());
            }
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }

    private void onUnreadLoaded(PromiseEntity entity) throws Throwable {
        getActivity().runOnUiThread(()->{
            showUnread(entity);
        });
    }

    /**
     * isToBeSigned equal to 1 shows the dot on the waiting-to-sign entry; any other value hides
     * it.
     */
    private void showUnread(PromiseEntity entity) {
        if(entity.isToBeSigned==1){
            tvMsgPoint3.setVisibility(View.VISIBLE);
        }else{
            tvMsgPoint3.setVisibility(View.GONE);
        }

        // isToBeOpen equal to 1 reveals both the record row and its dot, so the record entry is
        // hidden entirely when the flag is off.
        if(entity.isToBeOpen==1){
            llHasRecord.setVisibility(View.VISIBLE);
            tvMsgPoint1.setVisibility(View.VISIBLE);
        }else{
            llHasRecord.setVisibility(View.GONE);
            tvMsgPoint1.setVisibility(View.GONE);
        }
    }

    /**
     * Removes any pending messages with what 100 from the handler field when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(100);
    }

    /**
     * Guard used by every entry point; true means "stop". It returns true for a logged-out user
     * (after showing the login prompt), for no kid (silently), and for a kid without device info.
     */
    @Override
    public boolean ensureKidBound() {
        boolean unLogin = checkLoginState();
        if (unLogin) {
            return true;
        }

        // No cached kid: the action is blocked without any prompt.
        if(kidInfo==null){
            return true;
        }

        // A kid without device info is not yet bound to a phone. The bind screen opens with the
        // kid's QR code, account and password as extras, and isNewBind set to true.
        if (kidInfo.deviceInfo == null) {
            //绑定孩子
            Intent intent = new Intent(getContext(), KidBindCodeActivity.class);
            Logger.logObject("CCCCCCCCC", kidInfo);
            intent.putExtra("qrCode", kidInfo.qrCode);
            intent.putExtra("account", kidInfo.account);
            intent.putExtra("password", kidInfo.password);
            intent.putExtra("isNewBind", true);
            startActivity(intent);
            return true;
        }

        // Logged in and the kid has a device, so the caller may proceed.
        return false;
    }
}
