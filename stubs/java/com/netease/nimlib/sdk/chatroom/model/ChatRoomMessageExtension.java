// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomMessageExtension implements Serializable {

    private final String senderNick;
    private final Map<String, Object> senderExtension;

    public ChatRoomMessageExtension(String senderNick, Map<String, Object> senderExtension) {
        this.senderNick = senderNick;
        this.senderExtension = senderExtension;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public Map<String, Object> getSenderExtension() {
        return senderExtension;
    }
}
