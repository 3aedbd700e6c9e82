/*
 * Binds a school-entry template card: it draws the card background, shows whether the template is
 * enabled, shows its name, and shows a message whose link opens the fence list. bindData fills the
 * views from one template. bindListener wires the two toggle labels to flip the enabled flag on
 * the list entry at the bound position, and hands time-row taps to SchoolTimeClickListener. Every
 * path that touches the toggle sets one label VISIBLE and the other GONE, so one label shows at a
 * time.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.activity.self.FenceListActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.List;

import base.BaseTemplateHolder;

/**
 * 进校园
 */

public class SelfPlanSchoolViewHolder extends BaseTemplateHolder {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.llBg)
    LinearLayout llBg;
    @BindView(R.id.llCheckTime)
    LinearLayout llCheckTime;
    @BindView(R.id.tvChoosed)
    TextView tvChoosed;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvNotChoosed)
    TextView tvNotChoosed;
    @BindView(R.id.tvTime)
    TextView tvTime;


    public SelfPlanSchoolViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Indexed by the dialog position in SchoolTimeSelectListener; entry 0 goes with data type 4
     * and entry 1 with data type 5.
     */
    public String[] modeNames = {"不带手机进学校", "带手机进学校自动执行自律守护模式"};


    @Override
    public void bindData(LorreVexTemplatesResp templatesBean) {
        // The card background sizes are given in dp and converted to pixels, so they scale with
        // screen density.
        ShadowDrawable.setShadowDrawable(llBg, Color.parseColor("#FFFFFF")
                , DensityUtils.dp2px(llBg.getContext(), 15f)
                , Color.parseColor("#F3F3F3")
                , DensityUtils.dp2px(llBg.getContext(), 5f)
                , 0, 0);

        // Only the value 1 counts as enabled; 0 or any other value shows the not-chosen label.
        if(templatesBean.getIsCanUsed() == 1){
            tvChoosed.setVisibility(View.VISIBLE);
            tvNotChoosed.setVisibility(View.GONE);
        }else{
            tvChoosed.setVisibility(View.GONE);
            tvNotChoosed.setVisibility(View.VISIBLE);
        }
        // Shows the template's promise name until a dialog choice replaces it with a modeNames
        // entry.
        tvTime.setText(templatesBean.getPromiseName());

        SpannableString spannableString = new SpannableString("配置好校园围栏，违约带入校园系统会自动告警；如允许手机入校，进入校园围栏会自动执行自律守护模式");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#448AFF"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                widget.getContext().startActivity(new Intent(widget.getContext(),FenceListActivity.class));
            }
        };
        // The span covers indices 3 to 6, the four characters that name the campus fence, so
        // editing the message text means moving these bounds as well.
        spannableString.setSpan(clickableSpan,3,7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(spannableString);

    }

    @Override
    public void bindListener(LorreVexTemplatesResp templatesBean, List<LorreVexTemplatesResp> list, int position) {

        // Tapping the chosen label turns the template off; the flag is written to the list entry
        // at the bound position, not to templatesBean.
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
            public void onClick(View v) {

                // Turning the template on needs a school fence. When none exists, a dialog offers
                // to open the fence list and returns early, so the labels and the flag stay
                // unchanged.
                if(templatesBean.getIsCreateParentRegion() == 0){
                    //未设置围栏
                    new CommonDialog(v.getContext())
                            .setTitle("")
                            .setMessage("您还未设置学校围栏！")
                            .showClose()
                            .setSingleButton("去设置",new CommonDialog.SingleBtnOnClickListener(){
                                @Override
                                public void onClick() {
                                    v.getContext().startActivity(new Intent(v.getContext(),FenceListActivity.class));
                                }
                            }).show();
                    return;
                }

                tvNotChoosed.setVisibility(View.GONE);
                tvChoosed.setVisibility(View.VISIBLE);
                list.get(position).setIsCanUsed(1);
            }
        });

        // The time row gets its own listener carrying this holder, the list and the position, so
        // the dialog result can reach both the views and the data.
        llCheckTime.setOnClickListener(new SchoolTimeClickListener(this,list,position));

    }
}
