package com.melromex.phonemanager.parent.ui.activity.WeeklyReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

/** Job 35: the list of weekly reports, one week's details and the step back to the week before. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportNewActivityTest {
    public static final String WEEK = "{\"data\": {\"appsTotalUsingAt\": 36000, \"topCategory\": \"Study\","
            + " \"intervalPerOneHour\": [], \"intervalPerSixHour\": [{\"intervalKey\": \"0-6\", \"intervalValue\": 0}, {\"intervalKey\": \"6-12\", \"intervalValue\": 600}],"
            + " \"weekIntervalList\": [], \"oftenUseApps\": [], \"oftenOpenApps\": [], \"failPromiseList\": []}}";

    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/week-report-list/7\": {\"data\": ["
            + "  {\"startDate\": \"2024-04-22 00:00:00\", \"endDate\": \"2024-04-28 23:59:59\", \"appsTotalUsingAt\": 36000, \"weekIntervalList\": [{\"intervalValue\": 600, \"week\": 1}]},"
            + "  {\"startDate\": \"2024-04-15 00:00:00\", \"endDate\": \"2024-04-21 23:59:59\", \"appsTotalUsingAt\": 7200, \"weekIntervalList\": [{\"intervalValue\": 300, \"week\": 1}]}]},"
            + "\"/api/biz/v3/kids/7/week-report-detail/{range}\": " + WEEK + "}");

    private static WeeklyReportNewActivity open(String modules) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 1}", UserInfoEntity.class));
        MyApplication.getMyApplication().setKidInfoEntity(new Gson().fromJson("{\"kidId\": 7, \"name\": \"Lily\", \"vipControlledModuleCode\": \"" + modules + "\","
                + " \"deviceInfo\": {\"deviceId\": 70, \"model\": \"HUAWEI P40\"}}", KidInfoEntity.class));
        WeeklyReportNewActivity activity = Robolectric.buildActivity(WeeklyReportNewActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void opensTheLatestWeekThenTheWeekBefore() {
        WeeklyReportNewActivity list = open("1016");
        RecyclerView weeks = list.findViewById(R.id.mRecyclerView);
        assertEquals(2, weeks.getAdapter().getItemCount());
        row(weeks, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WeeklyReportDetailsActivity.class.getName(), intent.getComponent().getClassName());

        WeeklyReportDetailsActivity details = Robolectric.buildActivity(WeeklyReportDetailsActivity.class, intent).setup().get();
        TestBackend.idle();
        assertEquals("t1", backend.last("/api/biz/v3/kids/7/week-report-detail/2024.04.22~2024.04.28").header("token"));
        assertEquals("04.22-04.28", ((TextView) details.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("Study", ((TextView) details.findViewById(R.id.tvType)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tvTotalUse)).getText().toString().endsWith("10小时0分钟"));

        details.findViewById(R.id.ivLeft).performClick();
        TestBackend.idle();
        assertEquals("04.15-04.21", ((TextView) details.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("GET", backend.last("/api/biz/v3/kids/7/week-report-detail/2024.04.15~2024.04.21").method);
        assertTrue(!details.findViewById(R.id.ivLeft).isEnabled());
    }

    @Test
    public void withoutTheWeeklyModuleAWeekDoesNotOpen() {
        WeeklyReportNewActivity list = open("1015");
        row(list.findViewById(R.id.mRecyclerView), 0).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
