// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgServiceObserve {

    private final ObserverList<List<IMMessage>> receive = new ObserverList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receive.observe(observer, register);
    }
}
