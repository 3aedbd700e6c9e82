/*
 * Offers three mutually exclusive daily word plans with checkboxes cb1, cb2 and cb3. Options one
 * and two take their word counts and durations from the stage code in the child's current grade,
 * fetched at setup. Option three takes a number typed into etWordNum. Submit opens
 * StudyControlActivity with the chosen studyWordNumber and with versionWordNum taken over from
 * this screen's intent. A FinishEvent closes the screen.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.ActivityStudyChooseOptionWordBinding;

import app.util.DensityUtils;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

import com.rxjava.rxlife.RxLife;

public class StudyChooseOptionWordActivity extends BaseActivity {
    private ActivityStudyChooseOptionWordBinding binding;
    /**
     * The four fields stay 0 until the grade request succeeds, so submitting options one or two
     * before that sends 0 as the word number.
     */
    int wordCount1 = 0;
    int wordTime1 = 0;
    int wordCount2 = 0;
    int wordTime2 = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityStudyChooseOptionWordBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.label_personalized_customization);
            setBackButton();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getChildCurrentGrade() {
        try {
            // The loading dialog opens on subscribe and closes in doFinally whether the request
            // succeeds or fails, and results are handled on the main thread because they update
            // views.
            NetServer.getInstance().getChildCurrentGrade(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(()->dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        // Stage 0 gives 3 words in 15 minutes and 4 in 20. Stage 1 gives 4 in 20
                        // and 6 in 30. Any other code gives 8 in 30 and 12 in 40.
                        if(resp.getStageCode()==0){
                              wordCount1 = 3;
                              wordTime1 = 15;
                              wordCount2 = 4;
                              wordTime2 = 20;
                        }else  if(resp.getStageCode()==1){
                              wordCount1 = 4;
                              wordTime1 = 20;
                              wordCount2 = 6;
                              wordTime2 = 30;
                        }else {
                            wordCount1 = 8;
                            wordTime1 = 30;
                            wordCount2 = 12;
                            wordTime2 = 40;
                        }

                        // Each label is built by concatenating two string resources around the
                        // number, so the texts stay unset until the response arrives.
                        binding.tvTitle1.setText(getString(R.string.carefulcontroltime_act_cplx_str_001)+wordCount1+getString(R.string.studychooseoptionword_act_cplx_str_001));
                        binding.tvTip1.setText(getString(R.string.label_training_duration)+wordTime1+getString(R.string.msg_minutes_timeout_not_completed_training_failed));
                        binding.tvTitle2.setText(getString(R.string.carefulcontroltime_act_cplx_str_001)+wordCount2+getString(R.string.studychooseoptionword_act_cplx_str_001));
                        binding.tvTip2.setText(getString(R.string.label_training_duration)+wordTime2+getString(R.string.msg_minutes_timeout_not_completed_training_failed));
                    }, error -> {
                        showDialogBg(error.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        ShadowDrawable.setShadowDrawable(binding.llBg1, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg2, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg3, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        // Option one is preselected before the request starts; cb3 is left as the layout defines
        // it.
        binding.cb1.setChecked(true);
        binding.cb2.setChecked(false);
        getChildCurrentGrade();
        binding.btSubmit.setOnClickListener(v -> {
            // When cb3 is checked, cb1 is false, so this first picks wordCount2, and the custom
            // value then replaces it below.
            int studyWordNumber = binding.cb1.isChecked() ? wordCount1 : wordCount2;
            if (binding.cb3.isChecked()) {
                String wordNum = binding.etWordNum.getText().toString();
                if (TextUtils.isEmpty(wordNum)) {
                    showDialogMain(R.string.tip_please_enter_custom_daily_study_words);
                    return;
                }
                // Emptiness is checked before parsing. Text that isn't a valid int gets the
                // same prompt.
                try {
                    studyWordNumber = Integer.parseInt(wordNum);
                } catch (NumberFormatException e) {
                    showDialogMain(R.string.tip_please_enter_custom_daily_study_words);
                    return;
                }
            }
            // versionWordNum defaults to 0 when this screen was started without it.
            startActivity(new Intent(this, StudyControlActivity.class).putExtra("versionWordNum", getIntent().getIntExtra("versionWordNum", 0))
                    .putExtra("studyWordNumber", studyWordNumber));
        });

        // Like the checkbox handlers below, this sets all three states explicitly, so exactly one
        // option stays checked even though a CheckBox toggles itself before its click listener
        // runs.
        binding.llBg1.setOnClickListener(v -> {
            binding.cb1.setChecked(true);
            binding.cb2.setChecked(false);
            binding.cb3.setChecked(false);
        });

        binding.cb1.setOnClickListener(v -> {
            binding.cb1.setChecked(true);
            binding.cb2.setChecked(false);
            binding.cb3.setChecked(false);
        });

        binding.llBg2.setOnClickListener(v -> {
            binding.cb1.setChecked(false);
            binding.cb2.setChecked(true);
            binding.cb3.setChecked(false);
        });

        binding.cb2.setOnClickListener(v -> {
            binding.cb1.setChecked(false);
            binding.cb2.setChecked(true);
            binding.cb3.setChecked(false);
        });

        // Choosing the custom option also moves focus to the number field and asks for the soft
        // keyboard. SHOW_IMPLICIT is only a request, and the system may not show the keyboard.
        binding.llBg3.setOnClickListener(v -> {
            binding.cb1.setChecked(false);
            binding.cb2.setChecked(false);
            binding.cb3.setChecked(true);
            binding.etWordNum.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etWordNum, InputMethodManager.SHOW_IMPLICIT);
        });

        // Same as the llBg3 handler, for a tap on the checkbox itself.
        binding.cb3.setOnClickListener(v -> {
            binding.cb1.setChecked(false);
            binding.cb2.setChecked(false);
            binding.cb3.setChecked(true);
            binding.etWordNum.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etWordNum, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successFinish(FinishEvent event) {
        finish();
    }
}
