package com.melromex.phonemanager.parent.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;
import event.AppEvent;
import event.StatusEvent;

/** The Umeng push receiver: a notification is acked and shown; a custom action is posted for HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class UmengNotificationServiceTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/msg/update-msg/{id}\": {\"data\": \"ok\"}}");
    private UmengNotificationService service;

    @Before
    public void start() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        EventBus.getDefault().removeAllStickyEvents();
        service = Robolectric.buildService(UmengNotificationService.class).create().get();
    }

    private void receive(String body) {
        service.onMessage(service, new Intent().putExtra("body", body));
    }

    @Test
    public void aNotificationIsAckedAndShownOpeningHome() {
        receive("{\"display_type\":\"notification\",\"msg_id\":\"n1\",\"body\":{\"title\":\"Bound\",\"text\":\"Mia's phone is bound\"}}");
        assertEquals("t1", backend.last("/api/msg/update-msg/n1").header("token"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("Bound", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Mia's phone is bound", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("10001", notification.getChannelId());
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachCustomActionIsPostedForHomeAndSomeAreAcked() {
        String[] acked = {"childInitiateSigning", "childSigned", "installSucceeded", "punishment", "promiseExecDone"};
        String[] unacked = {"dialog_vip", "payOrUseVip", "shareGivingActivateCode", "dialog_activate", "dialog_share"};
        for (String[] actions : new String[][]{acked, unacked}) {
            for (String action : actions) {
                receive("{\"msg_id\":\"u1\",\"display_type\":\"custom\",\"body\":{\"custom\":{\"msgId\":\"" + action + "-1\",\"action\":\"" + action + "\",\"text\":\"XIAOMI|12\"}}}");
                AppEvent event = EventBus.getDefault().getStickyEvent(AppEvent.class);
                assertEquals(action, event.getAction());
                assertEquals("XIAOMI|12", event.getPushMsgResp().getText());
                assertEquals(actions == acked, backend.last("/api/msg/update-msg/" + action + "-1") != null);
            }
        }
        for (String action : new String[]{"updateStudentInfo", "removeFamilyGroup", "bindSucceeded"}) {
            EventBus.getDefault().removeAllStickyEvents();
            receive("{\"msg_id\":\"u1\",\"display_type\":\"custom\",\"body\":{\"custom\":{\"msgId\":\"r1\",\"action\":\"" + action + "\"}}}");
            assertEquals("refresh", EventBus.getDefault().getStickyEvent(AppEvent.class).getAction());
        }
        receive("{\"msg_id\":\"u1\",\"display_type\":\"custom\",\"body\":{\"custom\":{\"msgId\":\"p1\",\"action\":\"updatePolicySucceeded\"}}}");
        assertEquals("succeeded", EventBus.getDefault().getStickyEvent(StatusEvent.class).getStatus());
        assertNull(backend.last("/api/msg/update-msg/r1"));
        assertNull(backend.last("/api/msg/update-msg/p1"));
    }

    @Test
    public void aBodyWithoutPayloadOrActionPostsNothing() {
        receive("{\"msg_id\":\"u1\",\"display_type\":\"custom\",\"body\":{}}");
        receive("{\"msg_id\":\"u1\",\"display_type\":\"custom\",\"body\":{\"custom\":{\"msgId\":\"x1\"}}}");
        receive("not json");
        assertNull(EventBus.getDefault().getStickyEvent(AppEvent.class));
        assertTrue(backend.server.requests.isEmpty());
    }
}
