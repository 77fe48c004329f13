package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Answer of a history query: the older messages, or none.
 */
public interface HistoryQueryCallback {
    void onHistoryLoaded(List<IMMessage> records);

    void onNoHistory();
}
