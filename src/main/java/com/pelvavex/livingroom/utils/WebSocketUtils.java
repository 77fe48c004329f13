/*
 * Owns one OkHttp websocket at a time and turns each incoming text frame into a call on the
 * listener. connect replaces any existing socket, and sendMessage writes binary frames and can
 * close the socket afterwards. closeActivity detaches the listener before closing, so frames that
 * are still arriving are dropped. Incoming frames are handled on OkHttp's thread, not the main
 * thread.
 */
package com.pelvavex.livingroom.utils;

import android.text.TextUtils;

import com.pelvavex.livingroom.listener.SocketListenner;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 白板 websocket：连接、发送指令字节，收到的文字消息按前两位指令码分发给 SocketListenner。
 * 消息形如 "01,x,pptId,page"：指令码后跟逗号。坐标、翻页、活动弹窗等逗号分段的消息整条交出
 * （各段下标含指令码），抢麦和房间数据整条交出（由接收方去掉前 3 位），其余只交指令码后的内容。
 */
public class WebSocketUtils {
    public static final String CMD_PPT_PAGE = "01";
    public static final String CMD_POINT = "02";
    public static final String CMD_CLEAR_POINT = "03";
    public static final String CMD_BACK_POINT = "04";
    public static final String CMD_ACTIVITY_OPEN = "05";
    public static final String CMD_ACTIVITY_CLOSE = "06";
    public static final String CMD_SOLVE_PROBLEM = "07";
    public static final String CMD_GIFT_TEACHER = "08";
    public static final String CMD_PPT_LIST = "09";
    public static final String CMD_ROB_MICRO = "10";
    public static final String CMD_MICRO_LIST = "11";
    public static final String CMD_UP_STAGE = "12";
    public static final String CMD_GONGGAO = "13";
    public static final String CMD_ROOM_DATA = "14";
    public static final String CMD_TEACHER_LIST = "15";

    public SocketListenner listener;
    /**
     * Pings every 30 seconds keep the connection open while idle and let OkHttp detect a dead
     * link.
     */
    public OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    public WebSocket webSocket;

    public WebSocketUtils(SocketListenner listener) {
        this.listener = listener;
    }

    public void connect(String url) {
        // An empty or null url does nothing and leaves any current socket in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (webSocket != null) {
            // The old socket is cancelled at once, not closed gracefully, before the new one
            // replaces it.
            webSocket.cancel();
        }
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                dispatch(text);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                // Failures are only printed.
                t.printStackTrace();
            }
        });
    }

    /**
     * closeAfter 为 true 时发送后关闭连接（退出房间）
     */
    public void sendMessage(ByteString message, boolean closeAfter) {
        if (webSocket == null) {
            return;
        }
        // The bytes are sent as one binary frame.
        webSocket.send(message);
        if (closeAfter) {
            // 1000 is the normal-closure code; no reason text is sent.
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    public void closeActivity() {
        // Nulling the listener first means dispatch drops any frame still in flight.
        listener = null;
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    public void dispatch(String text) {
        // Reading the listener once into a local keeps it non-null for this call even if
        // closeActivity runs in the meantime.
        SocketListenner l = listener;
        // Shorter frames cannot hold a two-character code and are ignored.
        if (l == null || text == null || text.length() < 2) {
            return;
        }
        String cmd = text.substring(0, 2);
        // The body skips the code and its comma. For "03,5", cmd is "03" and body is "5", while
        // "03" or "03," give an empty body.
        String body = text.length() > 3 ? text.substring(3) : "";
        // Codes not listed here are ignored.
        switch (cmd) {
            case CMD_PPT_PAGE:
                l.showPPtPage(text);
                break;
            case CMD_POINT:
                l.returnPointData(text);
                break;
            case CMD_CLEAR_POINT:
                l.clearAllPoint(body);
                break;
            case CMD_BACK_POINT:
                l.backUpPoint(text);
                break;
            case CMD_ACTIVITY_OPEN:
                l.showActivityPop(text);
                break;
            case CMD_ACTIVITY_CLOSE:
                l.closeActivityPop(body);
                break;
            case CMD_SOLVE_PROBLEM:
                l.solveProblem(body);
                break;
            case CMD_GIFT_TEACHER:
                l.updateGiftAndTeacher(body);
                break;
            case CMD_PPT_LIST:
                l.upDatePPT(body);
                break;
            case CMD_ROB_MICRO:
                l.robMicro(text);
                break;
            case CMD_MICRO_LIST:
                l.returnMicroList(body);
                break;
            case CMD_UP_STAGE:
                l.returnUpStage(body);
                break;
            case CMD_GONGGAO:
                l.updateGongGao(body);
                break;
            case CMD_ROOM_DATA:
                l.updateRoomdata(text);
                break;
            case CMD_TEACHER_LIST:
                // This command's method takes no arguments, so none of the frame's content is
                // passed.
                l.updateTeacherList();
                break;
        }
    }
}
