/*
 * Callback that receives the list of loaded leave-message reply models.
 */
package unnamed;

import com.sobot.chat.api.model.SobotLeaveReplyModel;

import java.util.List;

public interface SobotLeaveReplyCallback {
    void onLeaveRepliesLoaded(List<SobotLeaveReplyModel> list);
}
