/*
 * Binds a bedtime template card: it shows whether the template is enabled, its start time, and a
 * tip naming the next-morning hour when the period ends. Taps on the two toggle labels flip the
 * enabled flag on the list entry at the bound position, keeping one label visible at a time. Taps
 * on the time row open a dialog through SleepTimeClickListener, whose selection listener reads
 * timeLabels and timeSeconds from this holder.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DateUtils;
import app.util.DensityUtils;

import java.util.List;

import base.BaseTemplateHolder;

/**
 * 睡前
 */

public class SelfPlanSleepViewHolder extends BaseTemplateHolder {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.llBg)
    LinearLayout llBg;
    @BindView(R.id.llCheckTime)
    RelativeLayout llCheckTime;
    @BindView(R.id.tvChoosed)
    TextView tvChoosed;
    @BindView(R.id.tvNotChoosed)
    TextView tvNotChoosed;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTimeTip)
    TextView tvTimeTip;


    public SelfPlanSleepViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Parallel to timeSeconds, since one index picks both a label and its value, so the two arrays
     * must keep the same length and order.
     */
    public String[] timeLabels = {"21:00", "22:00", "23:00", "24:00"};
    // seconds of the day for each label
    public int[] timeSeconds = {75600,79200,82800,86400};



    @Override
    public void bindData(LorreVexTemplatesResp templatesBean) {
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


        // The start is stored as seconds and turned into hour-and-minute text by DateUtils.
        tvTime.setText(DateUtils.secondsToHourMinute(templatesBean.getTimeBetweenStart()));
        // The end counts seconds from the start of the bedtime day, so a full day is subtracted
        // before dividing by 3600. An end of 108000 gives (108000 - 86400) / 3600 = 6. The 24L
        // makes the arithmetic long.
        tvTimeTip.setText(String.format("直到次日早上%d点钟都不再使用手机", (templatesBean.getTimeBetweenEnd() - 3600 * 24L) / 3600L));
    }

    @Override
    public void bindListener(LorreVexTemplatesResp templatesBean, List<LorreVexTemplatesResp> list, int position) {

        tvChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNotChoosed.setVisibility(View.VISIBLE);
                tvChoosed.setVisibility(View.GONE);
                // The flag goes to the list entry at the position captured when the listener was
                // bound.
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

        // The time row gets a listener carrying this holder, so the dialog result can rewrite
        // tvTime and tvTimeTip directly.
        llCheckTime.setOnClickListener(new SleepTimeClickListener(this,list,position));

    }
}
