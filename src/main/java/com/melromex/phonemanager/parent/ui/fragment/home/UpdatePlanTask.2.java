package com.melromex.phonemanager.parent.ui.fragment.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.SelfPlanDataResp;

public class UpdatePlanTask implements Runnable {
    private final SelfNewFragment owner;
    private final SelfPlanDataResp entity;

    public UpdatePlanTask(SelfNewFragment owner, SelfPlanDataResp entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        try {
            owner.tvCreateSelfPlan.setVisibility(View.GONE);
            SelfNewFragment.accessSetPlanNow(owner, entity.getData());
            // No plan means the "not started" card with the create button and empty state; the
            // status line and detail button are hidden.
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
            // Any plan resets the card to the "started" look first; each status case below
            // overrides only what differs.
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
                    if (SelfNewFragment.accessGetPlanNow(owner).getInitiatorType() == 0) {
                        owner.tvSelfStatusTitle.setText("您发起了自律计划，待孩子同意");
                    } else {
                        owner.tvSelfStatusTitle.setText("孩子发起了自律计划，请您批准");
                        owner.tvSelfStatusBtn.setBackground(owner.getContext().getDrawable(R.drawable.button_sub_bg));
                    }
                }
                break;
                case 1:
                    // Status 1 keeps the started look but clears the host's isSelf flag.
                    owner.homeActivity.isSelf = false;
                    break;
                case 2: //进行中
                    // Shows only the date part, the text before the first space, of the sign and
                    // end times; a null time throws and is caught below.
                    owner.tvSelfStatusTitle.setText("正在执行" + SelfNewFragment.accessGetPlanNow(owner).getSignTime().split(" ")[0] + "达成约定的自律计划\n" + SelfNewFragment.accessGetPlanNow(owner).getEndTime().split(" ")[0] + "结束");
                    break;
                case 3: //无计划
                    SpannableString spannableString = new SpannableString("没有计划在执行，孩子手机处于自律守护模式");
                    PlanLinkSpan clickableSpan = new PlanLinkSpan(this);
                    //设置部分文字点击事件
                    spannableString.setSpan(clickableSpan, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    owner.tvSelfStatusTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    owner.tvSelfStatusTitle.setText(spannableString);
                    owner.tvCreateSelfPlan.setVisibility(View.VISIBLE);
                    owner.tvSelfStatusBtn.setVisibility(View.GONE);

                    break;
                case 4: //申请中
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
