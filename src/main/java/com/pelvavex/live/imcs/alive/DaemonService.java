/*
 * Runs a foreground service that can be started but not bound; all it does is hold a notification.
 * onCreate builds that notification, first creating a silent channel hidden on the lock screen on
 * Android O and later. START_STICKY asks the system to recreate the service after it is killed.
 * onDestroy removes the notification and hands off to AliveUtil.showNoti.
 */
package com.pelvavex.live.imcs.alive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.pelvavex.live.imcs.util.OIMLogUtils;

public class DaemonService extends Service {

    public static final String TAG = "DaemonService";
    public static final int NOTICE_ID = 100;
    public static final String NOTICE_TITLE = "前台服务";
    public static final String NOTICE_CONTENT = "Service is running";
    public static final String CHANNEL_ID = "oim_service";

    @Override
    public void onCreate() {
        super.onCreate();
        OIMLogUtils.e(TAG, "DaemonService---->onCreate");
        // The builder is created before the version check so that devices older than O, which have
        // no channels, still get a notification.
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // NOTICE_TITLE serves as the channel's user-visible name; the built notification
            // itself sets no title or text.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, NOTICE_TITLE, importance);
            notificationChannel.enableLights(false);//如果使用中的设备支持通知灯,则说明此通知通道是否应显示灯
            notificationChannel.setShowBadge(false);//是否显示角标
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ID);
        }
        // This runs in onCreate, so the service enters the foreground once per creation rather
        // than on every start request.
        startForeground(NOTICE_ID, builder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.cancel(NOTICE_ID);
        }
        OIMLogUtils.e(TAG, "DaemonService---->onDestroy，前台service被杀死");
        AliveUtil.showNoti(getApplicationContext());
    }
}
