/*
 * Shows the task success rate as a percentage label, the success and fail day counts, and a
 * two-slice pie chart with two fixed colours.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.TaskRateResp;

public class UpdateTaskRateTask implements Runnable {
    public final StudyFragment studyFragment;

    public final TaskRateResp taskRateResp;

    public UpdateTaskRateTask(StudyFragment studyFragment, TaskRateResp taskRateResp) {
        this.studyFragment = studyFragment;
        this.taskRateResp = taskRateResp;
    }

    @Override
    public void run() {
        studyFragment.tvStudyDayParcent.setText(taskRateResp.getSuccessRate() + "%");
        studyFragment.tvStudySuccessDays.setText(String.valueOf(taskRateResp.getSuccessDayNum()));
        studyFragment.tvStudyFailDays.setText(String.valueOf(taskRateResp.getFailDayNum()));
        // With no days yet, both slices would be 0, so the chart gets 100 and 0 and draws one full
        // circle in the first colour. Otherwise, for example, 3 success days and 1 fail day give
        // slices of 3 and 1.
        if (taskRateResp.getSuccessDayNum() == 0 && taskRateResp.getFailDayNum() == 0) {
            studyFragment.mPieChartView.setData(new float[]{100, 0}, new int[]{studyFragment.getResources().getColor(R.color.text_color_g), studyFragment.getResources().getColor(R.color.text_color_og)});
        } else {
            studyFragment.mPieChartView.setData(new float[]{taskRateResp.getSuccessDayNum(), taskRateResp.getFailDayNum()}, new int[]{studyFragment.getResources().getColor(R.color.text_color_g), studyFragment.getResources().getColor(R.color.text_color_og)});
        }
    }
}
