/*
 * Turns on vivo push through PushClient and reports its registration id to the stored IPushHandler
 * with the platform label "vivo". Support needs both a vivo ROM and PushClient's own check.
 * register initialises the client before turning push on. The id is read inside the state
 * callback, and empty ids are skipped. unregister turns push off and ignores the result.
 */
package com.pelvavex.live.imcs.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.push.utils.RomUtils;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * vivo推送
 */

public class VivoPushAgent implements IPushAgent {

    public final static String TAG = "VivoPushAgent";

    public IPushHandler mPushHandler;

    public static VivoPushAgent INSTANCE;

    /**
     * Double-checked lazy creation of the single shared instance.
     */
    public static VivoPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (VivoPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VivoPushAgent();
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
        return RomUtils.isVivo() && PushClient.getInstance(context).isSupport();
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        OIMLogUtils.e(TAG,"register");

        mPushHandler = handler;

        // initialize is called before turnOnPush, and both use the application context.
        PushClient.getInstance(context.getApplicationContext()).initialize();
        PushClient.getInstance(context.getApplicationContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // The reg id is fetched whatever the state value is, so any state change that
                // leaves a non-empty id reports it to the handler.
                String regId = PushClient.getInstance(context.getApplicationContext()).getRegId();
                if (!TextUtils.isEmpty(regId)) {
                    mPushHandler.onReceiveToken(context, "vivo", regId);
                }
            }
        });
    }

    @Override
    public void unregister(Context context) {
        // Turns push off with a listener that does nothing, so the outcome is not observed.
        PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {

            }
        });
    }
}
