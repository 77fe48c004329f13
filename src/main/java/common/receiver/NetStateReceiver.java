/*
 * Keeps one process-wide receiver for the CONNECTIVITY_ACTION broadcast, registered once on the
 * application context, together with a static list of observers. On each broadcast it reads the
 * current network type from NetUtils. It calls onNetDisConnect on every observer when the type is
 * NONE, and onNetConnected with the type otherwise.
 */
package common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import common.utils.NetUtils;

import unnamed.NetChangeObserver;

/**
 * Listens for connectivity changes (registered in code by registerNetworkStateReceiver) and tells
 * every registered observer when the network comes up or goes away.
 */
public class NetStateReceiver extends BroadcastReceiver {

    public static final List<NetChangeObserver> observers = new ArrayList<>();
    public static NetStateReceiver receiver;

    public static void registerNetworkStateReceiver(Context context) {
        // The static receiver field makes repeat calls do nothing, and using the application
        // context keeps the registration independent of any one Activity's lifetime.
        if (receiver == null) {
            receiver = new NetStateReceiver();
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and duplicate observers are ignored, so each observer is called at most once per
        // broadcast.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unregisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }

    public static void removeObserver(NetChangeObserver observer) {
        unregisterObserver(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetUtils.NetType type = NetUtils.getNetType(context);
        // Iterates over a copy of the list, so an observer can register or unregister from inside
        // its callback without a ConcurrentModificationException.
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }
}
