package com.melromex.phonemanager.parent.ui.activity;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Job 22: the shared app picker, as the temporary control (type 2) and the mode editor (needBack) open it. */
@RunWith(RobolectricTestRunner.class)
public class AddAppActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v4/devices/{deviceId}/personalapps\": {\"data\": ["
            + "{\"myAppId\": 11, \"appName\": \"Dictionary\", \"packageName\": \"a.dict\", \"isStudyApp\": 1},"
            + "{\"myAppId\": 13, \"appName\": \"Maths\", \"packageName\": \"a.maths\", \"isStudyApp\": 1},"
            + "{\"myAppId\": 14, \"appName\": \"Game\", \"packageName\": \"a.game\"}]},"
            + "\"/api/biz/v3/familytimepolicyapps\": {\"data\": \"ok\"}}");

    @Before
    public void sortInPlace() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    private AddAppActivity start(Intent intent) {
        AddAppActivity activity = Robolectric.buildActivity(AddAppActivity.class, intent
                .putExtra("kidId", 7L).putExtra("deviceId", 70L)
                .putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("11")))).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void pickedAppsAreSavedToThePolicyList() {
        logIn("1002");
        AddAppActivity activity = start(new Intent().putExtra("ControlType", 2));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // rows: study-apps title, Dictionary (already chosen), Maths, other-apps title, Game
        assertEquals("Maths", ((TextView) row(list, 2).findViewById(R.id.tvName)).getText().toString());
        row(list, 2).findViewById(R.id.checkbox).performClick();
        row(list, 4).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"type\":2,\"myAppIdList\":[11,13,14]}"), json(backend.last("/api/biz/v3/familytimepolicyapps").body));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheStudyModuleOnlyStudyAppsCanBePicked() {
        logIn("");
        AddAppActivity activity = start(new Intent().putExtra("ControlType", 2));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        row(list, 4).findViewById(R.id.checkbox).performClick();
        assertTrue(dialog() instanceof PayTipDialog);
        activity.findViewById(R.id.btStart).performClick();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"type\":2,\"myAppIdList\":[11]}"), json(backend.last("/api/biz/v3/familytimepolicyapps").body));
    }

    @Test
    public void aCallerThatWantsTheChoiceBackGetsItInsteadOfASave() {
        logIn("1002");
        AddAppActivity activity = start(new Intent().putExtra("needBack", 1));
        activity.findViewById(R.id.btStart).performClick();

        assertNull(backend.last("/api/biz/v3/familytimepolicyapps"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("list").contains("\"myAppId\":11"));
    }
}
