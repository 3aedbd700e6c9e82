package com.melromex.phonemanager.parent.ui.agent.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.activity.LoginActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** Job A1: a forgotten agent password, reset with a code sent to the agent's phone (from the agent login). */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/agentusers/modify-password\": {\"msg\": \"password reset\"}}");

    private ResetPwdActivity fill(String authCode) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvResetPwd).performClick();
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.etUserName)).setText("li");
        ((EditText) reset.findViewById(R.id.etPhone)).setText("13800001111");
        ((EditText) reset.findViewById(R.id.etAuthCode)).setText(authCode);
        ((EditText) reset.findViewById(R.id.etPwd)).setText("newpw1");
        return reset;
    }

    @Test
    public void sendsTheCodeThenResetsThePassword() {
        ResetPwdActivity reset = fill("");
        reset.findViewById(R.id.tvCode).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"username\":\"li\",\"phone\":\"13800001111\",\"platform\":\"android\"}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentusers/verification-code").body));
        assertFalse(reset.findViewById(R.id.tvCode).isClickable()); // the 60 s countdown runs

        ((EditText) reset.findViewById(R.id.etAuthCode)).setText("4321");
        reset.findViewById(R.id.tvResetPwd).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"username\":\"li\",\"phone\":\"13800001111\",\"code\":\"4321\",\"password\":\"newpw1\"}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentusers/modify-password").body));
        assertTrue(ScreenText.dialog().contains("password reset"));
        CareKit.dialog().findViewById(R.id.btSumbit).performClick();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aRefusedResetShowsTheServersMessageAndKeepsTheForm() throws IOException {
        agent.serve("{\"/agent/v20/api/biz/v1/agentusers/modify-password\": {\"code\": 500, \"msg\": \"wrong code\"}}");
        ResetPwdActivity reset = fill("0000");
        reset.findViewById(R.id.tvResetPwd).performClick();
        TestBackend.idle();
        assertTrue(ScreenText.dialog().contains("wrong code"));
        assertFalse(reset.isFinishing());
    }
}
