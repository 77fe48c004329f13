/*
 * Helpers shared across the IM client: server base URLs, the device id, preview labels for message
 * types, vendor push registration and notification clearing. initPush picks the first vendor agent
 * the device supports and keeps it in sPushAgent. destroyPush later unregisters that agent and
 * clears the field, so the two calls belong in pairs.
 */
package com.pelvavex.live.imcs.util;

import android.app.NotificationManager;
import android.content.Context;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.api.OIMRetrofitManager;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.api.network.OIMResponseBean;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.ZGLPushHttpBean;
import com.pelvavex.live.imcs.push.agent.HWPushAgent;
import com.pelvavex.live.imcs.push.agent.IPushAgent;
import com.pelvavex.live.imcs.push.agent.IPushHandler;
import com.pelvavex.live.imcs.push.agent.MiPushAgent;
import com.pelvavex.live.imcs.push.agent.OppoPushAgent;
import com.pelvavex.live.imcs.push.agent.VivoPushAgent;

import io.reactivex.schedulers.Schedulers;
import unnamed.AppDomainConfig;

public class IMUtil {
    public static final String TAG = "IMUtil";

    /**
     * The agent chosen by initPush; null before it runs, after destroyPush, or while no supported
     * agent has been found.
     */
    public static IPushAgent sPushAgent;

    /**
     * Base of the customer-service API: the app's configured server, under "oim/".
     */
    public static String getAPIServer() {
        return AppDomainConfig.getBaseUrl() + "oim/";
    }

    /**
     * Gives the same value as getAPIServer; the push registration path is built on it.
     */
    public static String getAPIServerOld() {
        return getAPIServer();
    }

    public static String getUniqueId(Context context) {
        return ZGLDeviceUtils.getUniqueId(context);
    }

    /**
     * Image, audio, video, file and both evaluation kinds get their own label; any other code,
     * TEXT (1) included, falls back to the generic message label.
     */
    public static String getMsgTypeDesc(int msgType) {
        if (msgType == OIMMsgTypeEnum.IMAGE.getType()) {
            return "[图片]";
        } else if (msgType == OIMMsgTypeEnum.AUDIO.getType()) {
            return "[语音]";
        } else if (msgType == OIMMsgTypeEnum.VIDEO.getType()) {
            return "[视频]";
        } else if (msgType == OIMMsgTypeEnum.FILE.getType()) {
            return "[文件]";
        } else if (msgType == OIMMsgTypeEnum.EVALUATE.getType() || msgType == OIMMsgTypeEnum.EVALUATE_Reply.getType()) {
            return "[评价]";
        }
        return "[消息]";
    }

    /**
     * Registers with the vendor push service of this ROM, if any, and sends the token it gets to
     * the server. On other devices there is no push and messages arrive over the IM link only.
     */
    public static void initPush(final Context context) {
        // Order matters: the first agent whose isSupported is true is used, so a device that
        // matches more than one check gets the earliest in this array.
        IPushAgent[] agents = {HWPushAgent.getInstance(), MiPushAgent.getInstance(), OppoPushAgent.getInstance(context), VivoPushAgent.getInstance()};
        for (IPushAgent agent : agents) {
            if (agent.isSupported(context)) {
                sPushAgent = agent;
                break;
            }
        }
        if (sPushAgent == null) {
            OIMLogUtils.e(TAG, "no vendor push on this device");
            return;
        }
        // The token arrives later through the handler; ZGLIMConstants.USER_ID is read at that
        // moment, not when initPush ran.
        sPushAgent.register(context, new IPushHandler() {
            @Override
            public void onReceiveToken(Context ctx, String platform, String token) {
                // Subscribed on the io scheduler with no observeOn, so the subscriber's callbacks
                // run off the main thread.
                OIMRetrofitManager.getInstance(ctx)
                        .postPushRegister(getAPIServerOld() + "v1/devices/register",
                                new ZGLPushHttpBean(ZGLIMConstants.USER_ID, platform, token, getUniqueId(ctx)))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new OIMProgressSubscriber(ctx) {
                            @Override
                            public void onResponse(Object data) {
                            }

                            @Override
                            public boolean onError(int errCode, String msg) {
                                // A failed registration is only logged; no retry is made.
                                OIMLogUtils.e(TAG, "push token register failed: " + errCode + " " + msg);
                                return true;
                            }
                        });
            }
        });
    }

    public static void destroyPush(Context context) {
        // Does nothing when no agent is held; otherwise it unregisters and clears the field so a
        // later initPush can choose again.
        if (sPushAgent != null) {
            sPushAgent.unregister(context);
            sPushAgent = null;
        }
    }

    public static void clearNotification(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // cancelAll removes every notification this app has posted, not only the IM ones.
            manager.cancelAll();
        }
    }
}
