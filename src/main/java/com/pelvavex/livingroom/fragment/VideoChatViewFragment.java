/*
 * Keeps the on/off state of the local camera and microphone for a mic-linked video chat, shows
 * that state on the toggle views, and leaves reporting to subclasses through sendMicState.
 * toggleCamera and toggleAudio flip the flag through the update methods and only then call
 * sendMicState. The camera starts in two steps: prepareCamera copies cameraChoice into cameraOn,
 * then startCamera shows the view only if that flag is on. A sticky bus event records a mic
 * request, and stopVideoChat drops it.
 */
package com.pelvavex.livingroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.LivingRoomImVideoActivity;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.presenter.LivingRoomPresenter_P;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.MicRequestEvent;

/**
 * 连麦视频：本地摄像头/麦克风开关与预览（视频 SDK 不在，开关状态只记在本地）
 */
public abstract class VideoChatViewFragment extends Fragment {
    public LivingRoomData livingRoomData;
    public LivingRoomImVideoActivity activity;
    public LivingRoomPresenter_P presenter;
    //是否曾在麦序中
    public boolean wasMicOrdered;
    //是否开启摄像头
    public boolean cameraChoice;
    //已申请连麦（粘性事件）
    public MicRequestEvent micRequest;
    public boolean micOn = true;
    public boolean cameraOn = false;

    //把当前开关状态发给服务器
    public abstract void sendMicState();

    /**
     * The sticky subscription delivers the last posted request, on the main thread, when the
     * fragment registers, so a request sent earlier is not missed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMicRequest(MicRequestEvent event) {
        micRequest = event;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    /**
     * Flips the camera flag through updateCameraView first, so sendMicState reports the new value.
     */
    public void toggleCamera(LinearLayout view) {
        updateCameraView(view, !cameraOn);
        sendMicState();
    }

    public void toggleAudio(LinearLayout view) {
        updateAudioView(view, !micOn);
        sendMicState();
    }

    //选中代表关闭
    public void updateCameraView(LinearLayout view, boolean on) {
        cameraOn = on;
        view.setSelected(!on);
        ImageView icon = view.findViewById(R.id.iv_camera);
        // A missing icon view still leaves the flag and selection updated. When on is true the
        // icon is the selector drawable; otherwise it is the closed drawable.
        if (icon != null) icon.setImageResource(on ? R.drawable.livingroom_selector_live_camera : R.drawable.livingroom_live_camera_close);
    }

    public void updateAudioView(LinearLayout view, boolean on) {
        micOn = on;
        view.setSelected(!on);
        ImageView icon = view.findViewById(R.id.iv_audio);
        if (icon != null) icon.setImageResource(on ? R.drawable.livingroom_selector_live_mute : R.drawable.livingroom_mute_close);
    }

    /**
     * startCamera reads the value set here, so call this method first.
     */
    public void prepareCamera() {
        cameraOn = cameraChoice;
    }

    public void startCamera() {
        if (cameraOn) showCameraPreview();
    }

    public void showCameraPreview() {
        if (getView() != null) getView().setVisibility(View.VISIBLE);
    }

    //断开连麦
    public void stopVideoChat() {
        // Clears the camera flag and the stored request, but leaves micOn as it was.
        cameraOn = false;
        micRequest = null;
    }

    //连麦视频区的显示与隐藏（下麦时隐藏），麦序列表不变
    public void setVisible(boolean visible) {
        // Does nothing before the view exists or if the view has no videoFm.
        View video = getView() == null ? null : getView().findViewById(R.id.videoFm);
        if (video != null) video.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
