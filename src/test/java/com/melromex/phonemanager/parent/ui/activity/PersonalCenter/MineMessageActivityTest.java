package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** Job 54: the notification list and clearing it (Mine → 消息通知). */
@RunWith(RobolectricTestRunner.class)
public class MineMessageActivityTest {
    private static final String PAGE = "{\"/api/biz/v1/parentnotifys/page\": {\"data\": {\"pages\": 1, \"records\": "
            + "[{\"title\": \"会员到期提醒\", \"content\": \"小明的会员还有3天到期\", \"showDateTime\": \"05-01 10:00\"}]}},"
            + "\"/api/biz/v2/empty-parentnotifys/delete\": {\"data\": \"ok\"}}";

    @Rule
    public TestBackend backend = new TestBackend(PAGE);

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
    }

    private static MineMessageActivity open() {
        MineMessageActivity activity = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void listsTheNotificationsAndClearsThemAfterConfirming() throws Exception {
        MineMessageActivity activity = open();
        JsonObject page = JsonParser.parseString(backend.last("/api/biz/v1/parentnotifys/page").body).getAsJsonObject();
        assertEquals(1, page.get("page").getAsInt());
        assertEquals(20, page.get("limit").getAsInt());
        assertTrue(ScreenText.of(ScreenText.row(activity.findViewById(R.id.mRecyclerView), 0)).contains("小明的会员还有3天到期"));

        backend.serve(PAGE.replaceFirst("\\[\\{.*?\\}\\]", "[]"));
        activity.findViewById(R.id.action_right_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();

        assertEquals("POST", backend.last("/api/biz/v2/empty-parentnotifys/delete").method);
        assertEquals(activity.getString(R.string.status_clear_success), ScreenText.toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoMsg).getVisibility());
    }

    @Test
    public void withNothingToClearTheClearButtonJustCloses() throws Exception {
        backend.serve(PAGE.replaceFirst("\\[\\{.*?\\}\\]", "[]"));
        MineMessageActivity activity = open();
        activity.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        assertTrue(activity.isFinishing());
        assertNull(backend.last("/api/biz/v2/empty-parentnotifys/delete"));
    }
}
