/*
 * Shows the parent-side self-discipline home for the current kid: profile, points and level, plan
 * counters, a scrolling message ticker and a button whose target depends on plan status. Data
 * comes from four network requests keyed by the kid id that MyApplication holds. Each successful
 * response is wrapped in a Runnable task (UpdateMessageTask, UpdateHomeDataTask, UpdatePlanTask or
 * SaveKidInfoTask) and posted to the UI thread. Those tasks reach back into this fragment's public
 * views and fields. onCreateView must bind the views and set homeActivity before the first load,
 * because the refresh setup already calls loadData.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.MessageEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanHomeDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanNowResp;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfClockInActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfControlActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfMessageActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanBeforActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanByKidActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanNowActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfTrackActivity;
import com.melromex.phonemanager.parent.ui.activity.self.award.SelfAwardActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.SelfTipDialog;
import com.melromex.phonemanager.parent.ui.view.marqueeview.MarqueeView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AdRouter;
import app.util.DensityUtils;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.rxjava.rxlife.RxLife;

/**
 * 自律页
 */
public class SelfNewFragment extends BaseFragment {


    @BindView(R.id.ivIcon)
    RoundImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSelfPoints)
    TextView tvSelfPoints;
    @BindView(R.id.tvSelfPointsLv)
    TextView tvSelfPointsLv;
    @BindView(R.id.tvDayCount)
    TextView tvDayCount;
    @BindView(R.id.tvYPoints)
    TextView tvYPoints;
    @BindView(R.id.tvKeepCount)
    TextView tvKeepCount;
    @BindView(R.id.tvDefaultCount)
    TextView tvDefaultCount;
    @BindView(R.id.tvSelfStatusTitle)
    TextView tvSelfStatusTitle;
    @BindView(R.id.tvSelfStatusBtn)
    TextView tvSelfStatusBtn;
    @BindView(R.id.tvCreateSelfPlan)
    TextView tvCreateSelfPlan;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvRedPointMsg)
    TextView tvRedPointMsg;
    @BindView(R.id.tvRedPoint)
    TextView tvRedPoint;
    @BindView(R.id.ivSelfBg)
    ImageView ivSelfBg;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.llNotData)
    LinearLayout llNotData;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Background image for ivSelfBg, loaded by loadBgImage at a size derived from the screen
     * width.
     */
    public String selfBgUrl = "https://assets.example/parent/img_self_kongzi.png";
    /**
     * This is a cast of the host activity, so hosting the fragment in any other activity throws
     * ClassCastException. updateKidInfoView calls into it on every redraw.
     */
    public HomeActivity homeActivity;

    public View rootView;


    /**
     * The current plan response, read by the llBeforMsg and tvSelfStatusBtn clicks, where status 0
     * picks the pending-plan path. The click handlers check it for null because it is empty until
     * assigned.
     */
    public SelfPlanNowResp planNow;

    /**
     * Millis of the last visibility check in onHiddenChanged. Starting at 0 makes the first check
     * always pass the 5 s test.
     */
    public long lastRefreshTime = 0;

    /**
     * UpdateMessageTask fills this list from each message response; its entries feed the ticker
     * text.
     */
    public List<MessageEntity.DataBean> messageList = new ArrayList<>();

    /**
     * The kid id last drawn by updateKidInfoView. onHiddenChanged compares it with the app's
     * current kid, so a switch of kid forces a reload even inside the 5 s window.
     */
    public long kidId = 0;

    // Accessors used by the update tasks
    public static SelfPlanNowResp accessGetPlanNow(SelfNewFragment fragment) {
        return fragment.planNow;
    }

    public static void accessSetPlanNow(SelfNewFragment fragment, SelfPlanNowResp planNow) {
        fragment.planNow = planNow;
    }

    public static void accessLoadData(SelfNewFragment fragment) {
        fragment.loadData();
    }

    public static void accessUpdateKidInfoView(SelfNewFragment fragment) {
        fragment.updateKidInfoView();
    }

    /**
     * Routes taps on the bound views. Shop, track, control, create-plan, clock-in and message
     * entries require checkLogin first. Tip, share, status and previous-plan entries skip it. The
     * whole switch sits in a try, so any exception thrown while handling a tap is printed instead
     * of propagating.
     */
    @OnClick({R.id.llBeforMsg, R.id.tvCreateSelfPlan,
            R.id.llSelfShop,
            R.id.llSelfTrack,
            R.id.llSelfMessage,
            R.id.llSelfControl,
            R.id.llSelfMsg,
            R.id.tvShowTipDialog,
            R.id.tvSelfShare,
            R.id.tvSelfStatusBtn,})
    public void onClick(View view) {

        try {


            // The kid info is read once per tap. The control and create-plan branches dereference
            // it and its deviceInfo, and the control branch also captures it for the download
            // dialog.
            KidInfoEntity kidInfoEntity =MyApplication.getMyApplication().getKidInfoEntity();
            switch (view.getId()) {
                case R.id.llSelfShop: {//自律奖励
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SelfAwardActivity.class));
                    break;
                }
                case R.id.llSelfTrack: {//轨迹
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SelfTrackActivity.class));
                    break;
                }
                case R.id.llSelfControl: {
                    if (!checkLogin()) {
                        return;
                    }

                    KidInfoEntity.DeviceInfo deviceInfo = kidInfoEntity.deviceInfo;
                    // Without device info there is no phone to manage, so a toast replaces
                    // navigation.
                    if (deviceInfo == null) {
                        showToast("请先绑定设备");
                        return;
                    }

                    // Either isInstalledControlApp 0 or permissionStatus 1 shows the download
                    // dialog and returns without opening the control screen.
                    if (deviceInfo.isInstalledControlApp == 0 || deviceInfo.permissionStatus == 1) {
                        CommonDialog dialog = new CommonDialog(getContext());
                        dialog.showClose();
                        dialog.setTitle("未下载管控插件");
                        dialog.setMessage("下载后才能管理孩子手机");
                        dialog.setSingleButton("查看下载教程", new CommonDialog.SingleBtnOnClickListener() {
                            @Override
                            public void onClick() {
                                AdRouter.openDownloadPage(getContext(), "download", kidInfoEntity);

                            }
                        });
                        dialog.show();

                        return;
                    }
                    startActivity(new Intent(getContext(), SelfControlActivity.class));
                    break;
                }


                case R.id.llBeforMsg: {
                    // Previous-plan history opens only when a plan is loaded, its status is not 0,
                    // and UpdateHomeDataTask has counted at least one kept or defaulted day.
                    // Otherwise the tap does nothing.
                    if (planNow == null || planNow.getStatus() == 0 || !hasPlanRecord) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SelfPlanBeforActivity.class));

                    break;
                }


                case R.id.tvCreateSelfPlan: {
                    if (!checkLogin()) {
                        return;
                    }
                    String model = kidInfoEntity.deviceInfo.model;
                    // A null model skips this test. Any model string containing IOS stops plan
                    // creation with a toast.
                    if (model != null && model.contains("IOS")) {
                        showToast("苹果手机暂不支持自律计划功能");
                        return;
                    }

                    // SelfDialogStatus becomes true only when the user agrees in the tip dialog.
                    // Until then every tap shows the dialog first, and the plan screen opens after
                    // it whether or not the user agreed.
                    Boolean isShowDialog = (Boolean) SpUtils.get("SelfDialogStatus", false);
                    if (!isShowDialog) {
                        SelfTipDialog dialog = new SelfTipDialog(getContext());
                        dialog.showM();
                        dialog.setOnClickListener(new SelfTipDialog.OnClickListener() {
                            @Override
                            public void click(boolean agree) {
                                if (agree) {
                                    SpUtils.put(getContext(), "SelfDialogStatus", true);
                                }
                                startActivity(new Intent(getContext(), SelfPlanActivity.class));
                            }
                        });

                    } else {
                        startActivity(new Intent(getContext(), SelfPlanActivity.class));
                    }
                    break;
                }
                case R.id.llSelfMsg:

                    if (checkLogin()) {
                        startActivity(new Intent(getContext(), SelfClockInActivity.class));
                    }
                    break;
                case R.id.llSelfMessage: {
                    if (!checkLogin()) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SelfMessageActivity.class));
                    break;
                }


                case R.id.tvShowTipDialog:

                    // The same tip dialog as the create-plan path, but here it only records
                    // agreement and opens no screen.
                    SelfTipDialog dialog = new SelfTipDialog(getContext());
                    dialog.showM();

                    dialog.setOnClickListener(agree -> saveDialogStatus(agree));


                    break;

                case R.id.tvSelfShare:

                    startActivity(new Intent(getContext(), ShareActivity.class));
                    break;
                case R.id.tvSelfStatusBtn:


                    // Status 0 with initiatorType 1 opens the kid-initiated screen, and any other
                    // initiator reopens the plan editor. Both receive planNow serialized by Gson
                    // under jsonData. A null plan or any other status opens the current-plan
                    // screen.
                    if (planNow != null && planNow.getStatus() == 0) {

                        if (planNow.getInitiatorType() == 1) {
                            //孩子发起的自律计划
                            tvSelfStatusBtn.setBackground(getContext().getDrawable(R.drawable.button_sub_bg));

                            startActivity(new Intent(getContext(), SelfPlanByKidActivity.class).putExtra("jsonData", new Gson().toJson(planNow)));


                        } else {
                            //自己点击发起的自律计划
                            startActivity(new Intent(getContext(), SelfPlanActivity.class).putExtra("jsonData", new Gson().toJson(planNow)));

                        }


                    } else {
                        startActivity(new Intent(getContext(), SelfPlanNowActivity.class));
                    }

                    break;


            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not taken from container.
        rootView = inflater.inflate(R.layout.fragment_self_new, null);
        ButterKnife.bind(this, rootView);
        initView(rootView);


        // Assigned before initRefresh because that path can reach updateKidInfoView, which calls
        // homeActivity.
        homeActivity = (HomeActivity) getActivity();


        initRefresh(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


    }

    /**
     * Sets up pull-to-refresh with load-more disabled, draws the background, starts the first data
     * load, and sends ticker taps to the message screen after a login check.
     */
    public final void initRefresh(View view) {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableLoadMore(false);// 禁止上拉加载
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after a fixed 500 ms delay rather than when the requests finish,
            // since those requests run on their own.
            mRefreshLayout.finishRefresh(500);
            loadData();
            // Kid details are fetched only on a manual pull, not on resume or when the fragment is
            // shown again.
            loadKidDetails();

        });

        loadBgImage();

        loadData();


        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

                if (!checkLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), SelfMessageActivity.class));
            }
        });


    }

    /**
     * Width is the screen width minus 20dp, and height keeps a 1372:836 ratio using integer
     * division. For example, with a 1080 px screen and 20dp equal to 60 px, the width is 1020 and
     * the height is 1020*836/1372 = 621.
     */
    public final void loadBgImage() {

        int screenWidth = DensityUtils.getScreenWidth(getContext());

        int marginWidth = DensityUtils.dip2px(getContext(), 20);

        int imgWidth = screenWidth - marginWidth;
        int imgHeight = imgWidth * 836 / 1372;


        Glide.with(this).load(selfBgUrl).override(imgWidth, imgHeight).into(ivSelfBg);

    }


    /**
     * Without a login, only the placeholder profile is drawn and no requests are sent. Otherwise
     * three independent requests for the app's current kid id start together and may finish in any
     * order. Each success posts its own UI task. Each error handler is empty, so a failed request
     * leaves its views as they were. RxLife.to(this) ties every subscription to this fragment's
     * lifecycle.
     */
    public final void loadData() {

        if (!MyApplication.getMyApplication().islogin()) {
            updateKidInfoView();
            return;
        }


        NetServer.getInstance().messageList(0, MyApplication.getMyApplication().getKidId())
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showMessages, SelfNewFragment::ignoreMessageError);

        NetServer.getInstance().getSelfHomeData(MyApplication.getMyApplication().getKidId())
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showHomeData, SelfNewFragment::ignoreHomeError);

        NetServer.getInstance().getCurrplan(MyApplication.getMyApplication().getKidId())
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showPlanData, SelfNewFragment::ignorePlanError);
    }

    public void loadKidDetails() {


        // Any exception thrown while building or subscribing the request is logged through Logger
        // instead of reaching the refresh listener.
        try {
            if (!MyApplication.getMyApplication().islogin()) {
                return;
            }

            NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::showKidDetails, SelfNewFragment::ignoreKidError);
        } catch (Exception e) {
            Logger.logException(e);
        }


    }

    /**
     * Each show method wraps its response in a task and posts it through the activity's
     * runOnUiThread. That call runs the task at once when already on the main thread and otherwise
     * queues it.
     */
    private void showKidDetails(KidInfoEntity kidInfoEntity) throws Throwable {
        getActivity().runOnUiThread(new SaveKidInfoTask(this, kidInfoEntity));
    }

    /**
     * An empty error consumer passed to subscribe means failures never reach RxJava's global error
     * handler as unhandled errors. The same holds for the other ignore methods.
     */
    public static void ignoreKidError(Throwable throwable) throws Throwable {

    }


    private void showMessages(MessageEntity entity) throws Throwable {
        getActivity().runOnUiThread(new UpdateMessageTask(this, entity));
    }

    public static void ignoreMessageError(Throwable throwable) throws Throwable {

    }


    /**
     * Set by UpdateHomeDataTask when the keep count plus the default count is above zero; it gates
     * the llBeforMsg click.
     */
    public boolean hasPlanRecord = false;

    private void showHomeData(SelfPlanHomeDataResp entity) throws Throwable {
        getActivity().runOnUiThread(new UpdateHomeDataTask(this, entity));
    }

    public static void ignoreHomeError(Throwable throwable) throws Throwable {
    }


    private void showPlanData(SelfPlanDataResp entity) throws Throwable {
        getActivity().runOnUiThread(new UpdatePlanTask(this, entity));
    }

    public static void ignorePlanError(Throwable throwable) throws Throwable {

    }


    /**
     * Only agreement is stored. Declining leaves the flag false, so the create-plan path keeps
     * showing the tip dialog.
     */
    private void saveDialogStatus(boolean agree) {
        if (agree) {
            SpUtils.put(getContext(), "SelfDialogStatus", true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(100);
    }

    /**
     * On becoming visible, the fragment reloads only if at least 5 s have passed since the last
     * check or the current kid differs from kidId. For example, showing it again after 3 s with
     * the same kid only updates the timestamp. Because both branches reset the timestamp, toggling
     * faster than every 5 s keeps postponing the reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {


            if (System.currentTimeMillis() - lastRefreshTime >= 5 * 1000 || kidId != MyApplication.getMyApplication().getKidId()) {

                lastRefreshTime = System.currentTimeMillis();
                loadData();
                updateKidInfoView();
            } else {
                lastRefreshTime = System.currentTimeMillis();
            }


        }
    }

    /**
     * Redraws from cached kid info and reloads on every resume, outside the 5 s limit that
     * onHiddenChanged applies.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateKidInfoView();
        loadData();

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with startFlipping in onStart, so the ticker flips only while the fragment is
        // started.
        marqueeView.stopFlipping();
    }

    /**
     * When no kid info or no name is cached, a placeholder with a login prompt and sex 0 is drawn.
     * Sex 0 selects the girl icon and any other value the boy icon. kidId is copied from whichever
     * entity is drawn, so the placeholder supplies the KidInfoEntity default.
     */
    public final void updateKidInfoView() {
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        if (kidInfoEntity == null || TextUtils.isEmpty(kidInfoEntity.name)) {
            kidInfoEntity = new KidInfoEntity();
            kidInfoEntity.name = "点击登录";
            kidInfoEntity.sex = 0;
        }
        tvName.setText(kidInfoEntity.name);
        if (kidInfoEntity.sex == 0) {
            ivIcon.setImageResource(R.mipmap.icon_girl);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_boy);
        }

        kidId = kidInfoEntity.kidId;

        // Points are cast to int for this label, which drops any fractional part, while
        // getLevelName receives the uncast value.
        tvSelfPoints.setText("自律积分: " + (int) kidInfoEntity.points);

        String level = FileUtils2.getLevelName(kidInfoEntity.points);


        tvSelfPointsLv.setText(level);

        homeActivity.showVipExpireTime("自律");

    }


}
