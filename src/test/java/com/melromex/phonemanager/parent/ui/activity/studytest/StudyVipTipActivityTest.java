package com.melromex.phonemanager.parent.ui.activity.studytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The study hub's membership tip: it leads to the membership centre, the tree hole only after its consent. */
@RunWith(RobolectricTestRunner.class)
public class StudyVipTipActivityTest {
    private static StudyVipTipActivity open(String type) {
        return Robolectric.buildActivity(StudyVipTipActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudyVipTipActivity.class)
                .putExtra("type", type).putExtra("title", "Module")).setup().get();
    }

    @Test
    public void leadsToTheMembershipCentre() {
        StudyVipTipActivity tip = open("shootquestion");
        tip.findViewById(R.id.tvSubmit).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTreeHoleNeedsItsConsentFirst() {
        StudyVipTipActivity tip = open("psychology");
        tip.findViewById(R.id.tvSubmit).performClick();
        assertNull(shadowOf(tip).getNextStartedActivity());
        assertEquals(tip.getString(R.string.msg_confirm_agree_use_tree_hole),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString());
    }
}
