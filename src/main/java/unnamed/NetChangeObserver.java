package unnamed;

import common.utils.NetUtils;

/**
 * Told by NetStateReceiver when the network comes up (with its type) or goes away.
 */
public interface NetChangeObserver {

    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
