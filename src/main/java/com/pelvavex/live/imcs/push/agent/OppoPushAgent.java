/*
 * Connects the Heytap (OPPO) push SDK to the IPushHandler interface. Constructing the singleton
 * initialises HeytapPushManager, so that the support check and registration run against an
 * initialised manager. register reads an app key and secret from manifest meta-data, then
 * registers with a callback. A result code of 0 with a non-empty id is passed to the handler as
 * platform "oppo", and any other code is logged. After registering, it asks for notification
 * permission.
 */
package com.pelvavex.live.imcs.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelvavex.live.imcs.push.utils.ManifestUtils;
import com.pelvavex.live.imcs.push.utils.RomUtils;
import com.pelvavex.live.imcs.util.OIMLogUtils;

/**
 * oppo推送
 */

public class OppoPushAgent implements IPushAgent {

    public final static String TAG = "OppoPushAgent";

    /**
     * Meta-data names for the key and secret. Registration only proceeds when both are non-empty.
     */
    public final static String OPPO_APP_KEY_META_NAME = "com.heytap.oppopush.app_key";
    public final static String OPPO_APP_SECRET_META_NAME = "com.heytap.oppopush.app_secret";

    public IPushHandler mPushHandler;

    public static OppoPushAgent INSTANCE;

    /**
     * The context is used only when the instance is first created. Later calls return the existing
     * instance and ignore their argument.
     */
    public static OppoPushAgent getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OppoPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OppoPushAgent(context);
                }
            }
        }
        return INSTANCE;
    }

    public OppoPushAgent(Context context) {
        // Initialisation happens in the constructor, so every instance has called
        // HeytapPushManager.init before isSupported or register runs.
        HeytapPushManager.init(context, true);
    }

    @Override
    public IPushHandler getMesHandler() {
        return mPushHandler;
    }

    @Override
    public void setMesHandler(IPushHandler handler) {
        this.mPushHandler = handler;
    }

    @Override
    public boolean isSupported(Context context) {
        // Requires both an OPPO ROM and the SDK's own support check to pass.
        return RomUtils.isOppo() && HeytapPushManager.isSupportPush();
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        OIMLogUtils.e(TAG,"register");
        mPushHandler = handler;

        String appKey = ManifestUtils.getMetaValue(context, OPPO_APP_KEY_META_NAME);
        String appSecret = ManifestUtils.getMetaValue(context, OPPO_APP_SECRET_META_NAME);

        // If the key or secret is missing, no registration or permission request is made.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            // 注册监听
            HeytapPushManager.register(context, appKey, appSecret, new ICallBackResultService() {
                @Override
                public void onRegister(int i, String s) {
                    // The code treats 0 as success. Any other value logs the code together with
                    // the returned string.
                    if (i == 0) {
                        if (!TextUtils.isEmpty(s)) {
                            // mPushHandler is read when the callback fires, so a handler set later
                            // through setMesHandler receives the token.
                            mPushHandler.onReceiveToken(context, "oppo", s);
                        }
                    } else {
                        OIMLogUtils.ee("oimcssdk-log","oppo推送注册失败 " +i +","+ s);
                    }
                }

                // The unregister, push-time, push-status and notification-status callbacks are
                // left empty.
                @Override
                public void onUnRegister(int i) {

                }

                @Override
                public void onSetPushTime(int i, String s) {

                }

                @Override
                public void onGetPushStatus(int i, int i1) {

                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {

                }
            });

            // 申请通知权限
            HeytapPushManager.requestNotificationPermission();
        } else {
            // Logged when the manifest lacks the key or secret.
            OIMLogUtils.ee("oimcssdk-log","oppo推送注册失败 " + "AndroidManifest未配置oppo开发者key");
        }
    }

    @Override
    public void unregister(Context context) {
        // Ignores the context argument and unregisters through the static manager.
        HeytapPushManager.unRegister();
    }

}
