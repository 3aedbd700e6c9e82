package com.melromex.phonemanager.parent.ui.activity.self;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 45: approving the child's clock-ins with reward or penalty points. */
@RunWith(RobolectricTestRunner.class)
public class SelfClockInActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v1/selfdisciplineplan5clockins\": {\"data\": {\"total\": 1, \"pages\": 1, \"records\": [{\"id\": 201, \"templateLabel\": \"homework\","
            + " \"promiseName\": \"Homework\", \"reward\": 3, \"punishment\": -2, \"promiseDate\": \"2030-01-01\", \"kidDescription\": \"Done\"}]}},"
            + "\"/api/biz/v1/selfdisciplineplan5clockins/apply\": {\"data\": null}}");

    private SelfClockInApplyActivity openFirstClockIn() {
        SelfClockInActivity list = Robolectric.buildActivity(SelfClockInActivity.class).setup().get();
        TestBackend.idle();
        assertEquals(json("{\"kidId\":7,\"status\":0,\"page\":1,\"limit\":10}"), json(backend.last("/api/biz/v1/selfdisciplineplan5clockins").body));
        row(list.findViewById(R.id.mRecyclerView), 0).performClick();
        SelfClockInApplyActivity apply = Robolectric.buildActivity(SelfClockInApplyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        return apply;
    }

    @Test
    public void aClockInIsApprovedWithPoints() throws Exception {
        logIn("1011");
        SelfClockInApplyActivity apply = openFirstClockIn();
        assertEquals("Done", ((TextView) apply.findViewById(R.id.tvKidDescription)).getText().toString());
        apply.findViewById(R.id.tvAward).performClick();
        dialog().findViewById(R.id.tvSub).performClick(); // the picker starts on "reward 1"
        ((EditText) apply.findViewById(R.id.etPlanDescription)).setText("Well done");
        Thread.sleep(1100); // the screen ignores a second tap within a second
        apply.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        assertEquals(json("{\"id\":201,\"status\":1,\"points\":1,\"parentDescription\":\"Well done\"}"),
                json(backend.last("/api/biz/v1/selfdisciplineplan5clockins/apply").body));
    }

    @Test
    public void approvingWithoutPointsAsksForThem() {
        logIn("1011");
        SelfClockInApplyActivity apply = openFirstClockIn();
        apply.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v1/selfdisciplineplan5clockins/apply"));
        assertEquals(apply.getString(R.string.selfclockinapply_act_str_001), ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }
}
