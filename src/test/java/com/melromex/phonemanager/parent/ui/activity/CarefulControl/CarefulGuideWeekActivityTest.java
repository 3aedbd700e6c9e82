package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the fine-control setup guide, weekdays → time segments → preview → submit. */
@RunWith(RobolectricTestRunner.class)
public class CarefulGuideWeekActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v6/familytimepolicys\": {\"data\": \"ok\"}}");

    @Test
    public void aWeekControlledAllDayIsPreviewedAndSubmitted() {
        logIn("1003");
        CarefulGuideWeekActivity week = Robolectric.buildActivity(CarefulGuideWeekActivity.class).setup().get();
        for (int day = 0; day < 7; day++) {
            row(week.findViewById(R.id.mRecyclerViewDay), day).performClick();
        }
        week.findViewById(R.id.btnSubmit).performClick();
        Intent time = shadowOf(week).getNextStartedActivity();
        assertEquals(CarefulGuideControlTimeActivity.class.getName(), time.getComponent().getClassName());

        CarefulGuideControlTimeActivity segments = Robolectric.buildActivity(CarefulGuideControlTimeActivity.class, time).setup().get();
        segments.findViewById(R.id.btnSubmit).performClick();
        dialog().findViewById(R.id.tvNext).performClick(); // no segment: controlled all day
        Intent preview = shadowOf(segments).getNextStartedActivity();
        assertEquals(CarefulGuidePreviewActivity.class.getName(), preview.getComponent().getClassName());

        CarefulGuidePreviewActivity check = Robolectric.buildActivity(CarefulGuidePreviewActivity.class, preview).setup().get();
        assertEquals(check.getString(R.string.str_submit), ((TextView) check.findViewById(R.id.btStart)).getText().toString());
        check.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        JsonArray weeks = json(backend.last("/api/biz/v6/familytimepolicys").body).getAsJsonObject().getAsJsonArray("familyPolicyWeekReqVoList");
        assertEquals(7, weeks.size());
        assertEquals(7, weeks.get(6).getAsJsonObject().get("week").getAsInt());
        assertEquals(0, weeks.get(6).getAsJsonObject().getAsJsonArray("familyPolicySegmentList").size());
        assertTrue(check.isFinishing());
    }

    @Test
    public void goingOnWithoutADayIsRefused() {
        logIn("1003");
        CarefulGuideWeekActivity week = Robolectric.buildActivity(CarefulGuideWeekActivity.class).setup().get();
        week.findViewById(R.id.btnSubmit).performClick();

        assertNull(shadowOf(week).getNextStartedActivity());
        assertTrue(dialog().isShowing());
    }
}
