/*
 * Fetches a push token from the HMS SDK and hands it to the stored IPushHandler with the platform
 * label "huawei". The token request runs on the shared thread pool. On success the handler
 * receives the token, and on an ApiException the failure is only logged. Support is decided by the
 * EMUI ROM check alone. Unregistering deletes the token, also on the pool.
 */
package com.pelvavex.live.imcs.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.pelvavex.live.imcs.push.utils.RomUtils;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLThreadPoolUtils;

/**
 * 接入华为推送
 */
public class HWPushAgent implements IPushAgent {

    public final static String TAG = "HWPushAgent";

    /**
     * Set by register or setMesHandler, and read back through getMesHandler when a token arrives.
     */
    public IPushHandler mPushHandler;

    public static HWPushAgent INSTANCE;

    /**
     * Double-checked lazy creation of the single shared instance.
     */
    public static HWPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (HWPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HWPushAgent();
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
        return RomUtils.isEmui();
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        OIMLogUtils.e(TAG,"register");
        mPushHandler = handler;
        // getToken is a blocking call, so it runs on a pool thread instead of the caller's thread,
        // and register returns before any token is available.
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The app id is read from the AGConnect services config under the
                    // "client/app_id" key.
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        // The handler is read through the singleton rather than this object, so
                        // the callback reaches the handler stored on the shared instance.
                        getInstance().getMesHandler().onReceiveToken(context, "huawei", token);
                    }
                } catch (ApiException e) {
                    // No callback is made on failure. The handler simply never receives a token.
                    OIMLogUtils.ee("oimcssdk-log","华为推送注册失败 "+ e.toString());
                }
            }
        });
    }

    @Override
    public void unregister(final Context context) {
        // A null context ends the call without scheduling any work.
        if (context == null) {
            return;
        }
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HmsInstanceId.getInstance(context).deleteToken(null, null);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
