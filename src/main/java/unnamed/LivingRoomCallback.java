/*
 * Hooks the live-room presenter calls to change its screen. Several pass room data as raw strings
 * (chat, PPT, answer state), and the video controls can be shown, hidden or toggled.
 */
package unnamed;

import com.pelvavex.itc_wx.live.bean.RobMicroBean;

import java.util.List;

/**
 * What the live-room presenter asks of its activity (LivingRoomImVideoActivity).
 */
public interface LivingRoomCallback {
    void initRoomViews();

    void updateRobMicroState(String micro, boolean isOnMicro);

    /**
     * The whole mic queue arrives together with the current micro value.
     */
    void updateRobMicroList(List<RobMicroBean> micros, String micro);

    void onChatMessage(String data);

    void showChangeLineToast();

    void refreshRoomLayout();

    void resetRobMicroState();

    void onConnect();

    void onPasswordRequired();

    void showVideoControls();

    void hideVideoControls();

    void toggleVideoControls();

    void onAvPermissionsNeeded();

    void onLoadingStart();

    void onLoadingEnd();

    void onOpenWebPage(String url);

    /**
     * Closing a web page passes a code string, not the url that was opened.
     */
    void onCloseWebPage(String code);

    void onAnswerChanged(String state);

    void onPptData(String pptMsg);

    void onPortraitText(String text);

    void onQuestionResult(boolean success, String message);
}
