/*
 * Network callback that receives the status code with the headers, the received data with its
 * size, and a finish event.
 */
package unnamed;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * 网络回调
 */
public interface ResponseListener {
    void onResponseCode(int code, Map<String, List<String>> headers);

    void onDataReceiveSize(int statusCode, int dataSize, ByteArray receiveData);

    void onFinish(DefaultFinishEvent event);
}
