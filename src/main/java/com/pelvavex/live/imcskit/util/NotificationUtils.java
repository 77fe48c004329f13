/*
 * Posts one chat notification per push message and removes it by push id. On Android 8 and later
 * the high-importance channel is registered before building. The push id serves both as the
 * notification id and as the PendingIntent request code. A later message with the same id
 * therefore replaces the shown notification and its tap extra.
 */
package com.pelvavex.live.imcskit.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvavex.live.imcskit.bean.PushNotificationMessage;
import com.pelvavex.live.imcskit.receiver.OIMNotiClickReceiver;

/**
 * Chat message notifications, one per push id. A tap goes to OIMNotiClickReceiver with the
 * message as extra "message".
 */
public class NotificationUtils {
    public static final String CHANNEL_ID = "oim_msg";

    public static void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed and leaves the user's settings for
            // it unchanged.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, OIMNotiClickReceiver.class);
        intent.putExtra("message", message);
        // FLAG_UPDATE_CURRENT puts the newest message into an existing intent with the same
        // request code. Android 12 and later require a mutability flag, which FLAG_IMMUTABLE
        // supplies.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, message.getPushId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // When the sender name is null the title falls back to the push title.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getSenderName() != null ? message.getSenderName() : message.getPushTitle())
                .setContentText(message.getPushContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (message.userImg != null) {
            builder.setLargeIcon(message.userImg);
        }
        manager.notify(message.getPushId(), builder.build());
    }

    public static void removeNotification(Context context, int pushId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(pushId);
    }
}
