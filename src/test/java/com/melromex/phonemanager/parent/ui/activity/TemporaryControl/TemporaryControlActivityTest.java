package com.melromex.phonemanager.parent.ui.activity.TemporaryControl;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.AddAppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 16: temporary control ("one-click study"), with the apps it leaves usable. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryControlActivityTest {
    private static final String APPS = "\"/api/biz/v3/{kidId}/familytimepolicyapps/2\": {\"data\": ["
            + "{\"myAppId\": 11, \"appName\": \"Dictionary\"}, {\"myAppId\": 12, \"appName\": \"Phone\", \"mustUsable\": 1}]}";
    private static final String RUNNING = "{" + APPS + ", \"/api/biz/v3/kids/{kidId}/familytemporarytimepolicys\": "
            + "{\"data\": {\"id\": 3, \"beginTime\": \"2030-01-01 08:00:00\", \"endTime\": \"2030-01-01 09:00:00\"}}}";

    @Rule
    public TestBackend backend = new TestBackend("{" + APPS + ","
            + "\"/api/biz/v3/kids/{kidId}/familytemporarytimepolicys\": {\"data\": {}},"
            + "\"/api/biz/v3/familytemporarytimepolicys\": {\"data\": {\"useType\": \"vip\", \"useCount\": 1}}}");

    private TemporaryControlActivity start() {
        TemporaryControlActivity activity = Robolectric.buildActivity(TemporaryControlActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void openingWithoutEndSavesTheUsableAppsAndOpens() {
        logIn("1002");
        TemporaryControlActivity activity = start();
        activity.findViewById(R.id.checkbox1).performClick();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        // the must-use app (12) is not the parent's to list
        assertEquals(json("{\"kidId\":7,\"type\":2,\"myAppIdList\":[11]}"), json(backend.last("/api/biz/v3/familytimepolicyapps").body));
        assertEquals(json("{\"kidId\":7,\"lockDate\":\"00:00\"}"), json(backend.last("/api/biz/v3/familytemporarytimepolicys").body));
        assertEquals("t1", backend.last("/api/biz/v3/familytemporarytimepolicys").header("token"));
    }

    @Test
    public void theAddTileOpensThePickerWithTheChosenApps() {
        logIn("1002");
        TemporaryControlActivity activity = start();
        row(activity.findViewById(R.id.mRecyclerView), 0).performClick();

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAppActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(Arrays.asList("11", "12"), picker.getStringArrayListExtra("ids"));
        assertEquals(2, picker.getIntExtra("ControlType", 0));
        assertEquals(7L, picker.getLongExtra("kidId", 0));
    }

    @Test
    public void aRunningSessionIsClosedOnConfirm() throws Exception {
        logIn("1002");
        backend.serve(RUNNING);
        TemporaryControlActivity activity = start();
        assertEquals(activity.getString(R.string.str_close), ((android.widget.TextView) activity.findViewById(R.id.btStart)).getText().toString());

        activity.findViewById(R.id.btStart).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/v3/kids/7/familytemporarytimepolicys/closes").method);
    }

    @Test
    public void aRunningSessionWithoutTheModuleIsClosedAtOnce() throws Exception {
        logIn("");
        backend.serve(RUNNING);
        start();

        assertEquals("POST", backend.last("/api/biz/v3/kids/7/familytemporarytimepolicys/closes").method);
    }
}
