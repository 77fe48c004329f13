/*
 * Turns each connectivity broadcast into one of two calls on a single listener, set through
 * setOnNetChangeListener. Setting a new listener replaces the old one.
 */
package com.pelvavex.live.imcs.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports connectivity changes to one listener: connected (with whether it is Wi-Fi) or
 * disconnected.
 */
public class ZGLNetworkChangeReceiver extends BroadcastReceiver {

    public interface OnNetChangeListener {
        void onConnected(boolean isWifi);

        void onDisconnected();
    }

    public OnNetChangeListener mOnNetChangeListener;

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        mOnNetChangeListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is ignored and the system service is not even
        // queried.
        if (mOnNetChangeListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is handled like having no network, so the listener hears
        // onDisconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Any connected network other than Wi-Fi, such as mobile data, reports false.
            mOnNetChangeListener.onConnected(info.getType() == ConnectivityManager.TYPE_WIFI);
        } else {
            mOnNetChangeListener.onDisconnected();
        }
    }
}
