package com.melromex.phonemanager.parent.ui.agent.activity.brokerage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.CareKit;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.AgentUserInfoResp;
import com.melromex.phonemanager.parent.network.req.TimeReq;
import com.melromex.phonemanager.parent.network.req.TimeReqUtils;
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

import java.io.IOException;
import java.time.Duration;

import app.util.SpUtils;

/** Job A7: the new-user commission (agent Mine menu "拉新佣金") with its date filter, and withdrawing the balance. */
@RunWith(RobolectricTestRunner.class)
public class BrokerageActivityTest {
    @ClassRule
    @Rule
    public static AgentBackend agent = new AgentBackend("{"
            + "\"/agent/v20/api/biz/v1/agentrewardflow/page\": {\"data\": {\"pages\": 1, \"records\": [{\"phone\": \"13800001111\", \"payMoney\": 99, \"earningsMoney\": 20}]}},"
            + "\"/agent/v20/api/biz/v1/agentusers\": {\"data\": {\"userId\": \"3\", \"isAdmin\": 1, \"balanceAmount\": 50.0}},"
            + "\"/agent/v20/api/biz/v1/agentwalletapplys/apply\": {\"msg\": \"ok\"},"
            + "\"/agent/v20/api/biz/v1/agentwalletapplys/page\": {\"data\": {\"pages\": 1, \"records\": []}}}");

    private static BrokerageActivity open(double balance) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "agentUserInfo", "{\"userId\": \"3\", \"isAdmin\": 1, \"balanceAmount\": " + balance + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgentScreens.openMenu(main, "拉新佣金");
        BrokerageActivity brokerage = Robolectric.buildActivity(BrokerageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        return brokerage;
    }

    @Test
    public void listsTheCommissionOfTheChosenDays() {
        BrokerageActivity brokerage = open(50);
        assertEquals(JsonParser.parseString("{\"page\":1,\"limit\":10}"), JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentrewardflow/page").body));
        AgentScreens.row(brokerage.findViewById(R.id.mRecyclerView), "13800001111");

        brokerage.findViewById(R.id.tvTimeType).performClick();
        AgentScreens.pick(3);
        TestBackend.idle();
        TimeReq yesterday = TimeReqUtils.getYesterday();
        JsonObject body = JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentrewardflow/page").body).getAsJsonObject();
        assertEquals(yesterday.startTime + " 00:00:00 " + yesterday.endTime + " 23:59:59", body.get("startTime").getAsString() + " " + body.get("endTime").getAsString());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws IOException {
        String threePages = "{\"/agent/v20/api/biz/v1/agentrewardflow/page\": {\"data\": {\"pages\": 3, \"records\": [{\"phone\": \"13800001111\", \"payMoney\": 99, \"earningsMoney\": 20}]}}}";
        agent.serve(threePages);
        BrokerageActivity brokerage = open(50);
        agent.serve("{\"/agent/v20/api/biz/v1/agentrewardflow/page\": {\"code\": 500, \"msg\": \"busy\"}}");
        loadMore(brokerage);
        assertEquals(JsonParser.parseString("{\"page\":2,\"limit\":10}"), JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentrewardflow/page").body));
        agent.serve(threePages);
        loadMore(brokerage);
        assertEquals(JsonParser.parseString("{\"page\":2,\"limit\":10}"), JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentrewardflow/page").body));
    }

    private static void loadMore(BrokerageActivity brokerage) {
        brokerage.binding.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void withdrawsThePickedAmountAndShowsTheWithdrawalLog() {
        BrokerageActivity brokerage = open(50);
        brokerage.findViewById(R.id.tvSumbit).performClick();
        BrokerageWithdrawActivity withdraw = Robolectric.buildActivity(BrokerageWithdrawActivity.class, shadowOf(brokerage).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        AgentScreens.row(withdraw.findViewById(R.id.mRecyclerView), "20.0元").performClick();
        withdraw.findViewById(R.id.tvSumbit).performClick();
        TestBackend.idle();
        assertEquals(JsonParser.parseString("{\"applyMoney\":20.0,\"remark\":\"\"}"),
                JsonParser.parseString(agent.last("/agent/v20/api/biz/v1/agentwalletapplys/apply").body));
        assertEquals(withdraw.getString(R.string.status_apply_withdraw_success), CareKit.toast());

        withdraw.findViewById(R.id.tvWithdrawLog).performClick();
        Robolectric.buildActivity(BrokerageWithDrawLogActivity.class, shadowOf(withdraw).getNextStartedActivity()).setup();
        TestBackend.idle();
        assertEquals("at1", agent.last("/agent/v20/api/biz/v1/agentwalletapplys/page").header("token"));
    }

    @Test
    public void moreThanTheBalanceIsNotWithdrawn() throws IOException {
        agent.serve("{\"/agent/v20/api/biz/v1/agentusers\": {\"data\": {\"userId\": \"3\", \"balanceAmount\": 3.0}}}");
        SpUtils.put(RuntimeEnvironment.getApplication(), "AgentToken", "at1");
        MyApplication.getMyApplication().setUserInfoResp(new Gson().fromJson("{\"userId\": \"3\", \"balanceAmount\": 3.0}", AgentUserInfoResp.class));
        BrokerageWithdrawActivity withdraw = Robolectric.buildActivity(BrokerageWithdrawActivity.class).setup().get();
        TestBackend.idle();
        withdraw.findViewById(R.id.tvSumbit).performClick();
        assertEquals(withdraw.getString(R.string.tip_insufficient_balance), CareKit.toast());
        assertNull(agent.last("/apply"));
    }
}
