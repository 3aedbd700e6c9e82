/*
 * Builds the screen where a parent creates or edits a plan template for the current kid, made of a
 * name, a description, a reward value and a punishment value. onCreate inflates the binding and
 * calls updateView, which fills the kid header. When a "dataJson" extra is present, updateView
 * switches to edit mode by parsing it into model and fetching the kid's current plan id. Dialog
 * picks set award and punishment, and submit runs addAward, which checks the fields and then sends
 * the edit request when model is set or the add request otherwise, closing the screen on a 200
 * code.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanNowResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.binding.SelfAddPlanBinding;

import app.util.FileUtils2;
import app.util.Logger;
import app.util.DensityUtils;

import com.rxjava.rxlife.RxLife;

public class SelfAddPlanActivity extends BaseActivity {

    private SelfAddPlanBinding binding;
    /**
     * Reward value, 1 until a dialog pick or the edited model changes it; a dialog pick of index i
     * stores i + 1.
     */
    private int award = 1;
    /**
     * Id of the kid's current plan, filled by getData in edit mode; 0 means none was found, and
     * addAward then passes null instead of it.
     */
    private long planId = 0;
    /**
     * Punishment value, sent negated; a dialog pick of index i stores i + 2, so index 0 gives 2,
     * which is sent as -2, and the default of 2 matches that smallest pick.
     */
    private int punishment = 2;
    /**
     * Time in milliseconds of the last accepted submit or delete tap; taps within 1000 ms of it
     * are ignored.
     */
    private long time = 0;
    /**
     * Template being edited, parsed from the dataJson extra; null means a new plan, and addAward
     * uses this to choose between the edit and add requests.
     */
    LorreVexTemplatesResp model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged rather than thrown, so a failure leaves the screen
        // partly built instead of crashing it.
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // The binding must exist before initView runs, because updateView reads every view
            // through it.
            binding = SelfAddPlanBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.str_supplementary_plan);
            setBackButton();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        updateView();
    }

    private void updateView() {
        // Draws a white rounded card with a light grey shadow behind the top block; the 15 dp
        // radius and 5 dp shadow are converted to pixels for this device.
        ShadowDrawable.setShadowDrawable(binding.llTop, Color.parseColor("#FFFFFF")
                , DensityUtils.dpToPx(binding.llTop.getContext(), 15.0F), Color.parseColor("#F3F3F3")
                , DensityUtils.dpToPx(binding.llTop.getContext(), 5.0F)
                , 0, 0);
        // The header reads the kid held by the application object, so a kid must already be
        // selected when this screen opens.
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        binding.tvTopTitle.setText(kidInfoEntity.name + getString(R.string.selfaddplan_act_cplx_str_001));
        binding.tvPoints.setText("" + kidInfoEntity.points);
        binding.tvPointsLv.setText(FileUtils2.getLevelName(kidInfoEntity.points));
        String dataJson = getIntent().getStringExtra("dataJson");
        // A missing or empty extra means a new plan; otherwise the form is filled from the
        // template and the delete button is hidden.
        if (!TextUtils.isEmpty(dataJson)) {
            setToolbarTitle(R.string.label_supplementary_plan_edit);
            model = new Gson().fromJson(dataJson
                    , LorreVexTemplatesResp.class);
            binding.etPlanName.setText(model.getPromiseName());
            binding.etPlanDescription.setText(model.getPromiseDescription());
            // Copies the stored values into the fields, so submitting without changes sends the
            // same reward and punishment back.
            award = model.getReward();
            punishment = model.getPunishment();
            binding.tvAward.setText(award + getString(R.string.str_min));
            binding.tvPunishment.setText(punishment + getString(R.string.str_min));
            binding.tvDelete.setVisibility(View.GONE);
            // The current plan id is fetched only in edit mode, since only the edit request uses
            // it.
            getData();
        }
        binding.tvAward.setOnClickListener(v -> new SelfExecuteTimeDialog(SelfAddPlanActivity.this).setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
            @Override
            public void onClick(int index, String content) {
                // The award dialog is opened with mode 1 and the punishment dialog with mode 2,
                // and the index offsets differ the same way: index 0 means 1 for the award but 2
                // for the punishment.
                award = (index + 1);
                binding.tvAward.setText(content);
            }
        }).initView(SelfAddPlanActivity.this, 1).show());
        binding.tvPunishment.setOnClickListener(v -> new SelfExecuteTimeDialog(SelfAddPlanActivity.this).setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
            @Override
            public void onClick(int index, String content) {
                punishment = (index + 2);
                binding.tvPunishment.setText(content);
            }
        }).initView(SelfAddPlanActivity.this, 2).show());
        binding.tvSubmit.setOnClickListener(v -> {
            // A tap within one second of the last accepted one is dropped, which keeps a double
            // tap from sending two save requests.
            if (System.currentTimeMillis() - time < 1000) {
                return;
            }
            time = System.currentTimeMillis();
            addAward();
        });
        // Delete shares the throttle with submit. It is shown only for a new plan, which is not
        // saved yet, so deleting drops it and closes the screen without a request.
        binding.tvDelete.setOnClickListener(v -> {
            if (System.currentTimeMillis() - time < 1000) {
                return;
            }
            time = System.currentTimeMillis();
            finish();
        });
    }

    private void getData() {
        // Runs without a loading indicator; RxLife ends the subscription with this activity, and
        // errors are ignored, leaving planId at 0.
        NetServer.getInstance().getCurrplan(MyApplication.getMyApplication().getKidId())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(SelfAddPlanActivity.this))
                .subscribe(selfPlanDataResp -> {
                    try {
                        SelfPlanNowResp selfPlanNowResp = selfPlanDataResp.getData();
                        // A null payload keeps planId at 0, so the edit request then goes out
                        // without a current plan id.
                        if (selfPlanNowResp != null) {
                            planId = selfPlanNowResp.getId();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                });
    }

    private void addAward() {
        try {
            String planName = binding.etPlanName.getText().toString();
            if (TextUtils.isEmpty(planName)) {
                showDialogMain(R.string.tip_please_enter_plan_name);
                return;
            }
            String planDescription = binding.etPlanDescription.getText().toString();
            if (TextUtils.isEmpty(planDescription)) {
                showDialogMain(R.string.tip_please_enter_plan_description);
                return;
            }
            // The punishment must be at least the reward; for example, award 3 with punishment 2
            // is rejected, while award 2 with punishment 2 passes.
            if (award > punishment) {
                showDialogMain(R.string.tip_punish_score_must_ge_reward_score);
                return;
            }
            // Edit path: sends the template id and the punishment as a negative number, plus the
            // current plan id only when it is above 0; the return keeps the add request below from
            // also being sent.
            if (model != null) {
                NetServer.getInstance().notifySelfdisciplinetemplates(model.getId(), planName
                                , planDescription
                                , award
                                , -punishment
                                , planId > 0 ? planId : null)
                        .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_saving)))
                        .doFinally(this::dismissLoading)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(SelfAddPlanActivity.this))
                        .subscribe(pwResp -> {
                            // Only a 200 code counts as success; any other code shows the server
                            // message and keeps the screen open for another try.
                            if (pwResp.getCode() == 200) {
                                showToastbg(R.string.status_modify_plan_success);
                                finish();
                            } else {
                                showDialogBg(pwResp.getMsg());
                            }
                        }, throwable -> showDialogBg(throwable.getMessage()));
                return;
            }
            // Create path, reached only when model is null; the same checked values go out without
            // a template id or plan id.
            NetServer.getInstance().addSelfdisciplinetemplates(planName
                            , planDescription
                            , award
                            , -punishment)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_saving)))
                    .doFinally(this::dismissLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(SelfAddPlanActivity.this))
                    .subscribe(pwResp -> {
                        if (pwResp.getCode() == 200) {
                            showToastbg(R.string.status_new_plan_success);
                            finish();
                        } else {
                            showDialogBg(pwResp.getMsg());
                        }
                    }, throwable -> showDialogBg(throwable.getMessage()));

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the binding so the destroyed activity's view tree is no longer held through this
        // field.
        binding = null;
    }
}
