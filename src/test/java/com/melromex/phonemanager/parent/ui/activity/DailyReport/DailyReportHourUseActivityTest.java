package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 34: the apps used in one hour of the day; a failed load says so. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportHourUseActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v3/kids/7/day-report-interval/2024-05-01/8\": {\"data\": ["
            + "{\"appName\": \"Maths Lab\", \"appTotalUsingAt\": 600}, {\"appName\": \"Video\", \"appTotalUsingAt\": 300}]}}");

    private static DailyReportHourUseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyReportHourUseActivity.class)
                .putExtra("kidId", 7L).putExtra("date", "2024-05-01").putExtra("title", "08:00").putExtra("use", "15分钟").putExtra("time", "8");
        DailyReportHourUseActivity activity = Robolectric.buildActivity(DailyReportHourUseActivity.class, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void listsTheHoursApps() {
        DailyReportHourUseActivity activity = open();
        assertEquals("08:00", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tvUseTime)).getText().toString().endsWith("15分钟"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedLoadShowsTheServersMessage() throws Exception {
        backend.serve("{\"/api/biz/v3/kids/7/day-report-interval/2024-05-01/8\": {\"code\": 403, \"msg\": \"VIP expired\"}}");
        open();
        assertEquals("VIP expired", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
    }
}
