/*
 * Applies a bedtime choice: the dialog position picks a label and a seconds value from the holder,
 * updates the time and tip text, and stores the start and end seconds on the list entry the card
 * was bound to.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;

public class SleepTimeSelectListener implements SelfExecuteTimeDialog.OnClickListener {
    public final SleepTimeClickListener clickListener;

    public SleepTimeSelectListener(SleepTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(int position, String text) {
        // the sleep period lasts nine hours from the chosen start
        clickListener.holder.tvTime.setText(clickListener.holder.timeLabels[position]);
        // Example for position 1: (79200 + 32400 - 86400) / 3600 = 7, so the tip names 7 o'clock.
        // The stored end stays above 86400, which is the form bindData subtracts a day from when
        // it redraws the tip.
        clickListener.holder.tvTimeTip.setText(String.format("直到次日早上%d点钟都不再使用手机", (clickListener.holder.timeSeconds[position] + 3600 * 9 - 3600 * 24) / 3600));
        ((LorreVexTemplatesResp) clickListener.list.get(clickListener.position)).setTimeBetweenStart(clickListener.holder.timeSeconds[position]);
        ((LorreVexTemplatesResp) clickListener.list.get(clickListener.position)).setTimeBetweenEnd(clickListener.holder.timeSeconds[position] + 3600 * 9);
    }
}
