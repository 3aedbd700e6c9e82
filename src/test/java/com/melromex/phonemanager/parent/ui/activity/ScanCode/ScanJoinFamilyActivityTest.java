package com.melromex.phonemanager.parent.ui.activity.ScanCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 53: joining a family group from a scanned join code (HomeActivity passes the joinCode). */
@RunWith(RobolectricTestRunner.class)
public class ScanJoinFamilyActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/family/group/add\": {\"data\": {}}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
    }

    private static ScanJoinFamilyActivity open() {
        return Robolectric.buildActivity(ScanJoinFamilyActivity.class, new Intent().putExtra("joinCode", "JC1")).setup().get();
    }

    @Test
    public void joiningWithAnIdentityOpensTheSuccessPage() {
        ScanJoinFamilyActivity activity = open();
        activity.findViewById(R.id.tvIdentity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        activity.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v3/family/group/add").body).getAsJsonObject();
        assertEquals("JC1", body.get("joinCode").getAsString());
        assertEquals(activity.getString(R.string.str_mom), body.get("membership").getAsString());
        assertEquals("t1", backend.last("/api/biz/v3/family/group/add").header("token"));
        assertEquals(ScanJoinFamilySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnIdentityNothingIsSent() {
        ScanJoinFamilyActivity activity = open();
        activity.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        assertEquals(activity.getString(R.string.tip_please_select_identity), ScreenText.toast());
        assertNull(backend.last("/api/biz/v3/family/group/add"));
    }

    @Test
    public void anExpiredCodeShowsTheServersMessage() throws Exception {
        backend.serve("{\"/api/biz/v3/family/group/add\": {\"code\": 500, \"msg\": \"join code expired\"}}");
        ScanJoinFamilyActivity activity = open();
        activity.findViewById(R.id.tvIdentity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        activity.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains("join code expired"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
