/*
 * Shows the child's current study plan and its control settings, and lets the parent open the
 * settings screen or end the plan. Each onResume calls getPlanDetail, which requests the plan,
 * stores it in mStudyingPlanEntity and fills the plan card. It then calls getTemporaryStudy, whose
 * result updateControl renders and keeps in controlReq. Both stored values feed the settings
 * button's extras. The terminate button asks for confirmation and calls terminateStudyPlan, which
 * closes the screen on code 200. Every request is observed on the main thread and bound to the
 * activity's lifecycle through RxLife.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.StudyControlResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.StudyPlanDetailsBinding;

import app.util.Logger;
import app.util.DensityUtils;

import com.rxjava.rxlife.RxLife;

public class StudyPlanDetailsActivity extends BaseActivity {
    private StudyPlanDetailsBinding binding;
    StudyingPlanEntity mStudyingPlanEntity;
    /**
     * Starts at 3 and is overwritten with the loaded plan's daily word count; the settings button
     * sends the current value as the studyWordNumber extra.
     */
    private int studyWordNumber = 3;
    /**
     * Last control configuration handed to updateControl; it stays null until getTemporaryStudy
     * succeeds, and a later failure leaves the previous value in place.
     */
    StudyControlResp controlReq;
    StudyingPlanEntity mPlanDetailResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup errors are logged rather than rethrown, so a failure before initListener leaves
        // the layout on screen without click handlers.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = StudyPlanDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_plan_details);
            setBackButton();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the settings screen shows the
        // updated plan and control data.
        getPlanDetail();
    }

    private void getPlanDetail() {
        try {
            // The loading dialog opens on subscribe and is dismissed in doFinally, which runs
            // after both success and error.
            NetServer.getInstance().getPlanDetail()
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    }).doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(bean -> {
                        // Stored before any view is touched, so the settings button works even if
                        // one of the view updates below throws.
                        mStudyingPlanEntity = bean;
                        try {
                            // Type 0 is shown as a long-term plan and any other value as
                            // short-term.
                            if (bean.getType() == 0) {
                                binding.tvStudyTitle.setText(R.string.label_long_term_plan);
                            } else {
                                binding.tvStudyTitle.setText(R.string.label_short_term_plan);
                            }
                            studyWordNumber = bean.getEveryDayWordNum();
                            binding.tvStudyWordCount.setText(String.format(getString(R.string.studyplandetails_act_cplx_fmt_001), bean.getWordNum()));
                            binding.tvPalnTitle.setText(bean.getPlanName());
                            binding.tvStudyLine1.setText(bean.getPath());
                            // Appending "" turns the int into text; passing the int itself to
                            // setText would make Android read it as a string resource id.
                            binding.tvStudyDays1.setText(bean.getDay() + "");
                            binding.tvWordCount1.setText(bean.getEveryDayWordNum() + "");
                            // Only isAi equal to 1 shows the study-line panel and swaps the second
                            // word-count label; any other value hides that panel.
                            if (bean.getIsAi() == 1) {
                                binding.llStudyLine.setVisibility(View.VISIBLE);
                                binding.tvWordCountT2.setText(R.string.label_items_dynamic_adjust);
                            } else {
                                binding.llStudyLine.setVisibility(View.GONE);
                            }
                            if (bean.getIsDynamic() == 1) {
                                binding.llBg2.setVisibility(View.VISIBLE);
                            } else {
                                binding.llBg2.setVisibility(View.GONE);
                            }

                            // The terminate button is shown once the plan has loaded, so the
                            // parent can end it. A school's plan is not ended here.
                            binding.tvStopStudyPlan.setVisibility("school".equals(bean.getSource()) ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                            // A rendering error is only printed, so fields set before the failing
                            // line keep their new values.
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        // A failed request shows the error's message in a dialog and leaves the
                        // previous plan data in place.
                        showDialogBg(throwable.getMessage());
                    });
            // Called straight after subscribing rather than from the success callback, so the
            // control section loads even when the plan request fails.
            getTemporaryStudy();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Ends the plan for the kid id held by MyApplication. Code 200 shows a toast and closes this
     * screen; any other code shows the server's message, and a request error shows the exception
     * message.
     */
    public void terminateStudyPlan() {
        try {
            NetServer.getInstance().terminateStudyPlan(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.tip_submitting));
                    }).doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(bean -> {
                        if (bean.getCode() == 200) {
                            showToastMain(R.string.status_stop_plan_success);
                            finish();
                        } else {
                            showDialogMain(bean.getMsg());
                        }
                    }, throwable -> {
                        showDialogBg(throwable.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Gives llBg1, llBg2 and llStudyLine the same rounded shadow background (15 dp and 5 dp
     * converted to pixels), with a different fill colour for llBg1.
     */
    private void initListener() {
        ShadowDrawable.setShadowDrawable(binding.llBg1, Color.parseColor("#FFFFFF"),
                DensityUtils.dpToPx(this, 15.0F),  Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg2, Color.parseColor("#FFFADF"),
                DensityUtils.dpToPx(this, 15.0F),  Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llStudyLine, Color.parseColor("#FFFADF"),
                DensityUtils.dpToPx(this, 15.0F),  Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(this, 5.0F), 0, 0);

        // mStudyingPlanEntity is null until getPlanDetail succeeds, so a tap before then is ignored.
        // controlReq is also null until getTemporaryStudy succeeds, and Gson writes it as the text
        // "null".
        binding.btToSettings.setOnClickListener(v -> {
            if (mStudyingPlanEntity == null) return;
            startActivity(new Intent(this, StudyUpdateControlActivity.class)
                    .putExtra("isAi", mStudyingPlanEntity.getIsAi())
                    .putExtra("planId", mStudyingPlanEntity.getPlanId())
                    .putExtra("databean", new Gson().toJson(controlReq))
                    .putExtra("studyWordNumber", studyWordNumber));
        });
        // Asks for confirmation first; the message appends the text currently in tvPalnTitle, so
        // before the plan loads it uses whatever text the layout holds. Only the confirm button
        // has a listener, and it calls terminateStudyPlan.
        binding.tvStopStudyPlan.setOnClickListener(v -> {
            new CommonDialog(this)
                    .setTitle("")
                    .setMessage(getString(R.string.str_confirm_terminate) + binding.tvPalnTitle.getText().toString() + "？").setDoubleButton(getString(R.string.str_confirm), new CommonDialog.ComfirmBtnOnClickListener() {
                        @Override
                        public void onClick() {
                            terminateStudyPlan();
                        }
                    }, getString(R.string.str_cancel), null).show();
        });
    }

    /**
     * Type 1 shows the time-control panel, with the sleep row shown only for cross-day study and
     * each of the three completion times shown only when it is non-null. Any other type shows the
     * other control text and hides the whole time panel, whose inner rows keep their earlier
     * visibility.
     */
    private void updateControl(StudyControlResp control) {
        try {
            controlReq = control;
            if (control.getTemporaryStudyType() == 1) {
                binding.tvControlType.setText(getString(R.string.studyplandetails_act_str_002));
                binding.tvControlTip.setText(R.string.msg_block_entertainment_focus_study);
                binding.llControlTime.setVisibility(View.VISIBLE);
                // controlReq was just set to control, so this reads the same object.
                if (controlReq.getIsAcrossDayStudy() == 1) {
                    binding.llSleep.setVisibility(View.VISIBLE);
                } else {
                    binding.llSleep.setVisibility(View.GONE);
                }
                if (control.getCompleteStudyTime() != null) {
                    binding.llCompleteStudyTime.setVisibility(View.VISIBLE);
                    binding.tvCompleteStudyTime.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_002), control.getCompleteStudyTime()));
                } else {
                    binding.llCompleteStudyTime.setVisibility(View.GONE);
                }
                if (control.getComplete2StudyTime() != null) {
                    binding.llCompleteStudyTime2.setVisibility(View.VISIBLE);
                    binding.tvCompleteStudyTime2.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_003), control.getComplete2StudyTime()));
                } else {
                    binding.llCompleteStudyTime2.setVisibility(View.GONE);
                }
                if (control.getCompleteReviseTime() != null) {
                    binding.llCompleteStudyTime3.setVisibility(View.VISIBLE);
                    binding.tvCompleteStudyTime3.setText(String.format(getString(R.string.studyplancreate_act_cplx_fmt_004), control.getCompleteReviseTime()));
                } else {
                    binding.llCompleteStudyTime3.setVisibility(View.GONE);
                }
            } else {
                binding.tvControlType.setText(getString(R.string.studyplandetails_act_str_001));
                binding.tvControlTip.setText(getString(R.string.studyplandetails_act_str_003));
                binding.llControlTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Errors are only printed; controlReq is assigned before anything can throw, so the
            // settings button still gets the new value.
            e.printStackTrace();
        }
    }

    /**
     * 获取孩子专注配置信息、获取家长设置的定向学习配置
     */
    public void getTemporaryStudy() {
        try {
            // When not logged in, no request is made, so controlReq keeps its previous value and
            // the control section keeps whatever it last showed.
            if (!MyApplication.getMyApplication().islogin()) return;
            NetServer.getInstance().getTemporaryStudy()
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.str_loading));
                    }).doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(bean -> {
                        updateControl(bean);
                    }, throwable -> {
                        // On failure the screen falls back to the second control text and a tip
                        // pointing to the care page, and controlReq is left as it was.
                        binding.tvControlType.setText(getString(R.string.studyplandetails_act_str_001));
                        binding.tvControlTip.setText(R.string.msg_go_to_care_page_config_control);
                        binding.llControlTime.setVisibility(View.GONE);
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
