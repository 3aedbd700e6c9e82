package com.melromex.phonemanager.parent.ui.agent.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;
import com.melromex.phonemanager.parent.ui.agent.activity.LoginActivity;
import com.melromex.phonemanager.parent.ui.agent.activity.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job A1: the agent's "about account" page (from the agent Mine menu): changing the password and logging out. */
@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{\"/agent/v20/api/biz/v1/password\": {\"data\": \"ok\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentLoginSeccuss", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentUserInfo", "{\"userId\": \"3\", \"realname\": \"Li\", \"isAdmin\": 1}");
    }

    private ChangePwdActivity changePassword(String oldPwd, String newPwd, String again) {
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.etOldPwd)).setText(oldPwd);
        ((EditText) change.findViewById(R.id.etNewPwd)).setText(newPwd);
        ((EditText) change.findViewById(R.id.etNewPwd1)).setText(again);
        change.findViewById(R.id.action_right_tv).performClick();
        TestBackend.idle();
        return change;
    }

    @Test
    public void logOutFromTheAboutPageEndsTheAgentSession() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgentScreens.openMenu(main, "关于账号");
        Intent about = shadowOf(main).getNextStartedActivity();
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, about).setup().get();

        version.findViewById(R.id.llLogout).performClick();
        CareKit.dialog().findViewById(R.id.btn_comfirm).performClick();
        TestBackend.idle();
        assertEquals(false, SpUtils.getBoolean(version, "agentLoginSeccuss", true));
        assertEquals("", SpUtils.getString("agentUserInfo"));
        assertEquals(LoginActivity.class.getName(), shadowOf(version).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing() && version.isFinishing());
    }

    @Test
    public void changesThePasswordWithTheAgentToken() {
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        version.findViewById(R.id.llNotifyPwd).performClick();
        assertEquals(ChangePwdActivity.class.getName(), shadowOf(version).getNextStartedActivity().getComponent().getClassName());

        ChangePwdActivity change = changePassword("oldpw", "newpw1", "newpw1");
        assertEquals(JsonParser.parseString("{\"oldPassword\":\"oldpw\",\"newPassword\":\"newpw1\"}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/password").body));
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/password").header("token"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void aMistypedNewPasswordIsNotSent() {
        ChangePwdActivity change = changePassword("oldpw", "newpw1", "newpw2");
        assertTrue(ScreenText.dialog().contains(change.getString(R.string.tip_new_password_mismatch)));
        assertNull(agent.last("/agent/v20/api/biz/v1/password"));
    }
}
