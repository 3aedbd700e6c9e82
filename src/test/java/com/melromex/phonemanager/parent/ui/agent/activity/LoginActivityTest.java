package com.melromex.phonemanager.parent.ui.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.util.SpUtils;

/** Job A1: the agent logs in with user name and password on the agent host. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/auth/login\": {\"data\": \"at1\"},"
            + "\"/agent/v20/api/biz/v1/agentusers\": {\"data\": {\"userId\": \"3\", \"realname\": \"Li\", \"agentName\": \"East Co\", \"isAdmin\": 1}}}");

    private LoginActivity typeAndLogIn(String userName, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        login.findViewById(R.id.tvLogin).performClick();
        TestBackend.idle();
        return login;
    }

    @Test
    public void logsInKeepsTheTokenAndOpensTheAgentHome() {
        LoginActivity login = typeAndLogIn("li", "pw123");
        assertEquals(JsonParser.parseString("{\"username\":\"li\",\"password\":\"pw123\"}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/auth/login").body));
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/agentusers").header("token"));
        assertEquals("at1", SpUtils.getString("AgentToken"));
        assertEquals(true, SpUtils.getBoolean(login, "agentLoginSeccuss", false));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStaysLoggedOut() throws IOException {
        agent.serve("{\"/agent/v20/api/biz/v1/auth/login\": {\"code\": 500, \"msg\": \"wrong password\"}}");
        LoginActivity login = typeAndLogIn("li", "bad");
        assertTrue(ScreenText.dialog().contains("wrong password"));
        assertEquals(false, SpUtils.getBoolean(login, "agentLoginSeccuss", false));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyPasswordIsNotSent() {
        LoginActivity login = typeAndLogIn("li", "");
        assertTrue(ScreenText.dialog().contains(login.getString(R.string.tip_please_enter_login_password)));
        assertNull(agent.last("/auth/login"));
    }
}
