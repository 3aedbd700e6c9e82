package com.melromex.phonemanager.parent.push;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;

import app.util.SpUtils;
import io.netty.handler.codec.mqtt.MqttProperties;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.mqtt.MqttEndpoint;
import io.vertx.mqtt.MqttServer;
import io.vertx.mqtt.MqttServerOptions;
import io.vertx.mqtt.MqttTopicSubscription;
import io.vertx.mqtt.messages.codes.MqttSubAckReasonCode;

/**
 * The home screen's MQTT client against an MQTT 5 server on loopback at the address the code names
 * (the tests' hosts file maps mqtt.example to 127.0.0.1): it connects as parent:&lt;id&gt;, subscribes
 * to its topic and takes a message published there (its QoS 1 ack is what shows it received it;
 * handleMessage does nothing else with the parsed message).
 */
@RunWith(RobolectricTestRunner.class)
public class MqttManagerTest {
    @Rule
    public TestBackend backend = new TestBackend("{\"/api/biz/person/account/info\": {\"data\": {\"parentId\": 4242}}, \"/api/biz/v3/kids/list\": {\"data\": []}}");
    private final Vertx vertx = Vertx.vertx();

    @Before
    public void freshProcess() throws Exception {
        // MqttManager is one per process and ignores a start within 10 s of the last one, which an
        // earlier test's home screen may have made: begin with a new one, as a new process would.
        MqttManager.getInstance().closeMQTT();
        Field instance = MqttManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stop() {
        MqttManager.getInstance().closeMQTT();
        vertx.close();
    }

    @Test
    public void homeSubscribesToTheParentTopicAndTakesAMessage() throws Exception {
        CompletableFuture<MqttEndpoint> connected = new CompletableFuture<>();
        CompletableFuture<MqttTopicSubscription> subscribed = new CompletableFuture<>();
        CompletableFuture<Integer> acked = new CompletableFuture<>();
        MqttServer.create(vertx, new MqttServerOptions().setHost("127.0.0.1").setPort(42000)).endpointHandler(endpoint -> {
            if (!endpoint.clientIdentifier().equals("parent:4242")) {
                return; // a client left over from another test
            }
            endpoint.subscribeHandler(subscribe -> {
                endpoint.subscribeAcknowledge(subscribe.messageId(), Collections.singletonList(MqttSubAckReasonCode.GRANTED_QOS1), MqttProperties.NO_PROPERTIES);
                subscribed.complete(subscribe.topicSubscriptions().get(0));
                endpoint.publish("parent:4242", Buffer.buffer("{\"msgId\":\"m1\",\"action\":\"installSucceeded\",\"text\":\"XIAOMI|12\"}"), MqttQoS.AT_LEAST_ONCE, false, false);
            });
            endpoint.publishAcknowledgeHandler(acked::complete);
            endpoint.accept(false);
            connected.complete(endpoint);
        }).listen().toCompletionStage().toCompletableFuture().get(10, SECONDS);

        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        UserInfoEntity user = new UserInfoEntity();
        user.setParentId(4242);
        MyApplication.getMyApplication().setUserInfo(user);
        Robolectric.buildActivity(HomeActivity.class).setup();

        MqttEndpoint endpoint = connected.get(10, SECONDS);
        assertEquals(5, endpoint.protocolVersion());
        assertEquals("parent:4242", endpoint.clientIdentifier());
        assertFalse(endpoint.isCleanSession());
        assertEquals(60, endpoint.keepAliveTimeSeconds());
        MqttTopicSubscription subscription = subscribed.get(10, SECONDS);
        assertEquals("parent:4242", subscription.topicName());
        assertEquals(MqttQoS.AT_LEAST_ONCE, subscription.qualityOfService());
        acked.get(10, SECONDS);
    }
}
