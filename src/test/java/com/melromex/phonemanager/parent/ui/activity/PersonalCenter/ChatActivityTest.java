package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ScreenText;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 55: the online customer-service chat (Mine → 在线客服): the work order's messages and replies. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/v1/parentWorkOrder/page\": {\"data\": "
            + "[{\"workOrderId\": 77, \"customerId\": 12, \"customerName\": \"客服小美\", \"replyType\": 0, \"replyContent\": \"您好，请问有什么可以帮您\"}]}}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3}", UserInfoEntity.class));
    }

    private static ChatActivity sendText(String text) {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        TestBackend.idle();
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void aReplyGoesToTheOpenWorkOrder() {
        ChatActivity activity = sendText("会员没到账");
        assertEquals(1, JsonParser.parseString(backend.last("/api/biz/v1/parentWorkOrder/page").body).getAsJsonObject().get("page").getAsInt());
        RecyclerView list = activity.findViewById(R.id.rv_chat_list);
        assertTrue(ScreenText.of(ScreenText.row(list, 0)).contains("您好，请问有什么可以帮您"));

        JsonObject reply = JsonParser.parseString(backend.last("/api/biz/v1/workOrderInteract/save").body).getAsJsonObject();
        assertEquals(77, reply.get("workOrderId").getAsLong());
        assertEquals(0, reply.get("replyType").getAsInt());
        assertEquals("会员没到账", reply.get("replyContent").getAsString());
        assertEquals("t1", backend.last("/api/biz/v1/workOrderInteract/save").header("token"));
        View sent = ScreenText.row(list, 1);
        assertTrue(ScreenText.of(sent).contains("会员没到账"));
        assertEquals(View.GONE, sent.findViewById(R.id.chat_item_fail).getVisibility());
    }

    @Test
    public void aFirstMessageOpensAWorkOrder() throws Exception {
        backend.serve("{\"/api/biz/v1/parentWorkOrder/page\": {\"data\": []}}");
        sendText("你好");

        assertEquals("你好", JsonParser.parseString(backend.last("/api/biz/v1/parentWorkOrder/save").body).getAsJsonObject().get("replyContent").getAsString());
        assertEquals(2, backend.server.requests.stream().filter(r -> r.path.endsWith("/parentWorkOrder/page")).count()); // reloaded for the new order's id
    }

    @Test
    public void aRefusedMessageIsMarkedFailed() throws Exception {
        backend.serve("{\"/api/biz/v1/workOrderInteract/save\": {\"code\": 500, \"msg\": \"work order closed\"}}");
        ChatActivity activity = sendText("还在吗");

        assertEquals(View.VISIBLE, ScreenText.row(activity.findViewById(R.id.rv_chat_list), 1).findViewById(R.id.chat_item_fail).getVisibility());
    }
}
