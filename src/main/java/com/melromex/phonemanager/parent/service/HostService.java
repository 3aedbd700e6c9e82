/*
 * Keeps a started, non-bindable service registered on the default EventBus for its whole lifetime,
 * and on each MessageEvent2 copies the current Config.BASE_URL into baseUrl and calls reload. The
 * service registers in onCreate and unregisters in onDestroy.
 */
package com.melromex.phonemanager.parent.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melromex.phonemanager.parent.constant.Config;

import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.MessageEvent2;

public class HostService extends Service {
    public final String TAG = HostService.class.getSimpleName();
    public int counter = 0;
    public String baseUrl;

    public final void reload() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Logger.logDebug(TAG, "onCreate");
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to restart the service after it is killed, with no guarantee that the
        // last intent is redelivered.
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Logger.logDebug(TAG, "onDestroy");
            EventBus.getDefault().unregister(this);
            stopSelf();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 更新host
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostServiceEvent(MessageEvent2 hostServiceEvent) {
        Logger.logDebug(TAG, "HostServiceEvent");
        baseUrl = Config.BASE_URL;
        reload();
    }


}
