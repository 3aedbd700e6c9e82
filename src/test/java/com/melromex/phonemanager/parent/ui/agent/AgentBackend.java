package com.melromex.phonemanager.parent.ui.agent;

import com.melromex.phonemanager.parent.backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import java.io.IOException;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The agent host for a test class: NetServer's agent URLs are absolute (https://api.….example:10443/agent/v20…);
 * the test hosts file maps their names to 127.0.0.1 and this serves HTTPS there on port 10443 with the
 * test trust store's key. Being on a fixed port, one server runs per test class:
 * {@code @ClassRule @Rule public static AgentBackend agent = new AgentBackend("{routes}");}
 * The other absolute hosts are served the same way on their own port: the AI gateway
 * (https://ai-class-api.….example:20443/ai-class-gateway/…) with {@code new AgentBackend(20443, "{routes}")},
 * the OCR host (https://aip.baidubce.com/…) with {@code new AgentBackend(443, "{routes}")}.
 * As the rule, before each test it serves the class's routes again, forgets the requests and runs
 * Schedulers.io() work in place; as the class rule it stops the server after the class.
 */
public class AgentBackend implements TestRule {
    private final int port;
    private final String routes;
    public BackendStandIn server;

    public AgentBackend(String routes) {
        this(10443, routes);
    }

    public AgentBackend(int port, String routes) {
        this.port = port;
        this.routes = routes;
    }

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                if (description.isSuite()) {
                    try {
                        base.evaluate();
                    } finally {
                        if (server != null) {
                            server.stop();
                        }
                    }
                } else {
                    // Started at the first test, once Robolectric has put in the TLS provider (Conscrypt) the
                    // app's OkHttp uses.
                    if (server == null) {
                        server = new BackendStandIn(routes, port, System.getProperty("javax.net.ssl.trustStore"),
                                System.getProperty("javax.net.ssl.trustStorePassword"));
                    }
                    server.serve(routes);
                    server.requests.clear();
                    AgentScreens.enableClicks();
                    // A sticky FinishEvent (an agent 401 posts one) closes the agent screens that open after it:
                    // none is kept from a former test or left to a later one.
                    EventBus.getDefault().removeAllStickyEvents();
                    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
                    try {
                        base.evaluate();
                    } finally {
                        RxJavaPlugins.reset();
                        EventBus.getDefault().removeAllStickyEvents();
                    }
                }
            }
        };
    }

    /** For one test: serves these routes laid over the class's. */
    public void serve(String moreRoutes) throws IOException {
        server.serve(routes, moreRoutes);
    }

    /** The last request to a path that ends with the given one, or null. */
    public BackendStandIn.Recorded last(String pathEnd) {
        for (int i = server.requests.size() - 1; i >= 0; i--) {
            if (server.requests.get(i).path.split("\\?")[0].endsWith(pathEnd)) {
                return server.requests.get(i);
            }
        }
        return null;
    }
}
