/*
 * Turns connectivity broadcasts into NetWorkChangeEvent posts on the default EventBus, posting
 * only when the network state actually changes.
 */
package com.dalrotia.tikulib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalrotia.tikulib.events.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtils2;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Last state posted by this instance: 0 none, 1 Wi-Fi, 2 mobile. Because it starts at 0, a
     * first broadcast with no network posts nothing.
     */
    public int netWorkType = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            int changeNetType = info.getType();
            // Each case breaks early when the type matches the last posted state, so repeated
            // broadcasts for the same network are dropped. Types other than mobile and Wi-Fi match
            // no case and leave the state unchanged.
            switch (changeNetType) {
                case ConnectivityManager.TYPE_MOBILE:
                    if (netWorkType == 2) {
                        break;
                    }
                    netWorkType = 2;
                    NetWorkChangeEvent mobileEvent = new NetWorkChangeEvent();
                    mobileEvent.setNetWorkType(netWorkType);
                    EventBus.getDefault().post(mobileEvent);//分发网络改变事件
                    LogUtils2.log("正在使用2G/3G/4G网络");
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    if (netWorkType == 1) {
                        break;
                    }
                    netWorkType = 1;
                    NetWorkChangeEvent wifiEvent = new NetWorkChangeEvent();
                    wifiEvent.setNetWorkType(netWorkType);
                    EventBus.getDefault().post(wifiEvent);//分发网络改变事件
                    LogUtils2.log("正在使用wifi上网");
                    break;
            }
        } else {
            // A missing or unavailable active network maps to state 0, which is posted once per
            // transition.
            if (netWorkType == 0) {
                return;
            }
            netWorkType = 0;
            NetWorkChangeEvent event = new NetWorkChangeEvent();
            event.setNetWorkType(netWorkType);
            EventBus.getDefault().post(event);//分发网络改变事件
            LogUtils2.log("当前无网络");
        }
    }


}
