/*
 * Opens the time-choice dialog when a bedtime card's time row is tapped. It hands this listener's
 * holder, list and position to a SleepTimeSelectListener, which applies the picked time.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.view.View;

import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;

import java.util.List;

public class SleepTimeClickListener implements View.OnClickListener {
    public final SelfPlanSleepViewHolder holder;
    public final List list;
    public final int position;

    public SleepTimeClickListener(SelfPlanSleepViewHolder holder,List list,int position) {
        this.holder = holder;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        // initView receives 4 here, while the school listener passes 5.
        new SelfExecuteTimeDialog(v.getContext())
                .setOnClickListener(new SleepTimeSelectListener(this))
                .initView(v.getContext(),4)
                .show();
    }
}
