package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;
import com.melromex.phonemanager.parent.ui.agent.activity.ActivateLogoutActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.SpUtils;

/** Job A5: the activated devices (agent home's used-code count), cancelling a recent activation, filtering the list. */
@RunWith(RobolectricTestRunner.class)
public class ActivateDeviceActivityTest {
    private static final String DAYS_AGO = "yyyy-MM-dd HH:mm:ss";

    private static String daysAgo(int days) {
        return new SimpleDateFormat(DAYS_AGO, Locale.US).format(new Date(System.currentTimeMillis() - days * 86_400_000L - 60_000));
    }

    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v2/activateCode/use/page\": {\"data\": {\"pages\": 1, \"records\": ["
            + "{\"id\": 5, \"phone\": \"13800001111\", \"isCancel\": 0, \"vipGoodsName\": \"Year\", \"activateTime\": \"" + daysAgo(2) + "\"},"
            + "{\"id\": 6, \"phone\": \"13800002222\", \"isCancel\": 0, \"vipGoodsName\": \"Year\", \"activateTime\": \"" + daysAgo(10) + "\"}]}},"
            + "\"/agent/v20/api/biz/v1/activateCode/cancel/{id}\": {\"msg\": \"cancelled\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
    }

    private ActivateDeviceActivity open() {
        ActivateDeviceActivity devices = Robolectric.buildActivity(ActivateDeviceActivity.class).setup().get();
        TestBackend.idle();
        return devices;
    }

    @Test
    public void cancelsAnActivationOfTheLastWeekAndReloads() {
        ActivateDeviceActivity devices = open();
        assertEquals(JsonParser.parseString("{\"page\":1,\"limit\":10}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v2/activateCode/use/page").body));
        AgentScreens.row(devices.findViewById(R.id.mRecyclerView), "13800001111").findViewById(R.id.tvLogout).performClick();
        ShadowActivity.IntentForResult cancel = shadowOf(devices).getNextStartedActivityForResult();
        assertEquals(5, cancel.intent.getIntExtra("id", 0));

        ActivateLogoutActivity logout = Robolectric.buildActivity(ActivateLogoutActivity.class, cancel.intent).setup().get();
        logout.findViewById(R.id.tvSumbit).performClick();
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/activateCode/cancel/5").header("token"));
        assertEquals("cancelled", CareKit.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(logout).getResultCode());

        agent.server.requests.clear();
        shadowOf(devices).receiveResult(cancel.intent, Activity.RESULT_OK, null);
        TestBackend.idle();
        assertTrue(agent.last("/agent/v20/api/biz/v2/activateCode/use/page") != null);
    }

    @Test
    public void anActivationOlderThanAWeekCannotBeCancelled() {
        ActivateDeviceActivity devices = open();
        View old = AgentScreens.row(devices.findViewById(R.id.mRecyclerView), "13800002222");
        assertEquals(View.GONE, old.findViewById(R.id.tvLogout).getVisibility());
    }

    @Test
    public void theStatusFilterAsksForCancelledActivationsOnly() {
        ActivateDeviceActivity devices = open();
        devices.findViewById(R.id.tvStatus).performClick();
        AgentScreens.pick(2);
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"page\":1,\"limit\":10,\"isCancel\":1}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v2/activateCode/use/page").body));
    }
}
