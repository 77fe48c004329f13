/*
 * Wraps a list of chat room messages in a mutable holder; the list is kept by reference, so the
 * holder and its callers share it.
 */
package unnamed;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomMessageHolder {
    public List<ChatRoomMessage> messages;

    public ChatRoomMessageHolder(List<ChatRoomMessage> messages) {
        this.messages = messages;
    }

    public List<ChatRoomMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatRoomMessage> messages) {
        this.messages = messages;
    }
}
