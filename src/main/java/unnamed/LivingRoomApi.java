/*
 * Live-room operations: entering or forwarding into a room, room info and joining by code, status
 * and action reports, logs and flags. Most calls name the room by cid and take a view or callback
 * for the answer; updateProgress and setRoomFlag give nothing back to the caller.
 */
package unnamed;

import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.router.bean.LivingRoomTransmitBean;

/**
 * 直播间接口（实现见 LivingRoomApiImpl）
 */
public interface LivingRoomApi {
    void enterLivingRoom(LivingRoomData data, LivingRoomTransmitBean livingRoomTransmitBean, LivingRoomView view);
    void transmitLivingRoom(LivingRoomTransmitBean livingRoomTransmitBean, LivingRoomView view);
    void handleMessage(RawResponseCallback callback);
    void updateProgress(String cid, long time);
    void sendCustomEvent(String cid, String map, InfoCallback callback);
    void requestRoomInfo(String cid, String sid, LivingRoomView view);
    void joinRoomWithCode(String usercode, String cid, String sid, LivingRoomView view);
    void reportRoomStatus(String cid, String onlineStatus, String hasRobot, String robCount, EvaluateResultListener callback);
    void submitRoomAction(String usercode, String cid, String hand, String up, String down, StringCallback3 callback);
    /**
     * The log text is passed as a StringBuilder that the caller owns.
     */
    void appendRoomLog(StringBuilder mainBuilder, String cid, String usercode, StringCallback callback);
    void setRoomFlag(boolean isOK, String cid, String usercode, String typeName);
}
