package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportAppUseDetailsActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportHourUseActivity;
import com.melromex.phonemanager.parent.ui.activity.DailyReport.DailyReportTypeUseActivity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.WeeklyReport.WeeklyReportNewActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.DateUtils;
import app.util.SpUtils;

/** Job 34: the data tab shows today's usage of the selected kid and drills into one app. */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {
    static final String KIDS = "\"/api/biz/v3/kids/list\": {\"data\": [{\"kidId\": 7, \"name\": \"Lily\", \"state\": 1,"
            + " \"vipControlledModuleCode\": \"1015,1016\", \"deviceInfo\": {\"deviceId\": 70, \"model\": \"HUAWEI P40\", \"isInstalledControlApp\": 1}}]}";

    @Rule
    public TestBackend backend = new TestBackend("{" + KIDS + ","
            + "\"/api/biz/v3/kids/7/day-report/{day}\": {\"data\": {\"appsTotalUsingAt\": 5400,"
            + " \"appUsingList\": [{\"appName\": \"Maths Lab\", \"packageName\": \"com.maths\", \"appTotalUsingAt\": 3600, \"usedTimeBg\": 120},"
            + "                   {\"appName\": \"Video\", \"packageName\": \"com.video\", \"appTotalUsingAt\": 1800, \"usedTimeBg\": 0}],"
            + " \"categoryDetailList\": [{\"categoryName\": \"Study\", \"appTotalUsingAt\": 3600}],"
            + " \"intervalList\": [{\"intervalKey\": \"08:00\", \"intervalValue\": 600}, {\"intervalKey\": \"09:00\", \"intervalValue\": 0}]}},"
            + "\"/api/biz/v3/kids/7/week-report-detail/{range}\": " + WeeklyReportNewActivityTest.WEEK + ","
            + "\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 1}}}");

    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Logs in, opens the home screen and taps the data tab. */
    static DataFragment openDataTab() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (DataFragment) home.getSupportFragmentManager().findFragmentByTag(DataFragment.class.getName());
    }

    @Test
    public void showsTodaysUsageAndOpensAnAppsDetails() {
        DataFragment data = openDataTab();
        assertEquals("t1", backend.last("/api/biz/v3/kids/7/day-report/" + DateUtils.getTodayDate()).header("token"));
        View today = data.todayFragment.getView();
        assertEquals("1小时30分钟", ((TextView) today.findViewById(R.id.tvTotalTime)).getText().toString());
        RecyclerView apps = today.findViewById(R.id.mRecyclerView);
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) today.findViewById(R.id.mRecyclerViewCategory)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, today.findViewById(R.id.tvMore).getVisibility());

        row(apps, 0).performClick();
        Intent details = shadowOf(data.getActivity()).getNextStartedActivity();
        assertEquals(DailyReportAppUseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getLongExtra("kidId", 0));
        assertEquals("com.maths", details.getStringExtra("packageName"));
        assertEquals(DateUtils.getTodayDate(), details.getStringExtra("date"));
        assertEquals(1, details.getIntExtra("isInstall", 0));
    }

    @Test
    public void anAppOfAKidWhoseEntryNamesItsDeviceOpensItsDetails() throws Exception {
        backend.serve("{" + KIDS.replace("\"state\": 1,", "\"state\": 1, \"deviceId\": 70,") + "}");
        DataFragment data = openDataTab();
        row(data.todayFragment.getView().findViewById(R.id.mRecyclerView), 0).performClick();
        Intent details = shadowOf(data.getActivity()).getNextStartedActivity();
        assertEquals(DailyReportAppUseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("com.maths", details.getStringExtra("packageName"));
    }

    @Test
    public void drillsIntoAnHourAndIntoTheCategories() {
        DataFragment data = openDataTab();
        View today = data.todayFragment.getView();
        row(today.findViewById(R.id.layout_chart).findViewById(R.id.mRecyclerViewChart), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTime).performClick();
        Intent hour = shadowOf(data.getActivity()).getNextStartedActivity();
        assertEquals(DailyReportHourUseActivity.class.getName(), hour.getComponent().getClassName());
        assertEquals("08:00", hour.getStringExtra("title"));
        assertEquals("0", hour.getStringExtra("time"));

        today.findViewById(R.id.tvMore).performClick();
        Intent categories = shadowOf(data.getActivity()).getNextStartedActivity();
        assertEquals(DailyReportTypeUseActivity.class.getName(), categories.getComponent().getClassName());
        assertEquals(7, categories.getLongExtra("kidId", 0));
    }

    @Test
    public void theBackgroundTabListsOnlyAppsRunOverTenSecondsInTheBackground() {
        View today = openDataTab().todayFragment.getView();
        RecyclerView shown = today.findViewById(R.id.mRecyclerViewApp);
        assertEquals(2, shown.getAdapter().getItemCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) today.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, shown.getAdapter().getItemCount());
    }

    @Test
    public void theYesterdayTabAsksForYesterday() {
        DataFragment data = openDataTab();
        data.getView().findViewById(R.id.rbYd).performClick();
        TestBackend.idle();
        assertTrue(data.yesterdayFragment.isVisible());
        assertEquals("GET", backend.last("/api/biz/v3/kids/7/day-report/" + DateUtils.formatDate(DateUtils.getDayOffset(-1))).method);
    }

    @Test
    public void yesterdaysAppOfAKidWhoseEntryNamesItsDeviceOpensItsDetails() throws Exception {
        backend.serve("{" + KIDS.replace("\"state\": 1,", "\"state\": 1, \"deviceId\": 70,") + "}");
        DataFragment data = openDataTab();
        data.getView().findViewById(R.id.rbYd).performClick();
        TestBackend.idle();
        row(data.yesterdayFragment.getView().findViewById(R.id.mRecyclerView), 0).performClick();
        Intent details = shadowOf(data.getActivity()).getNextStartedActivity();
        assertEquals(DailyReportAppUseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(DateUtils.formatDate(DateUtils.getDayOffset(-1)), details.getStringExtra("date"));
    }

    @Test
    public void withoutTheDataModuleAnAppOpensNoDetails() throws Exception {
        backend.serve("{" + KIDS.replace("1015,1016", "") + "}");
        DataFragment data = openDataTab();
        row(data.todayFragment.getView().findViewById(R.id.mRecyclerView), 0).performClick();
        assertNull(shadowOf(data.getActivity()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theWeeklyTabShowsTheLastSevenDays() {
        DataFragment data = openDataTab();
        data.getView().findViewById(R.id.rb7D).performClick();
        TestBackend.idle();
        assertTrue(data.weeklyFragment.isVisible());
        String range = DateUtils.formatDate(-6) + "~" + DateUtils.formatDate(0);
        assertEquals("t1", backend.last("/api/biz/v3/kids/7/week-report-detail/" + range).header("token"));
        assertEquals("Study", ((TextView) data.weeklyFragment.getView().findViewById(R.id.tvLikeType)).getText().toString());
    }

    @Test
    public void withoutTheWeeklyModuleTheTabFallsBackToToday() throws Exception {
        backend.serve("{" + KIDS.replace("1015,1016", "1015") + "}");
        DataFragment data = openDataTab();
        data.getView().findViewById(R.id.rb7D).performClick();
        TestBackend.idle();
        assertTrue(((android.widget.RadioButton) data.getView().findViewById(R.id.rbTd)).isChecked());
        assertTrue(data.todayFragment.isVisible());
        assertNull(backend.last("/week-report-detail/" + DateUtils.formatDate(-6) + "~" + DateUtils.formatDate(0)));
    }

    @Test
    public void pullingDownAsksTheDeviceToReportAndReloads() {
        DataFragment data = openDataTab();
        backend.server.requests.clear();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) data.getView().findViewById(R.id.mRefreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        JsonObject push = JsonParser.parseString(backend.last("/api/biz/v1/kidapppowers/push").body).getAsJsonObject();
        assertEquals(7, push.get("kidId").getAsLong());
        assertEquals("updateUsedTime", push.get("action").getAsString());
        assertEquals("GET", backend.last("/api/biz/v3/kids/7/day-report/" + DateUtils.getTodayDate()).method);
    }
}
