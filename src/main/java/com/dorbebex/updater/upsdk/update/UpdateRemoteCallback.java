package com.dorbebex.updater.upsdk.update;

import android.os.RemoteException;

import com.dorbebex.updater.upsdk.remote.RemoteCallback;

/**
 * 升级基于 aidl 跨进程调用的回调基类
 *
 */
public class UpdateRemoteCallback extends RemoteCallback.RemoteCallbackStub {
    /**
     * Empty by default, so subclasses override only the callbacks they need.
     */
    @Override
    public void onCallbackRegistered(RemoteCallback callback) throws RemoteException {

    }

    /**
     * 状态变化的回调
     *
     * @param type 类型
     * @param msg  消息
     */
    @Override
    public void onStatusChanged(int type, String msg) throws RemoteException {

    }
}
