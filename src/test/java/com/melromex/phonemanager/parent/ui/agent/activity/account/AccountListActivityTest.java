package com.melromex.phonemanager.parent.ui.agent.activity.account;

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

/** Job A7: staff accounts (agent Mine menu "员工管理"): adding an employee and editing one. */
@RunWith(RobolectricTestRunner.class)
public class AccountListActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/agentusers/page\": {\"data\": {\"pages\": 1, \"total\": 1, \"current\": 1,"
            + " \"records\": [{\"userId\": 8, \"username\": \"wang\", \"realname\": \"Wang\", \"phone\": \"13800001111\", \"isAdmin\": 0, \"isOpen\": 1}]}},"
            + "\"/agent/v20/api/biz/v1/agentusers\": {\"data\": \"ok\"}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentUserInfo", "{\"userId\": \"3\", \"isAdmin\": 1}");
    }

    private static AccountListActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgentScreens.openMenu(main, "员工管理");
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        return list;
    }

    private static AccountDetailsActivity fill(Intent intent, String pwd, String pwdAgain) {
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        ((EditText) details.findViewById(R.id.etUserName)).setText("zhao");
        ((EditText) details.findViewById(R.id.etRealName)).setText("Zhao");
        ((EditText) details.findViewById(R.id.etPhone)).setText("13800003333");
        ((EditText) details.findViewById(R.id.etPwd)).setText(pwd);
        ((EditText) details.findViewById(R.id.etPwdAgain)).setText(pwdAgain);
        details.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        return details;
    }

    @Test
    public void addsAnEmployeeAccount() {
        AccountListActivity list = open();
        assertEquals(JsonParser.parseString("{\"limit\":10,\"page\":1,\"isAdmin\":0}"), JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentusers/page").body));
        list.findViewById(R.id.action_right_tv).performClick();
        AccountDetailsActivity add = fill(shadowOf(list).getNextStartedActivity(), "pw1234", "pw1234");
        assertEquals("POST", agent.last("/agent/v20/api/biz/v1/agentusers").method);
        assertEquals(JsonParser.parseString("{\"userId\":0,\"username\":\"zhao\",\"realname\":\"Zhao\",\"phone\":\"13800003333\",\"isAdmin\":0,\"isOpen\":1,"
                + "\"password\":\"pw1234\",\"confirmPassword\":\"pw1234\"}"), JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentusers").body));
        assertEquals(add.getString(R.string.str_add_success), CareKit.toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void editsAnEmployeeAccount() {
        AccountListActivity list = open();
        AgentScreens.row(list.findViewById(R.id.mRecyclerView), "Wang").performClick();
        fill(shadowOf(list).getNextStartedActivity(), "", "");
        assertEquals("PUT", agent.last("/agent/v20/api/biz/v1/agentusers").method);
        assertEquals(JsonParser.parseString("{\"userId\":8,\"username\":\"zhao\",\"realname\":\"Zhao\",\"phone\":\"13800003333\",\"isAdmin\":0,\"isOpen\":1}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentusers").body));
    }

    @Test
    public void aNewAccountWithMismatchedPasswordsIsNotSent() {
        AccountDetailsActivity add = fill(new Intent(), "pw1234", "pw9999");
        assertTrue(ScreenText.dialog().contains(add.getString(R.string.tip_password_mismatch)));
        assertNull(agent.last("/agent/v20/api/biz/v1/agentusers"));
    }
}
