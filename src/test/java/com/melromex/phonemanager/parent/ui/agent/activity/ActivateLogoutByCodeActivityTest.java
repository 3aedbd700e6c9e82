package com.melromex.phonemanager.parent.ui.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job A5: cancelling an activation by its code ("激活码注销" in the agent Mine menu). */
@RunWith(RobolectricTestRunner.class)
public class ActivateLogoutByCodeActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/cancelactivates\": {\"data\": {\"id\": 8, \"code\": \"12345678\", \"name\": \"Year\", \"parentPhone\": \"13800001111\"}},"
            + "\"/agent/v20/api/biz/v1/activateCode/cancel/{id}\": {\"msg\": \"cancelled\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentUserInfo", "{\"userId\": \"3\", \"isAdmin\": 1}");
    }

    @Test
    public void looksTheCodeUpThenCancelsItsActivation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgentScreens.openMenu(main, "激活码注销");
        ActivateLogoutByCodeActivity cancel = Robolectric.buildActivity(ActivateLogoutByCodeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) cancel.findViewById(R.id.etCode)).setText("12345678");
        cancel.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"code\":\"12345678\"}"), JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/cancelactivates").body));
        assertEquals("13800001111", ((TextView) cancel.findViewById(R.id.tvPhone)).getText().toString());

        cancel.findViewById(R.id.tvSumbit).performClick();
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("POST", agent.last("/agent/v20/api/biz/v1/activateCode/cancel/8").method);
        assertEquals("cancelled", CareKit.toast());
        assertEquals("", ((TextView) cancel.findViewById(R.id.tvPhone)).getText().toString());
    }

    @Test
    public void withoutACodeNothingIsLookedUp() {
        ActivateLogoutByCodeActivity cancel = Robolectric.buildActivity(ActivateLogoutByCodeActivity.class).setup().get();
        cancel.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        assertTrue(ScreenText.dialog().contains(cancel.getString(R.string.tip_please_enter_or_scan_8_digit_code)));
        assertNull(agent.last("/cancelactivates"));
    }
}
