/*
 * Renders one study-plan template row as a white card with a shadow, showing either a chosen or a
 * not-chosen label, and lets the user switch between them. bindState picks the label from the
 * entry's isCanUsed flag. bindClickListeners wires both labels so that a tap flips the label and
 * writes the new flag into the shared list at the given position. Turning a plan on depends on the
 * application-wide isStudyPlan flag. When that flag is false, the tap instead opens one of four
 * prompt dialogs, chosen in order from the kid's and the user's module code strings and the user's
 * trial flag, and the list is left unchanged.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineActivateActivity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyKidDetailsActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.List;

import base.BaseTemplateHolder;

/**
 * The three view fields are filled by ButterKnife.bind in the constructor and are nulled again by
 * SelfPlanStudyHolder_ViewBinding.unbind, so they are usable only in between.
 */
public class SelfPlanStudyHolder extends BaseTemplateHolder {
    @BindView(R.id.llBg)
    LinearLayout llBg;
    @BindView(R.id.tvChoosed)
    TextView tvChoosed;
    @BindView(R.id.tvNotChoosed)
    TextView tvNotChoosed;

    public SelfPlanStudyHolder(View itemView) {
        super(itemView);
        // Binding has to finish here, before bindState or bindClickListeners run, since both
        // dereference llBg, tvChoosed and tvNotChoosed.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindState(LorreVexTemplatesResp entity) {
        // Paints the card background with a white fill, a light grey shadow colour, two sizes of
        // 15 dp and 5 dp converted to pixels for this screen's density, and two trailing zero
        // arguments.
        ShadowDrawable.setShadowDrawable(llBg, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(llBg.getContext(), 15.0F), Color.parseColor("#F3F3F3"),
                DensityUtils.dp2px(llBg.getContext(), 5.0F), 0, 0);
        // Only the value 1 counts as chosen; 0 or any other value shows the not-chosen label. Each
        // branch sets both labels so that neither keeps a visibility left over from an earlier
        // bind.
        if (entity.getIsCanUsed() == 1) {
            tvChoosed.setVisibility(View.VISIBLE);
            tvNotChoosed.setVisibility(View.GONE);
        } else {
            tvChoosed.setVisibility(View.GONE);
            tvNotChoosed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindClickListeners(LorreVexTemplatesResp entity, List<LorreVexTemplatesResp> list, int position) {
        // Unchoosing needs no checks: it flips the labels and writes 0 to list.get(position)
        // rather than to entity. Because position is captured at bind time, the list must not be
        // reordered without rebinding.
        tvChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNotChoosed.setVisibility(View.VISIBLE);
                tvChoosed.setVisibility(View.GONE);
                list.get(position).setIsCanUsed(0);
            }
        });
        tvNotChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未选择---开启学习计划
                boolean isStudyPlan = MyApplication.getMyApplication().isStudyPlan;
                if (!isStudyPlan) {
                    KidInfoEntity kidInfoEntity= MyApplication.getMyApplication().getKidInfoEntity();
                    // Requires getKidInfoEntity to return an object; a missing deviceInfo ends the
                    // tap with no dialog at all.
                    if(kidInfoEntity.deviceInfo == null){
                        return;
                    }
                    String code = kidInfoEntity.vipControlledModuleCode;
                    //优先展示学科的状态
                    if (!TextUtils.isEmpty(code) && code.contains("1018")) {
                        // Two-button dialog: the first button opens StudyKidDetailsActivity from
                        // the tapped view's context, and the second button is given no listener.
                        new CommonDialog(view.getContext())
                                .setTitle("")
                                .setMessage("您未创建【英语快速提分计划】！")
                                .showClose()
                                .setDoubleButton("去创建", new CommonDialog.ComfirmBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        view.getContext().startActivity(new Intent(view.getContext(), StudyKidDetailsActivity.class));
                                    }
                                }, "稍后创建", null)
                                .show();
                        return;
                    }
                    // Reached only when the kid's code is empty or lacks 1018; getUserInfo must
                    // return an object here.
                    UserInfoEntity userInfoEntity = MyApplication.getMyApplication().getUserInfo();
                    String moduleCode = userInfoEntity.getVipControlledModuleCode();
                    if (!TextUtils.isEmpty(moduleCode) && moduleCode.contains("1018")) {
                        new CommonDialog(view.getContext())
                                .setTitle("")
                                .setMessage("您还未激活英语VIP会员，去激活英语VIP会员！")
                                .showClose()
                                .setSingleButton("去激活", new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        view.getContext().startActivity(new Intent(view.getContext(), MineActivateActivity.class));
                                    }
                                })
                                .show();
                        return;
                    }
                    // Only a value of 0 leads to the trial dialog; any other value falls through
                    // to the purchase dialog.
                    if (userInfoEntity.getIsDrawStudyVip() == 0) {
                        new CommonDialog(view.getContext())
                                .setTitle("")
                                .setMessage("您还没有英语VIP会员哦，去申请英语学习试用吧！")
                                .showClose()
                                .setSingleButton("申请英语学习试用", new CommonDialog.SingleBtnOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        view.getContext().startActivity(new Intent(view.getContext(), ShareActivity.class));
                                    }
                                })
                                .show();
                        return;
                    }
                    // Final fallback when none of the checks above matched; its single button
                    // opens VipCenterActivity.
                    new CommonDialog(view.getContext())
                            .setTitle("")
                            .setMessage("您还没有英语VIP会员哦！")
                            .showClose()
                            .setSingleButton("去购买", new CommonDialog.SingleBtnOnClickListener() {
                                @Override
                                public void onClick() {
                                    view.getContext().startActivity(new Intent(view.getContext(), VipCenterActivity.class));
                                }
                            })
                            .show();
                    return;
                }
                // Reached only when isStudyPlan is true: the labels flip and 1 is stored at the
                // captured position.
                tvNotChoosed.setVisibility(View.GONE);
                tvChoosed.setVisibility(View.VISIBLE);
                list.get(position).setIsCanUsed(1);
            }
        });
    }
}
