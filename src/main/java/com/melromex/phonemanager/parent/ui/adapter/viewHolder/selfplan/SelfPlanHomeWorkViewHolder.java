/*
 * Shows the homework plan template card, with a fixed note asking the parent to score according to
 * the situation, and a selected/unselected toggle. bind reflects the item's isCanUsed.
 * setListeners makes taps swap the two labels and write 1 or 0 into the list entry at position, so
 * the selection is kept in the list rather than only in the view.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.List;

import base.BaseTemplateHolder;

public class SelfPlanHomeWorkViewHolder extends BaseTemplateHolder {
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

    public SelfPlanHomeWorkViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(LorreVexTemplatesResp data) {
        ShadowDrawable.setShadowDrawable(llBg, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(llBg.getContext(), 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(llBg.getContext(), 5.0F), 0, 0);
        // isCanUsed 1 shows tvChoosed, and every other value shows tvNotChoosed, so exactly one
        // label is visible.
        if (data.getIsCanUsed() == 1) {
            tvChoosed.setVisibility(View.VISIBLE);
            tvNotChoosed.setVisibility(View.GONE);
        } else {
            tvChoosed.setVisibility(View.GONE);
            tvNotChoosed.setVisibility(View.VISIBLE);
        }
        // Constant text that does not depend on data.
        tvMsg.setText(Html.fromHtml("请家长根据实际情况酌情打分"));
    }

    @Override
    public void setListeners(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
        // These listeners capture list and position from this call; if position is outside the
        // list, get throws IndexOutOfBoundsException when the label is tapped.
        tvChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNotChoosed.setVisibility(View.VISIBLE);
                tvChoosed.setVisibility(View.GONE);
                list.get(position).setIsCanUsed(0);
            }
        });
        tvNotChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNotChoosed.setVisibility(View.GONE);
                tvChoosed.setVisibility(View.VISIBLE);
                list.get(position).setIsCanUsed(1);
            }
        });
    }
}
