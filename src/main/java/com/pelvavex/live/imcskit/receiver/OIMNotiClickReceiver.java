/*
 * Handles a tap on a chat notification. If the app is not in the foreground, its task is first
 * moved to the front. Then the PushNotificationMessage is read from the "message" extra and the
 * sender is looked up by sender id and group id. A private chat with that user is opened and the
 * notification is removed by its push id.
 */
package com.pelvavex.live.imcskit.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.receiver.OIMNewMsgReceiver;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcskit.bean.PushNotificationMessage;
import com.pelvavex.live.imcskit.util.NotificationUtils;

import java.util.List;

import unnamed.StringValidator;

public class OIMNotiClickReceiver extends OIMNewMsgReceiver {
    public static final String TAG = OIMNotiClickReceiver.class.getSimpleName();

    // 是否在前台运行
    public static boolean isRunningForeground(Context context) {
        // Returns true only when a process is at foreground importance and its name equals this
        // app's main process name, so other processes of the app do not count.
        ActivityManager am = (ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(
                    context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks up to 100 running tasks and moves the first one whose top activity belongs to this
     * package to the front. If no such task is found, nothing happens.
     */
    public static void setTopApp(Context context) {
        if (!isRunningForeground(context)) {
            //获取ActivityManager
            ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            //获得当前运行的task
            List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo rti : taskList) {
                //找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
                if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                    mAm.moveTaskToFront(rti.id, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        OIMLogUtils.e(TAG, "onReceive");
        if (intent == null) return;
        // The app is brought forward before the extra is read, so this happens even when the
        // intent carries no message.
        setTopApp(context);
        PushNotificationMessage pushNotificationMessage = intent.getParcelableExtra("message");
        if (pushNotificationMessage != null) {
            OIMUserInfo userInfo = OIMCSSDK.getInstance().getUserInfo(pushNotificationMessage.getSenderId(), pushNotificationMessage.getToId());
            if (userInfo != null) {
                // The remark is preferred over the name, matching how OIMNewMsgReceiverImpl picks
                // the name it shows.
                String senderName = "";
                if (!StringValidator.isEmpty((Object) userInfo.getRemark())) {   //用户备注名优先
                    senderName = userInfo.getRemark();
                } else {
                    senderName = userInfo.getName();
                }
                // 打开到聊天界面
                OIMCSSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE, userInfo.getUser_id(), pushNotificationMessage.getToId(), senderName, 0L);
                // Removal uses the push id that OIMNewMsgReceiverImpl set, and it happens only
                // after a user was found.
                NotificationUtils.removeNotification(context, pushNotificationMessage.getPushId());
            }
        }
    }
}
