package com.melromex.phonemanager.parent.ui.activity.ScreenControl;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.view.PayTipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: one-click lock (ScreenControlFragment) and scheduled lock (FixedScreenFragment). */
@RunWith(RobolectricTestRunner.class)
public class ScreenControlActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/{kidId}/fixedscreens\": {\"data\": [{\"id\": 31, \"beginTime\": 72000, \"endTime\": 82800, \"status\": 1}]},"
            + "\"/api/biz/v3/kids/{kidId}/lockscreens\": {\"data\": {}},"
            + "\"/api/biz/v3/fixedscreens/{id}\": {\"data\": {\"id\": 31, \"beginTime\": 72000, \"endTime\": 82800, \"status\": 1, \"isUsePhone\": 1}},"
            + "\"/api/biz/v3/kids/lockscreens\": {\"data\": {\"useType\": \"vip\", \"useCount\": 1}}}");

    private ScreenControlActivity start() {
        ScreenControlActivity activity = Robolectric.buildActivity(ScreenControlActivity.class,
                new Intent().putExtra("kidId", 7L).putExtra("deviceId", 70L)).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static void tickForDelete(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(row).performLongClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(row).findViewById(R.id.deleteCheckbox).performClick();
    }

    @Test
    public void lockForeverSendsTheLock() {
        logIn("1001");
        ScreenControlActivity activity = start();
        activity.findViewById(R.id.cbLockForever).performClick();
        activity.findViewById(R.id.tvStartLock).performClick();
        TestBackend.idle();

        assertEquals("POST", backend.last("/api/biz/v3/kids/lockscreens").method);
        assertEquals("t1", backend.last("/api/biz/v3/kids/lockscreens").header("token"));
        assertEquals(json("{\"kidId\":7,\"lockDate\":\"24:00\",\"isUsePhone\":0}"), json(backend.last("/api/biz/v3/kids/lockscreens").body));
    }

    @Test
    public void scheduledLockListsThePeriodAndTurnsItOff() {
        logIn("1001");
        ScreenControlActivity activity = start();
        ((android.widget.RadioButton) activity.findViewById(R.id.rbLockLoop)).setChecked(true);
        TestBackend.idle();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        android.view.View row = list.getChildAt(0);
        assertEquals("20:00-23:00", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        row.findViewById(R.id.tvTitle).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenControlAddTimeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(31L, edit.getLongExtra("id", 0));

        row.findViewById(R.id.checkbox).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals(json("{\"kidId\":7,\"id\":31,\"status\":0}"), json(backend.last("/api/biz/v3/fixedscreens/update").body));
    }

    @Test
    public void aSecondDeleteSendsOnlyThePeriodTickedThen() throws Exception {
        logIn("1001");
        backend.serve("{\"/api/biz/v3/kids/{kidId}/fixedscreens\": {\"data\": [{\"id\": 31, \"beginTime\": 72000, \"endTime\": 82800, \"status\": 1},"
                + " {\"id\": 32, \"beginTime\": 3600, \"endTime\": 7200, \"status\": 1}]},"
                + " \"/api/biz/v3/kids/fixedscreens/delete-batch\": {\"data\": \"ok\"}}");
        ScreenControlActivity activity = start();
        ((android.widget.RadioButton) activity.findViewById(R.id.rbLockLoop)).setChecked(true);
        TestBackend.idle();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        tickForDelete(list, 1);
        backend.serve("{\"/api/biz/v3/kids/{kidId}/fixedscreens\": {\"data\": [{\"id\": 31, \"beginTime\": 72000, \"endTime\": 82800, \"status\": 1}]},"
                + " \"/api/biz/v3/kids/fixedscreens/delete-batch\": {\"data\": \"ok\"}}");
        activity.findViewById(R.id.btnDelete).performClick();
        TestBackend.idle();
        assertEquals(json("{\"kidId\":7,\"fixedScreenIds\":[32]}"), json(backend.last("/api/biz/v3/kids/fixedscreens/delete-batch").body));

        tickForDelete(list, 0);
        activity.findViewById(R.id.btnDelete).performClick();
        TestBackend.idle();
        assertEquals(json("{\"kidId\":7,\"fixedScreenIds\":[31]}"), json(backend.last("/api/biz/v3/kids/fixedscreens/delete-batch").body));
    }

    @Test
    public void withoutTheLockModuleNothingIsSentAndTheBuyTipShows() {
        logIn("");
        ScreenControlActivity activity = start();
        activity.findViewById(R.id.cbLockForever).performClick();
        activity.findViewById(R.id.tvStartLock).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v3/kids/lockscreens"));
        assertEquals(true, dialog().isShowing());
    }

    @Test
    public void aRefusedLockShowsTheServersMessage() throws Exception {
        logIn("1001");
        backend.serve("{\"/api/biz/v3/kids/{kidId}/lockscreens\": {\"data\": {}},"
                + " \"/api/biz/v3/kids/lockscreens\": {\"code\": 500, \"msg\": \"device offline\"}}");
        ScreenControlActivity activity = start();
        activity.findViewById(R.id.cbLockForever).performClick();
        activity.findViewById(R.id.tvStartLock).performClick();
        TestBackend.idle();

        assertEquals("device offline", toast());
    }

    @Test
    public void editingAPeriodSavesItWithItsStatus() {
        logIn("1001");
        ScreenControlAddTimeActivity activity = Robolectric.buildActivity(ScreenControlAddTimeActivity.class,
                new Intent().putExtra("type", 1).putExtra("kidId", 7L).putExtra("id", 31L)).setup().get();
        TestBackend.idle();
        assertEquals("20:00", ((TextView) activity.findViewById(R.id.tvStart)).getText().toString());

        activity.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();
        assertEquals(json("{\"id\":31,\"kidId\":7,\"beginTime\":72000,\"endTime\":82800,\"isUsePhone\":1,\"acrossDay\":0,\"status\":1}"),
                json(backend.last("/api/biz/v3/fixedscreens/update").body));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void addingWithoutATimeIsRefused() {
        logIn("1001");
        ScreenControlAddTimeActivity activity = Robolectric.buildActivity(ScreenControlAddTimeActivity.class,
                new Intent().putExtra("type", 0).putExtra("kidId", 7L)).setup().get();
        activity.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v3/fixedscreens"));
        assertEquals(activity.getString(R.string.tip_time_not_set), toast());
    }
}
