/*
 * Builds the screen where a parent composes a self-discipline plan for the current kid from server
 * templates, picks an execution cycle, and submits it, modifies it or recalls it. Each onResume
 * calls getData, which sends several independent requests: templates, current plan, sport plan,
 * studying plan, and kid and parent details. Their callbacks fill shared fields (mList, selfData,
 * cycleType, isSport, the two school templates) that lorreVex later reads to build the request.
 * onStop saves the ids of templates marked in use into mStopList, and the next template response
 * marks those ids again, so choices survive the list being rebuilt from fresh server objects.
 */
package com.melromex.phonemanager.parent.ui.activity.self;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.req.PromisesRecordReq;
import com.melromex.phonemanager.parent.network.response.DataNullResp;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;
import com.melromex.phonemanager.parent.network.response.SelfPlanNowResp;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.adapter.SelfPlanAdapter;
import com.rxjava.rxlife.RxLife;
import app.ui.binding.SelfPlanBinding;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * 制定自律计划
 */
public class SelfPlanActivity extends BaseActivity {
    private SelfPlanBinding binding;
    private List<LorreVexTemplatesResp> mList = new ArrayList<>();//当前展示数据
    /**
     * Holds template ids, not template objects. onStop fills it with every listed template whose
     * isCanUsed is 1, and the template response sets isCanUsed back to 1 for any incoming template
     * with one of these ids.
     */
    private List<Integer> mStopList = new ArrayList<>();//所有前停用的数据
    /**
     * Set from the "jsonData" intent extra or from the current-plan response. When non-null, its
     * id is sent as planId, it selects the "modify" success toast, and it is the plan that
     * recallPlan withdraws. A successful recall clears it.
     */
    private SelfPlanNowResp selfData;//自律当前计划
    /**
     * -1 means no cycle chosen, and lorreVex then refuses to submit. It is set by the time dialog
     * through setCycleType, or from the current plan's cycle.
     */
    private int cycleType = -1;//发起计划执行循环类型
    private SelfPlanAdapter mSelfPlanAdapter;
    private long pageViewTime = 0L;//页面打开时间
    /**
     * Starts true so a motion template is not blocked before the sport-plan response arrives.
     * After that response it is true only when the returned sport plan list is non-empty.
     */
    private boolean isSport = true;//首次判断体育模板 不需要弹窗提醒
    /**
     * Both fields are filled in the template response: a template labelled exactly
     * "no_into_school" goes to notIntoSchoolSelfResp, and any other label containing "school" goes
     * here. When a template appears more than once, the last one seen wins.
     */
    LorreVexTemplatesResp intoSchoolSelfResp = null;//上学模板
    LorreVexTemplatesResp notIntoSchoolSelfResp = null;//不上学模板

    /**
     * Every setup step runs inside one try. An exception is logged and the remaining steps are
     * skipped. isStudyPlan is reset to false here, and getStudyingPlan may set it to true again
     * after its response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(Color.TRANSPARENT, true);
            binding = SelfPlanBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.action_make_plan);
            setBackButton();
            initView();
            MyApplication.getMyApplication().isStudyPlan = false;
            MyApplication.getMyApplication().addActivity(this);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including returns from the add-plan, fence and
        // sport screens, so templates, sport settings and the current plan are all reloaded.
        pageViewTime = System.currentTimeMillis();
        getData();
    }

    @Override
    public void onStop() {
        // Clearing first makes the snapshot reflect only the current list. Because getData
        // replaces every template object, these ids are the only way the in-use marks carry over.
        super.onStop();
        //将当前数据 计划停止使用的放入列表中
        mStopList.clear();
        for (LorreVexTemplatesResp lorreVexTemplatesResp : mList) {
            //被停用
            if (lorreVexTemplatesResp.getIsCanUsed() == 1) {
                // Both inner branches store the same id, so the school label and dataType do not
                // change what is saved.
                if (lorreVexTemplatesResp.getTemplateLabel().contains("school")) {
                    //上下学 区分 不好手
                    if (lorreVexTemplatesResp.getDataType() == 4) {
                        mStopList.add(lorreVexTemplatesResp.getId());
                    } else {
                        mStopList.add(lorreVexTemplatesResp.getId());

                    }
                    continue;
                } else {
                    mStopList.add(lorreVexTemplatesResp.getId());
                }

            }
        }
    }

    private void initView() {
        updateView();
    }

    /**
     * When the caller passes the current plan as "jsonData", the header is filled at once from
     * that JSON. The kid name comes from the application's cached KidInfoEntity, and the header
     * and recall button are shown.
     */
    private void updateView() {
        //改接口数据
        String jsonData = getIntent().getStringExtra("jsonData");
        if (!TextUtils.isEmpty(jsonData)) {
            KidInfoEntity entity = MyApplication.getMyApplication().getKidInfoEntity();
            selfData = new Gson().fromJson(jsonData, SelfPlanNowResp.class);
            binding.tvKidName.setText(getString(R.string.selfplan_act_cplx_str_001) + entity.name + getString(R.string.str_agree));
            binding.tvCreateTime.setText(DateUtils.formatTime(selfData.getCreateTime()) + getString(R.string.action_initiate));
            binding.llTopKidInfo.setVisibility(View.VISIBLE);
            binding.tvRecall.setVisibility(View.VISIBLE);
        }
        //列表数据
        mSelfPlanAdapter = new SelfPlanAdapter(mList, new SelfPlanAdapter.SelfPlanCallback() {
            @Override
            public void onClick(PromiseEntity entity, int type) {
            }
        });
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(mSelfPlanAdapter);
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        String agreeBItem = getString(R.string.selfplan_act_str_001);
        String privacyPart = getString(R.string.str_self_discipline_guard);
        SpannableString spannableString = new SpannableString(agreeBItem);
        // The span covers only the first occurrence of privacyPart inside agreeBItem. If that text
        // is absent, the start index is -1 and setSpan throws, and onCreate's try then skips the
        // rest of the setup.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(SelfPlanActivity.this, SelfControlActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置链接颜色
                ds.setColor(Color.parseColor("#448AFF"));
            }
        }, agreeBItem.indexOf(privacyPart), agreeBItem.indexOf(privacyPart) + privacyPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link to SelfControlActivity would not respond.
        binding.tvToControl.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvToControl.setText(spannableString);
        //发起时间
        ShadowDrawable.setShadowDrawable(binding.llChooseTime, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(binding.llChooseTime.getContext(), 15.0F), Color.parseColor("#F3F3F3"),
                DensityUtils.dpToPx(binding.llChooseTime.getContext(), 5.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(binding.llTopKidInfo, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(binding.llTopKidInfo.getContext(), 15.0F), Color.parseColor("#F3F3F3"),
                DensityUtils.dpToPx(binding.llTopKidInfo.getContext(), 5.0F), 0, 0);
        // The dialog's callback stores the chosen cycle and its display text through the static
        // accessors at the end of this class.
        binding.llChooseTime.setOnClickListener(v -> {
            new SelfExecuteTimeDialog(this).setOnClickListener(new SelfExecuteTimeDialog.OnClickListener() {
                @Override
                public void onClick(int cycleType, String format) {
                    setCycleType(SelfPlanActivity.this, cycleType);
                    getBinding(SelfPlanActivity.this).tvTime.setText(format);
                }
            }).initView(SelfPlanActivity.this, 0).show();
        });


        //跳转到添加计划
        binding.tvAddPlan.setOnClickListener(v -> {
            // Confirmation is asked before opening SelfAddPlanActivity. On return, onResume
            // reloads the template list.
            new CommonDialog(this)
                    .setTitle(getString(R.string.msg_confirm_supplement_plan))
                    .setMessage(Html.fromHtml(getString(R.string.selfplan_act_cplx_html_001)))
                    .setDoubleButton(getString(R.string.str_confirm), new CommonDialog.ComfirmBtnOnClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(SelfPlanActivity.this, SelfAddPlanActivity.class));
                        }
                    }, getString(R.string.str_cancel), null)
                    .show();

        });
        //撤回计划
        binding.tvRecall.setOnClickListener(v -> {
            // recallPlan runs only after the user confirms in this dialog. The button is visible
            // only while a current plan is shown.
            new ContractSuccessDialog(this)
                    .setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.action_confirm_recall_plan), getString(R.string.msg_recall_plan_no_control_strategy_enter_discipline_guard))
                    .setOnClickListener(new ContractSuccessDialog.OnClickListener() {
                        @Override
                        public void click() {
                            recallPlan();
                        }
                    })
                    .show();
        });
        //发起自律计划
        binding.tvSubmit.setOnClickListener(v -> {
            lorreVex();
        });
    }

    /**
     * 邀请
     */
    private void lorreVex() {
        // Validates the selection and builds the request. The cycle must be chosen, and every
        // template marked in use must pass its school-fence or sport check. At least one record
        // must result, and the base-class access check for "1011" must pass. If any check fails, a
        // dialog is shown and nothing is sent.
        if (cycleType == -1) {
            //未选择执行周期
            showDialogMain(R.string.tip_please_select_execute_cycle);
            return;
        }
        PromisesRecordReq addReq = new PromisesRecordReq();
        // planId is set only when a plan already exists, so the same call either creates or
        // modifies a plan.
        if (selfData != null) {
            addReq.planId = selfData.getId();
        }
        addReq.kidId = MyApplication.getMyApplication().getKidId();
        addReq.cycleType = cycleType;
        List<PromisesRecordReq.PromisesRecord> promisesRecordList = new ArrayList<>();
        // Only templates with isCanUsed 1 become records. A single failing school or motion check
        // returns from the whole method, discarding records already built.
        for (LorreVexTemplatesResp lorreVexTemplatesResp : mList) {
            if (lorreVexTemplatesResp.getIsCanUsed() == 1) {
                if (lorreVexTemplatesResp.getTemplateLabel().contains("school")) {

                    //需要判断下 是否有家长区域围栏 不设置上下学的 禁止弹窗提示 ++++校验是否有围栏++++
                    if (lorreVexTemplatesResp.getIsCreateParentRegion() == 0) {
                        new CommonDialog(this)
                                .setTitle("")
                                .setMessage(getString(R.string.tip_you_have_not_set_school_fence))
                                .showClose()
                                .setSingleButton(getString(R.string.action_go_settings), new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(SelfPlanActivity.this, FenceListActivity.class));
                                    }
                                }).show();
                        //有未设置的区域围栏  不许发起
                        return;
                    }

                    // A dataType of 4 sends the stored "no_into_school" template, and any other
                    // value sends the other school template. If the matching stored variant is
                    // null, the listed template is kept. The record fields below are then copied
                    // from whichever object was chosen.
                    if (lorreVexTemplatesResp.getDataType() == 4) {
                        //不上学
                        if (notIntoSchoolSelfResp != null) {
                            lorreVexTemplatesResp = notIntoSchoolSelfResp;
                        }
                    } else {
                        //上学
                        if (intoSchoolSelfResp != null) {
                            lorreVexTemplatesResp = intoSchoolSelfResp;
                        }
                    }
                }

                // This check runs on the chosen template, after any school swap. It blocks
                // submission only once the sport-plan response has reported an empty list.
                if (lorreVexTemplatesResp.getTemplateLabel().contains("motion")) {
                    //校验有没有设置运动参数   ++++++++校验是否设置运动参数++++++
                    if (!isSport) {
                        //有未设置的运动参数  不许发起
                        new CommonDialog(this)
                                .setTitle("")
                                .setMessage(getString(R.string.tip_you_have_not_set_exercise_plan))
                                .showClose()
                                .setSingleButton(getString(R.string.action_go_settings), new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(SelfPlanActivity.this, SelfSportActivity.class));
                                    }
                                }).show();
                        return;
                    }

                }
                // Each record copies the template id and its limits, time window, reward and
                // punishment as they stand on the template object.
                PromisesRecordReq.PromisesRecord promisesRecord = new PromisesRecordReq.PromisesRecord();
                promisesRecord.templateId = lorreVexTemplatesResp.getId();
                promisesRecord.checkType = lorreVexTemplatesResp.getCheckType();
                promisesRecord.timeLimit = lorreVexTemplatesResp.getTimeLimit();
                promisesRecord.timeBetweenStart = lorreVexTemplatesResp.getTimeBetweenStart();
                promisesRecord.timeBetweenEnd = lorreVexTemplatesResp.getTimeBetweenEnd();
                promisesRecord.reward = lorreVexTemplatesResp.getReward();
                promisesRecord.punishment = lorreVexTemplatesResp.getPunishment();
                promisesRecordList.add(promisesRecord);
            }
        }
        // Reached when no listed template had isCanUsed 1.
        if (promisesRecordList.size() == 0) {
            showDialogMain(R.string.tip_please_select_execute_plan);
            return;
        }
        // isHasAccess comes from the base class. When it returns false, the request is not sent.
        if (!isHasAccess("1011", getString(R.string.tip_vip_expired_cannot_use_self_discipline_plan_invite_friends)))
            return;
        addReq.promisesRecord = promisesRecordList;
        addPlan(addReq);

    }

    /**
     * Shows a loading dialog while the request runs and hides it in doFinally, on both success and
     * error. Results are handled on the main thread, and RxLife ties the subscription to this
     * activity's lifecycle.
     */
    private void addPlan(PromisesRecordReq model) {
        try {
            NetServer.getInstance()
                    .addSelfPlan(model)
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((Consumer<DataNullResp>) resp -> {
                        // Only code 200 counts as success. The toast says "initiate" when there
                        // was no current plan and "modify" otherwise. getData then reloads the
                        // list and the current plan.
                        if (resp.getCode() == 200) {
                            if (selfData == null) {
                                showToastMain(R.string.status_initiate_self_discipline_plan_success);
                            } else {
                                showToastMain(R.string.status_modify_self_discipline_plan_success);
                            }

                            getData();
                        } else {
                            // A response with any other code shows the server's message. A
                            // transport error goes to the error consumer below.
                            showDialogMain(resp.getMsg());
                        }

                    }, throwable -> {
                        showDialogBg(throwable.getMessage());
                    });

        } catch (Exception e) {
            Logger.logException(e);
        }


    }

    
    @SuppressLint("CheckResult")
    private void getData() {
        try {
            getStudyingPlan();
            //获取自律计划模板
            NetServer.getInstance()
                    .planListTemplate(MyApplication.getMyApplication().getKidId())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.str_loading)))
                    .doFinally(() -> dismissLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(resp -> {
                        try {
                            // The list is rebuilt from scratch on every response. Marks are
                            // restored from mStopList, which onStop fills, not from the old
                            // objects.
                            mList.clear();
                            boolean isIntoSchoolSelf = false;
                            for (LorreVexTemplatesResp lorreVexTemplatesResp : resp) {
                                // mStopList holds template ids, so school and non-school
                                // templates are both re-marked by id.
                                if (mStopList.contains(lorreVexTemplatesResp.getId()))
                                    lorreVexTemplatesResp.setIsCanUsed(1);
                                // School-labelled templates are listed only if already in use, so
                                // at most the in-use variants appear. Non-school templates are
                                // always listed.
                                if (lorreVexTemplatesResp.getTemplateLabel().contains("school")) {
                                    //上下学 不能一起显示 只能显示一个
                                    if (lorreVexTemplatesResp.getTemplateLabel().equals("no_into_school")) {
                                        notIntoSchoolSelfResp = lorreVexTemplatesResp;
                                    } else {
                                        intoSchoolSelfResp = lorreVexTemplatesResp;
                                    }
                                    //防止两边数据都更改,需要通过 已选择的实际数据
                                    if (lorreVexTemplatesResp.getIsCanUsed() == 1) {
                                        mList.add(lorreVexTemplatesResp);
                                        isIntoSchoolSelf = true;
                                    }
                                } else {
                                    mList.add(lorreVexTemplatesResp);
                                }
                                switch (lorreVexTemplatesResp.getTemplateType()) {
                                    case 1:
                                        break;
                                }
                            }
                            //没有选择上下学  分一下 防止旧数据没有上下学
                            if (!isIntoSchoolSelf) {
                                // Runs only when no school-labelled template was already marked in
                                // use, so exactly one of the two school variants is ever listed.
                                // It goes at index 3, or at the end when fewer templates were
                                // added. Nothing is inserted when no "no_into_school" template
                                // is known.
                                if (notIntoSchoolSelfResp != null) {
                                    mList.add(Math.min(3, mList.size()), notIntoSchoolSelfResp);
                                }
                            }
                            // The add-plan entry becomes visible only after a successful template
                            // load.
                            binding.tvAddPlan.setVisibility(View.VISIBLE);
                            mSelfPlanAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        showDialogBg(throwable.getMessage());
                    });

            //当前计划
            NetServer.getInstance()
                    .getCurrplan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((Consumer<SelfPlanDataResp>) entity -> {
                        try {
                            // selfData is replaced even when the response carries no plan. The
                            // header is updated only for a non-null plan, so otherwise it keeps
                            // what it showed before.
                            selfData = entity.getData();
                            if (selfData != null) {
                                KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
                                binding.tvKidName.setText(getString(R.string.selfplan_act_cplx_str_001) + kidInfoEntity.name + getString(R.string.str_agree));
                                binding.tvCreateTime.setText(DateUtils.formatTime(selfData.getCreateTime()) + getString(R.string.action_initiate));
                                binding.llTopKidInfo.setVisibility(View.VISIBLE);
                                binding.tvRecall.setVisibility(View.VISIBLE);
                                // Taking the cycle from the current plan lets a modification be
                                // submitted without choosing the cycle again.
                                cycleType = selfData.getCycleType();
                                String circleStr = getString(R.string.label_execute_1_month_spaced);
                                // Values below 3 build the text from the value plus one. For
                                // example, cycleType 0 gives str_execute + "1" + str_002, and 2
                                // gives "3". Values of 3 or higher keep the one-month label.
                                if (cycleType < 3) {
                                    circleStr = getString(R.string.str_execute) + (cycleType + 1) + getString(R.string.selfplan_act_cplx_str_002);
                                }
                                binding.tvTime.setText(circleStr);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }, throwable -> {

                    });


            //体育
            NetServer.getInstance()
                    .getSportPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                        //只有设置了才能用
                        isSport = entity.size() > 0;
                    }, throwable -> {

                    });


            //获取孩子信息 vip过期使用
            if (MyApplication.getMyApplication().islogin()) {
                // Runs only when logged in. The fetched KidInfoEntity replaces the application's
                // cached one, whose name the header reads. A ParseException shows its own message,
                // and any other error shows a generic network tip.
                NetServer.getInstance()
                        .getKidDetails(MyApplication.getMyApplication().getKidId())
                        .doOnSubscribe(disposable -> {
                            showLoading(getString(R.string.str_loading));
                        })
                        .doFinally(() -> {
                            dismissLoading();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(kidInfoEntity -> {
                            MyApplication.getMyApplication().setKidInfoEntity(kidInfoEntity);
                        }, throwable -> {
                            try {
                                if (throwable instanceof ParseException) {
                                    showDialogBg(throwable.getMessage());
                                } else {
                                    showDialogBg(R.string.tip_network_abnormal_please_retry);
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        });
                // Parent info is stored twice: on the application object and as Gson JSON under
                // the "userInfo" key through SpUtils. Errors are ignored.
                NetServer.getInstance()
                        .getParentInfo()
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(model -> {
                            //保存家长信息
                            MyApplication.getMyApplication().setUserInfo(model);
                            SpUtils.putString(getApplicationContext(),"userInfo",new Gson().toJson(model));

                        }, throwable -> {
                        });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }


    }

    /**
     * Sets isStudyPlan only to true, and only when a plan with a positive id is returned.
     * Resetting it to false is left to onCreate. Errors are ignored.
     */
    private void getStudyingPlan() {
        //学习计划
        try {
            NetServer.getInstance()
                    .getStudyingPlan(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe((Consumer<StudyingPlanEntity>) data -> {
                        if (data != null && data.getPlanId() > 0) {
                            MyApplication.getMyApplication().isStudyPlan = true;
                        }
                    }, throwable -> {

                    });

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * 撤回
     */
    public void recallPlan() {
        // Requires selfData to be non-null, which holds while the recall button is visible.
        NetServer.getInstance().recallPlan(selfData.getId())
                .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_recalling)))
                .doFinally(() -> dismissLoading())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .to(RxLife.to(this))
                .subscribe((Consumer<DataNullResp>) resp -> {
                    try {
                        if (resp.getCode() == 200) {
                            showToastMain(R.string.status_recall_plan_success);
                            // Clearing selfData makes the next submission go out without planId
                            // and show the "initiate" toast. The header and recall button are
                            // hidden before the reload.
                            selfData = null;
                            binding.llTopKidInfo.setVisibility(View.GONE);
                            binding.tvRecall.setVisibility(View.GONE);
                            getData();
                        } else {
                            showToastMain(resp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    showDialogBg(throwable.getMessage());
                });
    }


    /**
     * Together with setCycleType, lets the time dialog's anonymous listener read the binding and
     * write the private cycleType through an activity reference.
     */
    public static SelfPlanBinding getBinding(SelfPlanActivity selfPlanActivity) {
        return selfPlanActivity.binding;
    }

    public static void setCycleType(SelfPlanActivity selfPlanActivity, int cycleType) {
        selfPlanActivity.cycleType = cycleType;
    }
}
