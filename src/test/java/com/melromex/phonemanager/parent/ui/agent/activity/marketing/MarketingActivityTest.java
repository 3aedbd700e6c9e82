package com.melromex.phonemanager.parent.ui.agent.activity.marketing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.ui.agent.AgentBackend;
import com.melromex.phonemanager.parent.ui.agent.AgentScreens;
import com.melromex.phonemanager.parent.ui.agent.activity.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job A6: marketing (agent Mine menu "营销管理"): the sales data, the order list's filter, adding inclusive parent accounts. */
@RunWith(RobolectricTestRunner.class)
public class MarketingActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/statParent/sum\": {\"data\": {\"registerCount\": 12, \"kidCount\": 9}},"
            + "\"/agent/v20/api/biz/v1/statParent/list\": {\"data\": [{\"agentUserName\": \"Wang\", \"registerCount\": 12}]},"
            + "\"/agent/v20/api/biz/v1/viporders/page\": {\"data\": {\"pages\": 1, \"total\": 0, \"records\": []}},"
            + "\"/agent/v20/api/biz/v1/parentaccount/add\": {\"data\": \"ok\"}}");

    /** An agent logged in with the profile LoginActivity saved (vipDays: the agent's VIP days). */
    private static void logIn(int vipDays) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        MyApplication.getMyApplication().setUserInfoResp(new Gson().fromJson("{\"userId\": \"3\", \"isAdmin\": 1, \"vipDays\": " + vipDays + "}", AgentUserInfoResp.class));
    }

    private static MarketingActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgentScreens.openMenu(main, "营销管理");
        return Robolectric.buildActivity(MarketingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theSalesDataShowTheTotalsAndEachEmployee() {
        logIn(30);
        MarketingActivity marketing = open();
        marketing.findViewById(R.id.llData).performClick();
        MarketingDataListActivity data = Robolectric.buildActivity(MarketingDataListActivity.class, shadowOf(marketing).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/statParent/sum").header("token"));
        assertEquals("12 9", ((TextView) data.findViewById(R.id.tvRegisterCount)).getText() + " " + ((TextView) data.findViewById(R.id.tvBindKidCount)).getText());
        AgentScreens.row(data.findViewById(R.id.mRecyclerView), "Wang");
    }

    @Test
    public void theOrderListCanBeFilteredToPaidOrders() {
        logIn(30);
        MarketingOrderListActivity orders = Robolectric.buildActivity(MarketingOrderListActivity.class).setup().get();
        TestBackend.idle();
        orders.findViewById(R.id.tvFiltrate).performClick();
        TestBackend.idle();
        orders.findViewById(R.id.tvPayStatus).performClick();
        AgentScreens.pick(1);
        TestBackend.idle();
        orders.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"limit\":10,\"page\":1,\"status\":1}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/viporders/page").body));
    }

    @Test
    public void aVipAgentAddsAnInclusiveParentAccount() {
        logIn(30);
        MarketingActivity marketing = open();
        marketing.findViewById(R.id.llAddParentAccount).performClick();
        MarketingAddParentActivity add = Robolectric.buildActivity(MarketingAddParentActivity.class, shadowOf(marketing).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800001111");
        ((EditText) add.findViewById(R.id.etPhoneAgain)).setText("13800001111");
        add.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"phone\":\"13800001111\",\"confirmPhone\":\"13800001111\"}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/parentaccount/add").body));
        assertEquals(add.getString(R.string.str_add_success), CareKit.toast());
    }

    @Test
    public void anAgentWithoutVipCannotAddParentAccounts() {
        logIn(0);
        MarketingActivity marketing = Robolectric.buildActivity(MarketingActivity.class).setup().get();
        assertEquals(View.GONE, marketing.findViewById(R.id.llAddParentAccount).getVisibility());
    }
}
