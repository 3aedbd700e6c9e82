package com.melromex.phonemanager.parent.ui.activity.FlexibleControl;

import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 19: flexible control, a daily budget with disabled periods, its usable apps and tasks. */
@RunWith(RobolectricTestRunner.class)
public class FlexibleControlNewActivityTest {
    private static final String TASKS = "\"/api/biz/v1/kids/elastic-task/{kidId}\": {\"data\": {\"elasticTaskRespVos\": [], \"elasticTaskConfList\": []}},"
            + "\"/api/biz/v3/{kidId}/familytimepolicyapps/3\": {\"data\": ["
            + "{\"myAppId\": 21, \"appName\": \"Maps\", \"packageName\": \"a.maps\"}, {\"myAppId\": 22, \"appName\": \"Video\", \"packageName\": \"a.video\"},"
            + "{\"myAppId\": 23, \"appName\": \"Music\", \"packageName\": \"a.music\"}]}";

    @Rule
    public TestBackend backend = new TestBackend("{" + TASKS + ","
            + "\"/api/biz/v3/familytimepolicys\": {\"data\": [{\"week\": 1, \"playtimeLimit\": 3600, \"familyPlaytimePolicySegmentList\": []}]},"
            + "\"/api/biz/v3/familytimepolicyapps\": {\"data\": \"ok\"},"
            + "\"/api/biz/v3/kids/openCloseKidByControlledType\": {\"data\": {\"useType\": \"vip\"}}}");

    private FlexibleControlNewActivity start() {
        FlexibleControlNewActivity activity = Robolectric.buildActivity(FlexibleControlNewActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void openingSwitchesFlexibleControlOn() {
        logIn("1004");
        FlexibleControlNewActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"controlledType\":2,\"isCloseOhter\":0}"), json(backend.last("/api/biz/v3/kids/openCloseKidByControlledType").body));
        assertEquals(2, MyApplication.getMyApplication().getControlledType());
    }

    @Test
    public void removingAnAppSavesTheOthers() {
        logIn("1004");
        FlexibleControlNewActivity activity = start();
        activity.findViewById(R.id.tvEditApps).performClick();
        row(activity.findViewById(R.id.mAppRecyclerView), 1).findViewById(R.id.ivDelete).performClick();
        activity.findViewById(R.id.tvFinish).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"type\":3,\"myAppIdList\":[21,23]}"), json(backend.last("/api/biz/v3/familytimepolicyapps").body));
    }

    @Test
    public void theFirstEmptyScheduleIsFilledWithTheDefaultWeek() throws Exception {
        logIn("1004");
        backend.serve("{" + TASKS + ", \"/api/biz/v3/familytimepolicys\": {\"data\": []}}");
        start();

        JsonArray week = json(backend.last("/api/biz/v3/familytimepolicys").body).getAsJsonObject().getAsJsonArray("weekDataList");
        assertEquals(7, week.size());
        assertEquals("01:00", week.get(0).getAsJsonObject().get("playTime").getAsString());
        assertEquals("04:00", week.get(5).getAsJsonObject().get("playTime").getAsString());
        assertEquals("22:00", week.get(6).getAsJsonObject().getAsJsonArray("familyPlaytimePolicySegmentList").get(0).getAsJsonObject().get("beginTime").getAsString());
    }

    @Test
    public void theModeCannotBeSwitchedWhileItRuns() {
        logIn("1004");
        MyApplication.getMyApplication().setControlledType(2);
        FlexibleControlNewActivity activity = start();
        activity.findViewById(R.id.tvSwitch).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.tip_executing_cannot_switch_mode_manually_close_first), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/api/biz/v1/kids/change/elasticModel/7"));
    }
}
