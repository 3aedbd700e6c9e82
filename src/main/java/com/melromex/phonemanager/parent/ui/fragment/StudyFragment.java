/*
 * Shows the study tab for the selected child: a header with avatar, name and remaining
 * study-membership days, then either a no-plan panel or the details of the plan now running.
 * onCreateView inflates the layout, registers with EventBus, binds the views through ButterKnife
 * and calls refreshKidInfo. refreshKidInfo reads the child from MyApplication and, for a kidId
 * above 1, asks NetServer for the running plan, which is kept in studyingPlan and drawn by
 * bindStudyingPlan. The same refresh runs each time the fragment is shown again, and a
 * HomeUpdateEvent reloads the plan after 500 ms. Taps go through onClick to other screens or to
 * confirm dialogs whose confirm buttons call stopStudyPlan or releaseControl; every place that
 * toggles llNotData and llHasData sets both, one visible and one gone.
 */
package com.melromex.phonemanager.parent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyAgreenActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyKidDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyPlanLogDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyPlanLogsActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.SelectGradeDialog;

import event.HomeUpdateEvent;
import base.BaseFragment;
import app.util.DensityUtils;
import app.util.DateUtils;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习
 */
@SuppressLint("NonConstantResourceId")
public class StudyFragment extends BaseFragment {

    @BindView(R.id.ivIcon)
    public RoundImageView ivIcon;//头像
    @BindView(R.id.tvName)
    public TextView tvName;//用户姓名
    @BindView(R.id.tvStudyTime)
    public TextView tvStudyTime;//剩余学习时间
    @BindView(R.id.ivStudyBg)
    public ImageView ivStudyBg;//学习背景图
    @BindView(R.id.llUserHeader)
    public LinearLayout llUserHeader;//用户头像
    @BindView(R.id.llNotData)
    public LinearLayout llNotData;//没有学习数据
    @BindView(R.id.llHasData)
    public RelativeLayout llHasData;//有学习数据
    @BindView(R.id.vMarginTop)//关闭管控条距离顶部的横线
    public View vMarginTop;
    @BindView(R.id.llRemoveControl)//关闭管控
    public LinearLayout llRemoveControl;
    @BindView(R.id.tvPlanTitle)//学习计划名字 样本主题
    public TextView tvPlanTitle;
    @BindView(R.id.tvStudyControlTip)
    public TextView tvStudyControlTip;
    @BindView(R.id.tvGradeTitle)//年级七年级语言科目
    public TextView tvGradeTitle;
    @BindView(R.id.tvWordCount)//每日学习单词量
    public TextView tvWordCount;
    @BindView(R.id.tvSuccessCount)//累计成功天数
    public TextView tvSuccessCount;
    @BindView(R.id.tvFailCount)//累计失败天数
    public TextView tvFailCount;
    @BindView(R.id.tvStudyingTitle)
    public TextView tvStudyingTitle;
    @BindView(R.id.tvAgreen)//学习协议
    public TextView tvAgreen;

    /**
     * Image drawn into ivStudyBg by loadBackground, resized to the screen width with a fixed
     * height ratio.
     */
    public String bgImageUrl = "https://assets.example/parent/img_study_bg.png";
    public View rootView;
    /**
     * Child record cached from MyApplication; it is re-read on create, on show and on each submit
     * tap before its fields are used.
     */
    public KidInfoEntity kidInfo;
    /**
     * Last plan returned by getStudyingPlan; it stays null until the first successful load, so
     * Gson serializes null for tvToData and stop-plan confirmation sends no request.
     */
    public StudyingPlanEntity studyingPlan = null;
    /**
     * Updated in onHiddenChanged only when more than 5000 ms have passed since its last value.
     */
    public long lastHiddenTime = 0;
    /**
     * Host activity cast in onCreateView; refreshKidInfo reads isStudyControlNow from it to show
     * or hide the remove-control bar.
     */
    public HomeActivity homeActivity;

    /**
     * Single handler for every bound click; the binding class wraps each of these ids in a
     * listener that forwards the tapped view here, and the switch picks the action by its id.
     */
    @OnClick({R.id.ivIcon, R.id.tvLog, R.id.btSubmit, R.id.tvStopPlan, R.id.tvRemoveControl, R.id.tvToData, R.id.tvAgreen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivIcon:
                llNotData.setVisibility(View.GONE);
                llHasData.setVisibility(View.VISIBLE);

                break;
            case R.id.tvToData://查看学习详情
                // The details screen gets isRunning=true and the current plan as a JSON string
                // under the key StudyingPlanEntity.
                startActivity(new Intent(getContext(), StudyPlanLogDetailsActivity.class).putExtra("isRunning", true).putExtra("StudyingPlanEntity", new Gson().toJson(studyingPlan)));
                break;
            case R.id.tvLog://日志记录
                startActivity(new Intent(getContext(), StudyPlanLogsActivity.class));
                break;
            case R.id.tvStopPlan://终止计划
                // The message names the plan shown in tvPlanTitle; only the confirm button acts,
                // calling onStopPlanConfirmed, while cancel passes null and just closes.
                new CommonDialog(getContext()).setTitle("").setMessage("确认终止" + tvPlanTitle.getText().toString() + "？").setDoubleButton("确定", this::onStopPlanConfirmed, "取消", null).show();
                break;
            case R.id.tvRemoveControl://临时解除管控
                new CommonDialog(getContext()).setTitle("").setMessage("确认解除今天管控？").setDoubleButton("确定", this::onRemoveControlConfirmed, "取消", null).show();
                break;
            case R.id.tvAgreen://学习协议
                startActivity(new Intent(getContext(), StudyAgreenActivity.class));
                break;
            case R.id.btSubmit://开启学习
                // Fresh read from MyApplication so the checks below see the current child;
                // checkLogin must pass before any kidInfo field is touched.
                kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
                if (!checkLogin()) {
                    return;
                }
                // Checks run in order: bound device, the child's module codes, the parent's module
                // codes, then the trial flag. The first that matches opens its screen or dialog
                // and returns; only when none matches does the tap reach VipCenterActivity.
                if (kidInfo.deviceInfo == null) {
                    //判断是否设备未绑定，未绑定
                    showToast("您的孩子还未绑定设备，请先绑定。");
                    return;
                }
                //判断孩子是否激活了VIP会员
                if (!TextUtils.isEmpty(kidInfo.vipControlledModuleCode) && kidInfo.vipControlledModuleCode.contains("1018")) {
                    //跳转学习
                    startActivity(new Intent(getContext(), StudyKidDetailsActivity.class));
                    return;
                }
                //判断虚拟会员是否激活了VIP会员
                UserInfoEntity userInfo = MyApplication.getMyApplication().getUserInfo();
                // Reached only when the child's codes lack the match; the parent's own code string
                // then decides whether the activate dialog appears.
                if (!TextUtils.isEmpty(userInfo.getVipControlledModuleCode()) && userInfo.getVipControlledModuleCode().contains("1018")) {
                    //需要激活
                    new CommonDialog(getContext()).setTitle("").setMessage("您还未激活英语VIP会员，去激活英语VIP会员！").showClose().setSingleButton("去激活", this::gotoActivate).show();
                    return;
                }
                // A value of 0 offers the trial through the share screen; any other value falls
                // through to VipCenterActivity.
                if (userInfo.getIsDrawStudyVip() == 0) {
                    new CommonDialog(getContext()).setTitle("").setMessage("您还没有英语VIP会员哦，去申请英语学习试用吧！").showClose().setSingleButton("申请英语学习试用", this::gotoShare).show();
                    return;
                }
                startActivity(new Intent(getContext(), VipCenterActivity.class));
                break;
        }

    }

    private void gotoActivate() {
        startActivity(new Intent(getContext(), MineActivateActivity.class));
    }

    private void gotoShare() {
        startActivity(new Intent(getContext(), ShareActivity.class));
    }

    /**
     * The panel flips to no-plan at once, before the server answers; with studyingPlan still null
     * the panel flips but no request is made.
     */
    private void onStopPlanConfirmed() {
        llNotData.setVisibility(View.VISIBLE);
        llHasData.setVisibility(View.GONE);
        //调用接口--终止学习计划
        if (studyingPlan != null) {
            stopStudyPlan(studyingPlan.getPlanId());
        }
    }

    private void onRemoveControlConfirmed() {
        //移除管控
        releaseControl();
    }

    /**
     * 关闭学习后终止学习计划
     */
    public final void stopStudyPlan(int planId) {
        // Two chained requests for the current kid: studyOpenOrClose with 0 first, and only when
        // it returns code 200 does flatMap issue terminateStudyPlan. Any other code becomes an
        // error, so handleStopPlanResult does not run and onStopPlanError shows the message. The
        // loading dialog opens on subscribe and closes in doFinally on success or failure; RxLife
        // ties the subscription to this fragment's lifecycle.
        NetServer.getInstance()
                .studyOpenOrClose(MyApplication.getMyApplication().getKidId(), 0)
                .doOnSubscribe(this::showSubmittingProgress)
                .doFinally(this::onSubmitFinished)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    //持久化接口没问题，再调用此接口。
                    if (response.getCode() == 200) {
                        return NetServer.getInstance()
                                .terminateStudyPlan(MyApplication.getMyApplication().getKidId());

                    } else {
                        // This message is what onStopPlanError shows as a toast.
                        return Observable.error(new Throwable("停止计划失败"));
                    }
                })
                .to(RxLife.to(this))
                .subscribe(this::handleStopPlanResult, this::onStopPlanError);

    }

    private void showSubmittingProgress(Disposable disposable) throws Throwable {
        showLoading("提交中...");
    }

    private void onSubmitFinished() throws Throwable {
        dismissLoading();
    }

    /**
     * Judges only the terminate response; the open/close response already passed its own 200 check
     * in flatMap.
     */
    private void handleStopPlanResult(DataNullResp response) throws Throwable {
        if (response.getCode() == 200) {
            showSuccess("停止学习计划成功");
        } else {
            showToast(response.getMsg());
        }
    }

    private void onStopPlanError(Throwable throwable) throws Throwable {
        showToast(throwable.getMessage());
    }

    /**
     * 重新请求数据
     */
    private void reloadStudyingPlan() {
        // Called from updateHomeData's delayed post.
        loadStudyingPlan();
    }

    //绑定数据
    private void bindStudyingPlan(StudyingPlanEntity studyingPlanEntity) {
        // A planId above 0 marks a running plan; 0 or below shows the empty panel instead. The
        // entity must not be null here.
        if (studyingPlanEntity.getPlanId() > 0) {
            llNotData.setVisibility(View.GONE);
            llHasData.setVisibility(View.VISIBLE);
            tvPlanTitle.setText(studyingPlanEntity.getPlanName());
            // The grade name gets the word for English appended.
            tvGradeTitle.setText(studyingPlanEntity.getGradeName() + "英语");
            tvWordCount.setText(String.valueOf(studyingPlanEntity.getEachStudyWordNumber()));
            tvSuccessCount.setText(String.valueOf(studyingPlanEntity.getCumulativeSuccessDay()));
            tvFailCount.setText(String.valueOf(studyingPlanEntity.getCumulativeFailDay()));
            // studyType 0 is titled as custom and hides the agreement link; any other value is
            // titled as fully managed and shows the link.
            tvStudyingTitle.setText(studyingPlanEntity.getStudyType() == 0 ? "个性定制正在执行" : "全托管模式正在执行");
            if (studyingPlanEntity.getStudyType() == 0) {
                tvAgreen.setVisibility(View.GONE);
            }else{
                tvAgreen.setVisibility(View.VISIBLE);
            }

        } else {
            llNotData.setVisibility(View.VISIBLE);
            llHasData.setVisibility(View.GONE);
        }
    }

    /**
     * 正在执行的学习计划
     */
    public final void loadStudyingPlan() {
        // The try only catches exceptions thrown while building or subscribing; request failures
        // arrive in onStudyingPlanError instead.
        try {
            NetServer.getInstance()
                    .getStudyingPlan(MyApplication.getMyApplication().getKidId())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::onStudyingPlanLoaded, this::onStudyingPlanError);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onStudyingPlanLoaded(StudyingPlanEntity studyingPlanEntity) throws Throwable {
        // Stored before binding so tvToData and stop-plan act on the same plan that is on screen;
        // runOnUiThread puts the view update on the main thread whatever thread delivered the
        // result.
        studyingPlan = studyingPlanEntity;
        getActivity().runOnUiThread(() -> bindStudyingPlan(studyingPlanEntity));
    }

    private void onStudyingPlanError(Throwable throwable) throws Throwable {
        // Any failure shows the empty panel; studyingPlan keeps whatever value it had before.
        getActivity().runOnUiThread(() -> showNoData());
    }

    private void showNoData() {
        llNotData.setVisibility(View.VISIBLE);
        llHasData.setVisibility(View.GONE);
    }

    /**
     * 加载背景图片
     */
    public final void loadBackground() {
        int width = DensityUtils.getScreenWidth(getActivity());
        // Height keeps the 2208:1492 proportion to width in integer maths; for a 1080 px screen,
        // 2208 * 1080 / 1492 = 1598 after truncation.
        int height = 2208 * width / 1492;
        Glide.with(getActivity()).load(bgImageUrl).override(width, height).into(ivStudyBg);
    }

    public final void setupViews(View view) {
        loadBackground();
    }

    /**
     * 刷新孩子学习数据
     */
    public void refreshKidInfo() {
        try {
            KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            Logger.logObject("XXXXXXXXXXX", kidInfoEntity);
            // With no child cached, the header and plan area stay as they are, but the control bar
            // below is still updated.
            if (kidInfoEntity != null) {
                // sex 0 picks the girl icon, any other value the boy icon.
                if (kidInfoEntity.sex == 0) {
                    //0 女 1 男 【用户性别】
                    ivIcon.setImageResource(R.mipmap.icon_girl);
                } else {
                    ivIcon.setImageResource(R.mipmap.icon_boy);
                }
                String nick = kidInfoEntity.name;
                if (TextUtils.isEmpty(nick)) {
                    // Fallback text, meaning demo account, used when the child has no name.
                    nick = "演示账号";
                }
                tvName.setText(nick);
                // Only a kidId above 1 fetches a plan; 0 or 1 shows the empty panel with no
                // request.
                if (kidInfoEntity.kidId > 1) {
                    //请求正在学习的数据
                    loadStudyingPlan();
                } else {
                    llNotData.setVisibility(View.VISIBLE);
                    llHasData.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(kidInfoEntity.studyVipEndTime)) {
                    // DateUtils.getRemainingDays turns the end-time string into a day count; a
                    // null or empty end time shows 0 days.
                    tvStudyTime.setText("学习会员剩: " + DateUtils.getRemainingDays(kidInfoEntity.studyVipEndTime) + "天");
                } else {
                    tvStudyTime.setText("学习会员剩: 0天");

                }
                // temporaryStudyType 0 hides the tip; any other value shows it.
                if (kidInfoEntity.temporaryStudyType == 0) {
                    tvStudyControlTip.setVisibility(View.GONE);
                } else {
                    tvStudyControlTip.setVisibility(View.VISIBLE);
                }

            }

            // The remove-control bar and its top divider are shown or hidden together from the
            // host's flag; any exception in this method is caught and printed below.
            if (homeActivity.isStudyControlNow) {
                vMarginTop.setVisibility(View.VISIBLE);
                llRemoveControl.setVisibility(View.VISIBLE);
            } else {
                llRemoveControl.setVisibility(View.GONE);
                vMarginTop.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //接收更新学习数据的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomeData(HomeUpdateEvent event) {
        // postDelayed on a view runs the reload on the main thread 500 ms after the event.
        tvName.postDelayed(() -> reloadStudyingPlan(), 500);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView so EventBus stops delivering HomeUpdateEvent to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // Drops any pending messages with what value 100 from the inherited handler.
        handler.removeMessages(100);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible: it re-reads the child and redraws header,
        // plan and control bar from MyApplication's current state.
        if (!hidden) {
            if ((System.currentTimeMillis() - lastHiddenTime) > 5000) {
                lastHiddenTime = System.currentTimeMillis();
            }
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            refreshKidInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 释放管控接口
     */
    public final void releaseControl() {
        // The loading dialog is shown on subscribe and hidden in doFinally; errors are consumed
        // with no message, so only a server reply reaches onRemoveResponse.
        NetServer.getInstance()
                .releasecontrol(MyApplication.getMyApplication().getKidId())
                .doOnSubscribe(this::showRemovingProgress)
                .doFinally(this::onRemoveFinished)
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::onRemoveResponse, throwable -> {
                });
    }


    private void showRemovingProgress(Disposable disposable) throws Throwable {
        showLoading("解除中...");
    }

    private void onRemoveFinished() throws Throwable {
        dismissLoading();
    }

    private void handleRemoveResult(DataNullResp response) {
        // On 200 the bar and divider are hidden until the next refreshKidInfo reads
        // isStudyControlNow again.
        if (response.getCode() == 200) {
            showTip("临时解除学习管控成功");
            llRemoveControl.setVisibility(View.GONE);
            vMarginTop.setVisibility(View.GONE);
        } else {
            showTip("临时解除学习管控失败");
        }
    }

    private void onRemoveResponse(DataNullResp response) throws Throwable {
        // Posted to the UI thread because handleRemoveResult changes view visibility.
        getActivity().runOnUiThread(() -> handleRemoveResult(response));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied against a
        // container.
        rootView = inflater.inflate(R.layout.fragment_study, null);
        attachRootView(rootView);
        //注册
        EventBus.getDefault().register(this);
        // Binding must come before setupViews and refreshKidInfo, which write to the bound views,
        // and homeActivity must be set before refreshKidInfo reads its flag.
        ButterKnife.bind(this, rootView);
        homeActivity = (HomeActivity) getActivity();
        setupViews(rootView);
        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        refreshKidInfo();
        return rootView;
    }
}
