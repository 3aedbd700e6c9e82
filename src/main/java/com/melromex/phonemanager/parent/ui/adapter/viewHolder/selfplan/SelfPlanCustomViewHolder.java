/*
 * Binds one plan template to a card that shows its name and description, breach and keep-promise
 * point values, and a selected/unselected toggle. bind copies display fields from the item.
 * setListeners wires the two toggle labels: each tap hides one label, shows the other and writes
 * isCanUsed 1 or 0 into the list entry at position. It also wires tvNotify, which opens the
 * add-plan screen with the item serialized as JSON.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.activity.self.SelfAddPlanActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.List;

import base.BaseTemplateHolder;

public class SelfPlanCustomViewHolder extends BaseTemplateHolder {
    @BindView(R.id.llBg)
    LinearLayout llBg;
    @BindView(R.id.tvAward)
    TextView tvAward;
    @BindView(R.id.tvChoosed)
    TextView tvChoosed;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvNotChoosed)
    TextView tvNotChoosed;
    @BindView(R.id.tvNotify)
    TextView tvNotify;
    @BindView(R.id.tvPunishment)
    TextView tvPunishment;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public SelfPlanCustomViewHolder(View view) {
        super(view);
        // Fills the @BindView fields from view; ButterKnife finds the matching _ViewBinding class,
        // whose constructor throws if any listed id is missing or has the wrong view type.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(LorreVexTemplatesResp data) {
        // Converts 15 and 5 dp to pixels for the screen density before handing them to
        // ShadowDrawable, so the card background scales with the display.
        ShadowDrawable.setShadowDrawable(llBg, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(llBg.getContext(), 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(llBg.getContext(), 5.0F), 0, 0);
        // Exactly one label is visible: isCanUsed 1 shows tvChoosed, and 0 or any other value
        // shows tvNotChoosed.
        if (data.getIsCanUsed() == 1) {
            tvChoosed.setVisibility(View.VISIBLE);
            tvNotChoosed.setVisibility(View.GONE);
        } else {
            tvChoosed.setVisibility(View.GONE);
            tvNotChoosed.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(data.getPromiseName());
        tvMsg.setText(data.getPromiseDescription());
        // %d needs an integral value from getPunishment and getReward; for example, 5 renders as
        // 违约：5分.
        tvPunishment.setText(String.format("违约：%d分", data.getPunishment()));
        tvAward.setText(String.format("守约：%d分", data.getReward()));
    }

    @Override
    public void setListeners(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
        tvChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNotChoosed.setVisibility(View.VISIBLE);
                tvChoosed.setVisibility(View.GONE);
                // Writes to the list entry rather than to data, so the selection is held in the
                // list passed in, where other code holding that list can read it.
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
        tvNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the item as a Gson JSON string under the extra key dataJson; the
                // receiving activity must read that key and parse the same type.
                view.getContext().startActivity(new Intent(view.getContext(), SelfAddPlanActivity.class).putExtra("dataJson", new Gson().toJson(data)));
            }
        });
    }
}
