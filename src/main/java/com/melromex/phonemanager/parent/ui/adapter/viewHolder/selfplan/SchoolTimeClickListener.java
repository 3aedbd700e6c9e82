/*
 * Opens the time-choice dialog when a school card's time row is tapped. It hands this listener's
 * holder, list and position to a SchoolTimeSelectListener, which applies the chosen option.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import android.view.View;

import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;

import java.util.List;

public class SchoolTimeClickListener implements View.OnClickListener {
    public final SelfPlanSchoolViewHolder holder;
    public final List list;
    public final int position;

    public SchoolTimeClickListener(SelfPlanSchoolViewHolder holder, List list, int position) {
        this.holder = holder;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // initView receives 5 here, while the bedtime listener passes 4; the picked option comes
        // back through SchoolTimeSelectListener.
        new SelfExecuteTimeDialog(v.getContext())
                .setOnClickListener(new SchoolTimeSelectListener(this))
                .initView(v.getContext(),5)
                .show();
    }
}
