/*
 * Replaces the study fragment's word statistics with the new list, then refreshes the word-count
 * views so they read the updated contents.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import java.util.List;

public class RefreshListTask implements Runnable {
    public final StudyFragment studyFragment;

    public final List list;

    public RefreshListTask(StudyFragment studyFragment, List list) {
        this.studyFragment = studyFragment;
        this.list = list;
    }

    @Override
    public void run() {
        this.studyFragment.wordStatistics.clear();
        this.studyFragment.wordStatistics.addAll(list);
        this.studyFragment.updateWordCountViews();
    }
}
