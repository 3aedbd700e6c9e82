/*
 * Shows a parent the summary of a child's English study plan: the child's header, the running
 * plan, word counts per time tab, memory-pool bars, a pie chart, and actions to stop the plan or
 * release today's control. onCreateView binds the views, sizes them in setupLayout, then reads the
 * current kid from MyApplication and calls updateKidInfoViews, which starts the plan request when
 * the kid id is above 1. Each NetServer request is bound to the fragment's lifecycle through
 * RxLife, and its result is handed to a task object run on the UI thread. The tab strip and
 * wordStatistics share currentTab, and stopping a plan chains a control request into a terminate
 * request.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.StudyControlReq;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.MemoryPoolResp;
import com.melromex.phonemanager.parent.network.response.StudyHomeWordStatisticsResp;
import com.melromex.phonemanager.parent.network.response.StudyProgressResp;
import com.melromex.phonemanager.parent.network.response.TaskRateResp;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyAgreenActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyKidDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyPlanDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyPlanLogsActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyTaskListActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyWordListActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyTestActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;
import com.melromex.phonemanager.parent.ui.view.PieChartView;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import app.util.DateUtils;
import app.util.Logger;
import app.util.DensityUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import event.HomeUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.rxjava.rxlife.RxLife;

/**
 * Holds the bound views and the state that network callbacks and click handlers share: the loaded
 * plan, the per-tab statistics, the selected tab and the id of the child last shown.
 */
public class StudyFragment extends BaseFragment {
    @BindView(R.id.ivStudyBg)
    ImageView ivStudyBg;
    @BindView(R.id.ivIcon)
    RoundImageView ivIcon;
    @BindView(R.id.llUserHeader)
    LinearLayout llUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_isControl)
    TextView tvIsControl;
    @BindView(R.id.tv_isAi)
    TextView tvIsAi;
    @BindView(R.id.tvPlanTitle)
    TextView tvPlanTitle;
    @BindView(R.id.tvStudyTime)
    TextView tvStudyTime;
    @BindView(R.id.mSlidingTabLayout)
    CommonTabLayout mSlidingTabLayout;
    @BindView(R.id.tvStudyReviewWordCount)
    TextView tvStudyReviewWordCount;
    @BindView(R.id.tvStudyTodayWordCount)
    TextView tvStudyTodayWordCount;
    @BindView(R.id.tvWordCount)
    TextView tvWordCount;
    @BindView(R.id.tvWordCountT2)
    TextView tvWordCountT2;
    @BindView(R.id.tvDepthWordCount)
    TextView tvDepthWordCount;
    @BindView(R.id.tvShallowWordCount)
    TextView tvShallowWordCount;
    @BindView(R.id.tvNotStudyWordCount)
    TextView tvNotStudyWordCount;
    @BindView(R.id.tvDepthWordCountLabel)
    TextView tvDepthWordCountLabel;
    @BindView(R.id.tvShallowWordCountLabel)
    TextView tvShallowWordCountLabel;
    @BindView(R.id.tvNotStudyWordCountLabel)
    TextView tvNotStudyWordCountLabel;
    @BindView(R.id.mProgressBar1)
    ProgressBar mProgressBar1;
    @BindView(R.id.mProgressBar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.mProgressBar3)
    ProgressBar mProgressBar3;
    @BindView(R.id.tvStudyFailDays)
    TextView tvStudyFailDays;
    @BindView(R.id.tvStudyPlanDays)
    TextView tvStudyPlanDays;
    @BindView(R.id.tvStudyDays)
    TextView tvStudyDays;
    @BindView(R.id.ll_jiyichi)
    LinearLayout llJiyichi;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tvGradeTitle)
    TextView tvGradeTitle;
    @BindView(R.id.llNotData)
    LinearLayout llNotData;
    @BindView(R.id.tvNotFinish)
    TextView tvNotFinish;
    @BindView(R.id.llHasData)
    LinearLayout llHasData;
    @BindView(R.id.tvStudyDayParcent)
    TextView tvStudyDayParcent;
    @BindView(R.id.tvStudyDayTime)
    TextView tvStudyDayTime;
    @BindView(R.id.mPieChartView)
    PieChartView mPieChartView;
    @BindView(R.id.tvStudySuccessDays)
    TextView tvStudySuccessDays;
    @BindView(R.id.tvStudyingTitle)
    TextView tvStudyingTitle;
    @BindView(R.id.tvStudyTimeLable)
    TextView tvStudyTimeLable;
    @BindView(R.id.tvStudyTodayWordCountLable)
    TextView tvStudyTodayWordCountLable;
    @BindView(R.id.tvStudyReviewWordCountLable)
    TextView tvStudyReviewWordCountLable;
    @BindView(R.id.llRemoveControl)
    LinearLayout llRemoveControl;
    @BindView(R.id.tvStudyControlTip)
    TextView tvStudyControlTip;
    @BindView(R.id.vMarginTop)
    View vMarginTop;

    @BindView(R.id.tvStopPlan)
    TextView tvStopPlan;
    @BindView(R.id.tvAgreen)
    TextView tvAgreen ;

    /**
     * Background image that setupLayout loads, scaled to the screen width.
     */
    public String studyBgUrl = "https://static.example/parent/imge_study_bg.png";

    /**
     * Stays null until a plan request succeeds; the tvToData and tvScheduleMore clicks serialize
     * whatever it holds with Gson, including null before the first load.
     */
    public StudyingPlanEntity studyingPlan = null;

    /**
     * Time in milliseconds of the last visibility refresh check, read by onHiddenChanged for its 5
     * second window.
     */
    public long lastRefreshTime = 0;
    /**
     * Set by casting getActivity() in onCreateView; updateKidInfoViews reads its isStudyControlNow
     * flag and calls its showVipExpireTime.
     */
    public HomeActivity homeActivity;
    public KidInfoEntity kidInfoEntity;
    /**
     * Entries carry a tab value, and updateWordCountViews matches that value against currentTab.
     */
    public List<StudyHomeWordStatisticsResp> wordStatistics = new ArrayList<>();
    //当前选择页面
    public int currentTab = 0;
    //展示的tab标题 可自行添加  尽量避免文字太多，屏幕放不下
    public String[] tabTitles = {"今日", "昨日", "最近七天","累计"};
    public View rootView;
    public PayTipDialog payTipDialog;
    /**
     * Id of the child whose info was last applied by updateKidInfoViews; onHiddenChanged compares
     * it with the app's current kid id.
     */
    public long kidId = 0;

    // 供其它类调用的入口
    public static void accessLoadWordStatistics(StudyFragment fragment) {
        // Forwards to the instance loader so code outside the fragment can start this reload on a
        // given instance; the three accessors below follow the same pattern.
        fragment.loadWordStatistics();
    }

    public static void accessLoadMemoryPool(StudyFragment fragment) {
        fragment.loadMemoryPool();
    }

    public static void accessLoadStudyProgress(StudyFragment fragment) {
        fragment.loadStudyProgress();
    }

    public static void accessLoadTaskRate(StudyFragment fragment) {
        fragment.loadTaskRate();
    }

    /**
     * Order matters here: ButterKnife.bind must run before initViews because setupLayout sizes the
     * bound views, and homeActivity must be set before updateKidInfoViews, which dereferences it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, null);
        rootView = view;
        setRootView(view);
        // Registered here and unregistered in onDestroy, so HomeUpdateEvent is delivered for the
        // whole span between these two calls.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        homeActivity = (HomeActivity) getActivity();
        initViews(view);
        // Caches the kid info, although updateKidInfoViews reads it again from MyApplication
        // itself.
        kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        updateKidInfoViews();
        return view;
    }

    /**
     * Left empty; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears any queued messages with code 100 from handler so none run after destruction.
        handler.removeMessages(100);
    }

    /**
     * 重新可见时刷新孩子信息，同一个孩子5秒内不重复刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Skips the refresh when the last check was under 5000 ms ago and the child is
            // unchanged, but still moves the timestamp, so quick toggles keep extending the
            // window. Example: refresh at t=0, shown again at t=3 s (skipped, stamp becomes 3 s),
            // again at t=7 s (skipped, 4 s since the stamp). A different child always refreshes.
            if (System.currentTimeMillis()-lastRefreshTime<5000&&kidId == MyApplication.getMyApplication().getKidId()) {
                lastRefreshTime = System.currentTimeMillis();
                return;
            }
            lastRefreshTime = System.currentTimeMillis();
            kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            updateKidInfoViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread for each HomeUpdateEvent and reloads only the plan, posted 500 ms
     * later through tvName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomeData(HomeUpdateEvent event) {
        tvName.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadStudyingPlan();
            }
        }, 500);
    }

    /**
     * 刷新孩子信息相关的视图
     */
    public void updateKidInfoViews() {
        // Everything shares one try block, so a failure at any step, such as missing kid info,
        // skips all later view updates and only prints the stack trace.
        try {
            KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            // Recorded before any view work so the onHiddenChanged throttle compares against this
            // child.
            kidId = kidInfo.kidId;
            Logger.logObject("XXXXXXXXXXX", kidInfo);
            // A sex value of 0 shows the girl icon; any other value shows the boy icon.
            if (kidInfo.sex == 0)
                ivIcon.setImageResource(R.mipmap.icon_girl);
            else
                ivIcon.setImageResource(R.mipmap.icon_boy);

            String name = kidInfo.name;
            // An empty or null name shows the login prompt text instead.
            if (TextUtils.isEmpty(name)) {
                name = "点击登录";
            }
            tvName.setText(name);
            // Kid ids of 1 or less show the no-data layout and send no plan request; larger ids
            // load the plan asynchronously, and its result decides which layout shows.
            if (kidInfo.kidId <= 1) {
                llNotData.setVisibility(View.VISIBLE);
                llHasData.setVisibility(View.GONE);
            } else
                loadStudyingPlan();
            // Remaining membership days come from DateUtils for the end time; with no end time the
            // label shows 0 days.
            if (!TextUtils.isEmpty(kidInfo.studyVipEndTime)) {
                tvStudyTime.setText("学习会员剩: " +DateUtils.getRemainingDays(kidInfo.studyVipEndTime)+ "天");
            } else {
                tvStudyTime.setText("学习会员剩: 0天");
            }

            // The release-control row and its top spacer are shown or hidden together, following
            // the activity's current control flag.
            if (homeActivity.isStudyControlNow) {
                vMarginTop.setVisibility(View.VISIBLE);

                llRemoveControl.setVisibility(View.VISIBLE);
            } else {
                llRemoveControl.setVisibility(View.GONE);
                vMarginTop.setVisibility(View.GONE);
            }

            // Asks the activity to show its VIP expiry notice for the study module after the
            // header is filled.
            homeActivity.showVipExpireTime("学习");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * One handler serves all listed views; the try block means any exception in a branch is only
     * printed and the click does nothing further.
     */
    @OnClick({R.id.tvAgreen,R.id.tvStopPlan,R.id.tvToData, R.id.tvScheduleMore, R.id.tvRemoveControl, R.id.llStudyTest, R.id.llStudyTodayWordCount, R.id.llStudyReviewWordCount, R.id.btSubmit, R.id.tvLog})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tvAgreen:
                    startActivity(new Intent(getContext(), StudyAgreenActivity.class));
                    break;
                case R.id.tvStopPlan:
                    // The first sentence is wrapped in an orange font tag, so Html.fromHtml
                    // renders it in color before the plain explanation.
                    Spanned sp = Html.fromHtml("<font color='#FF951C'>频繁启停计划，会打乱孩子的学习进度。</font>本计划停止后，孩子已经学习过，且Ebbinghaus记忆训练（如果有选）全程达标的单词，将不会出现在下一个新计划中。");

                    // The dialog title embeds the plan title currently on screen. On confirm, the
                    // no-data layout is shown at once, before openStudyControl's requests finish.
                    new ContractSuccessDialog(getContext()).setData("确认", "取消", "确认终止" + tvPlanTitle.getText().toString()+"？", sp).setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                        @Override
                        public void click() {
                            llNotData.setVisibility(View.VISIBLE);
                            llHasData.setVisibility(View.GONE);
                            openStudyControl();
                        }
                    }).show();
                    break;
                case R.id.tvToData:
                    // Marks the plan as running and passes it as JSON, so the details screen
                    // rebuilds it from the string.
                    startActivity(new Intent(getContext(), StudyPlanDetailsActivity.class).putExtra("isRunning", true).putExtra("StudyingPlanEntity", new Gson().toJson(studyingPlan)));
                    break;
                case R.id.tvLog:
                    // Stops here if checkLogin reports no login; the logs screen is told whether a
                    // plan layout is currently visible.
                    if (!checkLogin()) return;
                    startActivity(new Intent(getContext(), StudyPlanLogsActivity.class).putExtra("hasData", llHasData.getVisibility() == View.VISIBLE));
                    break;
                case R.id.tvRemoveControl:
                    // Asks for confirmation first; only the confirm button calls releaseControl,
                    // and the cancel button has no listener.
                    new CommonDialog(getContext())
                            .setTitle("")
                            .setMessage("确认解除今天管控？")
                            .setDoubleButton("确定", new CommonDialog.ComfirmBtnOnClickListener() {
                                @Override
                                public void onClick() {
                                    releaseControl();
                                }
                            }, "取消", null)
                            .show();
                    break;
                case R.id.tvScheduleMore:
                    startActivity(new Intent(getContext(), StudyTaskListActivity.class).putExtra("dataJson", new Gson().toJson(studyingPlan)));

                    break;
                case R.id.btSubmit:
                    // Re-reads kid info so the checks use the latest state. Checks run in order:
                    // login, bound device, then the kid's module code, then the user's module code
                    // and trial flag; the first branch that matches decides which screen or dialog
                    // opens.
                    kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                    if (!checkLogin())
                        break;
                    else if (kidInfoEntity.deviceInfo == null) {
                        showToast("您的孩子还未绑定设备，请先绑定。");
                        break;
                    } else {
                        // When the kid's module code contains "1018" the kid details screen opens;
                        // otherwise the user-level checks below choose a dialog or the VIP center.
                        if (!TextUtils.isEmpty(kidInfoEntity.vipControlledModuleCode) && kidInfoEntity.vipControlledModuleCode.contains("1018")) {
                            startActivity(new Intent(getContext(), StudyKidDetailsActivity.class));
                        } else {
                            UserInfoEntity userInfo = MyApplication.getMyApplication().getUserInfo();
                            if (!TextUtils.isEmpty(userInfo.getVipControlledModuleCode()) && userInfo.getVipControlledModuleCode().contains("1018")) {
                                new CommonDialog(getContext())
                                        .setTitle("")
                                        .setMessage("您还未激活英语VIP会员，去激活英语VIP会员！")
                                        .showClose()
                                        .setSingleButton("去激活", new CommonDialog.SingleBtnOnClickListener() {
                                            @Override
                                            public void onClick() {
                                                startActivity(new Intent(getContext(), MineActivateActivity.class));
                                            }
                                        })
                                        .show();
                            } else if (userInfo.getIsDrawStudyVip() == 0) {
                                new CommonDialog(getContext())
                                        .setTitle("")
                                        .setMessage("您还没有英语VIP会员哦，去申请英语学习试用吧！")
                                        .showClose()
                                        .setSingleButton("申请英语学习试用", new CommonDialog.SingleBtnOnClickListener() {
                                            @Override
                                            public void onClick() {
                                                startActivity(new Intent(getContext(), ShareActivity.class));

                                            }
                                        })
                                        .show();
                            } else {
                                startActivity(new Intent(getContext(), VipCenterActivity.class));
                            }
                        }
                    }


                    break;
                case R.id.llStudyTodayWordCount:
                case R.id.llStudyReviewWordCount:
                    // Both rows open the same list: wordType is 0 for the review row and 1 for the
                    // new-words row, and the currently selected tab index is passed along.
                    startActivity(new Intent(getContext(), StudyWordListActivity.class).putExtra("wordType", v.getId() == R.id.llStudyReviewWordCount ? 0 : 1).putExtra("tab", mSlidingTabLayout.getCurrentTab()));

                    break;

                case R.id.llStudyTest:
                    startActivity(new Intent(getContext(), StudyTestActivity.class));

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sizes views from the screen width. The background keeps a 1492:1764 ratio; a 1080 px width
     * gives 1080*1764/1492 = 1276 px height after integer division.
     */
    public final void setupLayout() {
        int devWidth = DensityUtils.getScreenWidth(getActivity());
        int heght = devWidth * 1764 / 1492;
        Glide.with(this).load(studyBgUrl).override(devWidth, heght).
                into(ivStudyBg);

        ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntitys.add(new TabEntity(tabTitles[i], 0, 0));
        }

        // The memory-pool row is the screen width minus 60 dp, at a 1162:356 ratio. At 1080 px and
        // 3 px per dp: 1080-180 = 900 px wide and 900*356/1162 = 275 px high, with 20 dp margins
        // on each side.
        int bardevWidth = devWidth - DensityUtils.dp2px(getContext(), 60);
        int barheght = bardevWidth * 356 / 1162;

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(bardevWidth, barheght);

        int margin = DensityUtils.dp2px(getContext(), 20);
        llp.setMargins(margin, 0, margin, 0);
        llJiyichi.setLayoutParams(llp);

        // Each column is 59/290 of the row width, for example 900*59/290 = 183 px. One
        // LayoutParams object is shared by all six count and label views.
        int textdevWidth = bardevWidth*59/290;
        LinearLayout.LayoutParams textLlp = new LinearLayout.LayoutParams(textdevWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvDepthWordCount.setLayoutParams(textLlp);
        tvShallowWordCount.setLayoutParams(textLlp);
        tvNotStudyWordCount.setLayoutParams(textLlp);

        tvDepthWordCountLabel.setLayoutParams(textLlp);
        tvShallowWordCountLabel.setLayoutParams(textLlp);
        tvNotStudyWordCountLabel.setLayoutParams(textLlp);

        // Each bar is its column width minus 20 dp and the row height minus 10 dp, with 10 dp side
        // margins and 4 dp top and bottom margins. At 3 px per dp: 183-60 = 123 px by 275-30 = 245
        // px.
        int barwidth =textdevWidth- DensityUtils.dp2px(getContext(), 20) ;
        int barHeight = barheght - DensityUtils.dp2px(getContext(), 10);

        LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(barwidth, barHeight);
        margin = DensityUtils.dp2px(getContext(), 4);
        int margin1 = DensityUtils.dp2px(getContext(), 10);
        llp1.setMargins(margin1, margin, margin1, margin);

        mProgressBar1.setLayoutParams(llp1);
        mProgressBar2.setLayoutParams(llp1);
        mProgressBar3.setLayoutParams(llp1);

        // Starting values shown until memory-pool data arrives: the first two bars empty and the
        // third full.
        mProgressBar1.setProgress(0);
        mProgressBar2.setProgress(0);
        mProgressBar3.setProgress(100);

        // The tab indexes 0 to 3 follow tabTitles and are the same values matched against the tab
        // field in wordStatistics.
        mSlidingTabLayout.setTabData(mTabEntitys);
        mSlidingTabLayout.setCurrentTab(0);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    // Both branches set the same labels, so the tab position does not change the
                    // label text.
                    if (position < 2) {
                        tvStudyReviewWordCountLable.setText("复习单词");
                        tvStudyTodayWordCountLable.setText("学会新词");
                        tvStudyTimeLable.setText("学习时长");
                    } else {
                        tvStudyReviewWordCountLable.setText("复习单词");
                        tvStudyTodayWordCountLable.setText("学会新词");
                        tvStudyTimeLable.setText("学习时长");
                    }

                    // currentTab is stored before the refresh because updateWordCountViews reads
                    // it; any exception here is swallowed.
                    currentTab = position;
                    updateWordCountViews();

                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The chart starts at 100 and 0, with the two colors matched to the two values by
        // position.
        mPieChartView.setData(new float[]{100, 0}, new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});
    }

    /**
     * 初始化控件
     */
    public final void initViews(View rootView) {
        setupLayout();
    }


    /**
     * 根据计划信息，更新学习状态
     */

    public void loadStudyingPlan() {
        // Returns without a request when not logged in. The subscription is tied to the fragment
        // lifecycle by RxLife. Success stores the plan and posts UpdatePlanTask; any error posts
        // ShowNoDataTask.
        try {
            if (!MyApplication.getMyApplication().islogin())
                return;
            NetServer.getInstance().
                    getStudyingPlan(MyApplication.getMyApplication().getKidId())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> onStudyingPlanLoaded(data)
                            , err -> onStudyingPlanError(err));
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * The plan is stored before the UI task is posted, so clicks that serialize studyingPlan see
     * the new value.
     */
    private void onStudyingPlanLoaded(StudyingPlanEntity data) throws Throwable {
        studyingPlan = data;
        getActivity().runOnUiThread(new UpdatePlanTask(this, data));
    }

    private void onStudyingPlanError(Throwable throwable) throws Throwable {
        getActivity().runOnUiThread(new ShowNoDataTask(this));
    }

    /**
     * 获取首页单词统计
     */
    public final void loadWordStatistics() {
        // Unlike the plan request, this sends no login check first; the list is passed to
        // RefreshListTask on the UI thread.
        try {
            NetServer.getInstance().
                    getHomeWordStatistics(MyApplication.getMyApplication().getKidId())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> onWordStatisticsLoaded(data), err -> onWordStatisticsError(err));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onWordStatisticsLoaded(List<StudyHomeWordStatisticsResp> data) throws Throwable {
        getActivity().runOnUiThread(new RefreshListTask(this, data));
    }

    /**
     * Empty handler: a failed statistics request leaves the current counts on screen.
     */
    public static void onWordStatisticsError(Throwable throwable) throws Throwable {
    }

    /**
     * 获取不同阶段单词
     */
    public final void loadStudyProgress() {
        // Uses the current kid id from MyApplication; the result goes to UpdateStudyProgressTask
        // on the UI thread.
        try {
            NetServer.getInstance().
                    getStudyProgress(MyApplication.getMyApplication().getKidId())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> onStudyProgressLoaded(data), err -> onStudyProgressError(err));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onStudyProgressLoaded(StudyProgressResp data) throws Throwable {
        getActivity().runOnUiThread(new UpdateStudyProgressTask(this, data));
    }

    /**
     * Empty handler: a failed progress request leaves the existing progress views unchanged.
     */
    public static void onStudyProgressError(Throwable throwable) throws Throwable {
    }

    /**
     * 获取记忆池
     */
    public final void loadMemoryPool() {
        // This request takes no kid id argument; the result goes to UpdateMemoryPoolTask on the UI
        // thread.
        try {
            NetServer.getInstance().
                    getMemoryPool()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> onMemoryPoolLoaded(data), err -> onMemoryPoolError(err));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onMemoryPoolLoaded(MemoryPoolResp data) throws Throwable {
        getActivity().runOnUiThread(new UpdateMemoryPoolTask(this, data));
    }

    /**
     * Empty handler: a failed memory-pool request leaves the bars at their current values.
     */
    public static void onMemoryPoolError(Throwable throwable) throws Throwable {
    }

    /**
     * 获取任务达标率
     */
    public final void loadTaskRate() {
        // This request also takes no kid id argument; the result goes to UpdateTaskRateTask on the
        // UI thread.
        try {
            NetServer.getInstance().
                    getTaskRate()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(data -> onTaskRateLoaded(data), err -> onTaskRateError(err));
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void onTaskRateLoaded(TaskRateResp data) throws Throwable {
        getActivity().runOnUiThread(new UpdateTaskRateTask(this, data));
    }

    /**
     * Empty handler: a failed task-rate request changes nothing on screen.
     */
    public static void onTaskRateError(Throwable throwable) throws Throwable {
    }

    /**
     * 按当前tab显示单词统计，无对应数据时显示0
     */
    public void updateWordCountViews() {
        // The first entry whose tab equals currentTab fills the three counts and returns. A tab-0
        // entry reached before that return also sets the unfinished notice. Example: currentTab 2
        // with entries [tab 0 with 5 new words, tab 2] clears the notice and shows the tab-2
        // counts. An empty list or no match sets all three counts to 0 and leaves the notice
        // unchanged.
        for (StudyHomeWordStatisticsResp statistics : wordStatistics) {
            if (statistics.getTab() == 0) {
                if (statistics.getDailyStudyWordNum() > 0)
                    tvNotFinish.setText("");
                else
                    tvNotFinish.setText("今天的学习任务还没有完成");
            }
            if (statistics.getTab() != currentTab) continue;

            tvStudyReviewWordCount.setText(statistics.getDailyReviewWordNum() + "");
            tvStudyTodayWordCount.setText(statistics.getDailyStudyWordNum() + "");
            tvStudyDayTime.setText(statistics.getDailyStudyTimeMinute() + "");
            return;
        }
        tvStudyReviewWordCount.setText("0");
        tvStudyTodayWordCount.setText("0");
        tvStudyDayTime.setText("0");

    }

    //释放管控
    public void releaseControl() {
        // Shows a loading indicator on subscribe and hides it in doFinally, which runs on success
        // and on error. Success posts RemoveControlResultTask, and an error shows its message as a
        // toast. There is no try block around this chain.
        NetServer.getInstance()
                .releasecontrol(MyApplication.getMyApplication().getKidId())
                .doOnSubscribe(subscription -> {
                    onReleaseControlStart(subscription);
                })
                .doFinally(() -> {
                    onReleaseControlDone();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> onReleaseControlSuccess(data)
                        , err -> onReleaseControlError(err));
    }

    private void onReleaseControlStart(Disposable s) throws Throwable {
        showLoading("解除中...");

    }

    private void onReleaseControlDone() throws Throwable {
        hideLoading();
    }

    private void onReleaseControlSuccess(DataNullResp data) throws Throwable {
        getActivity().runOnUiThread(new RemoveControlResultTask(this, data));
    }

    private void onReleaseControlError(Throwable throwable) throws Throwable {
        showToast(throwable.getMessage());
    }

    public final void openStudyControl() {
        // Open type 0 is sent for the current kid. A response coded 200 is then chained through
        // flatMap into terminatePlanIfOk, so the terminate request starts only after this first
        // call succeeds.
        StudyControlReq req = new StudyControlReq();
        req.setOpenType(0);
        req.setKidId(MyApplication.getMyApplication().getKidId());
        NetServer.getInstance()
                .studyOpenOrClose(req)
                .doOnSubscribe(subscription -> {
                    onOpenControlStart(subscription);
                })
                .doFinally(() -> {
                    onOpenControlDone();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> terminatePlanIfOk(data))
                .to(RxLife.to(this))
                .subscribe(data -> onTerminatePlanResult(data)
                        , err -> onTerminatePlanError(err));
    }

    private void onOpenControlStart(Disposable s) throws Throwable {
        showLoading("提交中...");

    }

    private void onOpenControlDone() throws Throwable {
        hideLoading();
    }

    /**
     * A 200 code continues with the terminate request, and
     * any other code fails the chain with the message "停止计划失败".
     */
    public static ObservableSource<DataNullResp> terminatePlanIfOk(DataNullResp data) throws Throwable {
        if (data.getCode() == 200)
            return NetServer.getInstance().terminateStudyPlan(MyApplication.getMyApplication().getKidId());
        else
            return Observable.error(new Throwable("停止计划失败"));
    }

    /**
     * The terminate response has its own code check: 200 shows the success toast, and any other
     * code shows the server's message.
     */
    private void onTerminatePlanResult(DataNullResp data) throws Throwable {
        if (data.getCode() == 200)
            showSuccessToast("停止学习计划成功");
        else
            showToast(data.getMsg());
    }

    /**
     * The message comes either from a network error or from terminatePlanIfOk's "停止计划失败" when the
     * first call returned a code other than 200.
     */
    private void onTerminatePlanError(Throwable throwable) throws Throwable {
        showToast(throwable.getMessage());
    }
}
