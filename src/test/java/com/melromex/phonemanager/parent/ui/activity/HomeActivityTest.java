package com.melromex.phonemanager.parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.ml.scan.HmsScan;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.ui.activity.HomeData.BeianActivity;
import com.melromex.phonemanager.parent.ui.activity.Login.LoginActivity;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.fragment.home.MainFragment;
import com.melromex.phonemanager.parent.ui.fragment.home.MineFragment;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.home.DataFragment;
import app.home.SelfFragment;
import app.home.StudyHomeFragment;
import app.util.FileUtils2;
import app.util.SpUtils;

/** The home shell (job 7): the kid list and home data when logged in, the demo mode when not, the tabs, the network checks. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** The first server of the network check (https://api.service.example:10443/parent/v27); it is down unless a test says otherwise. */
    @ClassRule
    @Rule
    public static AgentBackend probed = new AgentBackend("{\"/parent/v27/api/biz/v1/check/onlinne\": {\"code\": 500, \"msg\": \"down\"}}");
    @Rule
    public TestBackend backend = new TestBackend("{"
            + "\"/api/biz/v3/kids/list\": {\"data\": ["
            + "  {\"kidId\": 7, \"name\": \"Lily\", \"state\": 1, \"deviceInfo\": {\"deviceId\": 70, \"model\": \"HUAWEI P40\", \"isInstalledControlApp\": 1, \"battery\": 80}},"
            + "  {\"kidId\": 8, \"name\": \"Tom\", \"state\": 0}]},"
            + "\"/api/biz/v5/kids/datas/{kidId}\": {\"data\": {\"curUsingApp\": {\"appName\": \"Maths Lab\"}, \"currDayUseTime\": 3600,"
            + "  \"policyEntityInfo\": {\"policyType\": 0}, \"oftenUseApps\": {\"appName\": \"\"}}},"
            + "\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 1, \"phone\": \"13800000000\", \"openId\": \"o1\", \"unbindPassword\": \"p\"}}}");

    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInLoadsTheKidListAndHomeDataOfTheSelectedKid() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = start();

        assertEquals("GET", backend.last("/api/biz/v3/kids/list").method);
        assertEquals("t1", backend.last("/api/biz/v3/kids/list").header("Token"));
        // the kid with state 1 is the selected one; its home data is asked for and shown on the care tab
        assertEquals(7, MyApplication.getMyApplication().getKidId());
        assertEquals(2, MyApplication.getMyApplication().getKidInfoEntityList().size());
        assertTrue(backend.last("/api/biz/v5/kids/datas/7") != null);
        assertEquals("Lily", text(home, R.id.tvBindName));
        assertEquals("Maths Lab", text(home, R.id.tvUseAppNow));
    }

    @Test
    public void aStartWithAStoredTokenHasTheCachedProfileOnTheCareTab() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "userInfo", "{\"parentId\": 1, \"phone\": \"13800000000\"}");
        MyApplication.getMyApplication().onCreate();
        assertEquals(1, MyApplication.getMyApplication().getParentId());
        HomeActivity home = start();

        // the care tab's views came up whole: the system messages were asked for and the footer's link opens the filing screen
        assertTrue(backend.last("/api/biz/v2/parentnotices/not-auth") != null);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens opened by the start itself
        }
        home.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()).getView().findViewById(R.id.llBeian).performClick();
        assertEquals(BeianActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsTheDemoAndTheLoginPrompt() {
        HomeActivity home = start();

        assertNull(backend.last("/api/biz/v3/kids/list"));
        assertEquals("点击登录", text(home, R.id.tvBindName));
        assertEquals("示例省示例市示例区示例路1号", text(home, R.id.tvPosition));
        // the care cards show the bundled demo data
        assertEquals("精细管控", text(home, R.id.tvDoingNow));
        assertEquals("08:00-17:00", text(home, R.id.tvText2));
        assertEquals("示例阅读", text(home, R.id.tvUseAppNow));
        // any kid action asks to log in first, and the dialog's button leads to the login screen
        home.findViewById(R.id.llKidName).performClick();
        TextView login = ShadowDialog.getLatestDialog().findViewById(R.id.btSub);
        assertEquals(home.getString(R.string.str_login), login.getText().toString());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragment() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        HomeActivity home = start();
        Class<?>[] fragments = {MainFragment.class, DataFragment.class, StudyHomeFragment.class, SelfFragment.class, MineFragment.class};
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        for (int i = fragments.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == fragments[i], fragment.isVisible());
            }
        }
        // the study tab names the selected kid
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Lily", ((TextView) home.getSupportFragmentManager().findFragmentByTag(StudyHomeFragment.class.getName()).getView().findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aScannedCodeEndingWithItsMarkerIsRejected() {
        HomeActivity home = start();
        home.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("https://h5.example/code?" + FileUtils2.md5Short("num"))));

        assertEquals(home.getString(R.string.status_qr_code_recognize_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
    }

    @Test
    public void withoutANetworkTheOfflineScreenOpensAndNothingIsSent() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = start();

        assertEquals(UnconnectedNetworkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.server.requests.isEmpty());
    }

    @Test
    public void theNetworkCheckSwitchesToTheServerThatAnswers() throws Exception {
        probed.serve("{\"/parent/v27/api/biz/v1/check/onlinne\": {\"data\": \"ok\"}}");
        start();

        assertEquals("https://api.service.example:10443/parent/v27", Config.BASE_URL);
        assertEquals(Config.BASE_URL, SpUtils.getString("ip"));
    }
}
