/*
 * Receives Umeng push messages and turns each one into either a visible notification or an in-app
 * event. onMessage reads a JSON string from the intent's body extra. If that text contains the
 * word notification, the message is acknowledged to the server and shown through PushUtils.
 * Otherwise it carries an action under body.custom, which becomes a sticky EventBus post for
 * screens to handle. Some actions are also acknowledged by message id with the source tag umeng.
 */
package com.melromex.phonemanager.parent.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.umeng.message.UmengMessageService;

import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import event.AppEvent;
import event.StatusEvent;

public class UmengNotificationService extends UmengMessageService {
    private final String TAG = getClass().getSimpleName();
    /**
     * Matched as a substring of the raw message, not as an action value, so any message whose text
     * contains this word takes the notification path.
     */
    private static final String notification = "notification";
    /**
     * These constants must equal the action values parsed into PushMsgResp. An action that matches
     * none of them is ignored.
     */
    private static final String updateStudentInfo = "updateStudentInfo";//属性变化
    private static final String removeFamilyGroup = "removeFamilyGroup";//解除族群
    private static final String updatePolicySucceeded = "updatePolicySucceeded";//策略发布成功
    private static final String bindSucceeded = "bindSucceeded";//绑定成功
    private static final String dialog_vip = "dialog_vip";
    private static final String childInitiateSigning = "childInitiateSigning";
    private static final String childSigned = "childSigned";
    private static final String installSucceeded = "installSucceeded";//安装成功
    private static final String payOrUseVip = "payOrUseVip";//支付或使用会员
    private static final String shareGivingActivateCode = "shareGivingActivateCode";//分享赠送激活码
    private static final String dialog_share = "dialog_share";
    private static final String dialog_activate = "dialog_activate";
    private static final String punishment = "punishment";//处罚信息
    private static final String promiseExecDone = "promiseExecDone";

    @Override
    public void onMessage(final Context context, final Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            Logger.logDebug(TAG, "message>=" + message);
            // Parsed first so that text which is not valid JSON throws here, before either branch
            // runs.
            JSONObject jsonObject = new JSONObject(message);
            if (message.contains(notification)) {
                NotificationResp notificationResp = new Gson().fromJson(message, NotificationResp.class);
                // Acknowledged before the body is read, so a message with a missing body is still
                // acknowledged even though no notification appears.
                NetServer.getInstance().pushAck(notificationResp.getMsg_id(), "umeng");
                String title = notificationResp.getBody().title;
                String text = notificationResp.getBody().text;
                Logger.logDebug("message>=", title + "," + text);
                Intent intents = new Intent(context, HomeActivity.class);
                // Android 12 and later reject a PendingIntent without a mutability flag.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0,
                        intents, PendingIntent.FLAG_IMMUTABLE);
                PushUtils.getInstance().notification(context, title,
                        text, resultPendingIntent);
            } else {
                // optJSONObject returns null for a missing body or custom object. That null then
                // fails on this line or the next, and the outer catch logs it.
                JSONObject payloadJsonObject = jsonObject.optJSONObject("body").optJSONObject("custom");
                PushMsgResp pushMsgResp = new Gson().fromJson(payloadJsonObject.toString(), PushMsgResp.class);

                // A null action throws in this string switch and is logged. An unknown action
                // posts nothing.
                switch (pushMsgResp.getAction()) {
                    case updateStudentInfo:
                    case removeFamilyGroup:
                    case bindSucceeded:
                        // EventBus keeps the last sticky event of each class, so a screen that
                        // registers later still receives the most recent one. These three actions
                        // share a plain refresh event.
                        EventBus.getDefault().postSticky(new AppEvent("refresh"));
                        break;
                    case updatePolicySucceeded:
                        // Posts a StatusEvent rather than an AppEvent, so it reaches the
                        // subscribers of that class instead.
                        EventBus.getDefault().postSticky(new StatusEvent("succeeded"));
                        break;
                    case childInitiateSigning:
                        // Five actions (this one, childSigned, installSucceeded, punishment and
                        // promiseExecDone) acknowledge the message id before posting. The other
                        // actions post without acknowledging.
                        NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");
                        // The event carries the action name and the parsed payload, so subscribers
                        // tell these actions apart by name.
                        EventBus.getDefault().postSticky(new AppEvent("childInitiateSigning", pushMsgResp));
                        break;
                    case childSigned:
                        NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");
                        EventBus.getDefault().postSticky(new AppEvent("childSigned", pushMsgResp));
                        break;
                    case dialog_vip:
                        EventBus.getDefault().postSticky(new AppEvent("dialog_vip", pushMsgResp));
                        break;
                    case installSucceeded:
                        NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");
                        EventBus.getDefault().postSticky(new AppEvent("installSucceeded", pushMsgResp));
                        break;
                    case payOrUseVip:
                        EventBus.getDefault().postSticky(new AppEvent("payOrUseVip", pushMsgResp));
                        break;
                    case shareGivingActivateCode:
                        EventBus.getDefault().postSticky(new AppEvent("shareGivingActivateCode", pushMsgResp));
                        break;
                    case dialog_activate:
                        EventBus.getDefault().postSticky(new AppEvent("dialog_activate", pushMsgResp));
                        break;
                    case dialog_share:
                        EventBus.getDefault().postSticky(new AppEvent("dialog_share", pushMsgResp));
                        break;
                    case punishment:
                        NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");
                        EventBus.getDefault().postSticky(new AppEvent("punishment", pushMsgResp));
                        break;
                    case promiseExecDone:
                        NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");
                        EventBus.getDefault().postSticky(new AppEvent("promiseExecDone", pushMsgResp));
                        break;
                }
            }
        } catch (Exception e) {
            // Every failure ends here, so a malformed message is logged and dropped without a
            // notification or an event.
            Logger.logException(e);
        }
    }

}
