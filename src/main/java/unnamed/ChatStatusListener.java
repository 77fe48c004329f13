/*
 * Callback interface that receives the new SobotChatStatusMode when an implementation is notified.
 */
package unnamed;

import com.sobot.chat.api.enumtype.SobotChatStatusMode;

/**
 * 聊天状态发生改变时触发的回调
 */
public interface ChatStatusListener {
    void onStatusChanged(SobotChatStatusMode mode);
}
