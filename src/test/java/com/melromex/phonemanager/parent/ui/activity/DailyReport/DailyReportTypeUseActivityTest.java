package com.melromex.phonemanager.parent.ui.activity.DailyReport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

import app.util.SpUtils;

/** Job 34: the day's categories, one category's apps, then one app. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTypeUseActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/7/day-report-category/2024-05-01\": {\"data\": [{\"categoryName\": \"Study\", \"appTotalUsingAt\": 3600}, {\"categoryName\": \"Games\", \"appTotalUsingAt\": 60}]},"
            + "\"/api/biz/v3/kids/7/day-report-category/Study/2024-05-01\": {\"data\": [{\"appName\": \"Maths Lab\", \"packageName\": \"com.maths\", \"appTotalUsingAt\": 3600}]}}");

    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void drillsFromACategoryToAnApp() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyReportTypeUseActivity.class)
                .putExtra("kidId", 7L).putExtra("date", "2024-05-01").putExtra("isInstall", 1);
        DailyReportTypeUseActivity types = Robolectric.buildActivity(DailyReportTypeUseActivity.class, intent).setup().get();
        TestBackend.idle();
        RecyclerView list = types.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Study", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());

        row(list, 0).performClick();
        Intent category = shadowOf(types).getNextStartedActivity();
        assertEquals("Study", category.getStringExtra("name"));
        DailyReportTypeUseDetailsActivity apps = Robolectric.buildActivity(DailyReportTypeUseDetailsActivity.class, category).setup().get();
        TestBackend.idle();
        assertEquals("t1", backend.last("/api/biz/v3/kids/7/day-report-category/Study/2024-05-01").header("token"));

        row(apps.findViewById(R.id.mRecyclerView), 0).performClick();
        Intent app = shadowOf(apps).getNextStartedActivity();
        assertEquals(DailyReportAppUseDetailsActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("com.maths", app.getStringExtra("packageName"));
        assertEquals("2024-05-01", app.getStringExtra("date"));
        assertEquals(1, app.getIntExtra("isInstall", 0));
    }
}
