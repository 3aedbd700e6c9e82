/*
 * Shows the word memory pool. The deep, shallow and not-studied counts go into three text views
 * with the "个" counting suffix, and each count sets one progress bar to its whole-number
 * percentage of the total.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import com.melromex.phonemanager.parent.network.response.MemoryPoolResp;

public class UpdateMemoryPoolTask implements Runnable {
    public final StudyFragment studyFragment;

    public final MemoryPoolResp memoryPoolResp;

    public UpdateMemoryPoolTask(StudyFragment studyFragment, MemoryPoolResp memoryPoolResp) {
        this.studyFragment = studyFragment;
        this.memoryPoolResp = memoryPoolResp;
    }

    @Override
    public void run() {
        studyFragment.tvDepthWordCount.setText(memoryPoolResp.getDeepLayerWordNum() + "个");
        studyFragment.tvShallowWordCount.setText(memoryPoolResp.getShallowLayerWordNum() + "个");
        studyFragment.tvNotStudyWordCount.setText(memoryPoolResp.getNotStudyWordNum() + "个");
        // An empty word pool shows empty bars
        int totalWordNum = memoryPoolResp.getTotalWordNum();
        // Integer math truncates: 7 deep words out of 30 gives 7 * 100 / 30 = 23. Multiplying
        // before dividing keeps small shares from dropping to 0.
        studyFragment.mProgressBar1.setProgress(totalWordNum == 0 ? 0 : memoryPoolResp.getDeepLayerWordNum() * 100 / totalWordNum);
        studyFragment.mProgressBar2.setProgress(totalWordNum == 0 ? 0 : memoryPoolResp.getShallowLayerWordNum() * 100 / totalWordNum);
        studyFragment.mProgressBar3.setProgress(totalWordNum == 0 ? 0 : memoryPoolResp.getNotStudyWordNum() * 100 / totalWordNum);
    }
}
