/*
 * Keeps a single MQTT 5 client for the signed-in parent and uses it only in the app's main
 * process. initMQTT builds the client on first use, or restarts an idle one, and does this under
 * LOCK. The connected listener then calls subscribeTopics, so each connect and each automatic
 * reconnect renews the subscription. Every incoming publish goes to handleMessage. closeMQTT drops
 * the client, and a later initMQTT call builds a fresh one.
 */
package com.melromex.phonemanager.parent.push;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;
import com.melromex.phonemanager.parent.constant.MyApplication;

import io.reactivex.plugins.RxJavaPlugins;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.util.Logger;

/**
 * Mqtt5客户端管理类
 */
public class MqttManager {
    private final static String TAG = "WWWWWWWWWWWWWW";
    /**
     * Volatile so the double-checked lock in getInstance does not hand another thread a partly
     * constructed instance.
     */
    private volatile static MqttManager instance;
    /**
     * Guards mMqtt5AsyncClient and initTime in initMQTT and closeMQTT; getInstance locks on the
     * class object instead.
     */
    private static final Object LOCK = new Object();
    /**
     * Null until initMQTT builds it and null again after closeMQTT; connect and subscribeTopics
     * return without doing anything while it is null.
     */
    private Mqtt5AsyncClient mMqtt5AsyncClient;
    /**
     * Epoch milliseconds of the last initMQTT call that passed the 10 second throttle.
     */
    private long initTime = 0L;

    private static final boolean DEBUG_FORCE_RANDOM_ID = false;

    private MqttManager() {
    }

    private void connect() {
        // Returns early when the client is already connected or reconnecting, so a repeated call
        // does not send a second CONNECT for the same client.
        if (mMqtt5AsyncClient == null || mMqtt5AsyncClient.getState().isConnectedOrReconnect()) {
            return;
        }
        // Keep-alive is 60 seconds. With cleanStart false and a 3600 second session expiry, the
        // broker may keep this client's session and subscription for up to an hour after a
        // disconnect.
        mMqtt5AsyncClient.connectWith()
                .keepAlive(60)
                .cleanStart(false)
                .sessionExpiryInterval(60 * 60)
                .send()
                .whenComplete((connAck, throwable) -> {
                    if (throwable != null) {
                        Logger.logDebug(TAG, "连接请求失败: " + throwable.getMessage());
                    } else {
                        Logger.logDebug(TAG, "连接请求已发送");
                    }
                });
    }

    public static MqttManager getInstance() {
        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    instance = new MqttManager();
                }
            }
        }
        return instance;
    }

    /**
     * Finds the running process whose pid matches this one. Returns null when ActivityManager is
     * unavailable, the process list is null, or no entry matches.
     */
    private String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * Called for each publish on the subscribed topic; decodes the payload as UTF-8 JSON into
     * PushMsgResp. A decoding or parsing error is caught and printed, so it does not escape into
     * the client's callback.
     */
    private void handleMessage(final Mqtt5Publish publish) {
        try {
            String jsonstr = new String(publish.getPayloadAsBytes(), StandardCharsets.UTF_8);
            Logger.logDebug(TAG, "收到消息: " + jsonstr);
            PushMsgResp pushMsgResp = new Gson().fromJson(jsonstr, PushMsgResp.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installs a global RxJava error handler only when none is set yet. RxJava errors that cannot
     * be delivered then go to this handler instead of being rethrown.
     */
    public static void initRxJavaErrorHandler() {
        //已经被初始化则不在触发
        if (RxJavaPlugins.getErrorHandler() != null) return;
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof io.reactivex.exceptions.UndeliverableException) {
                Throwable cause = throwable.getCause();
            }
        });
    }

    /**
     * True only when the process name equals the package name, which is the default name of an
     * app's main process. A null context or an unresolved process name gives false.
     */
    private boolean isMainProcess(Context context) {
        if (context == null) return false;
        return TextUtils.equals(context.getPackageName(), getProcessName(context));
    }


    /**
     * 订阅主题并处理消息
     */
    private void subscribeTopics(long parentId) {
        Logger.logDebug(TAG, "subscribeTopics:" + parentId);
        Logger.logDebug(TAG, "mMqtt5AsyncClient:" + (mMqtt5AsyncClient == null));
        if (mMqtt5AsyncClient == null) {
            return;
        }
        // The topic filter uses the same parent id as the client identifier. QoS 1 allows a
        // message to arrive more than once, so handleMessage can see duplicates.
        mMqtt5AsyncClient.subscribeWith()
                .topicFilter("parent:" + parentId)
                .qos(MqttQos.AT_LEAST_ONCE)
                .callback(this::handleMessage)
                .send()
                .whenComplete((subAck, throwable) -> {
                    if (throwable != null) {
                        Logger.logDebug(TAG, "订阅失败: " + throwable.getMessage());
                    } else {
                        Logger.logDebug(TAG, "订阅成功");
                    }
                });
    }


    /**
     * Does nothing when no client exists. Afterwards a new initMQTT call, made outside its 10
     * second window, is needed to connect again.
     */
    public void closeMQTT() {
        synchronized (LOCK) {
            if (mMqtt5AsyncClient != null) {
                // Sends a normal disconnect only while connected; in any other state the client
                // reference is dropped, and its disconnected listener then stops the automatic
                // reconnect.
                if (mMqtt5AsyncClient.getState().isConnected()) {
                    // 发送正常断开指令
                    mMqtt5AsyncClient.disconnectWith()
                            .reasonCode(Mqtt5DisconnectReasonCode.NORMAL_DISCONNECTION)
                            .send();
                }
                mMqtt5AsyncClient = null;
                Logger.logDebug(TAG, "MQTT 已销毁");
            }
        }
    }

    public void initMQTT() {
        Context context = MyApplication.getInstance();
        // The client identifier is fixed per parent, and a broker drops the older connection when
        // a second one uses the same identifier; so only the main process connects.
        if (!isMainProcess(context)) {
            Logger.logDebug(TAG, "当前是辅助进程 (非主进程)，不进行 MQTT 连接，防止 ID 冲突。");
            return;
        }

        synchronized (LOCK) {
            try {
                // Throttle. For example, if a call is accepted at t=0 s, a call at t=4 s returns
                // here and a call at t=11 s proceeds.
                if (System.currentTimeMillis() - initTime < 10 * 1000) {
                    return;
                }

                // Set before the parent id check, so a call made with no signed-in user still
                // starts a new 10 second window.
                initTime = System.currentTimeMillis();

                // Missing user info counts as parent id 0, which means there is no topic to
                // subscribe to.
                long currentParentId = MyApplication.getMyApplication().getUserInfo() == null ? 0 : MyApplication.getMyApplication().getUserInfo().getParentId();
                if (currentParentId == 0) {
                    return;
                }

                if (mMqtt5AsyncClient == null) {
                    // The parent id captured here goes into the identifier and into the listeners,
                    // and stays fixed for the life of this client.
                    mMqtt5AsyncClient = MqttClient.builder()
                            .useMqttVersion5()
                            .identifier("parent:" + currentParentId)
                            .serverHost("mqtt.example")
                            .serverPort(42000)
                            .automaticReconnectWithDefaultConfig()
                            .addConnectedListener(listener -> {
                                Logger.logDebug(TAG, "✅ MQTT 连接成功 (SessionPresent: " + listener.getClientConfig().getServerHost() + ")");
                                // Subscribing on each connect, automatic reconnects included,
                                // restores the topic even when the broker did not keep the
                                // session.
                                subscribeTopics(currentParentId);
                            })
                            .addDisconnectedListener(listener -> {
                                Logger.logDebug(TAG, "MQTT 断开连接. 源头: " + listener.getCause().getLocalizedMessage());
                                // A client that closeMQTT dropped stops reconnecting.
                                if (mMqtt5AsyncClient == null || mMqtt5AsyncClient.getConfig() != listener.getClientConfig()) {
                                    listener.getReconnector().reconnect(false);
                                }
                            })
                            .buildAsync();
                    connect();
                } else {
                    // For an existing client, connect is called only when it is neither connected
                    // nor in automatic reconnect, so a reconnect in progress is left alone.
                    if (!mMqtt5AsyncClient.getState().isConnected()) {
                        if (!mMqtt5AsyncClient.getState().isConnectedOrReconnect()) {
                            Logger.logDebug(TAG, "initMQTT: 客户端存在但断开，执行 connect()");
                            connect();
                        } else {
                            Logger.logDebug(TAG, "initMQTT: 客户端正在自动重连中，跳过");
                        }
                    } else {
                        Logger.logDebug(TAG, "initMQTT: 客户端已连接，跳过");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
