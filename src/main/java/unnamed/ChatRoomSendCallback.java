package unnamed;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Whether a chat room message was sent.
 */
public interface ChatRoomSendCallback {
    void onSendSuccess(ChatRoomMessage message);

    void onSendFailed(int code);
}
