/*
 * Shows a parent's view of one child's English study plan by fetching data over the network and
 * rendering it into a view binding. onResume reloads the kid profile through setUserData, which
 * calls getStudyingPlan when the kid id is above 1. A plan with a positive id then triggers four
 * more requests: word statistics, progress, completion rate and memory-pool counts, each filling
 * its own part of the screen. Every request is observed on the main thread and tied to the
 * activity lifecycle through RxLife. Taps go through handleOnClick to other screens, to dialogs,
 * or to the two write actions that lift today's control or end the plan, and a FinishEvent from
 * the EventBus reloads the plan after a short delay.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FleTaskAppEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.TabEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.ElasticTaskConfReq;
import com.melromex.phonemanager.parent.network.req.StudyControlReq;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.ElasticTaskConfResp;
import com.melromex.phonemanager.parent.network.response.ElasticTaskResp;
import com.melromex.phonemanager.parent.network.response.MemoryPoolResp;
import com.melromex.phonemanager.parent.network.response.StudyHomeWordStatisticsResp;
import com.melromex.phonemanager.parent.network.response.StudyProgressResp;
import com.melromex.phonemanager.parent.network.response.TaskRateResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyTestActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.StudyEnglishBinding;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

public class StudyEnglishActivity extends BaseActivity {

    /**
     * Kid profile snapshot, reassigned from the application on each resume and again before the
     * submit checks; getStudyingPlan reads its membership end time when deciding whether to show
     * the pay tip.
     */
    KidInfoEntity kidInfoEntity;
    /**
     * Background image that initView loads once, scaled to the screen width.
     */
    private String bg_url = "https://static.example/parent/imge_study_bg.png";

    /**
     * Last response from getStudyingPlan; it stays null until the first successful response and is
     * serialized to JSON for the schedule and details screens.
     */
    private StudyingPlanEntity mStudyingPlanEntity = null;
    /**
     * Created the first time a pay tip is needed and reused afterwards, so repeated plan refreshes
     * do not build new dialogs.
     */
    PayTipDialog mPayTipDialog;
    private long refreshTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMainBar(Color.TRANSPARENT, true);
        // The binding must exist before initView and every later callback, since they all reach
        // views through it.
        binding = StudyEnglishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This registration is paired with the unregister in onDestroy; without that pair the bus
        // would keep a reference to a destroyed activity and keep delivering FinishEvent to it.
        EventBus.getDefault().register(this);
        setRootViewFitsSystemWindows(this);
        setToolbarTitle(R.string.label_study_control);
        setBackButton();

        initView();
        // Resets the "fromFlexible" preference each time this screen is created.
        SpUtils.put(this, "fromFlexible", false);
    }

    private StudyEnglishBinding binding;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Per-tab statistics cached by getHomeWordStatistics, so switching tabs re-renders from memory
     * through initHomeStudyData without a new request.
     */
    List<StudyHomeWordStatisticsResp> homeWordStatistics = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a profile changed elsewhere is picked up and all
        // requests fire again.
        kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        setUserData();
    }


    /**
     * Index of the selected tab, 0 to 3. The tab listener writes it and initHomeStudyData compares
     * it against each statistics entry's tab value.
     */
    int seleteTab = 0;

    private void initView() {

        String moduleName = getString(R.string.studyenglish_act_str_001);
        String recentDayName = getString(R.string.studyenglish_act_str_002);
        String recentWeekName = getString(R.string.label_recent_7_days_2);
        String recentMonthName = getString(R.string.studyenglish_act_str_003);

        int width = DensityUtils.getScreenWidth(this);
        // Keeps the background at a 1492:1764 aspect ratio; for a 1080 px wide screen the height
        // is 1080 * 1764 / 1492 = 1277 after integer division.
        int height = width * 1764 / 1492;
        Glide.with(this).load(bg_url).override(width, height).into(binding.ivBackground);
        // Title order fixes the tab positions, and a position becomes seleteTab, which must match
        // the tab numbers in the statistics response.
        String[] mTitles = {moduleName, recentDayName, recentWeekName, recentMonthName};

        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            tabList.add(new TabEntity(mTitles[i], 0, 0));
        }

        // The memory-pool panel spans the width minus 60 dp at a 1162:356 ratio; if 60 dp becomes
        // 180 px on a 1080 px screen, planWidth is 900 and planHeight is 900 * 356 / 1162 = 275.
        int planWidth = width - DensityUtils.dp2px(this, 60);
        int planHeight = planWidth * 356 / 1162;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(planWidth, planHeight);
        int p20 = DensityUtils.dp2px(this, 20);
        layoutParams.setMargins(p20, 0, p20, 0);

        binding.llMemoryPool.setLayoutParams(layoutParams);

        // Each of the three columns takes 59/290 of the panel, so a 900 px panel gives 183 px
        // columns; one params object is shared by all six number and label views.
        int itemWidth = planWidth * 59 / 290;
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.tvDeepLayerNum.setLayoutParams(itemLp);
        binding.tvShallowLayerNum.setLayoutParams(itemLp);
        binding.tvNotStudyNum.setLayoutParams(itemLp);
        binding.tvDeepLayerLabel.setLayoutParams(itemLp);
        binding.tvShallowLayerLabel.setLayoutParams(itemLp);
        binding.tvNotStudyLabel.setLayoutParams(itemLp);

        // Bars are 20 dp narrower than their column and 10 dp shorter than the panel, then offset
        // by 10 dp sideways and 4 dp vertically; with 183 and 275 px at 3 px per dp, each bar is
        // 123 by 245 px.
        int pW = itemWidth - DensityUtils.dp2px(this, 20);
        int pH = planHeight - DensityUtils.dp2px(this, 10);
        LinearLayout.LayoutParams proLp = new LinearLayout.LayoutParams(pW, pH);
        int py = DensityUtils.dp2px(this, 4);
        int px = DensityUtils.dp2px(this, 10);

        proLp.setMargins(px, py, px, py);
        binding.pbDeepLayer.setLayoutParams(proLp);
        binding.pbShallowLayer.setLayoutParams(proLp);
        binding.pbNotStudy.setLayoutParams(proLp);
        // Placeholder until getMemoryPool answers, with every word counted as not studied.
        binding.pbDeepLayer.setProgress(0);
        binding.pbShallowLayer.setProgress(0);
        binding.pbNotStudy.setProgress(100);

        binding.tabLayout.setTabData(tabList);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    if (position < 2) {
                        binding.tvReviewWordsTitle.setText(R.string.str_review_words);
                        binding.tvNewWordsTitle.setText(R.string.str_learn_new_words);
                        binding.tvStudyDurationTitle.setText(R.string.str_study_duration);
                    } else {
                        binding.tvReviewWordsTitle.setText(R.string.str_review_words);
                        binding.tvNewWordsTitle.setText(R.string.str_learn_new_words);
                        binding.tvStudyDurationTitle.setText(R.string.str_study_duration);
                    }
                    // The position is stored before re-rendering because initHomeStudyData picks
                    // the entry whose tab equals seleteTab; any exception from these view updates
                    // is swallowed so a tap cannot crash the screen.
                    seleteTab = position;
                    initHomeStudyData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Initial chart with the full value on the first colour and zero on the second;
        // getTaskRate reuses this placeholder when no days are recorded.
        binding.chartTaskRate.setData(new float[]{100, 0}, new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});

        // Every listener passes its view id to handleOnClick, so the id checks there decide each
        // action.
        binding.ivIcon.setOnClickListener(view -> handleOnClick(R.id.ivIcon));
        binding.btSubmit.setOnClickListener(view -> handleOnClick(R.id.btSubmit));
        binding.tvAgreen.setOnClickListener(view -> handleOnClick(R.id.tvAgreen));
        binding.tvRemoveControl.setOnClickListener(v -> handleOnClick(R.id.tvRemoveControl));
        binding.tvStopPlan.setOnClickListener(v -> handleOnClick(R.id.tvStopPlan));
        binding.tvToData.setOnClickListener(v -> handleOnClick(R.id.tvToData));
        binding.tvLog.setOnClickListener(v -> handleOnClick(R.id.tvLog));
        binding.tvScheduleMore.setOnClickListener(v -> handleOnClick(R.id.tvScheduleMore));
        binding.llStudyReviewWordCount.setOnClickListener(v -> handleOnClick(R.id.llStudyReviewWordCount));
        binding.llStudyTodayWordCount.setOnClickListener(v -> handleOnClick(R.id.llStudyTodayWordCount));


    }

    /**
     * Dispatches a tap by view id. Any exception thrown while building intents or dialogs is
     * caught and printed instead of propagating.
     */
    private void handleOnClick(int id) {
        try {
            if (id == R.id.llStudyTodayWordCount
                    || id == R.id.llStudyReviewWordCount) {
                // wordType is 0 for the review count and 1 for the new-word count, and the current
                // tab index is passed so the list covers the period shown.
                startActivity(new Intent(StudyEnglishActivity.this, StudyWordListActivity.class)
                        .putExtra("wordType", id == R.id.llStudyReviewWordCount ? 0 : 1)
                        .putExtra("tab", binding.tabLayout.getCurrentTab()));
            } else if (id == R.id.btSubmit) {
                // Re-reads the kid profile so the checks below use the latest device binding and
                // module codes.
                kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                // Nothing below runs unless isLoginDialog returns true. The checks then run in a
                // fixed order and stop at the first match: missing device, the kid's module code,
                // the user's module code, an unclaimed trial, and only then the membership centre.
                if (isLoginDialog()) {

                    if (kidInfoEntity.deviceInfo == null) {
                        showDialogMain(getString(R.string.tip_your_child_not_bound_device_please_bind));
                        return;
                    }


                    // When the kid's module code contains "1018", the kid details screen opens
                    // instead of any purchase flow.
                    if (!TextUtils.isEmpty(kidInfoEntity.vipControlledModuleCode) && kidInfoEntity.vipControlledModuleCode.contains("1018")) {
                        startActivity(new Intent(this, StudyKidDetailsActivity.class));
                        return;
                    }

                    UserInfoEntity infoEntity = MyApplication.getMyApplication().getUserInfo();

                    // When the parent's account code contains "1018" but the kid's does not, the
                    // parent is sent to an activation prompt.
                    if (!TextUtils.isEmpty(infoEntity.getVipControlledModuleCode()) && infoEntity.getVipControlledModuleCode().contains("1018")) {
                        new CommonDialog(this).setTitle("").setMessage(getString(R.string.flexibletask_act_str_001)).showClose()
                                .setSingleButton(getString(R.string.action_go_activate), new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(StudyEnglishActivity.this, MineActivateActivity.class));
                                    }
                                }).show();
                        return;
                    }

                    // A value of 0 sends the parent to the share screen, which is offered as the
                    // trial application.
                    if (infoEntity.getIsDrawStudyVip() == 0) {
                        new CommonDialog(this).setTitle("").setMessage(getString(R.string.flexibletask_act_str_002)).showClose()
                                .setSingleButton(getString(R.string.action_apply_english_study_trial), new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(StudyEnglishActivity.this, ShareActivity.class));
                                    }
                                }).show();
                        return;
                    }

                    startActivity(new Intent(this, VipCenterActivity.class));
                }

            } else if (id == R.id.llStudyTest) {
                startActivity(new Intent(this, StudyTestActivity.class));
            } else if (id == R.id.tvAgreen) {
                startActivity(new Intent(this, StudyAgreenActivity.class));
            } else if (id == R.id.tvLog) {
                if (isLoginDialog()) {
                    // hasData tells the log screen whether a plan is currently displayed, judged
                    // by the plan layout's visibility.
                    startActivity(new Intent(this, StudyPlanLogsActivity.class).putExtra("hasData", binding.llPlan.getVisibility() == View.VISIBLE));
                }
            } else if (id == R.id.tvRemoveControl) {
                // The control is lifted only after confirmation; cancel passes a null listener, so
                // the dialog simply closes.
                new CommonDialog(this).setTitle("").setMessage(getString(R.string.msg_confirm_lift_today_control))
                        .setDoubleButton(getString(R.string.str_confirm), new CommonDialog.ComfirmBtnOnClickListener() {
                            @Override
                            public void onClick() {
                                releasecontrol();
                            }
                        }, getString(R.string.str_cancel), null).show();


            } else if (id == R.id.tvScheduleMore) {
                // Passes the cached plan as JSON; Gson writes a null plan as the text "null".
                startActivity(new Intent(StudyEnglishActivity.this, StudyTaskListActivity.class)
                        .putExtra("dataJson", new Gson().toJson(mStudyingPlanEntity)));
            } else if (id == R.id.tvStopPlan) {
                Spanned spanned = Html.fromHtml(getString(R.string.studyenglish_act_cplx_html_001));
                // The confirmation text appends the plan name currently shown, and confirming runs
                // studyOpenOrClose.
                new ContractSuccessDialog(this).setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.str_confirm_terminate) + binding.tvPlanName.getText().toString() + "？", spanned)
                        .setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                            @Override
                            public void click() {
                                studyOpenOrClose();

                            }
                        }).show();
            } else if (id == R.id.tvToData) {
                // isRunning is always sent as true from this button, together with the cached plan
                // as JSON.
                startActivity(new Intent(StudyEnglishActivity.this, StudyPlanDetailsActivity.class)
                        .putExtra("isRunning", true)
                        .putExtra("StudyingPlanEntity", new Gson().toJson(mStudyingPlanEntity)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取当前详情数据
    public void getStudyingPlan() {
        try {
            // Returns without a request when nobody is logged in, which leaves the plan layouts as
            // they were.
            if (!MyApplication.getMyApplication().islogin())
                return;
            // Observed on the main thread and bound to the activity lifecycle with RxLife, so the
            // callbacks may touch views and stop once the activity is destroyed.
            Observable<StudyingPlanEntity> observable = NetServer.getInstance().getStudyingPlan(MyApplication.getMyApplication().getKidId());
            ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                    .subscribe(new Consumer<StudyingPlanEntity>() {
                        @Override
                        public void accept(StudyingPlanEntity entity) {
                            // Cached before any check, so the schedule and details buttons receive
                            // this exact response, even one without a plan.
                            mStudyingPlanEntity = entity;
                            // A plan id of 0 or below means there is no active plan; that case and
                            // a failed request both show the no-plan layout.
                            if (entity.getPlanId() > 0) {
                                binding.llNoPlan.setVisibility(View.GONE);
                                binding.llPlan.setVisibility(View.VISIBLE);
                                binding.tvPlanName.setText(entity.getPlanName());
                                binding.tvGradeName.setText(entity.getGradeName() + getString(R.string.home_act_str_003));
                                binding.tvEachStudyWordNum.setText(entity.getEachStudyWordNumber() + "");

                                KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                                // The temporary-study flag comes from the kid profile, not from
                                // the plan response.
                                if (kidInfoEntity.temporaryStudyType == 0) {
                                    binding.tvTemporaryStudy.setText(R.string.str_no);
                                    binding.tvTemporaryStudy.setTextColor(Color.parseColor("#FF662C"));
                                } else {
                                    binding.tvTemporaryStudy.setText(R.string.str_yes);
                                    binding.tvTemporaryStudy.setTextColor(Color.parseColor("#1BAD53"));
                                }

                                if (entity.getIsAi() == 0) {
                                    binding.tvIsAi.setText(R.string.str_no);
                                    binding.tvIsAi.setTextColor(Color.parseColor("#FF662C"));
                                    binding.tvWordUnit.setText(R.string.str_item);
                                } else {
                                    binding.tvIsAi.setText(R.string.str_yes);
                                    binding.tvIsAi.setTextColor(Color.parseColor("#1BAD53"));
                                    binding.tvWordUnit.setText(R.string.str_item);
                                }

                                // Study type 0 is shown as personalized customization and hides
                                // the agreement link; any other value is shown as score-guarantee
                                // mode with the link visible.
                                binding.tvStudyType.setText(entity.getStudyType() == 0 ? getString(R.string.tip_executing_personalized_customization) : getString(R.string.tip_executing_score_guarantee_mode));
                                if (entity.getStudyType() == 0) {
                                    binding.tvAgreen.setVisibility(View.GONE);
                                } else {
                                    binding.tvAgreen.setVisibility(View.VISIBLE);
                                }

                                // Both views are made visible first so that an earlier response
                                // cannot leave them hidden; the source check below then hides what
                                // does not apply.
                                binding.tvPlanSource.setVisibility(View.VISIBLE);
                                binding.tvStopPlan.setVisibility(View.VISIBLE);

                                // A plan created by the parent shows no source label. A school
                                // plan is labelled and its stop button is hidden, so it cannot be
                                // stopped from here. Any other source is labelled as created by
                                // the child.
                                if ("parent".equals(entity.getSource())) {
                                    binding.tvPlanSource.setVisibility(View.GONE);
                                } else if ("school".equals(entity.getSource())) {
                                    binding.tvPlanSource.setText(R.string.label_created_by_school);
                                    binding.tvStopPlan.setVisibility(View.GONE);
                                } else {
                                    binding.tvPlanSource.setText(R.string.label_created_by_child);
                                }

                                // These four requests run independently and may finish in any
                                // order; each one writes only its own views.
                                getHomeWordStatistics();
                                getStudyProgress();
                                getTaskRate();
                                getMemoryPool();


                                // The pay tip is skipped only when an end time is set and more
                                // than zero days remain; an empty end time or 0 remaining days
                                // shows it.
                                if (!TextUtils.isEmpty(kidInfoEntity.studyVipEndTime) && DateUtils.getRemainingDays(StudyEnglishActivity.this.kidInfoEntity.studyVipEndTime) > 0) {
                                    // study membership still valid, no pay tip
                                } else {

                                    UserInfoEntity infoEntity = MyApplication.getMyApplication().getUserInfo();
                                    // fromType 1 marks a parent account whose module code contains
                                    // "1018", and it is passed to the dialog's show call.
                                    int fromType = 0;
                                    if (!TextUtils.isEmpty(infoEntity.getVipControlledModuleCode()) && infoEntity.getVipControlledModuleCode().contains("1018")) {
                                        fromType = 1;
                                    }

                                    if (mPayTipDialog == null)
                                        mPayTipDialog = new PayTipDialog(StudyEnglishActivity.this).setOnClickListener(view -> {
                                            // Only the dialog's submit button acts. For such an
                                            // account it opens activation with the kid id and a
                                            // home source label; otherwise it opens the membership
                                            // centre.
                                            if (R.id.btSumbit == view) {
                                                UserInfoEntity userInfo = MyApplication.getMyApplication().getUserInfo();

                                                if (!TextUtils.isEmpty(userInfo.getVipControlledModuleCode()) && userInfo.getVipControlledModuleCode().contains("1018")) {
                                                    startActivity(new Intent(StudyEnglishActivity.this, MineActivateActivity.class)
                                                            .putExtra("kidPosi", MyApplication.getMyApplication().getKidId())
                                                            .putExtra("from", getString(R.string.str_home)));
                                                } else {
                                                    startActivity(new Intent(StudyEnglishActivity.this, VipCenterActivity.class));
                                                }
                                            }
                                        });
                                    mPayTipDialog.show(fromType);
                                }
                            } else {
                                binding.llNoPlan.setVisibility(View.VISIBLE);
                                binding.llPlan.setVisibility(View.GONE);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Any failure of the plan request is treated as having no plan.
                            binding.llNoPlan.setVisibility(View.VISIBLE);
                            binding.llPlan.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches per-tab word statistics for the current kid and replaces the whole cache, so entries
     * from an earlier kid or response never remain. A failed request leaves the old cache in
     * place.
     */
    private void getHomeWordStatistics() {
        try {
            Observable<List<StudyHomeWordStatisticsResp>> observable = NetServer.getInstance().getHomeWordStatistics(MyApplication.getMyApplication().getKidId());
            ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                    .subscribe(new Consumer<List<StudyHomeWordStatisticsResp>>() {
                        @Override
                        public void accept(List<StudyHomeWordStatisticsResp> list) {
                            homeWordStatistics.clear();
                            homeWordStatistics.addAll(list);
                            // Renders right away for the tab currently selected.
                            initHomeStudyData();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows the cached statistics for seleteTab and sets the today tip from the tab 0 entry. It
     * returns at the first entry whose tab matches, so the tip is only updated from a tab 0 entry
     * reached before that point. For seleteTab 2 with entries ordered 0, 1, 2, the tip comes from
     * entry 0 and the numbers from entry 2.
     */
    public void initHomeStudyData() {
        for (StudyHomeWordStatisticsResp resp : homeWordStatistics) {
            if (resp.getTab() == 0) {
                // A positive new-word count on tab 0 clears the tip; zero shows the not-completed
                // message.
                if (resp.getDailyStudyWordNum() > 0) {
                    binding.tvTodayTaskTip.setText("");
                } else {
                    binding.tvTodayTaskTip.setText(R.string.msg_today_study_task_not_completed);
                }
            }
            if (resp.getTab() == seleteTab) {

                binding.tvReviewWordNum.setText("" + resp.getDailyReviewWordNum());
                binding.tvStudyWordNum.setText("" + resp.getDailyStudyWordNum());
                binding.tvStudyMinutes.setText("" + resp.getDailyStudyTimeMinute());
                return;
            }
        }
        // When no entry matches, including an empty cache, all three counts show zero.
        binding.tvReviewWordNum.setText("0");
        binding.tvStudyWordNum.setText("0");
        binding.tvStudyMinutes.setText("0");
    }

    private long kidId = 0;

    //更新学习进度
    private void getStudyProgress() {
        try {
            Observable<StudyProgressResp> observable = NetServer.getInstance().getStudyProgress(MyApplication.getMyApplication().getKidId());
            ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                    .subscribe(new Consumer<StudyProgressResp>() {
                        @Override
                        public void accept(StudyProgressResp resp) {
                            // The day counts are inserted into format strings taken from
                            // resources.
                            binding.tvExecuteDays.setText(String.format(getString(R.string.studyenglish_act_cplx_fmt_001), resp.getExecuteDayNum()));
                            binding.tvTotalDays.setText(String.format(getString(R.string.studyenglish_act_cplx_fmt_002), resp.getTotalDayNum()));
                            // The bar never goes below 5 so some progress stays visible: a
                            // proportion of 2 is drawn as 5, while 40 is drawn as 40.
                            int progress = resp.getProportion();
                            if (progress < 5) {
                                progress = 5;
                            }
                            binding.pbStudyProgress.setProgress(progress);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //获取完成率
    private void getTaskRate() {
        try {
            // Unlike the word-statistics and progress requests, this one and getMemoryPool pass no
            // kid id.
            Observable<TaskRateResp> observable = NetServer.getInstance().getTaskRate();
            ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                    .subscribe(new Consumer<TaskRateResp>() {
                        @Override
                        public void accept(TaskRateResp resp) {
                            binding.tvSuccessRate.setText(resp.getSuccessRate() + "%");
                            binding.tvSuccessDays.setText(String.valueOf(resp.getSuccessDayNum()));
                            binding.tvFailDays.setText(String.valueOf(resp.getFailDayNum()));
                            // With no success or fail days there is nothing to weigh, so the chart
                            // falls back to the placeholder set in initView.
                            if (resp.getSuccessDayNum() == 0 && resp.getFailDayNum() == 0) {
                                binding.chartTaskRate.setData(new float[]{100, 0}, new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});
                            } else {
                                // Otherwise the two day counts are passed as the values, in
                                // success then fail order, matching the order of the colours.
                                binding.chartTaskRate.setData(new float[]{resp.getSuccessDayNum(), resp.getFailDayNum()}, new int[]{getResources().getColor(R.color.text_color_g), getResources().getColor(R.color.text_color_og)});
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    //获取学习柱状图数据
    private void getMemoryPool() {
        try {
            Observable<MemoryPoolResp> observable = NetServer.getInstance().getMemoryPool();

            ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                    .subscribe(new Consumer<MemoryPoolResp>() {
                        @Override
                        public void accept(MemoryPoolResp resp) {
                            binding.tvDeepLayerNum.setText(resp.getDeepLayerWordNum() + getString(R.string.str_item));
                            binding.tvShallowLayerNum.setText(resp.getShallowLayerWordNum() + getString(R.string.str_item));
                            binding.tvNotStudyNum.setText(resp.getNotStudyWordNum() + getString(R.string.str_item));
                            int deep = resp.getDeepLayerWordNum();
                            int shallow = resp.getShallowLayerWordNum();
                            int notWord = resp.getNotStudyWordNum();
                            int total = resp.getTotalWordNum();

                            // Each bar gets a truncated integer percentage of the total: 30 deep
                            // words out of 120 give 25. Three counts of 1 out of 3 give 33 each,
                            // so the bars need not add up to 100.
                            binding.pbDeepLayer.setProgress(deep * 100 / total);
                            binding.pbShallowLayer.setProgress(shallow * 100 / total);
                            binding.pbNotStudy.setProgress(notWord * 100 / total);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Fills the kid header from the application's kid profile, then decides whether to load a plan
     * and whether the study-control bar is shown. An exception is printed and the rest of the
     * method is skipped.
     */
    public void setUserData() {
        try {

            KidInfoEntity infoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            kidId = infoEntity.kidId;
            Logger.logObject("XXXXXXXXXXX", infoEntity);
            // A sex value of 0 picks the girl icon; any other value picks the boy icon.
            if (infoEntity.sex == 0) {
                binding.ivIcon.setImageResource(R.mipmap.icon_girl);
            } else {
                binding.ivIcon.setImageResource(R.mipmap.icon_boy);
            }
            String nickname = infoEntity.name;
            // An empty name is replaced by the login prompt, which the header then shows.
            if (TextUtils.isEmpty(nickname)) {
                nickname = getString(R.string.tip_click_to_login);

            }
            binding.tvKidName.setText(nickname);
            //如果有绑定ID，就获取当前的计划

            if (infoEntity.kidId > 1) {
                // Only kid ids above 1 load a plan; ids 0 and 1 show the no-plan layout directly.
                getStudyingPlan();
            } else {
                binding.llNoPlan.setVisibility(View.VISIBLE);
                binding.llPlan.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(infoEntity.studyVipEndTime)) {
                // Remaining days come from DateUtils applied to the stored end time; an empty end
                // time shows the fixed zero-days text instead.
                binding.tvVipRemaining.setText(getString(R.string.label_study_member_remaining_colon) + DateUtils.getRemainingDays(infoEntity.studyVipEndTime) + getString(R.string.str_day));
            } else {
                binding.tvVipRemaining.setText(R.string.label_study_member_remaining_0_days);
            }
            // The control bar follows the "isStudyControlNow" preference and stays hidden when the
            // preference is unset.
            boolean isStudyControlNow = (boolean) SpUtils.get("isStudyControlNow", false);
            if (isStudyControlNow) {
                binding.viewStudyControl.setVisibility(View.VISIBLE);
                binding.llStudyControl.setVisibility(View.VISIBLE);
            } else {
                binding.llStudyControl.setVisibility(View.GONE);
                binding.viewStudyControl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server to lift today's study control for the current kid. The loading indicator
     * opens on subscribe, and doFinally closes it after success, error or disposal. Only code 200
     * hides the control bar; other codes show a failure toast, and a thrown error shows its
     * message in a dialog.
     */
    public void releasecontrol() {
        Observable<DataNullResp> observable = NetServer.getInstance().releasecontrol(MyApplication.getMyApplication().getKidId()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                showLoading(getString(R.string.tip_removing));
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Throwable {
                dismissLoading();
            }
        });

        ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                .subscribe(new Consumer<DataNullResp>() {
                    @Override
                    public void accept(DataNullResp resp) {
                        if (resp.getCode() == 200) {
                            showToast(R.string.status_temp_lift_study_control_success);

                            binding.llStudyControl.setVisibility(View.GONE);
                            binding.viewStudyControl.setVisibility(View.GONE);
                        } else {
                            showToast(R.string.status_temp_lift_study_control_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showDialogBg(throwable.getMessage());
                    }
                });
    }

    //停止灵活的任务
    private void stopElasticTask() {
        // Fetches the flexible task setup. If an app entry has type 0, it turns off the first
        // config with task type 0 and sends the whole config list back, stopping the search at
        // that first type 0 entry. With no type 0 entry the chain ends in an error carrying the
        // not-started message. Both results and errors go to empty callbacks, so the user sees
        // nothing from this call.
        Observable<ElasticTaskResp> observable = NetServer.getInstance().getElasticTask();

        ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<ElasticTaskResp, ObservableSource<DataNullResp>>() {
            @Override
            public ObservableSource<DataNullResp> apply(ElasticTaskResp elasticTaskResp) throws Exception {
                List<ElasticTaskConfResp> elasticTaskConfRespList = elasticTaskResp.getElasticTaskConfList();
                List<FleTaskAppEntity> elasticTaskRespList = elasticTaskResp.getElasticTaskRespVos();
                for (FleTaskAppEntity fleTaskAppEntity : elasticTaskRespList) {
                    if (fleTaskAppEntity.getType() == 0) {
                        for (int i = 0; i < elasticTaskConfRespList.size(); i++) {
                            ElasticTaskConfResp conf = elasticTaskConfRespList.get(i);
                            if (conf.getTaskType() == 0L) {
                                //这里不判断是否开始状态，直接关闭
                                elasticTaskConfRespList.get(i).setIsOpen(0L);
                                break;
                            }
                        }

                        // The full list is sent, so every other config goes back unchanged.
                        ElasticTaskConfReq req = new ElasticTaskConfReq();
                        req.setElasticTaskConfList(elasticTaskConfRespList);
                        return NetServer.getInstance().updateElasticTask(req);
                    }
                }
                return Observable.error(new Throwable(getString(R.string.tip_flexible_plan_not_started)));
            }
        }).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                .subscribe(new Consumer<DataNullResp>() {
                    @Override
                    public void accept(DataNullResp dataNullResp) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    //封装ai课程暂停开启API请求方法
    private void studyOpenOrClose() {
        // Ends the plan in two steps: a control request with open type 0, then terminateStudyPlan,
        // but only if the first request returns code 200. stopElasticTask starts first but is not
        // awaited; it runs on its own subscription and its outcome has no effect on this chain.
        stopElasticTask();
        StudyControlReq req = new StudyControlReq();
        req.setOpenType(0);
        req.setKidId(MyApplication.getMyApplication().getKidId());

        // The loading indicator appears on subscribe and is closed by both final callbacks rather
        // than by doFinally.
        Observable<DataNullResp> observable = NetServer.getInstance().studyOpenOrClose(req).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                showLoading(getString(R.string.tip_submitting));
            }
        });

        ((ObservableLife) observable.observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<DataNullResp, ObservableSource<DataNullResp>>() {
            @Override
            public ObservableSource<DataNullResp> apply(DataNullResp resp) throws Exception {
                // A non-200 first response becomes an error with the stop-failed message, which
                // goes to the error callback and skips termination.
                if (resp.getCode() == 200) {
                    return NetServer.getInstance().terminateStudyPlan(MyApplication.getMyApplication().getKidId());
                } else {
                    return Observable.error(new Throwable(getString(R.string.status_stop_plan_failed)));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                .subscribe(new Consumer<DataNullResp>() {
                    @Override
                    public void accept(DataNullResp resp) {
                        dismissLoading();
                        // Only a 200 from the termination call switches to the no-plan layout;
                        // other codes show the server's message in a dialog.
                        if (resp.getCode() == 200) {
                            binding.llNoPlan.setVisibility(View.VISIBLE);
                            binding.llPlan.setVisibility(View.GONE);
                            showToastbg(R.string.status_stop_study_plan_success);

                        } else {
                            showDialogBg(resp.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showDialogBg(throwable.getMessage());
                    }
                });
    }

    /**
     * EventBus收到刷新界面事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHomeData(FinishEvent event) {
        //获取当前的学习中计划
        binding.tvKidName.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delivered on the main thread and delayed 500 ms by posting to a view, then the
                // plan is fetched again, which also refreshes its dependent panels.
                getStudyingPlan();
            }
        }, 500);
    }
}
