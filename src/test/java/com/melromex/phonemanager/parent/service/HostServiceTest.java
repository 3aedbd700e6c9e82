package com.melromex.phonemanager.parent.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.ui.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The host service: the application starts it, and it takes up Config.BASE_URL when the launcher posts MessageEvent2. */
@RunWith(RobolectricTestRunner.class)
public class HostServiceTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void startedByTheAppItReloadsTheHostWhenTheLauncherAsks() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HostService.class.getName(), started.getComponent().getClassName());
        HostService service = Robolectric.buildService(HostService.class, started).create().startCommand(0, 1).get();

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Config.BASE_URL, service.baseUrl);
    }
}
