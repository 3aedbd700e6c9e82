/*
 * Shows a push as a system notification that opens the given PendingIntent when tapped. One lazily
 * created instance is shared. notification picks its builder path by platform version, because
 * Android 8.0 and later show nothing unless the notification names an existing channel.
 */
package com.melromex.phonemanager.parent.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.melromex.phonemanager.parent.R;

public class PushUtils {

    private static PushUtils mPustUtils;

    public static PushUtils getInstance() {
        if (mPustUtils == null) {
            mPustUtils = new PushUtils();
        }
        return mPustUtils;
    }


    public void notification(Context context, String title, String text, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.mipmap.icon_logo)
                    .setShowWhen(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager mn = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // With the fixed id 1, each new notification replaces the previous one instead of
            // adding another.
            mn.notify(1, notification);
        } else {
            Notification notification = new Notification.Builder(context).setChannelId("10001")
                    .setSmallIcon(R.mipmap.icon_logo).setContentTitle(title)
                    .setContentText(text)
                    .setShowWhen(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String id = "10001";
            String name = context.getString(R.string.app_name);
            // Channel 10001 is named after the app. Creating a channel that already exists with
            // the same values has no effect, so this runs on every call.
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
            // The fixed id 100 makes each push replace the last one shown on this path.
            notificationManager.notify(100, notification);
        }

    }

}
