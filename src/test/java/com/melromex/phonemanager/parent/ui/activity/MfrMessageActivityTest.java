package com.melromex.phonemanager.parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/**
 * The vendor-channel (offline) push click: the Umeng SDK hands the message to onMessage with the
 * body extra; every message is acked, a "notification" one is shown opening HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MfrMessageActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/msg/update-msg/{id}\": {\"data\": \"ok\"}}");

    @Test
    public void aNotificationIsAckedAndShownOtherActionsOnlyAcked() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MfrMessageActivity activity = Robolectric.buildActivity(MfrMessageActivity.class).setup().get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        activity.onMessage(new Intent().putExtra("body", "{\"msg_id\":\"u1\",\"display_type\":\"custom\",\"body\":{\"custom\":{\"msgId\":\"v1\",\"action\":\"dialog_vip\",\"text\":\"VIP\"}}}"));
        assertEquals("t1", backend.last("/api/msg/update-msg/v1").header("token"));
        assertNull(shadowOf(manager).getNotification(100));

        activity.onMessage(new Intent().putExtra("body", "{\"msg_id\":\"u2\",\"display_type\":\"custom\",\"body\":{\"custom\":{\"msgId\":\"n1\",\"action\":\"notification\",\"text\":\"Plan done\",\"content\":\"Mia finished her plan\"}}}"));
        assertEquals("t1", backend.last("/api/msg/update-msg/n1").header("token"));
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("Plan done", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Mia finished her plan", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
