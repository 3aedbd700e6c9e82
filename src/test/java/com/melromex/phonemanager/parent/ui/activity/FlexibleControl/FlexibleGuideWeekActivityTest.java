package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the flexible-control guide, weekdays → open duration → disabled periods → preview → submit. */
@RunWith(RobolectricTestRunner.class)
public class FlexibleGuideWeekActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/familytimepolicys\": {\"data\": \"ok\"}}");

    /** Walks the first two steps for the whole week and opens the disabled-period step. */
    private FlexibleGuideControlTimeActivity toDisabledPeriods() {
        FlexibleGuideWeekActivity week = Robolectric.buildActivity(FlexibleGuideWeekActivity.class).setup().get();
        for (int day = 0; day < 7; day++) {
            row(week.findViewById(R.id.mRecyclerViewDay), day).performClick();
        }
        week.findViewById(R.id.btnSubmit).performClick();
        FlexibleGuideOpenTimeActivity open = Robolectric.buildActivity(FlexibleGuideOpenTimeActivity.class, shadowOf(week).getNextStartedActivity()).setup().get();
        open.findViewById(R.id.llChooseUseTime).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        open.findViewById(R.id.btnSubmit).performClick();
        return Robolectric.buildActivity(FlexibleGuideControlTimeActivity.class, shadowOf(open).getNextStartedActivity()).setup().get();
    }

    private static void addNightPeriod(FlexibleGuideControlTimeActivity periods) {
        periods.findViewById(R.id.tvAddTime).performClick();
        dialog().findViewById(R.id.tvNext).performClick(); // start 22:00
        dialog().findViewById(R.id.tvNext).performClick(); // end 07:00
    }

    @Test
    public void aWeekWithANightPeriodIsPreviewedAndSubmitted() {
        logIn("1004");
        FlexibleGuideControlTimeActivity periods = toDisabledPeriods();
        addNightPeriod(periods);
        periods.findViewById(R.id.btnSubmit).performClick();
        Intent preview = shadowOf(periods).getNextStartedActivity();
        assertEquals(FlexibleControlPreviewActivity.class.getName(), preview.getComponent().getClassName());

        FlexibleControlPreviewActivity check = Robolectric.buildActivity(FlexibleControlPreviewActivity.class, preview).setup().get();
        check.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v3/familytimepolicys").body).getAsJsonObject();
        assertEquals(1, sent.get("isFlexibleMode").getAsInt());
        assertEquals(7, sent.getAsJsonArray("weekDataList").size());
        JsonObject sunday = sent.getAsJsonArray("weekDataList").get(6).getAsJsonObject();
        assertEquals(7, sunday.get("week").getAsInt());
        assertEquals("0:0", sunday.get("playTime").getAsString());
        assertEquals("22:00", sunday.getAsJsonArray("familyPlaytimePolicySegmentList").get(0).getAsJsonObject().get("beginTime").getAsString());
        assertEquals("07:00", sunday.getAsJsonArray("familyPlaytimePolicySegmentList").get(0).getAsJsonObject().get("endTime").getAsString());
        assertTrue(check.isFinishing());
    }

    @Test
    public void anOverlappingPeriodIsRefused() {
        logIn("1004");
        FlexibleGuideControlTimeActivity periods = toDisabledPeriods();
        addNightPeriod(periods);
        addNightPeriod(periods);

        assertEquals(1, ((RecyclerView) periods.findViewById(R.id.mRecyclerViewTime)).getAdapter().getItemCount());
        assertEquals(periods.getString(R.string.tip_time_period_overlap_please_reset),
                ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }
}
