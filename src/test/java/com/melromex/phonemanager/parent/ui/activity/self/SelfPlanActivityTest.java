package com.melromex.phonemanager.parent.ui.activity.self;

import static com.melromex.phonemanager.parent.CareKit.dialog;
import static com.melromex.phonemanager.parent.CareKit.json;
import static com.melromex.phonemanager.parent.CareKit.logIn;
import static com.melromex.phonemanager.parent.CareKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.DateUtils;

/**
 * Job 44: the daily self-discipline plan. The parent makes one from templates, approves the one the
 * child proposed, adds custom items, and sees yesterday's and the running plan.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfPlanActivityTest {
    /** Sleep (off), homework (on), eyes (off), and the two school templates (off). */
    private static final String TEMPLATES = "\"/api/biz/v1/selfdisciplinetemplates/{kidId}\": {\"data\": ["
            + "{\"id\": 1, \"templateLabel\": \"sleep\", \"promiseName\": \"Sleep\", \"isCanUsed\": 0, \"timeBetweenStart\": 79200, \"timeBetweenEnd\": 25200, \"reward\": 2, \"punishment\": -2},"
            + "{\"id\": 3, \"templateLabel\": \"homework\", \"promiseName\": \"Homework\", \"isCanUsed\": 1, \"reward\": 3, \"punishment\": -3},"
            + "{\"id\": 4, \"templateLabel\": \"screen\", \"promiseName\": \"Eyes\", \"isCanUsed\": 0},"
            + "{\"id\": 5, \"templateLabel\": \"into_school_self\", \"isCanUsed\": 0, \"dataType\": 1},"
            + "{\"id\": 6, \"templateLabel\": \"no_into_school\", \"isCanUsed\": 0, \"dataType\": 4}]}";

    @Rule
    public TestBackend backend = new TestBackend("{" + TEMPLATES + ","
            + "\"/api/biz/v5/self-discipline/plan\": {\"data\": null},"
            + "\"/api/biz/v5/self-discipline/sign\": {\"data\": null},"
            + "\"/api/biz/v1/selfdisciplinetemplates\": {\"data\": null},"
            + "\"/api/biz/v5/self-discipline/stat-template\": {\"data\": [{\"id\": 3, \"templateLabel\": \"homework\", \"promiseName\": \"Homework\", \"status\": 1}]},"
            + "\"/api/biz/v5/self-discipline/home/{kidId}\": {\"data\": {\"points\": 5, \"keepCount\": 1, \"defaultCount\": 0}},"
            + "\"/api/biz/v5/self-discipline/currRun/{kidId}\": {\"data\": [{\"id\": 3, \"templateLabel\": \"homework\", \"promiseName\": \"Homework\", \"currPoint\": 3}]},"
            + "\"/api/biz/v5/self-discipline/apply/stopPlan/{id}\": {\"data\": null}}");

    private static final String CHILDS_PLAN = "{\"id\": 12, \"status\": 0, \"initiatorType\": 1, \"createTime\": \"2030-01-01 08:00:00\"}";

    /** Picks the first execution cycle (one week) in the cycle dialog. */
    private static void chooseFirstCycle(android.app.Activity activity) {
        activity.findViewById(R.id.llChooseTime).performClick();
        dialog().findViewById(R.id.tvSub).performClick();
    }

    @Test
    public void aPlanIsMadeFromTheChosenTemplates() {
        logIn("1011");
        SelfPlanActivity plan = Robolectric.buildActivity(SelfPlanActivity.class).setup().get();
        TestBackend.idle();
        row(plan.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvNotChoosed).performClick(); // take sleep in
        chooseFirstCycle(plan);
        plan.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v5/self-discipline/plan").body).getAsJsonObject();
        assertEquals(7, sent.get("kidId").getAsLong());
        assertEquals(0, sent.get("cycleType").getAsInt());
        JsonArray items = sent.getAsJsonArray("promisesRecord");
        assertEquals(2, items.size());
        assertEquals(1, items.get(0).getAsJsonObject().get("templateId").getAsInt());
        assertEquals(79200, items.get(0).getAsJsonObject().get("timeBetweenStart").getAsLong());
        assertEquals(3, items.get(1).getAsJsonObject().get("templateId").getAsInt());
    }

    @Test
    public void aShortTemplateListIsShownWithTheSchoolItem() throws Exception {
        logIn("1011");
        backend.serve("{\"/api/biz/v1/selfdisciplinetemplates/{kidId}\": {\"data\": ["
                + "{\"id\": 3, \"templateLabel\": \"homework\", \"promiseName\": \"Homework\", \"isCanUsed\": 1},"
                + "{\"id\": 5, \"templateLabel\": \"into_school_self\", \"isCanUsed\": 0, \"dataType\": 1},"
                + "{\"id\": 6, \"templateLabel\": \"no_into_school\", \"isCanUsed\": 0, \"dataType\": 4}]}}");
        SelfPlanActivity plan = Robolectric.buildActivity(SelfPlanActivity.class).setup().get();
        TestBackend.idle();

        assertEquals(2, ((RecyclerView) plan.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tvAddPlan).getVisibility());
    }

    @Test
    public void aPlanWithoutACycleIsRefused() {
        logIn("1011");
        SelfPlanActivity plan = Robolectric.buildActivity(SelfPlanActivity.class).setup().get();
        TestBackend.idle();
        plan.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v5/self-discipline/plan"));
        assertEquals(plan.getString(R.string.tip_please_select_execute_cycle), ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void theChildsPlanIsApprovedAndRunsAtOnce() throws Exception {
        logIn("1011");
        backend.serve("{\"/api/biz/v5/self-discipline/currplan/{kidId}\": {\"data\": " + CHILDS_PLAN + "}}");
        SelfPlanByKidActivity approve = Robolectric.buildActivity(SelfPlanByKidActivity.class, new Intent().putExtra("jsonData", CHILDS_PLAN)).setup().get();
        TestBackend.idle();
        chooseFirstCycle(approve);
        approve.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        JsonObject sent = json(backend.last("/api/biz/v5/self-discipline/sign").body).getAsJsonObject();
        assertEquals(12, sent.get("planId").getAsInt());
        assertEquals(1, sent.get("isImmediatelyExecute").getAsInt());
        assertEquals(3, sent.getAsJsonArray("promisesRecord").get(0).getAsJsonObject().get("templateId").getAsInt());
        assertEquals(SelfPlanNowActivity.class.getName(), shadowOf(approve).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCustomItemIsAdded() {
        logIn("1011");
        SelfPlanActivity plan = Robolectric.buildActivity(SelfPlanActivity.class).setup().get();
        TestBackend.idle();
        plan.findViewById(R.id.tvAddPlan).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        SelfAddPlanActivity add = Robolectric.buildActivity(SelfAddPlanActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etPlanName)).setText("Practise piano");
        ((EditText) add.findViewById(R.id.etPlanDescription)).setText("Half an hour");
        add.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        assertEquals(json("{\"promiseName\":\"Practise piano\",\"promiseDescription\":\"Half an hour\",\"reward\":1,\"punishment\":-2}"),
                json(backend.last("/api/biz/v1/selfdisciplinetemplates").body));
        assertTrue(add.isFinishing());
    }

    @Test
    public void deletingANewCustomItemSavesNothing() {
        logIn("1011");
        SelfAddPlanActivity add = Robolectric.buildActivity(SelfAddPlanActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etPlanName)).setText("Practise piano");
        ((EditText) add.findViewById(R.id.etPlanDescription)).setText("Half an hour");
        add.findViewById(R.id.tvDelete).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v1/selfdisciplinetemplates"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aCustomItemRewardingMoreThanItPunishesIsRefused() {
        logIn("1011");
        SelfAddPlanActivity edit = Robolectric.buildActivity(SelfAddPlanActivity.class, new Intent().putExtra("dataJson",
                "{\"id\": 9, \"promiseName\": \"Piano\", \"promiseDescription\": \"Half an hour\", \"reward\": 5, \"punishment\": 3}")).setup().get();
        TestBackend.idle();
        edit.findViewById(R.id.tvSubmit).performClick();
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v1/selfdisciplinetemplates"));
        assertEquals(edit.getString(R.string.tip_punish_score_must_ge_reward_score), ((TextView) dialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void yesterdaysPlanIsShown() {
        logIn("1011");
        SelfPlanBeforActivity yesterday = Robolectric.buildActivity(SelfPlanBeforActivity.class).setup().get();
        TestBackend.idle();

        assertEquals(json("{\"kidId\":7,\"promiseDate\":\"" + DateUtils.getDateByOffset(-1) + " 00:00:00\"}"),
                json(backend.last("/api/biz/v5/self-discipline/stat-template").body));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) yesterday.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals("1", ((TextView) yesterday.findViewById(R.id.tvKeepCount)).getText().toString());
    }

    @Test
    public void theRunningPlanIsShownAndCanBeStopped() throws Exception {
        logIn("1011");
        backend.serve("{\"/api/biz/v5/self-discipline/currplan/{kidId}\": {\"data\": {\"id\": 12, \"status\": 2,"
                + " \"signTime\": \"2030-01-01 08:00:00\", \"endTime\": \"2030-01-08 08:00:00\"}}}");
        SelfPlanNowActivity now = Robolectric.buildActivity(SelfPlanNowActivity.class).setup().get();
        TestBackend.idle();
        assertEquals("2030-01-01 - 2030-01-08", ((TextView) now.findViewById(R.id.tvCycleTime)).getText().toString());
        assertEquals("3", ((TextView) now.findViewById(R.id.tvPoints)).getText().toString());

        now.findViewById(R.id.action_right_tv).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("POST", backend.last("/api/biz/v5/self-discipline/apply/stopPlan/12").method);
    }

    @Test
    public void theFenceLeftAfterADeleteIsNotShownEnabledForTheDeletedOne() throws Exception {
        logIn("1011");
        backend.serve("{\"/api/biz/v1/select-parent-region\": {\"data\": ["
                + "{\"regionId\": 3, \"name\": \"Home\", \"type\": 2}, {\"regionId\": 4, \"name\": \"School\", \"type\": 0}]}}");
        FenceListActivity fences = Robolectric.buildActivity(FenceListActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView list = fences.findViewById(R.id.mRecyclerView);
        row(list, 0).findViewById(R.id.checkbox).performClick(); // enable Home
        TestBackend.idle();
        backend.server.serve("{\"/api/biz/v1/select-parent-region\": {\"data\": [{\"regionId\": 4, \"name\": \"School\", \"type\": 0}]}}");
        row(list, 0).findViewById(R.id.tvDelete).performClick();
        dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();

        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
    }
}
