package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import app.util.SpUtils;

/** Job 53: creating a family group (Mine → 家庭守护 without a group). */
@RunWith(RobolectricTestRunner.class)
public class MineFamilyCreateActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/family/group\": {\"data\": 42}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
    }

    @Test
    public void creatingAGroupOpensTheFamilyOfTheNewGroup() {
        MineFamilyCreateActivity activity = Robolectric.buildActivity(MineFamilyCreateActivity.class).setup().get();
        activity.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        assertEquals("POST", backend.last("/api/biz/v3/family/group").method);
        assertEquals("t1", backend.last("/api/biz/v3/family/group").header("token"));
        Intent family = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineFamilyActivity.class.getName(), family.getComponent().getClassName());
        assertEquals(42, family.getLongExtra("id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedCreateShowsTheServersMessageAndStays() throws Exception {
        backend.serve("{\"/api/biz/v3/family/group\": {\"code\": 500, \"msg\": \"already in a family\"}}");
        MineFamilyCreateActivity activity = Robolectric.buildActivity(MineFamilyCreateActivity.class).setup().get();
        activity.findViewById(R.id.tvSub).performClick();
        TestBackend.idle();

        assertTrue(ScreenText.dialog().contains("already in a family"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
