/*
 * Binds a bedtime template row: a chosen or not-chosen toggle tied to isCanUsed, the start time,
 * and a tip number taken from the end time. Choosing a bedtime in the dialog writes the start, and
 * an end always nine hours later, into the list element at position, then redraws both texts.
 */
package app.lorrevex.holder;

import android.graphics.Color;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

import app.ui.binding.CheckTimeItemBinding2;

import app.util.DateUtils;
import app.util.DensityUtils;

import base.BaseTemplateHolder;

public class SleepViewHolder extends BaseTemplateHolder {

    public CheckTimeItemBinding2 binding;

    /**
     * times and timeSeconds are parallel arrays that the dialog's pos indexes together. "24:00" is
     * stored as 86400 seconds.
     */
    public String[] times = new String[]{"21:00", "22:00", "23:00", "24:00"};
    /**
     * Values are seconds from midnight, the same unit used for the item's start and end.
     */
    public int[] timeSeconds = new int[]{21 * 3600, 22 * 3600, 23 * 3600, 24 * 3600};

    public SleepViewHolder(View itemView) {
        super(itemView);
        binding = CheckTimeItemBinding2.bind(itemView);
    }

    @Override
    public void bindData(LorreVexTemplatesResp data) {
        ShadowDrawable.setShadowDrawable(binding.bgLayout, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(binding.bgLayout.getContext(), 15.0F),
            Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(binding.bgLayout.getContext(), 5.0F), 0, 0);
        if (data.getIsCanUsed() == 1) {
            binding.choosedText.setVisibility(View.VISIBLE);
            binding.notChoosedText.setVisibility(View.GONE);
        } else {
            binding.choosedText.setVisibility(View.GONE);
            binding.notChoosedText.setVisibility(View.VISIBLE);
        }
        // The start is seconds from midnight, turned into a clock string by DateUtils.
        binding.timeText.setText(DateUtils.formatTimeOfDay(data.getTimeBetweenStart()));
        // The number is how many hours the end lies past midnight. An end of 111600 (22:00 plus 9
        // h) gives (111600 - 86400) / 3600 = 7.
        binding.timeTipText.setText(String.format(MyApplication.getInstance().getString(R.string.selfplansleepviewholder_cplx_fmt_001), (data.getTimeBetweenEnd() - 24 * 3600L) / 3600L));
    }

    @Override
    public void bindListeners(LorreVexTemplatesResp data, List list, int position) {
        // The flag is written to list.get(position) while the views switch directly.
        binding.choosedText.setOnClickListener(v -> {
            binding.notChoosedText.setVisibility(View.VISIBLE);
            binding.choosedText.setVisibility(View.GONE);
            ((LorreVexTemplatesResp) list.get(position)).setIsCanUsed(0);
        });
        binding.notChoosedText.setOnClickListener(v -> {
            binding.notChoosedText.setVisibility(View.GONE);
            binding.choosedText.setVisibility(View.VISIBLE);
            ((LorreVexTemplatesResp) list.get(position)).setIsCanUsed(1);
        });

        // The index chosen in the time dialog arrives in SleepTimeListener.
        binding.checkTimeLayout.setOnClickListener(v -> {
            new SelfExecuteTimeDialog(v.getContext())
                .setOnClickListener(new SleepTimeListener(this, list, position))
                .initView(v.getContext(), 4)
                .show();
        });
    }

    static class SleepTimeListener implements SelfExecuteTimeDialog.OnClickListener {
        private final SleepViewHolder holder;
        private final List list;
        private final int position;

        public SleepTimeListener(SleepViewHolder holder, List list, int position) {
            this.holder = holder;
            this.list = list;
            this.position = position;
        }

        @Override
        public void onClick(int pos, String content) {
            holder.binding.timeText.setText(holder.times[pos]);
            // This gives the same hour count as bindData without reading the end. Since end =
            // start + 9 h, end - 24 h equals start - 15 h, so for 22:00 the value is (79200 -
            // 54000) / 3600 = 7.
            holder.binding.timeTipText.setText(String.format(MyApplication.getInstance().getString(R.string.selfplansleepviewholder_cplx_fmt_001), (holder.timeSeconds[pos] - 15 * 3600) / 3600));
            ((LorreVexTemplatesResp) list.get(position)).setTimeBetweenStart(holder.timeSeconds[pos]);
            ((LorreVexTemplatesResp) list.get(position)).setTimeBetweenEnd(holder.timeSeconds[pos] + 9 * 3600);
        }
    }
}
