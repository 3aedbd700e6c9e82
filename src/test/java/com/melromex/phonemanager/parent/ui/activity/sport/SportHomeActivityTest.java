package com.melromex.phonemanager.parent.ui.activity.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 33: the sport home shows the kid's totals, the current run task and today's sessions, and leads to a new task. */
@RunWith(RobolectricTestRunner.class)
public class SportHomeActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/motionplanrecords/manage/7\": {\"data\": {"
            + "\"runMotionValue\": 12.5, \"skipMotionValue\": 300,"
            + "\"motionParentRunRespVoList\": [{\"motionType\": 0, \"totalMotionValue\": 5, \"overallObjective\": 20, \"planEndDays\": 6}],"
            + "\"motionTotayRespVoList\": [{\"motionType\": 1, \"motionValue\": 120, \"useTime\": 300}]}}}");

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProgressAndLeadsToCreatingARun() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setKidId(7);
        SportHomeActivity home = Robolectric.buildActivity(SportHomeActivity.class).setup().get();
        TestBackend.idle();
        assertEquals("t1", backend.last("/api/biz/v1/motionplanrecords/manage/7").header("token"));
        assertEquals("12.5", text(home, R.id.tvRunTotal));
        assertEquals("300", text(home, R.id.tvSkipTotal));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llRunTask).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llSkipTask).getVisibility());
        assertEquals("5.0", text(home, R.id.tvRunTaskProgress));
        assertEquals("6", text(home, R.id.tvRunRemainingDay));
        assertEquals("120", text(home, R.id.tvTodaySkipTotal));
        assertEquals(View.GONE, home.findViewById(R.id.llRunHasData).getVisibility());

        home.findViewById(R.id.btSubmit).performClick();
        Intent choose = shadowOf(home).getNextStartedActivity();
        SportChooseActivity chooser = Robolectric.buildActivity(SportChooseActivity.class, choose).setup().get();
        chooser.findViewById(R.id.llRunBg).performClick();
        assertEquals(SportCreateRunTaskActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }
}
