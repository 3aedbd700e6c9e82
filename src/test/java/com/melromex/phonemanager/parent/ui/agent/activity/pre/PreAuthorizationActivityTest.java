package com.melromex.phonemanager.parent.ui.agent.activity.pre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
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

import java.io.IOException;
import java.time.Duration;

import app.util.SpUtils;

/** Job A4: granting codes in advance (a QR with a countdown the parent scans), withdrawing a grant, authorizing a parent phone. */
@RunWith(RobolectricTestRunner.class)
public class PreAuthorizationActivityTest {
    private static final String STAT = "/agent/v20/api/biz/v1/activatecodegrants/stat";

    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"" + STAT + "\": {\"data\": {\"sumNumber\": 5, \"parentNoActivate\": 2, \"parentActivate\": 3}},"
            + "\"/agent/v20/api/biz/v2/vipgoods/activatecodes/counts\": {\"data\": [{\"id\": 1, \"code\": 11, \"title\": \"Year\", \"name\": \"Year\", \"count\": 4, \"availableCount\": 4, \"unitCount\": 365}]},"
            + "\"/agent/v20/api/biz/v1/activatecodegrants/list\": {\"data\": [{\"deviceId\": 70, \"grantTime\": \"2024-05-01 10:00:00\", \"effectiveDays\": 365, \"number\": 1, \"model\": \"P40\"}]},"
            + "\"/agent/v20/api/biz/v1/activatecodegrants\": {\"data\": \"ok\"},"
            + "\"/agent/v20/api/biz/v2/activateCode/authorize\": {\"data\": \"ok\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        MyApplication.getMyApplication().setUserInfoResp(new Gson().fromJson("{\"userId\": \"3\"}", AgentUserInfoResp.class));
    }

    private PreAuthorizationActivity open() {
        PreAuthorizationActivity pre = Robolectric.buildActivity(PreAuthorizationActivity.class).setup().get();
        TestBackend.idle();
        return pre;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aGrantShowsACountdownQrAndReportsWhenTheParentHasScannedIt() throws IOException {
        PreAuthorizationActivity pre = open();
        assertEquals("5 2 3", text(pre, R.id.tvAllCount) + " " + text(pre, R.id.tvNotActCount) + " " + text(pre, R.id.tvActCount));
        assertEquals("4", pre.binding.tvNum.getText().toString());

        pre.findViewById(R.id.llNumber).performClick();
        AgentScreens.pick(1);
        assertEquals("730", text(pre, R.id.tvDays));
        assertEquals(View.VISIBLE, pre.findViewById(R.id.llDownTime).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("04 57", text(pre, R.id.tvMin) + " " + text(pre, R.id.tvSecond));

        agent.serve("{\"" + STAT + "\": {\"data\": {\"sumNumber\": 5, \"parentNoActivate\": 3, \"parentActivate\": 3}}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("3", text(pre, R.id.tvNotActCount));
        assertTrue(ScreenText.dialog().contains(pre.getString(R.string.status_auth_success)));
    }

    @Test
    public void withdrawsAGrantNotYetActivated() {
        PreAuthorizationActivity pre = open();
        AgentScreens.row(pre.findViewById(R.id.mRecyclerView), "P40").findViewById(R.id.tvDelete).performClick();
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals("DELETE", agent.last("/agent/v20/api/biz/v1/activatecodegrants").method);
        assertEquals(JsonParser.parseString("{\"grantTime\":\"2024-05-01 10:00:00\",\"deviceId\":70}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/activatecodegrants").body));
        assertTrue(ScreenText.dialog().contains(pre.getString(R.string.status_cancel_auth_success)));
    }

    @Test
    public void authorizesAParentPhoneTypedTwice() {
        PreParentActivity parent = Robolectric.buildActivity(PreParentActivity.class).setup().get();
        TestBackend.idle();
        ((EditText) parent.findViewById(R.id.etPhone)).setText("13800001111");
        ((EditText) parent.findViewById(R.id.etPhoneAgain)).setText("13800001111");
        parent.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"phone\":\"13800001111\",\"confirmPhone\":\"13800001111\",\"vipGoodsId\":11}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v2/activateCode/authorize").body));
        assertEquals("授权成功", CareKit.toast());
    }

    @Test
    public void twoDifferentPhonesAreNotAuthorized() {
        PreParentActivity parent = Robolectric.buildActivity(PreParentActivity.class).setup().get();
        TestBackend.idle();
        ((EditText) parent.findViewById(R.id.etPhone)).setText("13800001111");
        ((EditText) parent.findViewById(R.id.etPhoneAgain)).setText("13800001112");
        parent.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        assertTrue(ScreenText.dialog().contains(parent.getString(R.string.tip_please_enter_valid_mobile_number_2)));
        assertNull(agent.last("/authorize"));
    }
}
