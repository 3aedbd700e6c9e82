package com.melromex.phonemanager.parent.ui.activity.PermissionsManager;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 28: device permissions (hotspot, new apps, location, find-my-phone, pairing) and the offline lock. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsManagerActivityTest {
    private static final String LIST = "\"/api/biz/v1/kid/power-set/list\": {\"data\": ["
            + "{\"id\": 101, \"powerName\": \"mobile_hotspot\", \"isAllow\": 0},"
            + "{\"id\": 102, \"powerName\": \"device_traces\", \"isAllow\": %d},"
            + "{\"id\": 103, \"powerName\": \"powerTimeLock\", \"userTime\": 30, \"offlineTime\": 10},"
            + "{\"id\": 104, \"powerName\": \"off-line-lock\", \"offlineTime\": 600}]}";

    @Rule
    public TestBackend backend = new TestBackend("{" + String.format(LIST, 0) + ", \"/api/biz/v1/kid/power-set\": {\"data\": \"ok\"}}");

    private PermissionsManagerActivity start() {
        PermissionsManagerActivity activity = Robolectric.buildActivity(PermissionsManagerActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void theHotspotIsForbidden() {
        logIn("1005");
        PermissionsManagerActivity activity = start();
        assertEquals(activity.getString(R.string.str_allow_open), ((TextView) activity.findViewById(R.id.tvHot)).getText().toString());
        activity.findViewById(R.id.llHot).performClick();
        dialog().findViewById(R.id.checkbox2).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v1/kid/power-set").body).getAsJsonObject();
        assertEquals("PUT", backend.last("/api/biz/v1/kid/power-set").method);
        assertEquals(101, sent.get("id").getAsLong());
        assertEquals(1, sent.get("isAllow").getAsInt());
    }

    @Test
    public void theOfflineLockIsSaved() {
        logIn("1005");
        PermissionsManagerActivity activity = start();
        activity.findViewById(R.id.llLock).performClick();
        Intent offline = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsOfflineActivity.class.getName(), offline.getComponent().getClassName());

        PermissionsOfflineActivity lock = Robolectric.buildActivity(PermissionsOfflineActivity.class, offline).setup().get();
        lock.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v1/kid/power-set").body).getAsJsonObject();
        assertEquals(104, sent.get("id").getAsLong());
        assertEquals(600, sent.get("offlineTime").getAsInt());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aRestrictionLeftOnWithoutTheModuleIsLifted() throws Exception {
        logIn("");
        // (the edit is refused, else the screen would reload the unchanged stand-in list and lift it again)
        backend.serve("{" + String.format(LIST, 1) + ", \"/api/biz/v1/kid/power-set\": {\"code\": 500, \"msg\": \"busy\"}}");
        start();

        JsonObject sent = json(backend.last("/api/biz/v1/kid/power-set").body).getAsJsonObject();
        assertEquals(102, sent.get("id").getAsLong());
        assertEquals(0, sent.get("isAllow").getAsInt());
    }

    @Test
    public void theContinuousUseReminderIsSaved() {
        logIn("1005");
        PermissionsManagerActivity activity = start();
        activity.findViewById(R.id.llUseTip).performClick();
        Intent reminder = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsUseActivity.class.getName(), reminder.getComponent().getClassName());

        PermissionsUseActivity use = Robolectric.buildActivity(PermissionsUseActivity.class, reminder).setup().get();
        use.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v1/kid/power-set").body).getAsJsonObject();
        assertEquals(103, sent.get("id").getAsLong());
        assertEquals(30, sent.get("userTime").getAsInt());
        assertEquals(10, sent.get("offlineTime").getAsInt());
    }

    @Test
    public void confirmingTheReminderPickerUnchangedKeepsItsTime() {
        logIn("1005");
        PermissionsManagerActivity activity = start();
        activity.findViewById(R.id.llUseTip).performClick();
        PermissionsUseActivity use = Robolectric.buildActivity(PermissionsUseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        use.findViewById(R.id.llSelect).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        use.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        assertEquals(30, json(backend.last("/api/biz/v1/kid/power-set").body).getAsJsonObject().get("userTime").getAsInt());
    }
}
