// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk.msg.attachment;

public class NotificationAttachment implements MsgAttachment {

    public String operatorNick;

    public NotificationAttachment(String operatorNick) {
        this.operatorNick = operatorNick;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

    @Override
    public String toString() {
        return "NotificationAttachment{operatorNick='" + operatorNick + "'}";
    }
}
