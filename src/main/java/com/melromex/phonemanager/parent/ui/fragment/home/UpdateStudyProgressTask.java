/*
 * Fills the study progress card: the executed and planned day counts go into formatted labels, and
 * the proportion drives the progress bar.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import com.melromex.phonemanager.parent.network.response.StudyProgressResp;

public class UpdateStudyProgressTask implements Runnable {
    public final StudyFragment studyFragment;

    public final StudyProgressResp progressResp;

    public UpdateStudyProgressTask(StudyFragment studyFragment, StudyProgressResp progressResp) {
        this.studyFragment = studyFragment;
        this.progressResp = progressResp;
    }

    @Override
    public void run() {
        studyFragment.tvStudyDays.setText(String.format("已执行%d天", progressResp.getExecuteDayNum()));
        studyFragment.tvStudyPlanDays.setText(String.format("计划%d天", progressResp.getTotalDayNum()));
        // The bar never drops below 5, so a proportion of 0 or 2 still draws at 5, while 40 draws
        // at 40.
        studyFragment.mProgressBar.setProgress(Math.max(progressResp.getProportion(), 5));
    }
}
