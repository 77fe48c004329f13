/*
 * Receives a clear signal and batches of IM messages to add.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MessageListener {
    void clear();
    void addMessages(List<IMMessage> messages);
}
