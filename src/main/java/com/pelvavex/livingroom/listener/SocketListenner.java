/*
 * Receives whiteboard socket commands, one method per command code. WebSocketUtils calls these
 * methods on OkHttp's websocket thread, so an implementation that touches views must switch to the
 * main thread.
 */
package com.pelvavex.livingroom.listener;

/**
 * 白板 websocket 推送的消息（WebSocketUtils 按指令分发）
 */
public interface SocketListenner {
    void updateTeacherList();

    void showActivityPop(String data);

    void showPPtPage(String msgBean);

    void returnPointData(String data);

    void clearAllPoint(String data);

    void closeActivityPop(String data);

    void solveProblem(String data);

    void updateGiftAndTeacher(String data);

    void upDatePPT(String data);

    void robMicro(String data);

    void returnMicroList(String data);

    void returnUpStage(String data);

    void updateGongGao(String data);

    void updateRoomdata(String data);

    void backUpPoint(String data);
}
