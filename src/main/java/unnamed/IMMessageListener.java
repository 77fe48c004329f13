package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Receives the IM messages that arrive while in the living room.
 */
public interface IMMessageListener {
    void updateImMessages(List<IMMessage> imMessages);
}
