package com.melromex.phonemanager.parent.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import event.DownloadEvent;

/** Saving a code image: the file is fetched from its URL into the app's image folder, with progress and a finish event. */
@RunWith(RobolectricTestRunner.class)
public class DownloadIntentServiceTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/files/{name}\": {\"data\": \"file bytes\"}}");
    private final List<DownloadEvent> events = new ArrayList<>();

    @Subscribe
    public void onDownload(DownloadEvent event) {
        events.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    // As its callers (MineActivateActivity, share/ShareActivity, UpdateChecker) start it.
    private void download(String url, String fileName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadIntentService.class)
                .putExtra("url", url).putExtra("fileName", fileName);
        ServiceController<DownloadIntentService> controller = Robolectric.buildService(DownloadIntentService.class, intent).create();
        controller.get().onHandleIntent(intent);
        controller.destroy();
    }

    @Test
    public void anImageIsSavedIntoTheImageFolderThenFinishIsPosted() throws Exception {
        download(Config.BASE_URL + "files/code.png", "parent_activate_code_1700000000.png");

        assertEquals("GET", backend.last("/files/code.png").method);
        File saved = new File(Config.getFileSPath() + "/imge/parent_activate_code_1700000000.png");
        assertEquals("{\"code\":200,\"msg\":\"ok\",\"data\":\"file bytes\"}", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals("update", events.get(0).type);
        assertEquals(100, events.get(events.size() - 2).progress);
        assertEquals("finish", events.get(events.size() - 1).type);
        assertEquals(100, events.get(events.size() - 1).progress);
    }

    @Test
    public void aDownloadThatCannotReachTheServerPostsNoFinish() {
        backend.server.stop();
        download(Config.BASE_URL + "files/code.png", "parent_activate_code_1700000001.png");

        assertTrue(events.stream().noneMatch(event -> "finish".equals(event.type)));
    }

    @Test
    public void aNameLeavingTheImageFolderIsNotFetched() {
        download(Config.BASE_URL + "files/code.png", "../../evil.png");

        assertTrue(backend.server.requests.isEmpty());
        assertFalse(new File(Config.getFileSPath() + "/imge/../../evil.png").exists());
        assertEquals("finish", events.get(events.size() - 1).type);
    }
}
