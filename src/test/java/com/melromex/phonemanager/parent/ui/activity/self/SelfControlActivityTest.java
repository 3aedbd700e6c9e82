package com.melromex.phonemanager.parent.ui.activity.self;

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

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 48: the apps the self-discipline guard leaves usable (control type 4), and the child's messages. */
@RunWith(RobolectricTestRunner.class)
public class SelfControlActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/{kidId}/familytimepolicyapps/4\": {\"data\": [{\"myAppId\": 41, \"appName\": \"Books\", \"packageName\": \"a.books\"},"
            + " {\"myAppId\": 43, \"appName\": \"Maths\", \"packageName\": \"a.maths\"}]},"
            + "\"/api/biz/v3/familytimepolicyapps\": {\"data\": \"ok\"},"
            + "\"/api/biz/v1/parentnotifys/page\": {\"data\": {\"pages\": 1, \"records\": [{\"title\": \"Clock-in\", \"content\": \"Tom finished homework\", \"showDateTime\": \"10:00\"}]}},"
            + "\"/api/biz/v2/empty-parentnotifys/delete\": {\"data\": \"ok\"}}");

    private SelfControlActivity start() {
        SelfControlActivity guard = Robolectric.buildActivity(SelfControlActivity.class).setup().get();
        TestBackend.idle();
        return guard;
    }

    @Test
    public void aRemovedAppLeavesTheGuardList() {
        logIn("1011");
        SelfControlActivity guard = start();
        row(guard.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.ivDelete).performClick(); // Books
        guard.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"type\":4,\"myAppIdList\":[43]}"), json(backend.last("/api/biz/v3/familytimepolicyapps").body));
    }

    @Test
    public void theFirstTileOpensThePickerForTheGuard() {
        logIn("1011");
        SelfControlActivity guard = start();
        row(guard.findViewById(R.id.mRecyclerView), 0).performClick();

        Intent picker = shadowOf(guard).getNextStartedActivity();
        assertEquals(AddAppActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4, picker.getIntExtra("ControlType", 0));
        assertEquals(Arrays.asList("41", "43"), picker.getStringArrayListExtra("ids"));
    }

    @Test
    public void savingTheGuardNeedsTheSelfDisciplineModule() {
        logIn("");
        SelfControlActivity guard = start();
        guard.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v3/familytimepolicyapps"));
        assertTrue(dialog() instanceof PayTipDialog);
    }

    @Test
    public void theChildsMessagesAreReadAndCleared() {
        logIn("1011");
        SelfMessageActivity messages = Robolectric.buildActivity(SelfMessageActivity.class).setup().get();
        TestBackend.idle();
        assertEquals(json("{\"page\":1,\"limit\":20,\"searchType\":0,\"kidId\":7}"), json(backend.last("/api/biz/v1/parentnotifys/page").body));
        assertEquals("Tom finished homework", ((TextView) row(messages.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvMassage)).getText().toString());

        messages.findViewById(R.id.action_right_tv).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/v2/empty-parentnotifys/delete").method);
    }
}
