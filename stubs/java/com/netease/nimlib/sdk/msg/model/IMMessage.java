// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * A concrete class with a public constructor in this stub, whereas in the NIM SDK IMMessage is an
 * interface and messages are created through MessageBuilder.
 */
public class IMMessage implements Serializable {

    private final String uuid = UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis();
    private final String sessionId;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private final String fromAccount;
    private final String fromNick;
    private Map<String, Object> remoteExtension;

    public IMMessage(String sessionId, MsgTypeEnum msgType, String content, MsgAttachment attachment, String fromAccount, String fromNick) {
        this.sessionId = sessionId;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
    }

    public String getUuid() {
        return uuid;
    }

    public long getTime() {
        return time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
