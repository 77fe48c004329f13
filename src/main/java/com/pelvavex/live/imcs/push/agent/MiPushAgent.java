/*
 * Registers with the Xiaomi push SDK using an app id and app key read from AndroidManifest
 * meta-data. This class does not deliver a token: register only stores the handler, and the
 * registration result is not handled here. Support is decided by the MIUI ROM check. Access goes
 * through a lazily created singleton.
 */
package com.pelvavex.live.imcs.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.push.utils.ManifestUtils;
import com.pelvavex.live.imcs.push.utils.RomUtils;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送
 */

public class MiPushAgent implements IPushAgent {

    public final static String TAG = "MiPushAgent";

    /**
     * Meta-data names that register looks up in the manifest. Both values must be present for
     * registration to go ahead.
     */
    public final static String MI_APP_ID_META_NAME = "com.xiaomi.mipush.app_id";
    public final static String MI_APP_KEY_META_NAME = "com.xiaomi.mipush.app_key";

    public IPushHandler mPushHandler;

    public static MiPushAgent INSTANCE;

    /**
     * Double-checked lazy creation of the single shared instance.
     */
    public static MiPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (MiPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MiPushAgent();
                }
            }
        }
        return INSTANCE;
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
        return RomUtils.isMiui();
    }

    @Override
    public void register(Context context, IPushHandler handler) {
        OIMLogUtils.e(TAG,"register");
        mPushHandler = handler;

        String appId = ManifestUtils.getMetaValue(context, MI_APP_ID_META_NAME);
        String appKey = ManifestUtils.getMetaValue(context, MI_APP_KEY_META_NAME);
        // Logs the app id and app key values as read from the manifest.
        OIMLogUtils.e(TAG, appId + " " + appKey);

        // An empty or missing id or key skips registration entirely and only logs an error.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            // Uses the application context rather than the context passed in.
            MiPushClient.registerPush(context.getApplicationContext(), appId, appKey);
        } else {
            OIMLogUtils.ee("oimcssdk-log","小米推送注册失败 " + "AndroidManifest未配置小米开发者key");
        }
    }

    @Override
    public void unregister(Context context) {
        OIMLogUtils.e(TAG,"unregister");
        // Passes the given context straight to the SDK, with no null check.
        MiPushClient.unregisterPush(context);
    }

}
