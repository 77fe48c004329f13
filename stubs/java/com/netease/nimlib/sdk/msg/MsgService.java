// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
// Messages sent here are kept on this device; the history queries read them back.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

public class MsgService {

    private final List<IMMessage> messages = new ArrayList<>();

    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        messages.add(message);
        return new InvocationFuture<>(null, 200);
    }

    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, false);
    }

    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        int at = messages.indexOf(anchor);
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        int step = old ? -1 : 1;
        for (int i = at < 0 ? (old ? messages.size() - 1 : messages.size()) : at + step;
             i >= 0 && i < messages.size() && result.size() < limit; i += step) {
            if (messages.get(i).getSessionId().equals(anchor.getSessionId())) {
                result.add(messages.get(i));
            }
        }
        return new InvocationFuture<>(result, 200);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
    }
}
