/*
 * Shows an eye-care plan template with a selected/unselected toggle, a screen-time limit in
 * minutes and a tip giving rest minutes derived from that limit. bind converts the item's
 * timeLimit from seconds to whole minutes and picks the rest time. setListeners wires the toggles
 * and a tap on llCheckTime that opens SelfExecuteTimeDialog. A choice in the dialog updates the
 * shown minutes and tip and writes the limit back, in seconds, into the list entry at the holder's
 * position.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.List;

import base.BaseTemplateHolder;

public class SelfPlanEyeViewHolder extends BaseTemplateHolder {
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

    /**
     * Minute choices indexed by the position the dialog reports; the dialog's option order must
     * match this array, or a different value is stored than the one picked.
     */
    public String[] timeOptions = new String[]{"30", "35", "40", "45", "50"};

    public SelfPlanEyeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(LorreVexTemplatesResp data) {
        ShadowDrawable.setShadowDrawable(llBg, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(llBg.getContext(), 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(llBg.getContext(), 5.0F), 0, 0);
        if (data.getIsCanUsed() == 1) {
            tvChoosed.setVisibility(View.VISIBLE);
            tvNotChoosed.setVisibility(View.GONE);
        } else {
            tvChoosed.setVisibility(View.GONE);
            tvNotChoosed.setVisibility(View.VISIBLE);
        }
        // Integer division truncates: timeLimit 2400 gives 40, and 2450 also gives 40.
        int minute = data.getTimeLimit() / 60;
        tvTime.setText(String.valueOf(minute));
        // Eye-rest minutes depend on the chosen screen-time limit
        int restMinutes = 20;
        // 30 gives 10; 35 or 40 give 15; 45 or 50 give 20. Any other minute, such as 60 from 3600
        // seconds, keeps the default 20.
        if (minute == 30) {
            restMinutes = 10;
        } else if (minute == 35 || minute == 40) {
            restMinutes = 15;
        } else if (minute == 45 || minute == 50) {
            restMinutes = 20;
        }
        tvTimeTip.setText(String.format("我会熄屏、远眺、做眼保健操%d分钟", restMinutes));
    }

    @Override
    public void setListeners(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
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
        // A fresh listener on each call replaces the previous one, so taps use the list and
        // position from the latest call.
        llCheckTime.setOnClickListener(new TimeClickListener(list, position));
    }

    public class TimeClickListener implements View.OnClickListener {
        private final List<LorreVexTemplatesResp> list;
        private final int position;

        public TimeClickListener(List<LorreVexTemplatesResp> list, int position) {
            this.list = list;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Opens a new dialog per tap; the chosen index arrives in TimeDialogListener.onClick.
            new SelfExecuteTimeDialog(v.getContext()).setOnClickListener(new TimeDialogListener()).initView(v.getContext(), 3).show();
        }

        public class TimeDialogListener implements SelfExecuteTimeDialog.OnClickListener {
            public TimeDialogListener() {
            }

            @Override
            public void onClick(int position, String name) {
                // position must be 0 to 4 to index timeOptions; a larger index throws
                // ArrayIndexOutOfBoundsException.
                tvTime.setText(timeOptions[position]);
                // Same mapping as bind, but the default here is 10; every entry of timeOptions
                // matches a branch, so this default is not reached.
                int restMinutes = 10;
                int minute = Integer.parseInt(timeOptions[position]);
                if (minute == 30) {
                    restMinutes = 10;
                } else if (minute == 35 || minute == 40) {
                    restMinutes = 15;
                } else if (minute == 45 || minute == 50) {
                    restMinutes = 20;
                }
                tvTimeTip.setText(String.format("我会熄屏、远眺、做眼保健操%d分钟", restMinutes));
                // The parameter position is the dialog index and shadows the outer field, so
                // TimeClickListener.this.position is needed for the list index; for example, index
                // 3 stores 45 * 60 = 2700 seconds.
                list.get(TimeClickListener.this.position).setTimeLimit(Integer.parseInt(timeOptions[position]) * 60);
            }
        }
    }
}
