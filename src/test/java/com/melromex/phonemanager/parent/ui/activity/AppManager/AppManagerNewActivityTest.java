package com.melromex.phonemanager.parent.ui.activity.AppManager;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 21: app management, sorting the child's apps into allowed, time-limited and forbidden. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerNewActivityTest {
    private static final String APPS = "\"/api/biz/v3/mypersonalapps\": {\"data\": {\"noSetAppList\": ["
            + "{\"myAppId\": 31, \"appName\": \"Game\", \"packageName\": \"a.game\"}, {\"myAppId\": 32, \"appName\": \"Maps\", \"packageName\": \"a.maps\"}],"
            + " \"toSetAppList\": [], \"disableAppList\": []}}";

    @Rule
    public TestBackend backend = new TestBackend("{" + APPS + ","
            + "\"/api/biz/v3/mypersonalapps/bath/set\": {\"data\": null},"
            + "\"/api/biz/v3/mypersonalapps/unload/{id}\": {\"data\": null}}");

    private AppManagerNewActivity start() {
        AppManagerNewActivity activity = Robolectric.buildActivity(AppManagerNewActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    /** Ticks the first app and opens the rule sheet for it. */
    private AppManagerNewActivity openRuleForGame() {
        AppManagerNewActivity activity = start();
        assertEquals("Game", ((TextView) row(activity.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvName)).getText().toString());
        row(activity.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btSubmit).performClick();
        return activity;
    }

    @Test
    public void aTickedAppIsForbidden() {
        logIn("1006");
        openRuleForGame();
        dialog().findViewById(R.id.checkbox2).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v3/mypersonalapps/bath/set").body).getAsJsonObject();
        assertEquals(70, sent.get("deviceId").getAsLong());
        assertEquals(json("[31]"), sent.get("myAppIdList"));
        assertEquals(1, sent.get("disallow").getAsInt());
    }

    @Test
    public void anAppCanBeUninstalledRemotely() {
        logIn("1006");
        openRuleForGame();
        dialog().findViewById(R.id.tvUninstall).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();

        assertEquals("POST", backend.last("/api/biz/v3/mypersonalapps/unload/31").method);
    }

    @Test
    public void forbiddingNeedsTheAppModule() {
        logIn("");
        openRuleForGame();
        dialog().findViewById(R.id.checkbox2).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v3/mypersonalapps/bath/set"));
        assertTrue(dialog() instanceof PayTipDialog);
    }

    @Test
    public void aRefusedRuleShowsTheServersMessage() throws Exception {
        logIn("1006");
        backend.serve("{" + APPS + ", \"/api/biz/v3/mypersonalapps/bath/set\": {\"code\": 500, \"msg\": \"device offline\"}}");
        openRuleForGame();
        dialog().findViewById(R.id.checkbox2).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        assertEquals("device offline", ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void aSystemAppsRowIsNotTicked() throws Exception {
        logIn("1006");
        backend.serve("{" + APPS.replace("\"a.maps\"}", "\"a.maps\", \"isAllowSet\": 1}") + ", \"/api/biz/v3/mypersonalapps/bath/set\": {\"data\": null}}");
        AppManagerNewActivity activity = start();
        row(activity.findViewById(R.id.mRecyclerView), 1).performClick();
        row(activity.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btSubmit).performClick();
        dialog().findViewById(R.id.checkbox2).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        assertEquals(json("[31]"), json(backend.last("/api/biz/v3/mypersonalapps/bath/set").body).getAsJsonObject().get("myAppIdList"));
    }

    @Test
    public void selectAllLeavesOutAnAppThatCannotBeSet() throws Exception {
        logIn("1006");
        backend.serve("{\"/api/biz/v3/mypersonalapps\": {\"data\": {\"noSetAppList\": ["
                + "{\"myAppId\": 31, \"appName\": \"Game\", \"packageName\": \"a.game\"},"
                + " {\"myAppId\": 33, \"appName\": \"Phone\", \"packageName\": \"a.phone\", \"isAllowSet\": 1}],"
                + " \"toSetAppList\": [], \"disableAppList\": []}}}");
        AppManagerNewActivity activity = start();
        activity.findViewById(R.id.checkbox).performClick(); // select all
        activity.findViewById(R.id.btSubmit).performClick();
        dialog().findViewById(R.id.checkbox2).performClick();
        dialog().findViewById(R.id.tvNext).performClick();
        TestBackend.idle();

        assertEquals(json("[31]"), json(backend.last("/api/biz/v3/mypersonalapps/bath/set").body).getAsJsonObject().get("myAppIdList"));
    }
}
