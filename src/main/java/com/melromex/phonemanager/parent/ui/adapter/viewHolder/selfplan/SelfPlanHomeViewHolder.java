/*
 * Shows the housework plan template card: a shadowed background, a fixed advice message in tvMsg
 * and a selected/unselected toggle. bind sets the toggle from the item's isCanUsed. setListeners
 * lets taps flip the toggle and stores 1 or 0 into the list entry at position, so the choice is
 * kept in the list and not only in the view.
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

public class SelfPlanHomeViewHolder extends BaseTemplateHolder {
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

    public SelfPlanHomeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(LorreVexTemplatesResp data) {
        ShadowDrawable.setShadowDrawable(llBg, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(llBg.getContext(), 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(llBg.getContext(), 5.0F), 0, 0);
        // Only the value 1 counts as selected; 0 or any other value shows the unselected label.
        if (data.getIsCanUsed() == 1) {
            tvChoosed.setVisibility(View.VISIBLE);
            tvNotChoosed.setVisibility(View.GONE);
        } else {
            tvChoosed.setVisibility(View.GONE);
            tvNotChoosed.setVisibility(View.VISIBLE);
        }
        // The text is constant and does not depend on data; it holds no tags, so Html.fromHtml
        // renders it as plain text.
        tvMsg.setText(Html.fromHtml("家务劳动能增强孩子的家庭责任感，重在参与，不要因为做不好，就不让孩子参与"));
    }

    @Override
    public void setListeners(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
        tvChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNotChoosed.setVisibility(View.VISIBLE);
                tvChoosed.setVisibility(View.GONE);
                // Each tap swaps the label visibility and updates the stored flag together,
                // keeping the view and the list entry in step without a rebind.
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
