/*
 * Switches the study fragment to its empty state by showing the no-data layout and hiding the plan
 * layout.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;

public class ShowNoDataTask implements Runnable {
    public final StudyFragment studyFragment;


    public ShowNoDataTask(StudyFragment studyFragment) {
        this.studyFragment = studyFragment;

    }

    @Override
    public final void run() {
        this.studyFragment.llNotData.setVisibility(View.VISIBLE);
        this.studyFragment.llHasData.setVisibility(View.GONE);
    }
}
