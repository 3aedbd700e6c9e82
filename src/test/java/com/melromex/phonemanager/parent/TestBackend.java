package com.melromex.phonemanager.parent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melromex.phonemanager.parent.backend.BackendStandIn;
import com.melromex.phonemanager.parent.constant.Config;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;

/**
 * The backend stand-in for a test: serves the given routes (laid over the shipped default data)
 * on loopback, points Config.BASE_URL at it and runs Schedulers.io() work in place, so a screen's
 * requests are answered before idle() runs what they post to the main thread.
 */
public class TestBackend extends ExternalResource {
    private final String routes;
    public BackendStandIn server;

    public TestBackend(String routes) {
        this.routes = routes;
    }

    @Override
    protected void before() throws Throwable {
        server = new BackendStandIn(routes, 0);
        Config.BASE_URL = server.baseUrl();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Statics outlive a test: a fresh EventBus, so the screens of earlier tests (never destroyed)
        // get no events, and ButterKnife's click debounce, whose re-enable an earlier test may not have run.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** For one test: serves these routes laid over the rule's own (and the default data) from now on. */
    public void serve(String moreRoutes) throws java.io.IOException {
        com.google.gson.JsonObject all = com.google.gson.JsonParser.parseString(routes).getAsJsonObject();
        com.google.gson.JsonParser.parseString(moreRoutes).getAsJsonObject().entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
        server.stop();
        server = new BackendStandIn(all.toString(), 0);
        Config.BASE_URL = server.baseUrl();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request to a path that ends with the given one, or null. */
    public BackendStandIn.Recorded last(String pathEnd) {
        for (int i = server.requests.size() - 1; i >= 0; i--) {
            String path = server.requests.get(i).path.split("\\?")[0];
            if (path.endsWith(pathEnd)) {
                return server.requests.get(i);
            }
        }
        return null;
    }
}
