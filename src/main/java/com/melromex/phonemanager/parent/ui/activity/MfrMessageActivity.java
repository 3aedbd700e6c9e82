/*
 * Handles a push message delivered through the push SDK's notification-click activity. onMessage
 * parses the JSON "body" extra down to its nested "custom" object and maps that object to
 * PushMsgResp. It then acknowledges the message to the server. For the "notification" action it
 * also posts a local notification that opens HomeActivity.
 */
package com.melromex.phonemanager.parent.ui.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.push.PushMsgResp;
import com.melromex.phonemanager.parent.push.PushUtils;
import com.umeng.message.UmengNotifyClickActivity;

import app.ui.binding.ActivityPushBinding;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = MfrMessageActivity.class.getSimpleName();
    private ActivityPushBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Expected shape: a JSON string whose "body" object contains a "custom" object carrying
        // the message fields.
        String body = intent.getStringExtra("body");
        Logger.logDebug(TAG, "body: " + body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONObject body_json = jsonObject.optJSONObject("body");
            JSONObject custom_json = body_json.optJSONObject("custom");
            PushMsgResp pushMsgResp = new Gson().fromJson(custom_json.toString(), PushMsgResp.class);
            // The acknowledgement is sent before the action is checked, so each parsed message is
            // acknowledged whatever its action, with "umeng" as the channel label.
            NetServer.getInstance().pushAck(pushMsgResp.getMsgId(), "umeng");
            // Only the "notification" action produces a visible notification; other actions are
            // only acknowledged.
            if (pushMsgResp.getAction().equals("notification")) {
                String title = pushMsgResp.getText();
                String content = pushMsgResp.getContent();
                Logger.logDebug("message>=", title + "," + content);
                Intent notificationIntent = new Intent(this, HomeActivity.class);
                // Request code 0 with the same target intent yields a matching PendingIntent each
                // time, so every notification opens HomeActivity the same way. FLAG_IMMUTABLE
                // states mutability, as newer Android versions require.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                PushUtils.getInstance().notification(this, title, content, pendingIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
