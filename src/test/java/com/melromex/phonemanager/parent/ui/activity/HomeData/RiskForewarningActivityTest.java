package com.melromex.phonemanager.parent.ui.activity.HomeData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineKefuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 32: the risk warning leads to customer service or the feedback page; a second tap within a second is ignored. */
@RunWith(RobolectricTestRunner.class)
public class RiskForewarningActivityTest {
    @Test
    public void leadsToCustomerServiceOnceWithinASecond() throws Exception {
        RiskForewarningActivity activity = Robolectric.buildActivity(RiskForewarningActivity.class).setup().get();
        activity.findViewById(R.id.tvRiskWechat).performClick();
        assertEquals(MineKefuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tvRiskBlog).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        Thread.sleep(1100);
        activity.findViewById(R.id.tvRiskBlog).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.company.example/qiyewenhua/", feedback.getStringExtra("url"));
    }
}
