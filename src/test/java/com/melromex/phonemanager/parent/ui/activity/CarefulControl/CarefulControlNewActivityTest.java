package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static com.melromex.phonemanager.parent.CareKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 17: fine control, the week of time segments with modes, opened from the care grid. */
@RunWith(RobolectricTestRunner.class)
public class CarefulControlNewActivityTest {
    private static final String WEEK = "\"/api/biz/v5/familytimepolicys\": {\"data\": ["
            + "{\"week\": 1, \"familyPolicySegmentWeekRespVoList\": [{\"parentControlledModeId\": 5, \"name\": \"Study\", \"beginTime\": \"08:00\", \"endTime\": \"12:00\"}]},"
            + "{\"week\": 3, \"familyPolicySegmentWeekRespVoList\": [{\"parentControlledModeId\": 6, \"name\": \"Sleep\", \"beginTime\": \"21:00\", \"endTime\": \"24:00\"}]}]}";

    @Rule
    public TestBackend backend = new TestBackend("{" + WEEK + ","
            + "\"/api/biz/v3/{kidId}/familytimepolicyapps/0\": {\"data\": []},"
            + "\"/api/biz/v5/familytimepolicys/detail\": {\"data\": [{\"parentControlledModeId\": 5, \"name\": \"Study\", \"beginTime\": \"08:00\", \"endTime\": \"12:00\"}]},"
            + "\"/api/biz/v6/familytimepolicys\": {\"data\": \"ok\"},"
            + "\"/api/biz/v3/kids/openCloseKidByControlledType\": {\"data\": {\"useType\": \"vip\", \"controlledAppNum\": 2}}}");

    private CarefulControlNewActivity start() {
        CarefulControlNewActivity activity = Robolectric.buildActivity(CarefulControlNewActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void openingSwitchesFineControlOn() {
        logIn("1003");
        CarefulControlNewActivity activity = start();
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"controlledType\":1,\"isCloseOhter\":0}"), json(backend.last("/api/biz/v3/kids/openCloseKidByControlledType").body));
        assertEquals(1, MyApplication.getMyApplication().getControlledType());
    }

    @Test
    public void aDayEditedAndCheckedForTuesdayIsSentForBothDaysAndTheOthersKeepTheirs() {
        logIn("1003");
        CarefulControlNewActivity list = start();
        row(list.findViewById(R.id.mRecyclerView), 0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(CarefulControlTimeActivity.class.getName(), edit.getComponent().getClassName());

        CarefulControlTimeActivity day = Robolectric.buildActivity(CarefulControlTimeActivity.class, edit).setup().get();
        TestBackend.idle();
        row(day.findViewById(R.id.mRecyclerViewDay), 2).performClick();
        day.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idle();

        JsonArray weeks = json(backend.last("/api/biz/v6/familytimepolicys").body).getAsJsonObject().getAsJsonArray("familyPolicyWeekReqVoList");
        assertEquals(7, weeks.size());
        assertEquals("08:00", segment(weeks, 0).get("beginTime").getAsString());
        assertEquals("08:00", segment(weeks, 1).get("beginTime").getAsString());
        assertEquals("21:00", segment(weeks, 2).get("beginTime").getAsString());
        assertEquals(0, weeks.get(3).getAsJsonObject().getAsJsonArray("familyPolicySegmentList").size());
    }

    private static JsonObject segment(JsonArray weeks, int day) {
        JsonArray segments = weeks.get(day).getAsJsonObject().getAsJsonArray("familyPolicySegmentList");
        assertEquals(1, segments.size());
        return segments.get(0).getAsJsonObject();
    }

    @Test
    public void theFirstEmptyScheduleIsFilledWithTheDefaultWeek() throws Exception {
        logIn("1003");
        backend.serve("{\"/api/biz/v5/familytimepolicys\": {\"data\": []}, \"/api/biz/v3/{kidId}/familytimepolicyapps/0\": {\"data\": []}}");
        start();

        JsonArray weeks = json(backend.last("/api/biz/v6/familytimepolicys").body).getAsJsonObject().getAsJsonArray("familyPolicyWeekReqVoList");
        assertEquals(7, weeks.size());
        JsonArray sunday = weeks.get(6).getAsJsonObject().getAsJsonArray("familyPolicySegmentList");
        assertEquals("12:00", sunday.get(1).getAsJsonObject().get("beginTime").getAsString());
        assertEquals("16:00", sunday.get(1).getAsJsonObject().get("endTime").getAsString());
    }

    @Test
    public void aGuardianCannotSwitchItOn() {
        logIn("1003").parentRole = 2;
        CarefulControlNewActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v3/kids/openCloseKidByControlledType"));
        assertEquals(activity.getString(R.string.tip_guardian_role_no_permission), toast());
    }
}
