/*
 * Runs as a foreground service that keeps a notification posted while videos download. On Android
 * O and above, it first registers a quiet notification channel with lights, badge and vibration
 * off and the notification hidden on the lock screen, then attaches that channel to the
 * notification. It promotes itself to the foreground in onCreate, refuses binding, and asks the
 * system to recreate it if it is killed.
 */
package com.pelvavex.live.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ZGLDownloadNotiService extends Service {

    public static final String TAG = "ZGLDownloadNotiService";

    public static final int NOTICE_ID = 105;
    public static final String NOTICE_TITLE = "下载服务";
    public static final String CHANNEL_ID = "zgl_download_nofi_service";
    public static final String NOTICE_CONTENT = "应用正在下载视频";

    @Override
    public void onCreate() {
        super.onCreate();
        ZGLLogUtils.e(TAG, "onCreate()");

        final Notification.Builder builder = new Notification.Builder(this);

        // Android O and above require a channel for every notification. Below O the builder is
        // used without one, since channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, NOTICE_TITLE, NotificationManager.IMPORTANCE_DEFAULT);
            // 关闭通知灯光
            channel.enableLights(false);
            // 关闭小红点
            channel.setShowBadge(false);
            // 关闭震动
            channel.enableVibration(false);
            // 锁屏上不显示此渠道的通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(CHANNEL_ID);
        }

        final Notification notification = builder.build();

        // Promotes the service to the foreground with id 105. A service started with
        // startForegroundService must make this call soon after it starts, or the system stops it
        // with an error.
        startForeground(NOTICE_ID, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which this method ignores.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZGLLogUtils.e(TAG, "onDestroy()");

    }
}
