/*
 * Shows a kid's self-discipline plan templates and lets the parent pick an execution cycle and
 * submit the usable templates as a signed plan. onCreate builds the view and then starts the
 * loads: templates, current plan, sport-plan status, study-plan status and parent info. onResume
 * repeats most of these through getData. The template list mList is shared with SelfPlanAdapter.
 * onStop saves the ids of usable entries into mStopList, and the next getData marks them usable
 * again. On submit, lorreVex walks mList through school, English and motion gates, any of which
 * can stop it. It then builds a PromisesRecordReq that signSelfPlan sends, opening
 * SelfPlanNowActivity on success.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.PromisesRecordReq;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanNowResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyKidDetailsActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SelfPlanByKidBinding;

import app.util.DateUtils;
import app.util.FileUtils2;
import app.util.Logger;
import app.util.DensityUtils;
import app.util.SpUtils;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.SelfPlanAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * des：孩子设置方案
 *
 */
public class SelfPlanByKidActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate before initView, so updateView and every click listener
     * can use it.
     */
    private SelfPlanByKidBinding binding;
    /**
     * The same list instance is handed to SelfPlanAdapter, so getData refills it in place and
     * calls notifyDataSetChanged instead of replacing it. Entries with isCanUsed 1 are the ones
     * lorreVex turns into promise records.
     */
    private List<LorreVexTemplatesResp> mList = new ArrayList<>();
    /**
     * Template ids saved in onStop. They are not cleared when read, so they keep being applied on
     * every load until the next onStop overwrites them.
     */
    private List<Integer> mStopList = new ArrayList<>();
    private SelfPlanAdapter mSelfPlanAdapter;
    /**
     * -1 means no cycle chosen yet. The SelfExecuteTimeDialog callback sets it, and lorreVex
     * refuses to submit while it is still -1.
     */
    private int cycleType = -1;
    /**
     * Current plan, set from the "jsonData" extra or from the getCurrplan response. lorreVex only
     * submits when it is non-null, using its id as planId.
     */
    private SelfPlanNowResp selfData;
    /**
     * Set to the wall-clock time in milliseconds each time the screen resumes.
     */
    private long pageViewTime = 0;


    /**
     * The order matters. The binding must exist before initView, and initView creates
     * mSelfPlanAdapter, which getData's template callback notifies. Any exception is logged, which
     * can leave the screen only partly set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0,true);
            binding = SelfPlanByKidBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_plan_approval);
            setBackButton();
            initView();
            getData();
            // Reset to false while the getStudyingPlan responses are still pending. They arrive
            // later on the main thread, so only a response with a positive planId sets the flag
            // back to true.
            MyApplication.getMyApplication().isStudyPlan = false;
            // Registers this screen with the application object.
            MyApplication.getMyApplication().addActivity(this);
            getStudyingPlan();
            getUserInfo();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Runs once from onCreate and again from every onResume. Its three requests are independent,
     * and each delivers on the main thread and is bound to this activity's lifecycle through
     * RxLife. Only the template request shows the loading dialog.
     */
    private void getData() {
        try {
            //获取学习任务计划
            getStudyingPlan();
            // isRef is set in lorreVex once the English-template checks are reached. After
            // that, returning to this screen reloads the kid details so a newly bought or
            // activated membership is seen.
            if(isRef){
                //更新孩子详情
                getKidDetails();
            }

            // The loading dialog opens on subscribe and closes in doFinally, so it closes on
            // success, on error and on disposal alike.
            NetServer.getInstance().planListTemplate(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            showLoading(getString(R.string.str_loading));
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            dismissLoading();

                        }
                    })
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<List<LorreVexTemplatesResp>>() {
                        @Override
                        public void accept(List<LorreVexTemplatesResp> lorreVexTemplatesRespList) {
                            try {
                                // Cleared first so that reloading on each resume does not
                                // duplicate entries.
                                mList.clear();
                                boolean isIntoSchool = false;
                                for (LorreVexTemplatesResp resp : lorreVexTemplatesRespList) {
                                    // Restores the selection kept across onStop. For example, if a
                                    // template with id 7 was usable when the screen stopped, it
                                    // comes back usable even if the server now reports it as
                                    // unused.
                                    if(mStopList.contains(resp.getId())){
                                        resp.setIsCanUsed(1);
                                    }
                                    // School templates are handled separately. The one labelled
                                    // "no_into_school" is kept as the not-into-school template and
                                    // any other school label as the into-school template, so that
                                    // lorreVex can swap between them later. A school
                                    // template goes into mList only if it is already marked
                                    // usable.
                                    if (resp.getTemplateLabel().contains("school")) {
                                        if(resp.getTemplateLabel().equals("no_into_school")){
                                            notIntoSchoolSelfResp=resp;
                                        }else{
                                            intoSchoolSelfResp=resp;
                                        }
                                        if(resp.getIsCanUsed()==1){
                                            isIntoSchool=true;
                                            mList.add(resp);
                                        }
                                    }else{
                                        mList.add(resp);
                                    }

                                    resp.getTemplateType();
                                }
                                // If no school template is usable, the not-into-school template is
                                // inserted at position 3. With fewer than three entries already
                                // in mList, it is added at the end instead.
                                if(!isIntoSchool && notIntoSchoolSelfResp != null){
                                    // notIntoSchoolSelfResp is a field that is never reset per
                                    // load, so it can still hold a template from an earlier
                                    // response. For example, with five entries already in mList it
                                    // becomes the fourth item.
                                    mList.add(Math.min(3, mList.size()),notIntoSchoolSelfResp);
                                }
                                // The add-plan button only appears once a template list has been
                                // delivered without an exception thrown before this point.
                                binding.tvAddPlan.setVisibility(View.VISIBLE);
                                mSelfPlanAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Any failure of the template request is shown as a dialog with the
                            // throwable's message.
                            showDialogBg(throwable.getMessage());
                        }
                    });

            // Errors from this request are swallowed, so selfData keeps whatever value it had
            // before.
            NetServer.getInstance().getCurrplan(MyApplication.getMyApplication().getKidId())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<SelfPlanDataResp>() {
                        @Override
                        public void accept(SelfPlanDataResp selfPlanDataResp) {
                            try {
                                // This replaces any plan parsed from the "jsonData" intent extra
                                // in updateView. Its id is needed before lorreVex will
                                // submit anything.
                                selfData = selfPlanDataResp.getData();
                                if (selfData != null) {
                                    // The server's create time is parsed and then re-rendered in
                                    // the app's own date format.
                                    binding.tvCreateTime.setText(DateUtils.formatDate(DateUtils.parseDate(selfData.getCreateTime())));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });

            //获取体育计划是否设置
            NetServer.getInstance().getSportPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List sportPlanRespList) {
                            // True as soon as the list holds at least one sport plan. On error the
                            // previous value is kept.
                            isSport = sportPlanRespList.size() > 0;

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
     * Starts as true, so motion templates pass the sport check until a response reports an empty
     * list.
     */
    private boolean isSport = true;

    //更新
    private void getKidDetails() {
        // Replaces the kid info stored in the application object, which later checks read. On
        // failure, a ParseException's own message is shown; any other error gets the generic
        // network-retry text.
        try {
            NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<KidInfoEntity>() {
                                   @Override
                                   public void accept(KidInfoEntity kidInfoEntity) {
                                       // The stored kid info is what updateView and the
                                       // English-template checks in lorreVex read.
                                       MyApplication.getMyApplication().setKidInfoEntity(kidInfoEntity);
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    try {
                                        if (throwable instanceof ParseException) {
                                            showDialogBg(throwable.getMessage());
                                        } else {
                                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                                        }
                                    } catch (Exception e) {
                                        Logger.logException(e);
                                    }
                                }
                            });

             // Also re-checks the study plan, so isStudyPlan can turn true after the parent
             // creates one elsewhere.
             getStudyingPlan();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * 获取任务
     */
    private void getStudyingPlan() {
        // This can only set isStudyPlan to true, never back to false; the reset lives in onCreate.
        // When the flag is true, lorreVex lets English templates through without the membership
        // checks.
        try {
            NetServer.getInstance().getStudyingPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<StudyingPlanEntity>() {
                                   @Override
                                   public void accept(StudyingPlanEntity entity) {
                                       // A null entity or a planId of 0 or less leaves the flag as
                                       // it was.
                                       if(entity!=null&&entity.getPlanId()>0){
                                           MyApplication.getMyApplication().isStudyPlan = true;
                                       }
                                   }
                               });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    private void getUserInfo() {
        // Parent info is fetched only when logged in. It is kept both in memory and in SpUtils
        // under "userInfo", for the VIP checks done in lorreVex.
        if(MyApplication.getMyApplication().islogin()){
            NetServer.getInstance().getParentInfo()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<UserInfoEntity>() {
                        @Override
                        public void accept(UserInfoEntity userInfoEntity) {
                            MyApplication.getMyApplication().setUserInfo(userInfoEntity);
                            SpUtils.putString(getApplicationContext(),"userInfo",new Gson().toJson(userInfoEntity));
                        }
                    });
        }

    }

    /**
     * All view setup happens in updateView; this only delegates to it.
     */
    private void initView() {
        updateView();
    }

    /**
     * 自律
     */
    private void lorreVex() {
        // Builds a request from every usable template in mList. Each school, English or motion
        // gate that fails returns from the whole method, so nothing is sent and later entries are
        // not checked. Most failures show a dialog that links to the screen where the missing
        // setup is done. The cycle, empty-list and access checks run only after the loop, so gate
        // dialogs take priority over the "choose a cycle" prompt.
        PromisesRecordReq req = new PromisesRecordReq();
        req.kidId = MyApplication.getMyApplication().getKidId();
        req.cycleType = cycleType;
        List<PromisesRecordReq.PromisesRecord> promisesRecordList = new ArrayList<>();
        for (LorreVexTemplatesResp entity : mList) {
            if (entity.getIsCanUsed() == 1) {
                //判断围栏模版是围栏创建后才能使用
                if (entity.getTemplateLabel().contains("school")) {
                    // An isCreateParentRegion of 0 stops the submit and offers a shortcut to
                    // FenceListActivity.
                    if (entity.getIsCreateParentRegion() == 0) {
                        new CommonDialog(SelfPlanByKidActivity.this)
                                .setTitle("")
                                .setMessage(getString(R.string.tip_you_have_not_set_school_fence))
                                .showClose()
                                .setSingleButton(getString(R.string.action_go_settings), new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(getApplicationContext(), FenceListActivity.class));
                                    }
                                })
                                .show();
                        return;
                    } else {
                        //替换为对应的到校/离校模版
                        if (entity.getDataType() == 4) {
                            if(notIntoSchoolSelfResp!=null){
                                entity=notIntoSchoolSelfResp;
                            }
                        }else{
                            if(intoSchoolSelfResp!=null){
                                entity=intoSchoolSelfResp;
                            }
                        }
                    }
                }else if (entity.getTemplateLabel().contains("english")) {
                    // When a study plan was found, the English template passes straight through to
                    // the motion check and record building.
                    if(MyApplication.getMyApplication().isStudyPlan){
                    }else{
                        KidInfoEntity userInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                        // Kid info must already be stored here. A null deviceInfo stops the whole
                        // submit silently, with no dialog.
                        if (userInfoEntity.deviceInfo == null) {
                            return;
                        }
                        // An empty module code skips the kid-side check and goes on to the
                        // parent-side checks.
                        if (TextUtils.isEmpty(userInfoEntity.vipControlledModuleCode)){

                        }else if ( userInfoEntity.vipControlledModuleCode.contains("1018")){ //控制着
                            new CommonDialog(SelfPlanByKidActivity.this)
                                    .setTitle("")
                                    .setMessage(getString(R.string.tip_you_not_created_english_quick_score_plan))
                                    .showClose()
                                    .setDoubleButton(getString(R.string.str_go_create), new CommonDialog.ComfirmBtnOnClickListener() {
                                        @Override
                                        public void onClick() {
                                            startActivity(new Intent(SelfPlanByKidActivity.this, StudyKidDetailsActivity.class));
                                        }
                                    }, getString(R.string.action_create_later), null)
                                    .show();
                            return;
                        }
                        // Every branch after this point shows a dialog and returns, so an English
                        // template is never submitted while isStudyPlan is false.
                        isRef =true;
                        // Parent info must already be stored. getUserInfo only loads it when
                        // logged in.
                        UserInfoEntity userInfo = MyApplication.getMyApplication().getUserInfo();
                        if (!TextUtils.isEmpty(userInfo.getVipControlledModuleCode())
                                && userInfo.getVipControlledModuleCode().contains("1018")){ //控制着
                            new CommonDialog(SelfPlanByKidActivity.this)
                                    .setTitle("")
                                    .setMessage(getString(R.string.flexibletask_act_str_001))
                                    .showClose()
                                    .setSingleButton(getString(R.string.action_go_activate), new CommonDialog.SingleBtnOnClickListener() {
                                        @Override
                                        public void onClick() {
                                            startActivity(new Intent(SelfPlanByKidActivity.this, MineActivateActivity.class));
                                        }
                                    })
                                    .show();
                            return;
                        } else if (userInfo.getIsDrawStudyVip() == 0) {
                            new CommonDialog(SelfPlanByKidActivity.this)
                                    .setTitle("")
                                    .setMessage(getString(R.string.flexibletask_act_str_002))
                                    .showClose()
                                    .setSingleButton(getString(R.string.action_apply_english_study_trial), new CommonDialog.SingleBtnOnClickListener() {
                                        @Override
                                        public void onClick() {
                                            startActivity(new Intent(SelfPlanByKidActivity.this, ShareActivity.class));
                                        }
                                    })
                                    .show();
                            return;
                        } else {
                            new CommonDialog(SelfPlanByKidActivity.this)
                                    .setTitle("")
                                    .setMessage(getString(R.string.tip_you_do_not_have_english_vip_member))
                                    .showClose()
                                    .setSingleButton(getString(R.string.action_go_buy), new CommonDialog.SingleBtnOnClickListener() {
                                        @Override
                                        public void onClick() {
                                            startActivity(new Intent(SelfPlanByKidActivity.this, VipCenterActivity.class));
                                        }
                                    })
                                    .show();
                            return;
                        }
                    }

                }
                // Runs for every usable entry that got past the checks above, including a swapped
                // school template whose label contains "motion".
                if (entity.getTemplateLabel().contains("motion")) {
                    //每日运动打卡的模版，如果孩子没有设置体育计划，则不允许签订
                    if (!isSport) {
                        new CommonDialog(SelfPlanByKidActivity.this)
                                .setTitle("")
                                .setMessage(getString(R.string.tip_you_have_not_set_exercise_plan))
                                .showClose()
                                .setSingleButton(getString(R.string.action_go_settings), new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(SelfPlanByKidActivity.this, SelfSportActivity.class));
                                    }
                                })
                                .show();
                        return;
                    }
                }

                // Fields are copied from entity, which may be the swapped school template rather
                // than the list entry itself.
                PromisesRecordReq.PromisesRecord promisesRecord = new PromisesRecordReq.PromisesRecord();
                promisesRecord.templateId = entity.getId();
                promisesRecord.checkType = entity.getCheckType();
                promisesRecord.timeLimit = entity.getTimeLimit();
                promisesRecord.timeBetweenStart = entity.getTimeBetweenStart();
                promisesRecord.timeBetweenEnd = entity.getTimeBetweenEnd();
                promisesRecord.reward = entity.getReward();
                promisesRecord.punishment = entity.getPunishment();
                promisesRecordList.add(promisesRecord);
            }
        }
        // Checked only after the loop, so a failing template gate is reported before a missing
        // cycle.
        if (cycleType == -1) {
            showDialogMain(R.string.tip_please_select_execute_cycle);
            return;
        }
        // Reached when no entry has isCanUsed 1, since every entry that passes the gates adds
        // exactly one record.
        if (promisesRecordList.size() == 0) {
            showDialogMain(R.string.tip_please_select_execute_plan);
            return;
        }
        // Submission only goes on when isHasAccess returns true for "1011", given the expired-VIP
        // text.
        if (isHasAccess("1011", getString(R.string.tip_vip_expired_cannot_use_self_discipline_plan_invite_friends))) {
                // When selfData is still null, for example before getCurrplan answers and with no
                // "jsonData" extra, tapping submit does nothing.
                if (selfData != null) {
                    req.planId = selfData.getId();
                    req.isImmediatelyExecute = 1;
                    req.promisesRecord = promisesRecordList;

                    //提交自我管理计划
                    signSelfPlan(req);
                }
        }
    }

    /**
     * Set only in lorreVex and never cleared. Once true, every later getData also refreshes the
     * kid details.
     */
    private boolean isRef = false;
    /**
     * 签署自我管理计划
     *
     * @param req PromisesRecordReq
     */
    private void signSelfPlan(PromisesRecordReq req) {
        try {
            NetServer.getInstance().signSelfPlan(req)
                    .doOnSubscribe(disposable -> {
                        showLoading(getString(R.string.tip_submitting));
                    })
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(new Consumer<DataNullResp>() {
                        @Override
                        public void accept(DataNullResp dataNullResp) {
                            if (dataNullResp.getCode() == 200) {
                                showToastMain(R.string.status_sign_self_discipline_success);
                                startActivity(new Intent(SelfPlanByKidActivity.this, SelfPlanNowActivity.class));
                                finish();
                            } else {
                                showDialogMain(dataNullResp.getMsg());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            showDialogBg(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }
    /**
     * Both are filled by getData from templates whose label contains "school". If several match,
     * the last one in the response wins. lorreVex uses them to swap school entries before
     * submitting.
     */
    LorreVexTemplatesResp  intoSchoolSelfResp = null;
    LorreVexTemplatesResp  notIntoSchoolSelfResp = null;
    /**
     * Called once, from initView. Kid info must already be stored, since points and membership are
     * read from it without a null check.
     */
    private void updateView() {
        ShadowDrawable.setShadowDrawable(binding.llTop, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(binding.llTop.getContext(), 15)
                , Color.parseColor("#F3F3F3"), DensityUtils.dp2px(binding.llTop.getContext(), 5), 0, 0);
        KidInfoEntity kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
        // Appending an empty string turns the int points into text.
        binding.tvPoints.setText(kidInfo.points + "");
        binding.tvPointsLv.setText(FileUtils2.getLevelName(kidInfo.points));
        binding.tvParent.setText(kidInfo.membership +"：");
        String jsonData = getIntent().getStringExtra("jsonData");
        if (!TextUtils.isEmpty(jsonData)) {
            // Malformed JSON makes Gson throw. The exception reaches onCreate's catch, which skips
            // the rest of updateView and the first getData.
            selfData = new Gson().fromJson(jsonData, SelfPlanNowResp.class);;
            binding.tvCreateTime.setText(DateUtils.formatDate(DateUtils.parseDate(selfData.getCreateTime())));
        }
        // The adapter's click callback does nothing here; the adapter shares mList with this
        // activity.
        mSelfPlanAdapter = new SelfPlanAdapter(mList, new SelfPlanAdapter.SelfPlanCallback() {
            @Override
            public void onClick(PromiseEntity entity, int type) {
            }
        });
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(mSelfPlanAdapter);
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        ShadowDrawable.setShadowDrawable(binding.llChooseTime, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(binding.llChooseTime.getContext(), 15)
                , Color.parseColor("#F3F3F3"), DensityUtils.dp2px(binding.llChooseTime.getContext(), 5), 0, 0);
        //选择打卡时间
        binding.llChooseTime.setOnClickListener((view) -> {
            SelfExecuteTimeDialog dialog = new SelfExecuteTimeDialog(SelfPlanByKidActivity.this);
            dialog.setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
                @Override
                public void onClick(int type, String data) {
                    // The chosen type becomes the cycle that lorreVex submits, and the text is
                    // only shown to the user.
                    cycleType = type;
                    binding.tvTime.setText(data);
                }
            }).initView(SelfPlanByKidActivity.this, 0)
                    .show();
        });
        //补充计划
        binding.tvAddPlan.setOnClickListener((view) -> {
            // Asks for confirmation first; only the confirm button opens SelfAddPlanActivity, and
            // cancel just closes the dialog.
            new CommonDialog(SelfPlanByKidActivity.this)
                    .setTitle(getString(R.string.msg_confirm_supplement_plan))
                    .setMessage(Html.fromHtml(getString(R.string.selfplan_act_cplx_html_001)))
                    .setDoubleButton(getString(R.string.str_confirm), new CommonDialog.ComfirmBtnOnClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(SelfPlanByKidActivity.this, SelfAddPlanActivity.class));
                        }
                    }, getString(R.string.str_cancel), null)
                    .show();
        });

        //提交审核
        binding.tvSubmit.setOnClickListener((view) -> {
            // Every tap runs the full set of gates again from the start of mList.
            lorreVex();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the resume time in milliseconds.
        pageViewTime =System.currentTimeMillis();
        // Reloads on each return, so fences, sport plans or memberships set up in screens opened
        // from the dialogs are picked up.
        getData();
    }
    @Override
    public void onStop() {
        super.onStop();
        // This records which templates were usable before leaving, so the next template load in
        // getData can mark them usable again. Every template, school or not, is saved by its id.
        mStopList.clear();
        // Only entries with isCanUsed 1 are saved; all others lose their selection when getData
        // reloads the list.
        for (LorreVexTemplatesResp resp : mList) {
            if(resp.getIsCanUsed()==1){
                if(resp.getTemplateLabel().contains("school")){
                    if(resp.getDataType() == 4){
                        mStopList.add(resp.getId());
                    }else{
                        mStopList.add(resp.getId());
                    }
                }else{
                    mStopList.add(resp.getId());
                }
            }
        }
    }

}
