/*
 * Shows a parent's study dashboard for the currently selected child, built on a view binding that
 * lives from onCreateView until onDestroyView. Opening or re-showing the fragment reads the child
 * from the application object and fills in the header. If the child has an id above 1 and the user
 * is logged in, it requests the study plan. A plan with a positive id reveals the plan panel and
 * starts four more requests: word statistics, progress, task rate and memory pool. Each result is
 * rendered on the main thread. Click handlers open the study screens or run the terminate-plan and
 * lift-control requests, and EventBus finish events reload the plan.
 */
package app.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.bumptech.glide.Glide;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.StudyHomeBinding;

import app.util.DateUtils;
import app.util.Logger;
import app.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.rxjava.rxlife.RxLife;

import base.BaseFragment;
import event.FinishEvent;

public class StudyHomeFragment2 extends BaseFragment {

    private StudyHomeBinding binding;
    private HomeActivity homeActivity;
    private PayTipDialog payTipDialog;
    /**
     * Child snapshot taken in onCreateView, onHiddenChanged and onStudyClick; refreshKidInfo and
     * showStudyingPlan read their own fresh copy instead.
     */
    KidInfoEntity kidInfo;

    /**
     * Static accessor the anonymous tab listener uses to reach the binding; it returns null once
     * onDestroyView has run.
     */
    public static StudyHomeBinding getBinding(StudyHomeFragment2 activity) {
        return activity.binding;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The binding must exist before initViews and refreshKidInfo run, since both write into
        // its views straight away.
        binding = StudyHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setRootView(root);
        // The guard keeps a second onCreateView on the same instance from registering twice,
        // because unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cast requires the host to be a HomeActivity; refreshKidInfo later reads
        // isStudyControlNow and calls showVipExpireTime on it.
        homeActivity = (HomeActivity) getActivity();

        initViews();
        // The stored snapshot is refreshed here, but refreshKidInfo fetches the entity again and
        // renders from that copy.
        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        refreshKidInfo();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus registration happens in onCreateView but is undone only here, so a recreated
        // view finds the fragment still registered and does not register it again.
        EventBus.getDefault().unregister(this);
        handler.removeMessages(100);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-showing within 5 seconds for the same child skips the reload, yet still moves the
            // timestamp forward. Example: a refresh at 0 s and re-shows at 3 s and 7 s are all
            // skipped, because each gap is under 5 s. A child switch always reloads, since
            // lastKidId no longer matches.
            if (System.currentTimeMillis() - lastRefreshTime < 1000 * 5 && lastKidId == MyApplication.getMyApplication().getKidId()) {
                lastRefreshTime = System.currentTimeMillis();
                return;
            }
            lastRefreshTime = System.currentTimeMillis();

            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            refreshKidInfo();
        }
    }

    /**
     * Cache of the last statistics response, one StudyHomeWordStatisticsResp per tab, kept so that
     * a tab switch can re-render without a network call.
     */
    List wordStatistics = new ArrayList<>();
    /**
     * Index of the selected tab, 0 to 3; updateWordStatistics matches it against each entry's
     * getTab().
     */
    int currentTab = 0;
    private void initViews() {


        // The four titles give tab positions 0 to 3, the same values the statistics entries carry
        // and the value passed to the word list screens.
        String[] mTitles = {getString(R.string.studyenglish_act_str_001), getString(R.string.studyenglish_act_str_002), getString(R.string.label_recent_7_days_2), getString(R.string.studyenglish_act_str_003)};

        int screenWidth = DensityUtils.getScreenWidth(getActivity());
// 宽高比1492:1764
        int height = 1764 * screenWidth / 1492;
        // The height keeps the background's ratio using integer division. Example: a 1080 px wide
        // screen gives 1764 * 1080 / 1492 = 1276 px.
        Glide.with(this).load(bgImageUrl).override(screenWidth, height).into(binding.ivStudyBg);

        // 设置自定义的tabLayout数据

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        int itemWidth = screenWidth - DensityUtils.dp2px(getContext(), 60);

        // item的宽高比为1162:356
        int itemWidth1 = itemWidth;
        int itemHeight = 356 * itemWidth / 1162;
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(itemWidth1, itemHeight);
        ((LinearLayout.LayoutParams) params).setMargins(DensityUtils.dp2px(getContext(), 20), 0,
                DensityUtils.dp2px(getContext(), 20), 0);
        binding.llMemoryPool.setLayoutParams(params);
// 数字列宽度占item宽度的59/290
        int itemWidth2 = 59 * itemWidth1 / 290;
        // All sizes derive from the screen width minus 60 dp. Example: 1080 px at 3x density gives
        // itemWidth 900, item height 356 * 900 / 1162 = 275, number column 59 * 900 / 290 = 183.
        // The bars then get 183 - 60 = 123 by 275 - 30 = 245. One LayoutParams object is shared by
        // all six number and label views.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth2,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.tvDeepLayerNum.setLayoutParams(itemParams);
        binding.tvShallowLayerNum.setLayoutParams(itemParams);
        binding.tvNotStudyNum.setLayoutParams(itemParams);
        binding.tvDeepLayerLabel.setLayoutParams(itemParams);
        binding.tvShallowLayerLabel.setLayoutParams(itemParams);
        binding.tvNotStudyLabel.setLayoutParams(itemParams);

        int progressWidth = itemWidth2 - DensityUtils.dp2px(getContext(), 20);
        int progressHeight = itemHeight - DensityUtils.dp2px(getContext(), 10);
        ViewGroup.MarginLayoutParams progressParams = new LinearLayout.LayoutParams(progressWidth, progressHeight);
        ((LinearLayout.LayoutParams) progressParams).setMargins(DensityUtils.dp2px(getContext(), 10), DensityUtils.dp2px(getContext(), 4),
                DensityUtils.dp2px(getContext(), 10), DensityUtils.dp2px(getContext(), 4));
        binding.pbDeepLayer.setLayoutParams(progressParams);
        binding.pbShallowLayer.setLayoutParams(progressParams);
        binding.pbNotStudy.setLayoutParams(progressParams);
        // Until the memory pool response arrives, the bars show every word as not yet studied.
        binding.pbDeepLayer.setProgress(0);
        binding.pbShallowLayer.setProgress(0);
        binding.pbNotStudy.setProgress(100);


        // Tab 0 is selected first, matching the initial value of currentTab.
        binding.tabLayout.setTabData(mTabEntities);

        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Any exception during the switch is swallowed, so a tab tap can never crash the
                // screen; the worst case is a stale display.
                try {
                    if (position < 2) {
                        getBinding(StudyHomeFragment2.this).tvReviewWordsTitle.setText(R.string.str_review_words);
                        getBinding(StudyHomeFragment2.this).tvNewWordsTitle.setText(R.string.str_learn_new_words);

                        getBinding(StudyHomeFragment2.this).tvStudyDurationTitle.setText(R.string.str_study_duration);
                    } else {

                        getBinding(StudyHomeFragment2.this).tvReviewWordsTitle.setText(R.string.str_review_words);
                        getBinding(StudyHomeFragment2.this).tvNewWordsTitle.setText(R.string.str_learn_new_words);

                        getBinding(StudyHomeFragment2.this).tvStudyDurationTitle.setText(R.string.str_study_duration);
                    }
                    // Only the stored index changes and the cached list is re-rendered; selecting
                    // a tab triggers no new request.
                    StudyHomeFragment2.this.currentTab = position;
                    updateWordStatistics();
                } catch (Exception e) {

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Placeholder chart with all weight in the first colour, the same one showTaskRate uses
        // when both day counts are zero.
        binding.taskRateChart.setData(new float[]{100, 0},
                new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});

        bindClickListeners();
    }

    /**
     * Renders the cached statistics for currentTab, and also sets the today tip from the tab-0
     * entry.
     */
    public void updateWordStatistics() {


        // The tip is only set if the tab-0 entry is reached before the return. It is blank when
        // that entry has any new words, otherwise it shows the not-completed message.
        for (StudyHomeWordStatisticsResp s : (List<StudyHomeWordStatisticsResp>) wordStatistics) {
            if (s.getTab() == 0) {
                if (s.getDailyStudyWordNum() > 0) {
                    binding.tvTodayTaskTip.setText("");
                } else {
                    binding.tvTodayTaskTip.setText(R.string.msg_today_study_task_not_completed);
                }
            }
            // The first entry for the selected tab fills all three counters and ends the method.
            // An empty cache or no matching entry falls through to zeros, which is also what shows
            // before the first response.
            if (s.getTab() == currentTab) {
                binding.tvReviewWordNum.setText(s.getDailyReviewWordNum() + "");
                binding.tvNewWordNum.setText(s.getDailyStudyWordNum() + "");
                binding.tvStudyDuration.setText("" + s.getDailyStudyTimeMinute());
                return;
            }
        }
        binding.tvReviewWordNum.setText("0");
        binding.tvNewWordNum.setText("0");
        binding.tvStudyDuration.setText("0");
    }

    /**
     * Time of the last real refresh in epoch milliseconds; 0 makes the first onHiddenChanged
     * always reload.
     */
    private long lastRefreshTime = 0;
    /**
     * Fills the header from the application's child entity. Any exception, for example a missing
     * entity or host, is printed and leaves the rest of the header unchanged.
     */
    public void refreshKidInfo() {
        try {
            KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            // Recorded before rendering so that onHiddenChanged can tell whether the selected
            // child has changed.
            lastKidId = kidInfo.kidId;
            Logger.logObject("XXXXXXXXXXX", kidInfo);
            if (kidInfo.sex == 0) {
                binding.ivAvatar.setImageResource(R.mipmap.icon_girl);
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.icon_boy);
            }
            String kidName = kidInfo.name;
            if (TextUtils.isEmpty(kidName) ) {
                kidName = getString(R.string.tip_click_to_login);
            }
            binding.tvKidName.setText(kidName);
            // An id of 1 or less goes straight to the no-plan panel without a request; larger ids
            // ask the server for the plan.
            if (kidInfo.kidId <= 1) {
                binding.llNoPlan.setVisibility(View.VISIBLE);
                binding.llPlan.setVisibility(View.GONE);
            } else {
                loadStudyingPlan();
            }
            // The remaining days come from DateUtils on the stored end time; an empty end time
            // shows the fixed zero-days label instead.
            if (!TextUtils.isEmpty(kidInfo.studyVipEndTime)) {
                binding.tvStudyVipRemaining.setText(getString(R.string.label_study_member_remaining_colon) + DateUtils.getRemainingDays(kidInfo.studyVipEndTime) + getString(R.string.str_day));
            } else {
                binding.tvStudyVipRemaining.setText(R.string.label_study_member_remaining_0_days);
            }
            // Both study-control views follow the host's isStudyControlNow flag and are shown or
            // hidden together.
            if (homeActivity.isStudyControlNow) {
                binding.tvStudyControl.setVisibility(View.VISIBLE);
                binding.llStudyControl.setVisibility(View.VISIBLE);
            } else {
                binding.llStudyControl.setVisibility(View.GONE);
                binding.tvStudyControl.setVisibility(View.GONE);
            }
            homeActivity.showVipExpireTime(getString(R.string.home_act_str_006));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    StudyingPlanEntity studyingPlan = null;

    long lastKidId = 0;

    /**
     * Delivered on the main thread. Registration lasts until onDestroy, but binding is cleared in
     * onDestroyView, so events arriving between the two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomeData(FinishEvent event) {
        if (binding == null) {
            return;
        }

        // The plan reload waits 500 ms, posted through a view of the current binding.
        binding.tvKidName.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadStudyingPlan();
            }
        }, 500);

    }


    /**
     * 加载home 页面各tab对应的数据
     */
    private void loadHomeWordStatistics() {
        try {

            // The response replaces the whole cache, then the current tab is re-rendered. Errors
            // are ignored and keep the old numbers; RxLife ties the subscription to this
            // fragment's lifecycle.
            NetServer.getInstance().getHomeWordStatistics(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(resp -> {
                        wordStatistics.clear();
                        wordStatistics.addAll(resp);
                        updateWordStatistics();
                    }
                    , error -> {
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void loadMemoryPool() {
        try {

            // Errors are dropped, so the bars keep their previous or initial values.
            NetServer.getInstance().getMemoryPool().observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(resp -> {
                       showMemoryPool(resp);
                    }
                    , error -> {
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }

    }


    private void loadStudyProgress() {
        try {

            // Errors are dropped, so the progress labels keep their previous values.
            NetServer.getInstance().getStudyProgress(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(resp -> {
                        showStudyProgress(resp);
                    }
                    , error -> {
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }

    }


    private void loadTaskRate() {
        try {

            // Errors are dropped, so the chart keeps its previous or placeholder data.
            NetServer.getInstance().getTaskRate().observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(resp -> {
                        showTaskRate(resp);
                    }
                    , error -> {
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    String bgImageUrl = "https://cdn.example/parent/imge_study_bg.png";

    /**
     * Entry point for the plan panel: called from refreshKidInfo for ids above 1 and from the
     * delayed FinishEvent reload. When not logged in it returns without touching the UI.
     */
    public void loadStudyingPlan() {

        try {
            if (!MyApplication.getMyApplication().islogin()) {
                return;
            }

            NetServer.getInstance().getStudyingPlan(MyApplication.getMyApplication().getKidId()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(resp -> {
                        // Both callbacks check binding because the response may land after
                        // onDestroyView has cleared it.
                        if (binding == null) {
                            return;
                        }
                        showStudyingPlan(resp);
                    }
                    , error -> {
                        if (binding == null) {
                            return;
                        }
                        onStudyingPlanError(error);
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A failed request shows the same no-plan panel as a plan with no positive id.
     */
    private void onStudyingPlanError(Throwable error) {
        binding.llNoPlan.setVisibility(View.VISIBLE);
        binding.llPlan.setVisibility(View.GONE);

    }

    /**
     * The plan is stored even when its id is not positive; the task list and details screens
     * serialise whatever was stored last.
     */
    private void showStudyingPlan(StudyingPlanEntity plan) {
        this.studyingPlan = plan;
        // Only a positive plan id shows the plan panel; the four dependent requests and the VIP
        // check run only in this branch.
        if (plan.getPlanId() > 0) {
            binding.llNoPlan.setVisibility(View.GONE);
            binding.llPlan.setVisibility(View.VISIBLE);
            binding.tvPlanName.setText(plan.getPlanName());
            binding.tvGradeName.setText(plan.getGradeName() + getString(R.string.home_act_str_003));
            binding.tvEachStudyWordNum.setText(String.valueOf(plan.getEachStudyWordNumber()));

            KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            // Orange means no and green means yes for both flags. The word unit label is the same
            // in either case.
            if (kidInfo.temporaryStudyType == 0) {
                binding.tvTemporaryStudy.setText(R.string.str_no);
                binding.tvTemporaryStudy.setTextColor(Color.parseColor("#FF662C"));
            } else {
                binding.tvTemporaryStudy.setText(R.string.str_yes);
                binding.tvTemporaryStudy.setTextColor(Color.parseColor("#1BAD53"));
            }
            if (plan.getIsAi() == 0) {
                binding.tvIsAi.setText(R.string.str_no);
                binding.tvIsAi.setTextColor(Color.parseColor("#FF662C"));
                binding.tvWordUnit.setText(R.string.str_item);
            } else {
                binding.tvIsAi.setText(R.string.str_yes);
                binding.tvIsAi.setTextColor(Color.parseColor("#1BAD53"));
                binding.tvWordUnit.setText(R.string.str_item);
            }
            // Study type 0 is personalised customisation with no agreement link; any other value
            // is score-guarantee mode and shows the agreement link.
            binding.tvStudyMode.setText(getString(plan.getStudyType() == 0 ? R.string.tip_executing_personalized_customization : R.string.tip_executing_score_guarantee_mode));
            if (plan.getStudyType() == 0) {
                binding.tvStudyAgreement.setVisibility(View.GONE);
            } else {
                binding.tvStudyAgreement.setVisibility(View.VISIBLE);
            }

            binding.tvPlanSource.setVisibility(View.VISIBLE);
            binding.tvTerminatePlan.setVisibility(View.VISIBLE);
            // Both views are made visible first, then narrowed by source. "parent" hides the
            // source label; "school" labels it and hides terminate; any other value, including
            // null, is labelled as created by the child.
            if ("parent".equals(plan.getSource())) {
                binding.tvPlanSource.setVisibility(View.GONE);
            } else if ("school".equals(plan.getSource())) {
                binding.tvPlanSource.setText(R.string.label_created_by_school);
                binding.tvTerminatePlan.setVisibility(View.GONE);
            } else {
                binding.tvPlanSource.setText(R.string.label_created_by_child);
            }
            // These four requests run in parallel and each updates its own section independently.
            loadHomeWordStatistics();
            loadStudyProgress();
            loadTaskRate();
            loadMemoryPool();

            // A pay prompt appears when there is no VIP end time or it has 0 or fewer days left,
            // and it appears again on every plan load while that holds.
            if (TextUtils.isEmpty(kidInfo.studyVipEndTime) || DateUtils.getRemainingDays(this.kidInfo.studyVipEndTime) <= 0) {

                UserInfoEntity userInfoEntity = MyApplication.getMyApplication().getUserInfo();
                boolean enableStudyVip = !TextUtils.isEmpty(userInfoEntity.getVipControlledModuleCode()) && userInfoEntity.getVipControlledModuleCode().contains("1018");
                // The dialog is created once and reused. Mode 1 is shown when the user's module
                // code contains "1018", otherwise mode 0.
                if (payTipDialog == null) {
                    payTipDialog = new PayTipDialog(getContext()).setOnClickListener(this::onPayTipClick);
                }
                payTipDialog.show(enableStudyVip ? 1 : 0);
            }
        } else {
            binding.llNoPlan.setVisibility(View.VISIBLE);
            binding.llPlan.setVisibility(View.GONE);
        }
    }

    /**
     * Only the submit button acts. It repeats the "1018" check to choose the activation screen,
     * passing the kid id and the home source, or else the VIP center.
     */
    private void onPayTipClick(int viewId) {
        if (R.id.btSumbit == viewId) {
            UserInfoEntity userInfoEntity = MyApplication.getMyApplication().getUserInfo();
            boolean enableStudyVip = !TextUtils.isEmpty(userInfoEntity.getVipControlledModuleCode()) && userInfoEntity.getVipControlledModuleCode().contains("1018");
            if (enableStudyVip) {
                startActivity(new Intent(getContext(), MineActivateActivity.class).putExtra("kidPosi", MyApplication.getMyApplication().getKidId()).putExtra("from", getString(R.string.str_home)));
            } else {
                startActivity(new Intent(getContext(), VipCenterActivity.class));
            }
        }
    }


    /**
     * The rate text is the server's value followed by a percent sign; the chart gets the raw
     * success and fail day counts.
     */
    private void showTaskRate(TaskRateResp resp) {
        binding.tvSuccessRate.setText(resp.getSuccessRate() + "%");
        binding.tvSuccessDays.setText(String.valueOf(resp.getSuccessDayNum()));
        binding.tvFailDays.setText(String.valueOf(resp.getFailDayNum()));
        // With no recorded days, the chart falls back to the same full first-colour placeholder
        // used at start-up.
        if (resp.getSuccessDayNum() == 0 && resp.getFailDayNum() == 0) {
            binding.taskRateChart.setData(new float[]{100, 0},
                    new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});
        } else {
            binding.taskRateChart.setData(new float[]{resp.getSuccessDayNum(), resp.getFailDayNum()},
                    new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});
        }
    }

    private void showStudyProgress(StudyProgressResp resp) {
        binding.tvExecuteDays.setText(String.format(getString(R.string.studyenglish_act_cplx_fmt_001), resp.getExecuteDayNum()));
        binding.tvTotalDays.setText(String.format(getString(R.string.studyenglish_act_cplx_fmt_002), resp.getTotalDayNum()));
        // The bar never drops below 5, so a new plan still shows a sliver. Example: a proportion
        // of 2 displays as 5, and 40 stays 40.
        binding.pbPlanProgress.setProgress(Math.max(resp.getProportion(), 5));
    }

    private void showMemoryPool(MemoryPoolResp resp) {

        binding.tvDeepLayerNum.setText(resp.getDeepLayerWordNum() + getString(R.string.str_item));
        binding.tvShallowLayerNum.setText(resp.getShallowLayerWordNum() + getString(R.string.str_item));
        binding.tvNotStudyNum.setText(resp.getNotStudyWordNum() + getString(R.string.str_item));
        // Each bar is that layer's share of the total in whole percent, truncated. Example: 30
        // deep words out of 120 gives 3000 / 120 = 25.
        binding.pbDeepLayer.setProgress(resp.getDeepLayerWordNum() * 100 / resp.getTotalWordNum());
        binding.pbShallowLayer.setProgress(resp.getShallowLayerWordNum() * 100 / resp.getTotalWordNum());
        binding.pbNotStudy.setProgress(resp.getNotStudyWordNum() * 100 / resp.getTotalWordNum());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The avatar gets an empty listener, so tapping it consumes the click and does nothing.
     */
    private void bindClickListeners() {
        binding.ivAvatar.setOnClickListener(v -> {
        });
        binding.btStudy.setOnClickListener(this::onStudyClick);
        binding.btStudyTest.setOnClickListener(this::onTestClick);
        binding.tvStudyAgreement.setOnClickListener(this::onAgreementClick);
        binding.tvPlanLogs.setOnClickListener(this::onPlanLogsClick);
        binding.tvLiftControl.setOnClickListener(this::onLiftControlClick);
        binding.tvTaskList.setOnClickListener(this::onTaskListClick);
        binding.tvTerminatePlan.setOnClickListener(this::showTerminateDialog);
        binding.tvPlanDetails.setOnClickListener(this::onPlanDetailsClick);
        binding.llNewWords.setOnClickListener(this::onNewWordsClick);
        binding.llReviewWords.setOnClickListener(this::onReviewWordsClick);
    }

    /**
     * 提前终止计划
     */
    private void showTerminateDialog(View view) {
        // The confirm text appends the plan name currently shown in the panel, followed by a
        // full-width question mark.
        Spanned message = Html.fromHtml(getString(R.string.studyenglish_act_cplx_html_001));
        new ContractSuccessDialog(getContext()).setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.str_confirm_terminate) + this.binding.tvPlanName.getText().toString() + "？", message).setOnClickListener(() -> {
            binding.llNoPlan.setVisibility(View.VISIBLE);
            binding.llPlan.setVisibility(View.GONE);
            requestStudyClose();
        }).show();
    }

    /**
     * 关闭学习并终止学习计划
     */
    private void requestStudyClose() {
        // Open type 0 asks the server to turn study off for the current kid; the plan is
        // terminated only after that succeeds.
        StudyControlReq studyControlReq = new StudyControlReq();
        studyControlReq.setOpenType(0);
        studyControlReq.setKidId(MyApplication.getMyApplication().getKidId());
        // The loading indicator starts on subscribe and ends in doFinally. A close response other
        // than 200 becomes an error, which reaches the error handler as a toast, and the terminate
        // request is never sent. The panel was already switched to no-plan by the dialog callback
        // before any of this resolves.
        NetServer.getInstance().studyOpenOrClose(studyControlReq).doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting))).doFinally(() -> hideLoading()).observeOn(AndroidSchedulers.mainThread()).flatMap(resp -> {
            if (resp.getCode() == 200) {
                return NetServer.getInstance().terminateStudyPlan(MyApplication.getMyApplication().getKidId());
            }
            return Observable.error(new Throwable(getString(R.string.status_stop_plan_failed)));
        }).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(resp -> {
            if (resp.getCode() == 200) {
                showSuccess(R.string.status_stop_study_plan_success);
            } else {
                showToast(resp.getMsg());
            }

        }, error -> {
            showToast(error.getMessage());
        });
    }


    /**
     * 解除控制
     */
    public void requestReleasecontrol() {
        // Code 200 hides both control views and shows the success tip. Another code shows the
        // failure tip, and a network error shows a toast with its message.
        NetServer.getInstance().releasecontrol(MyApplication.getMyApplication().getKidId()).doOnSubscribe(disposable -> showLoading(getString(R.string.tip_removing))).doFinally(() -> hideLoading()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(resp -> {
            if (resp.getCode() == 200) {
                showTip(R.string.status_temp_lift_study_control_success);
                binding.llStudyControl.setVisibility(View.GONE);
                binding.tvStudyControl.setVisibility(View.GONE);
            } else {
                showTip(R.string.status_temp_lift_study_control_failed);
            }
        }, error -> {
            showToast(error.getMessage());
        });
    }


    /**
     * 跳转到英语学习页面
     */
    private void onStudyClick(View view) {

        // The child is re-read at tap time so that the device and VIP checks use the current
        // selection.
        kidInfo =MyApplication.getMyApplication().getKidInfoEntity() ;
        if (!checkLogin()) return;
        //是否绑定设备，没绑定提示绑定设置
        if (kidInfo.deviceInfo == null) {
            showToast(getString(R.string.tip_your_child_not_bound_device_please_bind));
            return;
        }
        // The checks run in order. The child's own module code containing "1018" opens the kid
        // details screen. Otherwise the user's code containing it offers activation, a user who
        // has not claimed the trial (flag 0) is offered the share screen, and everyone else goes
        // to the VIP center.
        boolean enableStudyVip = !TextUtils.isEmpty(kidInfo.vipControlledModuleCode) && kidInfo.vipControlledModuleCode.contains("1018");
        if (enableStudyVip) {

            startActivity(new Intent(getContext(), StudyKidDetailsActivity.class));
        } else {

            UserInfoEntity userInfoEntity = MyApplication.getMyApplication().getUserInfo();

            enableStudyVip = !TextUtils.isEmpty(userInfoEntity.getVipControlledModuleCode()) && userInfoEntity.getVipControlledModuleCode().contains("1018");
            if (enableStudyVip) {
                new CommonDialog(getContext()).setTitle("").setMessage(getString(R.string.flexibletask_act_str_001)).showClose().setSingleButton(getString(R.string.action_go_activate), this::openMineActivate).show();
            } else if (userInfoEntity.getIsDrawStudyVip() == 0) {
                new CommonDialog(getContext()).setTitle("").setMessage(getString(R.string.flexibletask_act_str_002)).showClose().setSingleButton(getString(R.string.action_apply_english_study_trial), this::onShareClick).show();
            } else {
                startActivity(new Intent(getContext(), VipCenterActivity.class));
            }

        }
    }

    private void openMineActivate() {

        startActivity(new Intent(getContext(), MineActivateActivity.class));

    }

    private void onShareClick() {
        startActivity(new Intent(getContext(), ShareActivity.class));
    }


    /**
     * 英语学习分级考试
     */
    private void onTestClick(View view) {
        startActivity(new Intent(getContext(), StudyTestActivity.class));
    }

    /**
     * 英语学习协议
     */
    private void onAgreementClick(View view) {
        startActivity(new Intent(getContext(), StudyAgreenActivity.class));
    }

    /**
     * 学习计划记录
     */
    private void onPlanLogsClick(View view) {
        if (!checkLogin()) return;
        // The logs screen is told whether a plan is currently displayed, judged by the plan
        // panel's visibility.
        startActivity(new Intent(getContext(), StudyPlanLogsActivity.class).putExtra("hasData", this.binding.llPlan.getVisibility() == View.VISIBLE));
    }

    /**
     * 今日临时解除控制
     */
    private void onLiftControlClick(View view) {
        // Confirming calls onLiftControlConfirmed and starts the release request; cancel has no
        // action.
        new CommonDialog(getContext()).setTitle("").setMessage(getString(R.string.msg_confirm_lift_today_control)).setDoubleButton(getString(R.string.str_confirm), this::onLiftControlConfirmed, getString(R.string.str_cancel), null).show();
    }

    public final void onLiftControlConfirmed() {
        requestReleasecontrol();
    }

    /**
     * 今日学习任务
     */
    private void onTaskListClick(View view) {
        // The last stored plan is passed as JSON, which is the literal "null" if no plan response
        // has arrived yet.
        startActivity(new Intent(getContext(), StudyTaskListActivity.class).putExtra("dataJson", new Gson().toJson(this.studyingPlan)));
    }

    /**
     * 当前学习计划详情
     */
    private void onPlanDetailsClick(View view) {
        startActivity(new Intent(getContext(), StudyPlanDetailsActivity.class).putExtra("isRunning", true).putExtra("StudyingPlanEntity", new Gson().toJson(this.studyingPlan)));
    }


    /**
     * 今日新词
     */
    private void onNewWordsClick(View view) {
        // Word type 0 means new words and 1 means review words. Both pass the selected tab index,
        // 0 to 3, so the list matches the statistics on screen.
        startActivity(new Intent(getContext(), StudyWordListActivity.class).putExtra("wordType", 0).putExtra("tab", binding.tabLayout.getCurrentTab()));
    }

    /**
     * 今日复习词
     */
    private void onReviewWordsClick(View view) {
        startActivity(new Intent(getContext(), StudyWordListActivity.class).putExtra("wordType", 1).putExtra("tab", binding.tabLayout.getCurrentTab()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what the null checks in updateHomeData and loadStudyingPlan
        // detect for work that finishes after the view is gone.
        binding = null;
    }
}
