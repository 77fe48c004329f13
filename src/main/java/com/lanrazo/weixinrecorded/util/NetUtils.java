/*
 * Answers connectivity questions through the Android ConnectivityManager: whether the active
 * network is available, whether a Wi-Fi, mobile or Ethernet connection is both available and
 * connected, and which NETTYPE_* code describes the active network. The methods are independent
 * static calls with no shared state. The first two turn any failure into false, while
 * searchNetworkType lets exceptions reach the caller.
 */
package com.lanrazo.weixinrecorded.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class NetUtils {

    /**网络类型*/
    public static final int NETTYPE_NULL = 0;
    public static final int NETTYPE_WIFI = 1;
    public static final int NETTYPE_MOBILE = 2;

    /**
     * Returns false for a null context, when there is no active network, or if anything throws.
     * Otherwise it reports only isAvailable, not whether the network is connected.
     */
    public static boolean hasNetwork(Context context) {
        if (context == null)
            return false;

        boolean result = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                result = activeNetInfo.isAvailable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 检查服务是否可用(不判别wifi或移动网络的状态)
     * 　　<p/>
     * 需要的权限：android.permission.ACCESS_NETWORK_STATE
     *
     * @param context
     * @return true ，如果数据连接可用，否则false
     */
    public static boolean hasDataConnection(Context context) {
        // Checks Wi-Fi first, then mobile, then Ethernet, and returns true at the first type that
        // is both available and connected. Ethernet is queried only on API 13 (HONEYCOMB_MR2) and
        // later.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                return true;
            }
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 检测网络类型
     *
     * @param context
     * @return 0为无网络或其他网络；1为wifi；2为移动网络
     */
    public static int searchNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            int type = info.getType();
            // Any other active type, such as Ethernet, falls through to NETTYPE_NULL, which is the
            // same result as having no active network.
            switch (type) {
                case ConnectivityManager.TYPE_WIFI:
                    return NETTYPE_WIFI;

                case ConnectivityManager.TYPE_MOBILE:
                    return NETTYPE_MOBILE;
            }
        }
        return NETTYPE_NULL;
    }
}
