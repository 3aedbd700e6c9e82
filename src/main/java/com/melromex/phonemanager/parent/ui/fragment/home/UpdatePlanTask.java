/*
 * Runs one of two jobs, chosen by which fields are non-null. For the study fragment, a plan id
 * above zero fills the plan card, sets the control, AI and source labels, starts the four
 * statistics loads through the fragment's access methods, and may show the shared pay dialog. For
 * the self-discipline fragment, runSelfPlan() stores the plan on the owner and sets the badge,
 * title, buttons and the home activity's isSelf flag from the plan status. Both jobs change views
 * directly, so run() belongs on the main thread.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import app.util.DateUtils;

/**
 * Runnable that fills the study fragment from the current plan, starts the statistics loads and
 * shows a pay tip when the kid's study VIP has ended.
 * <p>
 * Also used by SelfNewFragment to fill its self-discipline plan card. Which of the two jobs run()
 * does depends on the constructor used; the fields of the other one stay null.
 */
public class UpdatePlanTask implements Runnable {
    public final StudyFragment studyFragment;

    public final StudyingPlanEntity planEntity;

    /**
     * Set only by the self-plan constructor; run() checks owner first to choose that job.
     */
    private final SelfNewFragment owner;
    private final SelfPlanDataResp entity;

    public UpdatePlanTask(StudyFragment studyFragment, StudyingPlanEntity planEntity) {
        this.studyFragment = studyFragment;
        this.planEntity = planEntity;
        this.owner = null;
        this.entity = null;
    }

    public UpdatePlanTask(SelfNewFragment owner, SelfPlanDataResp entity) {
        this.studyFragment = null;
        this.planEntity = null;
        this.owner = owner;
        this.entity = entity;
    }

    /**
     * Only btSumbit acts. If the user's VIP-controlled module code contains "1018", the activation
     * screen opens with the kid id and "首页" as its source. Any other code, including an empty one,
     * opens the VIP center.
     */
    private void onPayTipClick(int id) {
        if (R.id.btSumbit == id) {
            UserInfoEntity entity = MyApplication.getMyApplication().getUserInfo();
            if (!TextUtils.isEmpty(entity.getVipControlledModuleCode()) && entity.getVipControlledModuleCode().contains("1018")) {
                studyFragment.startActivity(new Intent(studyFragment.getContext(), MineActivateActivity.class).putExtra("kidPosi", MyApplication.getMyApplication().getKidId()).putExtra("from", "首页"));
            } else {
                studyFragment.startActivity(new Intent(studyFragment.getContext(), VipCenterActivity.class));
            }
        }
    }

    @Override
    public void run() {
        // Built by SelfNewFragment: update its self-discipline plan card instead.
        if (owner != null) {
            runSelfPlan();
            return;
        }
        // A plan id of zero or below means no running plan and leads to the no-data layout.
        if (planEntity.getPlanId() > 0) {
            studyFragment.llNotData.setVisibility(View.GONE);
            studyFragment.llHasData.setVisibility(View.VISIBLE);
            studyFragment.tvPlanTitle.setText(planEntity.getPlanName());
            studyFragment.tvGradeTitle.setText(planEntity.getGradeName() + "英语");
            studyFragment.tvWordCount.setText(String.valueOf(planEntity.getEachStudyWordNumber()));
            KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
            // temporaryStudyType 0 shows "否" (no) in orange; any other value shows "是" (yes) in
            // green.
            if (kidInfoEntity.temporaryStudyType == 0) {
                studyFragment.tvIsControl.setText("否");
                studyFragment.tvIsControl.setTextColor(Color.parseColor("#FF662C"));
            } else {
                studyFragment.tvIsControl.setText("是");
                studyFragment.tvIsControl.setTextColor(Color.parseColor("#1BAD53"));
            }
            // The AI flag uses the same no/yes colours; both branches set the same "个" unit.
            if (planEntity.getIsAi() == 0) {
                studyFragment.tvIsAi.setText("否");
                studyFragment.tvIsAi.setTextColor(Color.parseColor("#FF662C"));
                studyFragment.tvWordCountT2.setText("个");
            } else {
                studyFragment.tvIsAi.setText("是");
                studyFragment.tvIsAi.setTextColor(Color.parseColor("#1BAD53"));
                studyFragment.tvWordCountT2.setText("个");
            }
            // Study type 0 reads as the custom plan. Any other value reads as the score package
            // mode, which also shows tvAgreen.
            studyFragment.tvStudyingTitle.setText(planEntity.getStudyType() == 0 ? "正在执行：个性定制" : "正在执行：包提分模式");
            if (planEntity.getStudyType() == 0) {
                studyFragment.tvAgreen.setVisibility(View.GONE);
            } else {
                studyFragment.tvAgreen.setVisibility(View.VISIBLE);
            }
            // Both views are made visible first, so a view hidden by an earlier run on the same
            // fragment comes back before the source check hides what it needs.
            studyFragment.tvStudyControlTip.setVisibility(View.VISIBLE);
            studyFragment.tvStopPlan.setVisibility(View.VISIBLE);
            // Source "parent" hides the tip. "school" labels the plan as school-created and hides
            // tvStopPlan. Any other source, null included, is labelled child-created.
            if ("parent".equals(planEntity.getSource())) {
                studyFragment.tvStudyControlTip.setVisibility(View.GONE);
            } else if ("school".equals(planEntity.getSource())) {
                studyFragment.tvStudyControlTip.setText("由学校创建");
                studyFragment.tvStopPlan.setVisibility(View.GONE);
            } else {
                studyFragment.tvStudyControlTip.setText("由孩子创建");
            }
            // The four loads start only after the plan card is filled, so they run only when a
            // plan exists.
            StudyFragment.accessLoadWordStatistics(studyFragment);
            StudyFragment.accessLoadStudyProgress(studyFragment);
            StudyFragment.accessLoadTaskRate(studyFragment);
            StudyFragment.accessLoadMemoryPool(studyFragment);
            // An empty VIP end time, or a remaining time of zero or less, counts as expired and
            // shows the pay dialog on every run.
            if (TextUtils.isEmpty(kidInfoEntity.studyVipEndTime) ||
                    DateUtils.getRemainingTime(studyFragment.kidInfoEntity.studyVipEndTime) <= 0) {
                UserInfoEntity entity = MyApplication.getMyApplication().getUserInfo();
                // tipType 1 marks the same "1018" case that onPayTipClick sends to the activation
                // screen; otherwise it stays 0.
                int tipType = 0;
                if (!TextUtils.isEmpty(entity.getVipControlledModuleCode()) && entity.getVipControlledModuleCode().contains("1018")) {
                    tipType = 1;
                }
                // The dialog is created once per fragment and reused; its listener stays bound to
                // the task that created it.
                if (studyFragment.payTipDialog == null) {
                    studyFragment.payTipDialog = new PayTipDialog(studyFragment.getContext()).setOnClickListener(id -> onPayTipClick(id));
                }
                studyFragment.payTipDialog.show(tipType);
            }
        } else {
            studyFragment.llNotData.setVisibility(View.VISIBLE);
            studyFragment.llHasData.setVisibility(View.GONE);
        }
    }

    /**
     * Fills SelfNewFragment's plan card from the loaded self-discipline plan.
     */
    private void runSelfPlan() {
        try {
            // The create-plan button is hidden first and shown again only when the plan is missing
            // or has status 3.
            owner.tvCreateSelfPlan.setVisibility(View.GONE);
            SelfNewFragment.accessSetPlanNow(owner, entity.getData());
            // With no plan, the badge reads "未开启" (not enabled), the title text is set but hidden,
            // the create button and no-data layout appear, and isSelf is cleared.
            if (SelfNewFragment.accessGetPlanNow(owner) == null) {
                owner.homeActivity.isSelf = false;
                owner.tvStatus.setText("未开启");
                owner.tvStatus.setTextColor(owner.getContext().getColor(R.color.text_color_4));
                owner.tvStatus.setBackground(owner.getContext().getDrawable(R.drawable.self_bg_fff));
                owner.tvSelfStatusTitle.setText("没有计划在执行");
                owner.tvCreateSelfPlan.setVisibility(View.VISIBLE);
                owner.llNotData.setVisibility(View.VISIBLE);
                owner.tvSelfStatusTitle.setVisibility(View.GONE);
                owner.tvSelfStatusBtn.setVisibility(View.GONE);
                return;
            }
            // A plan exists. This shared setup gives the "已开启" (enabled) badge and a "计划详情" (plan
            // details) button, which the status cases below then adjust.
            owner.llNotData.setVisibility(View.GONE);
            owner.tvSelfStatusTitle.setVisibility(View.VISIBLE);
            owner.homeActivity.isSelf = true;
            owner.tvSelfStatusBtn.setVisibility(View.VISIBLE);
            owner.tvStatus.setText("已开启");
            owner.tvStatus.setTextColor(owner.getContext().getColor(R.color.study_text_color_pass));
            owner.tvStatus.setBackground(owner.getContext().getDrawable(R.drawable.self_points_bg_2));
            owner.tvSelfStatusBtn.setBackground(owner.getContext().getDrawable(R.drawable.login_phone_login));
            owner.tvSelfStatusBtn.setText("计划详情");

            switch (SelfNewFragment.accessGetPlanNow(owner).getStatus()) {

                case 0: //待同意
                {
                    // Initiator type 0 means the parent started the plan and waits for the child.
                    // Otherwise the child asked for it, and the button gets the submit background.
                    if (SelfNewFragment.accessGetPlanNow(owner).getInitiatorType() == 0) {
                        owner.tvSelfStatusTitle.setText("您发起了自律计划，待孩子同意");
                    } else {
                        owner.tvSelfStatusTitle.setText("孩子发起了自律计划，请您批准");
                        owner.tvSelfStatusBtn.setBackground(owner.getContext().getDrawable(R.drawable.button_sub_bg));
                    }
                }
                break;
                // Status 1 only clears isSelf; the title text stays as an earlier run left it.
                case 1:
                    owner.homeActivity.isSelf = false;
                    break;
                case 2: //进行中
                    // split(" ")[0] keeps the text before the first space, so "A B" shows as "A".
                    owner.tvSelfStatusTitle.setText("正在执行" + SelfNewFragment.accessGetPlanNow(owner).getSignTime().split(" ")[0] + "达成约定的自律计划\n" + SelfNewFragment.accessGetPlanNow(owner).getEndTime().split(" ")[0] + "结束");
                    break;
                case 3: //无计划
                    SpannableString spannableString = new SpannableString("没有计划在执行，孩子手机处于自律守护模式");
                    PlanLinkSpan clickableSpan = new PlanLinkSpan(this);
                    //设置部分文字点击事件
                    spannableString.setSpan(clickableSpan, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView would not pass taps to the span.
                    owner.tvSelfStatusTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    owner.tvSelfStatusTitle.setText(spannableString);
                    owner.tvCreateSelfPlan.setVisibility(View.VISIBLE);
                    owner.tvSelfStatusBtn.setVisibility(View.GONE);

                    break;
                case 4: //申请中
                    // applicantEndType 0 shows a wait for the child's consent to end the plan;
                    // otherwise it shows that the child asked to end it.
                    if (SelfNewFragment.accessGetPlanNow(owner).getApplicantEndType() == 0) {
                        owner.tvSelfStatusTitle.setText("等待孩子同意终止本计划");
                    } else {
                        owner.tvSelfStatusTitle.setText("孩子申请终止本计划");
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
