package com.melromex.phonemanager.parent.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The older download service (legacy ShareActivity): it fetches the image, posts progress and finish, and keeps no copy. */
@RunWith(RobolectricTestRunner.class)
public class DownloadIntentServiceTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/files/code.png\": {\"data\": \"png bytes\"}}");
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onDownload(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void anImageIsFetchedThenFinishIsPosted() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadIntentService.class)
                .putExtra("url", Config.BASE_URL + "files/code.png").putExtra("fileName", "parent_share_code_1700000000.png");
        ServiceController<DownloadIntentService> controller = Robolectric.buildService(DownloadIntentService.class, intent).create();
        controller.get().onHandleIntent(intent);
        controller.destroy();
        EventBus.getDefault().unregister(this);

        assertEquals("GET", backend.last("/files/code.png").method);
        assertFalse(new File(Config.getFileSPath() + "/img/parent_share_code_1700000000.png").exists());
        assertEquals("update", events.get(0).type);
        assertEquals(100, events.get(events.size() - 2).progress);
        assertEquals("finish", events.get(events.size() - 1).type);
    }
}
