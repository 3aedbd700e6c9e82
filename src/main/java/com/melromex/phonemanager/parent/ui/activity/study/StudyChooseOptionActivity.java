/*
 * Lets the parent pick between two plans, shown as cards llBg1/llBg2 with checkboxes cb1/cb2 that
 * are kept mutually exclusive. Setup reads grade and score from the intent and then fetches the
 * child's current grade. The response fills the stage title and word count, and greys out the
 * second option when its cutoff score is below score. Submit refuses to go on while the word count
 * text is empty. With cb2 it opens StudyControlActivity with a stage-based word number, and
 * otherwise it hands the response as JSON to StudyChooseOptionWordActivity. A FinishEvent closes
 * the screen.
 */
package com.melromex.phonemanager.parent.ui.activity.study;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.StudyGrageResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.ActivityStudyChooseOptionBinding;

import app.util.DensityUtils;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

import com.rxjava.rxlife.RxLife;

public class StudyChooseOptionActivity extends BaseActivity {
    private ActivityStudyChooseOptionBinding binding;
    /**
     * Starts at 3, is replaced by the grade intent extra, and is then replaced by the response id.
     */
    private int grade = 3;
    /**
     * Read from the score intent extra with default 3, and compared with the response cutoff
     * score.
     */
    private int score = 0;
    /**
     * Stays null until the grade request succeeds. Submit reads it in both branches.
     */
    StudyGrageResp mStudyGrageResp;
    private int versionWordNum = 0;
    /**
     * Assigned only after initListener has run. The click handlers read the field when clicked, so
     * they see the stored value.
     */
    private boolean fromFlexible = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            binding = ActivityStudyChooseOptionBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            EventBus.getDefault().register(this);
            setToolbarTitle(R.string.str_plan_selection);
            setBackButton();
            initListener();
            MyApplication.getMyApplication().addActivity(this);
            // The stored preference defaults to false when absent.
            fromFlexible = (Boolean) SpUtils.get("fromFlexible", false);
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
            // The loading dialog opens on subscribe and closes in doFinally on success or error.
            // Results are handled on the main thread because the handler touches views, and
            // RxLife.to(this) ties the subscription to this activity.
            NetServer.getInstance().getChildCurrentGrade(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(()->dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        mStudyGrageResp=resp;
                        grade = resp.getId();
                        Logger.logDebug("XXXXXXXX","score:"+score);
                        // The comparison is strict: with cutoff 80 and score 85 the option image
                        // and tip text are tinted grey and llTip is shown, while with score 80 the
                        // normal icon is set.
                        if(resp.getCutoffScore()<score){
                            Drawable drawable = binding.ivBaotifen.getDrawable();
                            // SRC_IN replaces every drawn pixel's colour with the grey while
                            // keeping the image's alpha, so only the icon's shape stays visible.
                            drawable.setColorFilter(Color.parseColor("#B0B0B0"), PorterDuff.Mode.SRC_IN);
                            binding.ivBaotifen.setImageDrawable(drawable);
                            binding.tvBaotifenTip.setTextColor(Color.parseColor("#B0B0B0"));
                            binding.llTip.setVisibility(View.VISIBLE);
                        }else {
                            binding.ivBaotifen.setImageDrawable(getDrawable(R.mipmap.icon_study_option_2));
                        }
                        binding.tvGrageTitle.setText(resp.getStage()+getString(R.string.label_stage_vocabulary));
                        // Concatenating with "" turns the int into text. After a successful
                        // response this field is non-empty, which the submit guard relies on.
                        binding.tvWordCount.setText("" + resp.getGradeWordNum());
                    }, error -> {
                        showDialogBg(error.getMessage());
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {
        ShadowDrawable.setShadowDrawable(binding.llWordBg, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg1, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llBg2, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(this, 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(this, 5.0F), 0, 0);
        grade = getIntent().getIntExtra("grade", 3);
        score = getIntent().getIntExtra("score", 3);
        getChildCurrentGrade();
        binding.btSubmit.setOnClickListener(view -> {
            // Empty word-count text is treated as no study data yet, and the handler stops before
            // any option is read.
            if (TextUtils.isEmpty(binding.tvWordCount.getText().toString())) {
                showDialogMain(R.string.tip_no_study_data);
                return;
            }
            if (binding.cb2.isChecked()) {
                // The second option needs device info present with isInstalledControlApp equal to
                // 1; the card and checkbox handlers check the same condition.
                KidInfoEntity.DeviceInfo deviceInfo = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo;
                if (deviceInfo == null || deviceInfo.isInstalledControlApp != 1) {
                    showDialogMain(getString(R.string.tip_child_phone_not_activated_control_cannot_use_score_guarantee_please_setup));
                    return;
                }
                // Stage code 0 gives 4 words, 1 gives 6, and any other value, including negatives,
                // gives 12.
                int studyWordNumber = 4;
                if (mStudyGrageResp.getStageCode() == 0) {
                    studyWordNumber = 4;
                } else if (mStudyGrageResp.getStageCode() == 1) {
                    studyWordNumber = 6;
                } else {
                    studyWordNumber = 12;

                }

                // Both isControl and isForce are set to true on this route.
                startActivity(new Intent(this, StudyControlActivity.class).putExtra("isControl", true)
                        .putExtra("isForce", true).putExtra("studyWordNumber", studyWordNumber));
            } else {
                // The whole grade response is serialised with Gson so the next screen can rebuild
                // it from the string extra.
                startActivity(new Intent(this, StudyChooseOptionWordActivity.class)
                        .putExtra("studyGrageResp",new Gson().toJson(mStudyGrageResp)));
            }
        });

        binding.llBg1.setOnClickListener(v -> {
            binding.cb1.setChecked(true);
            binding.cb2.setChecked(false);
        });
        // A CheckBox toggles itself before its click listener runs, so tapping an already checked
        // cb1 would uncheck it; setting the states explicitly keeps exactly one option checked.
        binding.cb1.setOnClickListener(v -> {
            binding.cb1.setChecked(true);
            binding.cb2.setChecked(false);
        });

        binding.llBg2.setOnClickListener(v -> {
            // Flexible mode keeps the first option selected and explains why with a toast.
            if (fromFlexible) {
                //灵活防控方案不支持开启达标分模式
                showToastMain(getString(R.string.tip_flexible_control_task_not_support_score_guarantee));
                binding.cb1.setChecked(true);
                binding.cb2.setChecked(false);
            } else {
                KidInfoEntity.DeviceInfo deviceInfo = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo;
                // A null deviceInfo is treated the same as an app that is not installed: the first
                // option is restored and a dialog is shown.
                if (deviceInfo != null && deviceInfo.isInstalledControlApp==1) {
                    binding.cb1.setChecked(false);
                    binding.cb2.setChecked(true);
                } else {
                    binding.cb1.setChecked(true);
                    binding.cb2.setChecked(false);
                    showDialogMain(getString(R.string.tip_child_phone_not_activated_control_cannot_use_score_guarantee_please_setup));
                }
            }
       });
        // Same rules as the llBg2 card. The explicit setChecked calls override the checkbox's own
        // toggle, which has already happened by the time this runs.
        binding.cb2.setOnClickListener(v -> {
            if (fromFlexible) {
                showToastMain(getString(R.string.tip_flexible_control_task_not_support_score_guarantee));
                binding.cb1.setChecked(true);
                binding.cb2.setChecked(false);
            } else {
                KidInfoEntity.DeviceInfo deviceInfo = MyApplication.getMyApplication().getKidInfoEntity().deviceInfo;
                if (deviceInfo != null && deviceInfo.isInstalledControlApp == 1) {
                    binding.cb1.setChecked(false);
                    binding.cb2.setChecked(true);
                } else {
                    binding.cb1.setChecked(true);
                    binding.cb2.setChecked(false);
                    showDialogMain(getString(R.string.tip_child_phone_not_activated_control_cannot_use_score_guarantee_please_setup));
                }
            }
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
