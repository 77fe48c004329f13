/*
 * Builds and posts system notifications for push messages held in ZGLNotificationInfoBean.
 * sendNotification chooses the title and sound, gets a package-local broadcast PendingIntent from
 * createPendingIntent, builds the Notification with createNotification, registers the channel on
 * Android O and above, and posts it with the push id as the notification id. The static
 * lastNotificationTimestamp is shared by all calls and mutes notifications that come within 3
 * seconds of the last sounded one. The remove methods cancel by id or cancel everything.
 */
package com.pelvavex.live.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pelvavex.live.bean.ZGLNotificationInfoBean;

/*
 *  通知工具类
 */
@SuppressLint("WrongConstant")
public class NotificationUtils {

    public static final String TAG = "RongNotificationInterface";

    /**
     * DEFAULT plays the notification tone, VOIP plays the ringtone, and SILENT gives no sound and
     * no vibration.
     */
    public enum SoundType {
        DEFAULT(0),
        SILENT(1),
        VOIP(2);
        public int value;

        SoundType(int value) {
            this.value = value;
        }
    }

    public static int NOTIFICATION_ID = 1000;

    /**
     * Time in milliseconds of the last notification that was allowed to sound. At 0, the first
     * call always sounds, because the current time minus 0 is far above 3000.
     */
    public static long lastNotificationTimestamp = 0;

    private void test() {
    }

    public static Notification createNotification(Context context, String title, Bitmap largeIcon,
                                                  PendingIntent pendingIntent, String contentText, SoundType soundType) {

        Uri soundUri = null;

        // Null or empty content is replaced by fixed placeholder text.
        if (TextUtils.isEmpty(contentText)) {
            contentText = "新的未读消息";
        }

        boolean isSetIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        int smallIconId = -1;
        // getIdentifier returns 0 when the resource does not exist, which the check below catches.
        smallIconId = context.getResources().getIdentifier("message_icon", "mipmap", context.getPackageName());
        // 如果小图标id无效或版本低于21，使用app图标作为smallIcon
        if (smallIconId <= 0 || !isSetIcon) {
            smallIconId = context.getApplicationInfo().icon;
        }

        // soundUri stays null for SILENT, so the later setSound(null) posts the notification
        // without sound.
        if (!soundType.equals(SoundType.SILENT)) {
            if (soundType.equals(SoundType.VOIP)) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            } else {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
        }

        Notification notification = null;
        Notification.Builder builder = new Notification.Builder(context);
        builder.setLargeIcon(largeIcon);
        long[] pattern = null;

        if (!soundType.equals(SoundType.SILENT)) {
            // Pattern in milliseconds: wait 0, vibrate 200, pause 250, vibrate 200.
            pattern = new long[]{0, 200, 250, 200};
            builder.setVibrate(pattern);
        }

        builder.setSmallIcon(smallIconId);
        builder.setTicker("");
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setContentIntent(pendingIntent);
        // Green LED, on for 3000 ms and off for 3000 ms.
        builder.setLights(Color.GREEN, 3000, 3000);
        builder.setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the id of the channel that sendNotification creates, or Android O and
            // above has no channel to post this notification to.
            String id = "rc_notification_id";
            builder.setChannelId(id);
        }

        builder.setSound(soundUri);
        builder.setPriority(Notification.PRIORITY_MAX);
        // Only the lights default is requested, so the sound and vibration set explicitly above
        // are not replaced by system defaults.
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        // 在sdk版本16或者以上使用
        notification = builder.build();
        // 添加闪灯标志
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        return notification;
    }

    /**
     * The broadcast is limited to this package. FLAG_UPDATE_CURRENT replaces the extras of a live
     * PendingIntent with the same requestCode, so sendNotification passes the push id and each
     * notification keeps its own info.
     */
    public static PendingIntent createPendingIntent(Context context, ZGLNotificationInfoBean info, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("com.pelvavex.im.INTERNAL_NOTI_CLICK");
        intent.putExtra("message", info);
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 清除所有的通知栏消息
     */
    public static void removeAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Any exception from cancelAll is swallowed here, while removeAllPushNotification lets
            // it propagate.
            notificationManager.cancelAll();
        } catch (Exception e) {

        }
    }

    /**
     * 清除所有的通知栏消息
     */
    public static void removeAllPushNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public static void removeNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id must be the push id that sendNotification passed to notify.
        notificationManager.cancel(id);
    }


    public static void sendNotification(Context context, ZGLNotificationInfoBean info) {
        // A count of 0 takes the posting branch.
        sendNotification(context, info, 0);
    }

    /**
     * 发送通知
     *
     * @param notificationCount 通知的数量
     */
    public static void sendNotification(Context context, ZGLNotificationInfoBean info, int notificationCount) {
        SoundType soundType = SoundType.DEFAULT;
        // 距上次通知不足3秒时不发声
        long currentTimeStamp = System.currentTimeMillis();
        // Worked example: a notification sounded at t=10000 and a new one arrives at t=12000. The
        // gap is 2000, which is under 3000, so it is SILENT and the timestamp is not moved. A
        // later one at t=13500 has a gap of 3500, so it sounds and the timestamp becomes 13500.
        if ((currentTimeStamp - lastNotificationTimestamp) < 3000) {
            soundType = SoundType.SILENT;
        } else {
            lastNotificationTimestamp = currentTimeStamp;
        }
        String title = info.getSenderName();
        // Falls back to the app's label when the sender name is null or empty.
        if (TextUtils.isEmpty(title)) {
            PackageManager packageManager = context.getPackageManager();
            title = (String) packageManager.getApplicationLabel(context.getApplicationInfo());
        }
        String contentText = info.getPushContent();
        int pushId = info.getPushId();

        // A positive notificationCount posts nothing.
        if (notificationCount <= 0) {
            PendingIntent pendingIntent = createPendingIntent(context, info, pushId);
            Notification notification = createNotification(context, title, info.getUserImg(), pendingIntent, contentText, soundType);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String message = "聊天消息";
                String id = "rc_notification_id";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // The channel is re-created on every post. Android keeps the sound and importance
                // that an existing channel was first created with, so later changes to these have
                // no effect.
                NotificationChannel mChannel = new NotificationChannel(id, message, importance);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.GREEN);
                // Silent notifications have a null sound, so the channel keeps its default sound.
                if (notification != null && notification.sound != null) {
                    mChannel.setSound(notification.sound, null);
                }
                notificationManager.createNotificationChannel(mChannel);
            }
            // The push id is the notification id, so a new push with the same id replaces the
            // notification already shown.
            notificationManager.notify(pushId, notification);
        }
    }
}
