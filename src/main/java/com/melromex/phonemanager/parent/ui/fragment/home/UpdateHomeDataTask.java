/*
 * Writes one home-data response into the fragment's bound views on the UI thread: total days,
 * points coloured by sign, keep and default counts, and a badge for unapplied clock-ins. It also
 * sets the fragment's hasPlanRecord, which gates the previous-plan click. An exception at any step
 * is printed and skips the steps after it.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.SelfPlanHomeDataResp;

public class UpdateHomeDataTask implements Runnable{

    private final SelfNewFragment owner;
    private final SelfPlanHomeDataResp entity;

    public UpdateHomeDataTask(SelfNewFragment owner, SelfPlanHomeDataResp entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {

        try {
            owner.tvDayCount.setText(String.valueOf(entity.getSumDays()));
            // Negative points, such as -3, use text_color_og. Zero and above use text_color_g.
            if (entity.getPoints() < 0) {
                owner.tvYPoints.setTextColor(owner.getContext().getColor(R.color.text_color_og));

            } else {
                owner.tvYPoints.setTextColor(owner.getContext().getColor(R.color.text_color_g));

            }

            // The badge shows the count only when it is positive. Zero hides it with GONE, so it
            // takes no layout space.
            if (entity.getNoApplyClockInCount() > 0) {
                owner.tvRedPoint.setVisibility(View.VISIBLE);
                owner.tvRedPoint.setText(String.valueOf(entity.getNoApplyClockInCount()));

            } else {

                owner.tvRedPoint.setVisibility(View.GONE);
            }

            owner.hasPlanRecord = entity.getKeepCount() + entity.getDefaultCount() > 0;
            owner.tvYPoints.setText(String.valueOf(entity.getPoints()));

            owner.tvKeepCount.setText(String.valueOf(entity.getKeepCount()));
            owner.tvDefaultCount.setText(String.valueOf(entity.getDefaultCount()));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
