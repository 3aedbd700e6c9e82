/*
 * Screen where a parent reviews and submits a new study plan for the current child. initListener
 * reads the launch extras: the plan mode flags, the daily word count, the chosen learning path and
 * optional study-control settings. It fills the summary cards from them. getStudyingPlan runs in
 * the background and records whether a plan is already running. Submitting either points the
 * parent to that existing plan or calls familytemporarytimepolicystudys. That method generates the
 * plan and, when control is switched on, chains a second request that applies controlReq. Control
 * settings edited on another screen come back through the EventBus subscriber and redraw the
 * control card.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.StudyControlReq;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.StudyCurrentLearnPathResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.ui.binding.StudyPlanCreateBinding;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

import com.rxjava.rxlife.RxLife;

public class StudyPlanCreateActivity extends BaseActivity {
    private StudyPlanCreateBinding binding;
    private int grade = 3;

    /**
     * Score-guarantee mode from the "isForce" extra; it decides the title, shows llSleep and makes
     * submission require the cbPrivate checkbox to be ticked.
     */
    private boolean isForce = false;
    /**
     * From the "isAI" extra; when set, the word-count labels read as dynamically adjusted and the
     * alternate study-line card is shown.
     */
    private boolean isAI = false;
    /**
     * Daily word count sent to genStudyPlan; starts at the "studyWordNumber" extra (default 3) and
     * is replaced by the learning path's daily count when a path is supplied.
     */
    private int studyWordNumber = 3;
    private int versionWordNum = 0;
    /**
     * Plan that is already running, kept so it can be handed to StudyPlanDetailsActivity as JSON;
     * null until getStudyingPlan finds one with a positive id.
     */
    private StudyingPlanEntity mStudyingPlanEntity;
    // Source of an already running plan ("parent", "school" or "kid"); empty when none exists
    private String studingCreated = "";
    /**
     * Study-control settings, from the "StudyControlReq" extra or a later EventBus post; stays
     * null when neither supplies one, which sends submission down the plan-only branch.
     */
    StudyControlReq controlReq;
    /**
     * Chosen learning path parsed from the "learnPathRespType" extra; its type is sent as the plan
     * type, so submission reads it on both branches.
     */
    private StudyCurrentLearnPathResp learnPathRespType;




    // Generates the plan; with openType 1 the study control settings are applied afterwards
    private void familytemporarytimepolicystudys() {
        // In the control branch the two requests are chained with flatMap, so control settings are
        // applied only after the plan is created with code 200. Any other code becomes an error
        // carrying the create-failed text, and the shared error handler shows it in a dialog.
        if (controlReq != null && controlReq.getOpenType() == 1) {
            // Arguments in order: kid id, daily word count, force flag as 1/0, path type, AI flag
            // as 1/0, and the "isExcludeStudyWord" extra as 1/0 (false when absent).
            NetServer.getInstance()
                    .genStudyPlan(MyApplication.getMyApplication().getKidId(), studyWordNumber, isForce ? 1 : 0, learnPathRespType.getType(), isAI ? 1:0,getIntent().getBooleanExtra("isExcludeStudyWord", false)?1:0)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(resp -> {
                                if (resp.getCode() == 200) {
                                    return NetServer.getInstance()
                                            .studyOpenOrClose(controlReq);
                                } else {
                                    return Observable.error(new Throwable(getString(R.string.status_create_plan_failed)));
                                }
                            }
                    )
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(dataNullResp -> {
                        if (dataNullResp.getCode() == 200) {
                            showToastbg(R.string.status_start_study_plan_success);
                            // The 1000 ms delay keeps the success toast on screen before other
                            // listeners are told to finish and this screen closes.
                            binding.tvPlanTitle.postDelayed(() -> {
                                EventBus.getDefault().post(new FinishEvent("finish"));
                                finish();
                            }, 1000);
                        } else {
                            showDialogBg(dataNullResp.getMsg());
                        }
                    }, throwable -> {
                        showDialogBg(throwable.getMessage());
                    });
        } else {
            // Same plan request as above but with no control step, so its own result decides
            // success.
            NetServer.getInstance()
                    .genStudyPlan(MyApplication.getMyApplication().getKidId(), studyWordNumber, isForce ? 1 : 0, learnPathRespType.getType(), isAI ? 1:0,getIntent().getBooleanExtra("isExcludeStudyWord", false)?1:0)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(dataNullResp -> {
                        if (dataNullResp.getCode() == 200) {
                            showToastbg(R.string.status_start_study_plan_success);
                            binding.tvPlanTitle.postDelayed(() -> {
                                EventBus.getDefault().post(new FinishEvent("finish"));
                                finish();
                            }, 1000);
                        } else {
                            showDialogBg(dataNullResp.getMsg());
                        }
                    }, throwable -> {
                        showDialogBg(throwable.getMessage());
                    });
        }

    }

    private void getControlTime() {
        try {
            isLogin();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            // Steps inside onCreate run in this order for a reason: the binding must be inflated
            // and set before initListener writes to its views. Any exception in the block is
            // logged rather than thrown.
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyPlanCreateBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            EventBus.getDefault().register(this);
            setRootViewFitsSystemWindows(this);
            setBackButton();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
            // Started last so the existing-plan check runs after the screen is built; its result
            // only matters when submit is pressed.
            getStudyingPlan();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so this activity stops receiving
        // StudyControlReq posts once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Receives control settings posted on the EventBus and stores them, so a later submit sends
     * the edited settings rather than the ones from the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(StudyControlReq studyControlReq) {
        this.controlReq = studyControlReq;
        runOnUiThread(() -> updateControl(controlReq));
    }


    private void handleOnClick(int id) {
        if (id == R.id.btToSettings) {
            // Current settings and word count go to the control editor as extras; the "fromCreate"
            // flag marks that it was opened from plan creation.
            startActivity(new Intent(StudyPlanCreateActivity.this, StudyUpdateControlActivity.class).putExtra("fromCreate", true).putExtra("databean", new Gson().toJson(controlReq)).putExtra("studyWordNumber", studyWordNumber));
        } else if (id == R.id.tvAgreen) {
            startActivity(new Intent(StudyPlanCreateActivity.this, StudyAgreenActivity.class));
        } else if (id == R.id.btSubmit) {
            // A non-empty source means a plan is already running, so creation is skipped and a
            // single-button dialog explains why.
            if (!TextUtils.isEmpty(studingCreated)) {
                new CommonDialog(StudyPlanCreateActivity.this)
                        .setSingleButton(getString(R.string.str_confirm), () -> {
                            EventBus.getDefault().post(new FinishEvent("finish"));
                            // Plans from the parent or the kid open in the details screen as
                            // running; a school plan only closes this screen, since the dialog
                            // already says the school created it.
                            if (!"school".equals(studingCreated)) {
                                startActivity(new Intent(StudyPlanCreateActivity.this, StudyPlanDetailsActivity.class).putExtra("isRunning", true).putExtra("StudyingPlanEntity", new Gson().toJson(mStudyingPlanEntity)));
                            }
                            finish();
                        })
                        .setTitle(getString(R.string.str_tip))
                        .setMessage("school".equals(studingCreated) ? getString(R.string.msg_child_school_already_created_study_plan) : getString(R.string.msg_child_successfully_created_study_plan_no_need_repeat))
                        .show();
            } else {
                // In score-guarantee mode the agreement checkbox must be ticked before anything is
                // sent; without this mode the checkbox is not consulted.
                if (isForce && !binding.cbPrivate.isChecked()) {
                    showDialogMain(getString(R.string.tip_you_not_agreed_num_help_score_guarantee_protocol));
                } else {

                    familytemporarytimepolicystudys();
                }
            }
        }
    }


    private void initListener() {
        // Extras are read first because the learning-path block below may overwrite
        // studyWordNumber. For example, an extra of 5 with a path daily count of 20 results in 20
        // being submitted.
        studyWordNumber = getIntent().getIntExtra("studyWordNumber", 3);
        versionWordNum = getIntent().getIntExtra("versionWordNum", 3);
        isForce = getIntent().getBooleanExtra("isForce", false);
        isAI = getIntent().getBooleanExtra("isAI", false);
        // Control settings arrive as Gson JSON; an empty or missing extra leaves controlReq null
        // and the control card at its layout defaults.
        String dataStr = getIntent().getStringExtra("StudyControlReq");
        if (!TextUtils.isEmpty(dataStr)) {
            controlReq = new Gson().fromJson(dataStr, StudyControlReq.class);

            updateControl(controlReq);
        }
        String dataStr1 = getIntent().getStringExtra("learnPathRespType");
        if (!TextUtils.isEmpty(dataStr1)) {
            learnPathRespType = new Gson().fromJson(dataStr1, StudyCurrentLearnPathResp.class);
            // Path type 0 fills the llBg2 card and any other type fills llCompleteStudyTime; only
            // the chosen card is made visible.
            if (learnPathRespType.getType() == 0) {
                binding.llBg2.setVisibility(View.VISIBLE);
                binding.tvStudyLine1.setText(learnPathRespType.getPath());
                binding.tvStudyDays1.setText(learnPathRespType.getDay() + "");
            } else {
                binding.llCompleteStudyTime.setVisibility(View.VISIBLE);
                binding.tvStudyLine2.setText(learnPathRespType.getPath());
                binding.tvStudyDays2.setText(learnPathRespType.getDay() + "");
            }

            studyWordNumber = learnPathRespType.getEveryDayWordNum();
            binding.tvWordCount1.setText(learnPathRespType.getEveryDayWordNum() + "");
            binding.tvWordCount2.setText(learnPathRespType.getEveryDayWordNum() + "");
            binding.tvStudyWordCount.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_001),learnPathRespType.getWordNum()));
            // With AI planning, the fixed daily count is shown together with a "dynamically
            // adjusted" label on both cards.
            if (isAI) {
                binding.tvWordCountT1.setVisibility(View.VISIBLE);
                binding.tvWordCountT21.setVisibility(View.VISIBLE);
                binding.tvWordCountT2.setText(R.string.label_items_dynamic_adjust);
                binding.tvWordCountT22.setText(R.string.label_items_dynamic_adjust);
            }
        }


        binding.tvPlanType.setText(getString(isForce ? R.string.label_score_guarantee_mode : R.string.str_personalized_order));
        setTitleName(getString(isForce ? R.string.label_score_guarantee_mode : R.string.str_personalized_order));
        // Five cards get the same shadow style and differ only in background colour: white for
        // three and a pale yellow for the two study-line cards.
        ShadowDrawable.setShadowDrawable(binding.llWordBg, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(this, 15.0F),
                Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llStudyLine, Color.parseColor("#FFFADF"), DensityUtils.dp2px(this, 15.0F),
                Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg2, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(this, 15.0F),
                Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llCompleteStudyTime, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(this, 15.0F),
                Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llStudyLineAlt, Color.parseColor("#FFFADF"), DensityUtils.dp2px(this, 15.0F),
                Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        // Title is the current date followed by the study-plan label.
        binding.tvPlanTitle.setText(DateUtils.getCurrentDate() + getString(R.string.label_study_plan_2));
        if (isForce) {
            binding.llSleep.setVisibility(View.VISIBLE);

        } else {
            binding.llSleep.setVisibility(View.GONE);

        }
        if (isAI) {
            binding.llStudyLineAlt.setVisibility(View.VISIBLE);
        } else {
            binding.llStudyLineAlt.setVisibility(View.GONE);
        }

        // All three click listeners route through handleOnClick by view id, so the click logic
        // lives in one place.
        binding.btSubmit.setOnClickListener(v -> {
            handleOnClick(R.id.btSubmit);
        });
        binding.tvAgreen.setOnClickListener(v -> {
            handleOnClick(R.id.tvAgreen);
        });
        binding.btToSettings.setOnClickListener(v -> {
            handleOnClick(R.id.btToSettings);
        });
    }


    /**
     * Redraws the control card from the given settings; the caller must pass a non-null request
     * because getOpenType is read at once.
     */
    private void updateControl(StudyControlReq controlReq) {

        Logger.logObject("XXXXXXXXXXXXXXXX", controlReq);

        // openType 1 shows the study-control texts and the llPrivate section. Any other value
        // shows the prompt to set up control elsewhere and hides llPrivate.
        if (controlReq.getOpenType() == 1) {
            binding.tvControlType.setText(R.string.action_use_study_control);
            binding.tvControlTip.setText(R.string.msg_block_entertainment_focus_study);
            binding.llPrivate.setVisibility(View.VISIBLE);

            // Only an across-day flag of exactly 1 shows the extra control row.
            if (controlReq.getIsAcrossDayStudy() == 1) {
                binding.llStudyControl.setVisibility(View.VISIBLE);

            } else {
                binding.llStudyControl.setVisibility(View.GONE);
            }

            // Each of the three time rows is shown only when its time is non-null, and its text is
            // formatted with that time.
            if (controlReq.getCompleteStudyTime() != null) {
                binding.llCompleteStudyTime2.setVisibility(View.VISIBLE);
                binding.tvCompleteStudyTime.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_002),controlReq.getCompleteStudyTime()));

            } else {
                binding.llCompleteStudyTime2.setVisibility(View.GONE);
            }
            if (controlReq.getComplete2StudyTime() != null) {
                binding.llCompleteStudyTime3.setVisibility(View.VISIBLE);
                binding.tvCompleteStudyTime2.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_003),controlReq.getComplete2StudyTime()));
            } else {
                binding.llCompleteStudyTime3.setVisibility(View.GONE);
            }
            if (controlReq.getCompleteReviseTime() != null) {
                binding.llControlTime.setVisibility(View.VISIBLE);
                binding.tvCompleteStudyTime3.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_004),controlReq.getCompleteReviseTime()));
            } else {
                binding.llControlTime.setVisibility(View.GONE);
            }


        } else {
            binding.tvControlType.setText(R.string.action_use_vip_control_function);
            binding.tvControlTip.setText(R.string.msg_go_to_care_page_config_control);
            binding.llPrivate.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up the child's running plan and sets studingCreated, which decides what submit does.
     */
    public void getStudyingPlan() {
        try {
            // With no login there is no kid id to query, so the state stays empty and submit goes
            // straight to creation.
            if (!MyApplication.getMyApplication().islogin()) {
                return;
            }
            NetServer.getInstance().getStudyingPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(studyingPlanEntity -> {
                        // A plan id of 0 or less means no running plan, so the existing state is
                        // left unchanged.
                        if (studyingPlanEntity.getPlanId() > 0) {
                            mStudyingPlanEntity = studyingPlanEntity;
                            // Source mapping: "parent" and "school" are kept as they are, and any
                            // other source, including null, is treated as "kid".
                            if ("parent".equals(studyingPlanEntity.getSource())) {
                                studingCreated = "parent";
                            } else {
                                if ("school".equals(studyingPlanEntity.getSource())) {
                                    studingCreated = "school";
                                } else {
                                    studingCreated = "kid";
                                }
                            }

                        }

                    }, throwable -> {
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
