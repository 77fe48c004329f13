/*
 * Answers connectivity questions through ConnectivityManager: whether a data link is up, and which
 * kind of network is active, as a NETTYPE code.
 */
package com.dalrotia.tikulib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class NetUtils {
    /**
     * Codes returned by searchNetworkType; NetworkChangeReceiver uses the same numbers 0, 1 and 2
     * for its state.
     */
    public static final int NETTYPE_NULL = 0;
    public static final int NETTYPE_WIFI = 1;
    public static final int NETTYPE_MOBILE = 2;

    public static boolean hasDataConnection(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks Wi-Fi, then mobile, then Ethernet, and returns true at the first that is both
            // available and connected. Any exception, such as from a null context, yields false.
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
                return true;
            }
            activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
                return true;
            }
            // TYPE_ETHERNET is only queried on API level 13 (HONEYCOMB_MR2) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;

    }

    public static boolean hasNetwork(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Looks only at the active network and requires it to be available, not connected.
                // A null context or any thrown error returns false.
                NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
                return activeNetInfo != null ? activeNetInfo.isAvailable() : false;
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    public static int searchNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        // Only Wi-Fi and mobile are mapped; any other active type, or no active network, gives
        // NETTYPE_NULL. The context must be non-null, as there is no guard.
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETTYPE_WIFI;
            } else if ((activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                return NETTYPE_MOBILE;
            }
        }
        return NETTYPE_NULL;
    }
}
