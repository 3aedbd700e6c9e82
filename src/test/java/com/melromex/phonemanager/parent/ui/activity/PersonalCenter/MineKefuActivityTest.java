package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** Job 55: the customer-service page (Mine → 人工客服): its QR code, phone line and WeChat service. */
@RunWith(RobolectricTestRunner.class)
public class MineKefuActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/client-qrcode\": {\"data\": {\"qr_code\": \"https://img.example/kefu.png\"}}}");

    private static MineKefuActivity open() {
        MineKefuActivity activity = Robolectric.buildActivity(MineKefuActivity.class).setup().get();
        TestBackend.idle();
        return activity;
    }

    @Test
    public void loggedInTheQrCodeComesFromTheServerAndThePhoneLineIsDialled() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MineKefuActivity activity = open();
        assertEquals("t1", backend.last("/api/biz/client-qrcode").header("token"));

        activity.findViewById(R.id.tvPhone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void loggedOutNoQrCodeIsAskedFor() {
        open();

        assertNull(backend.last("/api/biz/client-qrcode"));
    }

    @Test
    public void wechatServiceWithoutWechatSaysItFailed() {
        MineKefuActivity activity = open();
        activity.findViewById(R.id.tvKefuOnline).performClick();

        assertEquals(activity.getString(R.string.status_open_wechat_cs_failed_please_retry), ShadowToast.getTextOfLatestToast());
    }
}
