/*
 * On each broadcast, checks the active network and calls the listener's onConnected if it is
 * connected, otherwise onDisconnected. It reports the current state rather than a change, so the
 * same callback can repeat. With no listener set, the broadcast is ignored.
 */
package com.pelvavex.live.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接变化
 */
public class ZGLNetworkChangeReceiver extends BroadcastReceiver {
    public OnNetChangeListener mListener;

    public interface OnNetChangeListener {
        void onConnected();

        void onDisconnected();
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            mListener.onConnected();
        } else {
            mListener.onDisconnected();
        }
    }
}
