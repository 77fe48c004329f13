package unnamed;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

/**
 * The chat room was entered; carries the room's info.
 */
public class EnterRoomSuccessEvent {
    public ChatRoomInfo roomInfo;

    public EnterRoomSuccessEvent(ChatRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
