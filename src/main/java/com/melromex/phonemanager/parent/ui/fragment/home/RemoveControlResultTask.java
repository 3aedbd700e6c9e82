/*
 * Handles the server reply to temporarily lifting study control. Code 200 shows a success toast
 * and hides the lift-control row and its top margin. Any other code only shows a failure toast,
 * and the row stays visible for another try.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;

import com.melromex.phonemanager.parent.network.response.DataNullResp;

public class RemoveControlResultTask implements Runnable {
    public final StudyFragment studyFragment;

    public final DataNullResp dataNullResp;

    public RemoveControlResultTask(StudyFragment studyFragment, DataNullResp dataNullResp) {
        this.studyFragment = studyFragment;
        this.dataNullResp = dataNullResp;
    }

    @Override
    public void run() {
        if (dataNullResp.getCode() == 200) {
            studyFragment.showToast("临时解除学习管控成功");
            studyFragment.llRemoveControl.setVisibility(View.GONE);
            studyFragment.vMarginTop.setVisibility(View.GONE);
        } else {
            studyFragment.showToast("临时解除学习管控失败");
        }
    }
}
