package com.melromex.phonemanager.parent.network.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melromex.phonemanager.parent.RxHttp;
import com.melromex.phonemanager.parent.backend.BackendStandIn;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.SpUtils;
import event.FinishEvent;
import io.reactivex.rxjava3.observers.TestObserver;
import rxhttp.wrapper.exception.ParseException;

/** ResponseParser, reached through the RxHttp facade, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApplication.class)
public class ResponseParserTest {
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn("{"
                + "\"/api/biz/person/account/info\": {\"data\": {\"nickName\": \"Ann\"}},"
                + "\"/api/biz/v3/kids/list\": {\"data\": [{\"kidId\": 7}]},"
                + "\"/api/biz/v2/viporders\": {\"code\": 403, \"msg\": \"payment unavailable\"},"
                + "\"/api/biz/v3/kids/{id}/delete\": {\"code\": 401, \"msg\": \"login expired\"}}", 0);
        Config.BASE_URL = backend.baseUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void code200GivesTheData() throws Exception {
        UserInfoEntity user = RxHttp.get("/api/biz/person/account/info").add("page", 1).addHeader("token", "t1")
                .toObservableResponse(UserInfoEntity.class).blockingFirst();
        assertEquals("Ann", user.getNickName());
        List<KidInfoEntity> kids = RxHttp.postJson("api/biz/v3/kids/list").add("kidId", 7)
                .toObservableResponseList(KidInfoEntity.class).blockingFirst();
        assertEquals(7, kids.get(0).kidId);

        BackendStandIn.Recorded get = backend.requests.get(0);
        assertEquals("GET /api/biz/person/account/info?page=1 t1", get.method + " " + get.path + " " + get.header("token"));
        BackendStandIn.Recorded post = backend.requests.get(1);
        assertEquals("POST {\"kidId\":7}", post.method + " " + post.body);
    }

    @Test
    public void otherCodesRaiseParseExceptionWithTheServerMsg() throws Exception {
        TestObserver<String> observer = RxHttp.postJson("/api/biz/v2/viporders").toObservableResponse(String.class).test();
        observer.await().assertError(e -> e instanceof ParseException
                && "403".equals(((ParseException) e).getErrorCode()) && "payment unavailable".equals(e.getMessage()));
    }

    @Test
    public void code401ClearsTheLogin() throws Exception {
        SpUtils.put(MyApplication.getInstance(), "Token", "t1");
        MyApplication.getMyApplication().setKidId(7L);
        TestObserver<String> observer = RxHttp.deleteJson("/api/biz/v3/kids/7/delete").toObservableResponse(String.class).test();
        observer.await().assertError(e -> e instanceof ParseException && "401".equals(((ParseException) e).getErrorCode()));
        assertEquals("", SpUtils.getString("Token"));
        assertEquals(-1L, MyApplication.getMyApplication().getKidId());
        assertNull(MyApplication.getMyApplication().getUserInfo().getNickName());
        assertEquals(0L, MyApplication.getMyApplication().getKidInfoEntity().kidId);
    }

    @Test
    public void code401FromAnAgentUrlEndsTheAgentLogin() throws Exception {
        SpUtils.put(MyApplication.getInstance(), "AgentToken", "a1");
        SpUtils.put(MyApplication.getInstance(), "Token", "t1");
        TestObserver<String> observer = RxHttp.get(backend.baseUrl() + "agent/v20/api/biz/v3/kids/7/delete")
                .toObservableResponse(String.class).test();
        observer.await().assertError(ParseException.class);
        assertEquals("", SpUtils.getString("AgentToken"));
        assertEquals("t1", SpUtils.getString("Token"));
        assertEquals("finish", EventBus.getDefault().getStickyEvent(FinishEvent.class).message);
    }
}
