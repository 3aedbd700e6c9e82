package com.melromex.phonemanager.parent.ui.activity.MiniProgramManager;

import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 25: mini-program control, per intercepting app (WeChat, QQ). */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramManagerActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/interceptApp/list\": {\"data\": [{\"name\": \"微信\"}, {\"name\": \"QQ\"}]},"
            + "\"/api/biz/v3/kids/applet/controls\": {\"data\": [{\"contentId\": 80, \"name\": \"All\"},"
            + " {\"contentId\": 81, \"name\": \"Jump Game\"}, {\"contentId\": 82, \"name\": \"Dictionary\"}]},"
            + "\"/api/biz/v3/kids/applet/controls/set\": {\"data\": {\"useType\": \"vip\"}}}");

    private MiniProgramManagerActivity start() {
        MiniProgramManagerActivity activity = Robolectric.buildActivity(MiniProgramManagerActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void aBlockedMiniProgramIsSentForItsApp() {
        logIn("1007");
        MiniProgramManagerActivity activity = start();
        assertEquals("Jump Game", ((TextView) row(activity.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.tvName)).getText().toString());
        row(activity.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.mCheckBox).performClick();
        activity.findViewById(R.id.btSub).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"interceptAppName\":\"微信\",\"contentIdList\":[81]}"), json(backend.last("/api/biz/v3/kids/applet/controls/set").body));
    }

    @Test
    public void theFirstTabsBlockedSetIsSentForThatApp() throws Exception {
        backend.serve("{\"/api/biz/v3/interceptApp/list\": {\"data\": [{\"name\": \"QQ\"}, {\"name\": \"微信\"}]}}");
        logIn("1007");
        MiniProgramManagerActivity activity = start();
        row(activity.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.mCheckBox).performClick();
        activity.findViewById(R.id.btSub).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"interceptAppName\":\"QQ\",\"contentIdList\":[81]}"), json(backend.last("/api/biz/v3/kids/applet/controls/set").body));
    }

    @Test
    public void anotherTabLoadsThatAppsMiniPrograms() {
        logIn("1007");
        MiniProgramManagerActivity activity = start();
        row(activity.findViewById(R.id.mRecyclerViewTab), 1).performClick();
        TestBackend.idle();

        assertTrue(backend.last("/api/biz/v3/kids/applet/controls").path.contains("interceptAppName=QQ"));
    }

    @Test
    public void theFirstSwitchBlocksEveryMiniProgram() {
        logIn("1007");
        MiniProgramManagerActivity activity = start();
        row(activity.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mCheckBox).performClick();
        activity.findViewById(R.id.btSub).performClick();
        TestBackend.idle();

        assertEquals(json("[80,81,82]"), json(backend.last("/api/biz/v3/kids/applet/controls/set").body).getAsJsonObject().get("contentIdList"));
    }
}
