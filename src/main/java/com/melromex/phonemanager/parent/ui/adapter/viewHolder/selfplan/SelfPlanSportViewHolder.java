/*
 * Binds an exercise template card: it draws the card background, shows whether the template is
 * enabled, and shows a fixed message. bindListener wires the two toggle labels to flip the enabled
 * flag on the list entry at the bound position, keeping one label visible at a time. It also makes
 * the notify label open SelfSportActivity with the template passed along as JSON.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.activity.self.SelfSportActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.List;

import base.BaseTemplateHolder;

/**
 * 运动
 */

public class SelfPlanSportViewHolder extends BaseTemplateHolder {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.llBg)
    LinearLayout llBg;
    @BindView(R.id.tvChoosed)
    TextView tvChoosed;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvNotChoosed)
    TextView tvNotChoosed;
    @BindView(R.id.tvNotify)
    TextView tvNotify;


    public SelfPlanSportViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }



    @Override
    public void bindData(LorreVexTemplatesResp templatesBean) {
        // The card background sizes are given in dp and converted to pixels, so they scale with
        // screen density.
        ShadowDrawable.setShadowDrawable(llBg, Color.parseColor("#FFFFFF")
                , DensityUtils.dp2px(llBg.getContext(), 15f)
                , Color.parseColor("#F3F3F3")
                , DensityUtils.dp2px(llBg.getContext(), 5f)
                , 0, 0);
        // Only the value 1 counts as enabled; any other value shows the not-chosen label.
        if(templatesBean.getIsCanUsed() == 1){
            tvChoosed.setVisibility(View.VISIBLE);
            tvNotChoosed.setVisibility(View.GONE);
        }else{
            tvChoosed.setVisibility(View.GONE);
            tvNotChoosed.setVisibility(View.VISIBLE);
        }
        tvMsg.setText(Html.fromHtml("运动能释放孩子的青春期焦虑，提升思维敏捷度和记忆力"));
    }

    @Override
    public void bindListener(LorreVexTemplatesResp templatesBean, List<LorreVexTemplatesResp> list, int position) {

        // The flag is written to list.get(position), the entry captured at bind time, not to
        // templatesBean.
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
                tvNotChoosed.setVisibility(View.GONE);
                tvChoosed.setVisibility(View.VISIBLE);
                list.get(position).setIsCanUsed(1);
            }
        });

        // The template is serialized with Gson into the dataJson extra, which is the key
        // SelfSportActivity receives it under.
        tvNotify.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), SelfSportActivity.class)
        .putExtra("dataJson",new Gson().toJson(templatesBean))));

    }

}
