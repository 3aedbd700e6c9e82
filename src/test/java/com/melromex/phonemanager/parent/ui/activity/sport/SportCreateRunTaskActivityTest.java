package com.melromex.phonemanager.parent.ui.activity.sport;

import static com.melromex.phonemanager.parent.CareKit.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import app.util.SpUtils;

/** Job 33: creating a running task; the period and the targets must be filled in first. */
@RunWith(RobolectricTestRunner.class)
public class SportCreateRunTaskActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    private SportCreateRunTaskActivity activity;

    @Before
    public void open() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "SportRunTip", true);
        MyApplication.getMyApplication().setKidId(7);
        activity = Robolectric.buildActivity(SportCreateRunTaskActivity.class).setup().get();
    }

    /** Opens the period picker, switches to the end date and swipes its year wheel to the last year. */
    private void pickAPeriod() {
        activity.findViewById(R.id.llTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tvEndTime).performClick();
        swipeYear(picker, 100000, 0);
        picker.findViewById(R.id.tvNext).performClick();
    }

    /** Swipes the picker's year wheel from one height to another: upwards to the last year, downwards to the first. */
    private static void swipeYear(Dialog picker, int fromY, int toY) {
        drag(picker.findViewById(R.id.wvYear), fromY, toY);
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage)).getText().toString();
    }

    @Test
    public void sendsTheRunTaskForThePickedPeriod() {
        pickAPeriod();
        int days = Integer.parseInt(((TextView) activity.findViewById(R.id.tvAverageDay)).getText().toString());
        assertTrue(days >= 365);
        ((EditText) activity.findViewById(R.id.etAveragePerDayValue)).setText("3");
        ((EditText) activity.findViewById(R.id.etSingleMin)).setText("1.5");
        activity.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();

        JsonObject body = JsonParser.parseString(backend.last("/api/biz/v1/motionplanrecords").body).getAsJsonObject();
        assertEquals("POST", backend.last("/api/biz/v1/motionplanrecords").method);
        assertEquals(7, body.get("kidId").getAsLong());
        assertEquals(0, body.get("motionType").getAsInt());
        assertEquals(3.0 * days, body.get("overallObjective").getAsDouble(), 0.001);
        assertEquals(1.5, body.get("singleMin").getAsDouble(), 0.001);
        assertTrue(body.get("startTime").getAsString().startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));
        assertTrue(body.get("endTime").getAsString().endsWith(" 23:59:59"));
        assertEquals(activity.getString(R.string.str_add_success), toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPeriodBlocksTheSubmit() {
        ((EditText) activity.findViewById(R.id.etAveragePerDayValue)).setText("3");
        ((EditText) activity.findViewById(R.id.etSingleMin)).setText("1");
        activity.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        assertEquals(activity.getString(R.string.tip_please_select_plan_cycle), toastText());
        assertNull(backend.last("/api/biz/v1/motionplanrecords"));
    }

    @Test
    public void aRefusedTaskShowsTheServersMessage() throws Exception {
        backend.serve("{\"/api/biz/v1/motionplanrecords\": {\"code\": 500, \"msg\": \"a run task is already running\"}}");
        pickAPeriod();
        ((EditText) activity.findViewById(R.id.etAveragePerDayValue)).setText("3");
        ((EditText) activity.findViewById(R.id.etSingleMin)).setText("1");
        activity.findViewById(R.id.btSubmit).performClick();
        TestBackend.idle();
        assertEquals("a run task is already running", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theDaysCountWholeDaysWhenTheStartIsPickedAfterTheEnd() throws Exception {
        activity.findViewById(R.id.llTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tvEndTime).performClick();
        swipeYear(picker, 100000, 0);
        Thread.sleep(10);
        picker.findViewById(R.id.tvStartTime).performClick();
        swipeYear(picker, 0, 100000);
        LocalDate start = date(((TextView) picker.findViewById(R.id.tvStartTime)).getText().toString());
        LocalDate end = date(((TextView) picker.findViewById(R.id.tvEndTime)).getText().toString());
        picker.findViewById(R.id.tvNext).performClick();

        assertEquals(String.valueOf(ChronoUnit.DAYS.between(start, end)), ((TextView) activity.findViewById(R.id.tvAverageDay)).getText().toString());
    }

    /** The picker's date text: year, month and day digits in that order. */
    private static LocalDate date(String text) {
        String[] parts = text.replaceAll("\\D+", " ").trim().split(" ");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
