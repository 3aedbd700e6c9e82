package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static com.melromex.phonemanager.parent.CareKit.swipe;
import static org.junit.Assert.assertEquals;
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

/** Job 19, one day of flexible control: its open duration and disabled periods, opened from the week list. */
@RunWith(RobolectricTestRunner.class)
public class FlexibleControlAddTimeActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/kids/elastic-task/{kidId}\": {\"data\": {\"elasticTaskRespVos\": [], \"elasticTaskConfList\": []}},"
            + "\"/api/biz/v3/{kidId}/familytimepolicyapps/3\": {\"data\": []},"
            + "\"/api/biz/v3/familytimepolicys\": {\"data\": [{\"week\": 2, \"familyTimePolicyId\": 40, \"playtimeLimit\": 5400, \"familyPlaytimePolicySegmentList\": []}]},"
            + "\"/api/biz/v3/familytimepolicys/{id}\": {\"data\": {\"week\": 2, \"familyTimePolicyId\": 40, \"playtimeLimit\": 5400,"
            + " \"familyPlaytimePolicySegmentList\": [{\"segmentName\": \"night\", \"beginTime\": \"22:00\", \"endTime\": \"08:00\"}]}}}");

    private FlexibleControlAddTimeActivity openTuesday() {
        FlexibleControlNewActivity week = Robolectric.buildActivity(FlexibleControlNewActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        row(week.findViewById(R.id.mRecyclerView), 1).performClick();
        Intent day = shadowOf(week).getNextStartedActivity();
        assertEquals(40L, day.getLongExtra("familyTimePolicyId", 0));
        FlexibleControlAddTimeActivity activity = Robolectric.buildActivity(FlexibleControlAddTimeActivity.class, day).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void theDayIsSavedWithItsDurationAndPeriods() {
        logIn("1004");
        FlexibleControlAddTimeActivity activity = openTuesday();
        activity.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v3/familytimepolicys").body).getAsJsonObject();
        assertEquals(40, sent.get("familyTimePolicyId").getAsLong());
        assertEquals(1, sent.getAsJsonArray("weekDataList").size());
        JsonObject tuesday = sent.getAsJsonArray("weekDataList").get(0).getAsJsonObject();
        assertEquals(2, tuesday.get("week").getAsInt());
        assertEquals("1:30", tuesday.get("playTime").getAsString());
        assertEquals("22:00", tuesday.getAsJsonArray("familyPlaytimePolicySegmentList").get(0).getAsJsonObject().get("beginTime").getAsString());
    }

    @Test
    public void aNightPeriodOverlappingTheOneSetIsRefused() {
        logIn("1004");
        FlexibleControlAddTimeActivity activity = openTuesday();
        activity.findViewById(R.id.tvAddTime).performClick();
        dialog().findViewById(R.id.tvNext).performClick(); // start 22:00
        dialog().findViewById(R.id.tvNext).performClick(); // end 07:00, into the 22:00-08:00 period

        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.mRecyclerViewTime)).getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.tip_time_period_overlap_please_reset),
                ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void anEditRefusedForOverlapKeepsThePeriod() throws Exception {
        backend.serve("{\"/api/biz/v3/familytimepolicys/{id}\": {\"data\": {\"week\": 2, \"familyTimePolicyId\": 40, \"playtimeLimit\": 5400,"
                + " \"familyPlaytimePolicySegmentList\": [{\"segmentName\": \"night\", \"beginTime\": \"22:00\", \"endTime\": \"08:00\"},"
                + " {\"segmentName\": \"reading\", \"beginTime\": \"19:00\", \"endTime\": \"20:00\"}]}}}");
        logIn("1004");
        FlexibleControlAddTimeActivity activity = openTuesday();
        row(activity.findViewById(R.id.mRecyclerViewTime), 1).performClick();
        dialog().findViewById(R.id.tvNext).performClick(); // start stays 19:00
        swipe(dialog().findViewById(R.id.hour), 3, 18); // end 23:00, into the 22:00-08:00 period
        dialog().findViewById(R.id.tvNext).performClick();

        assertEquals(activity.getString(R.string.tip_time_period_overlap_please_reset),
                ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mRecyclerViewTime)).getAdapter().getItemCount());
        activity.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();
        JsonObject tuesday = json(backend.last("/api/biz/v3/familytimepolicys").body).getAsJsonObject()
                .getAsJsonArray("weekDataList").get(0).getAsJsonObject();
        assertEquals(2, tuesday.getAsJsonArray("familyPlaytimePolicySegmentList").size());
    }

}
