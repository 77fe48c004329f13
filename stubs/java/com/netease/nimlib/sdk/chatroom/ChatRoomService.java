// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
// A room is entered only when logged in (1000 otherwise); sending needs the room entered (13003 otherwise).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomService {

    private static final Map<String, ChatRoomMember> rooms = new HashMap<>();
    private final List<ChatRoomMessage> messages = new ArrayList<>();

    /**
     * Ignores retryCount and contacts no server, unlike the SDK; entering succeeds at once when
     * logged in.
     */
    public synchronized InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return new InvocationFuture<>(null, 1000);
        }
        ChatRoomMember self = new ChatRoomMember(data.getRoomId(), AuthService.getAccount(), data.getNick(), data.getExtension());
        rooms.put(data.getRoomId(), self);
        NIMClient.getService(ChatRoomServiceObserver.class).notifyStatus(new ChatRoomStatusChangeData(data.getRoomId(), StatusCode.LOGINED));
        return new InvocationFuture<>(new EnterChatRoomResultData(new ChatRoomInfo(data.getRoomId()), self), 200);
    }

    public synchronized void exitChatRoom(String roomId) {
        rooms.remove(roomId);
    }

    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        if (!rooms.containsKey(message.getSessionId())) {
            return new InvocationFuture<>(null, 13003);
        }
        // Kept only in this list; unlike the SDK, nothing is sent and no receive-message observer
        // is told.
        messages.add(message);
        return new InvocationFuture<>(null, 200);
    }

    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        List<ChatRoomMember> result = new ArrayList<>();
        ChatRoomMember self = rooms.get(roomId);
        // Only the member this device entered as can be found, unlike the SDK, which fetches any
        // listed member.
        if (self != null && accounts.contains(self.getAccount())) {
            result.add(self);
        }
        return new InvocationFuture<>(result, 200);
    }

    /** The member this device entered the room as, or null. */
    public static synchronized ChatRoomMember getSelf(String roomId) {
        return rooms.get(roomId);
    }
}
