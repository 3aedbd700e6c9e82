package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.self.SelfPlanByKidActivity;
import com.melromex.phonemanager.parent.ui.activity.self.award.SelfAwardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.SpUtils;

/** Jobs 44-48 from the self-discipline tab: its summary, the child's plan to approve, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class SelfFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/list\": {\"data\": [{\"kidId\": 7, \"name\": \"Tom\", \"state\": 1, \"deviceInfo\": {\"deviceId\": 70, \"model\": \"ANDROID\"}, \"vipControlledModuleCode\": \"1011\"}]},"
            + "\"/api/biz/v5/self-discipline/home/{kidId}\": {\"data\": {\"sumDays\": 3, \"points\": 5, \"noApplyClockInCount\": 2, \"keepCount\": 1, \"defaultCount\": 0}},"
            + "\"/api/biz/v5/self-discipline/currplan/{kidId}\": {\"data\": {\"id\": 12, \"status\": 0, \"initiatorType\": 1, \"createTime\": \"2030-01-01 08:00:00\"}},"
            + "\"/api/biz/v1/parentnotifys/roll\": {\"data\": {\"parentNotifyList\": [], \"notifyCount\": 0}}}");

    /** Logs in, opens the home screen and taps the self-discipline tab. */
    private static SelfFragment openSelfTab() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (SelfFragment) home.getSupportFragmentManager().findFragmentByTag(SelfFragment.class.getName());
    }

    private static Intent click(SelfFragment self, int id) {
        self.getView().findViewById(id).performClick();
        return shadowOf(self.getActivity()).getNextStartedActivity();
    }

    @Test
    public void theSummaryShowsPointsRecordsAndClockInsWaiting() {
        SelfFragment self = openSelfTab();

        assertEquals("5", ((TextView) self.getView().findViewById(R.id.tvSelfPoints)).getText().toString());
        assertEquals("1", ((TextView) self.getView().findViewById(R.id.tvKeepCount)).getText().toString());
        assertEquals("2", ((TextView) self.getView().findViewById(R.id.tvRedPoint)).getText().toString());
        assertEquals(View.VISIBLE, self.getView().findViewById(R.id.tvRedPoint).getVisibility());
    }

    @Test
    public void theChildsPlanOpensForApproval() {
        SelfFragment self = openSelfTab();
        assertEquals(self.getString(R.string.msg_child_initiated_self_discipline_plan_please_approve),
                ((TextView) self.getView().findViewById(R.id.tvSelfStatusTitle)).getText().toString());

        Intent approve = click(self, R.id.tvSelfStatusBtn);
        assertEquals(SelfPlanByKidActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals(true, approve.getStringExtra("jsonData").contains("\"id\":12"));
    }

    @Test
    public void theShopEntryOpensTheRewardsShop() {
        SelfFragment self = openSelfTab();

        assertEquals(SelfAwardActivity.class.getName(), click(self, R.id.llSelfShop).getComponent().getClassName());
    }
}
