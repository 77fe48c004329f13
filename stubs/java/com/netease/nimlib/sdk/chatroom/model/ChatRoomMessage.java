// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessage extends IMMessage {

    private final ChatRoomMessageExtension extension;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment, String fromAccount, ChatRoomMessageExtension extension) {
        super(roomId, msgType, content, attachment, fromAccount, extension == null ? null : extension.getSenderNick());
        this.extension = extension;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}
