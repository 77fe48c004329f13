/*
 * Callback for received chat room messages and changes to the unread count.
 */
package unnamed;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public interface ChatMessageListener {

    void onMessageReceived(ChatRoomMessage chatRoomMessage);

    void onUnreadCountChanged(int count);
}
